// Stand-in for Play Games' GamesClient.
package com.google.android.gms.games;

public class GamesClient {
}

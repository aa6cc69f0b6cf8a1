// Stand-in for Play Games services: hands out the player's clients.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {

    private static final AchievementsClient achievementsClient = new AchievementsClient();

    /**
     * Ignores both arguments and returns one shared client, unlike Play Games.
     */
    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return achievementsClient;
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }
}

/*
 * Logs an exception and its details at error level under the given tag.
 */
package com.welbelia.player.game;

import android.util.Log;

public class GooglePlayExceptionHandler {

    public static void handleException(Exception e, String details, String tag) {
        Log.e(tag, details, e);
    }
}

/*
 * Contract for reporting achievement progress, showing the achievements screen and resetting, with
 * onConnected and onDisconnected marking when a signed-in games session starts or ends.
 */
package com.welbelia.player.game;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.GamesClient;

public interface GameServiceAchievementProvider {

    boolean isServiceReady();

    /**
     * The tests pass percentComplete on a 0 to 100 scale, such as 45 and 100.
     */
    void updateAchievementProgress(String achievementID, float percentComplete);

    void showAchievementsOverlay();

    void resetAchievements();

    void onConnected(GoogleSignInAccount googleSignInAccount, GamesClient gamesClient);

    void onDisconnected();
}

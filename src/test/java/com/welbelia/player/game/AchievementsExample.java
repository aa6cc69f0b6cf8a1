/*
 * Runs one session from start to end and prints the results instead of asserting them: connect,
 * deliver the load, report 45 percent on levels and 100 on win, open the achievements screen, then
 * deliver again so its queued callback runs.
 */
package com.welbelia.player.game;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class AchievementsExample extends PlayerFixture {

    @Test
    public void play() {
        connect();
        deliver();
        provider.updateAchievementProgress("levels", 45);
        provider.updateAchievementProgress("win", 100);
        provider.showAchievementsOverlay();
        deliver();
        System.out.println("levels: " + incremental.currentSteps + " steps, unlocked " + incremental.unlocked);
        System.out.println("win: " + standard.currentSteps + " steps, unlocked " + standard.unlocked);
        // The screen is started for a result, so Robolectric records its intent together with its
        // request code.
        IntentForResult overlay = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("started " + overlay.intent + ", request code " + overlay.requestCode);
    }
}

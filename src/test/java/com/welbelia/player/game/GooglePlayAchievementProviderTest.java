/*
 * Checks the provider against the in-memory achievements client: progress becoming steps or
 * unlocks, the achievements screen opening for a result, and readiness across connect, delivered
 * load, disconnect and a failed load.
 */
package com.welbelia.player.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class GooglePlayAchievementProviderTest extends PlayerFixture {

    @Test
    public void progressSetsStepsOrUnlocks() {
        connect();
        deliver();
        provider.updateAchievementProgress("levels", 45);
        // Repeating 45 percent is expected to leave levels at 5 of its 10 steps, not to add
        // another 5.
        provider.updateAchievementProgress("levels", 45);
        provider.updateAchievementProgress("win", 99);
        provider.resetAchievements();
        assertEquals(5, incremental.currentSteps);
        assertFalse(standard.unlocked);
        provider.updateAchievementProgress("win", 100);
        assertTrue(standard.unlocked);
    }

    @Test
    public void overlayStartsForResult() {
        connect();
        provider.showAchievementsOverlay();
        deliver();
        assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void readyOnlyWhileConnected() {
        provider.updateAchievementProgress("win", 100);
        connect();
        // Until the load is delivered the provider is not ready; the asserts below expect this
        // levels call and the earlier win call to be dropped, not queued.
        assertFalse(provider.isServiceReady());
        provider.updateAchievementProgress("levels", 45);
        deliver();
        assertTrue(provider.isServiceReady());
        provider.onDisconnected();
        assertFalse(provider.isServiceReady());
        provider.updateAchievementProgress("levels", 45);
        assertFalse(standard.unlocked);
        assertEquals(0, incremental.currentSteps);
        // A failed load is expected to keep the provider not ready.
        client.failure = new Exception("offline");
        connect();
        deliver();
        assertFalse(provider.isServiceReady());
    }
}

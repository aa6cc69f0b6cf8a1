/*
 * Shared Robolectric setup: each test launches a fresh GSPlayerActivity, takes its provider, and
 * seeds the achievements client with win, a standard achievement, and levels, an incremental one
 * of 10 steps. Tests call connect first, then deliver.
 */
package com.welbelia.player.game;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.welbelia.common.GSPlayerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public abstract class PlayerFixture {

    final GoogleSignInAccount player = GoogleSignInAccount.fromAccount(new Account("player@example.com", "com.google"));
    final Achievement standard = new Achievement("win", Achievement.TYPE_STANDARD, 0);
    final Achievement incremental = new Achievement("levels", Achievement.TYPE_INCREMENTAL, 10);
    GSPlayerActivity activity;
    GameServiceAchievementProvider provider;
    AchievementsClient client;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(GSPlayerActivity.class).setup().get();
        provider = activity.mAchievementProvider;
        client = Games.getAchievementsClient(activity, player);
        // Games hands out one client for the whole run, so a failure set by an earlier test is
        // cleared here, and put replaces both ids with this test's new objects.
        client.failure = null;
        client.achievements.put("win", standard);
        client.achievements.put("levels", incremental);
    }

    void connect() {
        provider.onConnected(player, Games.getGamesClient(activity, player));
    }

    static void deliver() {
        // Runs the task callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

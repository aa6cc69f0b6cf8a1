/*
 * Bridges a player's achievement calls to the Google Play Games achievements client. onConnected
 * obtains the client and asynchronously loads every achievement, caching each one's type and, for
 * incremental ones, its total step count. mReady becomes true only once that load succeeds, or at
 * once if no client was obtained. updateAchievementProgress uses the caches to turn a percentage
 * into either a step count or an unlock. onDisconnected drops the client and clears readiness, so
 * later progress and overlay calls do nothing until the next connection.
 */
package com.welbelia.player.game;

import android.content.Intent;
import android.util.Log;

import com.welbelia.common.GSPlayerActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class GooglePlayAchievementProvider implements GameServiceAchievementProvider {

    private final static String TAG = "GooglePlayAch";

    private AchievementsClient mAchievementsClient;
    /**
     * Filled by the load in onConnected; an id missing here is handled as a non-incremental
     * achievement.
     */
    private HashMap<String, Integer> achievementTypes = new HashMap<String, Integer>();
    /**
     * Written together with the type entry, so every id typed as incremental also has a total step
     * count here.
     */
    private HashMap<String, Integer> achievementSteps = new HashMap<String, Integer>();

    /**
     * Stays false when the achievement load fails.
     */
    protected boolean mReady = false;

    @Override
    public boolean isServiceReady() {
        return mReady;
    }

    @Override
    public void updateAchievementProgress(String achievementID, float percentComplete) {

        if (mAchievementsClient != null) {
            // Comparing through Integer.valueOf stays null-safe for ids never cached, such as
            // before the load finishes; those ids take the unlock branch.
            if (Integer.valueOf(Achievement.TYPE_INCREMENTAL).equals(achievementTypes.get(achievementID))) {

                // Scales the percentage to the total steps and rounds to nearest, e.g. 8 steps at
                // 30 percent gives 2.4, which rounds to 2; setSteps takes an absolute count, not
                // an increment.
                int steps = Math.round(achievementSteps.get(achievementID) * (percentComplete / 100.0f));
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Incrementing achievement " + achievementID + " to " + Integer.toString(steps));
                }
                mAchievementsClient.setSteps(achievementID, steps);
            } else {
                // Standard achievements have no partial progress, so anything below 100 percent is
                // ignored.
                if (percentComplete >= 100) {
                    Log.d(TAG, "Unlocking achievement " + achievementID);
                    mAchievementsClient.unlock(achievementID);
                }
            }
        }

    }

    @Override
    public void showAchievementsOverlay() {
        if (mAchievementsClient != null) {
            mAchievementsClient.getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // The overlay's result returns to the shared activity under request
                            // code 5001.
                            GSPlayerActivity.Instance.startActivityForResult(intent, 5001);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            GooglePlayExceptionHandler.handleException(e, "Leaderboard Exception", TAG);
                        }
                    });
        }
    }

    @Override
    public void resetAchievements() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "resetAchievements() called");
        }
    }

    @Override
    public void onConnected(GoogleSignInAccount googleSignInAccount, GamesClient gamesClient) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnected(): connected to Google APIs");
        }

        mAchievementsClient = Games.getAchievementsClient(GSPlayerActivity.Instance, googleSignInAccount);

        if (mAchievementsClient != null) {
            // Cache achievement types and total steps so progress can be mapped to steps later
            mAchievementsClient.load(true)
                    .addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
                        @Override
                        public void onComplete(Task<AnnotatedData<AchievementBuffer>> task) {

                            // On failure the caches keep their old contents and mReady is left
                            // unchanged.
                            if (!task.isSuccessful()) {
                                return;
                            }
                            AchievementBuffer buffer = task.getResult().get();
                            int buffSize = buffer.getCount();
                            for (int i = 0; i < buffSize; i++) {
                                Achievement ach = buffer.get(i);
                                String achievementId = ach.getAchievementId();
                                int achievementType = ach.getType();
                                achievementTypes.put(achievementId, achievementType);
                                if (Log.isLoggable(TAG, Log.DEBUG)) {
                                    Log.d(TAG, "Caching Achievement: " + achievementId + ":" + Integer.toString(achievementType));
                                }

                                if (achievementType == Achievement.TYPE_INCREMENTAL) {
                                    achievementSteps.put(achievementId, ach.getTotalSteps());
                                }
                            }
                            // Ids, types and step counts were already copied into the maps, so
                            // nothing from the buffer is used after release.
                            buffer.release();
                            mReady = true;
                        }
                    });
        }
        else {
            // With no client there is nothing to load, so readiness is reported at once; progress
            // calls still do nothing.
            mReady = true;
        }

    }

    @Override
    public void onDisconnected() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onDisconnected()");
        }
        mReady = false;
        this.mAchievementsClient = null;
    }
}

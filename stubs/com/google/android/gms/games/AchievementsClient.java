// Stand-in for Play Games' AchievementsClient: achievements and the player's progress by id, in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AchievementsClient {

    public final LinkedHashMap<String, Achievement> achievements = new LinkedHashMap<>();

    public Exception failure;

    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        // Returns a task that is already complete, or already failed when failure is set, where
        // Play Games loads from its service.
        return failure != null ? Tasks.forException(failure) : Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(new ArrayList<>(achievements.values()))));
    }

    public void setSteps(String id, int steps) {
        Achievement achievement = achievements.get(id);
        achievement.currentSteps = Math.max(achievement.currentSteps, Math.min(steps, achievement.getTotalSteps()));
        achievement.unlocked |= achievement.currentSteps == achievement.getTotalSteps();
    }

    public void unlock(String id) {
        achievements.get(id).unlocked = true;
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
    }
}

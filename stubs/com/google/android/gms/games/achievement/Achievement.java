// Stand-in for Play Games' Achievement: its definition and the player's progress.
package com.google.android.gms.games.achievement;

public class Achievement {

    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;

    private final String id;
    private final int type;
    private final int totalSteps;
    /**
     * Progress is kept in writable fields here, while Play Games offers only getters such as
     * getCurrentSteps and getState.
     */
    public int currentSteps;
    public boolean unlocked;

    public Achievement(String id, int type, int totalSteps) {
        this.id = id;
        this.type = type;
        this.totalSteps = totalSteps;
    }

    public String getAchievementId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getTotalSteps() {
        return totalSteps;
    }
}

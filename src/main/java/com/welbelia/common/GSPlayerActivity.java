/*
 * Activity that, when created, stores itself in the static Instance and gives itself a Google Play
 * achievement provider, which the tests read after launching it.
 */
package com.welbelia.common;

import android.app.Activity;
import android.os.Bundle;

import com.welbelia.player.game.GameServiceAchievementProvider;
import com.welbelia.player.game.GooglePlayAchievementProvider;

public class GSPlayerActivity extends Activity {

    public static GSPlayerActivity Instance;

    public GameServiceAchievementProvider mAchievementProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        mAchievementProvider = new GooglePlayAchievementProvider();
    }
}

package com.solvonex.mowen.nicknackhub.ui;

import android.support.v7.widget.gc;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.fragments.MainFragment;

/**
 * Reloads the plugin list when the search view collapses; it always returns false.
 */
class MainSearchCollapseListener implements gc {
    final MainActivity activity;

    MainSearchCollapseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {

        MainFragment mainFragment = (MainFragment) activity.fragmentManager.a("MAIN_TAB");
        // Skipped when no fragment is tagged "MAIN_TAB" or when g() is false.
        if (mainFragment != null && mainFragment.g()) {
            mainFragment.getPluginAdapter().setItems(AppUtils.getPluginInfo(activity));
        }
        return false;
    }
}

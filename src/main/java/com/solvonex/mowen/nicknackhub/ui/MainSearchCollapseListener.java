/*
 * When the main search view closes, reloads the full plugin list from AppUtils.getPluginInfo into
 * the main fragment's adapter, replacing whatever filtered items it held. Returning false keeps
 * the SearchView's own close behavior.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.support.v7.widget.SearchView;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.fragments.MainFragment;

class MainSearchCollapseListener implements SearchView.OnCloseListener {
    final MainActivity activity;

    MainSearchCollapseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {

        MainFragment mainFragment = (MainFragment) activity.fragmentManager.findFragmentByTag("MAIN_TAB");
        // Skipped when no fragment is tagged "MAIN_TAB" or when it is not added.
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.getPluginAdapter().setItems(AppUtils.getPluginInfo(activity));
        }
        return false;
    }
}

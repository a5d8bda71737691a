package com.solvonex.mowen.nicknackhub.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.b.av;
import android.support.v7.widget.RecyclerView;

import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.fragments.AboutFragment;
import com.solvonex.mowen.nicknackhub.fragments.FaqFragment;
import com.solvonex.mowen.nicknackhub.fragments.LogsFragment;
import com.solvonex.mowen.nicknackhub.fragments.MainFragment;
import com.solvonex.mowen.nicknackhub.fragments.SubscriptionFragment;

/**
 * Swaps the fragment in main_container as bottom-bar positions 0 to 4 are selected or reselected.
 */
class MainTabSelectedListener implements com.roughike.bottombar.s {
    final MainActivity activity;
    final MainFragment allTab;
    final FaqFragment helpTab;
    final SubscriptionFragment subTab;
    final AboutFragment aboutTab;
    final LogsFragment logTab;

    MainTabSelectedListener(MainActivity activity, MainFragment allTab, FaqFragment helpTab, SubscriptionFragment subTab, AboutFragment aboutTab, LogsFragment logTab) {
        this.activity = activity;
        this.allTab = allTab;
        this.helpTab = helpTab;
        this.subTab = subTab;
        this.aboutTab = aboutTab;
        this.logTab = logTab;
    }

    // tab selected
    @Override
    public void a(int position) {
        switch(position){
            case 0:
                //all tab
                av transaction = activity.fragmentManager.a();
                // Each fragment goes in under a fixed tag. MainSearchCollapseListener reads
                // "MAIN_TAB" back, so that tag must not change.
                transaction.b(R.id.main_container, allTab, "MAIN_TAB");
                transaction.a(4099);
                transaction.a();
                break;

            case 1:
                //help tab
                av transaction2 = activity.fragmentManager.a();
                transaction2.b(R.id.main_container, helpTab, "HELP_TAB");
                transaction2.a(4099);
                transaction2.a();
                // Only the help tab clears fabExpanded.
                activity.fabExpanded = false;
                break;

            case 2:
                //subscription tab
                av transaction3 = activity.fragmentManager.a();
                transaction3.b(R.id.main_container, subTab, "SUB_TAB");
                transaction3.a(4099);
                transaction3.a();
                break;

            case 3:
                //about tab
                av transaction4 = activity.fragmentManager.a();
                transaction4.b(R.id.main_container, aboutTab, "ABOUT_TAB");
                transaction4.a(4099);
                transaction4.a();
                break;

            case 4:
                //log tab is optional
                if (!(logTab == null)){
                    av transaction5 = activity.fragmentManager.a();
                    transaction5.b(R.id.main_container, logTab, "LOG_TAB");
                    transaction5.a(4099);
                    transaction5.a();
                }

                break;
        }
    }

    // tab reselected
    @Override
    public void b(int position) {
        // Only reselecting position 0 has an effect. Either view may be missing from the current
        // layout, and each is skipped when null.
        switch(position){
            case 0:
                //all tab
                RecyclerView mRecyclerView = (RecyclerView) activity.findViewById(R.id.list_main);
                AppBarLayout linearLayout = (AppBarLayout) activity.findViewById(R.id.list_bar_layout);

                if (mRecyclerView != null) {
                    mRecyclerView.a(0);
                }
                if (linearLayout != null) {
                    linearLayout.a(true, true);
                }
                break;
        }
    }
}

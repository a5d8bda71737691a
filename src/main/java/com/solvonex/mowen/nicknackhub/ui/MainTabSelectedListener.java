package com.solvonex.mowen.nicknackhub.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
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
                FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
                // Each fragment goes in under a fixed tag. MainSearchCollapseListener reads
                // "MAIN_TAB" back, so that tag must not change.
                transaction.replace(R.id.main_container, allTab, "MAIN_TAB");
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                break;

            case 1:
                //help tab
                FragmentTransaction transaction2 = activity.fragmentManager.beginTransaction();
                transaction2.replace(R.id.main_container, helpTab, "HELP_TAB");
                transaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction2.commit();
                // Only the help tab clears fabExpanded.
                activity.fabExpanded = false;
                break;

            case 2:
                //subscription tab
                FragmentTransaction transaction3 = activity.fragmentManager.beginTransaction();
                transaction3.replace(R.id.main_container, subTab, "SUB_TAB");
                transaction3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction3.commit();
                break;

            case 3:
                //about tab
                FragmentTransaction transaction4 = activity.fragmentManager.beginTransaction();
                transaction4.replace(R.id.main_container, aboutTab, "ABOUT_TAB");
                transaction4.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction4.commit();
                break;

            case 4:
                //log tab is optional
                if (!(logTab == null)){
                    FragmentTransaction transaction5 = activity.fragmentManager.beginTransaction();
                    transaction5.replace(R.id.main_container, logTab, "LOG_TAB");
                    transaction5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    transaction5.commit();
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
                RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.list_main);
                AppBarLayout appBarLayout = (AppBarLayout) activity.findViewById(R.id.list_bar_layout);

                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true, true);
                }
                break;
        }
    }
}

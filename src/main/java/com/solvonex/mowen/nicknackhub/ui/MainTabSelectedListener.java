/*
 * Swaps the main screen's content when a bottom-bar tab is chosen. Selecting positions 0 to 4
 * replaces whatever fragment sits in main_container with one of the five fragments passed to the
 * constructor, under a fixed tag and with a fade. Those fragment instances are reused on every
 * selection. Reselecting position 0 scrolls the plugin list back to its first item and expands the
 * app bar, and reselecting any other tab does nothing.
 */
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

class MainTabSelectedListener implements com.roughike.bottombar.s {
    final MainActivity activity;
    final MainFragment allTab;
    final FaqFragment helpTab;
    final SubscriptionFragment subTab;
    final AboutFragment aboutTab;
    /**
     * May be null; position 4 then leaves the current fragment in place.
     */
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
        // commit only schedules each transaction, so the swap happens on a later pass of the main
        // thread; positions outside 0 to 4 change nothing.
        switch(position){
            case 0:
                //all tab
                // Each fragment goes in under a fixed tag. MainSearchCollapseListener reads
                // "MAIN_TAB" back, so that tag must not change.
                activity.fragmentManager.beginTransaction()
                        .replace(R.id.main_container, allTab, "MAIN_TAB")
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
                break;

            case 1:
                //help tab
                activity.fragmentManager.beginTransaction()
                        .replace(R.id.main_container, helpTab, "HELP_TAB")
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
                // Only the help tab resets the activity's fabExpanded flag.
                activity.fabExpanded = false;
                break;

            case 2:
                //subscription tab
                activity.fragmentManager.beginTransaction()
                        .replace(R.id.main_container, subTab, "SUB_TAB")
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
                break;

            case 3:
                //about tab
                activity.fragmentManager.beginTransaction()
                        .replace(R.id.main_container, aboutTab, "ABOUT_TAB")
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
                break;

            case 4:
                //log tab is optional
                if (logTab != null) {
                    activity.fragmentManager.beginTransaction()
                            .replace(R.id.main_container, logTab, "LOG_TAB")
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .commit();
                }

                break;
        }
    }

    // tab reselected
    @Override
    public void b(int position) {
        switch(position){
            case 0:
                //all tab
                RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.list_main);
                AppBarLayout appBarLayout = (AppBarLayout) activity.findViewById(R.id.list_bar_layout);

                // Both views are looked up at reselect time and may be missing, e.g. if the all
                // tab's list is not on screen yet, so each is null-checked.
                if (recyclerView != null) {
                    // Jumps straight to the first item without a smooth scroll.
                    recyclerView.scrollToPosition(0);
                }
                if (appBarLayout != null) {
                    // The second argument true animates the expansion.
                    appBarLayout.setExpanded(true, true);
                }
                break;
        }
    }
}

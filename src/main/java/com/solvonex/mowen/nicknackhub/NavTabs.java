/*
 * Holds two fixed arrays of k objects, each built from a drawable resource and a label. FULL_TABS
 * repeats BASE_TABS's four entries, as separate instances in the same order, and appends a fifth.
 */
package com.solvonex.mowen.nicknackhub;

import com.roughike.bottombar.k;

public class NavTabs
{

    static public final k[] BASE_TABS = {
            new k(R.drawable.ic_home, "Home"),
            new k(R.drawable.ic_help, "Help"),
            new k(R.drawable.ic_card_giftcard, "Subscription"),
            new k(R.drawable.ic_info, "About")
    };

    static public final k[] FULL_TABS = {
            new k(R.drawable.ic_home, "Home"),
            new k(R.drawable.ic_help, "Help"),
            new k(R.drawable.ic_card_giftcard, "Subscription"),
            new k(R.drawable.ic_info, "About"),
            new k(R.drawable.ic_developer_board, "Logs")
    };
}

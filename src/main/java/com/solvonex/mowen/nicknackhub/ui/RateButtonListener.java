/*
 * Ignores which button and dialog fired it. It hands the activity and a fixed package name to
 * AppUtils.openStoreListing, which does the opening.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.DialogInterface;

import com.solvonex.mowen.nicknackhub.AppUtils;

/**
 * The changelog dialog's rate button: opens the app's store listing, or its web page when no
 * store app handles the market: link.
 */
class RateButtonListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openStoreListing(activity, "com.example.app");
    }
}

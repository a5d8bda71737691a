/*
 * First walkthrough step and root of the chain: holds the activity that every later step reaches
 * back to, and shows the home dialog whose OK leads to HomeDialogClickListener.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.app.AlertDialog;

import com.solvonex.mowen.nicknackhub.R;

class ShowHomeDialogRunnable implements Runnable {
    final MainActivity activity;

    ShowHomeDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.home))
                .setMessage(activity.getString(R.string.home_descrption))
                .setPositiveButton("OK", new HomeDialogClickListener(this))
                .show();
    }
}

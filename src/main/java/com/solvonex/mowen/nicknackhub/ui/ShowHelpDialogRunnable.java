/*
 * Second walkthrough step: shows the help dialog on the activity held by the home dialog's
 * runnable, and wires its OK button to HelpDialogClickListener, which continues to the
 * subscription step.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.app.AlertDialog;

import com.solvonex.mowen.nicknackhub.R;

class ShowHelpDialogRunnable implements Runnable {
    final HomeDialogClickListener listener;

    ShowHelpDialogRunnable(HomeDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(listener.runnable.activity)
                .setTitle(listener.runnable.activity.getString(R.string.help))
                .setMessage(listener.runnable.activity.getString(R.string.help_description))
                .setPositiveButton("OK", new HelpDialogClickListener(this))
                .show();
    }
}

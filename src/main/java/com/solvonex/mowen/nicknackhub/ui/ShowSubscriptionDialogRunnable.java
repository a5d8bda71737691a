/*
 * Third walkthrough step: shows the subscription dialog, reaching the activity through the help
 * and home steps. Its OK button goes to SubscriptionDialogClickListener, which leads on to the
 * about dialog.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.app.AlertDialog;

import com.solvonex.mowen.nicknackhub.R;

class ShowSubscriptionDialogRunnable implements Runnable {
    final HelpDialogClickListener listener;

    ShowSubscriptionDialogRunnable(HelpDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(listener.runnable.listener.runnable.activity)
                .setTitle(listener.runnable.listener.runnable.activity.getString(R.string.subscription))
                .setMessage(listener.runnable.listener.runnable.activity.getString(R.string.subscribe_description))
                .setPositiveButton("OK", new SubscriptionDialogClickListener(this))
                .show();
    }
}

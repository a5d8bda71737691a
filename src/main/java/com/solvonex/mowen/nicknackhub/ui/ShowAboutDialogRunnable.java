/*
 * Last step of the four-dialog walkthrough: shows the about dialog, whose OK button has no
 * listener and so just closes it, ending the chain.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.app.AlertDialog;

import com.solvonex.mowen.nicknackhub.R;

class ShowAboutDialogRunnable implements Runnable {
    final SubscriptionDialogClickListener listener;

    ShowAboutDialogRunnable(SubscriptionDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The activity is reached by walking back through the listener and runnable stored at
        // every earlier step.
        new AlertDialog.Builder(listener.runnable.listener.runnable.listener.runnable.activity)
                .setTitle(listener.runnable.listener.runnable.listener.runnable.activity.getString(R.string.about))
                .setMessage(listener.runnable.listener.runnable.listener.runnable.activity.getString(R.string.about_description))
                .setPositiveButton("OK", null)
                .show();
    }
}

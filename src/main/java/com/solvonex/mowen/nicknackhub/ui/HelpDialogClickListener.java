/*
 * Handles OK on the help dialog: calls the bottom bar's a with 2 and true, then posts the
 * subscription dialog to run 1000 ms later on the clicking thread's handler.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.DialogInterface;
import android.os.Handler;

class HelpDialogClickListener implements DialogInterface.OnClickListener {
    final ShowHelpDialogRunnable runnable;

    HelpDialogClickListener(ShowHelpDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.listener.runnable.activity.bottomBar.a(2, true);
        new Handler().postDelayed(new ShowSubscriptionDialogRunnable(this), 1000);
    }
}

/*
 * Handles OK on the subscription dialog: calls the bottom bar's a with 3 and true, reaching the
 * activity three links back, then shows the about dialog after 1000 ms.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.DialogInterface;
import android.os.Handler;

class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    final ShowSubscriptionDialogRunnable runnable;

    SubscriptionDialogClickListener(ShowSubscriptionDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.listener.runnable.listener.runnable.activity.bottomBar.a(3, true);
        new Handler().postDelayed(new ShowAboutDialogRunnable(this), 1000);
    }
}

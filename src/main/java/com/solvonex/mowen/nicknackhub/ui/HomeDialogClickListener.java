/*
 * Handles OK on the home dialog by calling the bottom bar's a with 1 and true, then showing the
 * help dialog after 1000 ms.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.DialogInterface;
import android.os.Handler;

class HomeDialogClickListener implements DialogInterface.OnClickListener {
    final ShowHomeDialogRunnable runnable;

    HomeDialogClickListener(ShowHomeDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.activity.bottomBar.a(1, true);
        new Handler().postDelayed(new ShowHelpDialogRunnable(this), 1000);
    }
}

/*
 * Dismisses the dialog on a click of any button; the clicked button's index plays no part.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.DialogInterface;

class SnackbarViewDialogClickListener implements DialogInterface.OnClickListener {

    final SnackbarViewActivity activity;
    SnackbarViewDialogClickListener(SnackbarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}

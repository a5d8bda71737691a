/*
 * Dialog button listener whose click does nothing but dismiss the dialog that was clicked,
 * whichever button fired it.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final UtilityViewActivity activity;

    DismissDialogListener(UtilityViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

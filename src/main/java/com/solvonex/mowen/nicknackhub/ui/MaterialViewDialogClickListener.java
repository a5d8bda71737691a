/*
 * Closes the dialog it is attached to whenever any of its buttons is pressed; the button index is
 * ignored.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.DialogInterface;

class MaterialViewDialogClickListener implements DialogInterface.OnClickListener {

    final MaterialViewActivity activity;
    MaterialViewDialogClickListener(MaterialViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}

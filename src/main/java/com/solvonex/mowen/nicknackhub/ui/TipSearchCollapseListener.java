/*
 * When the tip search closes, puts the full tip title list back into the activity's adapter; false
 * keeps the SearchView's own close behavior.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.support.v7.widget.SearchView;

class TipSearchCollapseListener implements SearchView.OnCloseListener {
    final TipSearchActivity activity;

    TipSearchCollapseListener(TipSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.adapter.setItems(activity.loadTipTitles());
        return false;
    }
}

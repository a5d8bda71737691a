package com.solvonex.mowen.nicknackhub.ui;

import android.support.v7.widget.gc;

/**
 * Resets the adapter items to loadTipTitles() and always returns false.
 */
class TipSearchCollapseListener implements gc {
    final TipSearchActivity activity;

    TipSearchCollapseListener(TipSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        activity.adapter.setItems(activity.loadTipTitles());
        return false;
    }
}

package com.solvonex.mowen.nicknackhub.ui;

import android.support.v7.widget.gd;

/**
 * The query text is ignored and false is always returned.
 */
class MainQueryListener implements gd {
    final MainActivity activity;

    MainQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String query) {
        return false;
    }
}

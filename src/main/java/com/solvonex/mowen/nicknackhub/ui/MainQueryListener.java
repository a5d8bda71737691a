/*
 * Search listener for the main screen that handles neither submit nor text change; returning false
 * leaves both to the SearchView's default behavior.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.support.v7.widget.SearchView;

class MainQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;

    MainQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}

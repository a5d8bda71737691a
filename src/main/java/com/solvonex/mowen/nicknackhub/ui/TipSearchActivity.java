/*
 * Lists the tip titles in a searchable list. onCreate applies the theme preference, loads the
 * titles from a string array into an adapter, and attaches a touch listener that sends taps to a
 * tip click handler. onCreateOptionsMenu inflates the search menu and connects the SearchView's
 * query and close events to listeners built with this activity.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.adapter.TextListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class TipSearchActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Holds the list adapter. It stays null when the layout has no search_recycler view.
     */
    TextListAdapter adapter;

    /**
     * Copies the tips_titles string array into a new ArrayList, so callers get a list they can
     * change without touching the resource array. The return type is a raw ArrayList.
     */
    final ArrayList loadTipTitles() {
        ArrayList<String> strings = new ArrayList<>();
        Collections.addAll(strings, getResources().getStringArray(R.array.tips_titles));
        return strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String currentNightMode = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "Automatic Mode");
        AppUtils.applyNightMode(currentNightMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The adapter, layout manager and touch listener are set up only when the recycler view is
        // found.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.search_recycler);
        if(recyclerView != null) {
            adapter = new TextListAdapter(this, loadTipTitles());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Taps are caught by an item touch listener on the RecyclerView, and the result is
            // passed to a TipItemClickListener made with this activity.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new TipItemClickListener(this)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search_for_an_item);
        // The SearchView is taken from the menu item's action view through MenuItemCompat. The
        // listeners are attached only when that view exists.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        if(searchView != null) {
            searchView.setOnQueryTextListener(new TipQueryListener(this));
            searchView.setOnCloseListener(new TipSearchCollapseListener(this));
        }
        // The value returned is whatever the superclass reports for this menu.
        return super.onCreateOptionsMenu(menu);
    }
}

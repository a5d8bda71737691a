/*
 * Watches the vertical scroll distance of a RecyclerView and calls a() on the bottom bar for a
 * downward step over 10 pixels, or b() for an upward step over 10 pixels.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.support.v7.widget.RecyclerView;

import com.roughike.bottombar.b;

class BottomBarScrollListener extends RecyclerView.OnScrollListener
{
    final MainFragment fragment;
    final b bottomBar;

    BottomBarScrollListener(MainFragment fragment, b bottomBar)
    {
        this.fragment = fragment;
        this.bottomBar = bottomBar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        // Steps from -10 to 10 inclusive call nothing. For example, dy = 10 is ignored and dy = 11
        // calls a().
        if (dy > 10)
        {
            bottomBar.a();
        }
        else if (dy < -10)
        {
            bottomBar.b();
        }
    }
}

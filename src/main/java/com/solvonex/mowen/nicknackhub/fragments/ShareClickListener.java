/*
 * Shares the bottom sheet's current title as plain text through an app chooser, reading the
 * fragment's sheetTitle at click time.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.content.Intent;
import android.view.View;

/**
 * Shares the entry whose title the bottom sheet shows.
 */
class ShareClickListener implements View.OnClickListener
{
    final MainFragment fragment;

    ShareClickListener(MainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject gets a "Check out " prefix, and the body is the bare title.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out " + fragment.sheetTitle.getText());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, fragment.sheetTitle.getText().toString());
        fragment.startActivity(Intent.createChooser(sharingIntent, "Share the app"));
    }
}

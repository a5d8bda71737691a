/*
 * Handles rating changes in AboutFragment's rating prompt. A user rating of 4 or more opens the
 * store listing and saves "shouldRate" as true along with the rating. AboutFragment.onResume reads
 * that flag to stop showing the prompt. A lower user rating hides the bar and swaps in a follow-up
 * text.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
    final AboutFragment fragment;
    final View view;

    RatingChangeListener(AboutFragment fragment, View view)
    {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // Changes where fromUser is false, such as calls to setRating, match neither branch. For
        // example, a user rating of 3.5 goes to the else branch.
        if(fromUser && rating >= 4)
        {
            AppUtils.openStoreListing(fragment.getContext(), "com.example.app");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit();
            // apply() writes to disk in the background, but the in-memory value is visible at once
            // to later reads of the preferences.
            editor.putBoolean("shouldRate", true).putFloat("rating", rating).apply();
        }
        else if (fromUser && rating < 4)
        {
            // A rating below 4 saves nothing, so the prompt can return on a later onResume() call.
            ratingBar.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.rating_text)).setText(fragment.getString(R.string.what_went_wrong));
        }
    }
}

/*
 * Sets up the subscription screen. onCreateView inflates the layout without attaching it and
 * passes it to setupView. setupView makes the layout's toolbar the activity's action bar, sets the
 * title and tints the status bar.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvonex.mowen.nicknackhub.R;

/**
 * Subscription screen. Its subscribe button calls MainActivity.subscribe, which reveals the plans
 * in subscription_items_container.
 */
public class SubscriptionFragment extends Fragment
{
    /**
     * The host activity must be an AppCompatActivity, or the cast throws. Returns the view it was
     * given, and onCreateView ignores that return value.
     */
    private View setupView(View view)
    {
        //Setup dynamic UI elements and color scheme
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(getString(R.string.subscription));

        // setStatusBarColor exists from API 21, so older devices keep their status bar colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(),R.color.action_primary));
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Initialize the main view
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);

        //Setup the layout
        setupView(view);

        return view;
    }
}

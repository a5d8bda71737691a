package com.solvonex.mowen.nicknackhub.fragments;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

/**
 * About screen. The rating prompt can appear on each onResume() call until a rating of 4 or more
 * stores "shouldRate" as true.
 */
public class AboutFragment extends Fragment
{
    private final View.OnClickListener clickListener = new RevealClickListener(this);

    private View setupView(View view)
    {
        //Attach the reveal listener to the thanks button
        final View thanksButton = view.findViewById(R.id.thanks_button);
        // This listener is built with this fragment when the fragment is constructed, so every
        // click on the button toggles the reveal through it.
        thanksButton.setOnClickListener(clickListener);

        //Setup dynamic UI elements and color scheme
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(getString(R.string.about));

        // setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(),R.color.action_primary));
        }

        return view;
    }

    private void showRatingPrompt(View mainView)
    {
        View ratingSetup = mainView.findViewById(R.id.rating_setup);

        //Make the rating view visible
        final int transY = 200;
        // new Handler() binds to the calling thread's looper, so the runnables update the view on
        // that same thread.
        Handler handler = new Handler();

        // The view shows at once; 2000 ms later the translation runnables run one a millisecond.
        ratingSetup.setVisibility(View.VISIBLE);
        for(int i = transY; i > 0; i--)
        {
            handler.postDelayed(new TranslateRunnable(this,ratingSetup,i), 2000 + transY - i);
        }

        //Setup the rating bar listener
        RatingBar mainRating = (RatingBar) mainView.findViewById(R.id.main_app_rating);
        mainRating.setOnRatingBarChangeListener(new RatingChangeListener(this,mainView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //Initialize the main view
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        //Setup the layout
        setupView(view);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing key reads as false, so the prompt stays possible until RatingChangeListener
        // writes true.
        boolean shouldRate = preferences.getBoolean("shouldRate",false);

        if(!shouldRate && AppUtils.rollChance())
        {
            View mainView = getView();
            showRatingPrompt(mainView);
        }
    }
}

/*
 * Builds the help screen. onCreateView inflates the help layout and setupView fills two text views
 * with HTML anchors, makes the links tappable, puts the layout's toolbar in place as the
 * activity's action bar with the help title, and on Lollipop or later sets the status bar color.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.R;

public class FaqFragment extends Fragment
{
    /**
     * Changes the inflated view in place and returns the same instance.
     */
    private View setupView(View view)
    {
        //Setup the FAQ section
        TextView faqView = (TextView) view.findViewById(R.id.faq_view);
        faqView.setText(Html.fromHtml("<a href=\"http://developer.example/faq.html\">" +
                "Check out the FAQ on my website" + "</a>"));
        // Without LinkMovementMethod the anchor is drawn as a link, but tapping it opens nothing.
        faqView.setMovementMethod(LinkMovementMethod.getInstance());

        //Setup the community section
        TextView communityView = (TextView) view.findViewById(R.id.community_view);
        communityView.setText(Html.fromHtml("<a href=\"https://plus.google.com/u/0/communities/000000000000000000000\">" +
                "Check out the Google+ Community" + "</a>"));
        // This needs its own movement method call, because each TextView handles its own link
        // taps.
        communityView.setMovementMethod(LinkMovementMethod.getInstance());

        //Setup dynamic UI elements and color scheme
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(getString(R.string.help));

        // Window.setStatusBarColor exists only from Lollipop, so older devices keep their default
        // status bar.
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
        View view = inflater.inflate(R.layout.fragment_help, container, false);

        //Setup the layout
        setupView(view);

        // The view is returned only after setupView has wired it.
        return view;
    }
}

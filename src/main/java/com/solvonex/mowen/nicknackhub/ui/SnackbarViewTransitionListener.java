/*
 * Uncovers the options container with a circular reveal when the transition it listens to has
 * finished. Only the end callback acts; all the others are left empty.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.animation.Animator;
import android.transition.Transition;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.solvonex.mowen.nicknackhub.R;

class SnackbarViewTransitionListener implements Transition.TransitionListener {

    final SnackbarViewActivity activity;
    SnackbarViewTransitionListener(SnackbarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The return transition falls back to this enter transition, so the reveal runs only once.
        transition.removeListener(this);
        View resultsLayout = activity.findViewById(R.id.options_container);
        // Nothing happens if the layout lacks the container.
        if (resultsLayout != null) {
            // Half the size gives the reveal centre; e.g. 200x200 yields cx 100, cy 100 and radius
            // about 141.4, the half-diagonal.
            int cx = resultsLayout.getWidth() / 2;
            int cy = resultsLayout.getHeight() / 2;
            float finalRadius = (float) Math.hypot(cx, cy);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(resultsLayout, cx, cy, 0, finalRadius);
            circularReveal.start();
            // Becoming visible as the reveal starts lets the expanding circle, not a sudden pop,
            // bring the view in.
            resultsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }

}

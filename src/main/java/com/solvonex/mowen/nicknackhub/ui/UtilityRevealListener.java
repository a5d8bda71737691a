/*
 * Circular reveal for the utility detail screen: after the shared-element enter transition ends,
 * the options container grows from its center out to its corners and is made visible. If the
 * container cannot be found, the listener is still removed and nothing is shown.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.animation.Animator;
import android.transition.Transition;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.solvonex.mowen.nicknackhub.R;

class UtilityRevealListener implements Transition.TransitionListener{

    final UtilityViewActivity activity;

    UtilityRevealListener(UtilityViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The return transition falls back to this enter transition, so the reveal runs only once.
        transition.removeListener(this);

        int cx, cy;
        View transitionLayout;
        if ((transitionLayout = activity.findViewById(R.id.options_container)) != null) {

            // E.g. a 600 by 800 container gives cx 300, cy 400 and an end radius of 500.
            cx = (transitionLayout.getWidth()) / 2;
            cy = (transitionLayout.getHeight()) / 2;

            final Animator revealAnimator = ViewAnimationUtils.createCircularReveal(transitionLayout, cx, cy, 0,
                    (float) Math.hypot(cx, cy));

            revealAnimator.start();
            // Made visible right after start, so it appears at radius 0 and then widens.
            transitionLayout.setVisibility(View.VISIBLE);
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

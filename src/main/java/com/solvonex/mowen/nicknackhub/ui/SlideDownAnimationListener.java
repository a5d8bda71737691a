/*
 * Second half of the slide-down sequence started by SlideDownAnimatorListener: once translate_down
 * ends on the target view, sets its text to the subscribe string and reveals the top container
 * from its center.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.R;

class SlideDownAnimationListener implements Animation.AnimationListener{
    final SlideDownAnimatorListener listener;
    final View topContainer;

    SlideDownAnimationListener(SlideDownAnimatorListener listener, View topContainer) {
        this.listener = listener;
        this.topContainer = topContainer;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((TextView) listener.toView).setText(listener.activity.getString(R.string.subscribe));

        if (topContainer != null) {
            // circular reveal with animator
            int cx = (topContainer.getWidth()) / 2;
            int cy = (topContainer.getHeight()) / 2;

            int finalRadius = (int) Math.hypot(cx, cy);
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(topContainer, cx, cy, 0, finalRadius);
            // Hidden, then shown right after the reveal starts, so the container becomes visible
            // with the reveal clipping it to radius 0 at first.
            topContainer.setVisibility(View.INVISIBLE);
            revealAnimator.start();
            topContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

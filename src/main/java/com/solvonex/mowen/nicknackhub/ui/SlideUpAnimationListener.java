/*
 * Last step of the slide-up sequence: after translate_up finishes on toView, relabels it with the
 * select_payment string, removes fromView from the layout and reveals the subscription items
 * container.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.R;

class SlideUpAnimationListener implements Animation.AnimationListener {
    final SlideUpAnimatorListener listener;

    SlideUpAnimationListener(SlideUpAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((TextView) listener.toView).setText(listener.activity.getString(R.string.select_payment));
        // GONE here, after SlideUpAnimatorListener had only made it INVISIBLE, so the layout now
        // reclaims its space.
        listener.fromView.setVisibility(View.GONE);

        View selectionsLayout = listener.activity.findViewById(R.id.subscription_items_container);

        assert (selectionsLayout != null);
        int cx = (selectionsLayout.getWidth()) / 2;
        int cy = (selectionsLayout.getHeight()) / 2;

        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(selectionsLayout, cx, cy, 0, (float) Math.hypot(cx, cy));
        // Shown before the reveal starts; the reveal clips it to a zero radius at first and widens
        // it out to the corner distance.
        selectionsLayout.setVisibility(View.VISIBLE);

        revealAnimator.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * First half of the slide-up sequence: when its Animator ends, hides fromView, plays translate_up
 * on toView and hands SlideUpAnimationListener this listener, from which it reads the activity and
 * both views.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solvonex.mowen.nicknackhub.R;

class SlideUpAnimatorListener implements Animator.AnimatorListener {
    final MainActivity activity;
    final View fromView;
    final View toView;

    SlideUpAnimatorListener(MainActivity activity, View fromView, View toView) {
        this.activity = activity;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fromView.setVisibility(View.INVISIBLE);
        Animation translateUp = AnimationUtils.loadAnimation(activity, R.anim.translate_up);
        // Passing this object is how the next step reaches the same activity and both views.
        translateUp.setAnimationListener(new SlideUpAnimationListener(this));

        toView.setAnimation(translateUp);
        translateUp.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

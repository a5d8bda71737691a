/*
 * Animator listener that hides the given view once its animation ends; the other callbacks do
 * nothing.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.animation.Animator;
import android.view.View;

class MainHideAnimatorListener implements Animator.AnimatorListener {
    final MainActivity activity;
    final View view;

    MainHideAnimatorListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

/*
 * First half of the slide-down sequence: when the Animator it listens to ends, hides fromView,
 * then plays translate_down on toView and hands that animation's end to SlideDownAnimationListener
 * along with the top container.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solvonex.mowen.nicknackhub.R;

class SlideDownAnimatorListener implements Animator.AnimatorListener{
    final MainActivity activity;
    final View fromView;
    final View toView;

    SlideDownAnimatorListener(MainActivity activity, View fromView, View toView) {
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

        // Looked up here and passed on, so if the layout has no top_container the next step
        // receives null and skips its reveal.
        final View revealLayout = activity.findViewById(R.id.top_container);
        Animation translateDown = AnimationUtils.loadAnimation(activity, R.anim.translate_down);
        translateDown.setAnimationListener(new SlideDownAnimationListener(this, revealLayout));

        toView.setAnimation(translateDown);
        translateDown.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

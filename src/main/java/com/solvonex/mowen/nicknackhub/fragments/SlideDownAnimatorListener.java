/*
 * Runs when the circular collapse of hiding_scroll ends. It makes that view invisible and then
 * plays translate_down on the clicked view. SlideDownEndListener then reveals revealedView again
 * using this object's fields.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solvonex.mowen.nicknackhub.R;

class SlideDownAnimatorListener implements Animator.AnimatorListener
{
    final RevealClickListener parent;
    final View hiddenView;
    final View revealedView;
    final View slidingView;

    /**
     * The animatedView argument is stored as slidingView.
     */
    SlideDownAnimatorListener(RevealClickListener parent, View hiddenView, View animatedView, View revealedView)
    {
        this.parent = parent;
        this.hiddenView = hiddenView;
        this.slidingView = animatedView;
        this.revealedView = revealedView;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {

    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        //Set the hiding view to invisible
        hiddenView.setVisibility(View.INVISIBLE);

        //Translate the clicked view with an animation
        Animation translateAnim = AnimationUtils.loadAnimation(parent.fragment.getContext(),R.anim.translate_down);
        // setAnimation attaches the animation to the view, and start below begins it.
        slidingView.setAnimation(translateAnim);

        // The end listener must be set before start so that the reveal step runs.
        translateAnim.setAnimationListener(new SlideDownEndListener(this));
        translateAnim.start();
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {

    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {

    }
}

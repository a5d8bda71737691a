/*
 * Runs when the circular collapse started by RevealClickListener ends. It makes hiddenView
 * invisible and then plays translate_up on the clicked view. TranslateUpListener later reads this
 * object's three view fields to reveal the other view.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solvonex.mowen.nicknackhub.R;

class HideAnimatorListener implements Animator.AnimatorListener
{
    final RevealClickListener parent;
    final View animatedView;
    final View hiddenView;
    final View revealedView;

    /**
     * RevealClickListener passes top_container as hiddenView and hiding_scroll as revealedView, so
     * here "hidden" means the view that was just collapsed.
     */
    HideAnimatorListener(RevealClickListener parent, View hiddenView, View animatedView, View revealedView)
    {
        this.parent = parent;
        this.hiddenView = hiddenView;
        this.animatedView = animatedView;
        this.revealedView = revealedView;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {

    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        //Set the revealing view to invisible
        hiddenView.setVisibility(View.INVISIBLE);

        //Translate the clicked view with an animation
        Animation translateAnim = AnimationUtils.loadAnimation(parent.fragment.getContext(),R.anim.translate_up);
        // The listener is attached before start so that the end of the translation is seen.
        translateAnim.setAnimationListener(new TranslateUpListener(this));

        animatedView.setAnimation(translateAnim);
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

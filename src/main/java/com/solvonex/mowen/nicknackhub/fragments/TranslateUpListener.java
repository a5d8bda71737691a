/*
 * Runs after the clicked view finishes translate_up. It removes the view that was collapsed from
 * layout with GONE, then reveals revealedView with a 500 ms circular animation centered on the
 * bottom middle of the clicked view's size.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;

class TranslateUpListener implements Animation.AnimationListener
{
    final HideAnimatorListener parent;

    TranslateUpListener(HideAnimatorListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        //Make the hidden view gone and show the revealed view
        parent.hiddenView.setVisibility(View.GONE);
        // The center is taken from the clicked view's size but applied to revealedView's
        // coordinates.
        int cx = parent.animatedView.getWidth() / 2;
        int cy = parent.animatedView.getHeight();
        // Using cx * 2 makes the radius the clicked view's diagonal. For example, 300x100 gives cx
        // 150, cy 100 and a radius of about 316.
        float finalRadius = (float) Math.hypot(cx * 2, cy);
        Animator anim = ViewAnimationUtils.createCircularReveal(parent.revealedView, cx, cy,0,finalRadius);

        parent.revealedView.setVisibility(View.VISIBLE);
        anim.setDuration(500);
        anim.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}

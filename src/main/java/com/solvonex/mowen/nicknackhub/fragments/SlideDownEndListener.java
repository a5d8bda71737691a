/*
 * Runs after the clicked view finishes translate_down. It grows revealedView from radius 0 to full
 * size with a circular reveal centered on that view.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;

class SlideDownEndListener implements Animation.AnimationListener
{
    final SlideDownAnimatorListener parent;

    SlideDownEndListener(SlideDownAnimatorListener parent)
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
        //Reveal the top view again with a circular animation
        parent.revealedView.setVisibility(View.INVISIBLE);
        // For example, a 400x300 view gives a center of (200, 150) and a final radius of 250.
        int cx = parent.revealedView.getWidth() / 2;
        int cy = parent.revealedView.getHeight() / 2;
        float finalRadius = (float) Math.hypot(cx, cy);
        // The radius runs from 0 up to finalRadius, so the view appears, growing outward from its
        // center.
        Animator anim = ViewAnimationUtils.createCircularReveal(parent.revealedView, cx, cy,0,finalRadius);
        anim.start();

        // The view is made invisible before the animator is built and visible only after it
        // starts, so it appears within the growing circle.
        parent.revealedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}

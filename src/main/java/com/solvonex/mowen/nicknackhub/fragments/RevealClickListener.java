/*
 * Toggles between two views that sit under the clicked view's parent. If top_container is visible,
 * it collapses with a circular animation and HideAnimatorListener continues the sequence.
 * Otherwise hiding_scroll collapses and SlideDownAnimatorListener continues. Above KITKAT the work
 * is this animation chain; on older versions hiding_scroll is only made visible.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.solvonex.mowen.nicknackhub.R;

class RevealClickListener implements View.OnClickListener
{
    final AboutFragment fragment;

    RevealClickListener(AboutFragment fragment)
    {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view)
    {
        // findViewById searches only below this parent, so both target views must be inside the
        // button's parent.
        View relativeLayout = (View) view.getParent();

        //The view that is hiding the reveal
        final View hiddenView = relativeLayout.findViewById(R.id.hiding_scroll);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
        {
            final View revealedView = relativeLayout.findViewById(R.id.top_container);

            if(revealedView.getVisibility() == View.VISIBLE)
            {
                //Hide the view with a reveal animation and show the revealed behind view
                int cx = revealedView.getWidth() / 2;
                int cy = revealedView.getHeight() / 2;
                // The radius runs from the center to a corner. For example, a 400x300 view gives
                // cx 200, cy 150 and a radius of 250.
                float finalRadius = (float) Math.hypot(cx, cy);
                // The radius goes from finalRadius down to 0, so the view shrinks away. The view
                // stays VISIBLE until the listener hides it.
                Animator anim = ViewAnimationUtils.createCircularReveal(revealedView, cx, cy,finalRadius,0);

                // top_container goes in as the listener's hiddenView and hiding_scroll as its
                // revealedView.
                anim.addListener(new HideAnimatorListener(this, revealedView, view, hiddenView));

                anim.start();
            }
            else
            {
                //Show the view with a reveal animation and hide the shown behind view
                int cx = hiddenView.getWidth() / 2;
                int cy = hiddenView.getHeight() / 2;
                float finalRadius = (float) Math.hypot(cx, cy);
                Animator anim = ViewAnimationUtils.createCircularReveal(hiddenView, cx, cy,finalRadius,0);

                // Here hiding_scroll is the view that collapses, and top_container is revealed
                // again at the end.
                anim.addListener(new SlideDownAnimatorListener(this, hiddenView, view, revealedView));

                anim.start();
            }
        }
        else
        {
            // On this path top_container is not changed and nothing is animated.
            if(hiddenView != null)
            {
                hiddenView.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Sends every touch event that reaches the RecyclerView to a GestureDetector that is bound to
 * ItemGestureListener, so that taps and long presses reach the ItemClickListener.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
{
    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener clickListener)
    {
        gestureDetector = new GestureDetector(context, new ItemGestureListener(this,recyclerView,clickListener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling, and
        // onTouchEvent below never receives events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {

    }
}

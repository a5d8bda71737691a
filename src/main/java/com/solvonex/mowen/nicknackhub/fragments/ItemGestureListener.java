/*
 * Turns gestures found by the GestureDetector in RecyclerTouchListener into item callbacks. For a
 * single tap or a long press it finds the child view under the touch point and passes that view
 * and its adapter position to the ItemClickListener. Touches over empty space do nothing.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ItemGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final RecyclerTouchListener touchListener;
    final RecyclerView recyclerView;
    final ItemClickListener itemListener;

    ItemGestureListener(RecyclerTouchListener touchListener, RecyclerView recyclerView, ItemClickListener clickListener)
    {
        super();
        this.touchListener = touchListener;
        this.itemListener = clickListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        // findChildViewUnder returns null when the point falls between items or below the last
        // item.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && itemListener != null)
        {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION when the child has no
            // known adapter position.
            itemListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // The return value reaches GestureDetector only, and RecyclerTouchListener ignores what
        // the detector returns.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && itemListener != null)
        {
            itemListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}

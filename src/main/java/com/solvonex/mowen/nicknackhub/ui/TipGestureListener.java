/*
 * Gesture callbacks that turn a tap or long press on the RecyclerView into item callbacks. The
 * touched child is found from the event coordinates, and touches outside any child, or with no
 * click listener, are ignored.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TipGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener touchListener;
    final RecyclerView recyclerView;
    final RecyclerClickListener clickListener;

    TipGestureListener(RecyclerTouchListener touchListener, RecyclerView recyclerView, RecyclerClickListener clickListener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && clickListener != null) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child whose
            // adapter position is not yet known.
            clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && clickListener != null) {
            clickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }

        // Returns true even when no item was hit, marking the tap as consumed.
        return true;
    }
}

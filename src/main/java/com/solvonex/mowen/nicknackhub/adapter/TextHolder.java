/*
 * Wraps a row whose whole view is a TextView, as AppAdapter builds for type 2 items; any other
 * view fails the cast.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class TextHolder extends RecyclerView.ViewHolder
{
    final AppAdapter adapter;
    public TextView textView;

    public TextHolder(AppAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        textView = (TextView) itemView;
    }
}

/*
 * Wraps a bare TextView row built by TextListAdapter; the view passed in must itself be a
 * TextView.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class TextItemHolder extends RecyclerView.ViewHolder
{
    final TextListAdapter adapter;
    TextView textView;

    public TextItemHolder(TextListAdapter adapter, View itemView)
    {
        super(itemView);

        this.adapter = adapter;
        textView = (TextView) itemView;
    }
}

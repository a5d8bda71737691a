/*
 * Keeps the row's title and text views, found by id once at creation, so bindItem only sets
 * strings. A missing id leaves its field null.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.R;

class ChangelogHolder extends RecyclerView.ViewHolder
{
    final ChangelogAdapter adapter;
    TextView title;
    TextView text;


    public ChangelogHolder(ChangelogAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.text = (TextView) itemView.findViewById(R.id.text);
    }
}

/*
 * Caches the card row's title, description, alpha label and icon views so that AppAdapter can bind
 * without repeated lookups. The inflated root is cast to CardView, so item_app's root must be one.
 * An id missing from the layout leaves its field null.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.R;

class AppHolder extends RecyclerView.ViewHolder
{
    final AppAdapter adapter;
    CardView card;
    TextView titleView;
    TextView textView;
    TextView alphaText;
    ImageView iconView;

    public AppHolder(AppAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.card = (CardView) itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.titleRow);
        this.textView = (TextView) itemView.findViewById(R.id.textRow);
        this.alphaText = (TextView) itemView.findViewById(R.id.alpha_text);
        this.iconView = (ImageView) itemView.findViewById(R.id.iconRow);
    }
}

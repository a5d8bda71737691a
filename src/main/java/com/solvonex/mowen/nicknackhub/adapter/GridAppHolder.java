/*
 * Holds the icon and alpha label of an item_app_mini row for GridAdapter, both found by id once
 * per holder.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.R;

class GridAppHolder extends RecyclerView.ViewHolder
{
    final GridAdapter adapter;
    public ImageView image;
    public TextView alphaText;

    public GridAppHolder(GridAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.image = (ImageView) itemView.findViewById(R.id.grid_image);
        this.alphaText = (TextView) itemView.findViewById(R.id.alpha_text);
    }
}

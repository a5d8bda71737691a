/*
 * Holds an item_dev_mini row's grid_image view, cast to CircleImageView, so that view must be one.
 * GridAdapter loads the item's icon into it.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvonex.mowen.nicknackhub.CircleImageView;
import com.solvonex.mowen.nicknackhub.R;

class GridImageHolder extends RecyclerView.ViewHolder
{
    final GridAdapter adapter;
    public CircleImageView image;

    public GridImageHolder(GridAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.image = (CircleImageView) itemView.findViewById(R.id.grid_image);
    }
}

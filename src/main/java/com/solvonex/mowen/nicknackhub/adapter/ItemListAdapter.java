package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Raw list shared with subclasses; they cast each item to AppInfo.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter
{
    protected ArrayList items = new ArrayList<>();

    /**
     * Replaces the list reference, and shows the new items; the passed list is not copied.
     */
    public void setItems(ArrayList items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

}

package com.solvonex.mowen.nicknackhub.adapter;

import android.support.v7.widget.em;

import java.util.ArrayList;

/**
 * Raw list shared with subclasses; they cast each item to AppInfo.
 */
public abstract class ItemListAdapter extends em
{
    protected ArrayList items = new ArrayList<>();

    /**
     * Replaces the list reference; the passed list is not copied.
     */
    public void setItems(ArrayList items)
    {
        this.items = items;
    }

}

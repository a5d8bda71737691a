/*
 * Inflates item_changelog rows into ChangelogHolder and fills each row's two text views from its
 * String[]. onCreateViewHolder and onBindViewHolder only delegate to the public createHolder and
 * bindItem.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvonex.mowen.nicknackhub.R;

import java.util.ArrayList;

/**
 * Each item is a String[] with the title at [0] and the body at [1]. A shorter array throws on
 * bind, and a null list throws in getItemCount().
 */
public class ChangelogAdapter extends RecyclerView.Adapter
{

    private LayoutInflater inflater;
    /**
     * This empty list is replaced by the constructor's argument.
     */
    private ArrayList<String[]> items = new ArrayList<>();

    public ChangelogAdapter(Context context, ArrayList<String[]> items)
    {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because createHolder is the only source of this adapter's holders, and it
        // returns ChangelogHolder.
        bindItem((ChangelogHolder) holder, position);
    }

    public void bindItem(ChangelogHolder holder, int position)
    {
        String[] itemData = items.get(position);
        holder.title.setText(itemData[0]);
        holder.text.setText(itemData[1]);
    }

    public ChangelogHolder createHolder(ViewGroup parent, int viewType)
    {
        // Passing parent with false applies the parent's layout params without attaching the row,
        // since RecyclerView adds the view itself.
        View item = inflater.inflate(R.layout.item_changelog, parent, false);

        return new ChangelogHolder(this, item);
    }
}

/*
 * Shows a list of strings, one bare TextView per row, created without a layout. Each bind styles
 * the row with padding, 20 sp text, the theme's selectable background and full-width layout
 * params. setItems swaps in a new list reference and redraws every row.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class TextListAdapter extends RecyclerView.Adapter
{

    /**
     * Replaced by the constructor's list; a null list there makes getItemCount throw.
     */
    private ArrayList<String> items = new ArrayList<>();
    private Context context;

    public TextListAdapter(Context context, ArrayList<String> items)
    {
        this.context = context;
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
        bindItem((TextItemHolder) holder, position);
    }

    public void bindItem(TextItemHolder holder, int position)
    {
        String t = items.get(position);
        holder.textView.setText(t);
        holder.textView.setPadding(16, 16, 16, 16);
        holder.textView.setTextSize(20);
        styleItem(holder.textView);
    }

    /**
     * The passed list is used directly, not copied, so later changes to it need another notify
     * call before they show.
     */
    public void setItems(ArrayList<String> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }


    public TextItemHolder createHolder(ViewGroup parent, int viewType)
    {
        // The row is built in code with the adapter's context. Its layout params are set only
        // later, in styleItem at bind time.
        return new TextItemHolder(this, new TextView(context));

    }

    private void styleItem(TextView textView)
    {
        int[] attrs = new int[]{android.R.attr.selectableItemBackground};
        // The attribute is read from the context's theme, and recycle() must follow once the id is
        // read. A theme lacking the attribute yields 0, which removes the background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int backgroundResource = typedArray.getResourceId(0, 0);
        textView.setBackgroundResource(backgroundResource);
        typedArray.recycle();

        // Being clickable lets the selectable background show its pressed state.
        textView.setClickable(true);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}

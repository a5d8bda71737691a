/*
 * Binds AppInfo items to a RecyclerView, choosing the row shape from each item's type field. Type
 * 2 becomes a bare TextView in TextHolder, and every other type inflates the item_app card into
 * AppHolder. The items list is inherited from ItemListAdapter and can be swapped through its
 * setItems.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvonex.mowen.nicknackhub.AppInfo;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

import java.util.ArrayList;

public class AppAdapter extends ItemListAdapter
{

    private LayoutInflater inflater;
    private Context context;

    public AppAdapter(Context context, ArrayList<AppInfo> items)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The raw list must hold only AppInfo objects, or this cast throws ClassCastException.
        AppInfo info = (AppInfo) items.get(position);
        return info.type;
    }

    //When the item is created
    //Returns viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 2:
                return new TextHolder(this, new TextView(context));
            default:
                return new AppHolder(this, inflater.inflate(R.layout.item_app, parent, false));
        }

    }

    //Setup an item
    //Takes in a viewholder and position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The switch re-reads the same type used at creation, so the holder cast always matches
        // the holder that was built.
        switch (getItemViewType(position))
        {
            case 2:
                TextHolder tvh = (TextHolder) holder;
                tvh.textView.setText(((AppInfo) items.get(position)).title);
                tvh.textView.setTextColor(ContextCompat.getColor(context, R.color.accent_primary));
                // Padding is given in raw pixels, while setTextSize(float) is in sp.
                tvh.textView.setPadding(16, 16, 16, 16);
                tvh.textView.setTextSize(22);
                break;
            default:
                AppHolder hold = (AppHolder) holder;
                AppInfo aInfo = (AppInfo) items.get(position);
                hold.titleView.setText(aInfo.title);
                hold.textView.setText(aInfo.description);
                Glide.with(context).load(aInfo.iconRes).into(hold.iconView);
                // Both branches are needed because holders are recycled. Without clearColorFilter,
                // an installed app bound into a holder that last showed an uninstalled one would
                // keep the gray filter.
                if (!aInfo.installed)
                {
                    AppUtils.applyGrayscale(hold.iconView);
                }
                else
                    AppUtils.clearColorFilter(hold.iconView);

                // Type 3 is the only case that changes alphaText here.
                if (aInfo.type == 3)
                {
                    hold.alphaText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}

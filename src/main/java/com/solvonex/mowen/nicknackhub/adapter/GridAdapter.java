/*
 * Binds AppInfo items in grid form, choosing one of three row shapes from each item's type field.
 * Type 2 becomes a bare TextView in GridTextHolder. Type 4 inflates item_dev_mini into
 * GridImageHolder, and every other type inflates item_app_mini into GridAppHolder.
 * onBindViewHolder switches on the same type, so each cast there matches the holder created. App
 * and type 4 rows show only an icon, never the title or description.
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

public class GridAdapter extends ItemListAdapter
{

    private LayoutInflater inflater;
    private Context context;

    public GridAdapter(Context context, ArrayList<AppInfo> items)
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
        AppInfo appInfo = (AppInfo) items.get(position);
        return appInfo.type;
    }

    //When the item is created
    //Returns viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 2:
                return new GridTextHolder(this, new TextView(context));
            case 4:
                return new GridImageHolder(this, inflater.inflate(R.layout.item_dev_mini, parent, false));
            default:
                return new GridAppHolder(this, inflater.inflate(R.layout.item_app_mini, parent, false));
        }

    }

    //Setup an item
    //Takes in a viewholder and position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (getItemViewType(position))
        {
            case 2:
                GridTextHolder tvh = (GridTextHolder) holder;
                tvh.textView.setText(((AppInfo) items.get(position)).title);
                tvh.textView.setTextColor(ContextCompat.getColor(context, R.color.accent_primary));
                tvh.textView.setPadding(16, 16, 16, 16);
                // Titles longer than one line are cut. setTextSize(float) uses sp, while the
                // padding is in raw pixels.
                tvh.textView.setMaxLines(1);
                tvh.textView.setTextSize(12);
                break;
            case 4:
                GridImageHolder gih = (GridImageHolder) holder;
                // Only the icon is loaded here. The installed flag is not read for type 4, so no
                // filter is set or cleared.
                Glide.with(context).load(((AppInfo) items.get(position)).iconRes).into(gih.image);
                break;
            default:
                GridAppHolder tvdh = (GridAppHolder) holder;
                AppInfo aInfo = (AppInfo) items.get(position);
                Glide.with(context).load(aInfo.iconRes).into(tvdh.image);
                // Both branches are needed because holders are recycled; otherwise a reused holder
                // would keep the gray filter. The filter lives on the ImageView, so it also
                // applies once Glide delivers the image.
                if (!aInfo.installed)
                {
                    AppUtils.applyGrayscale(tvdh.image);
                }
                else
                    AppUtils.clearColorFilter(tvdh.image);

                // Type 3 is the only case that changes alphaText here.
                if (aInfo.type == 3)
                {
                    tvdh.alphaText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}

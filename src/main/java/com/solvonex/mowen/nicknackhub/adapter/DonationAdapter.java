/*
 * An ArrayAdapter that fills item_donation rows from DonationItem objects, but only when type is
 * exactly "Donation". For any other type, getView inflates and binds nothing and returns
 * convertView as it was passed in. The four views are looked up by id on every call.
 */
package com.solvonex.mowen.nicknackhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.DonationItem;
import com.solvonex.mowen.nicknackhub.R;

import java.util.List;

public class DonationAdapter extends ArrayAdapter
{
    public String type = "";
    public Context context;

    public DonationAdapter(Context context, int resource, List objects, String type)
    {
        super(context, resource, objects);
        this.type = type;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        switch (type)
        {
            case "Donation":
                // A recycled row is reused as it is. Only a null convertView leads to inflation,
                // which uses parent for layout params without attaching the row.
                if (convertView == null)
                {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_donation, parent, false);
                }

                // Each list element must be a DonationItem, or this cast throws
                // ClassCastException; a null element leaves the row's views as they were.
                DonationItem dInfo = (DonationItem) getItem(position);

                if (dInfo != null)
                {
                    TextView title = (TextView) convertView.findViewById(R.id.title);
                    TextView price = (TextView) convertView.findViewById(R.id.price);
                    TextView desc = (TextView) convertView.findViewById(R.id.description);
                    ImageView icon = (ImageView) convertView.findViewById(R.id.icon);

                    // Each view is set only when its id exists in the row, so a layout lacking one
                    // still binds the others.
                    if (title != null)
                        title.setText(dInfo.title);
                    if (price != null)
                        price.setText(dInfo.price);
                    if (desc != null)
                        desc.setText(dInfo.description);
                    if (icon != null)
                        icon.setImageResource(dInfo.iconRes);

                }
                break;
            default:
                break;
        }
        return convertView;
    }

}

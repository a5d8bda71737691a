/*
 * Handles taps and long presses on MainFragment's list, where position indexes fragment.plugins,
 * the same list setupList gave the adapter. A tap looks up the item's title, picks a detail
 * activity for the titles listed, adds the item's fields as extras and starts that activity. On
 * newer API levels the start uses a scene transition with the tapped view as the shared element. A
 * long press writes the title into the bottom sheet and expands the sheet.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.solvonex.mowen.nicknackhub.AppInfo;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.ui.DPIViewActivity;
import com.solvonex.mowen.nicknackhub.ui.MaterialViewActivity;
import com.solvonex.mowen.nicknackhub.ui.ReceiptManagerViewActivity;
import com.solvonex.mowen.nicknackhub.ui.SelfViewActivity;
import com.solvonex.mowen.nicknackhub.ui.SnackbarViewActivity;
import com.solvonex.mowen.nicknackhub.ui.SoundViewActivity;
import com.solvonex.mowen.nicknackhub.ui.UtilityViewActivity;

class PluginClickListener implements ItemClickListener
{
    final MainFragment fragment;

    /**
     * The fragment supplies the context, the plugins list and the bottom sheet views that
     * setupSheet created.
     */
    PluginClickListener(MainFragment fragment)
    {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onItemClick(View view, int position)
    {
        Intent intent = null;
        // The String switch compares titles with equals, so a title must match a case exactly,
        // including case. A null title would throw a NullPointerException.
        switch(((AppInfo) fragment.plugins.get(position)).title) {
            case "Sam Carter":
                intent = new Intent(fragment.getContext(), SelfViewActivity.class);
                break;
            case "Material Design Plugin":
                intent = new Intent(fragment.getContext(), MaterialViewActivity.class);
                break;
            case "Snackbar Plugin":
                intent = new Intent(fragment.getContext(), SnackbarViewActivity.class);
                break;
            case "Sound Mode Plugin":
                intent = new Intent(fragment.getContext(), SoundViewActivity.class);
                break;
            case "Utility Plugin":
                intent = new Intent(fragment.getContext(), UtilityViewActivity.class);
                break;
            case "DPI Checker":
                intent = new Intent(fragment.getContext(), DPIViewActivity.class);
                break;
            case "Receipt Code Manager":
                intent = new Intent(fragment.getContext(), ReceiptManagerViewActivity.class);
                break;
        }
        // Titles not listed leave intent null, so tapping those items starts nothing.
        if(intent != null)
        {
            // All four extras come from the same AppInfo entry, read again by position for each
            // key.
            intent.putExtra("viewTitle", ((AppInfo) fragment.plugins.get(position)).title);
            intent.putExtra("viewText", ((AppInfo) fragment.plugins.get(position)).description);
            intent.putExtra("viewIcon", ((AppInfo) fragment.plugins.get(position)).iconRes);
            intent.putExtra("installed", ((AppInfo) fragment.plugins.get(position)).installed);

            // Scene transitions are used only above KITKAT; older versions start the activity
            // without options.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            {
                // This repeats the isListLayout check that MainFragment used to choose between the
                // list and the grid, so the transition name follows the layout on screen.
                if(AppUtils.isListLayout(fragment.getContext()))
                {
                    // The shared-element name must equal the transitionName of a view in the
                    // target layout, or the scene transition has nothing to pair. "CardView" is
                    // used when isListLayout is true and "PluginView" otherwise.
                    Bundle options = ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(), view, "CardView").toBundle();
                    fragment.startActivity(intent,options);
                }
                else
                {
                    Bundle options = ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(), view, "PluginView").toBundle();
                    fragment.startActivity(intent,options);
                }
            }
            else
            {
                //Send the user to the next activity
                fragment.startActivity(intent);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position)
    {
        // sheetTitle and sheetBehavior are assigned in MainFragment.setupSheet, so this needs the
        // fragment's view to have been set up.
        fragment.sheetTitle.setText(((AppInfo) fragment.plugins.get(position)).title);
        //Expand the bottom sheet
        fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

/*
 * Receives taps and long presses on list items, with their adapter positions.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.view.View;

public interface ItemClickListener
{
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}

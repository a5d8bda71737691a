/*
 * Callbacks that receive the tapped or long-pressed item view and its adapter position.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.view.View;

public interface RecyclerClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}

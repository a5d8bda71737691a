/*
 * Opens TipViewActivity for a tapped tip, passing the title from loadTipTitles and the text from
 * the tips_explanations array at the same position; long presses do nothing.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.Intent;
import android.view.View;

import com.solvonex.mowen.nicknackhub.R;

class TipItemClickListener implements RecyclerClickListener {
    final TipSearchActivity activity;

    TipItemClickListener(TipSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(activity, TipViewActivity.class);

        i.putExtra("TIP_NAME", (String) activity.loadTipTitles().get(position));
        // The two lists must line up index by index and hold at least position + 1 entries.
        i.putExtra("TIP", activity.getResources().getStringArray(R.array.tips_explanations)[position]);
        activity.startActivity(i);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}

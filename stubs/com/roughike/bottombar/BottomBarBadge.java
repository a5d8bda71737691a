// Stand-in for the bottom-bar library's badge, as returned by b.a(tab, colour, count): a round
// label in the given colour with the count in white, added to that tab's view (after its icon and
// title) and hidden until a() shows it.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarBadge extends TextView {

    BottomBarBadge(Context context, int colour, int count) {
        super(context);
        GradientDrawable round = new GradientDrawable();
        round.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        round.setColor(colour);
        setBackground(round);
        setText(String.valueOf(count));
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setVisibility(GONE);
    }

    /** Shows the badge on its tab. */
    public void a() {
        setVisibility(VISIBLE);
    }
}

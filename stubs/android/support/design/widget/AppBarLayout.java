// Stand-in for the design library's AppBarLayout: a vertical LinearLayout. Without coordinated
// scrolling, expanding the bar means showing it and collapsing it means hiding it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows (expanded) or hides the bar; it has no scroll animation to run. */
    public void a(boolean expanded, boolean animate) {
        setVisibility(expanded ? VISIBLE : GONE);
    }
}

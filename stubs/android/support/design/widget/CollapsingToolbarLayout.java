// Stand-in for the design library's CollapsingToolbarLayout: a FrameLayout around a Toolbar, whose
// title takes the collapsed title colour.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the title of the Toolbar inside. */
    public void setCollapsedTitleTextColor(int color) {
        Toolbar toolbar = findToolbar(this);
        if (toolbar != null) {
            toolbar.setTitleTextColor(color);
        }
    }

    private static Toolbar findToolbar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Toolbar) {
                return (Toolbar) child;
            }
            if (child instanceof ViewGroup) {
                Toolbar inner = findToolbar((ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}

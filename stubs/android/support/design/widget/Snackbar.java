// Stand-in for the design library's Snackbar: a short message shown as a TextView along the
// bottom of the nearest CoordinatorLayout (or the content frame) above the given view, removed
// again after its length.
package android.support.design.widget;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final FrameLayout parent;
    private final CharSequence text;
    private final int duration;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.text = text;
        this.duration = duration;
    }

    /** A message for the screen that holds the view; a() shows it. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return new Snackbar(findParent(view), text, duration);
    }

    /** Shows the message, then removes it after 1500 ms (short) or 2750 ms (long). */
    public void a() {
        final TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(Color.parseColor("#323232"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        message.setPadding(padding, padding, padding, padding);
        // Above the other children (e.g. fragment views added later).
        message.setElevation(padding);
        parent.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        message.postDelayed(() -> parent.removeView(message), duration == LENGTH_LONG ? 2750 : 1500);
    }

    /** The nearest CoordinatorLayout, else the content frame, else the outermost frame above the view. */
    private static FrameLayout findParent(View view) {
        FrameLayout fallback = null;
        ViewParent current = view instanceof ViewParent ? (ViewParent) view : view.getParent();
        while (current instanceof View) {
            if (current instanceof CoordinatorLayout) {
                return (CoordinatorLayout) current;
            }
            if (current instanceof FrameLayout) {
                if (((View) current).getId() == android.R.id.content) {
                    return (FrameLayout) current;
                }
                fallback = (FrameLayout) current;
            }
            current = current.getParent();
        }
        return fallback;
    }
}

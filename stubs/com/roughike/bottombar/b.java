// Stand-in for the bottom-bar library's BottomBar (shortened name kept as the code calls it).
// b.a(activity, state) takes the view that setContentView put in android.R.id.content and wraps it
// with the bar in a LinearLayout: content (weight 1) above, bar along the bottom; on a large
// screen (tablet mode, until d()) the bar lies vertically along the left edge instead.
// The bar's children are its tabs, in order: each a LinearLayout holding the icon (ImageView,
// child 0), the title (TextView, child 1) and, once b.a(tab, colour, count) made one, a badge
// (child 2). The selected tab is isSelected(); its icon tint and title take the active colour,
// the others the inactive colour. Tapping a tab, or a(position, animate), selects it and tells
// the listener s.a(position), or s.b(position) when it was already selected.
// Look switches: f() drops the bar's shadow (its elevation); e() fixed mode, every tab shows its
// title (by default, shifting mode, only the selected tab does); d() keeps the bar along the
// bottom on large screens; c() coloured mode, icons and titles drawn white over the tab colours.
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends LinearLayout {
    static final String CURRENT_TAB = "com.roughike.bottombar.CURRENT_TAB";

    /** The activity's own content, and the layout holding it with the bar. */
    View content;
    LinearLayout wrapper;

    int current;
    s listener;
    boolean tablet;
    boolean fixed;
    /** Bar colour per tab, set with a(tab, colour); the theme's background for the others. */
    final SparseIntArray tabColours = new SparseIntArray();
    final int background;
    int activeColour;
    int inactiveColour;

    private b(Context context) {
        super(context);
        // Until told otherwise the bar follows the theme: its background colour, the secondary
        // text colour for tabs, the accent colour for the selected tab.
        background = themeColour(android.R.attr.colorBackground, Color.WHITE);
        inactiveColour = themeColour(android.R.attr.textColorSecondary, Color.GRAY);
        activeColour = themeColour(android.R.attr.colorAccent, Color.BLACK);
        setBackgroundColor(background);
        setElevation(dp(8));
    }

    /**
     * Puts a bar with the activity's content, restoring the tab that a(Bundle) saved in
     * savedInstanceState (if any).
     */
    public static b a(Activity activity, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);

        b bar = new b(activity);
        bar.content = content;
        bar.wrapper = new LinearLayout(activity);
        bar.tablet = (activity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (savedInstanceState != null) {
            bar.current = savedInstanceState.getInt(CURRENT_TAB, 0);
        }
        bar.place();
        root.addView(bar.wrapper, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }

    /** One tab per item; the restored tab (or the first) is selected. */
    public void setItems(k[] items) {
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            addView(tab(i, items[i]), tabParams());
        }
        refresh();
    }

    public void setOnTabClickListener(s listener) {
        this.listener = listener;
    }

    /** Selects the tab at position, as tapping it does. */
    public void a(int position, boolean animate) {
        // animate is ignored, so the switch is immediate either way; the library animates the
        // change when animate is true.
        select(position);
    }

    public int getCurrentTabPosition() {
        return current;
    }

    /** Hides the bar. */
    public void a() {
        setVisibility(GONE);
    }

    /** Shows the bar. */
    public void b() {
        setVisibility(VISIBLE);
    }

    /** The bar's colour while the tab at position is selected. */
    public void a(int position, int colour) {
        tabColours.put(position, colour);
        refresh();
    }

    /** A badge with count on the tab at position, shown by its a(). */
    public BottomBarBadge a(int position, int colour, int count) {
        BottomBarBadge badge = new BottomBarBadge(getContext(), colour, count);
        ((LinearLayout) getChildAt(position)).addView(badge);
        return badge;
    }

    /** The selected tab's icon tint and title colour. */
    public void setActiveTabColor(int colour) {
        activeColour = colour;
        refresh();
    }

    /** Saves the selected tab for a(Activity, Bundle). */
    public void a(Bundle outState) {
        outState.putInt(CURRENT_TAB, current);
    }

    /** Coloured mode: icons and titles white, to read over the tab colours. */
    public void c() {
        activeColour = Color.WHITE;
        inactiveColour = Color.WHITE;
        refresh();
    }

    /** Keeps the bar along the bottom on large screens too. */
    public void d() {
        tablet = false;
        place();
    }

    /** Fixed mode: every tab shows its title. */
    public void e() {
        fixed = true;
        refresh();
    }

    /** Drops the bar's shadow. */
    public void f() {
        setElevation(0);
    }

    private void select(int position) {
        if (position == current) {
            if (listener != null) {
                listener.b(position);
            }
            return;
        }
        current = position;
        refresh();
        if (listener != null) {
            listener.a(position);
        }
    }

    private LinearLayout tab(final int position, k item) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(12), dp(6), dp(12), dp(6));

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.iconRes);
        tab.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        TextView title = new TextView(getContext());
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setSingleLine();
        tab.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tab.setOnClickListener(v -> select(position));
        return tab;
    }

    /** Shows the selected tab and the others, and the bar's colour for the selected tab. */
    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == current;
            int colour = selected ? activeColour : inactiveColour;
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageTintList(ColorStateList.valueOf(colour));
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(colour);
            title.setVisibility(selected || fixed ? VISIBLE : GONE);
        }
        setBackgroundColor(tabColours.get(current, background));
    }

    /** Lays out content and bar: bar below the content, or along its left edge on a tablet. */
    private void place() {
        wrapper.removeAllViews();
        if (tablet) {
            wrapper.setOrientation(HORIZONTAL);
            setOrientation(VERTICAL);
            wrapper.addView(this, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(content, new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            wrapper.setOrientation(VERTICAL);
            setOrientation(HORIZONTAL);
            wrapper.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            wrapper.addView(this, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    /** A tab's share of the bar: an equal width along the bottom, a row on a tablet. */
    private LinearLayout.LayoutParams tabParams() {
        if (tablet) {
            return new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }

    private int themeColour(int attr, int fallback) {
        TypedArray values = getContext().obtainStyledAttributes(new int[] {attr});
        int colour = values.getColor(0, fallback);
        values.recycle();
        return colour;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

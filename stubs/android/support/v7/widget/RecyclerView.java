// Stand-in for the support library's RecyclerView: a plain vertical scrolling list. It builds one
// item view per adapter position through the em adapter (no recycling) and lays the views out in
// a column, or in rows of equal-width cells for a GridLayoutManager. Touch listeners (fa) see each
// touch before the items; scroll listeners (fb) are told how far the list scrolled.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {

    /** Decides how the items are arranged. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** Items per row. */
        abstract int spanCount();

        /** Whether position 0 comes last. */
        abstract boolean reversed();
    }

    /** The scrolled column holding the item views (or the rows of cells). */
    private final LinearLayout content;
    /** The item views, indexed by adapter position. */
    private final ArrayList<View> itemViews = new ArrayList<>();
    private final ArrayList<fa> touchListeners = new ArrayList<>();
    private final ArrayList<fb> scrollListeners = new ArrayList<>();
    private fa activeTouchListener;
    private em adapter;
    private LayoutManager layoutManager;

    /**
     * The adapter's items can be replaced without notice: a layout pass (anywhere in the window)
     * that finds another item count rebuilds the list.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener countCheck = () -> {
        if (adapter != null && layoutManager != null && adapter.a() != itemViews.size()) {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(em adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Every item has its own view here, so the size hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Adds a listener that sees every touch before the items. */
    public void a(fa listener) {
        touchListeners.add(listener);
    }

    /** Adds a listener told (dx, dy) each time the list scrolls. */
    public void a(fb listener) {
        scrollListeners.add(listener);
    }

    /** The item view under the point (in this view's coordinates), or null. */
    public View a(float x, float y) {
        float contentX = x + getScrollX() - content.getLeft();
        float contentY = y + getScrollY() - content.getTop();
        for (View item : itemViews) {
            float left = leftInContent(item);
            float top = topInContent(item);
            if (contentX >= left && contentX <= left + item.getWidth()
                    && contentY >= top && contentY <= top + item.getHeight()) {
                return item;
            }
        }
        return null;
    }

    /** The adapter position of an item view, or -1 for any other view. */
    public int e(View itemView) {
        return itemViews.indexOf(itemView);
    }

    /** Scrolls so that the item at the position starts at the top. */
    public void a(int position) {
        if (position < 0 || position >= itemViews.size()) {
            return;
        }
        scrollTo(0, content.getTop() - getPaddingTop() + topInContent(itemViews.get(position)));
    }

    /** Builds every item view afresh and arranges them as the layout manager says. */
    void rebuild() {
        content.removeAllViews();
        itemViews.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            fn holder = adapter.a(content, adapter.a(position));
            adapter.a(holder, position);
            itemViews.add(holder.itemView);
        }
        int span = layoutManager.spanCount();
        int rows = (count + span - 1) / span;
        for (int i = 0; i < rows; i++) {
            int row = layoutManager.reversed() ? rows - 1 - i : i;
            if (span == 1) {
                content.addView(itemViews.get(row));
                continue;
            }
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setWeightSum(span);
            for (int position = row * span; position < Math.min(count, row * span + span); position++) {
                View item = itemViews.get(position);
                rowLayout.addView(item, cellParams(item));
            }
            content.addView(rowLayout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** An equal share of the row's width, keeping the item's own height and margins. */
    private static LinearLayout.LayoutParams cellParams(View item) {
        ViewGroup.LayoutParams own = item.getLayoutParams();
        int height = own != null ? own.height : LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, height, 1f);
        if (own instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) own;
            cell.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return cell;
    }

    private float leftInContent(View item) {
        View parent = (View) item.getParent();
        return item.getLeft() + (parent != content ? parent.getLeft() : 0);
    }

    private int topInContent(View item) {
        View parent = (View) item.getParent();
        return item.getTop() + (parent != content ? parent.getTop() : 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        if (activeTouchListener != null) {
            activeTouchListener.b(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        for (fa listener : touchListeners) {
            if (listener.a(this, e) && action != MotionEvent.ACTION_CANCEL) {
                activeTouchListener = listener;
                // The items lose the rest of the gesture.
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (fa listener : touchListeners) {
            listener.a(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (fb listener : scrollListeners) {
            listener.a(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(countCheck);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(countCheck);
        super.onDetachedFromWindow();
    }
}

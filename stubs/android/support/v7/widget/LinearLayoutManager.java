// Stand-in for the support library's LinearLayoutManager: lays a RecyclerView's items out in one
// column; b(true) reverses them, putting position 0 at the end.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private boolean reverse;

    public LinearLayoutManager(Context context) {
    }

    /** Reverses the order of the items. */
    public void b(boolean reverseLayout) {
        if (reverse != reverseLayout) {
            reverse = reverseLayout;
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    @Override
    int spanCount() {
        return 1;
    }

    @Override
    boolean reversed() {
        return reverse;
    }
}

// Stand-in for the support library's RecyclerView.Adapter (shortened name kept as the code calls
// it): a() the item count, a(position) the view type, a(parent, viewType) a new holder,
// a(holder, position) binds the holder to the item.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class em {

    public abstract int a();

    /** The item's view type; 0 unless an adapter has several. */
    public int a(int position) {
        return 0;
    }

    public abstract fn a(ViewGroup parent, int viewType);

    public abstract void a(fn holder, int position);
}

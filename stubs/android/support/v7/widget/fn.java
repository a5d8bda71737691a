// Stand-in for the support library's RecyclerView.ViewHolder (shortened name kept as the code
// calls it): keeps the item view.
package android.support.v7.widget;

import android.view.View;

public abstract class fn {
    public final View itemView;

    public fn(View itemView) {
        this.itemView = itemView;
    }
}

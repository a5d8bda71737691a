// Stand-in for the support library's RecyclerView.LayoutParams (shortened name kept as the code
// calls it): the width, height and margins of an item view.
package android.support.v7.widget;

import android.view.ViewGroup;

public class df extends ViewGroup.MarginLayoutParams {

    public df(int width, int height) {
        super(width, height);
    }
}

// Stand-in for the support library's RecyclerView.OnScrollListener (shortened name kept as the
// code calls it): a(rv, dx, dy) is told how far the list scrolled.
package android.support.v7.widget;

public abstract class fb {

    public void a(RecyclerView recyclerView, int dx, int dy) {
    }
}

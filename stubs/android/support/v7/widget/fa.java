// Stand-in for the support library's RecyclerView.OnItemTouchListener (shortened name kept as the
// code calls it): a(rv, e) sees each touch before the items and returns true to take the rest of
// the gesture, which then goes to b(rv, e).
package android.support.v7.widget;

import android.view.MotionEvent;

public interface fa {

    boolean a(RecyclerView rv, MotionEvent e);

    void b(RecyclerView rv, MotionEvent e);

    void a(boolean disallowIntercept);
}

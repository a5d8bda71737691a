// Stand-in for the support library's MenuItemCompat (shortened name kept as the code calls it).
package android.support.v4.i;

import android.view.MenuItem;
import android.view.View;

public class au {

    /** The item's action view (e.g. the SearchView of an actionViewClass), or null. */
    public static View a(MenuItem item) {
        return item.getActionView();
    }
}

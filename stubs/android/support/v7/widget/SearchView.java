// Stand-in for the support library's SearchView: the framework SearchView, taking the shortened
// listener types (gd for submitted queries, gc for closing). Usable as a menu actionViewClass.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Submitted queries go to the listener; text changes are left to the field. */
    public void setOnQueryTextListener(final gd listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /** The listener hears when the field closes. */
    public void setOnCloseListener(final gc listener) {
        super.setOnCloseListener(listener::a);
    }
}

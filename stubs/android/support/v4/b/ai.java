// Stand-in for the support library's FragmentManager (shortened name kept as the code calls it):
// wraps the activity's framework FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class ai {
    private final FragmentManager manager;

    public ai(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public av a() {
        return new av(manager.beginTransaction());
    }

    /** The fragment added under this tag, or null. */
    public y a(String tag) {
        return (y) manager.findFragmentByTag(tag);
    }
}

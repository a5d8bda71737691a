// Stand-in for the support library's FragmentTransaction (shortened name kept as the code calls
// it): wraps a framework FragmentTransaction.
package android.support.v4.b;

import android.app.FragmentTransaction;

public class av {
    private final FragmentTransaction transaction;

    av(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment to the container under the tag. */
    public av a(int containerId, y fragment, String tag) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    /** Replaces whatever the container holds with the fragment, under the tag. */
    public av b(int containerId, y fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Sets the transition (FragmentTransaction.TRANSIT_*, e.g. 4099 the fade). */
    public av a(int transition) {
        transaction.setTransition(transition);
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}

// Stand-in for the support library's SearchView.OnQueryTextListener (shortened name kept as the
// code calls it): a(query) on a submitted query; true when the listener handled it.
package android.support.v7.widget;

public interface gd {

    boolean a(String query);
}

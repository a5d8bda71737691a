// Stand-in for the support library's SearchView.OnCloseListener (shortened name kept as the code
// calls it): a() when the search field closes; true stops the field from clearing and closing.
package android.support.v7.widget;

public interface gc {

    boolean a();
}

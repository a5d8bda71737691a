// Stand-in for the support library's AppCompatActivity (shortened name kept as the code calls it):
// a framework Activity that takes a Toolbar as its action bar, hands out its fragment manager as
// an ai, and applies the night mode set with w.d before its views inflate.
package android.support.v7.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.b.ai;
import android.support.v7.widget.Toolbar;

public class u extends Activity {
    /** The style last set as this activity's theme (by the launch, or by the activity itself). */
    private int themeResId;

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        themeResId = resid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyNightMode();
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the night bits of the resources' configuration to the chosen mode (for 0 the system's
     * own), then applies the theme's style again: a style's values are picked when it is applied,
     * so this takes them from values-night/ or values/ as the mode says. (Theme.rebase() would do
     * the same, but Robolectric's asset manager leaves it a no-op.)
     */
    private void applyNightMode() {
        int wanted;
        if (w.nightMode == 2) {
            wanted = Configuration.UI_MODE_NIGHT_YES;
        } else if (w.nightMode == 1) {
            wanted = Configuration.UI_MODE_NIGHT_NO;
        } else {
            wanted = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        Resources resources = getResources();
        Configuration current = resources.getConfiguration();
        if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == wanted) {
            return;
        }
        Configuration config = new Configuration(current);
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | wanted;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        if (themeResId != 0) {
            getTheme().applyStyle(themeResId, true);
        }
    }

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The activity's fragment manager. */
    public ai f() {
        return new ai(getFragmentManager());
    }
}

/*
 * Drives the settings screen under Robolectric and checks how stored preferences change the main
 * screen: opening Settings from the menu, night mode from the theme, the HIDE scroll behaviour,
 * and the bottom bar's tab titles, colours and placement. Each test writes its preferences with
 * set() before calling Screens.startMain(), so the activity is created with the values already
 * stored. The bar checks read the view tree that the bar b builds: its children are the tabs, with
 * the icon at child 0 and the title at child 1, and the bar shares a LinearLayout with the
 * content.
 */
package com.solvonex.mowen.nicknackhub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.roughike.bottombar.b;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: the settings screen, and what each stored setting does to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest
{
    @Test
    public void menuOpensSettingsWithPhoneOrTabletScreenAndAsksForLocation()
    {
        MainActivity main = Screens.startMain();
        // Selecting the settings item must start Settings. The shadow only records the intent, so
        // the test then builds that activity from it.
        main.onOptionsItemSelected(Screens.menu(main).findItem(R.id.setting));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.class.getName(), intent.getComponent().getClassName());

        // On the default phone-sized configuration the screen offers HIDE but not TABLET, and
        // opening it requests coarse location as the first permission.
        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        assertNotNull(screen(settings).findPreference("HIDE"));
        assertNull(screen(settings).findPreference("TABLET"));
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);

        // The +large qualifier applies to activities built after it, so a second Settings built
        // from the same intent must swap the options: TABLET present, HIDE gone.
        RuntimeEnvironment.setQualifiers("+large");
        Settings tablet = Robolectric.buildActivity(Settings.class, intent).setup().get();
        assertNotNull(screen(tablet).findPreference("TABLET"));
        assertNull(screen(tablet).findPreference("HIDE"));
    }

    @Test
    public void themeAndHideSettingsShapeTheHomeScreen()
    {
        set("theme", "Night Mode");
        // night() masks uiMode, so only the night bits are compared. Night Mode must give
        // UI_MODE_NIGHT_YES and Day Mode UI_MODE_NIGHT_NO.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(Screens.startMain()));
        set("theme", "Day Mode");
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(Screens.startMain()));

        // LAYOUT and OTHER_APPS: AppUtilsTest; REVERSE: HomeJobsTest's catalogue test
        set("HIDE", false);
        MainActivity main = Screens.startMain();
        RecyclerView list = main.findViewById(R.id.list_main);
        // Scrolling 300 pixels must move the list (an offset over 10) while the bar stays visible,
        // which is what HIDE off must mean.
        list.scrollBy(0, 300);
        assertTrue(list.computeVerticalScrollOffset() > 10);
        assertEquals(View.VISIBLE, main.bottomBar.getVisibility());
    }

    @Test
    public void barSettingsShapeTheBottomBar()
    {
        set("SHIFT", false);
        set("COLORED", true);
        set("TOAST", true);
        // With TOAST on the test expects five tabs, with Logs last at index 4. With SHIFT off
        // every title must show, which in b needs fixed mode, because shifting mode shows only the
        // selected tab's title.
        b bar = Screens.startMain().bottomBar;
        assertEquals(5, bar.getChildCount());
        assertEquals("Logs", title(bar, 4).getText().toString());
        for (int i = 0; i < 5; i++)
        {
            assertEquals(View.VISIBLE, title(bar, i).getVisibility());
            // White titles, and the white icon tint checked below, match b's coloured mode, which
            // sets both the active and the inactive colour to white.
            assertEquals(Color.WHITE, title(bar, i).getCurrentTextColor());
        }
        assertEquals(Color.WHITE, ((ImageView) ((ViewGroup) bar.getChildAt(1)).getChildAt(0))
                .getImageTintList().getDefaultColor());
        // No tab has been tapped yet, so current is 0 and refresh() paints the colour registered
        // for tab 0. Tapping tab 1 runs select() and then refresh(), so the background must change
        // to tab 1's colour.
        ColorDrawable background = (ColorDrawable) bar.getBackground();
        assertEquals(bar.getContext().getColor(R.color.accent_primary), background.getColor());
        bar.getChildAt(1).performClick();
        background = (ColorDrawable) bar.getBackground();
        assertEquals(bar.getContext().getColor(R.color.colorAccent), background.getColor());

        // Under +large, place() adds the bar before the content in a horizontal wrapper, so its
        // index is 0. With TABLET off the bar goes below the content, at index 1.
        RuntimeEnvironment.setQualifiers("+large");
        bar = Screens.startMain().bottomBar;
        assertEquals(0, ((LinearLayout) bar.getParent()).indexOfChild(bar));
        set("TABLET", false);
        bar = Screens.startMain().bottomBar;
        assertEquals(1, ((LinearLayout) bar.getParent()).indexOfChild(bar));
    }

    private static PreferenceFragment screen(Settings settings)
    {
        // Settings is expected to host its PreferenceFragment in android.R.id.content; any other
        // fragment there makes the cast throw.
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void set(String key, Object value)
    {
        // commit() writes synchronously, so the value is stored before the next activity starts.
        // Booleans go through putBoolean so typed reads work; any other value must be a String, or
        // the cast throws.
        android.content.SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value).commit();
        }
        else
        {
            editor.putString(key, (String) value).commit();
        }
    }

    private static int night(MainActivity main)
    {
        // For example, a night configuration keeps UI_MODE_NIGHT_YES after the mask, whatever type
        // bits uiMode also holds.
        return main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private static TextView title(b bar, int tab)
    {
        // Child 1 of a tab built by b is its title TextView. A badge, once added, goes after it as
        // child 2, so this index still holds.
        return (TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
    }
}

/*
 * Checks AppUtils against a Robolectric application. Each test either writes the default
 * preferences through set and compares an AppUtils result with what a freshly started main screen
 * shows, or installs fake services in the shadow package manager. homeItems starts a new
 * MainActivity on every call, so each comparison reflects the preferences as they stand at that
 * moment.
 */
package com.solvonex.mowen.nicknackhub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppUtils' rules: the catalogue each setting gives, the LAYOUT reading, night mode, plugin services. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only sizes are compared. With OTHER_APPS off, the Home list matches getPluginInfo in both
     * layouts. With it on, list layout matches getAllAppInfo and grid layout matches
     * getFullAppInfo.
     */
    @Test
    public void otherAppsAndLayoutPickTheCatalogue()
    {
        set(false, "list");
        assertEquals(AppUtils.getPluginInfo(context).size(), homeItems());
        set(false, "grid");
        assertEquals(AppUtils.getPluginInfo(context).size(), homeItems());
        set(true, "list");
        assertEquals(AppUtils.getAllAppInfo(context).size(), homeItems());
        set(true, "grid");
        assertEquals(AppUtils.getFullAppInfo(context).size(), homeItems());
    }

    @Test
    public void isListLayoutIsTrueUnlessGridIsChosen()
    {
        // With no LAYOUT written yet, the reading is list.
        assertTrue(AppUtils.isListLayout(context));
        set(true, "grid");
        assertFalse(AppUtils.isListLayout(context));
        set(true, "list");
        assertTrue(AppUtils.isListLayout(context));
    }

    @Test
    public void applyNightModeAnswersDayAutomaticAndNight()
    {
        String[] modes = {"Day Mode", "Automatic Mode", "Night Mode"};
        int[] set = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_AUTO,
                AppCompatDelegate.MODE_NIGHT_YES};
        for (int i = 0; i < 3; i++)
        {
            // Only "Night Mode" returns true. Each name also sets the matching AppCompatDelegate
            // default; the two arrays are paired by index, and the mode name serves as the failure
            // message.
            assertEquals(i == 2, AppUtils.applyNightMode(modes[i]));
            assertEquals(modes[i], set[i], AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void findServiceComponentNeedsExactlyOneMatch()
    {
        // The query asks for LaunchSnackbar with CATEGORY_INFO, which is exactly what service
        // registers. The number of matches goes 0, 1, 2, and only a count of 1 yields a component.
        Intent action = new Intent("LaunchSnackbar").addCategory(Intent.CATEGORY_INFO);
        assertNull(AppUtils.findServiceComponent(action, context));
        ComponentName first = service("First");
        assertEquals(first, AppUtils.findServiceComponent(action, context));
        service("Second");
        assertNull(AppUtils.findServiceComponent(action, context));
    }

    private ComponentName service(String name)
    {
        ComponentName service = new ComponentName("com.example.sceneplugin", "com.example.sceneplugin." + name);
        IntentFilter filter = new IntentFilter("LaunchSnackbar");
        filter.addCategory(Intent.CATEGORY_INFO);
        // The intent filter is what lets the query find the service; installing the component
        // alone would not match.
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service, filter);
        return service;
    }

    private void set(boolean otherApps, String layout)
    {
        // commit writes synchronously, so the next read in the same test sees both keys.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("OTHER_APPS", otherApps).putString("LAYOUT", layout).commit();
    }

    /** How many entries the Home list of a fresh main screen shows. */
    private static int homeItems()
    {
        // Each call builds a new main screen with the tutorial marked seen, so the count follows
        // the current preferences.
        return ((android.support.v7.widget.RecyclerView) Screens.startMain().findViewById(R.id.list_main))
                .getAdapter().getItemCount();
    }
}

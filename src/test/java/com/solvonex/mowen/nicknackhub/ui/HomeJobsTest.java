/*
 * Exercises the main screen and the entry screens it opens, end to end in Robolectric. Tests drive
 * MainActivity with synthesised touch events, menu selections and lifecycle calls, then check
 * started intents, dialogs, toasts and view states through shadows. Shared state lives in the
 * application's default preferences and shadow package manager, which the helpers at the bottom
 * write: pref sets flags, launcher and filter install fake apps and services, and entry captures
 * the intent the Home list sends for a row. Many helpers call Screens.startMain, so a single test
 * may hold several MainActivity instances.
 */
package com.solvonex.mowen.nicknackhub.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.AppInfo;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1-5 and 13: start, the Home catalogue, detail screens, bottom sheet, search, subscription. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest
{
    /**
     * The package the Material entry reaches through the store, a service or a launchable app,
     * depending on what the shadow package manager holds.
     */
    private static final String MD = "com.example.materialdesignplugin";

    @Test
    public void firstStartShowsHomeTabsBadgeAndTutorial()
    {
        // Built without startMain, so the tutorial preference is unset and the first-start path
        // runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(0);
        assertEquals("[Home, Help, Subscription, About]", tabs(main).toString());
        assertTrue(main.bottomBar.getChildAt(0).isSelected());
        // Child 2 of the Home tab is its badge, which must show the text 4.
        View badge = ((ViewGroup) main.bottomBar.getChildAt(0)).getChildAt(2);
        assertTrue(Screens.shows(badge, "4"));
        assertTrue(Screens.shows(main.findViewById(android.R.id.content), main.getString(R.string.welcome)));
        int[] steps = {R.string.home, R.string.help, R.string.subscription, R.string.about};
        // Each second of looper time brings the next tutorial dialog, titled after a tab.
        // Confirming it moves the selection one tab along, capped at tab 3: at i = 0 the selection
        // is tab 1, and at i = 3 it is min(4, 3) = 3.
        for (int i = 0; i < 4; i++)
        {
            Screens.idle(1000);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(main.getString(steps[i]), shadowOf(dialog).getTitle().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.idle(0);
            assertEquals(Math.min(i + 1, 3), main.bottomBar.getCurrentTabPosition());
        }
        // With TOAST on, a newly started main screen adds a fifth tab, Logs.
        pref("TOAST", true);
        assertEquals("[Home, Help, Subscription, About, Logs]", tabs(Screens.startMain()).toString());
    }

    @Test
    public void catalogueRowsAndMenuTogglesReverseAndHide()
    {
        // With a launchable app under MD installed, the Material row (2) shows its icon without a
        // ColorMatrixColorFilter. Row 3, with nothing installed, gets one.
        launcher(MD);
        MainActivity main = Screens.startMain();
        // Row 0 is a plain TextView heading rather than a card, so item returns the TextView
        // itself.
        assertEquals("Tasker Plugins", ((TextView) item(main, 0)).getText().toString());
        assertTrue(item(main, 2) instanceof CardView);
        assertFalse(icon(item(main, 2)).getColorFilter() instanceof ColorMatrixColorFilter);
        assertTrue(icon(item(main, 3)).getColorFilter() instanceof ColorMatrixColorFilter);
        // alpha_text is visible on row 5 and gone on row 4, so the flag is set per entry, not per
        // list.
        assertEquals(View.VISIBLE, item(main, 5).findViewById(R.id.alpha_text).getVisibility());
        assertEquals(View.GONE, item(main, 4).findViewById(R.id.alpha_text).getVisibility());

        // The grid: three cells a row, the developer's a round image
        menu(main, R.id.toggle_layout_mode);
        // The grid lists 14 entries. Equal tops for cells 0 and 2, with 0 on the left, put them in
        // one row.
        assertEquals(14, count(main));
        assertEquals(item(main, 0).getTop(), item(main, 2).getTop());
        assertTrue(item(main, 0).getLeft() < item(main, 2).getLeft());
        assertTrue(item(main, 3).findViewById(R.id.grid_image) instanceof com.solvonex.mowen.nicknackhub.CircleImageView);
        menu(main, R.id.toggle_layout_mode);
        assertTrue(item(main, 2) instanceof CardView);
        // toggle_apps leaves 5 entries. With REVERSE set, toggling back gives 9 again, drawn
        // bottom up so that row 1 sits above row 0.
        menu(main, R.id.toggle_apps);
        assertEquals(5, count(main));
        pref("REVERSE", true);
        menu(main, R.id.toggle_apps);
        assertEquals(9, count(main));
        assertTrue(item(main, 1).getBottom() <= item(main, 0).getTop());

        // Reversed, the list opens at its end: from the top it scrolls down
        RecyclerView list = main.findViewById(R.id.list_main);
        // After reaching row 8, scrolling 100 px down hides the bottom bar and 50 px back up shows
        // it. The offset is still positive at that point, so the scroll direction decides, not the
        // position.
        item(main, 8);
        list.scrollBy(0, 100);
        assertEquals(View.GONE, main.bottomBar.getVisibility());
        list.scrollBy(0, -50);
        assertEquals(View.VISIBLE, main.bottomBar.getVisibility());
    }

    @Test
    public void tappingEachEntryOpensItsScreen() throws Exception
    {
        // The tutorial is marked seen by hand because this test needs the controller, not just the
        // activity, to bring the list back.
        pref("tutorial", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        List<AppInfo> infos = AppUtils.getAllAppInfo(main);
        // The expected screen for each row of getAllAppInfo, in order; null marks rows whose tap
        // starts nothing, such as the heading at 0.
        List<Class<?>> screens = Arrays.asList(null, SelfViewActivity.class, MaterialViewActivity.class,
                SnackbarViewActivity.class, SoundViewActivity.class, UtilityViewActivity.class, null,
                DPIViewActivity.class, ReceiptManagerViewActivity.class);
        for (int i = 0; i < infos.size(); i++)
        {
            // A hold of 0 makes a plain tap; the next started activity, or null, shows what it
            // opened.
            touch(main, item(main, i), 0);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i) == null, started == null);
            if (started == null)
            {
                continue;
            }
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // The default is the opposite of the expected value, so a missing installed extra
            // fails the check.
            assertEquals(infos.get(i).installed, started.getBooleanExtra("installed", !infos.get(i).installed));
            assertEquals(infos.get(i).iconRes, started.getIntExtra("viewIcon", 0));
            View screen = Robolectric.buildActivity(screens.get(i).asSubclass(Activity.class), started)
                    .setup().get().getWindow().getDecorView();
            assertEquals(infos.get(i).title, text(screen, R.id.titleRow));
            assertEquals(infos.get(i).description, text(screen, R.id.textRow));
            // Screens.image waits for the icon's background load and returns null if it never
            // arrives, which fails here.
            assertNotNull(Screens.image(icon(screen)));
            // Back to the list, which the screen's transition left hidden
            controller.pause().stop().restart().start().resume();
        }
    }

    @Test
    public void materialOpensStoreServiceOrAppAndShowsBetaAndUpCloses()
    {
        MaterialViewActivity screen = Robolectric.buildActivity(MaterialViewActivity.class, entry(2)).setup().get();
        shadowOf(screen).clearStartedServices(); // the main screen's billing binding
        // Nothing installed: the store page; startService refuses the implicit service intent
        button(screen, 0).performClick();
        assertEquals("market://details?id=" + MD, shadowOf(screen).getNextStartedActivity().getDataString());

        ComponentName service = new ComponentName(MD, MD + ".Fire");
        ShadowPackageManager pm = shadowOf(screen.getPackageManager());
        // Once a service with LaunchMaterial and CATEGORY_INFO is registered under MD, the same
        // button starts that service instead of opening the store.
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, filter("LaunchMaterial", Intent.CATEGORY_INFO));
        button(screen, 0).performClick();
        assertEquals(service, shadowOf(screen).getNextStartedService().getComponent());

        // When a launchable app also exists, the button prefers it over the service and launches
        // it with FLAG_ACTIVITY_NEW_TASK as the only flag.
        ComponentName app = launcher(MD);
        button(screen, 0).performClick();
        Intent launch = shadowOf(screen).getNextStartedActivity();
        assertEquals(app, launch.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags());

        // The beta view opens a dialog with the beta steps, and its positive button closes it.
        screen.findViewById(R.id.beta_view).performClick();
        AlertDialog beta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Steps to enter the beta", shadowOf(beta).getTitle().toString());
        beta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        assertFalse(beta.isShowing());

        // android.R.id.home is the Up button; handling it returns true and finishes the screen.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void utilityWaitsForSubscriptionAndDpiGoesToStore()
    {
        UtilityViewActivity utility = Robolectric.buildActivity(UtilityViewActivity.class, entry(5)).setup().get();
        shadowOf(utility).clearStartedServices();
        // Without IAP AUTHORIZED in the Settings preferences, both the button and the beta view
        // answer with a toast and start nothing: no service and no dialog.
        button(utility, 0).performClick();
        assertEquals("This plugin requires a subscription to use", ShadowToast.getTextOfLatestToast());
        utility.findViewById(R.id.beta_view).performClick();
        assertEquals("You need to subscribe to use that", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(utility).getNextStartedService());

        // With the flag set and a launchable app installed, the same two controls launch the app
        // and show the beta dialog.
        utility.getSharedPreferences("Settings", 0).edit().putBoolean("IAP AUTHORIZED", true).commit();
        ComponentName app = launcher("com.example.utilityplugin");
        button(utility, 0).performClick();
        assertEquals(app, shadowOf(utility).getNextStartedActivity().getComponent());
        utility.findViewById(R.id.beta_view).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        DPIViewActivity dpi = Robolectric.buildActivity(DPIViewActivity.class, entry(7)).setup().get();
        // The DPI screen hides the beta view. With nothing installed, its first button opens the
        // store page for its own package.
        assertEquals(View.GONE, dpi.findViewById(R.id.beta_view).getVisibility());
        button(dpi, 0).performClick();
        assertEquals("market://details?id=com.example.dpichecker",
                shadowOf(dpi).getNextStartedActivity().getDataString());
    }

    @Test
    public void longPressShowsSheetAndShareSharesTheEntry()
    {
        MainActivity main = Screens.startMain();
        View sheet = main.findViewById(R.id.main_sheet);
        // The sheet's top before the press; a shown sheet sits higher, so a smaller top proves it
        // rose.
        int hidden = sheet.getTop();
        // A 1000 ms hold is longer than the default long-press timeout. The press on row 3 must
        // therefore open the sheet and start no activity.
        touch(main, item(main, 3), 1000);
        assertTrue(sheet.getTop() < hidden);
        assertTrue(Screens.shows(sheet, "Snackbar Plugin"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The share button wraps an ACTION_SEND intent in a chooser, and the inner intent carries
        // the sheet's title as its text.
        main.findViewById(R.id.main_sheet_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Snackbar Plugin", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closingSearchReloadsThePlugins()
    {
        MainActivity main = Screens.startMain();
        assertEquals(9, count(main));
        SearchView search = (SearchView) Screens.menu(main).findItem(R.id.search_for_an_item).getActionView();
        // setIconified(true) closes the search view, after which the list must match getPluginInfo
        // in count and, row by row, in titles.
        search.setIconified(true);
        List<AppInfo> plugins = AppUtils.getPluginInfo(main);
        assertEquals(plugins.size(), count(main));
        for (int i = 0; i < plugins.size(); i++)
        {
            assertEquals(plugins.get(i).title, text(item(main, i), R.id.titleRow));
        }
    }

    @Test
    public void stopStoresSubscriptionBackGoesHomeReselectScrollsUp()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle(0);
        MainActivity main = controller.get();
        // billingService is set once the looper has run.
        assertNotNull(main.billingService);
        // Stopping with no owned purchases stores IAP AUTHORIZED as false. The default of true in
        // the read makes an unwritten flag fail.
        controller.pause().stop();
        assertFalse(main.getSharedPreferences("Settings", 0).getBoolean("IAP AUTHORIZED", true));
        // The replacement's four-argument method returns RESPONSE_CODE 0 with one purchase record,
        // and its five-argument method returns null. Restarting and stopping again must then store
        // the flag as true.
        main.billingService = new com.a.a.a.a()
        {
            public Bundle a(int api, String pkg, String type, String token)
            {
                Bundle owned = new Bundle();
                owned.putInt("RESPONSE_CODE", 0);
                owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of("{}")));
                return owned;
            }

            public Bundle a(int api, String pkg, String sku, String type, String payload)
            {
                return null;
            }
        };
        controller.restart().resume().pause().stop();
        assertTrue(main.getSharedPreferences("Settings", 0).getBoolean("IAP AUTHORIZED", false));

        // On a fresh screen, the Subscription tab replaces the Home list, so list_main is absent;
        // Back then returns to tab 0.
        main = Screens.startMain();
        main.bottomBar.getChildAt(2).performClick();
        Screens.idle(100);
        assertNull(main.findViewById(R.id.list_main));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle(100);
        assertEquals(0, main.bottomBar.getCurrentTabPosition());
        RecyclerView list = main.findViewById(R.id.list_main);
        item(main, 8); // scrolled to the last entry
        assertTrue(list.computeVerticalScrollOffset() > 0);
        // Reselecting the already selected Home tab scrolls the list back to offset 0.
        main.bottomBar.getChildAt(0).performClick();
        Screens.idle(100);
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    /**
     * Collects the text of child 1 of each tab, the title view.
     */
    private static List<String> tabs(MainActivity main)
    {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.bottomBar.getChildCount(); i++)
        {
            titles.add(text(((ViewGroup) main.bottomBar.getChildAt(i)).getChildAt(1), 0));
        }
        return titles;
    }

    /** The item view of the Home list's entry at the position. */
    private static View item(MainActivity main, int position)
    {
        return Screens.item(main.findViewById(R.id.list_main), position);
    }

    private static int count(MainActivity main)
    {
        return ((RecyclerView) main.findViewById(R.id.list_main)).getAdapter().getItemCount();
    }

    /** Presses on an item of the Home list, held for the given time. */
    private static void touch(MainActivity main, View item, long holdMillis)
    {
        View list = main.findViewById(R.id.list_main);
        int[] at = new int[2];
        int[] origin = new int[2];
        item.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The coordinates are the item's centre relative to the list, because the events go to the
        // list rather than the window.
        float x = at[0] - origin[0] + item.getWidth() / 2f;
        float y = at[1] - origin[1] + item.getHeight() / 2f;
        // A tap soon after the last one, near it, would be a double tap
        Screens.idle(ViewConfiguration.getDoubleTapTimeout());
        // Both events share the down time. The up's event time falls after the hold, which lets
        // the list tell a tap from a long press.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Screens.idle(holdMillis);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void menu(MainActivity main, int id)
    {
        // Looks the item up in a freshly built options menu and passes it to onOptionsItemSelected
        // as if chosen. idle(100) lets the relayout finish.
        main.onOptionsItemSelected(Screens.menu(main).findItem(id));
        Screens.idle(100);
    }

    /** The intent the Home list sends for the entry at the position. */
    private static Intent entry(int position)
    {
        // Each call starts a new main screen, so the intent reflects the preferences current at
        // that point.
        MainActivity main = Screens.startMain();
        touch(main, item(main, position), 0);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Installs a package with a launcher activity. */
    private static ComponentName launcher(String pkg)
    {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // An ACTION_MAIN plus CATEGORY_LAUNCHER filter makes this activity the package's launch
        // entry.
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        return main;
    }

    private static IntentFilter filter(String action, String category)
    {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        return filter;
    }

    private static View button(Activity screen, int index)
    {
        return ((ViewGroup) screen.findViewById(R.id.options_container)).getChildAt(index);
    }

    private static ImageView icon(View root)
    {
        return root.findViewById(R.id.iconRow);
    }

    private static String text(View root, int id)
    {
        // An id of 0 means root itself is the TextView, as for tab titles.
        return ((TextView) (id == 0 ? root : root.findViewById(id))).getText().toString();
    }

    private static void pref(String key, boolean value)
    {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(key, value).commit();
    }
}

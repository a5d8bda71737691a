package com.solvonex.mowen.nicknackhub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * What the tests share: starting the main screen as Android does, waiting, its options menu and
 * finding the text it shows.
 */
public final class Screens
{
    /** Starts MainActivity after the tutorial has been seen once. */
    public static MainActivity startMain()
    {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("tutorial", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /** Runs the main looper for the given time, and everything that is due. */
    public static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The options menu of the current tab, built by the activity's own onCreateOptionsMenu. */
    public static Menu menu(MainActivity activity)
    {
        Menu menu = new PopupMenu(activity, activity.bottomBar).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Whether a shown TextView under the root has exactly this text. */
    public static boolean shows(View root, String text)
    {
        if (root.getVisibility() != View.VISIBLE)
        {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
        {
            return true;
        }
        if (root instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                if (shows(((ViewGroup) root).getChildAt(i), text))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** A list's item views, by adapter position. */
    public static java.util.List<View> items(RecyclerView list)
    {
        View[] found = new View[50];
        int count = collect(list, list, found);
        return java.util.Arrays.asList(java.util.Arrays.copyOf(found, count));
    }

    private static int collect(RecyclerView list, View view, View[] found)
    {
        if (view != list && list.e(view) >= 0)
        {
            found[list.e(view)] = view;
            return 1;
        }
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            count += collect(list, ((ViewGroup) view).getChildAt(i), found);
        }
        return count;
    }

    private Screens()
    {
    }
}

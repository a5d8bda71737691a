/*
 * Shared helpers for driving the app on Robolectric's paused main looper. startMain, item and
 * image advance the looper through idle, so posted work has run before a test inspects views.
 * shows walks a view tree for visible text. All helpers run on the test thread against the
 * application's shared default preferences.
 */
package com.solvonex.mowen.nicknackhub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
        // Must be written before buildActivity so the new activity finds it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("tutorial", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup has run create, start and resume; idle(0) then runs the messages they posted for
        // now.
        idle(0);
        return activity;
    }

    /** Runs the main looper for the given time, and everything that is due. */
    public static void idle(long millis)
    {
        // Advances the looper clock by millis and runs every message due by then; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity's options menu, as its own onCreateOptionsMenu fills it for the action bar. */
    public static Menu menu(Activity activity)
    {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Whether a shown TextView under the root has exactly this text. */
    public static boolean shows(View root, String text)
    {
        // A hidden or gone view hides its whole subtree, so its children are never searched.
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

    /** The item view of the list's entry at the position, scrolled into sight. */
    public static View item(RecyclerView list, int position)
    {
        list.scrollToPosition(position);
        idle(100);
        // idle(100) lets the list lay out after the scroll. Without it the holder may not exist
        // yet, and this line throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable that the image loader puts into the view once its background work is done. */
    public static Drawable image(ImageView view) throws InterruptedException
    {
        // Polls at most 500 times with 10 ms sleeps, about five seconds. Each pass runs the looper
        // so that a result posted back to the main thread gets applied. Returns null if no
        // drawable ever arrives.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++)
        {
            Thread.sleep(10);
            idle(0);
        }
        return view.getDrawable();
    }

    private Screens()
    {
    }
}

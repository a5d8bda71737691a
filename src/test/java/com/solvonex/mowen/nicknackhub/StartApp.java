/*
 * Prints the first screen as text instead of asserting on it. It builds MainActivity through
 * create, start and resume and drains the main looper. It then prints the title, each bottom tab's
 * label with the selected tab marked, and the visible texts of every Home list entry.
 */
package com.solvonex.mowen.nicknackhub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android starts it and prints what the opening screen shows. Kept out of the
 * normal test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start()
    {
        // Unlike Screens.startMain, this leaves the tutorial preference unset, so the screen is
        // printed as a first start shows it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getTitle());
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < activity.bottomBar.getChildCount(); i++)
        {
            // A tab's title is its TextView, shown or not
            View tab = activity.bottomBar.getChildAt(i);
            // Child 1 is cast to TextView, so a change to the tab layout's child order breaks this
            // line.
            tabs.append(((TextView) ((ViewGroup) tab).getChildAt(1)).getText())
                    .append(tab.isSelected() ? " (selected) " : " ");
        }
        System.out.println("Tabs: " + tabs);
        System.out.println("Home list:");
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.list_main);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
        {
            // Screens.item scrolls each entry into view first, because RecyclerView only has
            // holders for rows on screen.
            System.out.println("  " + texts(Screens.item(list, i)));
        }
    }

    /**
     * A visible TextView yields its text in brackets, a ViewGroup yields its children's results in
     * order, and anything else yields an empty string. Unlike Screens.shows, children of a hidden
     * group are still visited.
     */
    private static String texts(View view)
    {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
        {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        else if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

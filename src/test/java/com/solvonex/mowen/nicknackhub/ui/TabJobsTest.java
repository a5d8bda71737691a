/*
 * Drives the Help, tips, Subscription, About and Logs screens through taps, menu items and
 * activity results, and checks the intents started, the dialogs shown and the views made visible.
 * It also checks a few rules for AppUtils logs, for the order of the changelog and for
 * DonationAdapter. Tabs change through tab(), which clicks a child of the bar b and then idles, so
 * the tab listener runs as it would for a real tap. Billing runs through the service that b.a
 * gives, which answers unpaid and returns a purchase intent for each sku; OwnedBilling, put into
 * activity.billingService, makes every buy answer code 7. Results are read back by walking view
 * trees with text(), rowTexts() and Screens.shows().
 */
package com.solvonex.mowen.nicknackhub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 6 to 10: the Help, tips, Subscription, About and Logs screens as the user drives them. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest
{
    @Test
    public void helpTabLinksExpandContactAndSearch()
    {
        MainActivity activity = tab(Screens.startMain(), 1);
        for (int id : new int[]{R.id.faq_view, R.id.community_view})
        {
            Spanned text = (Spanned) ((TextView) activity.findViewById(id)).getText();
            URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
            assertEquals(1, links.length);
            assertTrue(links[0].getURL(), links[0].getURL().matches("https?://[^/]+\\.[^/]+/.*"));
        }
        View expand = activity.findViewById(R.id.expand_fab);
        View dim = activity.findViewById(R.id.blur_view);
        View contact = activity.findViewById(R.id.help_fab);
        View search = activity.findViewById(R.id.search_fab);
        // These are four ways to close the expanded menu: the expand button again, the dim
        // overlay, the help_fab menu item, and the Back key.
        Runnable[] collapses = {
                expand::performClick,
                dim::performClick,
                () -> activity.onOptionsItemSelected(Screens.menu(activity).findItem(R.id.help_fab)),
                () -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))};
        // Each pass expands the menu first, so every way of closing starts from the same open
        // state: dim visible and both action buttons clickable. After closing, dim must be
        // INVISIBLE, neither button may be clickable, and the tab must still be Help.
        for (Runnable collapse : collapses)
        {
            expand.performClick();
            Screens.idle(1000);
            assertEquals(View.VISIBLE, dim.getVisibility());
            assertTrue(contact.isClickable() && search.isClickable());
            collapse.run();
            Screens.idle(1000);
            assertEquals(View.INVISIBLE, dim.getVisibility());
            assertFalse(contact.isClickable() || search.isClickable());
            assertEquals(1, activity.bottomBar.getCurrentTabPosition());
        }

        // Contact must start an email send with the rfc822 type and a first address containing @.
        // After the menu is expanded again, search must open TipSearchActivity.
        expand.performClick();
        contact.performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].contains("@"));
        expand.performClick();
        search.performClick();
        assertEquals(TipSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tipsListOpenAndReload()
    {
        // Screens.idle(0) lets the list bind its rows before rowTexts() reads them. The rows must
        // show every tips title, in array order.
        TipSearchActivity activity = Robolectric.buildActivity(TipSearchActivity.class).setup().get();
        Screens.idle(0);
        String[] titles = activity.getResources().getStringArray(R.array.tips_titles);
        RecyclerView list = activity.findViewById(R.id.search_recycler);
        assertEquals(Arrays.asList(titles), rowTexts(list));

        View row = Screens.item(list, 2);
        // A tap at x 10 through the row's vertical centre must open TipViewActivity for row 2,
        // titled titles[2] and showing explanation 2.
        tap(list, row.getTop() + row.getHeight() / 2);
        TipViewActivity tip = Robolectric.buildActivity(TipViewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(titles[2], tip.getTitle().toString());
        assertEquals(activity.getResources().getStringArray(R.array.tips_explanations)[2],
                ((TextView) tip.findViewById(R.id.tip)).getText().toString());

        // The query listener filters nothing, so the test empties the list as a filter would.
        activity.adapter.setItems(new ArrayList<>());
        Screens.idle(0);
        assertEquals(0, rowTexts(list).size());
        // Opening and then closing the search view must reload the full title list that the
        // emptied adapter lost.
        SearchView searchView = (SearchView) Screens.menu(activity).findItem(R.id.search_for_an_item).getActionView();
        searchView.setIconified(false);
        searchView.setIconified(true);
        Screens.idle(0);
        assertEquals(Arrays.asList(titles), rowTexts(list));
    }

    @Test
    public void subscriptionPlansBuyOwnedAndResults() throws Exception
    {
        // Subscription is tab 2. The service is the one bound at start, which b.a returns as
        // Unpaid whatever binder it receives.
        MainActivity activity = tab(Screens.startMain(), 2);
        assertNotNull("bindService connects the billing stand-in", activity.billingService);
        TextView subscribe = activity.findViewById(R.id.subscribe_button);
        View plans = activity.findViewById(R.id.subscription_items_container);
        // Subscribe must hide the top buttons (GONE) and show the plans. The first row must show
        // the food pass's title, price, description and an icon, and the second row the buffet's
        // title.
        subscribe.performClick();
        Screens.idle(3000);
        assertEquals(View.VISIBLE, plans.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.top_container).getVisibility());
        ListView list = activity.findViewById(R.id.list_items);
        View first = list.getChildAt(0);
        assertEquals(Arrays.asList("Food Pass:", "$1.08 Monthly", "Buy a food pass and eat what you want!"),
                Arrays.asList(text(first, R.id.title), text(first, R.id.price), text(first, R.id.description)));
        assertNotNull(((ImageView) first.findViewById(R.id.icon)).getDrawable());
        assertEquals("All you can eat buffet:", text(list.getChildAt(1), R.id.title));

        String[] skus = {"foodpass", "buffet"};
        // Clicking plan i must start an intent-sender request with code 1001. The started intent
        // is the purchase intent from Unpaid, whose sku extra names the plan, so the skus come out
        // as foodpass and then buffet, in row order.
        for (int i = 0; i < 2; i++)
        {
            list.performItemClick(list.getChildAt(i), i, i);
            ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
            assertEquals(1001, request.requestCode);
            Intent buy = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.android.vending.billing.PURCHASE", buy.getAction());
            assertEquals(skus[i], buy.getStringExtra("sku"));
        }
        // OwnedBilling answers the buy with code 7 and no BUY_INTENT, so clicking the first plan
        // must show the already-owned message.
        activity.billingService = new OwnedBilling();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Screens.idle(1000);
        assertTrue(Screens.shows(content(activity), "Item is already owned"));

        String[] messages = {"Thanks for the purchase, it means a lot :)",
                "You changed your mind? Please contact me if you have any questions", "Item is already owned"};
        int[] codes = {0, 1, 7};
        // Results come back as request 1001 with RESPONSE_CODE in the data. Code 0 thanks the
        // buyer, 1 asks why they changed their mind, and 7 says the item is owned; each message
        // must appear in the content.
        for (int i = 0; i < 3; i++)
        {
            Screens.idle(2000);
            activity.onActivityResult(1001, android.app.Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", codes[i]));
            Screens.idle(1000);
            assertTrue(messages[i], Screens.shows(content(activity), messages[i]));
        }

        // A second subscribe click must hide the plans again, as INVISIBLE rather than GONE, bring
        // back the top buttons and restore the button's subscribe text.
        subscribe.performClick();
        Screens.idle(3000);
        assertEquals(View.INVISIBLE, plans.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_container).getVisibility());
        assertEquals(activity.getString(R.string.subscribe), subscribe.getText().toString());
    }

    @Test
    public void aboutTabPanelsRatingChangelogLinksAndTutorial()
    {
        // About is tab 3. The thanks button toggles between the top buttons and the hiding scroll
        // panel, and each switch is checked after Screens.idle(3000).
        MainActivity activity = tab(Screens.startMain(), 3);
        View thanks = activity.findViewById(R.id.thanks_button);
        thanks.performClick();
        Screens.idle(3000);
        assertEquals(View.GONE, activity.findViewById(R.id.top_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hiding_scroll).getVisibility());
        thanks.performClick();
        Screens.idle(3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_container).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.hiding_scroll).getVisibility());

        RatingBar bar = ratingShown(activity);
        // The listener is called directly with fromUser true. Three stars must hide the bar and
        // ask what went wrong; five stars must open the store page and store shouldRate as true.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 3, true);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(activity.getString(R.string.what_went_wrong), text(activity.findViewById(R.id.rating_setup), R.id.rating_text));
        bar = ratingShown(activity);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5, true);
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("shouldRate", false));
        // After a five-star rating the prompt must stay hidden. If it still showed on one visit in
        // five, 15 visits would reveal it with chance 1 - 0.8^15, about 96.5%.
        for (int i = 0; i < 15; i++)
        {
            assertEquals(View.INVISIBLE, tab(tab(activity, 2), 3).findViewById(R.id.rating_setup).getVisibility());
        }

        // The top buttons in child order: 0 opens the changelog dialog, whose positive button
        // opens the store page; 1 and 2 open the developer links; 3 opens a chooser wrapping an
        // ACTION_SEND share whose text is an https link.
        ViewGroup buttons = activity.findViewById(R.id.top_container);
        buttons.getChildAt(0).performClick();
        AlertDialog changelog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(changelog.isShowing() && shadowOf(changelog).getView() instanceof RecyclerView);
        changelog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
        buttons.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.dev_link), shadowOf(activity).getNextStartedActivity().getDataString());
        buttons.getChildAt(2).performClick();
        assertEquals(activity.getString(R.string.dev_web_link), shadowOf(activity).getNextStartedActivity().getDataString());
        buttons.getChildAt(3).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));

        // The tutorial item must return to tab 0 and show the welcome text at once. After a
        // further second, the latest dialog must be titled with the home string.
        activity.onOptionsItemSelected(Screens.menu(activity).findItem(R.id.show_tutorial));
        Screens.idle(0);
        assertEquals(0, activity.bottomBar.getCurrentTabPosition());
        assertTrue(Screens.shows(content(activity), activity.getString(R.string.welcome)));
        Screens.idle(1000);
        assertEquals(activity.getString(R.string.home),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void logsTabShowsSavedLinesOrNone() throws Exception
    {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // With TOAST on the test expects a fifth tab, Logs. Lines saved before start must appear
        // there joined by newlines.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("TOAST", true).commit();
        AppUtils.saveLogs(context, new ArrayList<>(Arrays.asList("first line", "second line")));
        MainActivity activity = Screens.startMain();
        assertEquals(5, activity.bottomBar.getChildCount());
        String shown = text(content(tab(activity, 4)), R.id.logs_view);
        assertTrue(shown, shown.contains("first line\nsecond line"));
        // Once the LOGS file is gone, going to tab 0 and back to tab 4 must show the no-logs text.
        // Clicking tab 4 directly would be a reselect, which b reports through s.b rather than
        // s.a.
        context.deleteFile("LOGS");
        assertEquals("No logs available at this time", text(content(tab(tab(activity, 0), 4)), R.id.logs_view));
    }

    // Rules

    @Test
    public void logsRoundTripAndNothingSaved() throws Exception
    {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Before any save, loadLogs must throw IOException. The AssertionError thrown inside the
        // try is not an IOException, so it escapes the catch and fails the test.
        try
        {
            AppUtils.loadLogs(context);
            throw new AssertionError("loadLogs read logs that were never saved");
        } catch (java.io.IOException expected)
        {
        }
        ArrayList<String> logs = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // The second save must replace the first rather than append to it: loading gives b, c and
        // not a, b, c, b, c.
        AppUtils.saveLogs(context, logs);
        AppUtils.saveLogs(context, new ArrayList<>(logs.subList(1, 3)));
        assertEquals(Arrays.asList("b", "c"), AppUtils.loadLogs(context));
    }

    @Test
    public void changelogNewestFirst()
    {
        MainActivity activity = Screens.startMain();
        // getChangelog is called with null. The dialog it shows is read back through the shadow,
        // and its view must be a RecyclerView.
        activity.getChangelog(null);
        Screens.idle(0);
        RecyclerView list = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        String[] versions = activity.getResources().getStringArray(R.array.versions);
        String[] changes = activity.getResources().getStringArray(R.array.changes);
        // Row i must show entry length-1-i. With three versions, row 0 shows versions[2] with its
        // changes and row 2 shows versions[0].
        for (int i = 0; i < versions.length; i++)
        {
            int version = versions.length - 1 - i;
            assertEquals(Arrays.asList(versions[version], changes[version]), rowTexts(Screens.item(list, i)));
        }
    }

    @Test
    public void donationAdapterBindsOnlyDonations()
    {
        MainActivity activity = Screens.startMain();
        // An adapter of type Donation binds item 1 to the buffet's title, yearly price and
        // description, with its icon drawn from ic_local_pizza.
        java.util.List items = activity.getSubscriptionItems();
        ListView parent = new ListView(activity);
        View row = new com.solvonex.mowen.nicknackhub.adapter.DonationAdapter(activity, R.layout.item_donation,
                items, "Donation").getView(1, null, parent);
        assertEquals(Arrays.asList("All you can eat buffet:", "$10.08 Yearly",
                        "Eat as much as you want! We will keep it coming!"),
                Arrays.asList(text(row, R.id.title), text(row, R.id.price), text(row, R.id.description)));
        assertEquals(R.drawable.ic_local_pizza,
                shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        // With any other type, the adapter must hand back the given convertView unchanged, and
        // null when none is given.
        com.solvonex.mowen.nicknackhub.adapter.DonationAdapter other =
                new com.solvonex.mowen.nicknackhub.adapter.DonationAdapter(activity, R.layout.item_donation, items, "Other");
        View given = new View(activity);
        assertTrue(given == other.getView(0, given, parent));
        assertTrue(null == other.getView(0, null, parent));
    }

    /** Billing that says every item is owned. */
    private static class OwnedBilling implements com.a.a.a.a
    {
        @Override
        public Bundle a(int api, String packageName, String type, String token)
        {
            // The purchases query gives an empty Bundle, with neither RESPONSE_CODE nor a purchase
            // list.
            return new Bundle();
        }

        @Override
        public Bundle a(int api, String packageName, String sku, String type, String payload)
        {
            // Code 7 with no BUY_INTENT is the answer the test pairs with the already-owned
            // message.
            Bundle owned = new Bundle();
            owned.putInt("RESPONSE_CODE", 7);
            return owned;
        }
    }

    private static MainActivity tab(MainActivity activity, int position)
    {
        // Clicking the tab view runs select() in b. Clicking the tab that is already selected
        // reaches s.b instead of s.a, which is why callers pass through another tab to enter one
        // again.
        activity.bottomBar.getChildAt(position).performClick();
        Screens.idle(0);
        return activity;
    }

    /** Re-enters the About tab until the 1 in 5 rating prompt shows (bounded), and gives its bar. */
    private static RatingBar ratingShown(MainActivity activity)
    {
        // If the prompt shows on one visit in five, missing it on all 100 visits has a chance of
        // 0.8^100, about 2 in 10^10.
        for (int i = 0; i < 100; i++)
        {
            View prompt = tab(tab(activity, 2), 3).findViewById(R.id.rating_setup);
            if (prompt.getVisibility() == View.VISIBLE)
            {
                return prompt.findViewById(R.id.main_app_rating);
            }
        }
        throw new AssertionError("no rating prompt in 100 visits");
    }

    private static View content(MainActivity activity)
    {
        // android.R.id.content holds the wrapper that b.a builds, so this root covers both the
        // tab's views and the bar.
        return activity.findViewById(android.R.id.content);
    }

    private static String text(View root, int id)
    {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if
        // root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, or of one row, in the order shown. */
    private static ArrayList<String> rowTexts(View list)
    {
        ArrayList<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, ArrayList<String> texts)
    {
        // Collection is depth first, in child order. A TextView, including subclasses such as
        // Button, counts as one text and is not looked into; a view of neither kind, such as an
        // ImageView, adds nothing.
        if (view instanceof TextView)
        {
            texts.add(((TextView) view).getText().toString());
        }
        else if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void tap(View view, float y)
    {
        // Down and up share one timestamp at x 10, so they form a tap with no movement. Each event
        // is recycled after dispatch, and idle(0) then runs whatever the tap posted.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
        {
            MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.idle(0);
    }
}

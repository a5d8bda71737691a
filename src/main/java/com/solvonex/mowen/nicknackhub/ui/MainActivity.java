/*
 * Runs the main screen. onCreate builds a bottom tab bar and hands MainFragment, FaqFragment,
 * SubscriptionFragment, AboutFragment and, when the TOAST preference is on, LogsFragment to
 * MainTabSelectedListener. It also binds to the in-app billing service through
 * MainServiceConnection. Preferences drive the theme, the tab bar styling, the layout mode, the
 * first-run tutorial and a one-time badge. onStop stores the result of hasSubscriptionPurchases
 * under IAP AUTHORIZED. A help FAB opens a two-button menu over a dim view, and fabExpanded ties
 * expand, dimClick and the back key together.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.NavTabs;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.DonationItem;
import com.solvonex.mowen.nicknackhub.adapter.ChangelogAdapter;
import com.solvonex.mowen.nicknackhub.adapter.DonationAdapter;
import com.solvonex.mowen.nicknackhub.fragments.AboutFragment;
import com.solvonex.mowen.nicknackhub.fragments.FaqFragment;
import com.solvonex.mowen.nicknackhub.fragments.LogsFragment;
import com.solvonex.mowen.nicknackhub.fragments.MainFragment;
import com.solvonex.mowen.nicknackhub.fragments.SubscriptionFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * True while the contact and search FABs are shown. Only expand flips it, and onKeyDown reads
     * it to collapse the menu before leaving tab 1.
     */
    boolean fabExpanded = false;
    /**
     * This class never assigns it. It is read by hasSubscriptionPurchases and onDestroy, and stays
     * null unless set through this package-private field.
     */
    com.a.a.a.a billingService;
    public com.roughike.bottombar.b bottomBar;
    public FragmentManager fragmentManager;
    ServiceConnection serviceConnection = new MainServiceConnection(this);
    private CoordinatorLayout coordinatorLayout;
    /**
     * The four FAB animations load on the first expand call; a null fabOpenAnim means they have
     * not been loaded yet.
     */
    private Animation fabOpenAnim = null;
    private Animation fabCloseAnim = null;
    private Animation rotateForwardAnim = null;
    private Animation rotateBackAnim = null;

    private void showTutorial() {
        Snackbar.make(coordinatorLayout, getString(R.string.welcome), Snackbar.LENGTH_LONG).show();
        android.os.Handler handler = new android.os.Handler();
        ShowHomeDialogRunnable runnable = new ShowHomeDialogRunnable(this);
        // The dialog runnable runs 1000 ms after the welcome snackbar is shown.
        handler.postDelayed(runnable, 1000);
        SharedPreferences sharedPreferences
                = PreferenceManager.getDefaultSharedPreferences(this);
        // Storing false stops onStart from showing the tutorial again; the show_tutorial menu item
        // can still call this directly.
        sharedPreferences.edit().putBoolean("tutorial", false).apply();
    }

    private ArrayList getChangelogItems() {
        String[] versionName = getResources().getStringArray(R.array.versions);
        String[] changes = getResources().getStringArray(R.array.changes);
        ArrayList<String[]> items = new ArrayList<>();
        // Walks both arrays from the last index to the first, so with three versions index 2 is
        // listed first and index 0 last. Both arrays are read at the same index, so changes needs
        // at least as many entries as versions.
        for (int i = versionName.length - 1; i >= 0; i--) {
            String[] item = new String[]{versionName[i], changes[i]};
            items.add(item);
        }
        return items;
    }

    /**
     * Displays a message stating the item has already been purchased
     */
    final void showAlreadyOwnedMessage() {
        // Anchored to bottomBar, so this must not run before onCreate has assigned it.
        Snackbar.make(bottomBar, "Item is already owned", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Reveals the content using a circular reveal animation
     */
    private void revealContent() {
        // Replacing the main tab with a fresh MainFragment rebuilds it after onOptionsItemSelected
        // toggles LAYOUT or OTHER_APPS.
        MainFragment mainFragment = new MainFragment();
        mainFragment.setArguments(getIntent().getExtras());
        fragmentManager.beginTransaction().replace(R.id.main_container, mainFragment, "MAIN_TAB").commit();
        final View layout = findViewById(android.R.id.content);
        if (layout != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The reveal grows from x = screen width, y = 10, starting at radius 0 and ending
                // at the content's diagonal. For a 1080x1920 view the end radius is about 2203
                // pixels.
                android.animation.Animator animation = android.view.ViewAnimationUtils.createCircularReveal(layout, displayMetrics.widthPixels, 10, 0, (float) Math.hypot(layout.getWidth(), layout.getHeight()));
                layout.setVisibility(View.INVISIBLE);
                animation.setDuration(500);
                animation.start();
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadFabAnimations() {
        fabOpenAnim = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        fabCloseAnim = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        rotateForwardAnim = AnimationUtils.loadAnimation(this, R.anim.fab_rotate_forward);
        rotateBackAnim = AnimationUtils.loadAnimation(this, R.anim.fab_rotate_back);
    }

    /**
     * Launches a purchase intent from a given bundle
     *
     * @param buyIntentBundle Bundle with buy intent
     */
    public void launchBuyIntent(final Bundle buyIntentBundle) {
        // A bundle without a BUY_INTENT PendingIntent is ignored and nothing is launched.
        android.app.PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
        if (pendingIntent != null) {
            try {
                // onActivityResult recognises the purchase result by request code 1001.
                startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Composes a feedback email to the developer
     *
     * @param v The touched view
     */
    public void contactMe(View v) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@maker.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "App Hub Feedback");
        email.putExtra(Intent.EXTRA_TEXT, "I just wanted to tell you...");
        startActivity(email);
        // The contact button sits in the expanded menu, so the menu is collapsed after the
        // composer starts.
        expand(findViewById(R.id.expand_fab));
    }

    /**
     * Dims background when FAB is clicked
     *
     * @param v The touched view
     */
    @android.annotation.TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public void dimClick(View v) {
        // A FAB argument toggles the dim view. Any other view goes through expand, which toggles
        // the menu and calls back here with the FAB.
        if (v instanceof FloatingActionButton) {
            View dimView = findViewById(R.id.blur_view);
            assert dimView != null;
            // Below Lollipop the visibility is flipped without any animation.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                dimView.setVisibility(dimView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            } else if (dimView.getVisibility() == View.VISIBLE) {
                // Hiding shrinks a circle centred on the view, starting from the half-diagonal and
                // ending at 0. A 1080x1920 view gives centre (540, 960) and a start radius of
                // about 1101. This branch does not change visibility itself and leaves that to the
                // registered listener.
                int cx = dimView.getWidth() / 2;
                int cy = dimView.getHeight() / 2;

                android.animation.Animator anim = android.view.ViewAnimationUtils.createCircularReveal(dimView, cx, cy, (float) Math.hypot(cx, cy), 0);
                anim.addListener(new MainHideAnimatorListener(this, dimView));
                anim.start();
            } else {
                // Showing grows from the FAB's x and y to the view's full diagonal, so the circle
                // covers the view from any starting point. Visibility is set before start so the
                // reveal is drawn.
                android.animation.Animator anim = android.view.ViewAnimationUtils.createCircularReveal(dimView, (int) v.getX(), (int) v.getY(), 0, (float) Math.hypot(dimView.getWidth(), dimView.getHeight()));
                dimView.setVisibility(View.VISIBLE);
                anim.start();
            }
        } else {
            expand(findViewById(R.id.expand_fab));
        }
    }

    /**
     * Expands Help FAB into two more buttons
     *
     * @param v The touched view
     */
    public void expand(View v) {
        if (fabOpenAnim == null)
            loadFabAnimations();
        View backgroundView = findViewById(R.id.blur_view);
        // The cast requires v to be the help FAB; the other callers therefore pass the expand_fab
        // view.
        FloatingActionButton helpFab = (FloatingActionButton) v;
        FloatingActionButton contactFab = (FloatingActionButton) findViewById(R.id.help_fab);
        FloatingActionButton searchFab = (FloatingActionButton) findViewById(R.id.search_fab);
        // If any view is missing, the method returns without touching fabExpanded, so the flag
        // keeps matching what is on screen.
        if (contactFab == null || searchFab == null || helpFab == null || backgroundView == null)
            return;
        if (fabExpanded) {
            //Collapse
            helpFab.startAnimation(rotateBackAnim);
            contactFab.startAnimation(fabCloseAnim);
            contactFab.setClickable(false);
            searchFab.startAnimation(fabCloseAnim);
            searchFab.setClickable(false);
            // The FAB is passed so the dim view toggles together with the menu, in both
            // directions.
            dimClick(helpFab);
            fabExpanded = false;
        } else {
            //Expand
            helpFab.startAnimation(rotateForwardAnim);
            contactFab.startAnimation(fabOpenAnim);
            contactFab.setClickable(true);
            searchFab.startAnimation(fabOpenAnim);
            searchFab.setClickable(true);
            dimClick(helpFab);
            fabExpanded = true;
        }
    }

    /**
     * Builds dialog with a list of changelog items
     *
     * @param v The touched view
     */
    public void getChangelog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Whats new?");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setHasFixedSize(true);
        ChangelogAdapter recyclerAdapter = new ChangelogAdapter(this, getChangelogItems());
        recyclerView.setAdapter(recyclerAdapter);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        builder.setView(recyclerView);
        // RateButtonListener handles the positive button, and show() both creates and displays the
        // dialog.
        builder.setPositiveButton("RATE IN PLAY STORE", new RateButtonListener(this)).show();
    }

    /**
     * Populates {@link DonationItem} for use in {@link DonationAdapter}
     *
     * @return List containing descriptive {@link DonationItem}
     */
    public List getSubscriptionItems() {
        String[] title = new String[]{"Food Pass:", "All you can eat buffet:"};
        String[] price = new String[]{"$1.08 Monthly", "$10.08 Yearly"};
        String[] description = new String[]{"Buy a food pass and eat what you want!", "Eat as much as you want! We will keep it coming!"};
        int[] icon = new int[]{R.drawable.ic_restaurant, R.drawable.ic_local_pizza};
        List<DonationItem> donationItems = new ArrayList<>();
        // The bound 2 equals the length of each parallel array, so adding an item means growing
        // all four arrays and this bound together.
        for (int i = 0; i < 2; i++) {
            DonationItem donation = new DonationItem();
            donation.title = title[i];
            donation.price = price[i];
            donation.description = description[i];
            donation.iconRes = icon[i];
            donationItems.add(i, donation);
        }
        return donationItems;
    }

    public boolean hasSubscriptionPurchases() {
        Bundle ownedItems = null;
        try {
            // A null billingService throws here; the catch leaves ownedItems null and the method
            // returns false.
            ownedItems = billingService.a(3,
                    getPackageName(), "subs", (String) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ownedItems != null) {
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response == 0) {
                java.util.ArrayList<String> ownedSkus = ownedItems.
                        getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                assert ownedSkus != null;

                // Any owned subscription entry counts, so one entry gives true and an empty list
                // gives false.
                return (ownedSkus.size() > 0);
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            // A missing RESPONSE_CODE extra reads as 0 and takes the success branch. Codes other
            // than 0, 1 and 7 show nothing.
            switch (data.getIntExtra("RESPONSE_CODE", 0)) {
                case 0:
                    //Success
                    Snackbar.make(bottomBar, "Thanks for the purchase, it means a lot :)", Snackbar.LENGTH_SHORT).show();
                    break;
                case 1:
                    //Cancelled
                    Snackbar.make(bottomBar, "You changed your mind? Please contact me if you have any questions", Snackbar.LENGTH_SHORT).show();
                    break;
                case 7:
                    //Item already owned
                    showAlreadyOwnedMessage();
                    break;
            }
            // resultCode is only logged; the snackbar above depends on the extra alone.
            if (resultCode == RESULT_OK) Log.i("Status", "Result OK");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and night mode are set before super.onCreate so the first inflation uses them.
        // darkMode is kept to choose the tab colours below.
        setTheme(R.style.ActionBarAppTheme);
        boolean darkMode;
        SharedPreferences sharedPreferences
                = PreferenceManager.getDefaultSharedPreferences(this);
        String themeMode = sharedPreferences.getString("theme", "Automatic Mode");
        darkMode = AppUtils.applyNightMode(themeMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // fragmentManager and bottomBar are assigned only inside this block.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_container);

        if (coordinatorLayout != null) {
            fragmentManager = getSupportFragmentManager();

            MainFragment mainFragment = new MainFragment();
            mainFragment.setArguments(getIntent().getExtras());
            // On recreation the saved fragments are restored, so the main fragment is added only
            // on a fresh start. The new instance is still handed to the tab listener either way.
            if (savedInstanceState == null) {
                fragmentManager.beginTransaction().add(R.id.main_container, mainFragment, "MAIN_TAB").commit();
            }
            // The bar receives savedInstanceState here, and onSaveInstanceState later passes it
            // outState.
            bottomBar = com.roughike.bottombar.b.a(this, savedInstanceState);
            bottomBar.f();

            // SHIFT and TABLET default to true and COLORED to false, so each of these bar calls
            // runs only after the user has changed that default.
            if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SHIFT", true))
                bottomBar.e();

            if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("TABLET", true))
                bottomBar.d();

            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("COLORED", false))
                bottomBar.c();

            FaqFragment faqFragment = new FaqFragment();
            faqFragment.setArguments(getIntent().getExtras());

            SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
            subscriptionFragment.setArguments(getIntent().getExtras());

            AboutFragment aboutFragment = new AboutFragment();
            aboutFragment.setArguments(getIntent().getExtras());

            // logsFragment stays null when TOAST is off, and the BASE_TABS set is used in that
            // case.
            LogsFragment logsFragment = null;
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("TOAST", false)) {
                logsFragment = new LogsFragment();
                logsFragment.setArguments(getIntent().getExtras());
                bottomBar.setItems(NavTabs.FULL_TABS);
            } else
                bottomBar.setItems(NavTabs.BASE_TABS);

            bottomBar.setOnTabClickListener(new MainTabSelectedListener(this, mainFragment, faqFragment, subscriptionFragment, aboutFragment, logsFragment));

            SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
            // The badge appears once: the flag in the separate Settings file defaults to true and
            // is set to false right after the badge is shown.
            if (settings.getBoolean("badge", true)) {
                int color = android.support.v4.content.ContextCompat.getColor(this, R.color.accent_primary);
                bottomBar.a(0, color, 4).a();
                settings.edit().putBoolean("badge", false).apply();
            }

            UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
            // Navigation colours apply only when the system reports night mode explicitly off, not
            // when it is auto or on.
            if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_NO) {
                AppUtils.setNavigationColors(bottomBar, this);
            }

            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("COLORED", false))
                AppUtils.setAccentTabColors(bottomBar, this);

            // On large screens the active tab is white in dark mode and text_main otherwise; other
            // screens keep the bar's default colour.
            if (darkMode && AppUtils.isLargeScreen(this))
                bottomBar.setActiveTabColor(Color.WHITE);
            else if (!darkMode && AppUtils.isLargeScreen(this))
                bottomBar.setActiveTabColor(android.support.v4.content.ContextCompat.getColor(this, R.color.text_main));

        }
        android.content.Intent serviceIntent =
                new android.content.Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // Binding happens on every onCreate, even when the tab bar block was skipped. onDestroy
        // unbinds only if billingService is set.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The menu depends on the tab: 0 is main with search, 1 is help, 2 is subscriptions and 3
        // is about. Any other position inflates no menu.
        switch (bottomBar.getCurrentTabPosition()) {
            case 0:
                getMenuInflater().inflate(R.menu.menu_main, menu);
                // The query and close listeners are attached only when the menu item provides an
                // action view.
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_for_an_item));
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new MainQueryListener(this));
                    searchView.setOnCloseListener(new MainSearchCollapseListener(this));
                }
                break;
            case 1:
                getMenuInflater().inflate(R.menu.menu_help, menu);
                break;
            case 2:
                getMenuInflater().inflate(R.menu.menu_subs, menu);
                break;
            case 3:
                getMenuInflater().inflate(R.menu.menu_about, menu);
                break;
        }

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingService != null) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled here; repeats and other keys fall
        // through to the default.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            switch (bottomBar.getCurrentTabPosition()) {
                case 0:
                    return super.onKeyDown(keyCode, event);
                case 1:
                    // On tab 1 an open FAB menu is collapsed first. Otherwise, as on every tab
                    // other than 0, the bar call with 0 and true runs and the press is consumed.
                    if (fabExpanded)
                        expand(findViewById(R.id.expand_fab));
                    else
                        bottomBar.a(0, true);
                    return true;
                default:
                    bottomBar.a(0, true);
                    return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case R.id.help_fab:
                expand(findViewById(R.id.expand_fab));
                return true;
            case R.id.setting:
                startActivity(new Intent(this, Settings.class));
                return true;
            case R.id.toggle_layout_mode:
                // The value flips between list and grid. An unset value reads as list and becomes
                // grid, and any value other than list becomes list.
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("LAYOUT", "list").equals("list"))
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("LAYOUT", "grid").apply();
                else
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("LAYOUT", "list").apply();
                revealContent();
                return true;
            case R.id.toggle_apps:
                // OTHER_APPS defaults to true, so the first toggle turns it off.
                boolean otherApps = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("OTHER_APPS", true);
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("OTHER_APPS", !otherApps).apply();
                revealContent();
                return true;
            case R.id.toggle_subs:
                // Passes subscribe_button as if it had been tapped; subscribeDep casts it to
                // TextView, so it has to be one.
                subscribe(findViewById(R.id.subscribe_button));
                return true;
            case R.id.show_tutorial:
                // Makes the bar call with 0 and true before replaying the tutorial, which stores
                // false for the flag again.
                bottomBar.a(0, true);
                showTutorial();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the savedInstanceState handed to the bar in onCreate.
        bottomBar.a(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean tutorial;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag defaults to true, so the tutorial shows on every start until showTutorial
        // stores false.
        tutorial = preferences.getBoolean("tutorial", true);
        if (tutorial)
            showTutorial();
    }

    /**
     * Check if purchased on exit
     */
    @Override
    public void onStop() {
        super.onStop();
        // Written to the Settings file, not the default preferences. When billingService is null
        // the check returns false, so IAP AUTHORIZED is stored as false.
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("IAP AUTHORIZED", hasSubscriptionPurchases()).apply();
    }

    /**
     * Shows other applications by the developer
     *
     * @param v The touched view
     */
    public void otherAppsDev(View v) {
        Intent openPlusIntent = new Intent(Intent.ACTION_VIEW);
        openPlusIntent.setData(Uri.parse(getString(R.string.dev_link)));
        startActivity(openPlusIntent);
    }

    /**
     * Opens the tip search screen
     *
     * @param v The touched view
     */
    public void search(View v) {
        Intent tips = new Intent(this, TipSearchActivity.class);
        startActivity(tips);
        // The search button sits in the expanded menu, so the menu is collapsed after the activity
        // starts.
        expand(findViewById(R.id.expand_fab));
    }

    /**
     * Shares a link to the app
     *
     * @param v The touched view
     */
    public void shareApp(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out Snackbar Tasker Plugin");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.maker.sceneplugin");
        // A chooser is used so the user picks the target app every time.
        startActivity(Intent.createChooser(sharingIntent, "Share the app"));
    }

    /**
     * Toggles the subscription options with a circular animation
     *
     * @param v The touched view
     */
    @android.annotation.TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public void subscribe(View v) {
        // KitKat and older use subscribeDep, which swaps visibility without any animation.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            subscribeDep(v);
        } else {
            final View donationView = findViewById(R.id.top_container);
            // Whichever container is animated, both branches shrink a circle from the
            // half-diagonal to 0. The view and the tapped button go to SlideUpAnimatorListener or
            // SlideDownAnimatorListener.
            if (donationView != null && donationView.getVisibility() == View.VISIBLE) {
                int cx = donationView.getWidth() / 2;
                int cy = donationView.getHeight() / 2;
                // For a 1080x600 view the centre is (540, 300) and hypot gives about 617.7, which
                // the int cast truncates to 617.
                int finalRadius = (int) Math.hypot(cx, cy);

                android.animation.Animator anim = android.view.ViewAnimationUtils.createCircularReveal(donationView, cx, cy, finalRadius, 0);

                anim.addListener(new SlideUpAnimatorListener(this, donationView, v));
                anim.start();
            } else {
                View subscriptionItemsContainer = findViewById(R.id.subscription_items_container);
                assert subscriptionItemsContainer != null;
                int cx = subscriptionItemsContainer.getWidth() / 2;
                int cy = subscriptionItemsContainer.getHeight() / 2;
                float finalRadius = (float) Math.hypot(cx, cy);

                android.animation.Animator anim = android.view.ViewAnimationUtils.createCircularReveal(subscriptionItemsContainer, cx, cy, finalRadius, 0);

                anim.addListener(new SlideDownAnimatorListener(this, subscriptionItemsContainer, v));
                anim.start();
            }
            // The adapter and click listener are set again on every toggle, whichever way it went.
            DonationAdapter donationAdapter = new DonationAdapter(this, R.layout.item_donation, getSubscriptionItems(), "Donation");
            ListView donationItems = (ListView) findViewById(R.id.list_items);
            if (donationItems != null) {
                donationItems.setAdapter(donationAdapter);
                donationItems.setOnItemClickListener(new SubscriptionItemClickListener(this));
            }
        }

    }

    /**
     * OnClick event for showing or hiding the subscription options
     * Backwards Compatible
     *
     * @param v The touched view
     */
    @android.annotation.TargetApi(android.os.Build.VERSION_CODES.KITKAT)
    public void subscribeDep(View v) {
        View donationView = findViewById(R.id.top_container);
        // When top_container is showing, it is set GONE, the items are shown and the button reads
        // select_payment. Otherwise the items become INVISIBLE, keeping their space, and the
        // button reads subscribe.
        if (donationView != null && donationView.getVisibility() == View.VISIBLE) {
            donationView.setVisibility(View.GONE);
            ((TextView) v).setText(getString(R.string.select_payment));
            View subscriptionItemsContainer = findViewById(R.id.subscription_items_container);
            assert subscriptionItemsContainer != null;
            subscriptionItemsContainer.setVisibility(View.VISIBLE);
        } else if (donationView != null) {
            View subscriptionItemsContainer = findViewById(R.id.subscription_items_container);
            assert subscriptionItemsContainer != null;
            subscriptionItemsContainer.setVisibility(View.INVISIBLE);
            ((TextView) v).setText(getString(R.string.subscribe));
            donationView.setVisibility(View.VISIBLE);
        }
        DonationAdapter donationAdapter = new DonationAdapter(this, R.layout.item_donation, getSubscriptionItems(), "Donation");
        ListView donationItems = (ListView) findViewById(R.id.list_items);
        if (donationItems != null) {
            donationItems.setAdapter(donationAdapter);
            // This path uses the compatibility listener, while subscribe uses
            // SubscriptionItemClickListener.
            donationItems.setOnItemClickListener(new CompatSubscriptionItemClickListener(this));
        }
    }

    /**
     * Opens developers website in default web browser
     *
     * @param v The touched view
     */
    public void websiteShow(View v) {
        Intent goToWebsite = new Intent(Intent.ACTION_VIEW);
        // The target URL comes from the dev_web_link string resource.
        goToWebsite.setData(Uri.parse(getString(R.string.dev_web_link)));
        startActivity(goToWebsite);
    }
}

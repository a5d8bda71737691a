/*
 * Shows one item's title, text and icon, all taken from intent extras, and greys out the icon
 * unless the item is flagged installed. openApp launches the matching package, or opens its store
 * listing when it has no launch intent. On Lollipop and later a DpiRevealListener is attached to
 * the shared-element enter transition; on older versions the options container is made visible
 * straight away.
 */
package com.solvonex.mowen.nicknackhub.ui;

import com.bumptech.glide.Glide;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.AppUtils;

public class DPIViewActivity extends android.support.v7.app.AppCompatActivity {
    @android.annotation.TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void setupTransitionListener() {
        android.transition.Transition transition = getWindow().getSharedElementEnterTransition();
        transition.addListener(new DpiRevealListener(this));
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        android.content.SharedPreferences sharedPreferences =
                android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        String themeMode = sharedPreferences.getString("theme", "Automatic Mode");
        // Must run before super.onCreate so that the night mode is already in effect when the
        // layout is inflated.
        AppUtils.applyNightMode(themeMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snackbar_view);

        android.content.Intent intent = getIntent();
        if (intent != null) {
            android.widget.TextView title = (android.widget.TextView) findViewById(R.id.titleRow);
            android.widget.TextView text = (android.widget.TextView) findViewById(R.id.textRow);
            android.widget.ImageView icon = (android.widget.ImageView) findViewById(R.id.iconRow);
            assert title != null;
            title.setText(intent.getStringExtra("viewTitle"));
            assert text != null;
            text.setText(intent.getStringExtra("viewText"));
            assert icon != null;
            Glide.with(this).load(intent.getIntExtra("viewIcon", 0)).into(icon);

            // Items that are not explicitly flagged installed get a grayscale icon, and this
            // includes intents that lack the extra.
            boolean installed = intent.getBooleanExtra("installed", false);
            if (!installed)
                AppUtils.applyGrayscale(icon);

        }

        android.widget.TextView websiteView = (android.widget.TextView) findViewById(R.id.website_view);
        if (websiteView != null)
            websiteView.setVisibility(android.view.View.GONE);

        android.view.View betaView = findViewById(R.id.beta_view);
        if (betaView != null)
            betaView.setVisibility(android.view.View.GONE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setupTransitionListener();
        } else {
            // Older versions have no enter transition to attach to, so the options appear
            // immediately.
            android.view.View optionsView = findViewById(R.id.options_container);
            optionsView.setVisibility(android.view.View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // finishAfterTransition plays the shared-element return transition back to the
                    // caller, while older versions simply finish.
                    finishAfterTransition();
                } else {
                    finish();
                }
                return true;
        }
        // Returning false leaves unhandled items to other handlers.
        return false;
    }

    public void openApp(android.view.View view) {
        android.content.pm.PackageManager manager = getPackageManager();
        // A null launch intent means the package is not installed or has no launcher activity.
        android.content.Intent intent
                = manager.getLaunchIntentForPackage("com.example.dpichecker");
        if (intent != null) {
            //Open the app
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            //Go to play store
            AppUtils.openStoreListing(this, "com.example.dpichecker");
        }
    }


}

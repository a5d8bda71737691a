/*
 * Shows the detail screen for the receipt-manager app using the same layout as the other plugin
 * screens. On creation it applies the theme preference, fills the title, text and icon from intent
 * extras, and greys the icon unless the app is marked installed. It hides the website and beta
 * rows when they exist. The options container goes through the shared-element transition listener
 * on API 21 and above, and is shown directly below that. openApp launches the app, or else opens
 * its store listing.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

/**
 * Loads the activity_snackbar_view layout and populates it with necessary info.
 */
public class ReceiptManagerViewActivity extends android.support.v7.app.AppCompatActivity {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransition() {
        getWindow().getSharedElementEnterTransition().addListener(new ReceiptManagerViewTransitionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme preference (default "Automatic Mode") is applied before super.onCreate, so it
        // runs ahead of inflating the layout.
        String currentNightMode = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "Automatic Mode");
        AppUtils.applyNightMode(currentNightMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snackbar_view);
        Intent intent = getIntent();
        if (intent != null) {
            TextView titleRow = (TextView) findViewById(R.id.titleRow);
            TextView textRow = (TextView) findViewById(R.id.textRow);
            ImageView iconRow = (ImageView) findViewById(R.id.iconRow);
            assert titleRow != null;
            titleRow.setText(intent.getStringExtra("viewTitle"));
            assert textRow != null;
            textRow.setText(intent.getStringExtra("viewText"));
            assert iconRow != null;
            Glide.with(this).load(intent.getIntExtra("viewIcon", 0)).into(iconRow);
            // If "installed" is absent it is taken as false, and the icon is greyed.
            if(!intent.getBooleanExtra("installed", false)) {
                AppUtils.applyGrayscale(iconRow);
            }
        }
        // The shared layout has website and beta rows that this screen does not use; each one is
        // hidden only if the lookup finds it.
        TextView website = (TextView) findViewById(R.id.website_view);
        if(website != null)
            website.setVisibility(View.GONE);
        View beta = findViewById(R.id.beta_view);
        if(beta != null)
            beta.setVisibility(View.GONE);
        // Below API 21 there is no shared-element transition to hook, so the options container is
        // made visible at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setupSharedElementTransition();
        else
            findViewById(R.id.options_container).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the Up item. On API 21 and above the closing runs the
        // shared-element transition in reverse.
        boolean recognizedItem = true;
        switch(item.getItemId()) {
            case android.R.id.home:
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    finishAfterTransition();
                else {
                    finish();
                }
                break;
            default:
                recognizedItem = false;
                break;
        }
        return recognizedItem;
    }

    public void openApp(View v) {
        // There is no service fallback here. When the package has no launcher activity, the store
        // listing for that same package opens.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.example.receiptmanager");
        if(i != null) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        else {
            AppUtils.openStoreListing(this, "com.example.receiptmanager");
        }

    }
}

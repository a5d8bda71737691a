/*
 * Shows the detail screen for the sound plugin on the shared detail layout. It applies the theme
 * preference, fills the title, text and icon from intent extras, greys the icon unless the app is
 * marked installed, and hides the website and beta rows. The options container is handed to a
 * shared-element transition listener from API 21, or shown directly on older versions. openApp
 * launches the app if it has a launcher activity, and otherwise opens its store listing.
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

public class SoundViewActivity extends android.support.v7.app.AppCompatActivity {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransition() {
        getWindow().getSharedElementEnterTransition().addListener(new SoundViewTransitionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applies the stored theme choice, "Automatic Mode" by default, before super.onCreate so
        // it precedes view creation.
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
            // A missing "installed" extra is read as false, which greys the icon.
            if(!intent.getBooleanExtra("installed", false)) {
                AppUtils.applyGrayscale(iconRow);
            }
        }
        // The layout's website and beta rows are hidden because this screen shows neither.
        TextView website = (TextView) findViewById(R.id.website_view);
        assert website != null;
        website.setVisibility(View.GONE);
        View beta = findViewById(R.id.beta_view);
        beta.setVisibility(View.GONE);
        // Only API 21 and above has the shared-element enter transition to listen to. Below that,
        // the options container is made visible right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setupSharedElementTransition();
        else
            findViewById(R.id.options_container).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the Up item, closing after the transition on API 21 and above and
        // closing directly on older versions.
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
        // The store listing for the same package is the only fallback when no launcher intent
        // exists.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.example.soundplugin");
        if(i != null) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        else {
            AppUtils.openStoreListing(this, "com.example.soundplugin");
        }

    }
}

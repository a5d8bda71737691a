/*
 * Shows the hub's own about screen. It applies the theme preference, fills the title, text and
 * icon from intent extras, and sets a tappable website link. Unlike the plugin screens it does no
 * installed check, no transition listener and no options container handling.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

/**
 * Loads the activity_self_view layout and populates it with necessary info.
 */
public class SelfViewActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored theme choice, "Automatic Mode" when unset, is applied before super.onCreate
        // so it comes before the layout is built.
        String currentNightMode = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "Automatic Mode");
        AppUtils.applyNightMode(currentNightMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_view);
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
            // A missing viewIcon extra loads resource id 0. The icon is never greyed on this
            // screen.
            Glide.with(this).load(intent.getIntExtra("viewIcon", 0)).into(iconRow);
        }
        // The link only becomes clickable because LinkMovementMethod is set after the HTML text.
        TextView website = (TextView) findViewById(R.id.website_view);
        assert website != null;
        website.setText(Html.fromHtml("<a href=\"http://www.pluginsite.example\">Check out my website to see user created projects and other helpful things</a>"));
        website.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only Up, returning false for anything else. On API 21 and above it finishes
        // after the transition, and below that it finishes directly.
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
}

/*
 * Shows one utility plugin's title, description and icon taken from the launching intent, greying
 * the icon when the intent marks the plugin as not installed. On Lollipop and later the options
 * container appears through a circular reveal after the shared-element enter transition, and back
 * navigation plays that transition in reverse. Earlier versions show the container at once and
 * simply finish. openApp and openBeta act only when the "IAP AUTHORIZED" flag in the "Settings"
 * preferences is set, and otherwise show a toast.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.AppUtils;

/**
 * Activity that shows the details of the utility plugin
 */
public class UtilityViewActivity extends android.support.v7.app.AppCompatActivity {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupRevealTransition() {
        // Only called on Lollipop or later, as the guard in onCreate ensures;
        // UtilityRevealListener removes itself after its first run.
        final Transition transition = getWindow().getSharedElementEnterTransition();

        transition.addListener(new UtilityRevealListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme choice defaults to "Automatic Mode" and is applied before super.onCreate and
        // setContentView run.
        String appTheme = PreferenceManager.getDefaultSharedPreferences(this).getString("theme",
                "Automatic Mode");

        AppUtils.applyNightMode(appTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snackbar_view);

        Intent i = getIntent();
        // All four extras are optional: missing strings leave the views empty, a missing icon
        // passes 0 to Glide, and a missing installed flag counts as not installed.
        if (i != null) {
            TextView titleView = (TextView) findViewById(R.id.titleRow);
            TextView descriptionView = (TextView) findViewById(R.id.textRow);
            ImageView icon = (ImageView) findViewById(R.id.iconRow);

            assert titleView != null;
            titleView.setText(i.getStringExtra("viewTitle"));

            assert descriptionView != null;
            descriptionView.setText(i.getStringExtra("viewText"));

            assert icon != null;
            Glide.with(this).load(i.getIntExtra("viewIcon", 0)).into(icon);

            //apply grayscale if this plugin is not installed
            if (!i.getBooleanExtra("installed", false)) {
                AppUtils.applyGrayscale(icon);
            }

        }


        //hide website description
        TextView website_textview = (TextView) findViewById(R.id.website_view);
        assert website_textview != null;
        website_textview.setVisibility(View.GONE);

        //show the alpha text
        TextView beta_description = (TextView) findViewById(R.id.alpha_text);
        assert beta_description != null;
        beta_description.setVisibility(View.VISIBLE);


        // Without the transition there is no reveal to show the container, so older versions make
        // it visible directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            setupRevealTransition();
        }
        else{
            findViewById(R.id.options_container).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled; every other item returns false and is not passed to
        // super.
        boolean handled = false;

        switch (item.getItemId()) {
            case android.R.id.home:{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Plays the shared-element transition backwards before closing.
                    finishAfterTransition();
                }
                else{
                    finish();
                }
                handled = true;
            }
                break;
        }

        return handled;
    }


    //launch the utility plugin if subscribed, falling back to its service or the Play Store listing
    public void openApp(View v){

        // The subscription flag lives in the private "Settings" file under "IAP AUTHORIZED" and
        // defaults to false.
        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
        boolean IAP_authorized = sp.getBoolean("IAP AUTHORIZED", false);

        if (IAP_authorized) {


            // A null launch intent means the package is not installed or has no launchable
            // activity, so the service route is tried next.
            Intent utility_plugin_intent = getPackageManager().getLaunchIntentForPackage("com.example.utilityplugin");
            if (utility_plugin_intent != null) {
                // NEW_TASK starts the plugin in its own task rather than on top of this one.
                utility_plugin_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(utility_plugin_intent);
            }


            else {
                try {
                    // attempt to launch the plugin as a service
                    Intent launchIntent = new Intent("LaunchUtility");
                    launchIntent.addCategory(Intent.CATEGORY_INFO);
                    // The component comes from AppUtils.findServiceComponent; an
                    // IllegalArgumentException from this line or from startService sends the user
                    // to the plugin's store listing instead.
                    launchIntent.setComponent(AppUtils.findServiceComponent(launchIntent, this));
                    startService(launchIntent);

                } catch (IllegalArgumentException e) {

                    AppUtils.openStoreListing(this, "com.example.utilityplugin");

                }
            }
        }
        else {
            Toast toast = Toast.makeText(this, "This plugin requires a subscription to use", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void openBeta(View view) {

        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);

        boolean IAP_authorized = sp.getBoolean("IAP AUTHORIZED", false);
        if (IAP_authorized) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent, so the dialog supplies the container.
            View dialogLayout = inflater.inflate(R.layout.dialog_beta, null, false);

            //only subscribers get the community link

            TextView community = (TextView) dialogLayout.findViewById(R.id.beta_step1);
            TextView beta = (TextView) dialogLayout.findViewById(R.id.beta_step2);

            community.setText(Html.fromHtml("Step 1: Join the <a href=\"https://community.example/utility-tasker-plugin\">Utility Tasker Plugin Google+ Community</a>"));
            // LinkMovementMethod is what makes the anchor tags in these texts respond to taps.
            community.setMovementMethod(LinkMovementMethod.getInstance());

            beta.setText(Html.fromHtml("Step 2: Once you have joined the community, go to<a href=\"https://play.google.com/apps/testing/com.example.utilityplugin\"> this link</a> to join the beta"));
            beta.setMovementMethod(LinkMovementMethod.getInstance());


            // The positive button only dismisses; the dialog offers no other action.
            new AlertDialog.Builder(this)
                    .setTitle("Steps to enter the beta")
                    .setView(dialogLayout)
                    .setPositiveButton("SWEET", new DismissDialogListener(this))
                    .show();
        }
        else {
            Toast.makeText(this, "You need to subscribe to use that", Toast.LENGTH_SHORT).show();
        }
    }
}

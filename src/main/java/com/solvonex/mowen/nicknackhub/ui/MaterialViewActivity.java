/*
 * Shows a detail screen for one plugin app. On creation it applies the stored theme choice, then
 * fills the title, text and icon from intent extras and greys the icon unless the intent marks the
 * app as installed. It also turns the website line into a tappable link. On API 21 and above the
 * options container is handed to a listener on the shared-element enter transition; on older
 * versions it is shown at once. The click handlers either launch the plugin, falling back to its
 * service and then its store listing, or show a dialog with the steps for joining a beta.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

public class MaterialViewActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Kept in its own method marked for API 21 because getSharedElementEnterTransition only exists
     * from that level, and onCreate calls it only behind a matching version check.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransition() {
        getWindow().getSharedElementEnterTransition().addListener(new MaterialViewTransitionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the "theme" preference, which defaults to "Automatic Mode" when unset. It is
        // handed to AppUtils before super.onCreate and setContentView, so that call runs ahead of
        // any view inflation.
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
            // The extra holds a drawable resource id that Glide loads into the icon row; a missing
            // viewIcon extra gives 0.
            Glide.with(this).load(intent.getIntExtra("viewIcon", 0)).into(iconRow);
            // A missing "installed" extra counts as not installed here, so the icon is greyed
            // unless the sender passes true.
            if(!intent.getBooleanExtra("installed", false)) {
                AppUtils.applyGrayscale(iconRow);
            }
        }
        TextView website = (TextView) findViewById(R.id.website_view);
        assert website != null;
        // Html.fromHtml turns the anchor into a link span; the movement method set on the next
        // line is what makes that span react to taps.
        website.setText(Html.fromHtml("<a href=\"http://www.pluginsite.example/md-plugin.html\">View more about the app on the website</a>"));
        website.setMovementMethod(LinkMovementMethod.getInstance());
        View optionsContainer = findViewById(R.id.options_container);
        // From API 21 the shared-element transition listener deals with the container; below that
        // there is no such transition, so the container is made visible directly when the layout
        // has it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setupSharedElementTransition();
        else if(optionsContainer != null)
            optionsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up (home) item is handled; every other item returns false so it is not consumed
        // here.
        boolean recognizedItem = true;
        switch(item.getItemId()) {
            case android.R.id.home:
                // On API 21 and above, finishAfterTransition lets the shared-element transition
                // play back before the activity closes; older versions simply finish.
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
        // A launch intent exists only when the package has a launcher activity.
        // FLAG_ACTIVITY_NEW_TASK starts that app in its own task.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.example.materialdesignplugin");
        if(i != null) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        else {
            // No launcher entry: try the plugin's service, else open the store listing
            try {
                // Builds an implicit intent with action "LaunchMaterial" and CATEGORY_INFO, lets
                // AppUtils resolve it to an explicit service component, and starts that service.
                // Any IllegalArgumentException in this block sends the user to the same package's
                // store listing instead.
                Intent launchIntent = new Intent("LaunchMaterial");
                launchIntent.addCategory(Intent.CATEGORY_INFO);
                launchIntent.setComponent(AppUtils.findServiceComponent(launchIntent, this));
                startService(launchIntent);
            }
            catch(IllegalArgumentException noServiceException) {
                AppUtils.openStoreListing(this, "com.example.materialdesignplugin");
            }
        }
    }

    public void openBeta(View v) {
        // The dialog layout is inflated with a null parent because the AlertDialog supplies the
        // container. Each step's HTML gets LinkMovementMethod so its link can be tapped, and the
        // positive button's listener receives this activity.
        View view = getLayoutInflater().inflate(R.layout.dialog_beta, null, false);
        TextView communitySteps = (TextView) view.findViewById(R.id.beta_step1);
        TextView betaSignupStep = (TextView) view.findViewById(R.id.beta_step2);
        communitySteps.setText(Html.fromHtml("Step 1: Join the <a href=\"https://plus.google.com/u/0/communities/000000000000000000000\">Material Design Tasker Plugin Google+ Community</a>"));
        communitySteps.setMovementMethod(LinkMovementMethod.getInstance());
        betaSignupStep.setText(Html.fromHtml("Step 2: Once you have joined the community, go to<a href=\"https://play.google.com/apps/testing/com.example.materialdesignplugin\"> this link</a> to join the beta"));
        betaSignupStep.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(this)
                .setTitle("Steps to enter the beta")
                .setView(view)
                .setPositiveButton("SWEET", new MaterialViewDialogClickListener(this)).show();
    }
}

/*
 * Shows the detail screen for the snackbar plugin. On creation it applies the theme preference,
 * fills the title, text and icon from intent extras, and greys the icon only when the intent says
 * the plugin is not installed. It then sets a tappable website link. From API 21 the options
 * container is handed to a shared-element transition listener, and below that it is shown at once.
 * The click handlers launch the plugin, falling back to its service and then its store listing, or
 * show a dialog with the beta sign-up steps.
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

/**
 * Loads the activity_snackbar_view layout and populates it with necessary info.
 */
public class SnackbarViewActivity extends android.support.v7.app.AppCompatActivity {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransition() {
        getWindow().getSharedElementEnterTransition().addListener(new SnackbarViewTransitionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme preference, defaulting to "Automatic Mode", is applied before super.onCreate
        // and the layout inflation.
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
            // The default here is true, so a missing "installed" extra counts as installed. The
            // icon is greyed only when the sender passes false.
            if(!intent.getBooleanExtra("installed", true)) {
                AppUtils.applyGrayscale(iconRow);
            }
        }
        TextView website = (TextView) findViewById(R.id.website_view);
        assert website != null;
        // The anchor from Html.fromHtml responds to taps only because of the LinkMovementMethod
        // set next.
        website.setText(Html.fromHtml("<a href=\"http://www.pluginsite.example/snackbar.html\">View more about the app on the website</a>"));
        website.setMovementMethod(LinkMovementMethod.getInstance());
        // The TargetApi method is reached only on API 21 and above; older versions have no
        // shared-element transition, so the container is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setupSharedElementTransition();
        else
            findViewById(R.id.options_container).setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up item is consumed. On API 21 and above finishAfterTransition lets the
        // transition run back before closing.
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
        // A non-null launch intent means the package has a launcher activity. It is started in a
        // new task.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.example.sceneplugin");
        if(i != null) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        else {
            // No launcher entry: try the plugin's service, else open the store listing
            try {
                // The fallback is an implicit intent with action "LaunchSnackbar" and
                // CATEGORY_INFO, which AppUtils resolves to a service component before it is
                // started. An IllegalArgumentException from any of these steps opens the package's
                // store listing instead.
                Intent launchIntent = new Intent("LaunchSnackbar");
                launchIntent.addCategory(Intent.CATEGORY_INFO);
                launchIntent.setComponent(AppUtils.findServiceComponent(launchIntent, this));
                startService(launchIntent);
            }
            catch(IllegalArgumentException noServiceException) {
                AppUtils.openStoreListing(this, "com.example.sceneplugin");
            }
        }
    }

    public void openBeta(View v) {
        // Inflates the beta steps with a null parent for use inside the AlertDialog. Both step
        // texts get LinkMovementMethod so their links work, and the positive button's listener is
        // given this activity.
        View view = getLayoutInflater().inflate(R.layout.dialog_beta, null, false);
        TextView communitySteps = (TextView) view.findViewById(R.id.beta_step1);
        TextView betaSignupStep = (TextView) view.findViewById(R.id.beta_step2);
        communitySteps.setText(Html.fromHtml("Step 1: Join the <a href=\"https://plus.google.com/u/0/communities/000000000000000000000\">Snackbar Tasker Plugin Google+ Community</a>"));
        communitySteps.setMovementMethod(LinkMovementMethod.getInstance());
        betaSignupStep.setText(Html.fromHtml("Step 2: Once you have joined the community, go to<a href=\"https://play.google.com/apps/testing/com.example.sceneplugin\"> this link</a> to join the beta"));
        betaSignupStep.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(this)
                .setTitle("Steps to enter the beta")
                .setView(view)
                .setPositiveButton("SWEET", new SnackbarViewDialogClickListener(this)).show();
    }
}

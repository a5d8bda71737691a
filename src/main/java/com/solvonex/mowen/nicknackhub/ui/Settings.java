/*
 * Hosts the settings screen. It applies the theme preference, places SettingsFragment over the
 * window's content area, and then asks for coarse location access if it has not been granted.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.fragments.SettingsFragment;

public class Settings extends android.support.v7.app.AppCompatActivity {

    /**
     * Asks only when the check fails, so a granted permission triggers no prompt. The request code
     * is 0.
     */
    private void requestCoarseLocationPermission() {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String currentNightMode = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "Automatic Mode");
        AppUtils.applyNightMode(currentNightMode);
        super.onCreate(savedInstanceState);
        // Uses replace on android.R.id.content, so no layout file is needed and there is a single
        // settings fragment.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        requestCoarseLocationPermission();
    }
}

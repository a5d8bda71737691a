/*
 * Loads the preference screen from tablet_preferences when AppUtils.isLargeScreen reports a large
 * screen, and from preferences otherwise. It uses the framework PreferenceFragment.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

public class SettingsFragment extends PreferenceFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(!AppUtils.isLargeScreen(getActivity()))
        {
            addPreferencesFromResource(R.xml.preferences);
        }
        else
        {
            addPreferencesFromResource(R.xml.tablet_preferences);
        }
    }
}

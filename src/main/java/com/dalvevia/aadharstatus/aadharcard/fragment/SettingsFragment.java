package com.dalvevia.aadharstatus.aadharcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.dalvevia.aadharstatus.aadharcard.R;
import com.dalvevia.aadharstatus.aadharcard.SplashScreen;

/**
 * The language setting, kept under "language" in the default SharedPreferences; a change starts
 * SplashScreen again so that it applies.
 */
public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // The settings resource must hold a preference keyed "language", or findPreference gives
        // null and this line throws.
        findPreference("language").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning true lets the preference store the new value, which DrawerTest reads
                // back; false would reject the change.
                startActivity(new Intent(getActivity(), SplashScreen.class));
                return true;
            }
        });
    }
}

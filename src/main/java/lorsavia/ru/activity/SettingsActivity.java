/*
 * Shows the settings screen from R.xml.settings, storing its values in the "lorsavia" preferences
 * file instead of the default one.
 */
package lorsavia.ru.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import lorsavia.ru.R;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences.getStreamUrl reads the streams from the "lorsavia" preferences
        getPreferenceManager().setSharedPreferencesName("lorsavia");
        addPreferencesFromResource(R.xml.settings);
    }
}

/*
 * Reads and writes string values in a private preferences file named "preferences". A key never
 * written returns the caller's default. register uses apply, so it returns before the disk write
 * finishes.
 */
package antara.systemhaus.com.base.component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values kept across starts in the app's shared preferences.
 */
public class PreferencesManager {

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void register(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

/*
 * Lazily created app-wide wrapper over one private SharedPreferences file, with typed get and put
 * calls for ints and strings by key. Reads return the supplied default when the key is absent.
 * Writes go through apply, so later reads see the new value at once while the disk write happens
 * in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmedex.terrariamodmaster.App;

/**
 * The app's shared preferences: coins, owned items, the consent choice and the granted game folder.
 */
public class PreferenceStore {
    public static final String PREFERENCES_NAME = "app_preferences";
    public static PreferenceStore instance;

    /**
     * Synchronized so that two threads asking for the first time still share one instance.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /** Read on every call, so the store always follows the running application. */
    public SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}

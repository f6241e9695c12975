package com.dalvevia.aadharstatus.aadharcard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores the app's settings in its default SharedPreferences, which the Settings screen shares.
 */
public class DataProccessor {
    private static DataProccessor instance;
    private final Context context;
    private final SharedPreferences preferences;

    private DataProccessor(Context context) {
        // getInstance only ever passes the application context, so keeping it in a static holds no
        // activity.
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * One instance for the application; a new application context gets a new one.
     */
    public static synchronized DataProccessor getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A new application, such as each Robolectric test has, replaces an instance bound to the
        // old one and its preferences.
        if (instance == null || instance.context != application) {
            instance = new DataProccessor(application);
        }
        return instance;
    }

    /** The stored value, or null when none is stored. */
    public String getStr(String key) {
        return preferences.getString(key, null);
    }

    public void setStr(String key, String value) {
        // apply writes to disk in the background; a read right after still sees the new value from
        // memory.
        preferences.edit().putString(key, value).apply();
    }

    public void setbool(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The stored flag, false when none is stored. */
    public boolean getAdsbool(String key) {
        return preferences.getBoolean(key, false);
    }
}

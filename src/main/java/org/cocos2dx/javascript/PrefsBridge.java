/*
 * Static helpers that read and write strings in the app's private SharedPreferences file named
 * mysettings, fetched from the given Context on each call.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsBridge {
    private static final String PREF_NAME = "mysettings";

    public static String getString(Context context, String key, String def) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory values at once, writes to disk asynchronously and reports
        // no failure.
        prefs.edit().putString(key, value).apply();
    }
}

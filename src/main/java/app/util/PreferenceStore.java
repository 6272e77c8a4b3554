/*
 * Wraps the default SharedPreferences. Getters pass a default through, and getBoolean and
 * getString without one use false and null. Puts reject a null key, and putString also rejects a
 * null value, by throwing NullPointerException before any edit starts. Each write commits with
 * apply, so readers in this process see it at once while the disk write happens later.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

public class PreferenceStore {
    private String defaultString = "";
    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void checkKey(String key) {
        // Throws NullPointerException for a null key before anything is written.
        Objects.requireNonNull(key);
    }

    private void checkValue(String value) {
        // Makes putString(key, null) throw instead of storing null.
        Objects.requireNonNull(value);
    }

    public boolean getBoolean(String key) {
        return this.preferences.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    public String getString(String key) {
        return this.preferences.getString(key, null);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        checkKey(key);
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        checkKey(key);
        this.preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        checkKey(key);
        checkValue(value);
        this.preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }
}

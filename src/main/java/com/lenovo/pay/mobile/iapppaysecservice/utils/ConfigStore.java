package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Key-value settings of the pay SDK over one SharedPreferences file ("pay_default" unless a file
 * is named). The several names for reading and writing a string are one storage.
 */
public class ConfigStore {

    public static final String DEFAULT_FILE = "pay_default";

    private final Context context;
    private final String file;
    private SharedPreferences prefs;

    public ConfigStore(Context context) {
        this(context, DEFAULT_FILE);
    }

    public ConfigStore(Context context, String file) {
        this.context = context;
        this.file = file;
        refresh();
    }

    public final void refresh() {
        prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public final String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public final String getCachedString(String key, String def) {
        return getString(key, def);
    }

    public final String getSecure(String key, String def) {
        return getString(key, def);
    }

    public final String getValue(String key, String def) {
        return getString(key, def);
    }

    public final String get(String key, String def) {
        return getString(key, def);
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public final void saveString(String key, String value) {
        putString(key, value);
    }

    public final void putSecure(String key, String value) {
        putString(key, value);
    }

    public final int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public final void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public final boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public final void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /** Stores every entry as a string. */
    public final void putAll(Map<?, ?> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<?, ?> e : values.entrySet()) {
            editor.putString(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        editor.commit();
    }

    public final Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public final void clear() {
        prefs.edit().clear().commit();
    }
}

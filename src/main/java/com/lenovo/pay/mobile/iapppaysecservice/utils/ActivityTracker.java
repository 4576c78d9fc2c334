package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pay screens that are open, and the keys of the last key exchange. The keys are saved
 * in the "pay_keyinfo" file once a context is given, and read back from it when a later process
 * gives a context again.
 */
public final class ActivityTracker {

    private static final String FILE = "pay_keyinfo";
    private static ActivityTracker instance;

    private final List<Activity> activities = new ArrayList<Activity>();
    private Context context;
    private int desIndex;
    private String keyA;
    private String keyB;
    private String encryptKey1;
    private String encryptKey2;

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** Remembers the context and saves the keys held now; with no keys held, loads the saved ones. */
    public void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        if (keyA == null && keyB == null) {
            desIndex = sp.getInt("desIndex", 0);
            keyA = sp.getString("keyA", null);
            keyB = sp.getString("keyB", null);
            encryptKey1 = sp.getString("encryptKey1", null);
            encryptKey2 = sp.getString("encryptKey2", null);
        } else {
            sp.edit().putInt("desIndex", desIndex).putString("keyA", keyA).putString("keyB", keyB)
                    .putString("encryptKey1", encryptKey1).putString("encryptKey2", encryptKey2).commit();
        }
    }

    /** Forgets the keys held in memory. */
    public void clear() {
        desIndex = 0;
        keyA = null;
        keyB = null;
        encryptKey1 = null;
        encryptKey2 = null;
    }

    /** Deletes the saved keys. */
    public void clear(Context ctx) {
        ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public int getDesIndex() {
        return desIndex;
    }

    public void setDesIndex(int index) {
        desIndex = index;
    }

    public String getKeyA() {
        return keyA;
    }

    public void setKeyA(String key) {
        keyA = key;
    }

    public String getKeyB() {
        return keyB;
    }

    public void setKeyB(String key) {
        keyB = key;
    }

    public String getEncryptKey1() {
        return encryptKey1;
    }

    public void setEncryptKey1(String key) {
        encryptKey1 = key;
    }

    public String getEncryptKey2() {
        return encryptKey2;
    }

    public void setEncryptKey2(String key) {
        encryptKey2 = key;
    }

    public synchronized void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        if (context == null) {
            setContext(activity);
        }
    }

    public synchronized void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAll() {
        for (Activity a : new ArrayList<Activity>(activities)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }
}

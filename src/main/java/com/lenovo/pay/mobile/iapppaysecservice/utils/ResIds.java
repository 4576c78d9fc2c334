package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;

/**
 * Resource lookups by name that need no context: view ids from Id_List, texts from String_List
 * (both through ResourceHelper), and the asset drawables through the ResourceHelper singleton
 * (made with the tracked context if no page has made it yet).
 */
public final class ResIds {

    private ResIds() {
    }

    /**
     * Every id alias below returns this lookup unchanged.
     */
    public static int getId(String name) {
        return ResourceHelper.getId(name);
    }

    public static int id(String name) {
        return getId(name);
    }

    public static int idOf(String name) {
        return getId(name);
    }

    /**
     * Every text alias below returns this lookup unchanged, so changing one name changes none of
     * the others.
     */
    public static String getString(String name) {
        return ResourceHelper.getString(name);
    }

    public static String getText(String name) {
        return getString(name);
    }

    public static String getLabel(String name) {
        return getString(name);
    }

    public static String getRawString(String name) {
        return getString(name);
    }

    public static String getValue(String name) {
        return getString(name);
    }

    public static String stringOf(String name) {
        return getString(name);
    }

    public static String text(String name) {
        return getString(name);
    }

    public static String title(String name) {
        return getString(name);
    }

    /** The asset drawable iapppay/name.png, or null when it cannot be loaded. */
    public static Drawable getDrawable(String name) {
        try {
            // Any RuntimeException from the helper is logged and turned into null, so callers must
            // check for null.
            return ResourceHelper.getInstance(ActivityTracker.getInstance().getContext()).getDrawable(name);
        } catch (RuntimeException e) {
            Logger.error("not found drawable " + name);
            return null;
        }
    }

    public static Drawable drawable(String name) {
        return getDrawable(name);
    }

    /** The id of the app's drawable resource of that name, 0 when there is none. */
    public static int getDrawableId(String name) {
        Context context = ActivityTracker.getInstance().getContext();
        // Without a tracked context this answers 0, the same value getIdentifier gives for an
        // unknown name.
        if (context == null) {
            return 0;
        }
        // This looks in the app's own package, not in the pay library's.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}

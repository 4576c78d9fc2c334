/*
 * Looks up strings, ids and drawables for the pages. String and id values are read by reflection
 * from public fields of String_List and Id_List. Drawables come either from PNG assets or from
 * ResourceFileLoader. One shared instance holds the Context used for asset access, and the many
 * static and instance aliases route to getInstance or to these lookups. Lookup failures are caught
 * and logged and give an empty string, null or zero.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.lenovo.mpay.ifmgr.PublishMode;
import com.lenovo.pay.mobile.iapppaysecservice.ui.ResourceFileLoader;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

public final class ResourceHelper {

    private Context context;
    private static ResourceHelper instance = null;

    private String resourceDir = "";


    private ResourceHelper(Context context) {
        this.context = context;
        resourceDir = context.getFilesDir().getAbsolutePath() + File.separator + "iapppay" + File.separator;
    }

    /**
     * The first Context passed is kept; later calls return the same instance and ignore their
     * argument. A null first Context fails in the constructor.
     */
    public static synchronized ResourceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceHelper(context);
        }
        return instance;
    }

    // The pages reach the singleton under these names too.
    public static ResourceHelper init(Context context) {
        return getInstance(context);
    }

    public static ResourceHelper with(Context context) {
        return getInstance(context);
    }

    public static ResourceHelper prepare(Context context) {
        return getInstance(context);
    }

    public static ResourceHelper setContext(Context context) {
        return getInstance(context);
    }

    public static ResourceHelper initResources(Context context) {
        return getInstance(context);
    }

    public static ResourceHelper getDrawables(Context context) {
        return getInstance(context);
    }

    public static ResourceHelper drawables(Context context) {
        return getInstance(context);
    }

    public static String getFormattedString(String name, Object... msgs) {
        return getString(name, msgs);
    }

    public final int id(String name) {
        return getId(name);
    }

    public final Drawable drawable(String name) {
        return getDrawable(name);
    }

    public final Drawable getButtonDrawable(String name) {
        return getDrawable(name);
    }

    public final Drawable getImage(String name) {
        return getDrawable(name);
    }

    public final Drawable getAssetDrawable(String name) {
        return loadPngDrawable(name);
    }

    public final Drawable getBackground(String name) {
        return getNinePatchDrawable(name);
    }

    /**
     * getField finds only public fields, and for a static field the object passed to get is
     * ignored. Placeholders are filled in numeric order. For example, "Pay %1$s for %2$s" with
     * msgs {"5", "item"} becomes "Pay 5 for %2$s" after the first pass and "Pay 5 for item" after
     * the second. The loop ends when no %n$s remains or the arguments run out.
     */
    public static String getString(String name, Object... msgs) {

        String result = "";
        try {
            Field field = Class.forName("com.lenovo.pay.mobile.iapppaysecservice.res2jar.String_List")
                    .getField(name);
            result = field.get(field.getName()).toString();

            if (msgs != null && msgs.length > 0) {
                int i = 1;
                int count = msgs.length;
                // result包含%n$s的情况
                while (result.matches("(\n|.)*%\\d\\$s(\n|.)*")
                        && i <= count) {
                    // Each argument is used as a regex replacement, so a '$' or '\' in it is read
                    // as a group reference or escape. A malformed one, or a null argument, throws,
                    // and the whole result becomes an empty string.
                    result = result.replaceFirst(
                            "%" + i
                                    + "\\$s", msgs[i - 1].toString());
                    i++;
                }
            }

        } catch (Exception e) {
            result = "";
            Logger.error("not fount string: " + name);
        }
        return result;
    }

    public static String[] getStringArray(String name) {

        try {
            Field field = Class.forName("com.lenovo.pay.mobile.iapppaysecservice.res2jar.String_List")
                    .getField(name);
            // Unlike getString, a missing or non-array field gives null rather than an empty
            // value.
            return (String[]) field.get(field.getName());
        } catch (Exception e) {
            Logger.error("not fount string: " + name);
        }
        return null;
    }

    public static int getId(String name) {

        int result = 0;
        try {
            Field field = Class.forName("com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List")
                    .getField(name);
            // The value is parsed from its string form, so the field may be of any type that
            // prints as an integer; on failure 0 is returned.
            result = Integer.parseInt(field.get(field.getName()).toString());
        } catch (Exception e) {
            Logger.error("not fount id: " + name);
            result = 0;
        }
        return result;
    }

    private Drawable loadNinePatch(String name) {
        Drawable drawable = null;
        try {
            // A missing asset, or a stream that decodes to a null bitmap so that getNinePatchChunk
            // throws, ends in the catch and returns null.
            Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets()
                    .open("iapppay" + "/" + name + ".9.png"));
            // The chunk is null if the PNG was not compiled as a nine-patch; such a plain image is
            // drawn scaled. It reports the empty padding given to a nine-patch here, so a view's
            // theme padding goes, as it did on the platforms this code was written for.
            byte[] chunk = bitmap.getNinePatchChunk();
            drawable = chunk == null ? new BitmapDrawable(context.getResources(), bitmap) {
                @Override
                public boolean getPadding(Rect padding) {
                    padding.setEmpty();
                    return true;
                }
            } : new NinePatchDrawable(bitmap, chunk, new Rect(), null);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return drawable;
    }


    /**
     * getInstance(context) is this same object, since the private constructor is reached only
     * through getInstance. When PublishMode.DEBUG_MODE is 0 the PNG comes from the app's assets;
     * otherwise ResourceFileLoader supplies it.
     */
    public final Drawable getDrawable(String name) {
        Drawable result = null;
        try {
            if (PublishMode.DEBUG_MODE == 0) {
                result = getInstance(context).loadPngDrawable(name);
            } else {
                result = ResourceFileLoader.getInstance(context).loadDrawable(name);
            }
        } catch (Exception e) {
            Logger.error("not found drawable " + name);
        }
        return result;
    }

    /**
     * Makes the same source choice as getDrawable, but the asset path loads the .9.png variant
     * through loadNinePatch.
     */
    public final Drawable getNinePatchDrawable(String name) {
        Drawable result = null;
        try {
            if (PublishMode.DEBUG_MODE == 0) {
                result = getInstance(context).loadNinePatch(name);
            } else {
                result = ResourceFileLoader.getInstance(context).loadDrawable(name);
            }
        } catch (Exception e) {
            Logger.error("not found drawable " + name);
        }
        return result;
    }

    /**
     * 加载png图片
     */
    public final Drawable loadPngDrawable(String name) {
        Drawable result = null;
        try {

            // The path is the fixed asset subfolder, then the name, then .png; open throws for a
            // missing file, so null is returned.
            InputStream is = context.getAssets().open("iapppay" + "/" + name + ".png");
            result = Drawable.createFromStream(is, name);
            is.close();

        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return result;
    }

}

/*
 * Loads text and images for the payment UI, either from bundled assets through ResourceHelper or
 * from an SDK folder under the app's private files directory. A single shared instance holds the
 * Context given on the first getInstance call. getResourceDir supplies the folder prefix that
 * readText and loadDrawable join with a file name.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import com.lenovo.mpay.ifmgr.PublishMode;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.File;

public final class ResourceFileLoader {

    private static ResourceFileLoader instance = null;
    private Context context;

    private ResourceFileLoader(Context ctx) {
        this.context = ctx;
    }

    /**
     * Later calls ignore their argument and return the instance built with the first Context.
     */
    public static synchronized ResourceFileLoader getInstance(Context ctx) {
        if (instance == null) {
            instance = new ResourceFileLoader(ctx);
        }
        return instance;
    }

    /**
     * Returns the SDK folder path with a trailing separator, or an empty string when that folder
     * does not exist, in which case callers look up the bare file name.
     */
    private String getResourceDir() {
        String path1 = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "iapppay_image" + File.separator;
        String path2 = this.context.getFilesDir().getAbsolutePath()
                + File.separator + "iapppay" + File.separator + "SDK";
        File assetFileDir = new File(path2);
        if (!assetFileDir.exists()) {
            path2 = "";
            Logger.log("!!!!图片路径不存在");
        } else {
            path2 = path2 + File.separator;
        }
        return path2;
    }

    /**
     * Returns an empty string when the file is missing, so a caller cannot tell a missing file
     * from an empty one.
     */
    public final String readText(String fileName) {
        String text = "";
        String assertDir = getResourceDir();
        StringBuilder path = new StringBuilder();
        path.append(assertDir).append(fileName);
        File f = new File(path.toString());
        if (f.exists()) {
            text = AppInstallChecker.readFile(f);
        } else {
            Log.e("@@@@@@@@@@@@", fileName + "is not found!!");
        }
        return text;
    }

    public final Drawable loadDrawable(String fileName) {
        Drawable drawable = null;
        // A DEBUG_MODE of 0 reads from assets; any other value reads a .png from the SDK folder,
        // so for example the name "close" becomes the folder prefix plus "close.png".
        if (PublishMode.DEBUG_MODE == 0) {
            drawable = ResourceHelper.getInstance(this.context).getAssetDrawable(fileName);
        } else {
            String assertDir = getResourceDir();
            StringBuilder path = new StringBuilder();
            path.append(assertDir).append(fileName).append(".png");
            Log.e("@@@@@@@@@@@@", fileName);
            File imgFile = new File(path.toString());
            if (imgFile.exists()) {
                drawable = Drawable.createFromPath(path.toString());
            } else {
                Log.e("@@@@@@@@@@@@", fileName + "is not found!!");
            }
        }
        // Stays null when the SDK-folder file is missing.
        return drawable;
    }
}

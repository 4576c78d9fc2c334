package com.lenovo.lsf.lenovoid.utility;

import android.content.Context;

/**
 * Looks resources up by type and name in the calling application's package.
 */
public final class ResourceProxy {

    private ResourceProxy() {
    }

    /** The resource id, or 0 when the package has no such resource. */
    public static int getIdentifier(Context context, String type, String name) {
        // getIdentifier takes the name first, then the type. With the two swapped the lookup
        // returns 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

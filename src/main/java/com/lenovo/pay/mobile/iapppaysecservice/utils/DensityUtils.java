package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.content.Context;

/** dp to pixels for the screen of the given context; the five names are one function. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dipToPx(float dp, Context context) {
        return dip2px(dp, context);
    }

    public static int dp(float dp, Context context) {
        return dip2px(dp, context);
    }

    public static int dpToPx(float dp, Context context) {
        return dip2px(dp, context);
    }

    public static int toPx(float dp, Context context) {
        return dip2px(dp, context);
    }
}

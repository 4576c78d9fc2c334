/*
 * Builds StateListDrawable button backgrounds, each pairing a normal look with one shown while
 * pressed or focused. The looks come from plain colours, from two gradients built here, or from
 * images fetched through ResourceHelper. Every maker adds the same ordered list of state sets. The
 * aliases at the end only forward to these makers.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;

public final class ButtonDrawables {

    /**
     * 创建动态 Drawable
     */
    public static StateListDrawable createColorStateList(
            int normal, int pressed) {

        // The arguments are packed ARGB colour ints, not resource ids.
        ColorDrawable d1 = new ColorDrawable(normal);
        ColorDrawable d2 = new ColorDrawable(pressed);

        // StateListDrawable shows the first entry whose states all hold, so order matters and the
        // empty set must come last as the catch-all. For example, an enabled, pressed, unfocused
        // button skips the first entry, matches the second and shows pressed. An enabled idle
        // button falls to the fifth entry and shows normal, and a disabled one reaches the last
        // and also shows normal.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused}, d2);
        drawable.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled}, d2);
        drawable.addState(new int[]{android.R.attr.state_focused}, d2);
        drawable.addState(new int[]{android.R.attr.state_pressed}, d2);
        drawable.addState(new int[]{android.R.attr.state_enabled}, d1);
        drawable.addState(new int[]{}, d1);
        return drawable;
    }

    /**
     * 创建动态渐变色 Drawable
     */
    public static StateListDrawable createGradientStateList(Context context) {

        // Both gradients run top to bottom through three stops and share a 1-pixel border; the
        // corner radius is whatever AppInstallChecker.dpToPx returns for 5.
        int[] startColor =
                new int[]{Color.parseColor("#fef5e5"), Color.parseColor("#fbdaa2"),
                        Color.parseColor("#f8b94f")};
        GradientDrawable drawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, startColor);
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(AppInstallChecker.dpToPx(context, 5));
        drawable1.setStroke(1, Color.parseColor("#d7b475"));

        int[] endColor =
                new int[]{Color.parseColor("#f8e4bb"), Color.parseColor("#f0cf8d"),
                        Color.parseColor("#e6bd6b")};

        GradientDrawable drawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, endColor);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(AppInstallChecker.dpToPx(context, 5));
        drawable2.setStroke(1, Color.parseColor("#d7b475"));


        // drawable1 is the normal look and drawable2 the pressed or focused one.
        return createStateList(drawable1, drawable2);
    }


    /**
     * 创建动态 Drawable
     */
    public static StateListDrawable createStateList(Drawable normal, Drawable pressed) {

        // Uses the same state order, and so the same first-match trace, as createColorStateList,
        // with drawables supplied by the caller; the gradient and nine-patch makers both end here.
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused}, pressed);
        drawable.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled}, pressed);
        drawable.addState(new int[]{android.R.attr.state_focused}, pressed);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }


    public static StateListDrawable createConfirmButton(Context context) {
        // Both looks are nine-patch images, so they come through getNinePatchDrawable and can be
        // null if loading failed.
        Drawable normal = ResourceHelper.getInstance(context).getNinePatchDrawable("bt_confirm_bg_normal");
        Drawable pressed = ResourceHelper.getInstance(context).getNinePatchDrawable("bt_confirm_bg_pressed");
        return createStateList(normal, pressed);

    }

    public static StateListDrawable createSprButton(Context context) {

        StateListDrawable drawable = new StateListDrawable();
        // Pressed and focused load the same image name through separate lookups; the state order
        // matches createStateList.
        Drawable normal = ResourceHelper.getInstance(context).getDrawable("pay_spr");
        Drawable pressed = ResourceHelper.getInstance(context).getDrawable("pay_spr_on");
        Drawable focused = ResourceHelper.getInstance(context).getDrawable("pay_spr_on");

        drawable.addState(new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused}, focused);
        drawable.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled}, pressed);
        drawable.addState(new int[]{android.R.attr.state_focused}, focused);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    // The pages call the makers above under these names too.
    // Two colours, normal and pressed:
    public static StateListDrawable createSelector(int normal, int pressed) { return createColorStateList(normal, pressed); }
    /**
     * These two-int forms all build flat ColorDrawable states through createColorStateList.
     */
    public static StateListDrawable createButtonDrawable(int normal, int pressed) { return createColorStateList(normal, pressed); }
    public static StateListDrawable createGradient(int normal, int pressed) { return createColorStateList(normal, pressed); }
    public static StateListDrawable createGradientDrawable(int normal, int pressed) { return createColorStateList(normal, pressed); }
    public static StateListDrawable gradient(int normal, int pressed) { return createColorStateList(normal, pressed); }
    public static StateListDrawable createStateBackground(int normal, int pressed) { return createColorStateList(normal, pressed); }
    /**
     * Shares its name with the int overload above; the compiler picks this one when two Drawables
     * are passed.
     */
    public static StateListDrawable createButtonDrawable(Drawable normal, Drawable pressed) { return createStateList(normal, pressed); }
    // The drop-down arrow box:
    public static StateListDrawable dropdownArrow(Context context) { return createSprButton(context); }
    public static StateListDrawable createArrowDrawable(Context context) { return createSprButton(context); }
    // The pay button with white text:
    public static StateListDrawable getButtonBackground(Context context) { return createConfirmButton(context); }
    public static StateListDrawable getPayButtonBackground(Context context) { return createConfirmButton(context); }
    public static StateListDrawable payButton(Context context) { return createConfirmButton(context); }
    // The light dialog buttons with dark text:
    public static StateListDrawable createButtonBackground(Context context) { return createGradientStateList(context); }
    public static StateListDrawable createSureButton(Context context) { return createGradientStateList(context); }
}

/*
 * Builds plain rectangular GradientDrawable backgrounds in code: filled boxes, some with a border
 * and some with rounded corners. Every call creates a fresh drawable, so a caller may change its
 * bounds, colour or alpha without affecting other views. The aliases at the end forward to these
 * makers under the names the pages use.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;

public final class DrawableFactory {


    public static Drawable createWhiteBorderBox() {
        // Border widths given to setStroke here and below are raw pixel counts, while corner radii
        // come from AppInstallChecker.dpToPx.
        GradientDrawable gradientDrawable_select = new GradientDrawable();
        gradientDrawable_select.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable_select.setColor(Color.parseColor("#ffffff"));
        gradientDrawable_select.setStroke(1, Color.parseColor("#b0b0b0"));
        return gradientDrawable_select;
    }

    public static Drawable createGradientBorder(Context context) {

        // All three stops are the same colour, so the gradient draws a uniform fill and only the
        // 2-pixel border and the rounded corners show.
        int[] colors =
                new int[]{Color.WHITE, Color.WHITE, Color.WHITE};
        GradientDrawable drawable =
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(AppInstallChecker.dpToPx(context, 5));
        drawable.setStroke(2, Color.parseColor("#c7d2d6"));

        return drawable;
    }

    public static Drawable createLightGrayBorder() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor("#ffffff"));
        drawable.setStroke(1, Color.parseColor("#cacaca"));
        return drawable;
    }


    /**
     * Same shape, radius and border width as createRoundedWhiteBox; only the fill and border
     * colours differ.
     */
    public static Drawable createOrangeButton(Context context) {
        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(AppInstallChecker.dpToPx(context, 5));
        drawable.setColor(Color.parseColor("#f29a05"));
        drawable.setStroke(1, Color.parseColor("#e7a91a"));

        return drawable;
    }


    public static Drawable createTransparentBox() {
        GradientDrawable gradientDrawable_transperent = new GradientDrawable();
        gradientDrawable_transperent.setShape(GradientDrawable.RECTANGLE);
        // Color.parseColor reads eight hex digits as #AARRGGBB, so the leading zero alpha makes
        // this box fully transparent.
        gradientDrawable_transperent.setColor(Color.parseColor("#00000000"));
        return gradientDrawable_transperent;
    }


    public static Drawable createBlueFramedBox(Context context) {
        GradientDrawable gradientDrawable_framed = new GradientDrawable();
        gradientDrawable_framed.setShape(GradientDrawable.RECTANGLE);
        // The Context only feeds a zero corner radius, and the 4-pixel border is the thickest in
        // this class.
        gradientDrawable_framed.setCornerRadius(AppInstallChecker.dpToPx(context, 0));
        gradientDrawable_framed.setColor(Color.parseColor("#f8f8f8"));
        gradientDrawable_framed.setStroke(4, Color.parseColor("#2b9ae2"));


        return gradientDrawable_framed;
    }


    public static Drawable createRoundedWhiteBox(Context context) {
        GradientDrawable gradientDrawable_select = new GradientDrawable();

        gradientDrawable_select.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable_select.setCornerRadius(AppInstallChecker.dpToPx(context, 5));
        gradientDrawable_select.setColor(Color.parseColor("#ffffff"));

        gradientDrawable_select.setStroke(1, Color.parseColor("#b0b0b0"));

        return gradientDrawable_select;
    }


    /**
     * Has the same fill and zero radius as createBlueFramedBox but no border.
     */
    public static Drawable createLightGreyBox(Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(AppInstallChecker.dpToPx(context, 0));
        gradientDrawable.setColor(Color.parseColor("#f8f8f8"));
        return gradientDrawable;
    }

    // The pages call the makers above under these names too.
    // An unselected grid cell:
    public static Drawable getNormalBackground() { return createWhiteBorderBox(); }
    public static Drawable createNormal() { return createWhiteBorderBox(); }
    public static Drawable createNormalBackground() { return createWhiteBorderBox(); }
    /**
     * This no-argument getDrawable is separate from ResourceHelper.getDrawable and returns a new
     * bordered box on every call.
     */
    public static Drawable getDrawable() { return createWhiteBorderBox(); }
    public static Drawable getUnselectedBackground() { return createWhiteBorderBox(); }
    public static Drawable getCardDenoBackground() { return createWhiteBorderBox(); }
    /**
     * Takes no Context, unlike ButtonDrawables.createButtonBackground, and gives a flat bordered
     * box rather than a state list.
     */
    public static Drawable createButtonBackground() { return createWhiteBorderBox(); }
    // A grid selector that draws nothing:
    public static Drawable getGridSelector() { return createTransparentBox(); }
    public static Drawable getSelector() { return createTransparentBox(); }
    /**
     * Sits with the selectors but returns the bordered box from createLightGrayBorder, not a
     * transparent one.
     */
    public static Drawable getInputBackground() { return createLightGrayBorder(); }
    // The orange badge behind white discount text:
    public static Drawable badgeBackground(Context context) { return createOrangeButton(context); }
    public static Drawable createBadgeBackground(Context context) { return createOrangeButton(context); }
    public static Drawable createDiscountBackground(Context context) { return createOrangeButton(context); }
    public static Drawable getDiscountBackground(Context context) { return createOrangeButton(context); }
    // A white card with a border:
    public static Drawable boxBackground(Context context) { return createRoundedWhiteBox(context); }
    public static Drawable createDialogBackground(Context context) { return createRoundedWhiteBox(context); }
    /**
     * These three give the uniform-fill box with a 2-pixel border from createGradientBorder, not
     * the one from createRoundedWhiteBox.
     */
    public static Drawable cardBackground(Context context) { return createGradientBorder(context); }
    public static Drawable getCardBackground(Context context) { return createGradientBorder(context); }
    public static Drawable getInputGroupBackground(Context context) { return createGradientBorder(context); }
    // A page background:
    public static Drawable pageBackground(Context context) { return createLightGreyBox(context); }
    public static Drawable getPageBackground(Context context) { return createLightGreyBox(context); }
    public static Drawable createBackground(Context context) { return createLightGreyBox(context); }
}

package com.lenovo.pay.mobile.iapppaysecservice.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/** Text helpers: money in cents shown as yuan, the orange highlight the pages use, ids and times. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A new random id for a request. */
    public static String newRequestId() {
        // The result is a random UUID with the dashes removed, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** "10.50" becomes "10.5" and "10.00" becomes "10"; other text is kept. */
    public static String stripTrailingZeros(String number) {
        if (number == null || number.indexOf('.') < 0) {
            return number;
        }
        // This is reached only with a dot present, so zeros of the integer part stay. "100"
        // returns unchanged, and "100.0" gives "100".
        String s = number.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    /** An amount in cents as yuan (no trailing zeros) followed by the unit: 1050 gives "10.5元". */
    public static String formatAmount(int cents, String unit) {
        // movePointLeft(2) divides exactly by 100. For example, 1050 gives 10.50 and then 10.5.
        // 1000 strips to 1E+1, which toPlainString prints as "10". Negative cents keep their sign:
        // -5 gives "-0.05".
        String yuan = BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
        return yuan + (unit == null ? "" : unit);
    }

    public static String formatPrice(int cents, String unit) {
        return formatAmount(cents, unit);
    }

    public static String formatMoney(int cents, String unit) {
        return formatAmount(cents, unit);
    }

    public static String formatFee(int cents, String unit) {
        return formatAmount(cents, unit);
    }

    /** The text in the orange the pages use for notes and chosen values, as HTML. */
    public static String highlight(String text) {
        return "<font color=\"#ff6600\">" + text + "</font>";
    }

    public static String format(String text) {
        return highlight(text);
    }

    public static String translate(String text) {
        return highlight(text);
    }

    public static String getPrefix(String text) {
        return highlight(text);
    }

    /** The time now as "yyyy-MM-dd HH:mm:ss". */
    public static String currentTime() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII. The time zone is the device default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        return currentTime();
    }
}

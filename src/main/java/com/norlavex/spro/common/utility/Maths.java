/*
 * Number helpers for amounts shown, printed and typed: rounding, fixed-decimal text and lenient
 * parsing that gives 0 for text that is not a number.
 */
package com.norlavex.spro.common.utility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class Maths {

    /** Rounds half up to the given places: round(2.345, 2) gives 2.35. */
    public static double round(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatPrice(double value) {
        return String.format(Locale.US, "%.2f", round(value, 2));
    }

    public static String format(double value) {
        return String.format(Locale.US, "%.2f", round(value, 2));
    }

    public static String formatTwoDecimal(double value) {
        return String.format(Locale.US, "%.2f", round(value, 2));
    }

    /** value / by in whole numbers (7 / 2 gives 3); 0 when by is 0. */
    public static int dividedByInt(int value, int by) {
        if (by == 0) return 0;
        return value / by;
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNumeric(String text) {
        if (text == null) return false;
        try {
            Double.parseDouble(text.trim());
            return !text.trim().isEmpty();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

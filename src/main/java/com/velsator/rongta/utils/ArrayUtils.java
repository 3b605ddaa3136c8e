/*
 * Turns the boxed bytes of a command stream into the primitive array the printer writes.
 */
package com.velsator.rongta.utils;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** A null array gives null; a null element is written as 0. */
    public static byte[] toPrimitive(Byte[] array) {
        if (array == null) return null;
        byte[] result = new byte[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i] == null ? 0 : array[i];
        }
        return result;
    }
}

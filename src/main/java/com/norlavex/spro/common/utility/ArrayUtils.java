/*
 * Turns the boxed bytes that EscCommand collects into the primitive array a printer is sent.
 */
package com.norlavex.spro.common.utility;

public class ArrayUtils {

    /** A null array gives null; a null element gives 0. */
    public static byte[] toPrimitive(Byte[] array) {
        if (array == null) return null;
        byte[] result = new byte[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i] == null ? 0 : array[i];
        }
        return result;
    }
}

/*
 * Logs labelled time stamps of the printer connection, with the time since the previous record.
 */
package com.velsator.rongta.utils;

import android.util.Log;

public final class TimeRecordUtils {

    private static long lastTime;

    private TimeRecordUtils() {
    }

    public static synchronized void record(String label, long time) {
        Log.i("TimeRecordUtils", label + time + (lastTime == 0 ? "" : " (+" + (time - lastTime) + " ms)"));
        lastTime = time;
    }
}

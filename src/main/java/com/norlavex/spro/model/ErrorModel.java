/*
 * Appends one error-log row per call, holding the error text and sr_id from the Error object, the
 * current timestamp from SSCalendar, a fixed apk_type of 2 and is_synced = 0.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.SSCalendar;

public class ErrorModel {
    ContentResolver contentResolver;

    /**
     * constructor
     * @param contentResolver ContentResolver
     */
    public ErrorModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
    //******** save  log tracker in table ************//
    public void errorLogTracker(com.norlavex.spro.businessObject.Error error) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("error", error.getError());
        contentValues.put("sr_id", error.getSrId());
        contentValues.put("timestamp", SSCalendar.getCurrentTimeStamp());
        contentValues.put("apk_type", 2);
        contentValues.put("is_synced", 0);
        contentResolver.insert(DataContract.ErrorLoggerEntry.CONTENT_URI, contentValues);
    }
}

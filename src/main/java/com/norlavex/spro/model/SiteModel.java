/*
 * The outlets' changes kept on the device through the app's content provider.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.norlavex.spro.businessObject.MapPointer;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.SSCalendar;

public class SiteModel {
    private final ContentResolver contentResolver;

    public SiteModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** Marks the outlet's location as reset by the employee: it is unverified until its place is taken again. */
    public void siteLocationReset(MapPointer mapPointer, int empId) {
        ContentValues values = new ContentValues();
        values.put("site_id", mapPointer.getSiteId());
        values.put("site_name", mapPointer.getSiteName());
        values.put("emp_id", empId);
        values.put("lat", mapPointer.getLat());
        values.put("lon", mapPointer.getLon());
        values.put("date_time", SSCalendar.getCurrentTimeStamp());
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.getURI("tblt_site_unverified"), values);
    }

    /**
     * Lets the employee visit the site on the route today; UploadDataWorker sends the unsynced row.
     */
    public void sitePermission(Site site, String empId, String routeId) {
        ContentValues values = new ContentValues();
        values.put("emp_id", empId);
        values.put("route_id", routeId);
        values.put("site_id", site.getSiteId());
        values.put("date", SSCalendar.getCurrentDate());
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.getURI("tblt_site_visit_permission"), values);
    }

    /**
     * Marks the site as to be verified again by the employee.
     */
    public void siteUnverified(Site site, String empId) {
        ContentValues values = new ContentValues();
        values.put("site_id", site.getSiteId());
        values.put("emp_id", empId);
        values.put("date_time", SSCalendar.getCurrentTimeStamp());
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.getURI("tblt_site_unverified"), values);
    }
}

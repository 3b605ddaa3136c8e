/*
 * Outlet categories and grades read from the local store, and new sites saved there until the
 * upward sync sends them.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.norlavex.spro.businessObject.OutletCategory;
import com.norlavex.spro.businessObject.OutletCategoryList;
import com.norlavex.spro.businessObject.OutletGrade;
import com.norlavex.spro.businessObject.OutletGradeList;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.SiteVisitStatus;
import com.norlavex.spro.businessObject.SiteVisitStatusList;
import com.norlavex.spro.common.db.DataContract;

/**
 * Reads the outlet category, outlet grade and visit status lookups, and inserts new sites and
 * finished visits as pending rows. The three lookup reads share one pattern: each queries its
 * whole table ordered by id, maps each row to an id and name object, closes the cursor, and
 * returns an empty list when the provider gives no cursor. The two writes each insert one row with
 * is_synced 0 and return nothing, so callers get no id back. The resolver is the only state, and
 * no order of calls is required.
 */
public class OutletDataModel {
    /**
     * Every method reaches the app's content provider through this resolver; it is set once in the
     * constructor.
     */
    ContentResolver contentResolver;

    /**
     * constructor
     * @param contentResolver ContentResolver
     */
    public OutletDataModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public OutletCategoryList outletCategory() {
        OutletCategoryList outletCategoryList = new OutletCategoryList();
        // The projection order fixes the getter indices below: 0 is the id and 1 is the name.
        String[] projection = {"category_id", "category_name"};
        Cursor cursor = contentResolver.query(DataContract.getURI("tbld_outlet_category"), projection,
                null, null, "category_id ASC");
        // With a null cursor the loop is skipped and an empty list is returned, which callers
        // cannot tell apart from an empty table.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                OutletCategory outletCategory = new OutletCategory();
                outletCategory.setId(cursor.getInt(0));
                outletCategory.setCategoryName(cursor.getString(1));
                outletCategoryList.add(outletCategory);
            }
            cursor.close();
        }
        return outletCategoryList;
    }

    /**
     * This is the same read as outletCategory, run on the grade table, and it returns grades in
     * grade_id order.
     */
    public OutletGradeList outletGrade() {
        OutletGradeList outletGradeList = new OutletGradeList();
        String[] projection = {"grade_id", "grade_name"};
        Cursor cursor = contentResolver.query(DataContract.getURI("tbld_outlet_grade"), projection,
                null, null, "grade_id ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                OutletGrade outletGrade = new OutletGrade();
                outletGrade.setId(cursor.getInt(0));
                outletGrade.setGradeName(cursor.getString(1));
                outletGradeList.add(outletGrade);
            }
            cursor.close();
        }
        return outletGradeList;
    }

    /**
     * Stores a new site in tbld_new_site with is_synced 0, for the upward sync to send.
     */
    public void saveSite(Site site) {
        ContentValues values = new ContentValues();
        // Text values are put as the Site returns them, so a null getter result is stored as NULL
        // in that column.
        values.put("site_name", site.getSiteName());
        values.put("site_ln_name", site.getSiteLnName());
        values.put("address", site.getAddress());
        values.put("ln_address", site.getLnAddress());
        values.put("map_address", site.getMapAddress());
        values.put("owner_name", site.getOwnerName());
        values.put("owner_ln_name", site.getOwnerLnName());
        values.put("owner_mobile", site.getOwnerMobile());
        values.put("mobile2", site.getMobile2());
        values.put("email", site.getEmail());
        values.put("reg_no", site.getRegNo());
        values.put("house_no", site.getHouseNo());
        values.put("vat_trn", site.getVatTrnNumber());
        values.put("site_image", site.getSiteImage());
        values.put("market_id", site.getMarketId());
        // Location, route, category and grade are optional objects; when one is null its columns
        // are left out of the row instead of being dereferenced.
        if (site.getLocation() != null) {
            values.put("lat", site.getLocation().getLatitude());
            values.put("lon", site.getLocation().getLongitude());
        }
        if (site.getSiteRoute() != null) {
            values.put("route_id", site.getSiteRoute().getRouteId());
        }
        if (site.getOutletCategory() != null) {
            values.put("category_id", site.getOutletCategory().getId());
        }
        if (site.getOutletGrade() != null) {
            values.put("grade_id", site.getOutletGrade().getId());
        }
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.getURI("tbld_new_site"), values);
    }

    /**
     * The statuses a visit may end with, as the upward sync keeps them in site_visit_status.
     */
    public SiteVisitStatusList siteVisitStatusList() {
        // This is the same read pattern as the other lookups, run on tbld_site_visit_status and
        // ordered by status_id.
        SiteVisitStatusList list = new SiteVisitStatusList();
        Cursor cursor = contentResolver.query(DataContract.getURI("tbld_site_visit_status"), new String[]{"status_id", "status_name"},
                null, null, "status_id ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SiteVisitStatus status = new SiteVisitStatus();
                status.setStatusId(cursor.getInt(0));
                status.setStatusName(cursor.getString(1));
                list.add(status);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Stores the finished visit of the employee at the site, with is_synced 0 for the upward sync.
     */
    public void saveSiteVisited(Site site, Employee employee, SiteVisitStatus status) {
        // Only the site id, employee id, chosen status id and the site's end time make up the row,
        // so the Site's end time must be set before this call.
        ContentValues values = new ContentValues();
        values.put("site_id", site.getSiteId());
        values.put("emp_id", employee.getEmpId());
        values.put("status_id", status.getStatusId());
        values.put("end_time", site.getEndTime());
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.getURI("tblt_site_visit_history"), values);
    }
}

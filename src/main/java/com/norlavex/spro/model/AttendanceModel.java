/*
 * Writes attendance, leave, leave-image, IOM and FL rows into local tables through a
 * ContentResolver, and reads back today's attendance for one employee. Each save method fills a
 * ContentValues, sets is_synced to 0 and calls insert on the matching DataContract URI, without
 * returning or checking the result. saveLeave calls saveLeaveImage before inserting its own row,
 * so the image rows for a leave_id are written first. The two read methods lock on this model
 * instance while they query, so two reads through one AttendanceModel never run at the same time.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.norlavex.spro.businessObject.Attendance;
import com.norlavex.spro.businessObject.AttendanceList;
import com.norlavex.spro.businessObject.AttendanceType;
import com.norlavex.spro.businessObject.IOMData;
import com.norlavex.spro.businessObject.LeaveData;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.SSCalendar;
import com.velsator.core.utils.Image;

import java.util.Arrays;

public class AttendanceModel {
    private static final String TAG = "AttendanceModel";
    /**
     * Resolver supplied by the caller and used for every insert and query; only
     * isAttendanceGivenToday checks it for null.
     */
    ContentResolver contentResolver;

    /**
     * constructor
     * @param contentResolver ContentResolver
     */
    public AttendanceModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * save attendance
     * @param attendance attendance
     */
    public void saveAttendance(Attendance attendance) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("emp_id",attendance.getEmployee().getEmpId());
        // site_id and distance are always written as 0 here, whatever the Attendance object holds.
        contentValues.put("site_id",0);
        contentValues.put("attendance_type",attendance.getAttendanceType().getTypeId());
        contentValues.put("date_time",attendance.getDateTime());
        // getEmployee(), getAttendanceType() and getSsLocation() are dereferenced directly, so
        // each must be non-null or the method throws before anything is inserted.
        contentValues.put("lat",attendance.getSsLocation().getLatitude());
        contentValues.put("lon",attendance.getSsLocation().getLongitude());
        contentValues.put("distance",0);
        contentValues.put("image",attendance.getAttendanceImage());
        // Every row starts with is_synced = 0, and each write in these models sets the same flag.
        contentValues.put("is_synced",0);
        contentResolver.insert(DataContract.AttendanceEntry.CONTENT_URI,contentValues);
    }

    /**
     * save leave
     * @param leave leave
     */
    public void saveLeave(LeaveData leave){

        ContentValues contentValues = new ContentValues();
        contentValues.put("leave_id",leave.getLeaveId());
        contentValues.put("emp_id",leave.getEmpId());
        contentValues.put("from_date",leave.getFromDate());
        contentValues.put("to_date",leave.getToDate());
        contentValues.put("day_count",leave.getDayCount());
        // getLeaveType() must be non-null; only its code is stored, not the type object.
        contentValues.put("leave_type",leave.getLeaveType().getCode());
        // The half-day flag goes through ContentValues' Boolean overload rather than being turned
        // into 0 or 1 here.
        contentValues.put("is_half_day",leave.isHalfDay());
        contentValues.put("start_time",leave.getStartTime());
        contentValues.put("end_time",leave.getEndTime());
        contentValues.put("reason",leave.getReason());
        contentValues.put("address",leave.getAddress());
        contentValues.put("is_synced",0);
        // Image rows are inserted first, one per note image, and are not removed if the leave
        // insert that follows does not add a row.
        saveLeaveImage(leave);
        contentResolver.insert(DataContract.LeaveEntry.CONTENT_URI,contentValues);
    }
    /**
     * Inserts one IOM row with period, day count, times and reason; unlike saveLeave it stores no
     * leave type, half-day flag, address or images.
     */
    public void saveIOMData(IOMData iom){

        ContentValues contentValues = new ContentValues();
        contentValues.put("iom_id",iom.getIomId());
        contentValues.put("emp_id",iom.getEmpId());
        contentValues.put("from_date",iom.getFromDate());
        contentValues.put("to_date",iom.getToDate());
        contentValues.put("day_count",iom.getDayCount());
        contentValues.put("start_time",iom.getStartTime());
        contentValues.put("end_time",iom.getEndTime());
        contentValues.put("reason",iom.getReason());
        contentValues.put("is_synced",0);
        contentResolver.insert(DataContract.IOMEntry.CONTENT_URI,contentValues);
    }

    /**
     * Uses the same columns as saveIOMData but writes to the FL table, and takes an IOMData, so
     * both tables share one value type and field layout.
     */
    public void saveFLData(IOMData flData) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("iom_id",flData.getIomId());
        contentValues.put("emp_id",flData.getEmpId());
        contentValues.put("from_date",flData.getFromDate());
        contentValues.put("to_date",flData.getToDate());
        contentValues.put("day_count",flData.getDayCount());
        contentValues.put("start_time",flData.getStartTime());
        contentValues.put("end_time",flData.getEndTime());
        contentValues.put("reason",flData.getReason());
        contentValues.put("is_synced",0);
        contentResolver.insert(DataContract.FLEntry.CONTENT_URI,contentValues);
    }
    /**
     * save leave image
     * @param leave leave
     */
    public void saveLeaveImage(LeaveData leave){
        // One row per note image, keyed only by leave_id and image name; an empty list inserts
        // nothing, and a null list throws when the loop starts.
        for(Image image:leave.getNoteImages()){
            ContentValues contentValues = new ContentValues();
            contentValues.put("leave_id",leave.getLeaveId());
            contentValues.put("image_name",image.getName());
            contentResolver.insert(DataContract.LeaveImageEntry.CONTENT_URI,contentValues);
        }
    }

    /**
     * get today attendance status
     * @return AttendanceList todays attendance status
     */
    public AttendanceList getAttendanceList(int empId){
        AttendanceList attendanceList = new AttendanceList();
        String[] projection = {
                "emp_id",
                "date_time",
                "attendance_type"
        };
        synchronized (this){
            // Today's rows are matched by comparing the text of date(date_time) with
            // SSCalendar.getCurrentDate(), so a row matches only when both give the same date
            // format.
            Cursor cursor = contentResolver.query(DataContract.AttendanceEntry.CONTENT_URI,projection, "date(date_time)='"+ SSCalendar.getCurrentDate()+"'" +
                            " and " +
                            "emp_id="+empId   ,
                    null, "emp_id ASC"
            );
            if(cursor!=null && cursor.moveToFirst()){
                do{
                    // Only attendance_type (column 2) is read; emp_id and date_time are projected
                    // but not copied, so each Attendance holds just its type.
                    Attendance attendance = new Attendance();
                    AttendanceType attendanceType = new AttendanceType();
                    attendanceType.setTypeId(cursor.getInt(2));
                    attendance.setAttendanceType(attendanceType);
                    attendanceList.add(attendance);
                }while(cursor.moveToNext());
            }
            if(cursor!=null){
                cursor.close();
            }
        }
        // Returns an empty list when no rows match or the query returns null.
        return attendanceList;
    }

    /**
     * check whether attendance was given today
     * @return true if at least one attendance record exists for today
     */
    public boolean isAttendanceGivenToday(int empId){
        Log.d(TAG, "isAttendanceGivenToday: Checking attendance for empId=" + empId);
        
        // A null resolver or a non-positive empId returns false without running a query.
        if (contentResolver == null || empId <= 0) {
            Log.e(TAG, "isAttendanceGivenToday: Invalid state - contentResolver=" + 
                  (contentResolver == null ? "null" : "valid") + ", empId=" + empId);
            return false;
        }
        
        // COUNT(*) makes the query return a single row holding the number of matches; for example,
        // two check-ins today give 2, and so true.
        String[] projection = {
                "COUNT(*)"  // Using COUNT to check if record exists
        };
        
        // Use date() function to get only the date part from datetime
        // SQLite date('now', 'localtime') gives today's local date
        String selection = "date(date_time) = date('now', 'localtime') AND " +
                "emp_id = ?";
        // empId is bound as an argument, and today is taken from SQLite's local date('now',
        // 'localtime') rather than from SSCalendar as getAttendanceList does.
        String[] selectionArgs = {String.valueOf(empId)};
        
        Log.d(TAG, "isAttendanceGivenToday: Query params - selection=" + selection + 
              ", selectionArgs=" + Arrays.toString(selectionArgs));
        
        synchronized (this){
            // try-with-resources closes the cursor on every return path inside the block.
            try (Cursor cursor = contentResolver.query(
                    DataContract.AttendanceEntry.CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
            )){
                if(cursor != null){
                    Log.d(TAG, "isAttendanceGivenToday: Cursor obtained, count=" + cursor.getCount());
                    if(cursor.moveToFirst()){
                        int count = cursor.getInt(0);
                        Log.i(TAG, "isAttendanceGivenToday: Found " + count + " attendance records for today");
                        return count > 0;
                    } else {
                        Log.w(TAG, "isAttendanceGivenToday: Cursor is empty");
                        return false;
                    }
                } else {
                    Log.e(TAG, "isAttendanceGivenToday: Cursor is null");
                    return false;
                }
            } catch(Exception e){
                // An exception is logged here and then falls through to the final return false.
                Log.e(TAG, "isAttendanceGivenToday: Error querying attendance", e);
                e.printStackTrace();
            }
        }
        // Reached only after an exception, because every path inside the try returns.
        Log.w(TAG, "isAttendanceGivenToday: No attendance found for today");
        return false;
    }
}

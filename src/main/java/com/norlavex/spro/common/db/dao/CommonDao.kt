/*
 * Reads and writes the app's local SQLite tables for attendance, leave, notes, check-ins,
 * locations, notifications, tokens, step counts, images and lookup lists, and reports which tables
 * still hold rows waiting to be uploaded. Save methods turn a model object into ContentValues and
 * insert it. getUnSync methods select rows whose is_synced is '0' and pass each cursor row to a
 * private parse method. After a caller has uploaded a row, a sync method sets is_synced by row id,
 * to 1 or to a given value. Every method shares one DBHandler and one User, and getUnSyncsSuspend
 * also counts pending records in the Room database.
 */
package com.norlavex.spro.common.db.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.location.Location
import android.util.Log

import com.norlavex.spro.attendance.AttendanceM
import com.norlavex.spro.attendance.IOM
import com.norlavex.spro.attendance.Leave
import com.norlavex.spro.businessObject.Bank
import com.norlavex.spro.businessObject.LocationCompanyM
import com.norlavex.spro.businessObject.LocationDetailsM
import com.norlavex.spro.businessObject.LocationDptM
import com.norlavex.spro.businessObject.LocationM
import com.norlavex.spro.businessObject.LocationSectionM
import com.norlavex.spro.businessObject.LocationTypeM
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.businessObject.NoteImage
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.common.api.ApiHistory
import com.norlavex.spro.common.api.ApiLog
import com.norlavex.spro.common.api.DailyStepCount
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.FBToken
import com.norlavex.spro.dataStore.Image
import com.norlavex.spro.dataStore.LocationHistory
import com.norlavex.spro.dataStore.Sync
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.noticeBoard.model.NoticeItem
import com.norlavex.spro.routePermission.model.RouteSitePermission
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.shared.db.LocationRepository
import com.velsator.core.shared.model.NoteSubmitData
import com.velsator.core.utils.loge
import com.velsator.core.utils.recording.RecordingFile

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides its SQLite work, this class implements LocationRepository through the saveLocation
 * override at the end, which stores a location fix and then starts the upload worker.
 */
class CommonDao @Inject constructor(context: Context) : LocationRepository {

    /**
     * This is the single SQLite handle used by every method here; reads go through readable or
     * readableDatabase, and writes go through writeable or writableDatabase.
     */
    private val db = DBHandler.open(context)
    /**
     * User supplies empId for tokens and locations, countryId for locations, and maxHitQty, which
     * caps the batches returned by getUnSyncNotes and getUnSyncLocations.
     */
    private val user = User(context)
    /**
     * The application context, not the injected one, is what getUnSyncsSuspend hands to
     * AppDatabase.getDatabase.
     */
    private val appContext = context.applicationContext

    /**
     * The table is trimmed before the insert, so right after this call it can hold one row more
     * than the limit. With the default 20000, a table at 20000 rows is left alone and grows to
     * 20001, and the next call trims it back. Returns whatever the insert returns for the new row.
     */
    fun saveApiLog(apiLog: ApiLog): Long {
        // 1) Enforce limit before inserting
        enforceApiLogSizeLimit()
        // 2) Insert
        val values = ContentValues().apply {
            put("api", apiLog.api)
            put("parameters", apiLog.parameters)
            put("response", apiLog.response)
            put("created_at", apiLog.createdAt)
        }
        return db.writeable.insert("api_log", null, values)
    }

    /**
     * Keeps only the newest [limit] rows in api_log.
     * Deletes oldest rows beyond the limit.
     */
    private fun enforceApiLogSizeLimit(limit: Int = 20000) {
        // Only ids are fetched, ordered newest created_at first, so cursor position N is the
        // (N+1)th newest row.
        val cursor = db.writeable.query(
            "api_log",
            arrayOf("id"),
            null,
            null,
            null,
            null,
            "created_at DESC"
        )

        val rowCount = cursor.count
        Log.e("enforceApiLogSizeLimit","rowCount: $rowCount")
        Log.e("enforceApiLogSizeLimit","limit: $limit")
        // For example, with 20005 rows and a limit of 20000, the cursor moves to position 20000,
        // which is the 20001st newest row. Every row whose id is at or below that row's id is then
        // deleted. This keeps exactly the 20000 newest rows only while ids rise in the same order
        // as created_at.
        if (rowCount > limit) {
            cursor.moveToPosition(limit)
            val idToDelete = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
            Log.e("enforceApiLogSizeLimit","idToDelete: $idToDelete")
            db.writeable.delete("api_log", "id <= ?", arrayOf(idToDelete.toString()))
        }
        // The cursor is closed on both paths, after the delete has used the id read from it.
        cursor.close()
    }

    /**
     * Each call inserts a new unsynced row for the current employee and leaves older tokens in the
     * table; getFbToken returns only the first unsynced row.
     */
    fun addToken(token: String) {
        val values = ContentValues()
        values.put("aemp_id", user.empId)
        values.put("eftm_tokn", token)
        values.put("is_synced", 0)
        db.writeable.insert("fb_token", null, values)
    }

    /**
     * Returns the first unsynced token together with its row id, so that after upload the caller
     * can pass that id to updateTokenSync. Returns null when there is no unsynced row or when the
     * query throws. The finally block closes the cursor on every path, including the early
     * returns.
     */
    fun getFbToken(): FBToken? {
        var cursor: Cursor? = null
        val fbToken = FBToken()
        try {
            cursor = db.readableDatabase.rawQuery(
                "SELECT id, eftm_tokn FROM fb_token WHERE is_synced = '0'",
                null
            )

            // moveToFirst is false on an empty result, which leads to the null return.
            if (cursor != null && cursor.moveToFirst()) {
                fbToken.id = cursor.getInt(0)
                fbToken.token = cursor.getString(1)
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
        }
        return fbToken
    }

    /**
     * Keeps one row per employee and date. If a row exists, its step_count is replaced rather than
     * added to, and is_synced is forced to 0 whatever data.isSync says, so an updated count is
     * uploaded again. Otherwise a new row is inserted with data.isSync. For example, saving 4000
     * and then 5200 for the same employee and date leaves one row holding 5200 with is_synced 0.
     * The update branch returns the number of rows changed, and the insert branch returns the
     * insert's result.
     */
    fun saveDailyStepCount(data: DailyStepCount): Long {
        val selectQuery = """
        SELECT step_count 
        FROM daily_steps 
        WHERE employee_id = ? 
        AND date = ?
    """

        // The lookup also uses the writable handle, and empId is bound as text alongside the date
        // string.
        val cursor = db.writeable.rawQuery(selectQuery, arrayOf(data.empId.toString(), data.date))

        return if (cursor.moveToFirst()) {
            val existingStepCount = cursor.getInt(cursor.getColumnIndexOrThrow("step_count"))
            // No finally block is shared, so each branch closes the cursor itself before writing.
            cursor.close()
            val values = ContentValues().apply {
                put("step_count", data.stepCount)
                put("is_synced", 0)
            }
            db.writeable.update(
                "daily_steps",
                values,
                "employee_id = ? AND date = ?",
                arrayOf(data.empId.toString(), data.date)
            ).toLong()
        }  else {
            cursor.close()
            val values = ContentValues().apply {
                put("employee_id", data.empId)
                put("date", data.date)
                put("step_count", data.stepCount)
                put("is_synced", data.isSync)
            }
            db.writeable.insert("daily_steps", null, values)
        }

    }

    /**
     * Sets is_synced on one fb_token row, using the id that getFbToken returned.
     */
    fun updateTokenSync(id: Int, sync: Int) {
        val values = ContentValues()
        values.put("is_synced", sync)
        db.writeable.update("fb_token", values,"id=?", arrayOf(id.toString()))
    }

    /**
     * Targets daily_steps by row id, using the id that getUnSyncStepCounts places in each
     * DailyStepCount.
     */
    fun updateStepCountSync(id: Int, sync: Int) {
        val values = ContentValues()
        values.put("is_synced", sync)
        db.writeable.update("daily_steps", values,"id=?", arrayOf(id.toString()))
    }

    //notification
    fun addNotification(notification: NoticeItem) {
        val values = ContentValues()
        values.put("title", notification.noticeTitle)
        values.put("msg", notification.noticeBody)
        values.put("image", notification.image)
        values.put("created_at", notification.createdAt)
        values.put("status", notification.status)
        db.writeable.insert("notiification", null, values)
    }

    /**
     * Stores an error text against an sr id in crash_info; no method in this class reads it back.
     */
    fun addCrashInfo(srId : Int, err : String) {
        val values = ContentValues()
        values.put("sr_id", srId)
        values.put("error", err)
        db.writeable.insert("crash_info", null, values)
    }

    /**
     * Rewrites every column of the row whose id equals item.id, writing the id back with the same
     * value. Changing status away from 0 removes the notice from getNotReadableNotifications.
     */
    fun updateNotification(item: NoticeItem) {
        val values = ContentValues()
        values.put("id", item.id)
        values.put("title", item.noticeTitle)
        values.put("msg", item.noticeBody)
        values.put("image", item.image)
        values.put("created_at", item.createdAt)
        values.put("status", item.status)
        db.writeable.update("notiification", values, "id =?", arrayOf(item.id.toString()))
    }


    /**
     * A new cursor sits before the first row, so moveToNext alone visits every unsynced row. The
     * ids carried in each DailyStepCount are what updateStepCountSync expects.
     */
    fun getUnSyncStepCounts(): List<DailyStepCount> {
        val list = ArrayList<DailyStepCount>()
        val cursor = db.readable.rawQuery("select * from daily_steps where is_synced='0'", null)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                list.add(parseDailyStepCount(cursor))
            }
        }
        cursor.close()
        return list
    }

    /**
     * Returns every notification whatever its status. No ORDER BY is given, so rows come back in
     * whatever order SQLite returns them.
     */
    fun getNotifications(): List<NoticeItem> {
        val notifications = ArrayList<NoticeItem>()
        val cursor = db.readable.rawQuery("select * from notiification", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    notifications.add(parseNotification(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return notifications
    }

    fun getNotReadableNotifications(): List<NoticeItem> {
        val notifications = ArrayList<NoticeItem>()
        // status == 0 selects unread notices, since SQLite accepts == as equality.
        val cursor = db.readable.rawQuery("select * from notiification where status == 0 ", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    notifications.add(parseNotification(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return notifications
    }

    /**
     * Inserts a SimpleUser into the user table. Any exception is caught and logged, and 0 is
     * returned in its place.
     */
    fun addUser(user: SimpleUser): Long {
        val values = ContentValues()
        values.put("empId", user.empId)
        values.put("staffId", user.staffId)
        values.put("name", user.name)
        values.put("designation",user.designation)
        values.put("image", user.image)
        values.put("status", user.status)
        values.put("created_at", user.createdAt)

        return try {
            db.writeable.insert("user", null, values)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }


    /**
     * Returns every row of user mapped through parseUser; an empty table gives an empty list.
     */
    fun getUsers(): List<SimpleUser> {
        val users = ArrayList<SimpleUser>()
        val cursor = db.readable.rawQuery("select * from user", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    users.add(parseUser(cursor))
                } while (cursor.moveToNext())
            }
        }
        return users
    }

    /**
     * status and created_at are written by addUser but not read back here, so those fields keep
     * SimpleUser's own defaults.
     */
    private fun parseUser(cursor: Cursor): SimpleUser {
        val user = SimpleUser()
        user.empId = Utils.getIntData(cursor, "empId")
        user.staffId = Utils.getStringData(cursor, "staffId")
        user.name = Utils.getStringData(cursor, "name")
        user.designation = Utils.getStringData(cursor, "designation")
        user.image = Utils.getStringData(cursor, "image")
        return user
    }

    /**
     * Maps notiification columns back onto NoticeItem: msg becomes the body, and created_at stays
     * a string.
     */
    private fun parseNotification(cursor: Cursor): NoticeItem {
        val notification = NoticeItem()
        notification.id = Utils.getIntData(cursor, "id")
        notification.status =Utils.getIntData(cursor, "status")
        notification.noticeTitle = Utils.getStringData(cursor, "title")
        notification.noticeBody = Utils.getStringData(cursor, "msg")
        notification.image = Utils.getStringData(cursor, "image")
        notification.createdAt = Utils.getStringData(cursor, "created_at")
        return notification
    }

    /**
     * Column names mirror saveAttendance: emp_id becomes employId, attendance_type becomes type,
     * and date_time becomes time. The row id is kept for syncAttendance.
     */
    private fun parseAttendance(cursor: Cursor): AttendanceM {
        val attendance = AttendanceM()
        attendance.id = Utils.getIntData(cursor, "id")
        attendance.employId = Utils.getIntData(cursor, "emp_id")
        attendance.type = Utils.getIntData(cursor, "attendance_type")
        attendance.lat = Utils.getDoubleData(cursor, "lat")
        attendance.lon = Utils.getDoubleData(cursor, "lon")
        attendance.time = Utils.getStringData(cursor, "date_time")
        attendance.image = Utils.getStringData(cursor, "image")
        attendance.location = Utils.getStringData(cursor, "location")
        attendance.sync = Utils.getIntData(cursor, "is_synced")
        return attendance
    }

    /**
     * Mirrors the columns saveIOM writes, plus the row id that syncIOM needs after upload.
     */
    private fun parseIOM(cursor: Cursor): IOM {
        val iom = IOM()
        iom.id = Utils.getIntData(cursor, "id")
        iom.dayCount = Utils.getDoubleData(cursor, "day_count")
        iom.sync = Utils.getIntData(cursor, "is_synced")
        iom.startTime = Utils.getStringData(cursor, "start_time")
        iom.endTime = Utils.getStringData(cursor, "end_time")
        iom.fromDate = Utils.getStringData(cursor, "from_date")
        iom.toDate = Utils.getStringData(cursor, "to_date")
        iom.reason = Utils.getStringData(cursor, "reason")
        iom.iomId = Utils.getStringData(cursor, "iom_id")
        return iom
    }

    /**
     * Maps a location_details row back onto its model, turning geo_lat, geo_lon and geo_adrs into
     * lat, lon and address. The row id is kept for syncLocationDetails.
     */
    private fun parseLocationDetails(cursor: Cursor): LocationDetailsM {
        val details = LocationDetailsM()
        details.id = Utils.getIntData(cursor, "id")
        details.locationId = Utils.getIntData(cursor, "location_id")
        details.companyId = Utils.getIntData(cursor, "company_id")
        details.dptId = Utils.getIntData(cursor, "department_id")
        details.sectionId = Utils.getIntData(cursor, "section_id")
        details.typeId = Utils.getIntData(cursor, "type_id")
        details.name = Utils.getStringData(cursor, "location_name")
        details.address = Utils.getStringData(cursor, "geo_adrs")
        details.time = Utils.getStringData(cursor, "location_time")
        details.code = Utils.getStringData(cursor, "location_code")
        details.lat = Utils.getDoubleData(cursor, "geo_lat")
        details.lon = Utils.getDoubleData(cursor, "geo_lon")
        details.sync = Utils.getIntData(cursor, "is_synced")
        return details
    }

    /**
     * is_half_day and address are read here even though saveLeave does not write those two
     * columns.
     */
    private fun parseLeave(cursor: Cursor): Leave {
        val leave = Leave()
        leave.id = Utils.getIntData(cursor, "id")
        leave.dayCount = Utils.getDoubleData(cursor, "day_count")
        leave.sync = Utils.getIntData(cursor, "is_synced")
        leave.halfDay = Utils.getIntData(cursor, "is_half_day")
        leave.startTime = Utils.getStringData(cursor, "start_time")
        leave.endTime = Utils.getStringData(cursor, "end_time")
        leave.fromDate = Utils.getStringData(cursor, "from_date")
        leave.toDate = Utils.getStringData(cursor, "to_date")
        leave.reason = Utils.getStringData(cursor, "reason")
        leave.leaveId = Utils.getStringData(cursor, "leave_id")
        leave.address = Utils.getStringData(cursor, "address")
        return leave
    }

    /**
     * Reads rows from the fl table written by saveFL. The iom_id column is loaded into leaveId,
     * matching saveFL, which stores leaveId under iom_id.
     */
    private fun parseFL(cursor: Cursor): Leave {
        val leave = Leave()
        leave.id = Utils.getIntData(cursor, "id")
        leave.empId = Utils.getIntData(cursor, "emp_id")
        leave.createdBy = Utils.getIntData(cursor, "created_by")
        leave.leaveId = Utils.getStringData(cursor, "iom_id")
        leave.dayCount = Utils.getDoubleData(cursor, "day_count")
        leave.sync = Utils.getIntData(cursor, "is_synced")
        leave.startTime = Utils.getStringData(cursor, "start_time")
        leave.endTime = Utils.getStringData(cursor, "end_time")
        leave.fromDate = Utils.getStringData(cursor, "from_date")
        leave.toDate = Utils.getStringData(cursor, "to_date")
        leave.reason = Utils.getStringData(cursor, "reason")
        return leave
    }

    /**
     * Maps a note row: site_id goes to siteCode, sntp_id to noteSubTypeId, share_employee to
     * assigneeTo, and geo_addr to geoAdrs.
     */
    private fun parseNote(cursor: Cursor): Note {
        val note = Note()
        note.id = Utils.getIntData(cursor, "id")
        note.noteId = Utils.getStringData(cursor, "note_id")
        note.date = Utils.getStringData(cursor, "date_time")
        note.empId = Utils.getIntData(cursor, "emp_id")
        note.siteCode = Utils.getStringData(cursor, "site_id")
        note.typeId = Utils.getIntData(cursor, "note_type_id")
        note.noteSubTypeId = Utils.getIntData(cursor, "sntp_id")
        note.text = Utils.getStringData(cursor, "note")
        note.lat = Utils.getDoubleData(cursor, "lat")
        note.lon = Utils.getDoubleData(cursor, "lon")
        note.type = Utils.getStringData(cursor, "note_type")
        note.sync = Utils.getIntData(cursor, "is_synced")
        note.geoAdrs = Utils.getStringData(cursor, "geo_addr")
        note.assigneeTo = Utils.getStringData(cursor, "share_employee")
        note.tagId = Utils.getStringData(cursor, "tag_id")
        return note
    }

    /**
     * Reads each column first and then builds the DailyStepCount in one constructor call,
     * including the row id that updateStepCountSync later needs.
     */
    private fun parseDailyStepCount(cursor: Cursor): DailyStepCount {
        val id = Utils.getIntData(cursor, "id")
        val date = Utils.getStringData(cursor, "date")
        val empId = Utils.getIntData(cursor, "employee_id")
        val stepCount = Utils.getIntData(cursor, "step_count")
        val isSynced = Utils.getIntData(cursor, "is_synced")

        return DailyStepCount(
            id = id,
            date = date,
            empId = empId,
            stepCount = stepCount,
            isSync = isSynced
        )
    }

    /**
     * Maps a standard_note row onto NoteSubmitData. Several columns are renamed on the way: id
     * becomes sid, assigned_employees becomes sharedEmployees, distribution_code becomes
     * distributionNumber, image_list_str becomes imagePathStr, and is_temp becomes tempId.
     */
    private fun parseStandardNote(cursor: Cursor): NoteSubmitData {
        val id = Utils.getIntData(cursor, "id")
        val noteId = Utils.getStringData(cursor, "note_id")
        val note = Utils.getStringData(cursor, "common_note")
        val noteTypeId = Utils.getIntData(cursor, "note_type_id")
        val noteType = Utils.getStringData(cursor, "note_type")
        val lineData = Utils.getStringData(cursor, "line_data")
        val assignedEmployees = Utils.getStringData(cursor, "assigned_employees")
        val siteCode = Utils.getStringData(cursor, "site_code")
        val siteName = Utils.getStringData(cursor, "site_name")
        val distributionCode = Utils.getStringData(cursor, "distribution_code")
        val distCheckIn = Utils.getStringData(cursor, "dist_check_in")
        val lat = Utils.getDoubleData(cursor, "lat")
        val lon = Utils.getDoubleData(cursor, "lon")
        val imageListStr = Utils.getStringData(cursor, "image_list_str")
        val dateTime = Utils.getStringData(cursor, "date_time")
        val folderName = Utils.getStringData(cursor, "folder_name")
        val isSynced = Utils.getIntData(cursor, "is_synced")
        val isTemp = Utils.getIntData(cursor, "is_temp")
        val qrCodeData = Utils.getStringData(cursor, "qr_code_data")
        val machineId = Utils.getIntData(cursor, "machine_id")

        return NoteSubmitData(
            id = id,
            noteId = noteId,
            commonNote = note,
            noteTypeId = noteTypeId,
            noteTypeName = noteType,
            lineData = lineData,
            assignedEmployees = assignedEmployees,
            siteCode = siteCode,
            siteName = siteName,
            distributionCode = distributionCode,
            distributionCheckInDateTime = distCheckIn,
            latitude = lat,
            longitude = lon,
            imageListStr = imageListStr,
            folderName = folderName,
            dateTime = dateTime,
            isSync = isSynced,
            isTemp = isTemp,
            qrCode = qrCodeData,
            machineId = machineId
        )
    }



    /**
     * Writes the given value rather than a fixed 1, so a caller can also set a note back to
     * unsynced.
     */
    fun syncNote(id: Int, sync: Int) {
        val values = ContentValues()
        values.put("is_synced", sync)
        db.writeable.update("note", values,"id=?", arrayOf(id.toString()))
    }

    /**
     * Works like syncNote but for standard_note, keyed by the sid that parseStandardNote read from
     * the id column.
     */
    fun syncStandardNote(id: Int, sync: Int) {
        val values = ContentValues()
        values.put("is_synced", sync)
        db.writeable.update("standard_note", values,"id=?", arrayOf(id.toString()))
    }


    /**
     * Unlike syncNote, the image, recording, IOM, check-in, location-details, leave and fl markers
     * below always write 1 and take no value.
     */
    fun syncImage(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("image", values,"id=?", arrayOf(id.toString()))
    }
    /**
     * The id is the recording_files row id that parseRecordingFiles places in RecordingFile.id.
     */
    fun syncRecordingFile(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("recording_files", values,"id=?", arrayOf(id.toString()))
    }

    fun syncIOM(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("iom", values,"id=?", arrayOf(id.toString()))
    }

    /**
     * Once this has run, getUnSyncCheckInOutDetails no longer returns the row.
     */
    fun syncCheckInOutDetails(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("checkInOut", values,"id=?", arrayOf(id.toString()))
    }

    fun syncLocationDetails(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("location_details", values,"id=?", arrayOf(id.toString()))
    }

    fun syncLeave(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("leave", values,"id=?", arrayOf(id.toString()))
    }

    /**
     * Marks an fl row, the table read by getUnSyncFL, not the leave table.
     */
    fun syncFL(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("fl", values,"id=?", arrayOf(id.toString()))
    }

    /**
     * Caps the batch with a SQL LIMIT when user.maxHitQty is positive; zero or a negative value
     * means no limit. For example, with maxHitQty 50 and 120 unsynced notes, the call returns 50,
     * and the rest come back on later calls once these are marked synced. There is no ORDER BY, so
     * which rows come first is up to SQLite.
     */
    fun getUnSyncNotes(): List<Note> {
        val notes = ArrayList<Note>()
        val query = "select * from note where is_synced='0'" + (if (user.maxHitQty > 0) " LIMIT " + user.maxHitQty else "")
        val cursor = db.readable.rawQuery(query, null)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                notes.add(parseNote(cursor))
            }
        }
        cursor.close()
        Log.e("MAX_HIT_QTY","getUnSyncNotes: user.maxHitQty: ${user.maxHitQty}")
        Log.e("MAX_HIT_QTY","getUnSyncNotes: size: ${notes.size}")
        return notes
    }

    /**
     * Unlike getUnSyncNotes, this returns every unsynced standard note with no maxHitQty cap.
     */
    fun getUnSyncStandardNotes(): List<NoteSubmitData> {
        val notes = ArrayList<NoteSubmitData>()
        val cursor = db.readable.rawQuery("select * from standard_note where is_synced='0'", null)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                notes.add(parseStandardNote(cursor))
            }
        }
        cursor.close()
        return notes
    }

    /**
     * noteId is bound as a parameter and compared with note_id, the same text that parseNote puts
     * in Note.noteId.
     */
    fun getNoteImages(noteId: String): List<NoteImage> {
        val images = ArrayList<NoteImage>()
        val query = "select * from note_image where note_id=?"
        val cursor = db.readable.rawQuery(query, arrayOf(noteId))
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    images.add(parseNoteImage(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()

        return images
    }

    /**
     * The image_name column is loaded into path, so NoteImage.path holds the stored name.
     */
    private fun parseNoteImage(cursor: Cursor): NoteImage {
        val image = NoteImage()
        image.id = Utils.getIntData(cursor, "id")
        image.noteId = Utils.getStringData(cursor, "note_id")
        image.path = Utils.getStringData(cursor, "image_name")
        return image
    }


    /**
     * Reads both image_path and image_name, which saveImage writes as the full path and the part
     * after its last slash.
     */
    private fun parseImage(cursor: Cursor): Image {
        val image = Image()
        image.id = Utils.getIntData(cursor, "id")
        image.folderName = Utils.getStringData(cursor, "folder_name")
        image.path = Utils.getStringData(cursor, "image_path")
        image.imageName = Utils.getStringData(cursor, "image_name")
        return image
    }

    /**
     * check_in_out_id links a recording to the checkInOut row whose id saveCheckInOut returned.
     */
    private fun parseRecordingFiles(cursor: Cursor): RecordingFile {
        val recordingFile = RecordingFile()
        recordingFile.id = Utils.getIntData(cursor, "id")
        recordingFile.recordingFileName = Utils.getStringData(cursor, "recording_file_name")
        recordingFile.recordingFilePath = Utils.getStringData(cursor, "recording_file_path")
        recordingFile.checkInOutId = Utils.getIntData(cursor, "check_in_out_id")
        recordingFile.isSynced = Utils.getIntData(cursor, "is_synced")
        return recordingFile
    }

    /**
     * Writes the given value into is_synced for one attendance row, so either 0 or 1 can be set.
     */
    fun syncAttendance(id: Int, sync: Int) {
        val values = ContentValues()
        values.put("is_synced", sync)
        db.writeable.update("attendance", values,"id=?", arrayOf(id.toString()))
    }

    /**
     * Returns every unsynced IOM row; an empty table, or one with nothing pending, gives an empty
     * list.
     */
    fun getUnSyncIOM(): List<IOM> {
        val ioms = ArrayList<IOM>()
        val cursor = db.readable.rawQuery("select * from iom where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ioms.add(parseIOM(cursor))
                } while (cursor.moveToNext())
            }
        }
        return ioms
    }

    /**
     * Each returned item carries its row id for syncLocationDetails.
     */
    fun getUnSyncLocationDetails(): List<LocationDetailsM> {
        val locationDetails = ArrayList<LocationDetailsM>()
        val cursor = db.readable.rawQuery("select * from location_details where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locationDetails.add(parseLocationDetails(cursor))
                } while (cursor.moveToNext())
            }
        }
        return locationDetails
    }

    /**
     * In this table the employee column is aemp_id, and recording_path is read into
     * recordingFileName; the coordinates stay strings.
     */
    private fun parseCheckInOutDetails(cursor: Cursor): CheckInOut {
        val obj = CheckInOut()
        obj.id = Utils.getIntData(cursor, "id")
        obj.empId = Utils.getIntData(cursor, "aemp_id")
        obj.sync = Utils.getIntData(cursor, "is_synced")
        obj.site_Id = Utils.getStringData(cursor, "site_id")
        obj.slgp_Id = Utils.getStringData(cursor, "slgp_id")
        obj.geo_lat = Utils.getStringData(cursor, "geo_lat")
        obj.geo_lon = Utils.getStringData(cursor, "geo_lon")
        obj.startTime = Utils.getStringData(cursor, "in_time")
        obj.endTime = Utils.getStringData(cursor, "out_time")
        obj.date = Utils.getStringData(cursor, "date")
        obj.note = Utils.getStringData(cursor, "note")
        obj.recordingFileName = Utils.getStringData(cursor, "recording_path")
        obj.type = Utils.getIntData(cursor, "type")

        return obj
    }
    /**
     * Returns only finished visits. A row with an empty out_time is still open and is left out.
     * Because a comparison with NULL is never true in SQL, a NULL out_time is left out as well.
     * For example, a check-in saved with endTime "" is skipped until updateCheckInOut stores an
     * out time.
     */
    fun getUnSyncCheckInOutDetails(): List<CheckInOut> {
        val locationDetails = ArrayList<CheckInOut>()
        val cursor = db.readable.rawQuery(
            """
            SELECT * FROM checkInOut
            WHERE is_synced = '0'
            AND out_time != ''
        """.trimIndent(),
            null
        )

        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locationDetails.add(parseCheckInOutDetails(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return locationDetails
    }

    /**
     * Rows go through parseLeave, so the half-day flag and address come along with the dates.
     */
    fun getUnSyncLeave(): List<Leave> {
        val leave = ArrayList<Leave>()
        val cursor = db.readable.rawQuery("select * from leave where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    leave.add(parseLeave(cursor))
                } while (cursor.moveToNext())
            }
        }
        return leave
    }

    /**
     * Reads the fl table through parseFL and returns Leave objects whose leaveId came from the
     * iom_id column.
     */
    fun getUnSyncFL(): List<Leave> {
        val leave = ArrayList<Leave>()
        val cursor = db.readable.rawQuery("select * from fl where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    leave.add(parseFL(cursor))
                } while (cursor.moveToNext())
            }
        }
        return leave
    }

    /**
     * Returns every unsynced attendance row; syncAttendance marks each one after upload.
     */
    fun getUnSyncAttendance(): List<AttendanceM> {
        val attendances = ArrayList<AttendanceM>()
        val cursor = db.readable.rawQuery("select * from attendance where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    attendances.add(parseAttendance(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return attendances
    }

    /**
     * No id is written, so the table assigns one. is_synced comes from iom.sync, which lets a
     * caller store a record that was already uploaded.
     */
    fun saveIOM(iom: IOM) {
        val values = ContentValues()
        values.put("iom_id", iom.iomId)
        values.put("reason", iom.reason)
        values.put("from_date", iom.fromDate)
        values.put("to_date", iom.toDate)
        values.put("start_time", iom.startTime)
        values.put("end_time", iom.endTime)
        values.put("day_count", iom.dayCount)
        values.put("is_synced", iom.sync)
        db.writeable.insert("iom", null, values)
    }

    /**
     * Writes the same fields as saveIOM, using leave_id in place of iom_id. is_half_day and
     * address are not written here.
     */
    fun saveLeave(leave: Leave) {
        val values = ContentValues()
        values.put("leave_id", leave.leaveId)
        values.put("reason", leave.reason)
        values.put("from_date", leave.fromDate)
        values.put("to_date", leave.toDate)
        values.put("start_time", leave.startTime)
        values.put("end_time", leave.endTime)
        values.put("day_count", leave.dayCount)
        values.put("is_synced", leave.sync)
        db.writeable.insert("leave", null, values)
    }

    /**
     * Besides the leave fields, stores the employee and creator ids, and writes leaveId into the
     * iom_id column that parseFL reads back.
     */
    fun saveFL(leave: Leave) {
        val values = ContentValues()
        values.put("emp_id", leave.empId)
        values.put("created_by", leave.createdBy)
        values.put("iom_id", leave.leaveId)
        values.put("reason", leave.reason)
        values.put("from_date", leave.fromDate)
        values.put("to_date", leave.toDate)
        values.put("start_time", leave.startTime)
        values.put("end_time", leave.endTime)
        values.put("day_count", leave.dayCount)
        values.put("is_synced", leave.sync)
        db.writeable.insert("fl", null, values)
    }

    /**
     * Returns what the insert returns. Callers can keep that value as RecordingFile.checkInOutId,
     * or as CheckInOut.id for updateCheckInOut. A row saved with an empty endTime stays out of
     * getUnSyncCheckInOutDetails.
     */
    fun saveCheckInOut(checkInout: CheckInOut): Long {
        val values = ContentValues()
        values.put("aemp_id", checkInout.empId)
        values.put("site_id", checkInout.site_Id)
        values.put("slgp_id", checkInout.slgp_Id)
        values.put("note", checkInout.note)
        values.put("date", checkInout.date)
        values.put("geo_lat", checkInout.geo_lat)
        values.put("geo_lon", checkInout.geo_lon)
        values.put("in_time", checkInout.startTime)
        values.put("out_time", checkInout.endTime)
        values.put("recording_path", checkInout.recordingFileName)
        values.put("type", checkInout.type)
        values.put("is_synced", checkInout.sync)
        return db.writeable.insert("checkInOut", null, values)
    }
    /**
     * Ties the recording to a visit through checkInOutId; is_synced is taken from the object.
     */
    fun saveRecordingFile(recordingFile: RecordingFile): Long {
        val values = ContentValues()
        values.put("check_in_out_id", recordingFile.checkInOutId)
        values.put("recording_file_name", recordingFile.recordingFileName)
        values.put("recording_file_path", recordingFile.recordingFilePath)
        values.put("is_synced", recordingFile.isSynced)
        return db.writeable.insert("recording_files", null, values)
    }

    /**
     * Finds a visit by exact site, note text and type, with type defaulting to 0. There is no
     * ORDER BY, so when several rows match, the first one SQLite returns is used. Any column
     * missing from the result falls back to 0 or an empty string through getColumnIndexSafe.
     * Returns null when nothing matches.
     */
    fun getCheckInOutBySiteAndNote(siteId: String, noteStr: String, type: Int = 0): CheckInOut? {
        val cursor = db.writableDatabase.query(
            "checkInOut",
            null,
            "site_id = ? AND note = ? AND type = ?",
            arrayOf(siteId, noteStr, type.toString()),
            null,
            null,
            null
        )
        var checkInOut: CheckInOut? = null
        if (cursor.moveToFirst()) {
            checkInOut = CheckInOut().apply {
                id = cursor.getColumnIndexSafe("id")?.let { cursor.getInt(it) } ?: 0
                empId = cursor.getColumnIndexSafe("aemp_id")?.let { cursor.getInt(it) } ?: 0
                site_Id = cursor.getColumnIndexSafe("site_id")?.let { cursor.getString(it) } ?: ""
                slgp_Id = cursor.getColumnIndexSafe("slgp_id")?.let { cursor.getString(it) } ?: ""
                date = cursor.getColumnIndexSafe("date")?.let { cursor.getString(it) } ?: ""
                geo_lat = cursor.getColumnIndexSafe("geo_lat")?.let { cursor.getString(it) } ?: ""
                geo_lon = cursor.getColumnIndexSafe("geo_lon")?.let { cursor.getString(it) } ?: ""
                startTime = cursor.getColumnIndexSafe("in_time")?.let { cursor.getString(it) } ?: ""
                endTime = cursor.getColumnIndexSafe("out_time")?.let { cursor.getString(it) } ?: ""
                note = cursor.getColumnIndexSafe("note")?.let { cursor.getString(it) } ?: ""
            }
        }
        cursor.close()
        return checkInOut
    }

    /**
     * Uses the same match as getCheckInOutBySiteAndNote, but orders by id descending with a limit
     * of one, so when several visits match it returns the most recently inserted.
     */
    fun getCheckInOutBySiteAndNoteDec(siteId: String, noteStr: String, type: Int = 0): CheckInOut? {
        val cursor = db.writableDatabase.query(
            "checkInOut",
            null,
            "site_id = ? AND note = ? AND type = ?",
            arrayOf(siteId, noteStr, type.toString()),
            null,
            null,
            "id DESC", // 🔥 Order by latest insertion
            "1"        // 🔥 Limit to 1 record
        )
        var checkInOut: CheckInOut? = null
        if (cursor.moveToFirst()) {
            checkInOut = CheckInOut().apply {
                id = cursor.getColumnIndexSafe("id")?.let { cursor.getInt(it) } ?: 0
                empId = cursor.getColumnIndexSafe("aemp_id")?.let { cursor.getInt(it) } ?: 0
                site_Id = cursor.getColumnIndexSafe("site_id")?.let { cursor.getString(it) } ?: ""
                slgp_Id = cursor.getColumnIndexSafe("slgp_id")?.let { cursor.getString(it) } ?: ""
                date = cursor.getColumnIndexSafe("date")?.let { cursor.getString(it) } ?: ""
                geo_lat = cursor.getColumnIndexSafe("geo_lat")?.let { cursor.getString(it) } ?: ""
                geo_lon = cursor.getColumnIndexSafe("geo_lon")?.let { cursor.getString(it) } ?: ""
                startTime = cursor.getColumnIndexSafe("in_time")?.let { cursor.getString(it) } ?: ""
                endTime = cursor.getColumnIndexSafe("out_time")?.let { cursor.getString(it) } ?: ""
                note = cursor.getColumnIndexSafe("note")?.let { cursor.getString(it) } ?: ""
            }
        }
        cursor.close()
        return checkInOut
    }

    // Extension to safely get column index
    private fun Cursor.getColumnIndexSafe(columnName: String): Int? {
        val index = getColumnIndex(columnName)
        return if (index != -1) index else null
    }

    /**
     * Changes only the in time, out time and note of the row whose id is checkInOut.id, leaving
     * is_synced untouched. Filling in out_time makes an unsynced row eligible for
     * getUnSyncCheckInOutDetails.
     */
    fun updateCheckInOut(checkInOut: CheckInOut) {
        val values = ContentValues().apply {
            put("in_time", checkInOut.startTime)
            put("out_time", checkInOut.endTime)
            put("note", checkInOut.note)
        }

        db.writeable.update(
            "checkInOut",
            values,
            "id = ?",
            arrayOf(checkInOut.id.toString())
        )
    }

    /**
     * is_synced comes from the object, so a row saved with 0 shows up in getUnSyncAttendance.
     */
    fun saveAttendance(attendance: AttendanceM) {
        val values = ContentValues()
        values.put("emp_id", attendance.employId)
        values.put("attendance_type", attendance.type)
        values.put("lat", attendance.lat)
        values.put("lon", attendance.lon)
        values.put("date_time", attendance.time)
        values.put("image", attendance.image)
        values.put("location", attendance.location)
        values.put("is_synced", attendance.sync)
        db.writeable.insert("attendance", null, values)
    }

    // ---------------- Suspend API ----------------
    suspend fun getUnSyncsSuspend(): List<Sync> = withContext(Dispatchers.IO) {
        val syncs = ArrayList<Sync>()
        // The names are placed directly into the SQL text, so each one must be a table with an
        // is_synced column; a missing table throws and ends the scan.
        val legacySyncTables = listOf(
            "fb_token",
            "attendance",
            "order_master",
            "note",
            "standard_note",
            "damage_order",
            "iom",
            "leave",
            "fl",
            "image",
            "location_details"
        )

        // One try covers both parts, so an exception ends the scan early, skips every count after
        // it, and returns the entries gathered so far.
        try {
            // ---- Legacy tables ----
            for (table in legacySyncTables) {
                // use closes each count cursor even if reading it throws.
                db.readable.rawQuery(
                    "SELECT COUNT(*) AS c FROM $table WHERE is_synced = '0'",
                    null
                ).use { cursor ->
                    if (cursor.count > 0 && cursor.moveToFirst()) {
                        // COUNT(*) always yields exactly one row, so c is read from that row, and
                        // a zero count adds nothing.
                        val count = Utils.getIntData(cursor, "c")
                        if (count > 0) syncs.add(Sync(table, count))
                    }
                }
            }

            // ---- Work Notes, Merchandise, Stock Taking, Marki Images, Asset Tracking ----
            val db = AppDatabase.getDatabase(appContext)
            // From here on, db is the Room database declared just above rather than the class's
            // SQLite handle. Each Room list is loaded in full, but only its size is used.
            val dbWorkNote = db.workNoteDao().getWorkNotesBySyncStatus(0)
            if (dbWorkNote.isNotEmpty()) syncs.add(Sync("*Work Notes*", dbWorkNote.size))
            val dbMerchandise = db.merchandiseDao().getMerchandiseBySyncStatus(0)
            if (dbMerchandise.isNotEmpty()) syncs.add(Sync("*Merchandise*", dbMerchandise.size))
            val dbStockTaking = db.stockTakingDao().getStockTakingBySyncStatus(0)
            if (dbStockTaking.isNotEmpty()) syncs.add(Sync("*Stock Taking*", dbStockTaking.size))
            val dbMarkiImage = db.markiImageDao().getBySyncStatus(0)
            if (dbMarkiImage.isNotEmpty()) syncs.add(Sync("*Marki Images*", dbMarkiImage.size))
            val dbAssetTracking = db.assetTrackingDao().getAllAssetTrackingListBySyncStatus(0)
            if (dbAssetTracking.isNotEmpty()) syncs.add(Sync("*Asset Tracking*", dbAssetTracking.size))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        syncs
    }

    // ---------------- Callback API ----------------
    fun getUnSyncs(onEnd: (List<Sync>) -> Unit) {
        // Starts on the main dispatcher; the suspend call moves the queries onto IO, and onEnd is
        // then invoked back on the main thread with the result.
        MainScope().launch {
            onEnd(getUnSyncsSuspend())
        }
    }





    // ---------------- Backward Compatible ----------------
    fun getUnSyncs(): List<Sync> {
        // A blocking variant that runs on the caller's thread and counts only the SQLite tables.
        // Pending Room records are not included, so its result can be shorter than that of
        // getUnSyncsSuspend.
        val syncs = ArrayList<Sync>()
        val tables = listOf(
            "fb_token",
            "attendance",
            "order_master",
            "note",
            "standard_note",
            "damage_order",
            "iom",
            "leave",
            "fl",
            "image",
            "location_details"
        )

        try {
            for (table in tables) {
                val cursor = db.readable.rawQuery(
                    "select count(*) as c from $table where is_synced='0'",
                    null
                )
                // Uses the same count logic as the suspend version: one row per table, and only
                // positive counts are added.
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    val count = Utils.getIntData(cursor, "c")
                    if (count > 0) syncs.add(Sync(table, count))
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return syncs
    }




    /**
     * Returns every unsynced image along with the id that syncImage expects.
     */
    fun getUnSyncImages(): List<Image> {
        val images = ArrayList<Image>()
        val cursor = db.readable.rawQuery("select * from image where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    images.add(parseImage(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return images
    }

    /**
     * Unsynced recordings are returned whether or not their checkInOut row has been synced.
     */
    fun getUnSyncRecordingFiles(): List<RecordingFile> {
        val recordingFiles = ArrayList<RecordingFile>()
        val cursor = db.readable.rawQuery("select * from recording_files where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    recordingFiles.add(parseRecordingFiles(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return recordingFiles
    }

    /**
     * Applies the same maxHitQty cap as getUnSyncNotes, read once into a local. With maxHitQty 100
     * and 250 pending fixes, one call returns 100.
     */
    fun getUnSyncLocations(): List<LocationHistory> {
        val maxHitQty = user.maxHitQty
        val locations = ArrayList<LocationHistory>()
        val query = "select * from location_history where is_synced='0'" + (if (maxHitQty > 0) " LIMIT $maxHitQty" else "")
        val cursor = db.readable.rawQuery(query, null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations.add(parseLocation(cursor))
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return locations
    }

    /**
     * user_id maps to empId, and times_stamp, spelled as the column is, maps to time.
     */
    private fun parseLocation(cursor: Cursor): LocationHistory {
        val location = LocationHistory()
        location.id = Utils.getIntData(cursor, "id")
        location.empId = Utils.getIntData(cursor, "user_id")
        location.countryId = Utils.getIntData(cursor, "country_id")
        location.lat = Utils.getDoubleData(cursor, "lat")
        location.lon = Utils.getDoubleData(cursor, "lon")
        location.address = Utils.getStringData(cursor, "address")
        location.time = Utils.getStringData(cursor, "times_stamp")
        location.sync = Utils.getIntData(cursor, "is_synced")
        return location
    }


    /**
     * Builds the reason from reason_id and reason_name, the columns saveOrderCancelReason writes.
     */
    private fun parseOrderCancelReason(cursor: Cursor): OrderCancelReason {
        val id = Utils.getIntData(cursor, "reason_id")
        val name = Utils.getStringData(cursor, "reason_name")
        return OrderCancelReason(id, name)
    }


    /**
     * Stores one location fix as given, including its is_synced flag. The LocationRepository
     * override below fills in the user ids and time before calling this.
     */
    public fun saveLocation(locationHistory: LocationHistory) {
        val values = ContentValues()
        values.put("user_id", locationHistory.empId)
        values.put("country_id", locationHistory.countryId)
        values.put("lat", locationHistory.lat)
        values.put("lon", locationHistory.lon)
        values.put("address", locationHistory.address)
        values.put("times_stamp", locationHistory.time)
        values.put("is_synced", locationHistory.sync)
        db.writeable.insert("location_history", null, values)
    }

    /**
     * Inserts without checking for an existing reason_id, so whether a repeat adds a second row
     * depends on the table's own constraints.
     */
    public fun saveOrderCancelReason(reason: OrderCancelReason) {
        val values = ContentValues()
        values.put("reason_id", reason.id)
        values.put("reason_name", reason.name)
        db.writeable.insert("order_cancel_reason", null, values)
    }

    /**
     * The parameter named reason is a Bank; its id and name go into bank_id and bank_name.
     */
    fun saveBankList(reason: Bank) {
        val values = ContentValues()
        values.put("bank_id", reason.id)
        values.put("bank_name", reason.name)
        db.writeable.insert("tbld_bank", null, values)
    }

    /**
     * Returns every stored reason; an empty table gives an empty list.
     */
    public fun getOrderCancelReasons(): List<OrderCancelReason> {
        val reasons = ArrayList<OrderCancelReason>()
        val cursor = db.readable.rawQuery("select * from order_cancel_reason", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    reasons.add(parseOrderCancelReason(cursor))
                } while (cursor.moveToNext())
            }
        }
        return reasons
    }

    /**
     * Reads tbld_bank back through parseBank, returning the id and name pairs written by
     * saveBankList.
     */
    public fun getBankList(): List<Bank> {
        val reasons = ArrayList<Bank>()
        val cursor = db.readable.rawQuery("select * from tbld_bank", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    reasons.add(parseBank(cursor))
                } while (cursor.moveToNext())
            }
        }
        return reasons
    }

    private fun parseBank(cursor: Cursor): Bank {
        val id = Utils.getIntData(cursor, "bank_id")
        val name = Utils.getStringData(cursor, "bank_name")
        return Bank(id, name)
    }

    /**
     * Appends one api_history row; unlike api_log, this table is not trimmed here.
     */
    fun saveApiHistory(apiHistory: ApiHistory) {
        val values = ContentValues()
        values.put("type", apiHistory.type)
        values.put("emp_id", apiHistory.empId)
        values.put("api", apiHistory.api)
        values.put("msg", apiHistory.msg)
        values.put("created_at", apiHistory.createdAt)
        db.writeable.insert("api_history", null, values)
    }

    /**
     * The location, company, department, type and section lookups keep the ids the caller gives
     * them, so inserting an id that already exists depends on the table's key rules.
     */
    fun saveLocation(location: LocationM) {
        val values = ContentValues()
        values.put("id", location.id)
        values.put("name", location.name)
        db.writeable.insert("location", null, values)
    }

    /**
     * location_id ties a company to a LocationM, and getLocationCompanies filters on it.
     */
    fun saveLocationCompany(location: LocationCompanyM) {
        val values = ContentValues()
        values.put("id", location.id)
        values.put("location_id", location.locationId)
        values.put("name", location.name)
        db.writeable.insert("location_company", null, values)
    }

    /**
     * company_id ties a department to a company and is what getLocationDpts filters on.
     */
    fun saveLocationDpt(location: LocationDptM) {
        val values = ContentValues()
        values.put("id", location.id)
        values.put("company_id", location.companyId)
        values.put("name", location.name)
        db.writeable.insert("location_dpt", null, values)
    }


    fun saveLocationType(location: LocationTypeM) {
        val values = ContentValues()
        values.put("id", location.id)
        values.put("name", location.name)
        db.writeable.insert("location_type", null, values)
    }

    /**
     * dpt_id ties a section to a department and is what getLocationSections filters on.
     */
    fun saveLocationSection(location: LocationSectionM) {
        val values = ContentValues()
        values.put("id", location.id)
        values.put("dpt_id", location.dptId)
        values.put("name", location.name)
        db.writeable.insert("location_section", null, values)
    }

    /**
     * Location types form a flat list with no parent id, so every stored type is returned.
     */
    fun getLocationTypes(): List<LocationTypeM> {
        val types = ArrayList<LocationTypeM>()
        val cursor = db.readable.rawQuery("select * from location_type", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    val type = LocationTypeM()
                    type.id = Utils.getIntData(cursor, "id")
                    type.name = Utils.getStringData(cursor, "name")
                    types.add(type)
                } while (cursor.moveToNext())
            }
        }
        return types
    }

    /**
     * This is the top of the hierarchy: location, then company, department and section, each
     * looked up by its parent's id.
     */
    fun getLocations(): List<LocationM> {
        val locations = ArrayList<LocationM>()
        val cursor = db.readable.rawQuery("select * from location", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    val location = LocationM()
                    location.id = Utils.getIntData(cursor, "id")
                    location.name = Utils.getStringData(cursor, "name")
                    locations.add(location)
                } while (cursor.moveToNext())
            }
        }
        return locations
    }

    /**
     * Returns the companies whose location_id equals locationId; an id with no companies gives an
     * empty list.
     */
    fun getLocationCompanies(locationId: Int): List<LocationCompanyM> {
        val companies = ArrayList<LocationCompanyM>()
        val query = "select * from location_company where location_id='$locationId'"
        val cursor = db.readable.rawQuery(query, null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    val company = LocationCompanyM()
                    company.id = Utils.getIntData(cursor, "id")
                    company.name = Utils.getStringData(cursor, "name")
                    company.locationId = Utils.getIntData(cursor, "location_id")
                    companies.add(company)
                } while (cursor.moveToNext())
            }
        }
        return companies
    }


    /**
     * The second step down the hierarchy returns the departments for one company id.
     */
    fun getLocationDpts(companyId: Int): List<LocationDptM> {
        val departments = ArrayList<LocationDptM>()
        val query = "select * from location_dpt where company_id='$companyId'"
        val cursor = db.readable.rawQuery(query, null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    val department = LocationDptM()
                    department.id = Utils.getIntData(cursor, "id")
                    department.name = Utils.getStringData(cursor, "name")
                    department.companyId = Utils.getIntData(cursor, "company_id")
                    departments.add(department)
                } while (cursor.moveToNext())
            }
        }
        return departments
    }

    /**
     * The third step down the hierarchy returns the sections for one department id.
     */
    fun getLocationSections(dptId: Int): List<LocationSectionM> {
        val sections = ArrayList<LocationSectionM>()
        val query = "select * from location_section where dpt_id='$dptId'"
        val cursor = db.readable.rawQuery(query, null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    val section = LocationSectionM()
                    section.id = Utils.getIntData(cursor, "id")
                    section.name = Utils.getStringData(cursor, "name")
                    section.dptId = Utils.getIntData(cursor, "dpt_id")
                    sections.add(section)
                } while (cursor.moveToNext())
            }
        }
        return sections
    }

    /**
     * Stores the chosen type, section, department, company and location ids with the name, code,
     * coordinates, address and time. is_synced comes from the object, so rows saved with 0 are
     * picked up by getUnSyncLocationDetails.
     */
    fun saveLocationDetails(locationDetails: LocationDetailsM){
        val values = ContentValues()
        values.put("type_id", locationDetails.typeId)
        values.put("section_id", locationDetails.sectionId)
        values.put("department_id", locationDetails.dptId)
        values.put("company_id", locationDetails.companyId)
        values.put("location_id", locationDetails.locationId)
        values.put("location_name", locationDetails.name)
        values.put("location_code", locationDetails.code)
        values.put("geo_lat", locationDetails.lat)
        values.put("geo_lon", locationDetails.lon)
        values.put("geo_adrs", locationDetails.address)
        values.put("location_time", locationDetails.time)
        values.put("is_synced", locationDetails.sync)
        db.writeable.insert("location_details", null, values)
    }

    /**
     * Returns pending rows from site_visit_permission, each carrying the id that
     * syncRoutePermission marks.
     */
    fun getUnSyncRoutePermission(): List<RouteSitePermission> {
        val routePermissions = ArrayList<RouteSitePermission>()
        val cursor = db.readable.rawQuery("select * from site_visit_permission where is_synced='0'", null)
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    routePermissions.add(parseRoutePermission(cursor))
                } while (cursor.moveToNext())
            }
        }
        return routePermissions
    }

    /**
     * site_id and route_id are read as ints here, unlike the text site ids used in checkInOut.
     */
    private fun parseRoutePermission(cursor: Cursor): RouteSitePermission {
        val routePermission = RouteSitePermission()
        routePermission.id = Utils.getIntData(cursor, "id")
        routePermission.empId = Utils.getIntData(cursor, "emp_id")
        routePermission.siteId = Utils.getIntData(cursor, "site_id")
        routePermission.routeId = Utils.getIntData(cursor, "route_id")
        routePermission.date = Utils.getStringData(cursor, "date")
        routePermission.sync = Utils.getIntData(cursor, "is_synced")
        return routePermission
    }

    /**
     * Marks one permission row as synced by its id.
     */
    fun syncRoutePermission(id: Int) {
        val values = ContentValues()
        values.put("is_synced", 1)
        db.writeable.update("site_visit_permission", values,"id=?", arrayOf(id.toString()))
    }

    /**
     * Inserts one image row per list item, all sharing the same folderName and isSynced. The
     * stored name is the text after the last slash: "/storage/pics/a.jpg" gives "a.jpg", and a
     * path with no slash keeps the whole path because lastIndexOf returns -1. A null path throws
     * at !!, and rows inserted before that point stay in the table.
     */
    fun saveImage(images: List<com.velsator.core.utils.Image>, isSynced: Int, folderName: String?) {
        for (image in images) {
            val path = image.path!!
            val name = path.substring(path.lastIndexOf("/") + 1)
            Log.e("fileUpload", "saveImage saving: $name")
            val values = ContentValues()
            values.put("image_name", name)
            values.put("image_path", path)
            values.put("folder_name", folderName)
            values.put("is_synced", isSynced)
            db.writeable.insert("image", null, values)
        }
    }

    /**
     * This is the LocationRepository entry point. The fix is stored with the user's employee and
     * country ids and the current timestamp through the LocationHistory overload.
     */
    override fun saveLocation(location: Location, geoAddress: String) {
        // Only latitude is checked: a latitude of exactly 0.0 is skipped as no fix, while a fix
        // with longitude 0 and a nonzero latitude is still stored.
        if (location.latitude == 0.0) return
        val lat = location.latitude
        val lon = location.longitude
        val locationHistory = LocationHistory()
        locationHistory.empId = user.empId
        locationHistory.countryId = user.countryId
        locationHistory.address = geoAddress
        locationHistory.lat = lat
        locationHistory.lon = lon
        locationHistory.time = SSCalendar.getCurrentTimeStamp()
        saveLocation(locationHistory)
        loge("location saved: $geoAddress", "UPDATE_LOCATION")
        // Without MyApp.context, the fix is stored but no worker is started from here.
        if (MyApp.context != null) {
            UploadDataWorker.start(MyApp.context!!, true, false)
            loge("worker called", "UPDATE_LOCATION")
        }
    }

}

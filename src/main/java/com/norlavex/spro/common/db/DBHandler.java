/*
 * Owns the app's local SQLite database file spro.db through a single SQLiteOpenHelper instance:
 * onCreate builds every table, and onUpgrade drops all tables and re-runs onCreate, so raising the
 * version discards every stored row. open() returns the one shared helper, the overridden getters
 * hand back cached connections while bumping a static open counter, and close() only shuts them
 * when that counter falls back to zero. delete() and deleteOld() remove the database file and
 * reset the singleton so the next open() starts fresh. The remaining methods take a connection,
 * run SQL built from their arguments, walk the cursor into strings, lists or report models, and
 * return a value or a 1/0 status.
 */
package com.norlavex.spro.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.util.Log;

import com.norlavex.spro.common.utility.MyApp;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.deliveryModule.outletWise.model.DeliveryInvoiceWiseItem;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;
import com.norlavex.spro.orderUAE.Order_Info_for_Local_DB2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The private constructor and the static open() factory keep one helper in the static instance
 * field; every query method below reaches the database through the overridden getters, so they all
 * share the cached connections and the open counter.
 */
public class DBHandler extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper and also to Context.deleteDatabase in delete() and
     * deleteOld(), so all three refer to the same file; renaming it here would leave the file
     * under the old name on existing devices.
     */
    private static final String DATABASE_NAME = "spro.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; a higher value triggers
     * onUpgrade, which drops every table and recreates it, so all stored rows, including ones
     * still marked is_synced 0, are lost.
     */
    private static final int DATABASE_VERSION = 95;
    @Nullable
    private static SQLiteOpenHelper instance = null;
    public static final String ID = "_id";
    public static final String SR_ID = "SR_ID";
    /**
     * Static count of getter calls not yet matched by close(), shared by every helper object,
     * including a replacement built after delete(). Each getWritableDatabase or
     * getReadableDatabase call adds one, even when it returns the cached handle.
     */
    private static int openCounter;
    @Nullable
    private SQLiteDatabase writableDatabase;
    @Nullable
    private SQLiteDatabase readableDatabase;
    /**
     * User record helper built from the constructor's context; onCreate writes the last clear time
     * through it.
     */
    User user;

    /**
     * Passes a null CursorFactory so the default cursor type is used; reached only through open().
     */
    private DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        user = new User(context);
    }

    /**
     * Creates the helper on the first call and returns the same object afterwards, ignoring the
     * context passed on later calls; synchronized on the class so two threads cannot both see null
     * and build two helpers.
     */
    public synchronized static DBHandler open(Context context) {
        if (instance == null) {
            instance = new DBHandler(context);
        }
        return (DBHandler) instance;
    }

    /**
     * Removes the database file, then closes and discards the singleton, then empties the internal
     * and external cache directories and notifies attendance observers. Every failure is logged
     * and swallowed, so a caller cannot tell from the call whether the file was actually removed.
     */
    public static void delete(Context context) {
        try {
            boolean deleted = context.deleteDatabase(DATABASE_NAME);
            Log.d("DatabaseDelete", "Database deletion status: " + deleted);
            // With no live helper the counter simply stays at zero.
            openCounter = 0;
            if (instance != null) {
                // Setting the counter to 1 makes the single decrement inside close() land on zero,
                // so the cached connections and the base helper really close no matter how many
                // getter calls were still unmatched. Example: a counter of 7 becomes 1, close()
                // drops it to 0 and closes everything.
                openCounter = 1;
                instance.close();
                instance = null;
            }

            try {
                // Clear internal cache dir
                File cacheDir = context.getCacheDir();
                // deleteDir removes the cache directory itself as well as everything inside it.
                if (cacheDir != null && cacheDir.isDirectory()) {
                    deleteDir(cacheDir);
                }
                // Clear external cache dir
                File externalCacheDir = context.getExternalCacheDir();
                // getExternalCacheDir returns null when shared storage is not available, in which
                // case this branch is skipped.
                if (externalCacheDir != null && externalCacheDir.isDirectory()) {
                    deleteDir(externalCacheDir);
                }

                // Notify observers of attendance data
                context.getContentResolver().notifyChange(DataContract.AttendanceEntry.CONTENT_URI, null);

            } catch (Exception ee) {
                // Caught separately so a cache or notify failure is logged under its own message
                // and never reaches the outer handler that reports database deletion.
                Log.e("DatabaseDelete", "Failed to clear cache", ee);
            }
        } catch (Exception e) {
            Log.e("DatabaseDelete", "Failed to delete database: " + DATABASE_NAME, e);
        }
    }

    /**
     * Depth-first removal: each child is deleted before its parent, and the first child that
     * cannot be removed stops the walk and returns false, leaving the parent and any unvisited
     * siblings in place. Example: for cache/a/b.txt it deletes b.txt, then a, then cache.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null on an I/O error; the loop is then skipped and the directory
            // delete below is still attempted, which fails if children remain.
            if (children != null)
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
        }
        // A plain file skips the loop and is deleted here; a null argument returns false.
        return dir != null && dir.delete();
    }


    /**
     * Same file removal and singleton reset as delete(), without clearing caches or notifying
     * observers.
     */
    public static void deleteOld(Context context) {
        try {
            boolean deleted = context.deleteDatabase(DATABASE_NAME);
            Log.d("DatabaseDelete", "Database deletion status: " + deleted);
            openCounter = 0;
            if (instance != null) {
                openCounter = 1;
                instance.close();
                instance = null;
            }
        } catch (Exception e) {
            Log.e("DatabaseDelete", "Failed to delete database: " + DATABASE_NAME, e);
        }
    }


    // Only closes the databases once every opener has released them
    @Override
    public synchronized void close() {
        // Each getter call must be balanced by one close(); extra close() calls push the counter
        // below zero, after which no later decrement lands on zero. Example: two
        // getWritableDatabase calls then two close calls step the counter 2, 1, 0, and only the
        // second close shuts the connections.
        if (--openCounter == 0) {
            // Cached handles are checked with isOpen because many query methods below close the
            // SQLiteDatabase themselves.
            if (writableDatabase != null && writableDatabase.isOpen()) {
                writableDatabase.close();
            }
            if (readableDatabase != null && readableDatabase.isOpen()) {
                readableDatabase.close();
            }
            // Lets the base helper close whatever database it holds, so the next getter opens a
            // fresh connection.
            super.close();
        }
    }

    /**
     * Returns the cached writable connection, opening one when needed; each call counts toward the
     * open counter and needs a matching close().
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Counted before any branch, so a call that simply reuses the cached handle still needs
        // its own close().
        openCounter++;
        // instance is null only after delete() or deleteOld(); a new helper is built from the
        // application context held in MyApp and its getter supplies the handle. That inner call
        // increments the static counter again, so this path adds two. Example: a counter of 0
        // becomes 1 here and 2 inside the new helper.
        if (instance == null) {
            instance = open(MyApp.context);
            writableDatabase = instance.getWritableDatabase();
        } else if (writableDatabase == null || !writableDatabase.isOpen()) {
            writableDatabase = super.getWritableDatabase();
        }
        return writableDatabase;
    }

    /**
     * Same counting and rebuild logic as getWritableDatabase, but the readable handle is cached in
     * its own field, so reader and writer are reopened independently.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        openCounter++;
        if (instance == null) {
            instance = open(MyApp.context);
            // The new helper's own getter supplies the handle and bumps the shared counter a
            // second time.
            readableDatabase = instance.getReadableDatabase();
        } else if (readableDatabase == null || !readableDatabase.isOpen()) {
            readableDatabase = super.getReadableDatabase();
        }
        return readableDatabase;
    }

    /**
     * Wrapper that declares SQLiteException for callers; it goes through the counting override, so
     * each call still needs a close().
     */
    public synchronized SQLiteDatabase getWriteable() throws SQLiteException {
        return getWritableDatabase();
    }

    /**
     * Readable counterpart of getWriteable with the same counting rule.
     */
    public synchronized SQLiteDatabase getReadable() throws SQLiteException {
        return getReadableDatabase();
    }

    /**
     * Runs when the file has no schema yet and again after every onUpgrade drop, so none of these
     * tables may already exist; portparam is the only one created with IF NOT EXISTS. The clear
     * timestamp is written first, marking when local data was last reset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        user.setLastClearTime(SSCalendar.getCurrentTimeStamp());
        // FOC rule rows: buy and free item codes with quantities, prices and percentages all
        // stored as TEXT, so any comparison on them is textual unless a query casts.
        db.execSQL("CREATE TABLE foc_product" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "promo_id INTEGER," +
                "buy_item_code TEXT," +
                "max_buy_qty TEXT," +
                "min_buy_qyt TEXT," +
                "free_item_code TEXT," +
                "free_item_name TEXT," +
                "free_item_qty TEXT," +
                "free_item_price TEXT," +
                "discount_percente TEXT," +
                "end_date TEXT)");

        // Route assignments per SR; is_mirror and is_approved_route are INTEGER flags, Day is
        // TEXT.
        db.execSQL("CREATE TABLE route" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "SR_ID TEXT," +
                "Group_ID TEXT," +
                "OU_ID TEXT," +
                "Route_ID TEXT," +
                "Route_Name TEXT," +
                "Base_Code TEXT," +
                "Base_Name TEXT," +
                "is_mirror INTEGER," +
                "is_approved_route INTEGER," +
                "Day TEXT)");

        // Outlet master: coordinates are kept as TEXT in geo_lat and geo_lon, while the credit
        // figures credit_limit, out_standing, available_balance and over_due are INTEGER columns.
        db.execSQL("CREATE TABLE outlet" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "outlet_id TEXT," +
                "route_id TEXT," +
                "code TEXT," +
                "name TEXT," +
                "name_bn TEXT," +
                "address_bn TEXT," +
                "image TEXT," +
                "owner_name TEXT," +
                "mobile TEXT," +
                "address TEXT," +
                "refrigerator INTEGER," +
                "vc INTEGER," +
                "coffee INTEGER," +
                "shop_sign INTEGER," +
                "geo_lat TEXT," +
                "payment_type INTEGER," +
                "credit_limit INTEGER," +
                "out_standing INTEGER," +
                "available_balance INTEGER," +
                "over_due INTEGER," +
                "chanel TEXT," +
                "sub_chanel TEXT," +
                "delivery_schedule TEXT," +
                "is_credit INTEGER," +
                "vat_trn TEXT," +
                "have_fridge TEXT," +
                "astm_name TEXT," +
                "outlet_tag TEXT," +
                "otcg_name TEXT," +
                "otcg_id INTEGER," +
                "geo_lon TEXT)");

        // Dealer rows; Get_Dealer_Mobile reads Mobile_No from this table.
        db.execSQL("CREATE TABLE distribution" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "Dealer_ID TEXT," +
                "Dealer_Name TEXT," +
                "Base_Code TEXT," +
                "Base_Name TEXT," +
                "Group_ID TEXT," +
                "Address TEXT," +
                "Mobile_No TEXT)");

        // Product catalogue with prices, price-list ids and units as TEXT;
        // get_Item_GRV_Price_listUAE reads grv_price_list from the first row of this table.
        db.execSQL("CREATE TABLE product" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "item_code TEXT," +
                "sku_code TEXT," +
                "amim_imgl TEXT," +
                "amim_imic TEXT," +
                "category TEXT," +
                "name TEXT," +
                "rate TEXT," +
                "cost_price TEXT," +
                "grv_price TEXT," +
                "price_list TEXT," +
                "grv_price_list TEXT," +
                "r_unit TEXT," +
                "d_unit TEXT," +
                "min_oqty INTEGER," +
                "vat TEXT," +
                "gst TEXT," +
                "factor TEXT," +
                "stock INTEGER," +
                "index_flg INTEGER," +
                "item_tag TEXT," +
                "mrp_price TEXT," +
                "is_special_dis INTEGER)");

        // Order lines; uid, sr_id and outlet_id repeat the order_master columns of the same names,
        // and each line carries its own is_synced flag.
        db.execSQL("CREATE TABLE order_details" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid TEXT," +
                "sr_id TEXT," +
                "dealer_id TEXT," +
                "dealer_name TEXT," +
                "outlet_id TEXT," +
                "outlet_name TEXT," +
                "mobile_number TEXT," +
                "product_id TEXT," +
                "product_code TEXT," +
                "product_name TEXT," +
                "product_category TEXT," +
                "product_qty TEXT," +
                "rate TEXT," +
                "old_rate TEXT," +
                "promo_discount TEXT," +
                "tag_item_id TEXT," +
                "group_id TEXT," +
                "total_price TEXT," +
                "dis_value_show TEXT," +
                "df_Discount TEXT," +
                "sp_Discount TEXT," +
                "vat_percent TEXT," +
                "vat TEXT," +
                "excise_percent TEXT," +
                "excise TEXT," +
                "promo_ref TEXT," +
                "user_location TEXT," +
                "route_id TEXT," +
                "delivery_date TEXT," +
                "date TEXT," +
                "order_time TEXT," +
                "r_unit TEXT," +
                "d_unit TEXT," +
                "item_factor TEXT," +
                "line_key TEXT," +
                "otyp_id INTEGER," +
                "is_free INTEGER," +
                "add_to_wishlist INTEGER," +
                "is_synced INTEGER)");

        // Order headers; get_Visited reads order_type here for one outlet on the current
        // yyyy-MM-dd date, so date must be stored in exactly that format for the match to succeed.
        db.execSQL("CREATE TABLE order_master" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid TEXT," +
                "sr_id TEXT," +
                "dealer_id TEXT," +
                "comapny_id TEXT," +
                "dealer_name TEXT," +
                "outlet_id TEXT," +
                "outlet_code TEXT," +
                "outlet_name TEXT," +
                "outlet_mobile TEXT," +
                "msp_id TEXT," +
                "group_id TEXT," +
                "user_location TEXT," +
                "route_id TEXT," +
                "delivery_date TEXT," +
                "date TEXT," +
                "item_price_list TEXT," +
                "order_time TEXT," +
                "order_type TEXT," +
                "status TEXT," +
                "exception_id TEXT," +
                "exception_note TEXT," +
                "outlet_distance TEXT," +
                "is_collection INTEGER," +
                "otyp_id INTEGER," +
                "note TEXT," +
                "npro_imag TEXT," +
                "add_to_wishlist INTEGER," +
                "is_synced INTEGER)");

        // non_productive_reason and grv_reason share one layout of reason id and reason name, both
        // TEXT.
        db.execSQL("CREATE TABLE non_productive_reason" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "Reason_id TEXT," +
                "Reason_Name TEXT)");

        db.execSQL("CREATE TABLE grv_reason" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "Reason_id TEXT," +
                "Reason_Name TEXT)");

        // MSP item rows keyed only by the autoincrement id, with quantities as TEXT.
        db.execSQL("CREATE TABLE msp_product" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "MSP_Item_ID TEXT," +
                "MSP_Item_Qty TEXT," +
                "MSP_ID TEXT," +
                "Status_ID TEXT)");

        // Goods-return header filled by Insert_GRV_Master_Table; its return_id is the value
        // Insert_Grv_Detail_Locally writes on each detail row.
        db.execSQL("CREATE TABLE damage_order" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "return_id TEXT," +
                "ou_id TEXT," +
                "depo_id TEXT," +
                "group_id TEXT," +
                "date TEXT," +
                "emp_id TEXT," +
                "route_id TEXT," +
                "site_id TEXT," +
                "site_code TEXT," +
                "lat TEXT," +
                "lon TEXT," +
                "distance TEXT," +
                "price_list TEXT," +
                "party_grv_number TEXT," +
                "party_grv_date TEXT," +
                "is_synced INTEGER)");

        // Return detail lines tied to the header only by the return_id value; there is no foreign
        // key constraint, so removing a header leaves its lines in place.
        db.execSQL("CREATE TABLE damage_order_details" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "return_id TEXT," +
                "product_id TEXT," +
                "ctn_size TEXT," +
                "unit_price TEXT," +
                "pcs_price TEXT," +
                "retrun_type TEXT," +
                "reason_id TEXT," +
                "quantity_returned TEXT," +
                "total_amount TEXT," +
                "gst TEXT," +
                "gst_percent TEXT," +
                "vat TEXT," +
                "vat_percent TEXT," +
                "discount_ratio TEXT," +
                "order_ref_no TEXT," +
                "expiry_date TEXT," +
                "is_synced INTEGER)");


        // Checkout lines with qty as INTEGER and prices as TEXT; is_free and dis_value_show are
        // INTEGER flags.
        db.execSQL("CREATE TABLE order_checkout" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "line_id INTEGER," +
                "amim_id INTEGER," +
                "amim_code TEXT," +
                "rate TEXT," +
                "old_rate TEXT," +
                "qty INTEGER," +
                "site_name TEXT," +
                "site_code TEXT," +
                "ordd_opds TEXT," +
                "ordd_dfdo_perc TEXT," +
                "ordd_dfdo TEXT," +
                "ordd_spdo TEXT," +
                "is_free INTEGER," +
                "dis_value_show INTEGER," +
                "prom_id INTEGER)");

        db.execSQL("CREATE TABLE notiification " +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "title TEXT," +
                "msg TEXT," +
                "image TEXT," +
                "status INTEGER," +
                "created_at TEXT)");

        // empId is a plain INTEGER PRIMARY KEY, so rows take the employee id supplied on insert
        // and a second insert with the same id fails instead of adding a row.
        db.execSQL("CREATE TABLE user (" +
                "empId INTEGER PRIMARY KEY," +
                "staffId TEXT," +
                "name TEXT," +
                "designation TEXT," +
                "image TEXT," +
                "status INTEGER," +
                "created_at TEXT)");


        // discount is REAL here, unlike the TEXT discount columns elsewhere, so it holds a numeric
        // value.
        db.execSQL("CREATE TABLE default_discount" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "product_id INTEGER," +
                "sku_code TEXT," +
                "discount REAL)");

        // Crash records with the build type as text and an is_synced flag per row.
        db.execSQL("CREATE TABLE crash_info" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "sr_id TEXT," +
                "timestamp TEXT," +
                "error TEXT," +
                "apk_type TEXT," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE image" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "image_name TEXT," +
                "folder_name TEXT," +
                "image_path TEXT," +
                "is_synced INTEGER" +
                " )");

        // Read by GetOrderCancelReasonList and GetOrderCancelReasonIdList, each applying DISTINCT
        // to one column.
        db.execSQL("CREATE TABLE order_cancel_reason" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "reason_id TEXT," +
                "reason_name TEXT" +
                ")");

        db.execSQL("CREATE TABLE fb_token" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "aemp_id TEXT," +
                "eftm_tokn TEXT," +
                "is_synced INTEGER" +
                " )");


        // iom and fl share most of their columns; fl adds created_by.
        db.execSQL("CREATE TABLE iom" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "iom_id TEXT," +
                "emp_id TEXT," +
                "from_date TEXT," +
                "to_date TEXT," +
                "day_count TEXT," +
                "start_time TEXT," +
                "end_time TEXT," +
                "reason TEXT," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE fl" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "iom_id TEXT," +
                "emp_id TEXT," +
                "created_by TEXT," +
                "from_date TEXT," +
                "to_date TEXT," +
                "day_count TEXT," +
                "start_time TEXT," +
                "end_time TEXT," +
                "reason TEXT," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE leave_image" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "leave_id TEXT," +
                "image_name TEXT" +
                " )");

        db.execSQL("CREATE TABLE leave" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "leave_id TEXT," +
                "emp_id TEXT," +
                "from_date TEXT," +
                "to_date TEXT," +
                "day_count TEXT," +
                "leave_type TEXT," +
                "is_half_day TEXT," +
                "start_time TEXT," +
                "end_time TEXT," +
                "reason TEXT," +
                "address TEXT," +
                "is_synced INTEGER" +
                " )");

        // Check-in and check-out records; recording_files rows refer back to them through the
        // INTEGER check_in_out_id.
        db.execSQL("CREATE TABLE checkInOut" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "aemp_id TEXT," +
                "site_id TEXT," +
                "slgp_id TEXT," +
                "note TEXT," +
                "date TEXT," +
                "geo_lat TEXT," +
                "geo_lon TEXT," +
                "in_time TEXT," +
                "out_time TEXT," +
                "recording_path TEXT," +
                "type INTEGER," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE recording_files" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "check_in_out_id INTEGER," +
                "recording_file_name TEXT," +
                "recording_file_path TEXT," +
                "is_synced INTEGER" +
                " )");

        // Location trail rows with coordinates as TEXT and their own is_synced flag.
        db.execSQL("CREATE TABLE location_history" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_id TEXT," +
                "date TEXT," +
                "lat TEXT," +
                "lon TEXT," +
                "country_id TEXT," +
                "times_stamp TEXT," +
                "address TEXT," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE leave_type" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "type_id TEXT," +
                "name TEXT," +
                "code TEXT," +
                "is_synced INTEGER" +
                " )");

        // id has no AUTOINCREMENT, so menu rows use the ids given on insert; amnu_oseq is an
        // INTEGER column available for ordering.
        db.execSQL("CREATE TABLE menu" +
                "(" +
                "id INTEGER PRIMARY KEY," +
                "title TEXT," +
                "icon TEXT," +
                "amnu_oseq INTEGER" +
                ")");
        db.execSQL("CREATE TABLE note_image" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "note_id TEXT," +
                "image_name TEXT" +
                " )");

        db.execSQL("CREATE TABLE promotion_gallery" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "image TEXT" +
                " )");

        // Note rows; note_image rows share the note_id text value with them.
        db.execSQL("CREATE TABLE note" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "note_id TEXT," +
                "emp_id TEXT," +
                "site_id TEXT," +
                "share_employee TEXT," +
                "share_department TEXT," +
                "note_type_id TEXT," +
                "sntp_id TEXT," +
                "date_time TEXT," +
                "title TEXT," +
                "note TEXT," +
                "geo_addr TEXT," +
                "note_type TEXT," +
                "remind TEXT," +
                "tag_id TEXT," +
                "lat TEXT," +
                "lon TEXT," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE note_type" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "type_id TEXT," +
                "name TEXT," +
                "code TEXT," +
                "is_synced INTEGER" +
                " )");

        // Sub-types refer to a note type through the INTEGER ntpe_id.
        db.execSQL("CREATE TABLE sub_note_type" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "ntpe_id INTEGER," +
                "sntpe_id TEXT," +
                "sntpe_name TEXT" +
                " )");

        db.execSQL("CREATE TABLE attendance" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "emp_id TEXT," +
                "site_id TEXT," +
                "attendance_type TEXT," +
                "date_time TEXT," +
                "lat TEXT," +
                "lon TEXT," +
                "distance TEXT," +
                "image TEXT," +
                "location TEXT," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE attendance_type" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "type_id TEXT," +
                "name TEXT," +
                "code TEXT," +
                "is_synced INTEGER" +
                " )");

        // Each promotion table from here to promotion carries promo_id as TEXT, the column they
        // share with the promotion row.
        db.execSQL("CREATE TABLE promotion_free_item" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "promo_id TEXT," +
                "product_id TEXT," +
                "dis_value_show TEXT," +
                "pro_modifier_id TEXT" +
                " )");

        db.execSQL("CREATE TABLE promotion_buy_item" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "promo_id TEXT," +
                "product_id TEXT," +
                "pro_modifier_id TEXT" +
                " )");

        // Slab thresholds (from and to quantity and amount) are TEXT, so range checks need numeric
        // casts in SQL or parsing in Java.
        db.execSQL("CREATE TABLE promotion_slab" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "promo_id TEXT," +
                "promo_slab_text TEXT," +
                "from_qty TEXT," +
                "to_qty TEXT," +
                "unit TEXT," +
                "unit_factor TEXT," +
                "from_amnt TEXT," +
                "to_amnt TEXT," +
                "qty TEXT," +
                "given_unit TEXT," +
                "given_unit_factor TEXT," +
                "discount TEXT," +
                "pro_modifier_id TEXT," +
                "pro_modifier_id_sl TEXT" +
                ")");

        db.execSQL("CREATE TABLE promotion_modifier" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "promo_id TEXT," +
                "sku_id TEXT," +
                "pro_modifier_id TEXT," +
                "pro_modifier_id_sl TEXT," +
                "order_slab_status TEXT," +
                "is_synced INTEGER" +
                " )");

        db.execSQL("CREATE TABLE promotion" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "promo_id TEXT," +
                "promo_name TEXT," +
                "promo_code TEXT," +
                "start_date TEXT," +
                "end_date TEXT," +
                "qualifier_category TEXT," +
                "discount_type TEXT," +
                "category_group TEXT," +
                "qualifier_on TEXT," +
                "qualifier_line TEXT" +
                ")");

        db.execSQL("CREATE TABLE return_reason" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "reason_id TEXT," +
                "reason_name TEXT" +
                " )");

        db.execSQL("CREATE TABLE web_url" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "menu_id TEXT," +
                "menu_link TEXT" +
                " )");
        // The only statement with IF NOT EXISTS; the table has no primary key, so several rows
        // with the same id can coexist.
        db.execSQL("CREATE TABLE IF NOT EXISTS portparam(id INTEGER,open INTEGER,porttype INTEGER, btaddr VARCHAR, usbname VARCHAR, ip VARCHAR, port INTEGER)");
        db.execSQL("CREATE TABLE tbld_product_catalouge" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "item_id INTEGER," +
                "sku_code TEXT," +
                "offeritem TEXT," +
                " amim_imgl TEXT ," +
                "amim_imic TEXT ," +
                "item_category TEXT ," +
                "item_name TEXT ," +
                "item_price TEXT ," +
                "item_factor TEXT ," +
                "is_fevorite INTEGER )");

        // Small lookup tables keyed directly by the category and grade ids they store.
        db.execSQL("CREATE TABLE tbld_outlet_category (category_id INTEGER PRIMARY KEY, category_name TEXT)");
        db.execSQL("CREATE TABLE tbld_outlet_grade (grade_id INTEGER PRIMARY KEY, grade_name TEXT)");
        // New-site rows keep coordinates as REAL, unlike the TEXT geo columns of outlet, plus
        // INTEGER ids for market, route, category and grade.
        db.execSQL("CREATE TABLE tbld_new_site (id INTEGER PRIMARY KEY AUTOINCREMENT, site_name TEXT, site_ln_name TEXT,"
                + " address TEXT, ln_address TEXT, map_address TEXT, owner_name TEXT, owner_ln_name TEXT, owner_mobile TEXT,"
                + " mobile2 TEXT, email TEXT, reg_no TEXT, house_no TEXT, vat_trn TEXT, site_image TEXT, market_id INTEGER,"
                + " lat REAL, lon REAL, route_id INTEGER, category_id INTEGER, grade_id INTEGER, is_synced INTEGER)");
        db.execSQL("CREATE TABLE site_visit_status (status_id INTEGER PRIMARY KEY, status_name TEXT)");
        db.execSQL("CREATE TABLE tblt_site_visit_history (id INTEGER PRIMARY KEY AUTOINCREMENT, site_id INTEGER, emp_id INTEGER,"
                + " status_id INTEGER, end_time TEXT, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tbld_merchandise_work_type (type_id INTEGER PRIMARY KEY, name TEXT, code TEXT)");
        db.execSQL("CREATE TABLE tblt_merchandise_work (id INTEGER PRIMARY KEY AUTOINCREMENT, note_id TEXT, emp_id INTEGER, site_id INTEGER,"
                + " note_type_id INTEGER, date_time TEXT, note TEXT, lat REAL, lon REAL, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_merchandise_work_image (id INTEGER PRIMARY KEY AUTOINCREMENT, note_id TEXT, image_name TEXT)");

        db.execSQL("CREATE TABLE tblt_pos_site" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "COLUMN_ID INTEGER," +
                "SITE_ID TEXT," +
                "SITE_NAME TEXT," +
                " ADDRESS TEXT ," +
                "MOBILE TEXT )");

        db.execSQL("CREATE TABLE tblt_pos_sku" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "site_code TEXT," +
                "sku_id INTEGER," +
                "sku_code TEXT," +
                "sku_name TEXT," +
                "sku_barcode TEXT )");

        db.execSQL("CREATE TABLE tbld_sku" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "sku_id INTEGER," +
                "sku_code TEXT," +
                "sku_name TEXT," +
                "sku_image TEXT," +
                "sku_icon TEXT," +
                "ctn_size INTEGER," +
                "sub_category_id INTEGER," +
                "sub_category_name TEXT," +
                "sub_category_image TEXT," +
                "sub_category_icon TEXT )");

        // Stock adjustments per site and SKU with good and bad quantities as INTEGER.
        db.execSQL("CREATE TABLE tblt_pos_sku_stock" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "stock_id TEXT," +
                "site_code TEXT," +
                "sku_code TEXT," +
                "stock_qty INTEGER," +
                "bad_qty INTEGER," +
                "remarks TEXT," +
                "type TEXT," +
                "user_name TEXT," +
                "is_synced INTEGER )");

        // The driver, picker, legacy collection, block release and cash-flow tables the models read.
        db.execSQL("CREATE TABLE tblt_picker_trip (id INTEGER PRIMARY KEY AUTOINCREMENT, trip_id INTEGER, trip_code TEXT,"
                + " date TEXT, status_id INTEGER, vehicle_name TEXT, driver_name TEXT, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_picker_trip_details (id INTEGER PRIMARY KEY AUTOINCREMENT, trip_id INTEGER,"
                + " product_id INTEGER, product_code TEXT, product_name TEXT, ctn_size INTEGER, issued_qty INTEGER,"
                + " confirm_qty INTEGER, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_trip (id INTEGER PRIMARY KEY AUTOINCREMENT, trip_id INTEGER, trip_code TEXT,"
                + " date TEXT, status_id INTEGER, vehicle_name TEXT, driver_name TEXT, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_trip_details (id INTEGER PRIMARY KEY AUTOINCREMENT, trip_id INTEGER,"
                + " product_id INTEGER, product_code TEXT, product_name TEXT, ctn_size INTEGER, issued_qty INTEGER,"
                + " confirm_qty INTEGER, delivered_qty INTEGER, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_trip_grv_details (id INTEGER PRIMARY KEY AUTOINCREMENT, trip_id INTEGER,"
                + " product_code INTEGER, product_name TEXT, ctn_size INTEGER, return_type INTEGER, collected_qty INTEGER,"
                + " is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_sales_order (id INTEGER PRIMARY KEY AUTOINCREMENT, order_id TEXT,"
                + " trip_id INTEGER, sr_id TEXT, sr_name TEXT, sr_mobile TEXT, site_id INTEGER, site_code TEXT,"
                + " site_name TEXT, site_address TEXT, site_mobile TEXT, site_vat_trn TEXT, collection_type TEXT,"
                + " lat REAL, lon REAL, ou_id INTEGER, status_id INTEGER, date TEXT, delivery_date TEXT,"
                + " order_amount REAL, delivery_amount REAL, reason_id INTEGER, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_sales_order_line (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " column_id INTEGER, order_id TEXT, trip_id INTEGER, product_id INTEGER, product_name TEXT,"
                + " ctn_size INTEGER, unit_price REAL, order_qty INTEGER, confirm_qty INTEGER, delivery_qty INTEGER,"
                + " default_discount REAL, promo_discount REAL, discount REAL, promo_ref TEXT, total_amount REAL,"
                + " total_delivery_amount REAL, gst REAL, vat REAL, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_return_order (id INTEGER PRIMARY KEY AUTOINCREMENT, return_id TEXT,"
                + " column_id INTEGER, token TEXT, ou_id INTEGER, trip_id INTEGER, depo_id INTEGER, date TEXT,"
                + " sr_id TEXT, sr_name TEXT, site_id INTEGER, site_name TEXT, status_id INTEGER, status TEXT,"
                + " vat_trn TEXT, is_synced INTEGER, reason_id INTEGER, return_order_id INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_return_order_line (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " column_id INTEGER, token TEXT, order_line_id INTEGER, trip_id INTEGER, return_id TEXT,"
                + " product_id INTEGER, product_name TEXT, ctn_size INTEGER, unit_price REAL, retrun_type INTEGER,"
                + " quantity_returned INTEGER, quantity_delivered INTEGER, total_amount REAL,"
                + " total_amount_delivered REAL, gst REAL, vat REAL, discount_ratio REAL, order_ref_no TEXT,"
                + " is_synced INTEGER, total_discount REAL, total_gst REAL, total_vat REAL, round_amount REAL,"
                + " net_amount REAL, pcs_price REAL)");
        // Invoices with REAL amounts; tblt_driver_collection_invoice_mapping links a collection_id
        // to invoice_code values.
        db.execSQL("CREATE TABLE tblt_site_invoice (id INTEGER PRIMARY KEY AUTOINCREMENT, invoice_code TEXT,"
                + " trip_id INTEGER, site_id INTEGER, site_name TEXT, sr_id TEXT, ou_id INTEGER, date TEXT,"
                + " invoice_amount REAL, collection_amount REAL, invoice_type TEXT, transaction_type INTEGER,"
                + " status_id INTEGER, vat_invoice_number TEXT, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_collection (id INTEGER PRIMARY KEY AUTOINCREMENT, collection_id TEXT,"
                + " trip_id INTEGER, site_id INTEGER, site_name TEXT, sr_id TEXT, ou_id INTEGER, date TEXT, amount REAL,"
                + " payment_type INTEGER, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_driver_collection_invoice_mapping (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " collection_id TEXT, invoice_code TEXT, site_id INTEGER, date TEXT, invoice_amount REAL,"
                + " collected_amount REAL, transaction_type INTEGER, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_collection (id INTEGER PRIMARY KEY AUTOINCREMENT, collection_id TEXT,"
                + " emp_id INTEGER, sr_id TEXT, site_id INTEGER, outlet_id INTEGER, ou_id INTEGER, date TEXT,"
                + " amount REAL, allocation_amount REAL, payment_type INTEGER, collection_type INTEGER, cheque_no TEXT,"
                + " cheque_date TEXT, bank_id INTEGER, on_account_note TEXT, is_synced INTEGER)");
        db.execSQL("CREATE TABLE tblt_collection_invoice_mapping (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " column_id TEXT, invoice_code TEXT, payment_amount REAL, site_id INTEGER, date TEXT,"
                + " invoice_amount REAL, collection_amount REAL, invoice_type TEXT, transaction_type INTEGER,"
                + " is_synced INTEGER)");
        db.execSQL("CREATE TABLE tbld_organization_unit (id INTEGER PRIMARY KEY AUTOINCREMENT, ou_id INTEGER,"
                + " ou_name TEXT, invoice_title TEXT, address TEXT, vat_number TEXT, excise_number TEXT,"
                + " tax_invoice_no TEXT, mobile_no TEXT, email TEXT)");
        db.execSQL("CREATE TABLE tbld_status_change_reason (id INTEGER PRIMARY KEY AUTOINCREMENT, reason_id INTEGER,"
                + " reason_name TEXT)");
        // Creates two parallel header and line pairs with identical columns: the named table plus
        // a table with a _line suffix. Example: the loop yields tblt_over_due_block_order,
        // tblt_over_due_block_order_line, tblt_block_order and tblt_block_order_line. Changing a
        // column here changes both pairs.
        for (String table : new String[]{"tblt_over_due_block_order", "tblt_block_order"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, order_id TEXT, sr_id TEXT,"
                    + " sr_name TEXT, site_id INTEGER, site_name TEXT, status_id INTEGER, date TEXT, order_amount REAL,"
                    + " due_amount REAL, ou_id INTEGER, special_amount REAL, net_amount REAL, sv_id INTEGER,"
                    + " cancel_reason INTEGER, is_synced INTEGER)");
            db.execSQL("CREATE TABLE " + table + "_line (id INTEGER PRIMARY KEY AUTOINCREMENT, column_id INTEGER,"
                    + " order_id TEXT, product_id INTEGER, product_name TEXT, order_qty INTEGER, unit_price REAL,"
                    + " default_discount REAL, promo_discount REAL, discount REAL, promo_ref TEXT, total_amount REAL,"
                    + " ctn_size INTEGER, confirm_qty INTEGER, confirm_discount REAL, ctn_price REAL,"
                    + " confirm_promo_discount REAL, confirm_default_discount REAL, total_confirm_amount REAL,"
                    + " is_synced INTEGER)");
        }
        db.execSQL("CREATE TABLE tbld_cash_flow_accounts (id INTEGER PRIMARY KEY AUTOINCREMENT, account_id INTEGER,"
                + " account_name TEXT)");
        db.execSQL("CREATE TABLE tbld_cash_move_type (id INTEGER PRIMARY KEY AUTOINCREMENT, account_id INTEGER,"
                + " cash_move_id INTEGER, cash_move_name TEXT, cash_type_id INTEGER)");
        db.execSQL("CREATE TABLE tbld_cash_source (id INTEGER PRIMARY KEY AUTOINCREMENT, account_id INTEGER,"
                + " cash_source_id INTEGER, cash_source_name TEXT, balance REAL)");
        db.execSQL("CREATE TABLE tblt_cash_movement (id INTEGER PRIMARY KEY AUTOINCREMENT, account_id INTEGER,"
                + " cash_move_id INTEGER, cash_source_id INTEGER, cash_type_id INTEGER, date TEXT, note TEXT,"
                + " amount REAL, is_synced INTEGER)");

        // api_history and api_log keep request records with created_at as TEXT.
        db.execSQL("CREATE TABLE api_history" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "type INTEGER," +
                "api TEXT," +
                "emp_id INTEGER ," +
                "msg TEXT," +
                "created_at TEXT )");

        db.execSQL("CREATE TABLE api_log" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "api TEXT," +
                "parameters TEXT," +
                "response TEXT," +
                "created_at TEXT )");
        db.execSQL("CREATE TABLE tbld_bank" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "column_id TEXT," +
                "token TEXT," +
                "bank_name TEXT," +
                "bank_id INTEGER )");

        db.execSQL("CREATE TABLE location" + "(" +
                "id INTEGER PRIMARY KEY," +
                "name TEXT" +
                ")");

        db.execSQL("CREATE TABLE location_section" + "(" +
                "id INTEGER PRIMARY KEY," +
                "dpt_id INTEGER," +
                "name TEXT" +
                ")");

        db.execSQL("CREATE TABLE location_dpt" + "(" +
                "id INTEGER PRIMARY KEY," +
                "company_id INTEGER," +
                "name TEXT" +
                ")");

        db.execSQL("CREATE TABLE location_company" + "(" +
                "id INTEGER PRIMARY KEY," +
                "location_id INTEGER," +
                "name TEXT" +
                ")");

        db.execSQL("CREATE TABLE location_type" + "(" +
                "id INTEGER PRIMARY KEY," +
                "name TEXT" +
                ")");


        // Location rows refer to section, department, company and location ids held as plain
        // INTEGER columns in the tables above.
        db.execSQL("CREATE TABLE location_details " + "(" +
                "id INTEGER PRIMARY KEY," +
                "type_id INTEGER," +
                "section_id INTEGER," +
                "department_id INTEGER," +
                "company_id INTEGER," +
                "location_id INTEGER," +
                "location_name TEXT," +
                "location_code TEXT," +
                "geo_lat TEXT," +
                "geo_lon TEXT," +
                "geo_adrs TEXT," +
                "location_time TEXT," +
                "is_synced INTEGER" +
                ")");


        // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns the next
        // rowid when none is given and may reuse the largest freed one.
        db.execSQL("CREATE TABLE site_visit_permission " + "(" +
                "id INTEGER PRIMARY KEY," +
                "column_id TEXT," +
                "token TEXT," +
                "emp_id INTEGER," +
                " route_id INTEGER," +
                " site_id INTEGER," +
                " date TEXT," +
                " is_synced INTEGER" +
                ")");

        // Standard notes keep line data, assigned employees and image lists as TEXT, with is_temp
        // and is_synced INTEGER flags.
        db.execSQL("CREATE TABLE standard_note " + "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " note_id TEXT," +
                " common_note TEXT," +
                " note_type_id INTEGER," +
                " note_type TEXT," +
                " line_data TEXT," +
                " assigned_employees TEXT," +
                " site_code TEXT," +
                " site_name TEXT," +
                " distribution_code TEXT," +
                " dist_check_in TEXT," +
                " lat REAL," +
                " lon REAL," +
                " image_list_str TEXT," +
                " date_time TEXT," +
                " folder_name TEXT," +
                " qr_code_data TEXT," +
                " machine_id INTEGER," +
                " is_temp INTEGER," +
                " is_synced INTEGER" +
                ")");

        db.execSQL("CREATE TABLE daily_steps " + "(" +
                "id INTEGER PRIMARY KEY," +
                "employee_id INTEGER," +
                " step_count INTEGER," +
                " date TEXT," +
                " is_synced INTEGER" +
                ")");

        // product_id is the primary key, so each product has at most one stock row.
        db.execSQL("CREATE TABLE product_stocks " + "(" +
                "product_id INTEGER PRIMARY KEY," +
                "stock_qty INTEGER" +
                ")");

        // Unverified site visits with REAL coordinates and an is_synced flag.
        db.execSQL("CREATE TABLE tblt_site_unverified (id INTEGER PRIMARY KEY AUTOINCREMENT, site_id INTEGER," +
                " site_name TEXT, emp_id INTEGER, lat REAL, lon REAL, date_time TEXT, is_synced INTEGER)");

        // isMandatory is stored as INTEGER, the usual 0 or 1 form of a boolean in SQLite.
        db.execSQL("CREATE TABLE check_in_menu " + "(" +
                "id INTEGER PRIMARY KEY," +
                "code TEXT," +
                "isMandatory INTEGER," +
                "name TEXT" +
                ")");
    }

    /**
     * Ignores both version numbers: any version change drops every table and rebuilds the schema,
     * so no rows survive an upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables must be gone before onCreate, because its CREATE TABLE statements fail on an
        // existing name.
        dropAllTables(db);
        onCreate(db);
    }

    /**
     * Names are collected first and dropped afterwards, so the sqlite_master cursor is not read
     * while its rows are being removed.
     */
    private void dropAllTables(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        // Lists every table in the file, including any not created in onCreate, so those are
        // dropped as well.
        Cursor cursor = db.rawQuery("SELECT name from sqlite_master where type='table'", null);
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        tables.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }

                for (String table : tables) {
                    // SQLite reserves names starting with sqlite_, such as sqlite_sequence created
                    // for AUTOINCREMENT tables, and refuses to drop them.
                    if (table.startsWith("sqlite_")) {
                        continue;
                    }
                    db.execSQL("drop table if exists " + table);
                    Utils.log("Drop table : " + table);
                }
            }
        } catch (Exception ignored) {
        } finally {
            // finally releases the cursor even when a drop throws; the exception itself is
            // swallowed.
            cursor.close();
        }
    }

    /**
     * Returns the outlet row for one outlet code together with today's order type. Although
     * written as a LEFT JOIN, the WHERE test on t2.Date discards outlets with no
     * Order_Master_Table row for today, so the list is empty for an outlet not ordered today;
     * GROUP BY Outlet_Code collapses several orders into one row.
     */
    public ArrayList<OrderInfoLocalDBReport> get_outlet_info(String Outlet_Code_Selected) {
        ArrayList<OrderInfoLocalDBReport> historyList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        // Today as yyyy-MM-dd, the text the Date column is compared against.
        final String CurrentDate = dateFormat0.format(c.getTime());
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select t1.Outlet_ID, t1.Outlet_Code,t1.Outlet_Name,t1.Owner_Name,t1.Mobile_No,t1.Outlet_Address,t1.geo_lat,t1.geo_lon,t2.Order_Type\n" +
                "                from RouteWise_Outlet_Table t1 left join Order_Master_Table t2 on(t1.Outlet_ID=t2.Outlet_ID )\n" +
                "                where t1.Outlet_Code='" + Outlet_Code_Selected + "' AND t2.Date='" + CurrentDate + "' group by t1.Outlet_Code";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An empty cursor yields an empty list; the loop walks getCount() rows, advancing with
        // moveToNext after each.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String Outlet_ID = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String Outlet_Code = cursor.getString(cursor.getColumnIndex("Outlet_Code"));
                String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String Owner_Name = cursor.getString(cursor.getColumnIndex("Owner_Name"));
                String Mobile_No = cursor.getString(cursor.getColumnIndex("Mobile_No"));
                String Outlet_Address = cursor.getString(cursor.getColumnIndex("Outlet_Address"));
                String geo_lat = cursor.getString(cursor.getColumnIndex("geo_lat"));
                String geo_lon = cursor.getString(cursor.getColumnIndex("geo_lon"));
                String Order_Type = cursor.getString(cursor.getColumnIndex("Order_Type"));
                // The report is built from the eight outlet fields and the order type is attached
                // separately through its setter.
                OrderInfoLocalDBReport infoLocalDBReport = new OrderInfoLocalDBReport(Outlet_ID, Outlet_Code, Outlet_Name, Owner_Name, Mobile_No, Outlet_Address, geo_lat, geo_lon);
                infoLocalDBReport.setOrderType(Order_Type);
                historyList.add(infoLocalDBReport);
                cursor.moveToNext();
            }
        }
        cursor.close();
        // Closes the SQLiteDatabase handle itself rather than going through close(), so the shared
        // counter is not decremented; the getters' isOpen check opens a new connection on the next
        // call.
        db.close();
        return historyList;
    }


    /**
     * Lists every outlet in OutletBank_Table, one per Outlet_Id, with its straight-line distance
     * in metres from the given position as computed by Location.distanceTo.
     */
    public ArrayList<OrderInfoLocalDBReport> get_Census_Data_fromBank(Double Curent_Lat, Double Cureent_Long) {
        ArrayList<OrderInfoLocalDBReport> historyList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentDate = dateFormat0.format(c.getTime());
        Location currLoc = new Location("");
        currLoc.setLatitude(Curent_Lat);
        currLoc.setLongitude(Cureent_Long);
        // One Location object is reused for every row; only its latitude and longitude are
        // overwritten each time.
        Location dealerLoc = new Location("");

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select Outlet_Id, Outlet_Code,Outlet_Name,Owner_Name,Mobile_No,Outlet_Address,geo_lat,geo_lon\n" +
                " from OutletBank_Table\n" +
                " Group by Outlet_Id ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String geo_lat_bank = cursor.getString(cursor.getColumnIndex("geo_lat"));
                String geo_lon_bank = cursor.getString(cursor.getColumnIndex("geo_lon"));
                // Coordinates are stored as text; a null value throws NullPointerException and
                // non-numeric text throws NumberFormatException, and neither is caught in this
                // method.
                Double lat = Double.parseDouble(geo_lat_bank);
                Double lon = Double.parseDouble(geo_lon_bank);
                dealerLoc.setLatitude(lat);
                dealerLoc.setLongitude(lon);
                currLoc.distanceTo(dealerLoc);
                // Distance in metres from the caller's position to this outlet, passed as the
                // extra constructor argument.
                float distance1 = currLoc.distanceTo(dealerLoc);
                String Outlet_ID = cursor.getString(cursor.getColumnIndex("Outlet_Id"));
                String Outlet_Code = cursor.getString(cursor.getColumnIndex("Outlet_Code"));
                String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String Owner_Name = cursor.getString(cursor.getColumnIndex("Owner_Name"));
                String Mobile_No = cursor.getString(cursor.getColumnIndex("Mobile_No"));
                String Outlet_Address = cursor.getString(cursor.getColumnIndex("Outlet_Address"));
                String geo_lat = cursor.getString(cursor.getColumnIndex("geo_lat"));
                String geo_lon = cursor.getString(cursor.getColumnIndex("geo_lon"));
                OrderInfoLocalDBReport infoLocalDBReport = new OrderInfoLocalDBReport(Outlet_ID, Outlet_Code, Outlet_Name, Owner_Name, Mobile_No, Outlet_Address, geo_lat, geo_lon, distance1);
                historyList.add(infoLocalDBReport);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return historyList;
    }

    /**
     * Exact-match lookup of one outlet code in OutletBank_Table; returns every matching row,
     * without a distance.
     */
    public ArrayList<OrderInfoLocalDBReport> get_outlet_info_fromBank(String Outlet_Code_Selected) {
        ArrayList<OrderInfoLocalDBReport> historyList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentDate = dateFormat0.format(c.getTime());
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select Outlet_ID, Outlet_Code,Outlet_Name,Owner_Name,Mobile_No,Outlet_Address,geo_lat,geo_lon from OutletBank_Table where Outlet_Code='" + Outlet_Code_Selected + "'";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String Outlet_ID = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String Outlet_Code = cursor.getString(cursor.getColumnIndex("Outlet_Code"));
                String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String Owner_Name = cursor.getString(cursor.getColumnIndex("Owner_Name"));
                String Mobile_No = cursor.getString(cursor.getColumnIndex("Mobile_No"));
                String Outlet_Address = cursor.getString(cursor.getColumnIndex("Outlet_Address"));
                String geo_lat = cursor.getString(cursor.getColumnIndex("geo_lat"));
                String geo_lon = cursor.getString(cursor.getColumnIndex("geo_lon"));
                OrderInfoLocalDBReport infoLocalDBReport = new OrderInfoLocalDBReport(Outlet_ID, Outlet_Code, Outlet_Name, Owner_Name, Mobile_No, Outlet_Address, geo_lat, geo_lon);
                historyList.add(infoLocalDBReport);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return historyList;
    }

    /**
     * Index 0 is the prompt text, so reason names start at index 1, in step with
     * Get_Damage_Reason_ID_List whose index 0 is "0"; callers pairing the two lists by position
     * rely on both DISTINCT queries returning reasons in the same order.
     */
    public ArrayList<String> Get_Damage_Reason_List() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Service_Type_Name = new ArrayList<>();
        Service_Type_Name.add("Select Reason Name");
        String selectQuery = "SELECT DISTINCT Reason_Name FROM Grv_Reason ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String temp = cursor.getString(cursor.getColumnIndex("Reason_Name"));
                Service_Type_Name.add(temp);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Service_Type_Name;
    }

    /**
     * Index 0 holds "0" as the id paired with the prompt entry of Get_Damage_Reason_List.
     */
    public ArrayList<String> Get_Damage_Reason_ID_List() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Service_Type_Name = new ArrayList<>();
        Service_Type_Name.add("0");
        String selectQuery = "SELECT DISTINCT Reason_id FROM Grv_Reason ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String Item_ID = cursor.getString(cursor.getColumnIndex("Reason_id"));
                Service_Type_Name.add(Item_ID);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Service_Type_Name;
    }


    /**
     * Returns 1 when the first Order_Table_Uae line whose P_ID contains the code, and whose
     * Item_Rate text is not '0.0', has exactly that P_ID; otherwise 0. LIKE '%code%' matches
     * substrings, so the equals check filters them out. Example: code "12" also matches a line
     * "123"; if that line comes first, 0 is returned even when a "12" line exists.
     */
    public int get_Selected_ItemUAE(String Item_code) {
        int count = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        String selection = "P_ID LIKE '%" + Item_code + "%' AND Item_Rate!='0.0'";
        Cursor c = db.query("Order_Table_Uae", null, selection, null, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String Code = c.getString(c.getColumnIndex("P_ID"));
            if (Code.equals(Item_code)) {
                count = 1;
            } else {
                count = 0;
            }
            c.close();
            return count;
        }
        c.close();
        db.close();
        return count;


    }

    /**
     * Same first-row substring-then-exact check as get_Selected_ItemUAE, against Order_Table and
     * its Rate column; the finally block closes cursor and database on every path.
     */
    public int get_Selected_Item(String Item_code) {
        int count = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        String selection = "P_ID LIKE '%" + Item_code + "%' AND Rate!='0.0'";
        Cursor c = db.query("Order_Table", null, selection, null, null, null, null);
        try {
            if (c.getCount() > 0) {
                c.moveToFirst();
                String Code = c.getString(c.getColumnIndex("P_ID"));
                if (Code.equals(Item_code)) {
                    count = 1;
                } else {
                    count = 0;
                }
            } else {
                count = 0;
            }
        } finally {
            c.close();
            db.close();
        }
        return count;


    }

    /**
     * The argument is matched against Promotion_ID, removing every free-item link of that
     * promotion; returns 1 whenever execSQL completes, since an SQL error propagates as an
     * exception.
     */
    public int delete_FREE_Item_FOC_Tag_Table(String Item_ID_FREE) {

        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "Delete from Tag_Free_Item_Promotion_ID_Table WHERE Promotion_ID='" + Item_ID_FREE + "'";
        db.execSQL(qry_up);
        db.close();
        return 1;
    }


    /**
     * Adds one line to Order_Table_Uae unless a line with the same P_ID, P_T_Price and P_Qty
     * already exists. Returns 1 after inserting, 0 for a duplicate, and 0 when anything throws,
     * since the exception is only printed. The default discount and its percentage are written as
     * "0" here.
     */
    public int Uae_Insert_Order_Info_IN_Locally_WIth_FOC(String Select_Code, String Item_Name_Value, String Item_Value, String Item_Rate_Value, String Scale_QTY, String value, String Total_Price, String Item_Factor_Value, String promo_ref_tag, String gst_value, String vat_amt, String vat_percent) {
        int progress = 0;

        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat10 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentDate = dateFormat10.format(c.getTime());

            DateFormat dateFormat5 = new SimpleDateFormat("yyyyMMdd");
            final String timeStamp = dateFormat5.format(c.getTime());

            String UID = Long.toString(System.nanoTime());

            SQLiteDatabase db = this.getWritableDatabase();

            // LIKE with no wildcard acts as an equality test that ignores ASCII case, though a %
            // or _ inside the values still acts as a wildcard.
            final Cursor mCursor0 = db.query("Order_Table_Uae", null, "P_ID LIKE '" + Select_Code + "'AND P_T_Price LIKE '" + Total_Price + "'AND P_Qty LIKE '" + Scale_QTY + "'", null, null, null, null);
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.moveToFirst();

                progress = 0;
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", Select_Code);
                values.put("P_Name", Item_Name_Value);
                values.put("P_Item", Item_Value);
                values.put("Item_Rate", Item_Rate_Value);
                values.put("Item_Factor", Item_Factor_Value);
                values.put("P_Qty", Scale_QTY);
                values.put("P_Discount", value);
                values.put("default_discount_Percent", "0");
                values.put("P_T_Price", Total_Price);
                values.put("default_discount", "0");
                values.put("promo_ref_tag", promo_ref_tag);
                values.put("Gst", gst_value);
                values.put("Vat_Amt", vat_amt);
                values.put("Vat_Percent", vat_percent);
                db.insert("Order_Table_Uae", null, values);
                progress = 1;
            }
            mCursor0.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    /**
     * Stores a free item's details once per Free_Item_ID and Free_Item_Price pair; an existing
     * pair returns without writing. Both a writable and a readable handle are requested, so each
     * call adds two to the open counter.
     */
    public void Insert_Free_Item_detail(String freeItemID, String freeItemcategory, String free_ItemName, String free_ItemPrice, String unitFactor) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            SQLiteDatabase db1 = this.getReadableDatabase();
            final Cursor mCursor0 = db1.query("Multiple_Free_Item_Details", null, "Free_Item_ID LIKE '" + freeItemID + "' AND Free_Item_Price LIKE '" + free_ItemPrice + "'", null, null, null, null);

            // A matching pair closes its cursor and leaves before anything is written.
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.close();
                return;
            }
            if (mCursor0 != null) {
                mCursor0.close();
            }
            ContentValues values = new ContentValues();
            values.put("Free_Item_ID", freeItemID);
            values.put("Free_Item_Category", freeItemcategory);
            values.put("Free_Item_Name", free_ItemName);
            values.put("Free_Item_Price", free_ItemPrice);
            values.put("Free_Item_Unit_Factor", unitFactor);

            db.insert("Multiple_Free_Item_Details", null, values);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads every row of FOC_Program_Details_Table_UAE into buy and free item pairs with their
     * quantities and unit factors, in table order.
     */
    public ArrayList<Order_Info_for_Local_DB2> add_Show_Data_FOC(String parent) {
        ArrayList<Order_Info_for_Local_DB2> historyList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        final Cursor mCursor0 = db.query("FOC_Program_Details_Table_UAE", null, null, null, null, null, null);
        if (mCursor0 != null && mCursor0.getCount() > 0) {
            mCursor0.moveToFirst();
            for (int i = 0; i < mCursor0.getCount(); i++) {
                String buyItemCode = mCursor0.getString(mCursor0.getColumnIndex("Buy_Item_Code"));
                String buyP_Qty = mCursor0.getString(mCursor0.getColumnIndex("Buy_P_Qty"));
                String freeP_ID = mCursor0.getString(mCursor0.getColumnIndex("Free_P_ID"));
                String freeP_Qty = mCursor0.getString(mCursor0.getColumnIndex("Free_P_Qty"));
                String buyUnitFactor = mCursor0.getString(mCursor0.getColumnIndex("Buy_Unit_Factor"));
                String freeUnitFactor = mCursor0.getString(mCursor0.getColumnIndex("Free_Unit_Factor"));
                Order_Info_for_Local_DB2 infoLocalDBReport = new Order_Info_for_Local_DB2(buyItemCode, buyP_Qty, freeP_ID, freeP_Qty, buyUnitFactor, freeUnitFactor);
                historyList.add(infoLocalDBReport);
                mCursor0.moveToNext();
            }
        }
        mCursor0.close();
        db.close();
        return historyList;
    }


    /**
     * Links a buy item to a promotion in Tag_Buy_Item_Promotion_ID_Table. Returns 1 only when a
     * new link is inserted; an existing link, a quantity of exactly "0" or an exception all return
     * 0. Example: "0" skips the insert while "0.0" does not, because the test is a string equals.
     */
    public int Uae_Insert_FOC_Tag_Buy_Item_Order_From_Multiple_IN_Locally(String available_BuyItem,
                                                                          String BuyItem_Qty, String Promotion_ID1) {
        int progress = 0;

        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat10 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentDate = dateFormat10.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            final Cursor mCursor0 = db.query("Tag_Buy_Item_Promotion_ID_Table", null, "Buy_Item_ID LIKE '" + available_BuyItem + "'AND Promotion_ID LIKE '" + Promotion_ID1 + "'", null, null, null, null);
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.moveToFirst();
                progress = 0;
            } else {
                if (!BuyItem_Qty.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("Buy_Item_ID", available_BuyItem);
                    values.put("Promotion_ID", Promotion_ID1);

                    db.insert("Tag_Buy_Item_Promotion_ID_Table", null, values);
                    progress = 1;
                }

            }
            mCursor0.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }


    /**
     * Free-item counterpart of the buy-item linker, with the same duplicate, zero-quantity and
     * return rules against Tag_Free_Item_Promotion_ID_Table.
     */
    public int Uae_Insert_FOC_Tag_Free_Item_Order_From_Multiple_IN_Locally(String available_FreeItem,
                                                                           String FreeItem_Qty, String Promotion_ID) {
        int progress = 0;

        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat10 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentDate = dateFormat10.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            final Cursor mCursor0 = db.query("Tag_Free_Item_Promotion_ID_Table", null, "Free_Item_ID LIKE '" + available_FreeItem + "'AND Promotion_ID LIKE '" + Promotion_ID + "'", null, null, null, null);
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.moveToFirst();
                progress = 0;
            } else {
                if (!FreeItem_Qty.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("Free_Item_ID", available_FreeItem);
                    values.put("Promotion_ID", Promotion_ID);

                    db.insert("Tag_Free_Item_Promotion_ID_Table", null, values);
                    progress = 1;
                }
            }
            mCursor0.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }


    /**
     * Clears the promotion tag by setting promo_ref_tag to '0' on the priced lines of one item
     * that carry the given tag; lines with a zero total keep their tag. Returns 1 whenever the
     * update completes.
     */
    public int Update_Free_Item_FOC_Tag(String cur_free_Item, String Promo_ID_Tag_Value_For_Matching) {
        int progress = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE Order_Table_Uae SET promo_ref_tag= '0'  WHERE P_ID= '" + cur_free_Item + "' AND P_T_Price <> 0.0 AND promo_ref_tag='" + Promo_ID_Tag_Value_For_Matching + "'";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Removes zero-priced lines whose P_ID is listed as a free item of the promotion. The subquery
     * reads Tag_Free_Item_Promotion_ID_Table, so this must run before
     * delete_FREE_Item_FOC_Tag_Table removes those links, or nothing matches.
     */
    public int delete_Free_Item_From_Order_table(String Promo_ID_Tag_Value_For_Matching) {
        int progress = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "Delete from Order_Table_Uae where P_ID IN(Select Free_Item_ID from Tag_Free_Item_Promotion_ID_Table where Promotion_ID='" + Promo_ID_Tag_Value_For_Matching + "') AND P_T_Price='0.0'";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Removes lines tagged with the promotion whose promo_discount passes the test in the
     * statement. In SQL a NULL promo_discount makes both comparisons NULL, so lines with no
     * promo_discount value are kept.
     */
    public int delete_All_Item_Tag_Promo_Discount_From_Order_Table(String Promo_ID_Tag_Value_For_Matching) {
        int progress = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "Delete from Order_Table_Uae where promo_ref_tag='" + Promo_ID_Tag_Value_For_Matching + "'AND (promo_discount<>'0'OR promo_discount<>'')";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Removes priced lines (P_T_Price not '0.0') whose P_ID is a buy item of the promotion. Like
     * the free-item delete it reads the tag table, so it must run before
     * delete_BUY_Item_From_FOC_Tag_Table.
     */
    public int delete_BUY_Item_From_Order_Table(String Promo_ID_Tag_Value_For_Matching) {
        int progress = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "Delete from Order_Table_Uae where P_ID IN(Select Buy_Item_ID from Tag_Buy_Item_Promotion_ID_Table where Promotion_ID='" + Promo_ID_Tag_Value_For_Matching + "') AND P_T_Price<>'0.0'";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Deletes every buy-item link of one promotion; the order-line deletes that read these links
     * must come first.
     */
    public int delete_BUY_Item_From_FOC_Tag_Table(String Promo_ID_Tag_Value_For_Matching) {
        int progress = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "Delete from Tag_Buy_Item_Promotion_ID_Table WHERE Promotion_ID='" + Promo_ID_Tag_Value_For_Matching + "' ";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Returns 1 if the item is linked as a buy item to any promotion, else 0; the WHERE clause
     * already demands equality, so the loop returns on its first row.
     */
    public int Check_Item_ID_From_Buy_Tag_Table(String currentItem) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT DISTINCT Buy_Item_ID FROM Tag_Buy_Item_Promotion_ID_Table WHERE Buy_Item_ID = '" + currentItem + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String Particulars = cursor.getString(cursor.getColumnIndex("Buy_Item_ID"));

                if (Particulars.equals(currentItem)) {
                    return 1;
                }
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return 0;

    }

    /**
     * Returns 1 when an FOC rule exists for the buy item whose end_date is today or later, else 0.
     * The test compares text, which follows date order because both sides are zero-padded
     * year-month-day strings; an end_date stored in another format compares by raw characters
     * instead.
     */
    public int Check_Item_FOC(String currentItem) {

        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentReportDate = dateFormat0.format(c.getTime());

        int available = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM FOC_Program_ALL_Info_Table WHERE buy_item_code = '" + currentItem + "' AND end_date >= '" + CurrentReportDate + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String Particulars = cursor.getString(cursor.getColumnIndex("buy_item_code"));
                if (Particulars.equals(currentItem)) {
                    available = 1;
                } else {
                    available = 0;
                }
            } else {
                available = 0;
            }
        } finally {
            cursor.close();
            db.close();
        }
        return available;

    }

    /**
     * Item_Factor of the first Product_Info_Table row with that code, or "0" when none exists.
     */
    public String get_Item_factor(String Item_Code) {
        String Item_Factor_name = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select Item_Factor from Product_Info_Table Where Item_Code='" + Item_Code + "'";
        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);
        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            Item_Factor_name = cursorPrice.getString(cursorPrice.getColumnIndex("Item_Factor"));
            cursorPrice.close();
            return Item_Factor_name;
        }
        cursorPrice.close();
        db.close();
        return Item_Factor_name;

    }

    /**
     * Base_Name from the first route row; with no rows it returns the literal text "Base_Name",
     * which callers receive as the not-found value.
     */
    public String get_BaseName() {
        String Base_Name = "Base_Name";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select Base_Name from SR_Group_Wise_Route_Table";
        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);
        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            Base_Name = cursorPrice.getString(cursorPrice.getColumnIndex("Base_Name"));
            cursorPrice.close();
            return Base_Name;
        }
        cursorPrice.close();
        db.close();
        return Base_Name;

    }


    /**
     * Image name (amim_imgl) for an item code from Sync_Product_Info_Table, defaulting to "0".
     */
    public String get_UAE_Item_image(String Item_Code) {
        String Image_name = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select amim_imgl from Sync_Product_Info_Table Where Item_Code='" + Item_Code + "'";
        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            Image_name = cursorPrice.getString(cursorPrice.getColumnIndex("amim_imgl"));
            cursorPrice.close();
            return Image_name;
        }
        cursorPrice.close();
        db.close();
        return Image_name;

    }

    /**
     * Promotion id for an item, with the stored text "null" in any letter case turned into the
     * empty string, the same value returned when no row matches.
     */
    public String get_Promotion_ID(String Item_Code) {
        String Price_List_Name = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select Promotion_ID from Sync_Item_Promo_Df_Discount_Locally  WHERE Item_Code = '" + Item_Code + "'";

        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            Price_List_Name = cursorPrice.getString(cursorPrice.getColumnIndex("Promotion_ID"));

            if (Price_List_Name.equalsIgnoreCase("null")) {
                Price_List_Name = "";
            }
            cursorPrice.close();
            return Price_List_Name;
        }
        cursorPrice.close();
        return Price_List_Name;

    }
    /**
     * Default discount text for an item code, "0" when the item has no row.
     */
    public String get_Default_Discount(String Item_Code) {
        String Price_List_Name = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select Item_Default_Dis from Sync_Item_Promo_Df_Discount_Locally  WHERE Item_Code = '" + Item_Code + "'";

        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            Price_List_Name = cursorPrice.getString(cursorPrice.getColumnIndex("Item_Default_Dis"));
            cursorPrice.close();
            return Price_List_Name;
        }
        cursorPrice.close();
        return Price_List_Name;

    }

    /**
     * Promotion type for a promotion id from Sync_T_Promotion_Table; empty string when the id is
     * unknown.
     */
    public String getPromoType(String promoId){
        String promo_type = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "Select promo_type from Sync_T_Promotion_Table  WHERE Promotion_ID = '" + promoId + "'";

        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            promo_type = cursorPrice.getString(cursorPrice.getColumnIndex("promo_type"));
            cursorPrice.close();
            return promo_type;
        }
        cursorPrice.close();

        return promo_type;
    }

    /**
     * Maps an Item_Code to its sku_code in Product_Info_Table; "0" when the code is absent.
     */
    public String get_Item_Code(String Item_Code) {
        String CTN_Size = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select sku_code from Product_Info_Table Where Item_Code='" + Item_Code + "'";
        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            CTN_Size = cursorPrice.getString(cursorPrice.getColumnIndex("sku_code"));
            cursorPrice.close();
            return CTN_Size;
        }
        cursorPrice.close();
        db.close();
        return CTN_Size;

    }

    /**
     * Price list id of the first product row; LIMIT 1 without ORDER BY takes whichever row SQLite
     * reads first. "0" on an empty table.
     */
    public String get_Item_Price_list_id() {
        String Price_List_Name = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select Item_Price_List from Product_Info_Table limit 1";
        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            Price_List_Name = cursorPrice.getString(cursorPrice.getColumnIndex("Item_Price_List"));
            cursorPrice.close();
            return Price_List_Name;
        }
        cursorPrice.close();
        db.close();
        return Price_List_Name;

    }

    /**
     * Item_Id for the given Item_Code value in Sync_Product_Info_Table, "0" when absent.
     */
    public String get_Item_ID(String Item_name) {
        String group_Id = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select Item_Id from Sync_Product_Info_Table where Item_Code='" + Item_name + "'";
        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();

            group_Id = cursorPrice.getString(cursorPrice.getColumnIndex("Item_Id"));
            cursorPrice.close();
            return group_Id;
        }
        cursorPrice.close();
        db.close();
        return group_Id;

    }

    /**
     * GRV price list id from the first row of the product table created in onCreate, read through
     * Utils.getStringData; "0" when the table is empty.
     */
    public String get_Item_GRV_Price_listUAE() {
        String Price_List_Name = "0";

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQueryPrice = "select grv_price_list from product limit 1";
        Cursor cursorPrice = db.rawQuery(selectQueryPrice, null);

        if (cursorPrice.getCount() > 0) {
            cursorPrice.moveToFirst();
            Price_List_Name = Utils.getStringData(cursorPrice, "grv_price_list");
            cursorPrice.close();
            return Price_List_Name;
        }
        cursorPrice.close();
        db.close();
        return Price_List_Name;

    }

    /**
     * Deletes the priced lines of one item from Order_Table_Uae; lines whose Item_Rate text is
     * '0.0' survive. Returns 1 whenever execSQL completes.
     */
    public int Uae_delete_Non_P_Order_Last_UploadUAE(String SKU_ID_Modifire) {
        int progress = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        String qry = "Delete from Order_Table_Uae where  P_ID  LIKE '" + SKU_ID_Modifire + "'AND Item_Rate!='0.0'";
        db.execSQL(qry);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Same delete against Order_Table, keeping lines whose Rate text is '0.0'.
     */
    public int Uae_delete_Non_P_Order_Last_Upload(String SKU_ID_Modifire) {
        int progress = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        String qry = "Delete from Order_Table where  P_ID  LIKE '" + SKU_ID_Modifire + "'AND Rate!='0.0'";
        db.execSQL(qry);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Overwrites only P_Qty for one row id; totals, discounts and taxes on that row stay as they
     * were, and the connection is left open.
     */
    public void updateOrderQuantityUAE(int id, int qty) {
        String updateQuery = "update Order_Table_Uae set P_Qty='" + qty + "' where ID='" + id + "'";
        getWritableDatabase().execSQL(updateQuery);
    }

    /**
     * Inserts an order line into Order_Table_Uae unless an identical P_ID, P_T_Price and P_Qty
     * line exists. Returns the new row id cast to int, 0 for a duplicate or a caught exception,
     * and -1 when insert itself reports failure. promo_ref_tag starts at "0", the same value
     * Update_Free_Item_FOC_Tag writes to clear a tag.
     */
    public int insertOrderUAE(String Item_id, String itemName, String sku_code, String Item_Rate, String qty, String spd, String Total_Price, String default_discount, String default_discount_percent, String gRate, String vatAmount, String vatRate) {
        int rowInsertId = 0;
        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat10 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentDate = dateFormat10.format(c.getTime());
            SQLiteDatabase db = this.getWritableDatabase();
            final Cursor mCursor0 = db.query("Order_Table_Uae", null, "P_ID LIKE '" + Item_id + "'AND P_T_Price LIKE '" + Total_Price + "'AND P_Qty LIKE '" + qty + "'", null, null, null, null);
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", Item_id);
                values.put("P_Name", itemName);
                values.put("P_Item", sku_code);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", qty);
                values.put("P_Qty", qty);
                values.put("P_Discount", spd);
                values.put("P_T_Price", Total_Price);
                values.put("default_discount", default_discount);
                values.put("default_discount_Percent", default_discount_percent);
                values.put("promo_ref_tag", "0");
                values.put("Gst", gRate);
                values.put("Vat_Amt", vatAmount);
                values.put("Vat_Percent", vatRate);

                rowInsertId = (int) db.insert("Order_Table_Uae", null, values);
            }
            mCursor0.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowInsertId;
    }

    /**
     * Order_Table version of insertOrderUAE with R_Unit, D_Unit and today's date, using the same
     * duplicate test and return values. The writable handle is fetched before the try, so a
     * failure to open propagates to the caller.
     */
    public int insertOrder(String Item_id, String itemCode, String itemName, String qty, String rate, String itemFactor,
                           String discount, String Total_Price, String R_Unit, String D_Unit, String tagItemId) {
        int rowInsertId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat10 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentDate = dateFormat10.format(c.getTime());
            final Cursor mCursor0 = db.query("Order_Table", null, "P_ID LIKE '" + Item_id + "'AND P_T_Price LIKE '" + Total_Price + "'AND P_Qty LIKE '" + qty + "'", null, null, null, null);
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", Item_id);
                values.put("P_Name", itemName);
                values.put("P_Item", itemCode);
                values.put("P_Qty", qty);
                values.put("Rate", rate);
                values.put("Item_Factor", itemFactor);
                values.put("P_Discount", discount);
                values.put("Tag_Item_ID", tagItemId);
                values.put("P_T_Price", Total_Price);
                values.put("R_Unit", R_Unit);
                values.put("D_Unit", D_Unit);
                values.put("Date", CurrentDate);

                rowInsertId = (int) db.insert("Order_Table", null, values);
            }
            mCursor0.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowInsertId;
    }

    /**
     * All FOC rules for the buy item still running today, end_date compared as yyyy-MM-dd text,
     * each turned into a report holding the quantity limits, free item, price and discount
     * percentage.
     */
    public ArrayList<OrderInfoLocalDBReport> Get_all_Foc_Details(String currentItem) {
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentReportDate = dateFormat0.format(c.getTime());
        ArrayList<OrderInfoLocalDBReport> historyList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM FOC_Program_ALL_Info_Table WHERE buy_item_code = '" + currentItem + "' AND end_date >= '" + CurrentReportDate + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String max_buy_qty = cursor.getString(cursor.getColumnIndex("max_buy_qty"));
                String min_buy_qyt = cursor.getString(cursor.getColumnIndex("min_buy_qyt"));
                String free_item_code = cursor.getString(cursor.getColumnIndex("free_item_code"));
                String free_item_qty = cursor.getString(cursor.getColumnIndex("free_item_qty"));
                String free_item_price = cursor.getString(cursor.getColumnIndex("free_item_price"));
                String discount_percente = cursor.getString(cursor.getColumnIndex("discount_percente"));
                OrderInfoLocalDBReport infoLocalDBReport = new OrderInfoLocalDBReport(max_buy_qty, min_buy_qyt, free_item_code, free_item_qty, free_item_price, discount_percente);
                historyList.add(infoLocalDBReport);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return historyList;
    }

    /**
     * Active FOC rules for the buy item joined to Product_Info_Table on the free item code so the
     * free item's sku_code can be returned; rules whose free item has no product row are dropped
     * by the INNER JOIN.
     */
    public ArrayList<DeliveryInvoiceWiseItem> getItemFocDetails(String currentItem) {
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentReportDate = dateFormat0.format(c.getTime());
        ArrayList<DeliveryInvoiceWiseItem> itemList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT t1.*,t2.sku_code as item_code FROM FOC_Program_ALL_Info_Table as t1 INNER JOIN Product_Info_Table as t2 on t1.free_item_code = t2.Item_Code WHERE buy_item_code = '" + currentItem + "' AND end_date >= '" + CurrentReportDate + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String max_buy_qty = cursor.getString(cursor.getColumnIndex("max_buy_qty"));
                String min_buy_qyt = cursor.getString(cursor.getColumnIndex("min_buy_qyt"));
                String free_item_code = cursor.getString(cursor.getColumnIndex("free_item_code"));
                String item_code = cursor.getString(cursor.getColumnIndex("item_code"));
                String free_item_qty = cursor.getString(cursor.getColumnIndex("free_item_qty"));
                String free_item_price = cursor.getString(cursor.getColumnIndex("free_item_price"));
                String discount_percente = cursor.getString(cursor.getColumnIndex("discount_percente"));
                DeliveryInvoiceWiseItem item = new DeliveryInvoiceWiseItem();
                item.setMaxBuyQty(max_buy_qty);
                item.setMinBuyQty(min_buy_qyt);
                item.setPromoId(free_item_code);
                item.setFreeItemCode(item_code);
                item.setFreeItemQty(free_item_qty);
                item.setFreeItemPrice(free_item_price);
                item.setDiscountPercent(discount_percente);
                itemList.add(item);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Category of the first product with the given code, or null when none matches; the int is
     * concatenated into a quoted literal.
     */
    public String Get_FOC_Item_Category(int Item_Code) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT Item_Category FROM Product_Info_Table Where Item_Code ='" + Item_Code + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String Item_Category = cursor.getString(cursor.getColumnIndex("Item_Category"));
            cursor.close();
            return Item_Category;
        }
        cursor.close();
        return null;
    }

    /**
     * Name of the first product with the given code, or null when none matches.
     */
    public String Get_FOC_Item_Name(int Item_Code) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT Item_Name FROM Product_Info_Table Where Item_Code ='" + Item_Code + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String Item_Name = cursor.getString(cursor.getColumnIndex("Item_Name"));
            cursor.close();
            return Item_Name;
        }
        cursor.close();
        return null;
    }

    /**
     * Sets the discount and sets Tag_Item_ID to the item's own id on every line of the item whose
     * total text is not '0', leaving zero-priced lines unchanged.
     */
    public int Update_Fraction_Item_Discount(String Item_ID, String discount, String Tag_Item_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE Order_Table SET P_Discount= '" + discount + "',Tag_Item_ID='" + Item_ID + "' WHERE P_ID= '" + Item_ID + "' AND  P_T_Price!= '0'";
        db.execSQL(qry_up);
        db.close();
        return 1;
    }

    /**
     * Adds a line to Order_Table unless one with the same P_ID and P_Qty exists; unlike
     * insertOrder the price is not part of the duplicate test, so the same item and quantity at a
     * new total counts as already present. Tag_Item_ID is set to the item id. Returns 1 on insert,
     * else 0.
     */
    public int Insert_Order_Info_IN_Locally(String available_ItemID,
                                            String available_ItemCode, String available_ItemName,
                                            String available_ItemEnteredQty, String available_SCaleValue,
                                            String Total_Price, String itemFactor, String R_Unit, String D_Unit, String rate) {
        int progress = 0;

        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat10 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentDate = dateFormat10.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            final Cursor mCursor0 = db.query("Order_Table", null, "P_ID LIKE '" + available_ItemID + "' AND P_Qty LIKE '" + available_ItemEnteredQty + "'", null, null, null, null);
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.moveToFirst();


                progress = 0;
            } else {

                ContentValues values = new ContentValues();
                values.put("P_ID", available_ItemID);
                values.put("P_Name", available_ItemName);
                values.put("P_Item", available_ItemCode);
                values.put("P_Qty", available_ItemEnteredQty);
                values.put("Rate", rate);
                values.put("Item_Factor", itemFactor);
                values.put("P_Discount", available_SCaleValue);
                values.put("Tag_Item_ID", available_ItemID);

                values.put("P_T_Price", Total_Price);

                values.put("R_Unit", R_Unit);
                values.put("D_Unit", D_Unit);
                values.put("Date", CurrentDate);

                db.insert("Order_Table", null, values);
                progress = 1;
            }
            mCursor0.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    /**
     * free_item_price of the first FOC rule naming that free item, without any end_date check; "0"
     * when none matches.
     */
    public String Check_Get_Free_Item_Rate(String free_item_code) {
        SQLiteDatabase db = this.getReadableDatabase();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentDate = dateFormat0.format(c.getTime());
        String selectQuery = "select free_item_price from FOC_Program_ALL_Info_Table Where free_item_code='" + free_item_code + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String free_item_price = cursor.getString(cursor.getColumnIndex("free_item_price"));
                cursor.moveToNext();
                return free_item_price;
            }
            cursor.close();
            db.close();
        }
        return "0";
    }

    /**
     * First promotion id linked to the buy item, or the empty string when it has no link.
     */
    public String Check_Get_FOC_Item_TagUAE(String Buy_Item_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select Promotion_ID from Tag_Buy_Item_Promotion_ID_Table Where Buy_Item_ID='" + Buy_Item_ID + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String Promotion_ID = cursor.getString(cursor.getColumnIndex("Promotion_ID"));
                cursor.moveToNext();
                return Promotion_ID;
            }
            cursor.close();
            db.close();
        }
        return "";
    }

    /**
     * Looks for today's zero-priced line carrying the tag. When found it returns that line's
     * P_T_Price, which the filter fixes at "0"; otherwise "1". So "0" means a free line already
     * exists for the tag today.
     */
    public String Check_Get_FOC_Item_Tag(String Tag_Item_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        String selectQuery = "select P_T_Price from Order_Table Where Tag_Item_ID='" + Tag_Item_ID + "' AND Date='" + dateFormat0.format(c.getTime()) + "' AND P_T_Price='0'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String P_T_Price = cursor.getString(cursor.getColumnIndex("P_T_Price"));
                cursor.moveToNext();
                return P_T_Price;
            }
            cursor.close();
            db.close();
        }
        return "1";
    }

    /**
     * Sets Tag_Item_ID on every line of the item, priced and free alike.
     */
    public int Update_FOC_Item_Discount(String Item_ID, String Tag_Item_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE Order_Table SET Tag_Item_ID='" + Tag_Item_ID + "' WHERE P_ID= '" + Item_ID + "'";
        db.execSQL(qry_up);
        db.close();
        return 1;
    }

    /**
     * Sets the discount and the self-tag on every line of the item, including zero-priced ones,
     * unlike Update_Fraction_Item_Discount.
     */
    public int Update_Item_Discount(String Item_ID, String discount, String Tag_Item_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE Order_Table SET P_Discount= '" + discount + "',Tag_Item_ID='" + Item_ID + "' WHERE P_ID= '" + Item_ID + "'";
        db.execSQL(qry_up);
        db.close();
        return 1;
    }

    /**
     * Product categories with surrounding spaces trimmed, one entry per Item_Category group,
     * sorted ascending.
     */
    public List<String> getProductCategoryList() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> Definition = new ArrayList<>();
        String selectQuery = "select trim(Item_Category)AS Item_Category from Product_Info_Table group by Item_Category order by Item_Category asc ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Definition.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;
    }

    /**
     * Returns "1" when the outlet code is on the route in RouteWise_Outlet_Table and "10" when it
     * is not; callers compare against these exact strings.
     */
    public String CheckOutletInRoute(String Route_ID, String Outlet_Code) {
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentDate = dateFormat0.format(c.getTime());
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT Outlet_ID FROM RouteWise_Outlet_Table Where Route_ID ='" + Route_ID + "' AND Outlet_Code='" + Outlet_Code + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return "1";
        }
        cursor.close();
        return "10";
    }

    /**
     * Every Route_ID scheduled for the given day, in table order.
     */
    public ArrayList<String> Get_Route_ID(String Day) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        String selectQuery = "select  Route_ID from SR_Group_Wise_Route_Table where Day='" + Day + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Definition.add(cursor.getString(cursor.getColumnIndex("Route_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;
    }

    /**
     * First Route_ID for the day, or the empty string when the day has none.
     */
    public String Get_ToDay_Route_ID(String Day) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select  Route_ID from SR_Group_Wise_Route_Table where Day='" + Day + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String Route_ID = cursor.getString(cursor.getColumnIndex("Route_ID"));
                cursor.moveToNext();
                return Route_ID;
            }
            cursor.close();
            db.close();
        }
        return "";
    }

    /**
     * discount_type of the promotion, or the empty string when the promotion is unknown.
     */
    public String GET_Discount_Type_From_Sync_T_Promotion_Table(String Promotion_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select discount_type from Sync_T_Promotion_Table  WHERE Promotion_ID = '" + Promotion_ID + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("discount_type"));
        }
        cursor.close();
        return "";
    }

    /**
     * Order_Table_Uae insert that also stores the promotion discount amount and percentage. Skips
     * the insert and returns 0 for a duplicate P_ID, P_T_Price and P_Qty line or for a quantity of
     * exactly "0"; returns 1 after inserting.
     */
    public int Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(String Select_Code, String Item_Name_Value, String Item_Value, String Item_Rate_Value, String Scale_QTY, String value, String Total_Price, String Item_Factor_Value, String promo_ref_tag, String promo_discount, String promo_discount_percent, String gst_value, String vat_amt, String vat_percent) {
        int progress = 0;

        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat10 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentDate = dateFormat10.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            final Cursor mCursor0 = db.query("Order_Table_Uae", null, "P_ID LIKE '" + Select_Code + "'AND P_T_Price LIKE '" + Total_Price + "'AND P_Qty LIKE '" + Scale_QTY + "'", null, null, null, null);
            if (mCursor0 != null && mCursor0.getCount() > 0) {
                mCursor0.moveToFirst();
                progress = 0;
            } else {
                if (!Scale_QTY.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("P_ID", Select_Code);
                    values.put("P_Name", Item_Name_Value);
                    values.put("P_Item", Item_Value);
                    values.put("Item_Rate", Item_Rate_Value);
                    values.put("Item_Factor", Item_Factor_Value);
                    values.put("P_Qty", Scale_QTY);
                    values.put("P_Discount", value);
                    values.put("P_T_Price", Total_Price);
                    values.put("default_discount_Percent", "0");
                    values.put("default_discount", "0");
                    values.put("promo_discount", promo_discount);
                    values.put("promo_discount_Percent", promo_discount_percent);
                    values.put("promo_ref_tag", promo_ref_tag);
                    values.put("Gst", gst_value);
                    values.put("Vat_Amt", vat_amt);
                    values.put("Vat_Percent", vat_percent);
                    db.insert("Order_Table_Uae", null, values);
                    progress = 1;
                }
            }
            mCursor0.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    /**
     * Category_Name of the first product whose Item_Code contains the text, so a short code can
     * match a longer one; example: "12" also matches "512". Empty string when nothing matches.
     */
    public String get_Item_Category(String Item_Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("Sync_Product_Info_Table", null, "Item_Code LIKE '%" + Item_Code + "%'", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("Category_Name"));
        }
        cursor.close();
        return "";
    }

    /**
     * Item_Name by the same substring match on Item_Code; empty string when absent.
     */
    public String get_Item_NameSingle(String Item_Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("Sync_Product_Info_Table", null, "Item_Code LIKE '%" + Item_Code + "%'", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("Item_Name"));
        }
        cursor.close();
        return "";
    }

    /**
     * Item_Code of the first product whose Item_Id contains the given id as a substring; empty
     * string when absent.
     */
    public String get_Item_codeSingle(String Item_Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("Sync_Product_Info_Table", null, "Item_Id LIKE '%" + Item_Id + "%'", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("Item_Code"));
        }
        cursor.close();
        return "";
    }

    /**
     * Item_Price for an exact Item_Code in Sync_t_prices_detail; empty string when the item has no
     * price row.
     */
    public String get_Item_Price(String Item_Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("Sync_t_prices_detail", null, "Item_Code = '" + Item_Code + "'", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("Item_Price"));
        }
        cursor.close();
        return "";
    }

    /**
     * Item_Factor from the same price table by exact code; empty string when absent.
     */
    public String get_Item_Factor(String Item_Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("Sync_t_prices_detail", null, "Item_Code = '" + Item_Code + "'", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("Item_Factor"));
        }
        cursor.close();
        return "";
    }

    /**
     * Returns 1 only when the code appears in both Sync_Product_Info_Table and
     * Sync_t_prices_detail, since the join needs a row on each side; 0 otherwise.
     */
    public int get_Item_In_Product_Price(String Item_Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select t1.Item_Code \nfrom Sync_Product_Info_Table t1 join Sync_t_prices_detail t2 on(t1.Item_Code=t2.Item_Code) Where t1.Item_Code ='" + Item_Code + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getString(cursor.getColumnIndex("Item_Code")).equals(Item_Code)) {
                return 1;
            }
            return 0;
        }
        cursor.close();
        db.close();
        return 0;
    }

    /**
     * Stores a buy item's details once per Buy_Item_ID and Buy_Item_Price pair; an existing pair
     * returns without writing.
     */
    public void Insert_Buy_Item_detail(String buyItemID, String buyItemcategory, String buy_ItemName, String buy_ItemPrice, String unitFactor) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            SQLiteDatabase db1 = this.getReadableDatabase();
            final Cursor mCursor0 = db1.query("Multiple_Buy_Item_Details", null, "Buy_Item_ID LIKE '" + buyItemID + "' AND Buy_Item_Price LIKE '" + buy_ItemPrice + "'", null, null, null, null);

            if (mCursor0.getCount() > 0) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("Buy_Item_ID", buyItemID);
            values.put("Buy_Item_Category", buyItemcategory);
            values.put("Buy_Item_Name", buy_ItemName);
            values.put("Buy_Item_Price", buy_ItemPrice);
            values.put("Buy_Item_Unit_Factor", unitFactor);

            db.insert("Multiple_Buy_Item_Details", null, values);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Buy items that have a price row and are not yet on any Order_Table_Uae line: the LEFT JOIN
     * with ot.P_ID IS null keeps only items with no matching order line. Price and factor come
     * from Sync_t_prices_detail rather than the stored buy-item details, and DISTINCT applies to
     * the whole selected row.
     */
    public ArrayList<Order_Info_for_Local_DB2> Get_Buy_Item_Price(String parent) {
        ArrayList<Order_Info_for_Local_DB2> historyList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select DISTINCT(bt.Buy_Item_ID)AS Buy_Item_ID,bt.Buy_Item_Category AS Buy_Item_Category,bt.Buy_Item_Name AS Buy_Item_Name,tp.Item_Price AS Price,tp.Item_Factor AS Unit_Factor from Multiple_Buy_Item_Details bt Join Sync_t_prices_detail tp ON(bt.Buy_Item_ID=tp.Item_Code)left JOIN Order_Table_Uae ot ON(ot.P_ID=bt.Buy_Item_ID)  where ot.P_ID IS null";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String Buy_Item_ID = cursor.getString(cursor.getColumnIndex("Buy_Item_ID"));
                String Buy_Item_Category = cursor.getString(cursor.getColumnIndex("Buy_Item_Category"));
                String Buy_Item_Name = cursor.getString(cursor.getColumnIndex("Buy_Item_Name"));
                String Price = cursor.getString(cursor.getColumnIndex("Price"));
                String Unit_Factor = cursor.getString(cursor.getColumnIndex("Unit_Factor"));
                // Unit_Factor is passed to the constructor before Price.
                historyList.add(new Order_Info_for_Local_DB2(Buy_Item_ID, Buy_Item_Category, Buy_Item_Name, Unit_Factor, Price));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return historyList;
    }

    /**
     * Overwrites the stored price and unit factor on every detail row of that buy item.
     */
    public int Update_Item_Factor_And_Price(String Buy_Item_ID, String price, String unitFactor) {
        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE Multiple_Buy_Item_Details SET Buy_Item_Price= '" + price + "', Buy_Item_Unit_Factor= '" + unitFactor + "' WHERE Buy_Item_ID= '" + Buy_Item_ID + "'";
        db.execSQL(qry_up);
        db.close();
        return 1;
    }

    /**
     * Item_gst of the first product whose code contains the given text; "0" when none matches.
     */
    public String get_Selected_Item_GST(String Item_Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("Sync_Product_Info_Table", null, "Item_Code LIKE '%" + Item_Code + "%'", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("Item_gst"));
        }
        cursor.close();
        db.close();
        return "0";
    }

    /**
     * FOC_Type_Single_Multiple of the promotion; empty string when unknown.
     */
    public String GET_FOC_Type_From_Sync_T_Promotion_Table(String Promotion_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select FOC_Type_Single_Multiple from Sync_T_Promotion_Table  WHERE Promotion_ID = '" + Promotion_ID + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("FOC_Type_Single_Multiple"));
        }
        cursor.close();
        return "";
    }

    /**
     * Walks all route rows for the SR and keeps the last Group_ID read. Example: rows with groups
     * "4" then "9" return "9"; no rows return the empty string.
     */
    public String Get_Group_ID(String SR_ID_Value) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select  Group_ID from SR_Group_Wise_Route_Table where SR_ID='" + SR_ID_Value + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        String Group_ID = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Group_ID = cursor.getString(cursor.getColumnIndex("Group_ID"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Group_ID;
    }

    /**
     * All Dealer_ID values in table order; Get_Dealer_name reads the same table in a separate
     * query, so position i of each list describes the same dealer only while both reads return
     * rows in the same order.
     */
    public ArrayList<String> Get_Dealer_ID() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        String selectQuery = "select Dealer_ID from Distribution_Info_Table";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Definition.add(cursor.getString(cursor.getColumnIndex("Dealer_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;

    }

    /**
     * Dealer names, parallel to Get_Dealer_ID by row position.
     */
    public ArrayList<String> Get_Dealer_name() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        String selectQuery = "select Dealer_Name from Distribution_Info_Table";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Definition.add(cursor.getString(cursor.getColumnIndex("Dealer_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;

    }

    /**
     * Outlets on one route whose name contains the search text, highest id first, each with its
     * distance in metres from the given position.
     */
    public ArrayList<OrderInfoLocalDBReport> get_Census_Data_info_Searh(Double Curent_Lat, Double Cureent_Long, String Route_ID, String str) {
        ArrayList<OrderInfoLocalDBReport> historyList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentDate = dateFormat0.format(c.getTime());
        Location currLoc = new Location("");
        currLoc.setLatitude(Curent_Lat);
        currLoc.setLongitude(Cureent_Long);
        Location dealerLoc = new Location("");
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select Outlet_ID,Outlet_Code,Outlet_Name,Owner_Name,Mobile_No,Outlet_Address,geo_lat,geo_lon\n" +
                " from RouteWise_Outlet_Table\n" +
                "where Route_ID='" + Route_ID + "' AND Outlet_Name LIKE ? Order by id DESC";
        // The search text is bound as a parameter wrapped in % signs, giving a contains match that
        // ignores ASCII case; example: "mart" matches "Smart Store".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + str + "%"});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String geo_lat_bank = cursor.getString(cursor.getColumnIndex("geo_lat"));
                String geo_lon_bank = cursor.getString(cursor.getColumnIndex("geo_lon"));
                // A row with missing or non-numeric coordinates throws out of the method, as
                // nothing catches the parse.
                Double lat = Double.parseDouble(geo_lat_bank);
                Double lon = Double.parseDouble(geo_lon_bank);
                dealerLoc.setLatitude(lat);
                dealerLoc.setLongitude(lon);
                currLoc.distanceTo(dealerLoc);
                float distance1 = currLoc.distanceTo(dealerLoc);
                String Outlet_ID = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String Outlet_Code = cursor.getString(cursor.getColumnIndex("Outlet_Code"));
                String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String Owner_Name = cursor.getString(cursor.getColumnIndex("Owner_Name"));
                String Mobile_No = cursor.getString(cursor.getColumnIndex("Mobile_No"));
                String Outlet_Address = cursor.getString(cursor.getColumnIndex("Outlet_Address"));
                String geo_lat = cursor.getString(cursor.getColumnIndex("geo_lat"));
                String geo_lon = cursor.getString(cursor.getColumnIndex("geo_lon"));
                OrderInfoLocalDBReport infoLocalDBReport = new OrderInfoLocalDBReport(Outlet_ID, Outlet_Code, Outlet_Name, Owner_Name, Mobile_No, Outlet_Address, geo_lat, geo_lon, distance1);
                historyList.add(infoLocalDBReport);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return historyList;
    }

    /**
     * Every Route_ID in SR_Group_Wise_Route_Table; the query has no date filter.
     */
    public ArrayList<String> Get_All_Route_ID(String Start_Day_Date, String End_Day_Date) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String Current_Date = dateFormat0.format(c.getTime());
        String selectQuery = "select  Route_ID from SR_Group_Wise_Route_Table ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Definition.add(cursor.getString(cursor.getColumnIndex("Route_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;

    }

    /**
     * Every Route_Name in SR_Group_Wise_Route_Table; the query has no date filter.
     */
    public ArrayList<String> Get_All_Route_Name(String Start_Day_Date, String End_Day_Date) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
        final String CurrentReportDate = dateFormat0.format(c.getTime());
        String selectQuery = "select  Route_Name from SR_Group_Wise_Route_Table";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Definition.add(cursor.getString(cursor.getColumnIndex("Route_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;

    }

    /**
     * Adds one goods-return detail row tied to its header through return_id, with is_synced 0.
     * unit_price is written to both unit_price and pcs_price, and Type goes into retrun_type.
     * Returns 1 unless an exception is thrown.
     */
    public int Insert_Grv_Detail_Locally(String product_id, String quantity_returned, String total_amount, String reason_id,
                                         String gst_percent, String vat_percent, String ctn_size, String vat, String gst, String unit_price,
                                         String order_ref_no, String discount_ratio, String expiry_date, String return_id, String Type) {


        int progress = 0;
        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentReportDate = dateFormat0.format(c.getTime());
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("return_id", return_id);
            values.put("product_id", product_id);
            values.put("quantity_returned", quantity_returned);
            values.put("unit_price", unit_price);
            values.put("pcs_price", unit_price);
            values.put("retrun_type", Type);
            values.put("reason_id", reason_id);
            values.put("gst", gst);
            values.put("gst_percent", gst_percent);
            values.put("vat", vat);
            values.put("vat_percent", vat_percent);
            values.put("discount_ratio", discount_ratio);
            values.put("total_amount", total_amount);
            values.put("expiry_date", expiry_date);
            values.put("order_ref_no", order_ref_no);
            values.put("ctn_size", ctn_size);
            values.put("is_synced", 0);

            db.insert("damage_order_details", null, values);
            progress = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;

    }

    /**
     * Writes one productive order line into Offline_Both_Order_Table stamped with today's date and
     * is_synced 0; promo_ref_values fills both promo_ref and Tag_Item_ID. Returns 1 unless an
     * exception is thrown.
     */
    public int Insert_Productive_Locally(String SR_ID_Values, String D_ID_Values, String D_Name_Values, String Outlet_ID_Values,
                                         String Outlet_Name_Vlues, String OutLet_Mobile_Number_Values, String P_ID_Values, String P_Name_Values, String P_Item_Values,
                                         String P_Qty_Values, String promo_discount_Values, String promo_ref_values, String sp_Discount_Values, String df_Discount_Values,
                                         String excise_percent_Values, String vat_percent_Values, String TOTAL_P_Values, String Order_time_Values, String R_Unit_Values,
                                         String D_Unit_Values, String delivery_Date, String Route_ID_Values, String User_Location_values, String group_Id_Values,
                                         String Rate_Values, String Order_UID, String line_key, String itemFactor) {

        int progress = 0;
        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentReportDate = dateFormat0.format(c.getTime());


            SQLiteDatabase db = this.getWritableDatabase();
            // The returned readable handle is not kept, but the call still adds one to the open
            // counter.
            this.getReadableDatabase();

                ContentValues values = new ContentValues();
                values.put("Order_Unique_ID", Order_UID);
                values.put("SR_ID", SR_ID_Values);
                values.put("D_ID", D_ID_Values);
                values.put("D_Name", D_Name_Values);
                values.put("Outlet_ID", Outlet_ID_Values);
                values.put("Outlet_Name", Outlet_Name_Vlues);
                values.put("OutLet_Mobile_Number", OutLet_Mobile_Number_Values);
                values.put("P_ID", P_ID_Values);
                values.put("P_Name", P_Name_Values);
                values.put("P_Item", P_Item_Values);
                values.put("P_Qty", P_Qty_Values);
                values.put("Rate", Rate_Values);
                values.put("Promo_Discount", promo_discount_Values);
                values.put("df_Discount", df_Discount_Values);
                values.put("sp_Discount", sp_Discount_Values);
                values.put("vat_percent", vat_percent_Values);
                values.put("excise_percent", excise_percent_Values);
                values.put("promo_ref", promo_ref_values);
                values.put("Tag_Item_ID", promo_ref_values);
                values.put("P_T_Price", TOTAL_P_Values);
                values.put("Date", CurrentReportDate);
                values.put("Order_time", Order_time_Values);
                values.put("R_Unit", R_Unit_Values);
                values.put("D_Unit", D_Unit_Values);
                values.put("Delivery_Date", delivery_Date);
                values.put("Route_ID", Route_ID_Values);
                values.put("Group_ID", group_Id_Values);
                values.put("User_Location", User_Location_values);
                values.put("line_key", line_key);
                values.put("Item_Factor", itemFactor);
                values.put("is_synced", 0);

                db.insert("Offline_Both_Order_Table", null, values);
                progress = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;

    }

    /**
     * Loads every Order_Table line with its sku_code, FOC and focus markers. The left joins keep
     * lines with no product, FOC or MSP match, while an item with several FOC rules or MSP rows
     * appears once per match. Example: an item that is the buy item of two FOC rules yields two
     * rows.
     */
    public ArrayList<OrderInfoLocalDBReport> getOrders(String parent) {
        ArrayList<OrderInfoLocalDBReport> historyList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select t1.*,t2.sku_code,t3.buy_item_code,t4.MSP_Item_ID as focusItem from Order_Table as t1 left join Product_Info_Table as t2 on t1.P_ID=t2.Item_Code left join FOC_Program_All_Info_Table t3 on t1.P_ID=t3.buy_item_code left join MSP_Item_MSP_Locally_New t4 on t4.MSP_Item_ID=t2.sku_code";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                // ID is read as an int; the other columns as strings, null where the joined row is
                // missing.
                int id = getIntData(cursor, "ID");
                String P_ID = getStringData(cursor, "P_ID");
                String P_Name = getStringData(cursor, "P_Name");
                String P_Item = getStringData(cursor, "P_Item");
                String P_Qty = getStringData(cursor, "P_Qty");
                String Rate = getStringData(cursor, "Rate");
                String P_Discount = getStringData(cursor, "P_Discount");
                String SP_Discount = getStringData(cursor, "SP_Discount");
                String P_T_Price = getStringData(cursor, "P_T_Price");
                String Item_Factor = getStringData(cursor, "Item_Factor");
                String Tag_Item_ID = getStringData(cursor, "Tag_Item_ID");
                String R_Unit = getStringData(cursor, "R_Unit");
                String D_Unit = getStringData(cursor, "D_Unit");
                String sku_code = getStringData(cursor, "sku_code");
                String buy_item_code = getStringData(cursor, "buy_item_code");
                String focusItem = getStringData(cursor, "focusItem");
                // Free lines carry no price, so their rate is shown as zero
                if (P_T_Price == null || P_T_Price.isEmpty() || P_T_Price.equals("0")) {
                    Rate = "0";
                }
                OrderInfoLocalDBReport infoLocalDBReport = new OrderInfoLocalDBReport(id, P_ID, P_Name,
                        P_Item, P_Qty, Rate, P_Discount, SP_Discount, P_T_Price, Item_Factor,
                        Tag_Item_ID, R_Unit, D_Unit);
                infoLocalDBReport.setSkuCode(sku_code);
                // Marks the line as FOC when its item is the buy item of some FOC rule;
                // buy_item_code is null when no rule matched, so equals returns false.
                infoLocalDBReport.setFOC(P_ID.equals(buy_item_code));
                // A non-null MSP_Item_ID from the join marks the line as a focus item.
                infoLocalDBReport.setItemType(focusItem != null ? "focus" : "");
                historyList.add(infoLocalDBReport);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return historyList;
    }

    /**
     * Mobile numbers from the distribution table created in onCreate, read through the local
     * getStringData helper.
     */
    public ArrayList<String> Get_Dealer_Mobile() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        String selectQuery = "select Mobile_No from distribution";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Definition.add(getStringData(cursor, "Mobile_No"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;
    }

    /**
     * Stores one attendance record with is_synced 0; the Limit_Value argument is written to the
     * Current_Month column. Returns 1 unless an exception is thrown.
     */
    public int Insert_Attendance_Data_Table(String Group_ID_Data, String Limit_Value, String SR_ID_Date, String OutletID, String OutletName, String OutLet_Picture, String Location, String Date_Time, String Order_Date, String Status_Data, String Route_ID, String Date_Start, String Date_End, String Lv_IOM_Remarks) {
        int progress = 0;

        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentReportDate = dateFormat0.format(c.getTime());


            SQLiteDatabase db = this.getWritableDatabase();
            this.getReadableDatabase();

            ContentValues values = new ContentValues();
            values.put("Group_Id", Group_ID_Data);
            values.put("SR_ID", SR_ID_Date);
            values.put("Current_Month", Limit_Value);
            values.put("Outlet_ID", OutletID);
            values.put("Outlet_Name", OutletName);
            values.put("OutLet_Picture", OutLet_Picture);
            values.put("Location", Location);
            values.put("Status", Status_Data);
            values.put("Route_ID", Route_ID);
            values.put("Date_Time", Date_Time);
            values.put("Order_Date", Order_Date);
            values.put("From_Date", Date_Start);
            values.put("To_Date", Date_End);
            values.put("Lv_IOM_Remarks", Lv_IOM_Remarks);
            values.put("is_synced", 0);

            db.insert("Attendance_Data_Table", null, values);
            progress = 1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;

    }

    /**
     * Resets outlet_serial to '0' for every outlet on the route, whereas Update_OutletSerial sets
     * one outlet at a time.
     */
    public int Update_OutletSerial_revoke(String Route_ID) {
        int progress = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE RouteWise_Outlet_Table SET outlet_serial= '0' WHERE Route_ID= '" + Route_ID + "'";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Sets the serial of one outlet on one route; other outlets keep theirs.
     */
    public int Update_OutletSerial(String Outlet_ID, String Route_ID, String Outlet_Serial_Number) {
        int progress = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE RouteWise_Outlet_Table SET outlet_serial= '" + Outlet_Serial_Number + "' WHERE Route_ID= '" + Route_ID + "' AND Outlet_ID='" + Outlet_ID + "'";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Updates quantity and total on the priced Order_Table lines of one item (Rate text not
     * '0.0'); zero-rate lines are untouched.
     */
    public int Uae_Update_Item_Qty_And_Price(String Item_ID, String quantity, String TOTAL_P, String item_Aemp_ID_Name) {
        int progress = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE Order_Table SET P_Qty= '" + quantity + "', P_T_Price= '" + TOTAL_P + "' WHERE P_ID= '" + Item_ID + "' AND Rate<>'0.0'";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Same update as Uae_Update_Item_Qty_And_Price, also overwriting SP_Discount on those priced
     * lines.
     */
    public int Uae_Update_Item_Qty_SPD_And_Price(String Item_ID, String quantity, String TOTAL_P, String item_Aemp_ID_Name, String spd) {
        int progress = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "UPDATE Order_Table SET P_Qty= '" + quantity + "', SP_Discount= '" + spd + "', P_T_Price= '" + TOTAL_P + "' WHERE P_ID= '" + Item_ID + "' AND Rate<>'0.0'";
        db.execSQL(qry_up);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Distinct non-productive reason names after the prompt entry at index 0, lining up with
     * Get_Non_Productive_Reason_Id_List whose index 0 is "0".
     */
    public ArrayList<String> Get_Non_Productive_Reason_List() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        Definition.add("Select Reason Name");
        String selectQuery = "SELECT DISTINCT Reason_Name FROM Non_Productive_Reason";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String temp = cursor.getString(cursor.getColumnIndex("Reason_Name"));
                Definition.add(temp);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;
    }

    /**
     * Distinct cancel reason names with the prompt text at index 0.
     */
    public ArrayList<String> GetOrderCancelReasonList() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        Definition.add("Select Reason Name");
        String selectQuery = "SELECT DISTINCT reason_name FROM order_cancel_reason";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String temp = cursor.getString(cursor.getColumnIndex("reason_name"));
                Definition.add(temp);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;
    }

    /**
     * Distinct cancel reason ids; index 0 holds the same prompt text as the name list rather than
     * an id, so positions line up with GetOrderCancelReasonList.
     */
    public ArrayList<String> GetOrderCancelReasonIdList() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        Definition.add("Select Reason Name");
        String selectQuery = "SELECT DISTINCT reason_id FROM order_cancel_reason";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String temp = cursor.getString(cursor.getColumnIndex("reason_id"));
                Definition.add(temp);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;
    }

    /**
     * Distinct non-productive reason ids after "0" at index 0, read through Utils.getStringData.
     */
    public ArrayList<String> Get_Non_Productive_Reason_Id_List() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> Definition = new ArrayList<>();
        Definition.add("0");
        String selectQuery = "SELECT DISTINCT Reason_id FROM non_productive_reason";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String Item_ID = Utils.getStringData(cursor, "Reason_id");
                Definition.add(Item_ID);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return Definition;
    }

    /**
     * Reads a column by name; a name absent from the result makes getColumnIndex return -1, and
     * reading that index throws.
     */
    private String getStringData(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndex(key));
    }

    /**
     * Integer counterpart of getStringData; the int is boxed on return.
     */
    private Integer getIntData(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndex(key));
    }

    /**
     * Classifies today's visit to an outlet from the order_type values of its order_master rows
     * dated today. Any "Productive" row wins; otherwise a "Non_Productive" row gives that value;
     * no rows, or only other types, give "0". Example: ["Non_Productive", "Productive"] returns
     * "Productive".
     */
    public String get_Visited(String Outlet_ID) {
        String Visit = "0";
        Log.e("get_Visited", "outletId: " + Outlet_ID);
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String CurrentDate = dateFormat1.format(c.getTime());
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT order_type FROM order_master Where date ='" + CurrentDate + "' AND outlet_id='" + Outlet_ID + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<String> arraylist = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String temp = cursor.getString(cursor.getColumnIndex("order_type"));
                arraylist.add(temp);
                cursor.moveToNext();
            }
            if ( (arraylist.contains("Productive") && arraylist.contains("Non_Productive"))|| arraylist.contains("Productive")) {
                Visit = "Productive";
            } else if (arraylist.contains("Non_Productive")) {
                Visit = "Non_Productive";
            }
        } else {
            Visit = "0";
        }
        cursor.close();
        return Visit;


    }

    /**
     * Returns "5" when Order_Visited_TABLE has a row for the outlet dated today and "55"
     * otherwise; callers test these exact strings.
     */
    public String get_Visited_Data(String Outlet_ID) {
        String data = "55";
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String CurrentDate = dateFormat1.format(c.getTime());
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT Outlet_ID FROM Order_Visited_TABLE Where Date ='" + CurrentDate + "' AND Outlet_ID ='" + Outlet_ID + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            data = "5";
        } else {
            cursor.close();
            data = "55";
        }

        return data;
    }

    /**
     * Writes a goods-return header stamped with today's date and is_synced 0; detail rows written
     * by Insert_Grv_Detail_Locally share its return_id. Returns 1 unless an exception is thrown.
     */
    public int Insert_GRV_Master_Table(String return_id, String emp_id, String depo_id, String ou_id, String site_id, String site_code, String route_id, String distance,
                                       String lat, String lon, String group_Id, String price_list, String party_grv_number, String party_grv_date) {
        int progress = 0;
        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
            final String CurrentReportDate = dateFormat0.format(c.getTime());
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("return_id", return_id);
            values.put("emp_id", emp_id);
            values.put("depo_id", depo_id);
            values.put("group_id", group_Id);
            values.put("ou_id", ou_id);
            values.put("date", CurrentReportDate);
            values.put("route_id", route_id);
            values.put("site_id", site_id);
            values.put("site_code", site_code);
            values.put("lat", lat);
            values.put("lon", lon);
            values.put("distance", distance);
            values.put("price_list", price_list);
            values.put("party_grv_number", party_grv_number);
            values.put("party_grv_date", party_grv_date);
            values.put("is_synced", 0);

            db.insert("damage_order", null, values);
            progress = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;

    }

    /**
     * Deletes every Order_Table line of the item, priced and free; the argument is compared with
     * P_ID.
     */
    public int delete_FREE_Item_FOC_Tag_Data(String Item_ID_FREE) {

        SQLiteDatabase db = this.getWritableDatabase();
        String qry_up = "Delete from Order_Table WHERE P_ID='" + Item_ID_FREE + "'";
        db.execSQL(qry_up);
        db.close();
        return 1;
    }

    /**
     * Empties Order_Table completely; the statement has no WHERE clause.
     */
    public int delete_Order_Last(String SKU_ID_Modifire, String date1) {
        int progress = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        String qry = "Delete from Order_Table";
        db.execSQL(qry);
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Name and address are bound through placeholders, so quotes in them do not break the
     * statement; the outlet and route ids are concatenated into it.
     */
    public int Update_OutletName(String Outlet_ID, String Route_ID, String Outlet_Name_New, String Address_New) {
        int progress = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        String qry_up = "UPDATE RouteWise_Outlet_Table SET Outlet_Name= ?,Outlet_Address=? WHERE Outlet_ID= '" + Outlet_ID + "' AND  Route_ID= '" + Route_ID + "'";
        db.execSQL(qry_up, new Object[]{Outlet_Name_New, Address_New});
        db.close();
        progress = 1;

        return progress;
    }

    /**
     * Adds an outlet to a route in RouteWise_Outlet_Table unless that Route_ID and Outlet_ID pair
     * already exists. column_id and token both get the stamp, route and client id joined together;
     * example: stamp "S1", route "R7", client "C9" give "S1R7C9". Returns 1 after inserting, 0 for
     * an existing pair or an exception.
     */
    public int Insert_Outlet_In_Route(String client_id, String route_ID, String stamp, String outlet_Name, String owner_Name, String group_ID
            , String mobile, String address, String outlet_Code, String outlet_Serial, String geo_lat, String geo_lon) {
        int progress = 0;
        // The insert below goes through the handle returned by getReadableDatabase.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String token = stamp + route_ID + client_id;

            final Cursor mCursor0 = db.query("RouteWise_Outlet_Table", null, "Route_ID LIKE '" + route_ID + "' AND Outlet_ID LIKE '" + client_id + "'", null, null, null, null);
            if (mCursor0.getCount() > 0) {
                mCursor0.close();
                db.close();
                progress = 0;

            } else {
                ContentValues values = new ContentValues();
                values.put("column_id", token);
                values.put("token", token);
                values.put("Route_ID", route_ID);
                values.put("Outlet_ID", client_id);
                values.put("Outlet_Code", outlet_Code);
                values.put("Outlet_Name", outlet_Name);
                values.put("Owner_Name", owner_Name);
                values.put("Group_ID", group_ID);
                values.put("outlet_serial", outlet_Serial);
                values.put("Mobile_No", mobile);
                values.put("Outlet_Address", address);
                values.put("geo_lat", geo_lat);
                values.put("geo_lon", geo_lon);

                db.insert("RouteWise_Outlet_Table", null, values);
                mCursor0.close();
                db.close();

                progress = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            progress = 0;
        }
        return progress;
    }


}

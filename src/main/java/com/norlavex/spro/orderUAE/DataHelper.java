/*
 * Manages a single-table SQLite database of BuildingInfo rows. insertData writes one row, getData
 * reads every row back as BuildingInfo objects, and the other methods delete rows by position or
 * update the carton or piece column by item code. Most methods fetch a database handle from the
 * helper and close it before returning. Column names in the queries must match CREATE_TABLE
 * exactly, because getData looks each column up by name.
 */
package com.norlavex.spro.orderUAE;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DataHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "infodb";
    public static final int DATABASE_VERSION=1;
    public static final String TABLE_NAME="tbl_info";
    /**
     * Every column except position is nullable text and no key is declared, so duplicate positions
     * or item codes are allowed. Deletes and updates then affect every matching row.
     */
    public static final String CREATE_TABLE= "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+
            "(position INTEGER, item_Name TEXT NULL, item_Code TEXT NULL, " +
            "unit TEXT NULL, dp_Price TEXT NULL,cartoon TEXT NULL, rate TEXT NULL, pics TEXT NULL)";
    public static final String DELETE_TABLE="DROP TABLE IF EXISTS "+TABLE_NAME;

    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Any version change drops the table and recreates it empty, so stored rows are lost on
     * upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(DELETE_TABLE);
        onCreate(db);
    }

    // insert data
    public void insertData(BuildingInfo buildInf) {
        // we are using this method to create a new row in sqlite db

        // we are using below line to get the writable database.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();  // 开启事务

        try {

            long currentRow = QueryNumEntries();
            ContentValues cv = new ContentValues();
            // Position is put as a string into an INTEGER column. SQLite's type affinity stores
            // numeric text such as "3" as the integer 3.
            cv.put("position", buildInf.getPosition());
            cv.put("item_Name", buildInf.getItem_Name());
            cv.put("item_Code", buildInf.getItem_Code());
            cv.put("unit", buildInf.getUnit());
            cv.put("dp_Price", buildInf.getDp_Price());
            cv.put("cartoon", buildInf.getCartoon());
            cv.put("rate", buildInf.getRate());
            cv.put("pics", buildInf.getPics());

            // insert returns the new row id, or -1 when the row could not be written. The value is
            // only logged.
            long ii = db.insert(TABLE_NAME, null, cv);
            Log.i("Insert", ii+"");
            // Marking success here lets endTransaction commit. An SQLiteException skips this call,
            // so the insert is rolled back.
            db.setTransactionSuccessful();


        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            db.endTransaction();  // 结束事务
            // Closed after each insert, so the next call reopens the database through
            // getWritableDatabase.
            db.close();
        }
    }


    //get data from  database
    public ArrayList<BuildingInfo> getData() {
        BuildingInfo buildInf = new BuildingInfo();
        ArrayList<BuildingInfo> buildInfoModelArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        db.beginTransaction();   // 开启事务
        try {

            String querylogin = "SELECT * FROM tbl_info";
            cursor = db.rawQuery(querylogin, null);
            // Returns null rather than an empty list when the table has no rows, and also on an
            // SQLiteException, so callers must check for null. For example, getData after
            // deleteDatabases yields null.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext())
                {
                    // Every column is read as a string, so the INTEGER position comes back as text
                    // such as "3".
                    @SuppressLint("Range") String str_position = cursor.getString(cursor.getColumnIndex("position"));
                    @SuppressLint("Range") String str_item_Name = cursor.getString(cursor.getColumnIndex("item_Name"));
                    @SuppressLint("Range") String str_item_Code = cursor.getString(cursor.getColumnIndex("item_Code"));
                    @SuppressLint("Range") String str_unit = cursor.getString(cursor.getColumnIndex("unit"));
                    @SuppressLint("Range") String str_dp_Price = cursor.getString(cursor.getColumnIndex("dp_Price"));
                    @SuppressLint("Range") String str_cartoon = cursor.getString(cursor.getColumnIndex("cartoon"));  //ctn_qty
                    @SuppressLint("Range") String str_rate = cursor.getString(cursor.getColumnIndex("rate"));
                    @SuppressLint("Range") String str_pics = cursor.getString(cursor.getColumnIndex("pics"));  //Pcs_qty

                    buildInfoModelArrayList.add(new BuildingInfo(str_position, str_item_Name, str_item_Code, str_unit, str_dp_Price, str_cartoon, str_rate, str_pics));
                }
                // Only reads happen in this transaction, so ending it in finally without marking
                // success discards no changes.
                return buildInfoModelArrayList;
            } else
            {
                db.setTransactionSuccessful();
                return null;
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();  // 结束事务
            db.close();
        }

    }

    //delete all rows of the table
    public void deleteDatabases() {
        // calling a method to get writable database.
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the table. Unlike insertData and the update methods, this
        // does not close the handle.
        db.delete(TABLE_NAME,null,null);
    }

    // 删除一条信息
    public void deletes(String item_position) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches on the position column, so every row sharing that position is removed.
        db.delete(TABLE_NAME,"position=?",new String[]{String.valueOf(item_position)});
        db.close();
        Log.e("Delete  Success", "Delete");
    }

    //按item_code更新一条数据 update ctn_qty
    public int update_cartoon(String str_item_code, String cartoon) {
        SQLiteDatabase db = getWritableDatabase();
        // Sets cartoon on every row whose item_Code matches. The method always returns 1, even
        // when no row matched.
        db.execSQL("UPDATE "+TABLE_NAME+" SET cartoon= ? WHERE item_Code= ?", new Object[]{cartoon, str_item_code});
        db.close();
        return 1;
    }

    //按item_code更新一条数据 update Pcs_qty
    public int update_pice(String str_item_code, String pice) {
        SQLiteDatabase db = getWritableDatabase();
        // Same pattern as update_cartoon but for the pics column. The return value is likewise
        // always 1, whatever the number of rows changed.
        db.execSQL("UPDATE "+TABLE_NAME+" SET pics= ? WHERE item_Code= ?", new Object[]{pice, str_item_code});
        db.close();
        return 1;
    }


    /**
     * 查表中有多少条数据
     */
    public long QueryNumEntries() {
        // Gets a readable handle from this helper and returns DatabaseUtils.queryNumEntries for
        // the table, without closing the handle.
        SQLiteDatabase db = this.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, TABLE_NAME);
    }



}

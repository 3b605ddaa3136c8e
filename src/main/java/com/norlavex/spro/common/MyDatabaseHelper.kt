/*
 * Keeps the app's SQLite file in step with the "spro.db" copy shipped in assets. Building the
 * helper runs createDatabase when the file is missing, or when onUpgrade reports that
 * DATABASE_VERSION exceeds the version stored on the device. openDatabase then opens that file by
 * path in read-write mode.
 */
package com.norlavex.spro.common

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The constructor itself can throw, because init copies the asset before any other call is made.
 */
class MyDatabaseHelper @Throws(IOException::class) constructor(private val context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private var upgradePending = false

    init {
        val missing = !checkDatabase()
        readableDatabase
        if (missing || upgradePending) {
            upgradePending = false
            createDatabase()
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        Log.e("CUSTOM_DB", "Database created for the first time")
    }
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.e("CUSTOM_DB", "Database version upgraded from $oldVersion to $newVersion")
        upgradePending = true
    }
    // Overwrites the on-device database with the copy bundled in assets
    @Throws(IOException::class)
    fun createDatabase() {
        // Opening the database first makes SQLiteOpenHelper create the file and its folder, so the
        // path exists before the copy writes to it.
        readableDatabase
        // Closes the helper's connection so the copy does not replace a file that is in use.
        close()
        try {
            copyDatabase()
        } catch (e: IOException) {
            Log.e("CUSTOM_DB", "Error copying database: ${e.localizedMessage}")
            // Turns the checked IOException into an unchecked error, so a failed copy stops the
            // caller.
            throw RuntimeException("Error copying database", e)
        }
    }
    private fun checkDatabase(): Boolean {
        val dbFile = context.getDatabasePath(DATABASE_NAME)
        return dbFile.exists()
    }
    @Throws(IOException::class)
    private fun copyDatabase() {
        Log.e("CUSTOM_DB", "copying database")
        val inputStream: InputStream = context.assets.open(DATABASE_NAME)
        val outputFilePath = context.getDatabasePath(DATABASE_NAME).absolutePath
        val outputStream = FileOutputStream(outputFilePath)
        val buffer = ByteArray(1024)
        var length: Int
        // read returns -1 at end of stream, and the loop stops at any count not above zero.
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }
    fun openDatabase(): SQLiteDatabase {
        val dbPath = context.getDatabasePath(DATABASE_NAME).absolutePath
        // Opens a separate connection straight from the file path, apart from the one the helper
        // manages.
        return SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE)
    }
    companion object {
        private const val DATABASE_NAME = "spro.db"
        /**
         * Raising this value makes SQLiteOpenHelper call onUpgrade on devices that hold a lower
         * version, and that copies the asset again.
         */
        private const val DATABASE_VERSION = 95
    }
}

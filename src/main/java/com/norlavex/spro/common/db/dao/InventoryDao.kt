/*
 * Wraps a DBHandler and User opened from a context, and empties database tables by name.
 */
package com.norlavex.spro.common.db.dao

import android.content.Context

import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.utility.User

 class InventoryDao {
     /**
      * Leaves db and user unassigned, so clearTable throws until both are set.
      */
     constructor()
     constructor(context: Context) : this() {
        db = DBHandler.open(context)
        user = User(context)
    }

    lateinit var db: DBHandler
    lateinit var user: User

    fun clearTable(name: String) {
        db.getWriteable().execSQL("delete from $name;")
        // Removing the table's sqlite_sequence row makes AUTOINCREMENT ids start over after the
        // wipe.
        db.getWriteable().execSQL("delete from sqlite_sequence where name=?;", arrayOf<Any>(name))
    }
}

/*
 * Hosts the pending collection graph (nav_pending_collection): the summary with its report tabs and
 * the dues. Opened from main menu 19, the trip summary and an outlet's collection entry; the toolbar
 * is the action bar and Up closes the screen.
 */
package com.norlavex.spro.pendingcollection.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM

class PendingCollectionActivity : AppCompatActivity(R.layout.activity_pending_collection) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // the graph's pages share this activity's view model, readied before the first page
        ViewModelProvider(this)[PendingCollectionVM::class.java].init(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

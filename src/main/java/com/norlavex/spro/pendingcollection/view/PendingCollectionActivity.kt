/*
 * Pending collections, opened from main menu 19 and from an outlet's collection entry. It hosts the
 * pending collection graph (the summary with its report tabs, the dues, and the SRs and outlets left
 * to collect from); its pages share this activity's PendingCollectionVM, readied here before they
 * are made. Up closes it.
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
        ViewModelProvider(this)[PendingCollectionVM::class.java].init(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Pending Collection"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

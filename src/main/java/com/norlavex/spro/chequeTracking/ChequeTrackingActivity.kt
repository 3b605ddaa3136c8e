/*
 * Cheque tracking, opened from main menu 27 with the sales man as "data". Only the screen's host is in this
 * tree: it shows its title in the toolbar of activity_cheque_traking, and Up closes it.
 */
package com.norlavex.spro.chequeTracking

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R

class ChequeTrackingActivity : AppCompatActivity(R.layout.activity_cheque_traking) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Cheque Tracking"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

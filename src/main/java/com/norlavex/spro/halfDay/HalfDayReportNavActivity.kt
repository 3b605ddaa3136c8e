/*
 * Hosts the half-day report graph (nav_half_day_report): the launcher screen, the half-day report
 * and the cumulative outlets report. The toolbar is the action bar and Up closes the screen.
 */
package com.norlavex.spro.halfDay

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R

class HalfDayReportNavActivity : AppCompatActivity(R.layout.activity_half_day_report_nav) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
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

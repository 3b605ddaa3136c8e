/*
 * The second global dashboard, opened from main menu 10 and the user search with the sales man as JSON in "data":
 * the team's site visits of the session date (SiteVisitFragment) in its container, where a manager's row opens
 * that manager's team. Up closes the screen.
 */
package com.norlavex.spro.globalDashboard1

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.SessionDashHistory
import com.norlavex.spro.globalDashboard.SiteVisitFragment
import com.velsator.core.model.SalesMan

class GlobalDashboard1Activity : AppCompatActivity(R.layout.activity_global_dashboard1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            val salesMan = SalesMan.fromJson(intent.getStringExtra("data"))
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SiteVisitFragment.newInstance(salesMan, SessionDashHistory.getDate())).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

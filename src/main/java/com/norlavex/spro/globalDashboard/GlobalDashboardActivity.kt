/*
 * The global dashboard, opened from main menu 9 and from the search screen with the sales man as JSON in "data".
 * It hosts GlobalDashBoardFragment in its container; the fragment's cards replace it there with their lists,
 * and Back brings it back. Up closes the screen.
 */
package com.norlavex.spro.globalDashboard

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R
import com.velsator.core.model.SalesMan

class GlobalDashboardActivity : AppCompatActivity(R.layout.activity_global_deshboard) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            val salesMan = SalesMan.fromJson(intent.getStringExtra("data"))
            supportFragmentManager.beginTransaction().replace(R.id.container, GlobalDashBoardFragment.newInstance(salesMan)).commit()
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

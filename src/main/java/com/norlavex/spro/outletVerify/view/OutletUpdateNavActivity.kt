/*
 * Outlet verify and update, opened from main menu 53: hosts nav_outlet_update, the verified-outlet list
 * (OutletUpdateOutletsFragment), which sets its own title, and the edit screen of a picked outlet. Up closes it.
 */
package com.norlavex.spro.outletVerify.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R

class OutletUpdateNavActivity : AppCompatActivity(R.layout.activity_menu_screen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.nav_outlet_update)
            supportFragmentManager.beginTransaction()
                .replace(R.id.menuScreenContent, host)
                .setPrimaryNavigationFragment(host)
                .commit()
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

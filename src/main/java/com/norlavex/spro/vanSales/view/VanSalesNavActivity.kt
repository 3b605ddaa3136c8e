/*
 * Hosts the van sales graph (nav_order_van_sales): route selection, outlets, check-in, products,
 * promotions, signature and PO copy. Opened from main menu 17 and from an outlet's van sales entry;
 * the toolbar is the action bar and Up closes the screen.
 */
package com.norlavex.spro.vanSales.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R

class VanSalesNavActivity : AppCompatActivity(R.layout.activity_van_sales_nav) {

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

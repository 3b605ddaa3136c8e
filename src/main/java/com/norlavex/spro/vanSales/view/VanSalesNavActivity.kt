/*
 * Hosts the van trip graph (nav_van_sales): the trip dashboard, its loaded items and load reverse;
 * the dashboard's order button opens OrderVanSalesActivity. Opened from main menu 17 and from an
 * outlet's van sales entry; its pages share this activity's VanSalesVM, readied here. The toolbar
 * is the action bar and Up closes the screen.
 */
package com.norlavex.spro.vanSales.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM

class VanSalesNavActivity : AppCompatActivity(R.layout.activity_van_sales_nav) {

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewModelProvider(this)[VanSalesVM::class.java].init()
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

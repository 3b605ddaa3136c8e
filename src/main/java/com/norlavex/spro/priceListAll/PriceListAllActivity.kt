/*
 * The full price list, opened from main menu 23 with the sales man as "data": the country's price
 * lists (PriceListAllFragment) first; its fragments swap each other in R.id.container. Up closes it.
 */
package com.norlavex.spro.priceListAll

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R

class PriceListAllActivity : AppCompatActivity(R.layout.activity_price_list_all) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Price List"
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, PriceListAllFragment.newInstance()).commit()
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

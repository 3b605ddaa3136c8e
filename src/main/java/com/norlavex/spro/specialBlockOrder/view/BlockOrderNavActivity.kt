/*
 * Hosts the special block order graph (nav_special_order): pending orders, an order's lines and the
 * category budgets, for the user or the "custom_aemp_id" extra. Opened from main menu 28; the toolbar
 * is the action bar and Up closes the screen.
 */
package com.norlavex.spro.specialBlockOrder.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.specialBlockOrder.viewModel.SpecialBlockOrderVM

class BlockOrderNavActivity : AppCompatActivity(R.layout.activity_block_order) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // the graph's pages share this activity's view model, readied before the first page
        ViewModelProvider(this)[SpecialBlockOrderVM::class.java].init(this)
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

/*
 * Special block orders, opened from main menu 28. It hosts the special order graph (pending
 * orders, an order's lines, the category budgets); its pages share this activity's
 * SpecialBlockOrderVM, readied here before they are made. Up closes it.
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
        ViewModelProvider(this)[SpecialBlockOrderVM::class.java].init(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Special Block Order"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

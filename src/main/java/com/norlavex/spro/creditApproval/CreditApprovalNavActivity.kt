/*
 * Hosts the credit approval screens (nav_credit_approval): the request and approved tabs, a
 * request's details and the SR-wise budgets. Its toolbar serves as the action bar, and the up
 * arrow acts as Back.
 */
package com.norlavex.spro.creditApproval

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R

class CreditApprovalNavActivity : AppCompatActivity(R.layout.activity_credit_approval_nav) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}

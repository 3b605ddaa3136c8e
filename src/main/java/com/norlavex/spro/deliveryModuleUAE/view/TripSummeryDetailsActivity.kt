/*
 * Lists every invoice of a trip summary (JSON list under "data_trip"): outlet, SR, challan,
 * delivered, collected, credit and returned amounts, coloured by delivery status.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlavex.spro.R
import com.norlavex.spro.deliveryModuleUAE.adapter.TripListAdapter
import com.norlavex.spro.deliveryModuleUAE.model.TripSummery

/**
 * Reads the trip summary rows from the launching intent, decodes them with Gson into
 * TripSummeryItem objects and gives them to TripListAdapter once. Nothing is fetched or refreshed
 * here.
 */
class TripSummeryDetailsActivity : AppCompatActivity(R.layout.activity_trip_summery_details) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Trip Summery Details"
        // The TypeToken keeps the element type List<TripSummeryItem>, which Gson needs to build
        // items of that class instead of generic maps.
        val type = object : TypeToken<List<TripSummery.TripSummeryItem>>() {}.type
        // A missing extra or a JSON null makes fromJson return null, so the list falls back to
        // empty and the screen shows no rows.
        val items: List<TripSummery.TripSummeryItem> =
            Gson().fromJson(intent.getStringExtra("data_trip"), type) ?: emptyList()
        val adapter = TripListAdapter()
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@TripSummeryDetailsActivity)
            this.adapter = adapter
        }
        adapter.submitItems(items)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity, and the call still goes on to the superclass and returns its
        // result.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}

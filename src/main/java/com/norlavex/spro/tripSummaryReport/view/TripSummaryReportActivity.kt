/*
 * The trip summary report, opened from main menu 47: loads today's trips of the user
 * (fetchTripSummaryReports) and lists them in activity_trip_summary_report, a row_trip_summary_item
 * each: the trip's number, its date and its order and delivery amounts. Up closes it.
 */
package com.norlavex.spro.tripSummaryReport.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.tripSummaryReport.adapter.TripSummaryAdapter
import com.norlavex.spro.tripSummaryReport.model.TripSummary
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreate sets up the toolbar and an empty adapter first, so the list exists even when loading
 * never starts. With a connection, it asks the API for the user's trip summaries with today as
 * both the start and end date and shows a progress dialog until a reply or failure arrives. A
 * successful reply replaces the adapter's rows; a failed status or a network error only shows a
 * toast.
 */
class TripSummaryReportActivity : AppCompatActivity(R.layout.activity_trip_summary_report) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Trip Summary Report"
        val adapter = TripSummaryAdapter()
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@TripSummaryReportActivity)
            this.adapter = adapter
        }
        val user = User(this)
        // Without a connection, the toast is shown and the list stays empty; no dialog or request
        // is started.
        if (!user.isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        // Passed as both the from and to date, so the report covers the current day alone.
        val today = SSCalendar.getCurrentDate()
        DialogManager.showProgressDialog(this)
        // empCode is converted to a String for this call, while the other user fields are passed
        // as they are.
        ApiInterface.create().fetchTripSummaryReports(user.countryId, user.empId, user.empCode.toString(), user.roleId, today, today)
            .enqueue(object : Callback<List<TripSummary>> {
                override fun onResponse(call: Call<List<TripSummary>>, response: Response<List<TripSummary>>) {
                    DialogManager.hideProgressDialog()
                    // A failed status keeps the current rows; the dialog was already hidden above,
                    // so every reply path closes it.
                    if (!response.isSuccessful) {
                        Utils.showToast(this@TripSummaryReportActivity, "Could not load trip summary")
                        return
                    }
                    // A successful reply without a body becomes an empty list, which clears the
                    // rows.
                    adapter.setItems(response.body().orEmpty())
                }

                override fun onFailure(call: Call<List<TripSummary>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(this@TripSummaryReportActivity, t.message)
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Shows per-trip totals fetched from the server for the trip number passed in the intent. On
 * creation it sets up the toolbar and a card that opens the details screen, then starts the report
 * request for the user's country and trip. The response callback replaces the stored item list,
 * sums the amounts, counts delivered invoices and fills the views. The card sends whatever list is
 * stored at tap time, which is an empty list until a response arrives. A failed request only hides
 * the progress dialog and logs the error.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityTripSummaryStatusBinding
import com.norlavex.spro.deliveryModuleUAE.model.TripSummery
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class TripSummaryStatusActivity : AppCompatActivity() {

    private var context: Context? = null
    private lateinit var binding: ActivityTripSummaryStatusBinding

    /**
     * getDataFromServer dereferences this with !!, so a missing "tripNo" extra throws when the
     * request is built.
     */
    private val tripNo by lazy { intent.getStringExtra("tripNo") }
    private var list = mutableListOf<TripSummery.TripSummeryItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripSummaryStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // If no application context is available, init returns before the toolbar, the click
        // listener and the fetch are set up.
        context = applicationContext ?: return
        setSupportActionBar(binding.layToolbar.toolbar)
        title = "Trip Summery "
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Sends the current list to the details screen as JSON under "data_trip"; a tap before the
        // response arrives sends an empty array.
        binding.cardViewTop.setOnClickListener {
            val intent = Intent(this, TripSummeryDetailsActivity::class.java)
            intent.putExtra("data_trip",  Gson().toJson(list))
            startActivity(intent)
        }

        getDataFromServer()
    }


    private fun getDataFromServer(){
        // When offline it returns before showing the progress dialog, so no request is made and
        // the views keep their layout text.
        if (!User.getInstance().isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }

        // Shown before enqueue and hidden in both onResponse and onFailure, so every request
        // outcome closes it.
        DialogManager.showProgressDialog(this)
        val apiInterface = ApiInterface.create()
        apiInterface.fetchDmTripSummeryReport(User.getInstance().countryId, tripNo!!).apply {
            enqueue(object : Callback<List<TripSummery.TripSummeryItem>> {
                override fun onResponse(call: Call<List<TripSummery.TripSummeryItem>>,
                                        response: Response<List<TripSummery.TripSummeryItem>>
                ) {
                    DialogManager.hideProgressDialog()
                    // This local list shadows the field; a null body leaves both the views and the
                    // stored list unchanged.
                    val list = response.body()
                    Timber.d("tripsummery_status:: $list")
                    if (list != null) {
                        this@TripSummaryStatusActivity.list = list as MutableList<TripSummery.TripSummeryItem>
                        Timber.d("tripsummery_status:: $list")

                        val totalInvoice = list.size.toString()
                        var deliveredInvoice = 0;
                        var chanalValue = 0.0
                        var returnValue = 0.0
                        var deliveredValue = 0.0
                        var collectedValue = 0.0
                        var creditValue = 0.0

                        // Adds up five amounts across all items and counts as delivered only items
                        // whose DELIVERYSTATUS equals 11.
                        list.forEachIndexed { _, tripSummeryItem ->
                            chanalValue += tripSummeryItem.challanAmt
                            deliveredValue += tripSummeryItem.delvAmt
                            collectedValue += tripSummeryItem.collAmt
                            creditValue += tripSummeryItem.crdtAmt
                            returnValue += tripSummeryItem.retnAmt

                            if (tripSummeryItem.dELIVERYSTATUS == 11)
                                deliveredInvoice += 1
                        }

                        // Only the challan and return totals are rounded to two decimals, e.g.
                        // 10.126 becomes 1012.6, then 1013, then 10.13; the delivered, collected
                        // and credit totals are shown unrounded.
                        chanalValue = (chanalValue * 100.0).roundToInt() / 100.0
                        returnValue = (returnValue * 100.0).roundToInt() / 100.0

                        binding.apply {
                            tvTripValue.text = tripNo
                            // Shows delivered over total invoices, e.g. 3 items with status 11 out
                            // of 5 shows "3/5".
                            tvInvoiceValue.text = "$deliveredInvoice/$totalInvoice"
                            tvChalanValue.text = chanalValue.toString()
                            tvDeliveryValue.text = deliveredValue.toString()
                            tvCollectionValue.text = collectedValue.toString()
                            tvCreditValue.text = creditValue.toString()
                            tvReturnValue.text = returnValue.toString()
                        }
                    }
                }

                // The user gets no message here; only the dialog is hidden and the error is
                // logged.
                override fun onFailure(call: Call<List<TripSummery.TripSummeryItem>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed : ${t.message}")
                }

            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The Up button closes this activity and consumes the event, so the superclass is not
            // called for it.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


}

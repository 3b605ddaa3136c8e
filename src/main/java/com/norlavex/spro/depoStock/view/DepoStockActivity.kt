/*
 * The depot stock screen, opened from main menu 46: loads the stock of the user's depot
 * (fetchDepoStock) and lists in activity_depo_stock each item's name, code and stock quantity
 * (row_depo_stock_item). Up closes it.
 */
package com.norlavex.spro.depoStock.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.depoStock.adapter.DepoStockAdapter
import com.norlavex.spro.depoStock.model.DepoStockItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sets up the toolbar and an empty DepoStockAdapter list first. Then, if online, it requests the
 * depot stock for the user's employee and country IDs and fills the adapter from the reply. The
 * progress dialog covers the request and is closed in both callbacks. A failed call or a non-2xx
 * reply only shows a toast and leaves the list empty.
 */
class DepoStockActivity : AppCompatActivity(R.layout.activity_depo_stock) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Depot Stock"
        // The adapter is attached before the request so that the list exists, empty, even when the
        // screen returns early while offline.
        val adapter = DepoStockAdapter()
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@DepoStockActivity)
            this.adapter = adapter
        }
        val user = User(this)
        if (!user.isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        ApiInterface.create().fetchDepoStock(user.empId, user.countryId).enqueue(object : Callback<List<DepoStockItem>> {
            override fun onResponse(call: Call<List<DepoStockItem>>, response: Response<List<DepoStockItem>>) {
                DialogManager.hideProgressDialog()
                // A non-2xx status is reported here and never reaches the adapter, so an error
                // reply is not shown as stock.
                if (!response.isSuccessful) {
                    Utils.showToast(this@DepoStockActivity, "Failed to load depot stock")
                    return
                }
                // A successful reply with no body becomes an empty list through orEmpty.
                adapter.setItems(response.body().orEmpty())
            }

            override fun onFailure(call: Call<List<DepoStockItem>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.showToast(this@DepoStockActivity, t.message)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true after finish marks Up as handled, so the superclass is not asked.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

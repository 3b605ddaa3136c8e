/*
 * The depot stock screen, opened from main menu 46: loads the stock of the user's depot
 * (fetchDepoStock) and lists each item's code, name and stock quantity. Up closes it.
 */
package com.norlavex.spro.depoStock.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.depoStock.model.DepoStockItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepoStockActivity : AppCompatActivity(R.layout.activity_menu_screen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Depot Stock"
        val listView = ListView(this)
        findViewById<FrameLayout>(R.id.menuScreenContent).addView(listView)
        val user = User(this)
        if (!user.isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        ApiInterface.create().fetchDepoStock(user.empId, user.countryId).enqueue(object : Callback<List<DepoStockItem>> {
            override fun onResponse(call: Call<List<DepoStockItem>>, response: Response<List<DepoStockItem>>) {
                DialogManager.hideProgressDialog()
                val rows = response.body().orEmpty().map {
                    mapOf("item" to "${it.itemCode} - ${it.itemName}", "stock" to "Stock: ${it.stockQty}")
                }
                listView.adapter = SimpleAdapter(this@DepoStockActivity, rows, android.R.layout.simple_list_item_2,
                    arrayOf("item", "stock"), intArrayOf(android.R.id.text1, android.R.id.text2))
            }

            override fun onFailure(call: Call<List<DepoStockItem>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.showToast(this@DepoStockActivity, t.message)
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

/*
 * The partner screen of the electrician programme, opened from main menu 35: the partners of the
 * user's country (Config.API_ELECTRICIAN_LIST), one bizli_user_row_list row each, and a button
 * that registers a new dealer (NewUserEntryDealerActivity). Up closes it.
 */
package com.norlavex.spro.bizlyElectrician

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.toolbox.Volley
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.BizliUserRowListBinding
import com.norlavex.spro.order.Config
import org.json.JSONObject

/**
 * Passing the layout to the constructor lets super.onCreate set the content view, so the
 * findViewById calls below work right after it.
 */
class PartnerActivity : AppCompatActivity(R.layout.activity_home_bizli) {

    /**
     * Filled only by the network callback and read by the adapter. It starts empty, so the list
     * stays blank until the reply arrives.
     */
    private val partners = mutableListOf<JSONObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be installed as the action bar first; until then supportActionBar is
        // null and the Up arrow would not be shown.
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Partners"
        findViewById<View>(R.id.btnNewDealer).setOnClickListener {
            startActivity(Intent(this, NewUserEntryDealerActivity::class.java))
        }
        // Reads partners on every call, so the row count follows the list once
        // notifyDataSetChanged is called.
        val adapter = object : BaseAdapter() {
            override fun getCount() = partners.size
            override fun getItem(position: Int) = partners[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = BizliUserRowListBinding.inflate(layoutInflater, parent, false)
                with(partners[position]) {
                    // optString returns an empty string for a missing key, so a partner without
                    // form_no shows just "Form: ".
                    row.txtTypeName.text = optString("name")
                    row.tvFormNo.text = "Form: " + optString("form_no")
                    row.tvMtyp.text = optString("type_name")
                    row.tvAddress.text = optString("address")
                    row.tvIssue.text = "Issued: " + optString("issue_date")
                    row.tvExpire.text = "Expires: " + optString("expire_date")
                }
                return row.root
            }
        }
        findViewById<ListView>(R.id.lvPartnerList).adapter = adapter
        val user = User(this)
        // Both ids are sent as strings, taken from the stored user.
        val params = hashMapOf("country_id" to user.countryId.toString(), "emp_id" to user.empId.toString())
        // The URL is the country's appUrl followed by Config.API_ELECTRICIAN_LIST. Rows are
        // appended to partners, not replacing earlier ones. The error listener only logs, which
        // leaves the list empty.
        Volley.newRequestQueue(this).add(VolleyHelper().getData(user.appCountry.appUrl + Config.API_ELECTRICIAN_LIST, params, { response ->
            runCatching {
                // "receive_data" must be a JSON array of objects. If the third element is not an
                // object, the first two are already added and stay in the list.
                val rows = JSONObject(response).getJSONArray("receive_data")
                for (i in 0 until rows.length()) partners += rows.getJSONObject(i)
            }.onFailure { Log.e("Partners", it.toString()) }
            // Called outside runCatching, so the list redraws with whatever rows were parsed, even
            // after a parse failure.
            adapter.notifyDataSetChanged()
        }, { Log.e("Partners", it.toString()) }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes this screen. Other items go to the default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

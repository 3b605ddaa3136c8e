/*
 * The global dashboard's drill-down lists: the team under one salesman for the session date, one row per
 * person with sites, visits, memos, LPC, PE and today's target, and the list's totals above it. Each list
 * posts the person's ids, the session date and the country to its own dashboard endpoint.
 */
package com.norlavex.spro.globalDashboard

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.SalesRepresentativeList
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.SessionDashHistory
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentSiteVisitSrListBinding
import com.norlavex.spro.nonProductive.SiteVisitedSrAdapter
import com.velsator.core.model.SalesMan
import org.json.JSONObject

/**
 * Each subclass supplies its layout and endpoint, and may override keep to filter people and
 * showTotals to fill a different totals layout.
 */
abstract class SrFiguresFragment(@LayoutRes layout: Int, private val endpoint: String) : Fragment(layout) {
    protected lateinit var salesMan: SalesMan
    /**
     * The adapter is built on this list's array in onViewCreated, and load clears and refills this
     * same list object rather than creating a new one.
     */
    protected val team = SalesRepresentativeList()
    private lateinit var adapter: SiteVisitedSrAdapter
    /**
     * Created on the first load and reused by later ones; onDestroy stops it and clears the field.
     */
    private var queue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, so the fragment must be built
        // through a subclass newInstance, which puts the salesman JSON under "data".
        salesMan = SalesMan.fromJson(requireArguments().getString("data"))
    }

    override fun onDestroy() {
        queue?.stop()
        queue = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.title = salesMan.name
        view.findViewById<TextView>(R.id.txtDate).text = SessionDashHistory.getDate()
        adapter = SiteVisitedSrAdapter(requireContext(), team.salesRepresentativeArray)
        view.findViewById<ListView>(R.id.lvSrList).adapter = adapter
        load()
    }

    /** Whether a person of the reply belongs on this list. */
    protected open fun keep(sr: SalesMan) = true

    /** Fills the totals above the list from [team]. */
    protected open fun showTotals(view: View) = FragmentSiteVisitSrListBinding.bind(view).run {
        txtOutlet.text = "${team.totalOutlet}"
        txtVisited.text = "${team.totalVisited}"
        txtMemo.text = "${team.totalMemo}"
        txtStrikeRate.text = "${Maths.round(team.totalStrikeRate, 2)}"
        txtLPC.text = "${Maths.round(team.totalLPC, 2)}"
        txtPe.text = "${Maths.round(team.totalPe, 2)}"
    }

    private fun load() {
        val user = User(requireContext().applicationContext)
        val form = hashMapOf(
            "emp_id" to salesMan.employId.toString(),
            "role_id" to salesMan.roleId.toString(),
            "date" to SessionDashHistory.getDate(),
            "country_id" to user.countryId.toString(),
        )
        // Reuses the queue kept in the field, creating and storing one only on the first call.
        val requests = queue ?: Volley.newRequestQueue(requireContext()).also { queue = it }
        requests.add(VolleyHelper().getData(user.appCountry.appUrl + endpoint, form, { reply ->
            val rows = JSONObject(reply).optJSONArray("receive_data")
            team.clear()
            for (i in 0 until (rows?.length() ?: 0)) {
                val row = rows!!.getJSONObject(i)
                val sr = SalesMan().apply {
                    stuffId = row.optString("aemp_usnm")
                    employId = row.optInt("emp_id")
                    name = row.optString("sr_name")
                    mobile = row.optString("mobile_no")
                    roleId = row.optInt("role_id")
                    roleName = row.optString("role_name")
                    totalSite = row.optInt("tSite")
                    totalVisited = row.optInt("vSite")
                    totalMemo = row.optInt("mSite")
                    // optDouble with a 0.0 default covers a missing or non-numeric value, so those
                    // figures never fail parsing.
                    totalStrike = row.optDouble("strike_rate", 0.0)
                    totalLPC = row.optDouble("lpc", 0.0)
                    totalPE = row.optDouble("pe", 0.0)
                    itemLineNum = row.optInt("numberItemLine")
                    countryId = row.optInt("country_id")
                    todayTarget = 0.0
                }
                // Each subclass filter decides here, for example NonProductiveFragment keeps only
                // rows with totalMemo 0, so a reply of 8 people with 3 memo-less gives 3 rows.
                if (keep(sr)) team.add(sr)
            }
            // The reply can arrive after the view is destroyed; the team is still refilled, but
            // the adapter and totals are left untouched.
            if (view == null) return@getData
            adapter.notifyDataSetChanged()
            // Totals are computed after the list is refilled, so they always match the rows just
            // kept.
            showTotals(requireView())
        }, { error -> Utils.showToast(context, error.message) }))
    }
}

/* The dashboard's productive card: the team's salesmen who made at least one memo on the session date. */
package com.norlavex.spro.globalDashboard

import android.os.Bundle
import com.norlavex.spro.R
import com.norlavex.spro.order.Config
import com.velsator.core.model.SalesMan

class ProductiveFragment : SrFiguresFragment(R.layout.fragment_site_visit_sr_list, Config.API_DASH_PROD) {

    override fun keep(sr: SalesMan) = sr.totalMemo > 0

    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan, date: String?) = ProductiveFragment().apply {
            arguments = Bundle().apply { putString("data", salesMan.toJson()); putString("date", date) }
        }
    }
}

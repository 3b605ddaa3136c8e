/* The dashboard's salesman card: everyone in the team under the salesman for the session date. */
package com.norlavex.spro.globalDashboard

import android.os.Bundle
import com.norlavex.spro.R
import com.norlavex.spro.order.Config
import com.velsator.core.model.SalesMan

class GlobalSrListFragment : SrFiguresFragment(R.layout.fragment_site_visit_sr_list, Config.API_DASH_SR) {

    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan, date: String?) = GlobalSrListFragment().apply {
            arguments = Bundle().apply { putString("data", salesMan.toJson()); putString("date", date) }
        }
    }
}

/* The dashboard's non-productive card: the team's salesmen who visited but made no memo on the session date. */
package com.norlavex.spro.globalDashboard

import android.os.Bundle
import com.norlavex.spro.R
import com.norlavex.spro.order.Config
import com.velsator.core.model.SalesMan

class NonProductiveFragment : SrFiguresFragment(R.layout.fragment_site_visit_sr_list, Config.API_DASH_PROD) {

    override fun keep(sr: SalesMan) = sr.totalMemo == 0

    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan, date: String?) = NonProductiveFragment().apply {
            arguments = Bundle().apply { putString("data", salesMan.toJson()); putString("date", date) }
        }
    }
}

/* The dashboard's outlet average card: the team's site visits with each figure per salesman and per outlet. */
package com.norlavex.spro.globalDashboard

import android.os.Bundle
import android.view.View
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.databinding.FragmentSiteVisitSrAvgListBinding
import com.norlavex.spro.order.Config
import com.velsator.core.model.SalesMan

class SiteVisitSrAvgFragment : SrFiguresFragment(R.layout.fragment_site_visit_sr_avg_list, Config.API_DASH_SR_AVG) {

    /**
     * Divides the team's totals by its head count and by its memo count; the PE figures guard a
     * zero divisor themselves and show 0.0.
     */
    override fun showTotals(view: View) = FragmentSiteVisitSrAvgListBinding.bind(view).run {
        val people = team.salesRepresentativeArray.size
        txtOutlet.text = "${team.totalOutlet}"
        txtOutletSr.text = "${Maths.dividedByInt(team.totalOutlet, people)}"
        txtVisitSr.text = "${Maths.dividedByInt(team.totalVisited, people)}"
        txtMemoSr.text = "${Maths.dividedByInt(team.totalMemo, people)}"
        // Example: totalPe 12.5 over 5 people gives 2.5; with nobody listed it shows 0.0 instead
        // of a double division by zero, which would give infinity or NaN.
        txtPeSr.text = "${Maths.round(if (people == 0) 0.0 else team.totalPe / people, 2)}"
        // PE per memo, for example totalPe 12.5 over 10 memos gives 1.25.
        txtPeOlt.text = "${Maths.round(if (team.totalMemo == 0) 0.0 else team.totalPe / team.totalMemo, 2)}"
    }

    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan, date: String?) = SiteVisitSrAvgFragment().apply {
            arguments = Bundle().apply { putString("data", salesMan.toJson()); putString("date", date) }
        }
    }
}

/*
 * Lists the outlets on one SR route that were visited or not visited between two dates, chosen by
 * the visit_type argument. On view creation it sets the activity title and attaches the adapter.
 * It then asks the activity-scoped DmsVM to fetch the matching list and observes the matching
 * LiveData, copying each result into a local list that is handed to the adapter. Tapping an
 * outlet's call action passes its siteMob1 number to CallManager.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.CallManager
import com.norlavex.spro.databinding.FragmentDmsSrSiteByRouteBinding
import com.norlavex.spro.dmsAdvance.view.report.adapters.DmsSrSiteByRouteAdapter
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitListRes
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class DmsSrWiseRouteSiteVisitListFragment :
    Fragment(R.layout.fragment_dms_sr_site_by_route), DmsSrSiteByRouteAdapter.OnCallClickListener {

    val binding by viewBinding(FragmentDmsSrSiteByRouteBinding::bind)

    /**
     * Scoped to the activity, so this DmsVM instance and its LiveData are shared with any other
     * fragment of that activity.
     */
    private val dmsVM by lazy {
        requireActivity().run {
            ViewModelProvider(this).get(DmsVM::class.java)
        }
    }

    private val dmsSrSiteList: MutableList<SrWiseRouteSiteVisitListRes.Outlet> by lazy {
        mutableListOf()
    }
    /**
     * Each argument is read once, on first access. A missing key gives the default, but without
     * any arguments bundle srRouteId is null, so init needs a bundle whenever it fetches.
     */
    private val srEmpIdList by lazy { arguments?.getString("sr_id", "") }
    private val srRouteId by lazy { arguments?.getInt("route_id", 0) }
    private val startDate by lazy { arguments?.getString("f_date", "") }
    private val endDate by lazy { arguments?.getString("t_date", "") }
    private val visitType by lazy { arguments?.getString("visit_type", "") }

    private val adapter by lazy {
        DmsSrSiteByRouteAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Any value other than "visit" gets the non-visited title, but only "visit" and
        // "non_visit" start a fetch. Any other value leaves the list empty.
        if (visitType == "visit") {
            activity?.title = getString(R.string.visited_outlet)
        } else {
            activity?.title = getString(R.string.non_visited_outlet)
        }
        setUpRv()

        if (visitType == "visit") {
            // Null string arguments are sent as empty strings.
            dmsVM.getDmsSrWiseRouteSiteVisitList(
                requireContext(),
                srEmpIdList ?: "", srRouteId!!, startDate ?: "", endDate ?: ""
            )
            observeSiteList()
        } else if (visitType == "non_visit") {
            dmsVM.getDmsSrWiseRouteSiteNonVisitList(
                requireContext(),
                srEmpIdList ?: "", srRouteId!!, startDate ?: "", endDate ?: ""
            )
            observeSiteList()
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. LiveData
     * also delivers its latest value on registration, so a result stored before this call still
     * reaches the adapter.
     */
    private fun observeSiteList() {
        if (visitType == "visit") {
            dmsVM.getDmsSrWiseRouteSiteVisitList().observe(viewLifecycleOwner) {
                // Clearing first replaces the list instead of appending to it. For example, a
                // second emission of 3 outlets after an earlier one of 5 leaves exactly 3 rows.
                dmsSrSiteList.clear()
                dmsSrSiteList.addAll(it)
                adapter.setData(dmsSrSiteList)
            }
        } else if (visitType == "non_visit") {
            dmsVM.getDmsSrWiseRouteSiteNonVisitList().observe(viewLifecycleOwner) {
                dmsSrSiteList.clear()
                dmsSrSiteList.addAll(it)
                adapter.setData(dmsSrSiteList)
            }
        }
    }

    private fun setUpRv() {
        // The fragment acts as its own call listener and is registered before the adapter is
        // attached to the RecyclerView.
        adapter.onCallClickListener = this
        binding.rvOutletList.run {
            layoutManager = LinearLayoutManager(this@DmsSrWiseRouteSiteVisitListFragment.context)
            adapter = this@DmsSrWiseRouteSiteVisitListFragment.adapter
        }
    }

    override fun onCallClick(outlet: SrWiseRouteSiteVisitListRes.Outlet) {
        CallManager.show(context, outlet.siteMob1)
    }
}

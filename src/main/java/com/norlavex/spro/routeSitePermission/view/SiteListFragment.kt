/*
 * The outlets of other routes, ticked and sent on Next. Without an "empId" argument (an SR) it
 * loads the user's own outlets of other routes and sends the ticked ones as a visit permission
 * request; with one (a supervisor, coming from EmpListFragment) it shows that member's requests
 * from the shared RoutePermissionsVM and sends the ticked ones as approved. The ticked outlets go
 * out as one JSON list in site_line_data; the server's message is shown, and on success the screen
 * goes back.
 */
package com.norlavex.spro.routeSitePermission.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentSiteListBinding
import com.norlavex.spro.routeSitePermission.adapter.SiteListAdapter
import com.norlavex.spro.routeSitePermission.model.RouteSitePermission
import com.norlavex.spro.routeSitePermission.viewmodel.RoutePermissionsVM

class SiteListFragment : Fragment() {
    private val mAdapter: SiteListAdapter by lazy { SiteListAdapter() }
    private lateinit var routePermissionVM: RoutePermissionsVM
    private lateinit var binding: FragmentSiteListBinding
    private val empId: Int by lazy { arguments?.getInt("empId", 0) ?: 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSiteListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Site List"
        binding.rvRoutePermissions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRoutePermissions.adapter = mAdapter
        routePermissionVM = ViewModelProvider(requireActivity())[RoutePermissionsVM::class.java]
        if (empId > 0) {
            showItems(routePermissionVM.getOutletListByEmpId(empId))
        } else {
            routePermissionVM.fetchRouteSitePermissionsSr(requireContext())
            routePermissionVM.siteListSr.observe(viewLifecycleOwner) { showItems(it.orEmpty()) }
        }
        binding.btnNext.setOnClickListener { send() }
    }

    private fun showItems(items: List<RouteSitePermission>) {
        binding.tvCount.text = "${items.size} Outlets are available."
        mAdapter.submitItems(items)
    }

    private fun send() {
        val selected = mAdapter.checkedItems()
        if (selected.isEmpty()) {
            Utils.showToast(requireContext(), "Please select an outlet first")
            return
        }
        val siteLineData = Gson().toJson(selected)
        if (empId > 0) routePermissionVM.postApprovedSiteAndRoutId(requireContext(), empId, siteLineData)
        else routePermissionVM.postSiteAndRoutIdSr(requireContext(), siteLineData)
        // The view model makes a new holder for each post, so the observer goes on after the call.
        routePermissionVM.postReqResponse.observe(viewLifecycleOwner) { response ->
            Utils.showToast(requireContext(), response?.message ?: "Request failed")
            if (response?.status == 1) requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}

/*
 * Shows the employees held by the shared RoutePermissionsVM in a list and opens a site list for
 * the one tapped. onViewCreated first sets up the RecyclerView and asks the view model to fetch
 * requests, then observes empListSv. Each emission replaces items, updates the count text and
 * gives the list to the adapter. A tap passes that employee's id to the next destination as the
 * "empId" argument.
 */
package com.norlavex.spro.routeSitePermission.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSiteListForSupVisorBinding
import com.norlavex.spro.routeSitePermission.adapter.EmpListAdapter
import com.norlavex.spro.routeSitePermission.model.RouteSitePermission
import com.norlavex.spro.routeSitePermission.viewmodel.RoutePermissionsVM

class EmpListFragment : Fragment() {
    private val mAdapter: EmpListAdapter by lazy { EmpListAdapter() }
    private val items: MutableList<RouteSitePermission> = mutableListOf()
    private lateinit var routePermissionVM: RoutePermissionsVM
    private lateinit var binding: FragmentSiteListForSupVisorBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSiteListForSupVisorBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        getSitePermissionsRequestList()

    }

    private fun init() {

        activity?.title = "Employee List"

        setHasOptionsMenu(true)
        prepareRv()
        // Scoped to the activity, so this fragment gets the same instance the host activity
        // created and initialised.
        routePermissionVM = ViewModelProvider(requireActivity())[RoutePermissionsVM::class.java]
        routePermissionVM.fetchRouteSitePermissionsRequestListSv(requireContext())

    }

    private fun getSitePermissionsRequestList() {
        // The fragment's view is the lifecycle owner here, so this observer stays registered for
        // this fragment view's lifetime rather than the activity's.
        routePermissionVM.empListSv.observe(viewLifecycleOwner) {
            binding.tvCount.text = "${it.size} Requests are available."
            // Clearing before adding makes items match the latest emission exactly; an empty
            // emission leaves the adapter empty and the text reads "0 Requests are available."
            items.clear()
            items.addAll(it)
            mAdapter.submitItems(items)

            // The listener is set again on every emission, and the most recent one handles taps.
            mAdapter.onItemClickListener = { empId ->
                //set empId as an argument to next fragment
                val bundle = Bundle().apply {
                    putInt("empId", empId)
                }
                findNavController().navigate(
                    R.id.action_empListFragmentForSupVisor_to_siteListFragment,
                    bundle
                )


            }
        }


    }

    private fun prepareRv() {
        binding.rvRoutePermissions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRoutePermissions.adapter = mAdapter
    }
}

/*
 * Lists outlets requested near the user's current position and opens the details screen for the
 * one tapped. It starts GPSTrackingService, and on the first non-null location fix it asks the
 * activity-scoped view model to fetch outlets for those coordinates. The requestedOutletList
 * observer copies each result into reqOutlets, switches the empty-state text and feeds the
 * adapter. A tap serializes the Outlet to JSON under "clickedItem" and navigates to the details
 * fragment, which decodes it.
 */
package com.norlavex.spro.spaceManagement.view

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.databinding.FragmentTsmReqOutletBinding
import com.norlavex.spro.spaceManagement.adapter.RequestedOutletAdapter
import com.norlavex.spro.spaceManagement.model.RequestedOutlet.Outlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM

class TsmReqOutletFragment : Fragment() {
    private lateinit var binding: FragmentTsmReqOutletBinding
    private lateinit var spaceManagementVM: SpaceManagementVM
    /**
     * Cleared and refilled on every emission, so it always mirrors the latest list only.
     */
    private val reqOutlets: MutableList<Outlet> = mutableListOf()
    /**
     * Stays null until the first fix, which makes it a one-shot flag for triggering the fetch.
     */
    private var myLocation: Location? = null
    /**
     * Created on first access, which happens in prepareRv.
     */
    private val mAdapter: RequestedOutletAdapter by lazy {
        RequestedOutletAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTsmReqOutletBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObserver()
    }

    private fun init() {
        activity?.title = getString(R.string.requested_outlets_tsm)
        setHasOptionsMenu(true)
        prepareRv()
        spaceManagementVM = ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)
        GPSTrackingService.start(activity, false)
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        GPSTrackingService.currentLocation.observe(this.viewLifecycleOwner) {
            if (it != null) {
                // Fetch the requested outlets once the first location fix arrives
                val firstFix = myLocation == null
                myLocation = it
                // For example, a first fix at 23.81, 90.41 triggers one fetch with those
                // coordinates. A later fix only overwrites myLocation, so moving never refetches.
                if (firstFix)
                    spaceManagementVM.fetchRequestedOutlets(context, it.latitude, it.longitude)
            }
        }
    }

    private fun prepareRv() {
        binding.rvRequestedOutlets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRequestedOutlets.adapter = mAdapter
    }


    private fun setupObserver() {
        // LiveData delivers its latest value to a new observer. Because the view model outlives
        // this view, a list loaded earlier is shown again when the view is recreated.
        spaceManagementVM.requestedOutletList.observe(viewLifecycleOwner) {
            Log.d("requested_outlet:: size", it.toString())
            // An empty list still goes to the adapter below, so old rows are cleared as the
            // no-data text appears.
            if (it.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.GONE
            }
            reqOutlets.clear()
            reqOutlets.addAll(it)
            mAdapter.submitItems(reqOutlets)
            // The listener is set again on every emission. Inside it, the lambda's it is the
            // tapped Outlet, not the list.
            mAdapter.onItemClickListener = {
                val bundle = Bundle().apply {
                    putString("clickedItem", Gson().toJson(it))
                }
                // Moves along the nav-graph action to the details screen, carrying the JSON bundle
                // as its arguments.
                findNavController().navigate(R.id.action_tsmReqOutletFragment_to_tsmReqOutletDetailsFragment, bundle)
            }
        }
    }
}

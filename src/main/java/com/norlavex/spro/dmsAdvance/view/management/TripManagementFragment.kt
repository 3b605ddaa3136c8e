/*
 * Shows the pending trips held by the activity-scoped DmsVM and lets the user assign orders to a
 * trip, change its DM, or start a new trip. onViewCreated sets up the list and starts the fetch,
 * then subscribes to pendingTripLiveData so each emitted list replaces the adapter's rows. Both
 * row actions first store the chosen item in the shared view model, then navigate with its TRIPNO
 * under TRIP_NO. The next screen can therefore read the trip from either place.
 */
package com.norlavex.spro.dmsAdvance.view.management

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentTripManagementBinding
import com.norlavex.spro.dmsAdvance.adapter.PendingTripAdapter
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class TripManagementFragment : Fragment(R.layout.fragment_trip_management) {
    
    private val binding by viewBinding(FragmentTripManagementBinding::bind)
    
    /**
     * Scoped to the activity, so the selected trip and fetched lists are shared with the fragments
     * this one navigates to.
     */
    private val dmsVM: DmsVM by lazy { ViewModelProvider(requireActivity()).get(DmsVM::class.java) }
    private val adapter: PendingTripAdapter by lazy { PendingTripAdapter() }
    
    companion object {
        const val TRIP_NO = "trip_no"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
    }
    
    private fun initListener() {
        binding.fabAdd.setOnClickListener {
            findNavController().navigate(R.id.action_tripManagementFragment_to_dmSelectFragment)
        }
    }
    
    private fun initView() {
        requireActivity().title = getString(R.string.pending_trip)
        setUpRv()
        // The fetch starts before initObserver registers. LiveData hands over its latest value
        // once observed, so a fast result still reaches the list.
        dmsVM.getPendingTrip(requireContext())
    }
    
    private fun setUpRv() {
        binding.pendingTripRv.apply {
            layoutManager = LinearLayoutManager(this@TripManagementFragment.context)
            adapter = this@TripManagementFragment.adapter
        }
    
        // setSelectedTrip runs before navigate so the target screen finds the trip already set in
        // the shared view model.
        adapter.setOnAssignOrder { pendingTripResponseItem ->
            dmsVM.selectedTrip = pendingTripResponseItem
            findNavController().navigate(R.id.action_tripManagementFragment_to_dmsTripAssignedOrdersFragment, bundleOf(TRIP_NO to pendingTripResponseItem.tRIPNO))
        }
    
        adapter.setOnChangeDm { pendingTripResponseItem ->
            dmsVM.selectedTrip = pendingTripResponseItem
            findNavController().navigate(R.id.action_tripManagementFragment_to_dmChangeFragment, bundleOf(TRIP_NO to pendingTripResponseItem.tRIPNO))
        }
    }
    
    private fun initObserver() {
        // Tying the observer to viewLifecycleOwner ends it with the view, so a rebuilt view
        // doesn't stack duplicate observers. An empty result clears rows shown earlier.
        dmsVM.getPendingTripLiveData().observe(viewLifecycleOwner) { pendingTripResponse ->
            if (pendingTripResponse.isNotEmpty()) {
                adapter.setData(pendingTripResponse)
            } else {
                adapter.setData(emptyList())
            }
        }
    }
}

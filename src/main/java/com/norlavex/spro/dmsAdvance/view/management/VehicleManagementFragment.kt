/*
 * Lists the vehicles held by the activity-scoped DmsVM and opens the create-vehicle screen from
 * the add button. init sets up the list and starts getVehicleList, and initObserver then feeds
 * each non-empty result to the adapter. When the view is torn down, the fragment asks the shared
 * view model to clear its assign-vehicle response.
 */
package com.norlavex.spro.dmsAdvance.view.management

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentVehicleManagementBinding
import com.norlavex.spro.dmsAdvance.adapter.VehicleListDMSAdapter
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class VehicleManagementFragment : Fragment(R.layout.fragment_vehicle_management) {
    
    private val binding by viewBinding(FragmentVehicleManagementBinding::bind)
    private val dmsVM: DmsVM by lazy { ViewModelProvider(requireActivity()).get(DmsVM::class.java) }
    private val adapter: VehicleListDMSAdapter by lazy { VehicleListDMSAdapter() }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initClickListener()
        initObserver()
    }
    
    private fun initObserver() {
        // Only a non-empty response reaches the adapter, so an empty result leaves any rows
        // already shown in place.
        dmsVM.getVehicleListLiveData().observe(viewLifecycleOwner) { response ->
            if (response.isNotEmpty()) {
                adapter.setData(response)
            }
        }
    }
    
    private fun initClickListener() {
        binding.fabAdd.setOnClickListener {
            findNavController().navigate(R.id.action_vehicleManagementFragment_to_createVehicleFragment)
        }
    }
    
    private fun init() {
        activity?.title = getString(R.string.vehicle)
        binding.vehicleListRv.apply {
            layoutManager = LinearLayoutManager(this@VehicleManagementFragment.context)
            adapter = this@VehicleManagementFragment.adapter
        }
        // This runs before the observer is registered. LiveData delivers its latest value once
        // observation starts, so an early result isn't lost.
        dmsVM.getVehicleList(requireContext())
    
        // Item clicks are accepted but trigger no action.
        adapter.setOnItemClickListener { }
    }
    
    /**
     * Runs every time this fragment's view is destroyed, not only when the fragment itself goes
     * away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dmsVM.clearAssignVehicleResponse()
    }
}

/*
 * Shows van sales trips as a vertical list and opens the load products screen for a tapped trip.
 * On view creation it wires the list to its adapter, asks the shared view model to fetch load
 * requests, and feeds each emitted list into the adapter.
 */
package com.norlavex.spro.dmsAdvance.view.loadRequest

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentVanSalesTripBinding
import com.norlavex.spro.dmsAdvance.view.loadRequest.adapter.VanSalesTripsAdapter
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class VanSalesTripFragment : Fragment(R.layout.fragment_van_sales_trip) {
    private val binding by viewBinding<FragmentVanSalesTripBinding>({ FragmentVanSalesTripBinding.bind(it) })
    /**
     * Scoped to the activity, so this instance and its data are shared with other fragments hosted
     * by the same activity.
     */
    private val dmsVM by lazy { ViewModelProvider(requireActivity())[DmsVM::class.java] }
    private val adapter by lazy { VanSalesTripsAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        // A fetch is requested on every view creation, and observing with the view lifecycle stops
        // updates once the view is destroyed.
        dmsVM.fetchLoadRequests(requireContext())
        dmsVM.getVanLoadRequestsLiveData().observe(viewLifecycleOwner) {
            adapter.setData(it!!)
        }
    }

    private fun prepareRv() {
        binding.rvTrip.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTrip.adapter = adapter
        // The tapped trip's number is passed to the destination under the key trip_code.
        adapter.onItemClickListener = {
            findNavController().navigate(
                R.id.action_vanSalesTripFragment_to_loadProductsFragment,
                bundleOf("trip_code" to it.tripNo)
            )
        }
    }
}

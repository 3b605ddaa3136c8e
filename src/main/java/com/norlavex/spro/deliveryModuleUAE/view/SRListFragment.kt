/*
 * Lists the sales reps for the current trip, taken from the activity-scoped TripVM, and opens the
 * outlet screen for the rep that is tapped, passing that rep's empId in a bundle. The click
 * handler reads srList only when a row is tapped, so the list can be assigned after the adapter is
 * created.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentTripSrBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.SrListAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM

class SRListFragment : Fragment() {

    private lateinit var binding: FragmentTripSrBinding
    private lateinit var tripVM: TripVM
    private lateinit var srList: ArrayList<DmTripWiseSROutletInfoList>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripSrBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    private fun init() {
        activity?.setTitle("SR List")
        tripVM = ViewModelProvider(requireActivity())[TripVM::class.java]
        // srList is a lateinit field that is assigned later in init, before the view is returned,
        // so it is initialised by the time any tap can occur.
        val adapter = SrListAdapter and@{ _, position ->
            if (srList.isEmpty()) return@and
            val empId = srList[position].empId
            val bundle = Bundle().apply {
                // empId is converted to Int and stored under the "empId" key for the outlet
                // destination.
                putInt("empId", empId.toInt())
            }
            Navigation.findNavController(binding.root).navigate(R.id.navToOutlet, bundle)

        }
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        srList = tripVM.getSrList()
        adapter.setItems(srList)
    }
}

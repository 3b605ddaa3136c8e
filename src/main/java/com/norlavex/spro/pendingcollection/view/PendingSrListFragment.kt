/*
 * The SRs who have outlets left to collect from (the summary's SR card): one row per SR of the
 * pending list that the activity-scoped PendingCollectionVM holds. Tapping an SR opens that SR's
 * outlets, passing the SR's empId.
 */
package com.norlavex.spro.pendingcollection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentTripSrBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.SrListAdapter
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM

class PendingSrListFragment : Fragment() {

    private lateinit var binding: FragmentTripSrBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTripSrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "SR List"
        val srList = ViewModelProvider(requireActivity())[PendingCollectionVM::class.java].getSrList()
        val adapter = SrListAdapter { _, position ->
            Navigation.findNavController(binding.root)
                .navigate(R.id.navToOutlet, bundleOf(PendingOutletListFragment.EMP_ID to srList[position].empId))
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setItems(srList)
    }
}

/*
 * The outlets left to collect from (the summary's outlet card, or one SR's outlets when an empId
 * comes in the arguments), from the pending list that the activity-scoped PendingCollectionVM
 * holds, one row per outlet. Tapping an outlet makes it the selected site and opens its invoice
 * collection; its map icon opens the outlet on the map.
 */
package com.norlavex.spro.pendingcollection.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity
import com.norlavex.spro.databinding.FragmentTripSrBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.OutletListAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.order.view.MapActivity
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM
import com.norlavex.spro.report.model.MapData

class PendingOutletListFragment : Fragment() {

    companion object {
        const val EMP_ID = "empId"
    }

    private lateinit var binding: FragmentTripSrBinding
    private lateinit var pendingCollectionVM: PendingCollectionVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTripSrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Outlet List"
        pendingCollectionVM = ViewModelProvider(requireActivity())[PendingCollectionVM::class.java]
        val adapter = OutletListAdapter(object : OutletListAdapter.OnItemClickListener {
            override fun onItemClick(item: DmTripWiseSROutletInfoList, view: View) {
                if (view.id == R.id.imgMap) goToMap(item) else collect(item)
            }
        })
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // An empId of 0 (the outlet card) lists every SR's outlets.
        adapter.setItems(pendingCollectionVM.getOutletList(arguments?.getInt(EMP_ID) ?: 0))
    }

    private fun collect(outlet: DmTripWiseSROutletInfoList) {
        pendingCollectionVM.selectedSite = outlet
        val intent = Intent(requireContext(), ManualInvoiceCollectionActivity::class.java)
        intent.putExtra(ManualInvoiceCollectionActivity.SITE_ID, outlet.siteId)
        intent.putExtra(ManualInvoiceCollectionActivity.SITE_CODE, outlet.siteCode)
        intent.putExtra(ManualInvoiceCollectionActivity.PARTY_TYPE, outlet.partyType)
        intent.putExtra(ManualInvoiceCollectionActivity.SALES_GROUP_ID, outlet.salesGroupId)
        startActivity(intent)
    }

    private fun goToMap(outlet: DmTripWiseSROutletInfoList) {
        val mapData = MapData()
        mapData.lat = outlet.siteLat
        mapData.lon = outlet.siteLon
        mapData.siteName = outlet.siteName
        mapData.siteId = outlet.siteId
        startActivity(Intent(context, MapActivity::class.java).putExtra("data", Gson().toJson(listOf(mapData))))
    }
}

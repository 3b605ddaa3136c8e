/*
 * Shows a report for one item group: the group record arrives as JSON in the "data" argument, and
 * MspVM, shared with the activity, emits raw order records through mspItemLd. Each emission is
 * filtered to that group, merged into one row per item, sorted and given to the adapter.
 */
package com.norlavex.spro.search.msp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.databinding.FragmentMspItemBinding
import com.norlavex.spro.search.adapter.MspItemsAdapter
import com.norlavex.spro.search.msp.model.MspItemResponse
import com.norlavex.spro.search.msp.viewModel.MspVM
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse
import com.wada811.viewbindingktx.viewBinding
import timber.log.Timber

class MspItemFragment: Fragment(R.layout.fragment_msp_item) {

    private val binding: FragmentMspItemBinding by viewBinding(FragmentMspItemBinding::bind)
    /**
     * Taken from the activity's ViewModelProvider, so this fragment reads the same MspVM instance
     * that the hosting activity holds and initialises.
     */
    private val mspVM: MspVM by lazy {
        ViewModelProvider(requireActivity()).get(MspVM::class.java)
    }

    /**
     * Parsed lazily from the "data" argument's JSON. It is null when the argument is missing, so
     * the title becomes "null Wise Report" and only records with a null itsgCode pass the filter.
     */
    private val data: NonMspItemResponse.ReceiveData? by lazy {
        arguments?.getString("data")?.let { Gson().fromJson(it, NonMspItemResponse.ReceiveData::class.java) }
    }

    private val mspAdapter by lazy { MspItemsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        requireActivity().title = "${data?.itsgName} Wise Report"
        initRv()
        // Tied to viewLifecycleOwner, and every emission rebuilds the whole report.
        mspVM.mspItemLd.observe(viewLifecycleOwner){

            val tempList = ArrayList<MspItemResponse.ReceiveData>()
            it.forEach {
                if(it.itsgCode==data?.itsgCode){
                    tempList.add(it)
                }
            }
            Timber.e("mspItemLd: "+tempList.toJson() )

            // Records whose amimId is null all fall into one null-keyed group.
            val groupedByAcid: Map<Int?, List<MspItemResponse.ReceiveData>> = tempList.groupBy { it.amimId }

            // One row per item: first record's details, summed amount/ctn/pcs, record count
            val result = groupedByAcid.map { (_, records) ->

                val amimCode = records[0].amimCode
                val amimId = records[0].amimId
                val amimName = records[0].amimName
                // Example: amimId 5 with amounts 10 and 20 plus amimId 7 with 40 give rows 7 (40,
                // count 1) then 5 (30, count 2).
                val totalAmount = records.sumOf { it.amount }
                val itsgCode = records[0].itsgCode
                val itsgName = records[0].itsgName
                val orddDuft = records[0].orddDuft
                val orddInty = records[0].orddInty
                val orddUprc = records[0].orddUprc
                val ordmDate = records[0].ordmDate
                val ordmOrnm = records[0].ordmOrnm
                val siteCode = records[0].siteCode
                val siteId = records[0].siteId
                val siteName = records[0].siteName
                val sumCtn = records.sumOf { it.ctn }
                val sumPcs = records.sumOf { it.pcs }
                // The ordmCode slot carries the group's record count.
                val ordmCode = records.size
                NonMspItemResponse.ReceiveData(amimCode, amimId, amimName, totalAmount, itsgCode, itsgName, orddDuft, orddInty, orddUprc, ordmDate, ordmOrnm, siteCode, siteId, siteName, sumCtn, sumPcs, ordmCode)
            }.sortedByDescending { it.amount }

            mspAdapter.setData(result)
        }
    }

    private fun initRv(){
        binding.rvMspItem.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMspItem.adapter = mspAdapter
    }
}

/*
 * Shows one item group's report as a list. The group record arrives as a JSON string in the
 * fragment arguments, and the rows come from the mspItemLd of a NonMspVM taken from the activity's
 * ViewModelProvider, so the activity and its other fragments share that view model. On each
 * emission the rows are filtered to this group and merged into one row per amimId with summed
 * quantities. The merged rows are then sorted by amount and passed to MspItemsAdapter.
 */
package com.norlavex.spro.search.nonMsp.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.databinding.FragmentMspItemBinding
import com.norlavex.spro.search.adapter.MspItemsAdapter
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse
import com.norlavex.spro.search.nonMsp.viewModel.NonMspVM
import com.wada811.viewbindingktx.viewBinding
import timber.log.Timber

class NonMspItemFragment : Fragment(R.layout.fragment_msp_item) {

    private val binding: FragmentMspItemBinding by viewBinding(FragmentMspItemBinding::bind)
    /**
     * Scoped to the activity, so this fragment sees the same NonMspVM instance and loaded data as
     * its host. It is lazy so requireActivity is only called once the fragment is attached.
     */
    private val mspVM: NonMspVM by lazy {
        ViewModelProvider(requireActivity()).get(NonMspVM::class.java)
    }
    private val data: NonMspItemResponse.ReceiveData? by lazy {
        // Parsed once, on first access, from the "data" string argument. It is null when that
        // argument is absent.
        arguments?.getString("data")?.let { Gson().fromJson(it, NonMspItemResponse.ReceiveData::class.java)}
    }
    private val mspAdapter: MspItemsAdapter by lazy { MspItemsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        requireActivity().title = "${data?.itsgName} Wise Report"

        initRv()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        mspVM.mspItemLd.observe(viewLifecycleOwner, { mspItemWE ->
            // Keep only the items of the selected item group
            val nestedData  = mspItemWE.filter { it.itsgCode == data?.itsgCode }
            Timber.e("mspItemLd: ${toJson(nestedData)}")

            // Each group keeps its items in list order, so items[0] below is the first matching
            // record for that amimId.
            val groupedAmimId = nestedData.groupBy { it.amimId }


            // Map the data groups  by amimId
            val mappedData = groupedAmimId.map { (_, items) ->
                // based on grouped amimId Find the distinct siteCode
                val distinctSiteCode = items.distinctBy { it.siteCode }
                Log.e("Distinct_sites", "Distinct sites for amimId: ${items[0].amimId} - ${distinctSiteCode.joinToString  {it.siteCode}}")
                // groupBy never makes an empty group, so items[0] always exists. Name, price,
                // order and site fields come from that first record, while amount, ctn and pcs are
                // summed. For example, two rows with amounts 100 and 50, both at site A, give
                // amount 150 and dupSites 1.
                NonMspItemResponse.ReceiveData(
                    amimCode = items[0].amimCode,
                    amimId = items[0].amimId,
                    amimName = items[0].amimName,
                    amount = items.sumOf { it.amount },
                    itsgCode = items[0].itsgCode,
                    itsgName = items[0].itsgName,
                    orddDuft = items[0].orddDuft,
                    orddInty = items[0].orddInty,
                    orddUprc = items[0].orddUprc,
                    ordmDate = items[0].ordmDate,
                    ordmOrnm = items[0].ordmOrnm,
                    siteCode = items[0].siteCode,
                    siteId = items[0].siteId,
                    siteName = items[0].siteName,
                    // Sum the ctn values for the group
                    ctn = items.sumOf { it.ctn },
                    // Sum the pcs values for the group
                    pcs = items.sumOf { it.pcs },
                    siteCount =  distinctSiteCode.size // Assign the distinct count here
                )
            }

            // Sort the final result by amount in descending order
            val sortedMappedList = mappedData.sortedByDescending { it.amount }
            // Each emission replaces the adapter contents with the whole regrouped list.
            mspAdapter.setData(sortedMappedList)
        })
    }
    private fun initRv() {
        binding.rvMspItem.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMspItem.adapter=mspAdapter
    }
}

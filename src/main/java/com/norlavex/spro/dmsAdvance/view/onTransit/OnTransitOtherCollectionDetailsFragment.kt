/*
 * Lists a trip's other-collection entries from the shared DmsVM LiveData and shows their combined
 * amount. init calls setUpRv, which creates the backing list and wires the recycler, before it
 * registers the observer that writes into that list. Each emission replaces the list contents, and
 * the trip total is read from the adapter after setData. Tapping an entry serializes it to JSON
 * under "data" and navigates to the order details screen. As an UpdateStockCallBack, the fragment
 * hides the progress dialog on either result and pops back only on success.
 */
package com.norlavex.spro.dmsAdvance.view.onTransit

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.databinding.FragmentOnTransitOtherCollectionDetailsBinding
import com.norlavex.spro.dmsAdvance.adapter.OnTransitOtherCollectionAdapter
import com.norlavex.spro.dmsAdvance.callBack.UpdateStockCallBack
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class OnTransitOtherCollectionDetailsFragment : Fragment(R.layout.fragment_on_transit_other_collection_details), UpdateStockCallBack {

    private val binding by viewBinding(FragmentOnTransitOtherCollectionDetailsBinding::bind)
    /**
     * Assigned in setUpRv, which init runs before the observer can touch this list.
     */
    private lateinit var dmsSrOrderList: MutableList<TripWiseOrderResponse.AllCollectionData>
    /**
     * Scoped to the activity, so this LiveData is the same instance other fragments in that
     * activity observe.
     */
    private val dmsVM by lazy { ViewModelProvider(requireActivity())[DmsVM::class.java] }
    private val adapter by lazy { OnTransitOtherCollectionAdapter() }
    /**
     * Read with the companion keys; each is null when the caller did not supply it.
     */
    private val tripNo by lazy { arguments?.getString(EXTRA_TRIP_NO) }
    private val dmId by lazy { arguments?.getString(EXTRA_DM_ID) }
    private val dmCode by lazy { arguments?.getString(EXTRA_DM_CODE) }

    companion object {
        const val EXTRA_TRIP_NO = "trip_no"
        const val EXTRA_DM_ID = "dm_id"
        const val EXTRA_DM_CODE = "dm_code"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initClickListener()
    }

    private fun init() {
        activity?.title = getString(R.string.order_list)
        setUpRv()

        // Tied to the view lifecycle, and null emissions leave the current list and total
        // unchanged.
        dmsVM.getDmsOtherCollectionLiveData().observe(viewLifecycleOwner) { data ->
            data?.also {
                dmsSrOrderList.clear()
                dmsSrOrderList.addAll(it.filterNotNull())
                adapter.setData(dmsSrOrderList)
                // Read only after setData, so the shown total matches the list just set.
                binding.tvTripTotalCollectionAmount.text = adapter.totalCollectionAmount.roundDecimals().toString()
            }
        }
    }

    private fun initClickListener() {
    }

    private fun setUpRv() {
        dmsSrOrderList = arrayListOf()
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this@OnTransitOtherCollectionDetailsFragment.context)
            adapter = this@OnTransitOtherCollectionDetailsFragment.adapter
        }

        // The "data" key matches the argument OnTransitOrderDetailsFragment decodes with Gson.
        adapter.setOnItemClickListener { data ->
            findNavController().navigate(R.id.onTransitOrderDetailsFragment, bundleOf("data" to data.toJson()))
        }
    }

    /**
     * The message is not shown; after the dialog closes, this screen is popped off the back stack.
     */
    override fun onUpdateSuccess(message: String) {
        DialogManager.hideProgressDialog()
        findNavController().popBackStack()
    }

    /**
     * On failure the dialog closes and the user stays on this screen.
     */
    override fun onUpdateFailed(message: String) {
        DialogManager.hideProgressDialog()
    }
}

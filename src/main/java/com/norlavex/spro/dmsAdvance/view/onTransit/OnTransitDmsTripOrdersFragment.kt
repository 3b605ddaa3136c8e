/*
 * Shows one on-transit trip's orders for a delivery man, with amount totals, and lets the user
 * close the trip (end of trip, EOT). On view creation it asks the activity-scoped DmsVM to fetch
 * the trip's orders, then observes onTransitLiveData to fill the list and the total labels. The
 * EOT button may first offer a check of return items, then asks for confirmation, then submits the
 * EOT call. On success, unless the user's designationId is 75, returned quantities are added back
 * to stock and sent through DmsVM.updateStock, whose callbacks on this fragment close the progress
 * dialog and pop the back stack.
 */
package com.norlavex.spro.dmsAdvance.view.onTransit

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentDmsTripWiseOrdersBinding
import com.norlavex.spro.dmsAdvance.adapter.OnTransitDmsTripOrdersAdapter
import com.norlavex.spro.dmsAdvance.callBack.UpdateStockCallBack
import com.norlavex.spro.dmsAdvance.model.UpdateStockModel
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.utils.observeOnce
import com.wada811.viewbindingktx.viewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class OnTransitDmsTripOrdersFragment : Fragment(R.layout.fragment_dms_trip_wise_orders),
    UpdateStockCallBack {
    private val binding: FragmentDmsTripWiseOrdersBinding by viewBinding()
    /**
     * Scoped to the activity rather than this fragment, so flags and lists it holds, such as
     * isReturnItemsAvailable and dmsSrOrderList, are shared with other fragments of the same
     * activity and outlive this view.
     */
    private val dmsVM: DmsVM by lazy { ViewModelProvider(requireActivity())[DmsVM::class.java] }
    private val adapter: OnTransitDmsTripOrdersAdapter by lazy { OnTransitDmsTripOrdersAdapter() }
    /**
     * Each argument is read once, on first use, and is null when its key is absent from the
     * arguments bundle.
     */
    private val tripStatus by lazy { arguments?.getString(EXTRA_TRIP_STATUS) }
    private val tripNo by lazy { arguments?.getString(EXTRA_TRIP_NO) }
    private val dmId by lazy { arguments?.getString(EXTRA_DM_ID) }
    private val dmCode by lazy { arguments?.getString(EXTRA_DM_CODE) }
    private val dmDesignationId by lazy { arguments?.getString(EXTRA_DM_DESIG_ID) }
    private val user by lazy { User.getInstance() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initClickListener()
    }

    private fun initClickListener() {
        binding.holderOtherCollection.setOnClickListener {
            findNavController().navigate(R.id.action_onTransitDmsTripOrdersFragment_to_onTransitOtherCollectionDetailsFragment)
        }

        binding.btnCheckReturn.setOnClickListener {
            findNavController().navigate(R.id.action_onTransitDmsTripOrdersFragment_to_returnItemsFragment)
        }

        binding.btnEOT.setOnClickListener {
            // When returns exist, the dialog's positive result (1) opens the return items screen
            // and its negative result (2) goes straight on to the close-trip confirmation.
            if (dmsVM.isReturnItemsAvailable()) {
                DialogManager.build(requireContext())
                    .setTitle(getString(R.string.confirmation))
                    .setContent(getString(R.string.dm_comes_with_some_return_items))
                    .setPositiveTitle(getString(R.string.check_return))
                    .setNegativeTitle(getString(R.string.close_trip))
                    .show {
                        when (it) {
                            1 -> {
                                findNavController().navigate(R.id.action_onTransitDmsTripOrdersFragment_to_returnItemsFragment)
                            }

                            2 -> {
                                eotConfirmation()
                            }
                        }
                    }
            } else {
                eotConfirmation()
            }
        }
    }

    private fun eotConfirmation() {
        DialogManager.build(requireContext())
            .setTitle(getString(R.string.confirmation))
            .setContent(getString(R.string.do_you_want_to_close_the_trip))
            .setPositiveTitle(getString(R.string.yes))
            .setNegativeTitle(getString(R.string.no))
            .show {
                // Only the "yes" result (1) submits; any other result just dismisses the dialog
                // and leaves the trip open.
                if (it == 1) {
                    makeEot()
                }
            }
    }

    private fun makeEot() {
        // The progress dialog stays up across the EOT call and, on the stock path, until
        // onUpdateSuccess or onUpdateFailed hides it.
        DialogManager.showProgressDialog(context)
        val api = ApiInterface.create()
        val call = api.dmsTripEotSubmit(
            User.getInstance().countryId,
            tripNo.toString(),
            dmId.toString(),
            dmCode.toString()
        )


        call.enqueue(object : Callback<UploadResponse> {
            override fun onResponse(
                call: Call<UploadResponse>,
                response: Response<UploadResponse>
            ) {
                // A body with success == 1 counts as a closed trip; any other body, or none, still
                // hides the dialog and leaves the screen if its view is still there.
                if (response.body() != null && response.body()!!.success == 1) {
                    // The button is disabled first, so the trip cannot be submitted a second time
                    // while the stock update is still running.
                    if (view != null) binding.btnEOT.isEnabled = false
                    Utils.showToast(context, response.body()?.message)
                    // Users whose designationId is 75 skip the stock update and leave at once; all
                    // others go on to updateStock, which keeps the progress dialog open.
                    if (user.designationId != 75) {
                        updateStock()
                    } else {
                        DialogManager.hideProgressDialog()
                        if (view != null) findNavController().popBackStack()
                    }

                } else {
                    DialogManager.hideProgressDialog()
                    if (view != null) findNavController().popBackStack()
                }
            }

            // A network failure only logs the error, so the user stays on this screen with the
            // button still enabled and can try again.
            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e(t.message + " +++++++++++")
            }
        })
    }

    // Adds the returned invoice quantities back to the DM item stock and submits the new stock levels
    private fun updateStock() {
        // observeOnce takes a single emission of the trip's returns, so later changes to that
        // LiveData do not resubmit stock. It follows the fragment's own lifecycle, as the reply
        // may come after the view is gone.
        dmsVM.getDmsTripWiseReturnsLiveData().observeOnce(this) { returns ->
            val updatedStockList = arrayListOf<UpdateStockModel>()

            returns.filterNotNull().forEach { data ->
                val stockList = dmsVM.dmItemStockResponse.value
                // A return whose AMIMID has no matching stock item is skipped. A matching item's
                // itemStock is changed in place on the view model's own list.
                val item = stockList?.firstOrNull { it.itemId == data.aMIMID }
                item?.let { stockItem ->
                    stockItem.itemStock = stockItem.itemStock + data.invoiceQty
                    // One entry is kept per item, holding the latest stock. Example: stock 10 with
                    // two returns of invoiceQty 3 and 2 first adds (id, 13), then replaces it with
                    // (id, 15); the replaced entry moves to the end of the list.
                    val addedRecord = updatedStockList.firstOrNull { it.amim_id == data.aMIMID }
                    if (addedRecord == null) updatedStockList.add(
                        UpdateStockModel(
                            data.aMIMID,
                            stockItem.itemStock
                        )
                    )
                    else {
                        updatedStockList.remove(addedRecord)
                        updatedStockList.add(
                            UpdateStockModel(
                                data.aMIMID,
                                stockItem.itemStock
                            )
                        )
                    }
                }
            }

            Log.e("updatedStock", "updatedStockList: ${toJson(updatedStockList)}")
            // This fragment is passed as the UpdateStockCallBack, so the result arrives in
            // onUpdateSuccess or onUpdateFailed.
            dmsVM.updateStock(requireContext(), toJson(updatedStockList).toString(), this)
        }
    }

    private fun init() {
        activity?.title = getString(R.string.order_list)
        setUpRv()
        dmsVM.fetchTripWiseOrderList(
            requireContext(),
            tripNo.toString(),
            dmId.toString(),
            dmCode.toString(),
            dmDesignationId.toString()
        )
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed. Every emission rebuilds the list and every total.
        dmsVM.onTransitLiveData.observe(viewLifecycleOwner) {
            it?.let {
                val orderList = it.tripCollectionData
                // Clearing before addAll makes the shared list mirror only the latest response,
                // and the adapter is given that same list instance.
                dmsVM.dmsSrOrderList.clear()
                dmsVM.dmsSrOrderList.addAll(orderList)
                adapter.setData(dmsVM.dmsSrOrderList)

                // The adapter's totals are read only after setData, so they reflect the list just
                // set.
                val tripMainCollection = roundDecimals(adapter.totalCollectionAmount)
                binding.tvTotalOrderAmount.text = roundDecimals(adapter.totalOrderAmount).toString()
                binding.tvTotalInvoiceAmount.text =
                    roundDecimals(adapter.totalInvoiceAmount).toString()
                binding.tvTotalDeliveryAmount.text =
                    roundDecimals(adapter.totalDeliveryAmount).toString()
                binding.tvTripTotalCollectionAmount.text = tripMainCollection.toString()


                // The action buttons show only when the trip status is "R"; for any other status,
                // or none, they are hidden.
                if (tripStatus == "R") binding.btnHolder.show()
                else binding.btnHolder.gone()

                // Sums every COLLECTIONAMNT; an empty collection list gives 0.0.
                var otherCollectionTotal = 0.0
                it.allCollectionData.forEach { collection ->
                    otherCollectionTotal += collection.cOLLECTIONAMNT
                }
                binding.tvOtherCollectionAmount.text = roundDecimals(otherCollectionTotal).toString()
                // Grand total is trip collection plus other collections. Example: a trip
                // collection of 1200.5 and other collections of 300 show 1500.5.
                binding.tvTotalCollectionAmount.text =
                    roundDecimals(tripMainCollection + otherCollectionTotal).toString()
            }
        }


    }

    private fun setUpRv() {
        // A fresh list is put on the view model each time the view is created, before any data
        // arrives for it.
        dmsVM.dmsSrOrderList = arrayListOf()
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this@OnTransitDmsTripOrdersFragment.context)
            adapter = this@OnTransitDmsTripOrdersFragment.adapter
        }

        // The clicked order is sent to the details screen as JSON under the key "data".
        adapter.setOnItemClickListener {
            findNavController().navigate(
                R.id.action_onTransitDmsTripOrdersFragment_to_onTransitOrderDetailsFragment,
                bundleOf("data" to toJson(it))
            )
        }
    }

    override fun onUpdateSuccess(message: String) {
        DialogManager.hideProgressDialog()
        findNavController().popBackStack()
    }

    /**
     * Only the dialog is hidden. The trip is already closed and the EOT button stays disabled, so
     * the user remains on this screen.
     */
    override fun onUpdateFailed(message: String) {
        DialogManager.hideProgressDialog()
    }

    /**
     * Argument keys callers must use when building this fragment's bundle.
     */
    companion object {
        const val EXTRA_TRIP_STATUS = "trip_status"
        const val EXTRA_TRIP_NO = "trip_no"
        const val EXTRA_DM_ID = "dm_id"
        const val EXTRA_DM_CODE = "dm_code"
        const val EXTRA_DM_DESIG_ID = "dm_desig"
    }
}

/*
 * Shows one GRV history record, passed as JSON in the "data" argument, as an editable item list in
 * a full-screen dialog, then selects, collects or bounces that record through the activity-scoped
 * DmsLiteViewModel. prepareRecyclerView parses the argument into dataObj, which every button
 * action later reads, and the adapter reports edits back so the gross total label stays current.
 * Collecting first observes the view model's trip, then submits the record with that trip's
 * number, DM id and vehicle name. A successful bounce or collect deselects the record, refetches
 * the GRV list, dismisses the dialog and invokes onSelectionUpdate.
 */
package com.velsator.dms.view.grv

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import com.velsator.dms.adapter.GrvHistoryItemsAdapter
import com.velsator.dms.databinding.FragmentGrvProductsDialogBinding
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.TripInfo
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GrvProductsDialogFragment :
    DialogFragment(R.layout.fragment_grv_products_dialog) {

    private val binding by viewBinding(FragmentGrvProductsDialogBinding::bind)
    private val viewModel: DmsLiteViewModel by activityViewModels()
    private val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    private val adapter: GrvHistoryItemsAdapter by lazy {
        GrvHistoryItemsAdapter()
    }

    /**
     * Parsed record shared by all actions; it stays null when there is no "data" argument, and
     * then Select skips addOrRemoveGrvSelection.
     */
    private var dataObj: GrvHistoryResponse.Data? = null
    /**
     * Host callbacks: onSelection runs after Select, onSelectionUpdate after a successful bounce
     * or collect.
     */
    var onSelection: (() -> Unit)? = null
    var onSelectionUpdate: (() -> Unit)? = null
    private var collectJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title fullscreen theme lets the dialog cover the whole screen instead of floating
        // as a card.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                setWindowAnimations(com.velsator.core.R.style.CoreDialogAnimation)
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()

        prepareRecyclerView()
        // prepareRecyclerView runs first, so dataObj is already parsed here; a missing record or
        // item list yields 0.0, and Math.rint rounds half to even, so 12.5 shows as 12.0 and 13.5
        // as 14.0.
        binding.tvGrossAmount.text =
            "Total Gross : ${Math.rint(dataObj?.items?.sumOf { it.gross } ?: 0.0)}"

    }

    private fun prepareRecyclerView() {
        binding.rvOrderProducts.layoutManager =
            LinearLayoutManager(this@GrvProductsDialogFragment.requireContext())
        binding.rvOrderProducts.adapter = adapter
        // The adapter pushes a recomputed gross after item edits, so the label is rounded the same
        // way as the initial total.
        adapter.onGrossAmountUpdated = {
            binding.tvGrossAmount.text = "Total Gross : ${Math.rint(it)}"
        }
        arguments?.getString("data")?.let {
            dataObj = Gson().fromJson(it, GrvHistoryResponse.Data::class.java)
        }

        // The adapter is fed only when parsing produced an object; its items may still be null.
        if (dataObj != null) {
            adapter.setData(dataObj?.items.orEmpty())
        }
    }


    private fun initClickListeners() {

        binding.btnBack.setBounceClickListener {
            this.dismiss()
        }

        binding.btnSelect.setBounceClickListener {

            Log.e("changed_data", "initClickListeners: ${adapter.grvItem.toJson()}")
            // The adapter's edited items are copied into the record before selection, so the view
            // model stores the edited quantities.
            dataObj?.items = adapter.grvItem
            if (dataObj != null) {
                viewModel.addOrRemoveGrvSelection(dataObj!!, true)
            }
            onSelection?.invoke()
            dismiss()

        }

        binding.btnCollect.setBounceClickListener {

            getTrip()

        }

        binding.btnBounce.setBounceClickListener {
            // Only the confirming answer runs cancelSelectedOrders; dismissing the prompt leaves
            // the record untouched.
            requireContext().showCustomDialog(
                4,
                title = getString(R.string.bounce_confirmation),
                onPositiveClick = {
                    cancelSelectedOrders()
                }
            )
        }

    }

    private fun cancelSelectedOrders() {
        // Wraps the single record in a list so the cancel call receives a JSON array; with no
        // record the array is empty.
        val jsonString = mutableListOf<GrvHistoryResponse.Data>()
        dataObj?.let { jsonString.add(it) }

        val json = jsonString.toJson()
        viewModel.cancelGrvOrders(
            json
        ).observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Idle -> {}
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this@GrvProductsDialogFragment, it.error)
                }

                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Success -> {

                    // A Success state whose body reports success false is still treated as a
                    // failure below.
                    if (it.data.success) {
                        toastySuccess(
                            this@GrvProductsDialogFragment,
                            getString(R.string.cancelled_successfully_updating_stock)
                        )
                        dataObj?.let { data ->
                            viewModel.addOrRemoveGrvSelection(
                                data, isSelected = false
                            )
                        }
                        // The entire selectedGrv collection is cleared, not only this record,
                        // before the list is refetched.
                        with(viewModel) {
                            selectedGrv.clear()
                            with(viewModel) { fetchGrvList() }
                        }
                        progressDialog.dismiss()

                        // The dialog is dismissed before the host is notified, so the host
                        // callback runs after the dismiss request.
                        dismiss()
                        onSelectionUpdate?.invoke()

                    } else {
                        progressDialog.dismiss()
                        toastyError(
                            this@GrvProductsDialogFragment,
                            getString(R.string.something_went_wrong)
                        )
                    }

                }
            }
        }
    }

    private fun getTrip() {
        // Every Success emission of trip calls submitCollection, and LiveData hands an already
        // loaded trip to a new observer at once, so a cached trip leads straight to submission.
        viewModel.getTrip().observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is RequestState.Idle -> {}
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this@GrvProductsDialogFragment, it.error)
                }

                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Success -> {
                    progressDialog.dismiss()
                    submitCollection(it.data.data)
                }
            }
        }
    }

    private fun submitCollection(tripData: TripInfo.Data) {
        // The record is sent as a one-element JSON array, matching the shape used for cancelling.
        val json = listOf(dataObj).toJson()

        // The coroutine is tied to the fragment's lifecycle rather than the view's, and collect
        // keeps it suspended as long as the flow emits.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {

            // collectGrvs returns no result here; its outcome arrives through grvResponseCollect,
            // collected next.
            viewModel.collectGrvs(
                tripData.TRIPNO,
                tripData.DMID,
                tripData.vhclName,
                json
            )
            viewModel.grvResponseCollect.collect {

                when (it) {
                    is RequestState.Idle -> {}
                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(this@GrvProductsDialogFragment, "Error:" + it.error)
                    }

                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Success -> {
                        progressDialog.dismiss()

                        it.data.apply {
                            // A non-null response body is the only success test; its contents are
                            // not inspected.
                            if (isNotNull(this)) {

                                toastySuccess(
                                    this@GrvProductsDialogFragment,
                                    getString(R.string.collected_successfully)
                                )

                                dataObj?.let { data ->
                                    viewModel.addOrRemoveGrvSelection(
                                        data, isSelected = false
                                    )
                                }
                                // Unlike the bounce path, selectedGrv is not cleared, so other
                                // selected records stay selected.
                                with(viewModel) { fetchGrvList() }
                                onSelectionUpdate?.invoke()


                                dismiss()
                            } else {
                                toastyError(
                                    this@GrvProductsDialogFragment,
                                    getString(R.string.failed_to_collect_items_please_try_again)
                                )
                            }
                        }

                    }

                }
            }


        }

    }


}

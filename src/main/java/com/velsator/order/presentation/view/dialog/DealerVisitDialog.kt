/*
 * Shows a dialog where the user picks a dealer to visit, fed by the dealers stream of the
 * activity-scoped DealerListViewModel. onViewCreated first wires the two buttons and then observes
 * that stream. While loading it shows a progress dialog, on error it shows a toast, and on success
 * it fills the dealer choice. The chosen dealer is kept in viewModel.selectedDealer, which the
 * accept button reads to check in and open the distributor work note screen.
 */
package com.velsator.order.presentation.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.doOnItemSelect
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.order.R
import com.velsator.order.databinding.DealerVisitDialogFragmentBinding
import com.velsator.order.presentation.models.DealerListBySr
import com.velsator.order.presentation.viewmodels.DealerListViewModel
import com.wada811.viewbindingktx.viewBinding

class DealerVisitDialog : DialogFragment(R.layout.dealer_visit_dialog_fragment) {

    /**
     * Scoped to the host activity, so the loaded dealer list and the selection are shared with the
     * screen that opened this dialog.
     */
    private val viewModel: DealerListViewModel by activityViewModels()
    private val binding by viewBinding(DealerVisitDialogFragmentBinding::bind)
    private val progressDialog: ProgressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }

    override fun onStart() {
        super.onStart()
        // Makes the window background transparent, so only the layout's own background shows
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.btnAccept.setOnClickListener {
            // Both checkIn and the navigation data read selectedDealer, which loadDropdown sets
            // either to the only dealer or to the spinner choice.
            viewModel.checkIn(requireContext())
            with(CoreNavGraph) {
                Screens.WorkNote.Distributor.navigateFromLibraryModule(
                    WorkNoteNavData(
                        viewModel.selectedDealer.dlrmCode,
                        viewModel.selectedDealer.dlrmName,
                        navigatedFrom = "welcome_screen",
                        outletId = viewModel.selectedDealer.dlrmId
                    ),
                    true
                )
            }
            // The dialog closes after navigation is requested, and the navigation call uses this
            // fragment as its source.
            dismiss()
        }
    }

    private fun observeData() {
        viewModel.dealers.observe(viewLifecycleOwner) {
            // Loading, Error and Success are checked in turn, and any other state leaves the view
            // unchanged.
            if (it is RequestState.Loading) {
                progressDialog.show()
            } else if (it is RequestState.Error) {
                progressDialog.dismiss()
                toastyError(this, it.error)
            } else if (it is RequestState.Success) {
                progressDialog.dismiss()
                loge(it.data.dealerList, "dealerList")
                loadDropdown(it.data.dealerList)
            }
        }
    }

    private fun loadDropdown(dealerList: List<DealerListBySr.Dealer>) {
        val dealerNames = dealerList.map { dealer ->
            dealer.dlrmName
        }.toMutableList()

        // With exactly one dealer, that dealer is selected at once, the spinner is hidden and its
        // name goes into the HTML description. The return then skips building the adapter. An
        // empty or longer list shows the spinner instead.
        if (dealerList.size == 1) {
            viewModel.selectedDealer = dealerList[0]
            binding.spinnerDealer.visibility = View.GONE
            val fullText =
                getString(R.string.dealer_visit_description_single, dealerList[0].dlrmName)
            binding.tvDialogDescription.text =
                HtmlCompat.fromHtml(fullText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            return
        } else {
            binding.spinnerDealer.visibility = View.VISIBLE
            binding.tvDialogDescription.text = getString(R.string.dealer_visit_description)
        }
        val spinnerArrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            dealerNames
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerDealer.adapter = spinnerArrayAdapter

        // The callback receives the selected position. Because dealerNames was mapped from
        // dealerList in the same order, position 2 selects dealerList[2].
        binding.spinnerDealer.doOnItemSelect {
            viewModel.selectedDealer = dealerList[it]
        }
    }
}

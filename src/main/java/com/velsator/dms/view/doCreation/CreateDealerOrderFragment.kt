package com.velsator.dms.view.doCreation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.closeKeyboard
import com.velsator.core.utils.convertListToFlow
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.datastore.getStore
import com.velsator.dms.R
import com.velsator.dms.adapter.DoProductAdapter
import com.velsator.dms.databinding.CreateDealerOrderFragmentBinding
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

/**
 * Screen for building a dealer order. It shows the stock list from the shared view model, lets the
 * user filter it, pick one distributor id and a delivery date, and keeps a running gross total of
 * the selected items. All selection state lives in the activity-scoped DmsLiteViewModel, so it
 * lasts across screens until the back button or back gesture clears it.
 */
class CreateDealerOrderFragment : Fragment(R.layout.create_dealer_order_fragment) {
    internal val binding by viewBinding(CreateDealerOrderFragmentBinding::bind)
    private lateinit var dateRangePicker: MaterialDatePicker<Long>
    /**
     * activityViewModels gives every fragment in the activity the same instance, which is why
     * resetValues must clear the selections explicitly before leaving.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * The adapter is created lazily, on first use after onViewCreated starts, when the
     * activity-scoped view model can be resolved.
     */
    internal val adapter by lazy { DoProductAdapter(viewModel) }

    internal val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    /**
     * Turns the stored delivery-date millis into display text for tvDate through toDateModern.
     */
    private fun getSelectedDate() = viewModel.dateDoDelivery.toDateModern().toString()

    /**
     * Fragment Lifecycle Methods
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView runs before observeData, so the adapter is already attached to the
        // RecyclerView when the first stock list is submitted.
        setupView()
        fetchProducts()
        setupDatePicker()
        initListener()
        setupRecyclerView()
        observeData()
        adaptBackGesture()
        populateDistributorListSpinners()
    }

    override fun onDestroyView() {
        viewModel.setDateRangeOnClick { }
        super.onDestroyView()
    }

    internal fun populateDistributorListSpinners() {
        binding.spinnerDistributorId.hintText = context?.getString(R.string.distributor_id)
        // The spinner gets the ids as strings, and the callback index maps back into
        // distributorIdLists, so both lists must stay in the same order.
        binding.spinnerDistributorId.onItemSelectListener(viewModel.distributorIdLists.map { it.toString() }
            .toMutableList().convertListToFlow()) { index ->
            val selectedId = viewModel.distributorIdLists[index].toInt()
            // Clearing before adding keeps the selection to a single distributor id.
            viewModel.selectedDistributorIdList.clear()
            viewModel.selectedDistributorIdList.add(selectedId)
            binding.spinnerDistributorId.text = selectedId.toString()
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_distributor_found))
        }

        // Zero stands for no selection. For example, an empty list gives 0 and the spinner shows
        // the placeholder text.
        val lastDistributorId = viewModel.selectedDistributorIdList.lastOrNull() ?: 0

        binding.spinnerDistributorId.text = (
            if (lastDistributorId == 0) {
                "Select Distributor"
            } else {
                lastDistributorId.toString()
            }
        )
        // Storing the last id again removes any earlier entries, so only one distributor stays
        // selected after the view is rebuilt.
        if (lastDistributorId != 0) {
            viewModel.selectedDistributorIdList.clear()
            viewModel.selectedDistributorIdList.add(lastDistributorId)
        }
    }

    private fun setupView() {
        with(binding.rvDoProduct) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CreateDealerOrderFragment.adapter
        }

    }

    /**
     * Sums quantity × itemFactor × itemPrice over the selected items. For example, (2 × 12 × 1.5)
     * + (1 × 1 × 10) = 46.0, which is shown after rounding to two places. An empty selection gives
     * a total of 0.
     */
    internal fun calculateDisAndPrepareTotal(items: List<DMItemListStockResponse.DMItemListStockResponseItem>) {
        val totalCost = items.sumOf {
            val quantity = it.quantity
            val jsItemFactor = it.itemFactor
            val jsItemPrice = it.itemPrice
            quantity * jsItemFactor * jsItemPrice
        }

        binding.grossAmnt.setText(totalCost.roundTo(2).toString())
    }

    private fun fetchProducts() {
        viewModel.getDMItemStock()
    }

    private fun initListener() {
        setBounceClickListener(binding.tvDate) {
            dateRangePicker.show(childFragmentManager, "dateRangePicker")
        }

        setBounceClickListener(binding.btnOrder) {
            // Items are checked before the distributor, so with neither chosen only the item
            // message appears and navigation does not happen.
            if (viewModel.selectedDoItems.value.isEmpty()) {
                toastyError(getString(R.string.do_product_selection_validation))
                return@setBounceClickListener
            }
            if (viewModel.selectedDistributorIdList.isEmpty()) {
                toastyError(getString(R.string.distributor_id_selection_validation))
                return@setBounceClickListener
            }

            navigateSafe(R.id.action_dealer_order_to_selected_list)
        }

        setBounceClickListener(binding.btnBack) {
            // Clears the shared selection before popping the screen, since the activity-scoped
            // view model would otherwise carry it into the next visit.
            resetValues()
            findNavController().popBackStack()
        }


        // Each search callback passes its text to the adapter filter. The clear action also hides
        // the keyboard and filters with an empty string.
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = {
                activity?.closeKeyboard()
                adapter.filter("")
            },
            onTextChanged = { text ->
                adapter.filter(text)
            },
            onSearch = {
                adapter.filter(it)
            }
        )
    }

    internal fun btnDateRangeOnClick(v: View) {
        dateRangePicker.show(childFragmentManager, "dateRangePicker")
    }

    /**
     * Builds a single-date picker preset to the stored delivery date and limited by the view
     * model's calendar constraints. It also registers btnDateRangeOnClick with the view model, so
     * code holding the view model can open the picker.
     */
    private fun setupDatePicker() {
        dateRangePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select a date")
            .setSelection(viewModel.dateDoDelivery)
            .setCalendarConstraints(viewModel.constraintsBuilder.build())
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        viewModel.setDateRangeOnClick(::btnDateRangeOnClick)

// Define the action to be taken when the date is selected
        val onDateSelected: (selection: Long) -> Unit = { selection ->
            viewModel.dateDoDelivery = selection

            // Invoke the listener if it's not null
            viewModel.dateSelectedListener?.invoke(selection)

            binding.tvDate.setText(getSelectedDate())
        }

// Add the positive button listener to the date picker
        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            onDateSelected(selection)
        }
    }


    /**
     * Every collector is launched in the view lifecycle scope, so each one is cancelled when the
     * view is destroyed.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each new stock list replaces the adapter's contents, and this collector stops
                // while the view is below STARTED. Loading shows the progress dialog.
                observeStocks()

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every change to the selected items recomputes the gross amount shown in
                // grossAmnt.
                viewModel.selectedDoItems.collect { items ->
                    calculateDisAndPrepareTotal(items)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The signed-in user's distributors: one is taken as chosen, several fill the spinner.
            observeUser()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The flag is read with a default of true. Unlike the other collectors, this one is
            // not restarted on STARTED, so it keeps collecting until the view is destroyed.
            getStore().readAsFlow("check_bangla", true)
                .collect {
                    // Refresh the localized spinner texts when the language setting changes
                    populateDistributorListSpinners()
                }
        }


    }


    /**
     * Holds fixed text labels for the dealer order types as compile-time constants.
     */
    object DOType {
        const val CONFIRM_DO = "Confirm DO"
        const val SPECIAL_DISCOUNT = "Special Discount %"
        const val OTHER_TYPE = "Other Type"
    }

    /**
     * Empties both the distributor selection and the selected items in the shared view model.
     */
    private fun resetValues() {
        viewModel.apply {
            selectedDistributorIdList.clear()
            resetSelectDoItems()
        }
    }

    private fun adaptBackGesture() {
        // The callback is registered with viewLifecycleOwner, so it is removed along with the
        // view. The system back gesture then does the same reset and pop as btnBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    resetValues()
                    findNavController().popBackStack()
                }
            })
    }

    private fun setupRecyclerView() {
    }
}

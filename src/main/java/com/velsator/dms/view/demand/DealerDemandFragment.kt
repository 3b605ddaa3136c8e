/*
 * Shows the activity's counter-sale products so the user can pick quantities for a dealer demand
 * order, filter the list, and move on to the selected-items screen. onViewCreated wires the list,
 * the observers and the clicks, then asks the shared DmsLiteViewModel for products. Each
 * successful load is merged by product id, sorted and handed to the adapter, which is then
 * re-marked with the selection already held in the view model. Changes to quantities, from the
 * adapter callback or from the view model's selected-items flow, recompute the gross and payable
 * totals and turn the order controls on or off. Both the back button and the back gesture clear
 * the selection before leaving.
 */
package com.velsator.dms.view.demand

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.closeKeyboard
import com.velsator.core.utils.disable
import com.velsator.core.utils.enable
import com.velsator.core.utils.hide
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.showSweetAlert
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.velsator.dms.R
import com.velsator.dms.adapter.DealerDemandProductAdapter
import com.velsator.dms.databinding.DealerDemandFragmentBinding
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class DealerDemandFragment : Fragment(R.layout.dealer_demand_fragment) {
    /**
     * Binds to the layout given to the Fragment constructor, so it is only valid while the view
     * exists.
     */
    private val binding by viewBinding(DealerDemandFragmentBinding::bind)
    /**
     * Activity-scoped, so the selection outlives this fragment and is shared with other screens in
     * the same activity, such as the selected list this screen navigates to.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Created on first show or dismiss, which must happen while the fragment is attached, because
     * requireContext throws otherwise.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    internal val promoVm by activityViewModels<PromoRecalculationVM>()

    /**
     * The adapter gets the view model, and both the list and the product observer read it.
     */
    internal val adapter by lazy {
        DealerDemandProductAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and its total callback must exist before setupObservers, because the
        // product observer submits to this adapter.
        prepareRv()
        setupObservers()
        initClicks()
        fetchData()
        adaptBackGesture()
    }

    private fun prepareRv() {
        with(binding.rvOrderProducts) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DealerDemandFragment.adapter
        }
        // Runs whenever the adapter recalculates. Only rows with quantity above zero count as
        // selected, so two listed products with quantities 0 and 4 give a count of 1.
        adapter.onCalculateTotal = {
            val mergedList = adapter.currentList.filter { it.quantity > 0}
            val count = mergedList.size

            with(binding) {
                tvSelectionCount.text = "$count"
                tvCount.text = "$count"
                if (count > 0) {
                    btnOrder.enable()
                    editTextAmount.enable()
                } else {
                    btnOrder.disable()
                    editTextAmount.disable()
                }
            }

            // Totals use the whole adapter list. A zero-quantity row adds nothing to the gross,
            // but its discount is still summed.
            val mergedListProducts = adapter.currentList
            calculateDisAndPrepareTotal(mergedListProducts)
        }
    }

    private fun fetchData() {
        // The three arguments are fixed literals. The result arrives through
        // counterSaleProductsUiState, not as a return value.
        viewModel.fetchCounterSaleProducts(
            1407,
            2,
            5
        )
    }

    private fun initClicks() {
        with(binding) {
            // Clears the shared selection before popping, so the next visit starts empty. The back
            // gesture does the same.
            btnBack.setBounceClickListener {
                viewModel.resetSelectedDealerDemandItems()
                findNavController().popBackStack()
            }

            btnOrder.setBounceClickListener {
                // The check looks only at whether the view model's selection list is empty, not at
                // the quantities inside it.
                if (viewModel.selectedDealerDemandOrderItems.value.isEmpty()) {
                    toastyError(getString(R.string.select_an_item))
                    return@setBounceClickListener
                }
                navigateSafe(R.id.action_dealer_demand_to_selected_list)
            }

            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs after the field is cleared.
            editTextAmount.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.editTextAmount.setText("")
                    binding.editTextAmount.clearFocus()
                    activity?.closeKeyboard()
                }
                false
            }

            // All three callbacks filter the adapter. Clearing passes an empty string, which is
            // the unfiltered query.
            search.setupSearchWithClearButtonAndAction(
                onClear = {
                    activity?.closeKeyboard()
                    adapter.filter("")
                },
                onSearch = { searchText ->
                    adapter.filter(searchText)
                },
                onTextChanged = { searchText ->
                    adapter.filter(searchText)
                }
            )

            // Uses the same empty-selection guard as btnOrder, but closes the keyboard and empties
            // the search field first.
            itemHolder.setBounceClickListener {
                activity?.closeKeyboard()
                search.text.clear()
                if (viewModel.selectedDealerDemandOrderItems.value.isEmpty()) {
                    toastyError(getString(R.string.select_an_item))
                    return@setBounceClickListener
                }
                navigateSafe(R.id.action_dealer_demand_to_selected_list)
            }
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, replaying the flow's current
            // state to the new collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCounterSaleProducts()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Fires on every change to the shared selection, including edits made on other
                // screens. Totals are then computed from the selection list only.
                viewModel.selectedDealerDemandOrderItems.collect { state ->

                    val mergedListProducts = state
                    calculateDisAndPrepareTotal(mergedListProducts)
                    // The two branches cover every size. tvCount shows the raw list size without
                    // the quantity filter used elsewhere, and tvSelectionCount is left unchanged.
                    when {
                        state.isEmpty() -> {
                            with(binding) {
                                btnOrder.disable()
                                editTextAmount.disable()
                                tvCount.text = "0"
                            }
                        }

                        state.size > 0 -> {
                            with(binding) {
                                btnOrder.enable()
                                editTextAmount.enable()
                                tvCount.text = "${state.size}"
                            }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The promotion recalculation fills the promotion view model with its lists.
                observeDataPromotions()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so it keeps collecting for the whole view
            // lifecycle. The stored flag, default false, is copied into the view model on every
            // emission.
            store.readAsFlow("check_stock", false)
                .collect(StockCheckCollector(this@DealerDemandFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            store.readAsFlow("selected_language", "en").collect {
            }
        }

    }

    /**
     * Example: quantity 3 at rate 10.0 and quantity 2 at rate 5.5, with discounts 1.0 and 0.25,
     * give a gross of 41.0 and a payable amount of 39.75. Each figure is rounded to two places
     * only at display time.
     */
    private fun calculateDisAndPrepareTotal(mergedListProducts: List<CounterSaleProduct.ProductInfoData>) {
        var sum = 0.0
        var totalDIsc = 0.0
        mergedListProducts.forEach { prd ->
            sum += (prd.quantity * prd.itemRate)
            totalDIsc += prd.discount
        }

        with(binding) {
            grossAmnt.text = sum.roundTo(2).toString()
            tvPayableAmountBeforeRound.text = (sum - totalDIsc).roundTo(2).toString()
        }
    }


    private var backGestureCount = 0

    override fun onResume() {
        super.onResume()
        // Reset each time the fragment resumes.
        backGestureCount = 0
    }

    private fun adaptBackGesture() {
        // Starts enabled and overrides the default back handling with the same reset-and-pop as
        // btnBack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.resetSelectedDealerDemandItems()
                findNavController().popBackStack()
            }
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // not registered twice after returning from the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }


    var onSelection: (() -> Unit)? = null

}

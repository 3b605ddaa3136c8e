/*
 * Shows a dealer visit stock screen. It asks the activity-scoped view model for dealer items and
 * item categories and shows a shimmer while they load. It then fills a category spinner and a
 * RecyclerView adapter from the two request-state flows. The search box narrows the adapter's list
 * by debounced text, and the spinner narrows it by category id. On submit, the adapter's saved
 * entries are checked field by field: the first failure becomes an error toast and its row is
 * scrolled to and briefly tinted, while a passing list is saved through the view model before the
 * screen pops off the back stack.
 */
package com.velsator.work_note.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.roomDb.entity.DealerVisitStockEntity
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentDealerVisitStockBinding
import com.velsator.work_note.model.DealerItemCategoryResponse
import com.velsator.work_note.model.DealerItemsResponse
import com.velsator.work_note.model.DealerVisitInputValidationResult
import com.velsator.work_note.model.watchTextWithDebounce
import com.velsator.work_note.view.adapter.DealerVisitStockAdapter
import com.velsator.work_note.viewModel.DistributorViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DealerVisitStockFragment : Fragment(R.layout.fragment_dealer_visit_stock) {

    private val binding by viewBinding(FragmentDealerVisitStockBinding::bind)
    /**
     * Scoped to the hosting activity, so the fetched lists and stored stock entries outlive this
     * fragment's view and can be shared with other fragments of that activity.
     */
    private val viewModel: DistributorViewModel by activityViewModels()
    private lateinit var categoryAdapter: ArrayAdapter<String>
    /**
     * Created with this fragment as its argument and replaced each time initializeComponents runs,
     * including when the retry button runs it.
     */
    internal lateinit var adapter: DealerVisitStockAdapter
    /**
     * Mirrors the spinner without its leading ALL entry, so spinner position p maps to
     * categoryList[p - 1].
     */
    private var categoryList: List<DealerItemCategoryResponse.Category> = emptyList()
    private var stockItemsJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner adapter must exist before the category observer starts, because
        // setupCategorySpinner writes into it. Likewise, initializeComponents creates the list
        // adapter before clicks, search or the item flow can reach it.
        setupCategoryDropdown()
        initializeComponents()
        setupClickListeners()
        observeViewModelStates()
    }

    private fun setupCategoryDropdown() {
        categoryAdapter = ArrayAdapter(
            requireContext(),
            R.layout.simple_spinner_item,
            mutableListOf<String>()
        ).apply {
            setDropDownViewResource(R.layout.simple_spinner_item)
        }
        binding.categoryDropdown.adapter = categoryAdapter
    }

    /**
     * Resets the screen to its loading look, starts both fetches and attaches a fresh list
     * adapter; retry reuses this whole sequence.
     */
    private fun initializeComponents() {
        with(binding) {
            successResult.visibility = View.GONE
            errorState.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
        }

        // Fetch data
        viewModel.fetchDealerItems()
        // Both requests start together, and their results arrive through separate flows that
        // observeViewModelStates collects.
        viewModel.fetchDealerItemCategory()

        // Setup recyclerview
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = DealerVisitStockAdapter(this)
        binding.rvStockItem.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DealerVisitStockFragment.adapter
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            // Back Button - Handle back pressed
            btnBack.setBounceClickListener {
                onBackPressed()
            }

            // Submit Button
            btnSubmit.setBounceClickListener {
                handleSubmitClick()
            }

            // Retry Button
            btnRetry.setBounceClickListener {
                initializeComponents()
            }

            // Filters 800 ms after typing pauses, on the view lifecycle scope, so it stops with
            // the view. The focus check skips changes made while the field is unfocused; for
            // example, clearSearchIfFocused drops focus before emptying the text.
            etSearchItem.watchTextWithDebounce(
                viewLifecycleOwner.lifecycleScope,
                800L
            ) { text ->
                if (etSearchItem.isFocused) {
                    adapter.filter(text.trim().toString())
                }
            }
        }
    }

    /**
     * Only the entries the adapter reports as saved are validated and submitted.
     */
    private fun handleSubmitClick() {
        val savedItems = adapter.getSavedItems()
        loge(savedItems, "savedItems")
        val validation = validateSavedItems(savedItems)

        when {
            validation.isValid -> {
                // Submit to ViewModel
                if (savedItems.isNotEmpty()) {
                    // The items reach the view model before popBackStack, while this fragment is
                    // still attached.
                    viewModel.saveDealerVisitItems(savedItems)
                }
                // Navigate back
                findNavController().popBackStack()
            }

            else -> {
                toastyError(validation.errorMessage)
                // An index of -1, meaning no adapter item matched, makes the scroll a no-op.
                scrollToInvalidItem(validation.invalidItemIndex)
            }
        }
    }

    private fun observeViewModelStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched each
            // time it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends for as long as
                // the flow runs, so calling them in sequence would starve the second.
                launch { observeDealerItemCategory() }
                launch { observeDealerItems() }
            }
        }
    }

    private suspend fun observeDealerItemCategory() {
        viewModel.dealerItemCategory.collect { state ->
            when (state) {
                RequestState.Idle -> { /* Initial state */
                }

                is RequestState.Loading -> {
                    binding.shimmerLayout.visibility = View.VISIBLE
                }

                is RequestState.Success -> {
                    // The shimmer is left showing here; the item flow hides it when items arrive
                    // or fail.
                    val dealerCategoryResponse = state.data.data.categories
                    loge(dealerCategoryResponse, "dealerCategories")
                    setupCategorySpinner(dealerCategoryResponse)
                }

                is RequestState.Error -> {
                    // A category error only hides the shimmer. The spinner keeps whatever entries
                    // it had, and no error panel is shown.
                    binding.shimmerLayout.visibility = View.GONE
                }
            }
        }
    }

    private suspend fun observeDealerItems() {
        viewModel.dealerItems.collect { state ->
            when (state) {
                RequestState.Idle -> { /* Initial state */
                }

                is RequestState.Loading -> {
                    binding.shimmerLayout.visibility = View.VISIBLE
                }

                is RequestState.Success -> {
                    // These fetched items are handed to the adapter together with the view model's
                    // stored stock entries in showSuccessResult.
                    val dealerItems = state.data.itemList
                    showSuccessResult(items = dealerItems)
                    binding.shimmerLayout.visibility = View.GONE
                }

                is RequestState.Error -> {
                    binding.shimmerLayout.visibility = View.GONE
                    showErrorResult(state.error)
                }
            }
        }
    }

    private fun showSuccessResult(items: List<DealerItemsResponse.Item>) {
        with(binding) {
            successResult.visibility = View.VISIBLE
            errorState.visibility = View.GONE

            loge(items, "itemsPresentStock")

            // Observe items and submit to adapter
            stockItemsJob?.cancel()
            stockItemsJob = viewLifecycleOwner.lifecycleScope.launch {
                // Every emission of stored entries resubmits the same fetched item list with them.
                // This collector runs on the view lifecycle scope rather than inside
                // repeatOnLifecycle, so it keeps running while the view is stopped and ends only
                // when the view is destroyed.
                viewModel.dealerVisitStockItems.collect { it ->
                    adapter.submitList(items, it)
                }
            }
        }
    }

    private fun showErrorResult(error: String) {
        with(binding) {
            successResult.visibility = View.GONE
            // The error text from the failed request is shown as is in the error panel.
            unsuccessResult.text = error
            errorState.visibility = View.VISIBLE
        }
    }

    private fun setupCategorySpinner(categories: List<DealerItemCategoryResponse.Category>) {
        categoryList = categories

        // ALL is placed at index 0; for example, categories [A, B] give spinner entries [ALL, A,
        // B].
        val categoryNames = mutableListOf("ALL")
        categoryNames.addAll(categories.map { it.itcgName })

        categoryAdapter.clear()
        categoryAdapter.addAll(categoryNames)
        categoryAdapter.notifyDataSetChanged()

        binding.categoryDropdown.apply {
            // Each category result resets the selection to ALL, and the listener is attached after
            // that reset.
            setSelection(0)
            onItemSelectedListener = createCategorySelectionListener()
        }
    }

    private fun createCategorySelectionListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is ALL and maps to a null id for filterByCategory. With entries [ALL,
                // A, B], position 2 reads categoryList[1], the id of B.
                val categoryId = if (position == 0) {
                    null
                } else {
                    categoryList[position - 1].id
                }
                adapter.filterByCategory(categoryId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Focus is cleared before the text is emptied, so the debounced watcher's focus check ignores
     * the change.
     */
    private fun clearSearchIfFocused() {
        with(binding.etSearchItem) {
            if (isFocused) {
                clearFocus()
                setText("")
            }
        }
    }

    /**
     * Stops at the first failing entry in saved-list order, so each submit reports only one error.
     */
    private fun validateSavedItems(savedItems: List<DealerVisitStockEntity>): DealerVisitInputValidationResult {
        if (savedItems.isEmpty()) {
            return DealerVisitInputValidationResult(
                isValid = false,
                errorMessage = "Add at least one item before submitting."
            )
        }

        for (item in savedItems) {
            val validation = getValidationError(item)
            if (validation != null) {
                // The entry's itemId is matched against each adapter item's id, and the resulting
                // position is the one scrolled to.
                val itemIndex = findItemPositionById(item.itemId)
                return DealerVisitInputValidationResult(
                    isValid = false,
                    errorMessage = validation,
                    invalidItemIndex = itemIndex
                )
            }
        }

        return DealerVisitInputValidationResult(isValid = true)
    }

    /**
     * Returns error message if validation fails, null if valid
     */
    private fun getValidationError(item: DealerVisitStockEntity): String? {
        // Check image path
        if (item.serverImagePath.isNullOrBlank()) {
            // The checks run in a fixed order and return on the first miss: image path, expiry
            // date, slow-moving reason, short-expiry quantity, then damage quantity. Each of the
            // last three applies only when its flag equals 1.
            return "Please upload image for item: ${item.itemCode}_${item.itemName}"
        }

        // Check expiry date
        if (item.expiryDate.isNullOrBlank()) {
            return "Please provide expiry date for item: ${item.itemCode}"
        }

        // Check slow moving stock
        if (item.isSlowMovingStock == 1) {
            if (item.whySlowMoving.isNullOrBlank()) {
                return "Please provide reason for slow moving item: ${item.itemCode}"
            }
        }

        // Check short expiry stock
        if (item.isShortExpiryStock == 1) {
            val hasValidQuantity = hasValidQuantity(item.shortExpCtn, item.shortExpPcs)
            if (!hasValidQuantity) {
                return "Please provide quantity (CTN or PCS) for short expiry item: ${item.itemCode}"
            }
        }

        // Check damage stock
        if (item.isDamageStock == 1) {
            val hasValidQuantity = hasValidQuantity(item.damageCtn, item.damagePcs)
            if (!hasValidQuantity) {
                return "Please provide quantity (CTN or PCS) for damage item: ${item.itemCode}"
            }
        }

        return null // Item is valid
    }

    /**
     * Checks if either CTN or PCS has valid value (> 0)
     */
    private fun hasValidQuantity(ctn: Int?, pcs: Int?): Boolean {
        // A quantity counts when either unit is positive; for example, ctn null with pcs 3 passes,
        // while ctn 0 with pcs null fails.
        return (ctn != null && ctn > 0) || (pcs != null && pcs > 0)
    }

    /**
     * Finds position of item by itemId, returns -1 if not found
     */
    private fun findItemPositionById(itemId: Int?): Int {
        // indexOfFirst yields -1 when nothing matches, which scrollToInvalidItem treats as nothing
        // to scroll to.
        return adapter.getAllItems().indexOfFirst { it.id == itemId }
    }

    /**
     * Scrolls to invalid item and temporarily highlights it
     */
    private fun scrollToInvalidItem(position: Int) {
        if (position == -1) return

        // Scroll to position
        binding.rvStockItem.post {
            // The scroll is posted so that it runs after the RecyclerView has handled any pending
            // layout.
            binding.rvStockItem.smoothScrollToPosition(position)

            // Highlight the item temporarily
            binding.rvStockItem.postDelayed({
                // The 500 ms delay gives the smooth scroll time to bring the row on screen. If the
                // row is still not laid out, findViewHolderForAdapterPosition returns null and
                // nothing is tinted.
                highlightInvalidItem(position)
            }, 500)
        }
    }

    /**
     * Temporarily highlight the invalid item after scroll
     */
    private fun highlightInvalidItem(position: Int) {
        val viewHolder = binding.rvStockItem.findViewHolderForAdapterPosition(position)
        viewHolder?.itemView?.let { view ->
            // Store original background
            val originalBackground = view.background

            // Apply highlight color
            view.setBackgroundResource(com.velsator.core.R.color.redLight)

            // Reset after 2 seconds
            view.postDelayed({
                // Puts back the drawable saved before tinting, 2000 ms after the highlight was
                // applied.
                view.background = originalBackground
            }, 2000)
        }
    }

}

/*
 * Shows the order history of one outlet and lets the user narrow it with a free-text search,
 * period chips and a date range picker. The site id is parsed from a JSON argument before anything
 * else, because every fetch on DmsLiteViewModel needs it, and the picker is built before any
 * listener can open it. Results arrive through the view model's orderHistory flow, which drives
 * the progress dialog, the adapter and the empty or retry views. The activity-scoped view model
 * also holds the chosen date range and a flag that lets an explicit search drop the pending
 * debounced one.
 */
package com.velsator.dms.view.outletAnalytics

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.velsator.core.R
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.debounce
import com.velsator.core.utils.invisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.visible
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.dms.R as DmsR
import com.velsator.dms.adapter.OutletAnalyticsDetailsAdapter
import com.velsator.dms.databinding.FragmentOutletAnalyticsDetailsBinding
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import java.util.Calendar
import kotlinx.coroutines.launch

class OutletAnalyticsDetailsFragment :
    Fragment(DmsR.layout.fragment_outlet_analytics_details) {

    private val binding by viewBinding(FragmentOutletAnalyticsDetailsBinding::bind)
    private val viewModel: DmsLiteViewModel by activityViewModels()
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }
    private val adapter: OutletAnalyticsDetailsAdapter by lazy {
        OutletAnalyticsDetailsAdapter()
    }
    /**
     * Built once in setupDateRangePicker, so showDatePicker must not run before onViewCreated has
     * called it.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>
    /**
     * Stays 0 until getBundleData reads the argument; every fetch call passes this value.
     */
    private var siteId: Int = 0
    private lateinit var debouncedSearch: (String) -> Unit
    private var textWatcher: TextWatcher? = null
    /**
     * Set around each check of chipCustom made from code, so the chip listener returns early and
     * does not open the picker a second time.
     */
    private var programmaticClick = false

    /**
     * Formats the range stored in the view model as "start - end", used as the label after a
     * picker selection.
     */
    private val selectedDate: String
        get() {
            val startDate = toDateModern(viewModel.dateRangeOutletAnalytics.first)
            val endDate = toDateModern(viewModel.dateRangeOutletAnalytics.second)
            return "$startDate - $endDate"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBundleData()
        prepareRv()
        setupDateRangePicker()
        fetchData()
        setupListener()
        setupObservers()

        // Posted so it runs after the chip group has been laid out, giving the chip checked from
        // the layout the same white text that the listener gives a chip the user picks.
        binding.statusChipFilter.post {
            val checkedId = binding.statusChipFilter.checkedChipId
            if (checkedId != View.NO_ID) {
                val chipToTint: Chip? = binding.statusChipFilter.findViewById(checkedId)
                chipToTint?.setTextColor(resources.getColor(DmsR.color.white))
            }
        }
    }

    private fun getBundleData() {
        // The argument holds a serialized CounterSaleOutlet.Data as JSON, and only its siteId is
        // kept.
        arguments?.getString("siteId").let {
            siteId = Gson().fromJson(it, CounterSaleOutlet.Data::class.java).siteId
            loge(siteId, "siteId")
        }
    }

    private fun prepareRv() {
        binding.rvOrderHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderHistory.adapter = adapter
    }

    private fun fetchData() {
        // The first load asks for as many days as monthTillDate returns, before any chip is
        // touched.
        viewModel.fetchAnalyticsItemHistory(siteId, dayParm = monthTillDate())
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts from the flow's
            // current state when it comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orderHistory.collect {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                            // An error shows the no-data view together with the retry button.
                            updateUI(true)
                        }

                        is RequestState.Idle -> {

                        }

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            adapter.submitList(it.data.data)
                            // An empty list goes to the error layout, so the retry button shows
                            // for it too.
                            if (it.data.data.isNotEmpty()) updateUI(false) else updateUI(true)
                        }
                    }
                }
            }
        }
    }

    private fun setupListener() {

        // Typing fires a search only after a 2000 ms pause. If an explicit search has raised
        // isRejectSearchCall meanwhile, this callback clears the flag and skips one search
        // instead.
        debouncedSearch = debounce(2000L, viewLifecycleOwner.lifecycleScope) { query ->
            if (viewModel.isRejectSearchCall) {
                viewModel.isRejectSearchCall = false
                Log.e("DATA_FETCH", "fetchAroundMeSites: rejected")
                return@debounce
            }
            performSearch(query)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                Log.e("DATA_FETCH", "onTextChanged: $s")
                // Every change, including the clearing done by performSearch, is passed to the
                // debounced search; the clear button shows only while there is text.
                debouncedSearch(s.toString())
                if (s.toString().isNotEmpty()) {
                    binding.btnClearText.visible()
                } else {
                    binding.btnClearText.invisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }

        binding.search.addTextChangedListener(textWatcher)

        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                // Raised before searching so the debounced call already scheduled by typing is
                // dropped instead of searching a second time.
                viewModel.isRejectSearchCall = true
                performSearch(
                    binding.search.text.toString()
                )
                true
            } else {
                false
            }
        }

        binding.buttonRetry.setBounceClickListener {
            // Retry passes no days argument, so the view model's default period applies, not the
            // active chip.
            viewModel.fetchAnalyticsItemHistory(siteId)
        }

        binding.btnCanalder.setBounceClickListener {
            showDatePicker()
            binding.holderPeriod.visibility = View.VISIBLE
            binding.txtDateTitle.visibility = View.VISIBLE
            binding.textDate.visibility = View.VISIBLE
            // The flag is reset right after check returns, so only this call is ignored by the
            // chip listener.
            programmaticClick = true
            binding.statusChipFilter.check(DmsR.id.chipCustom)
            programmaticClick = false

            // Chips are repainted here because the listener skipped this check: all black first,
            // then chipCustom white.
            for (i in 0 until binding.statusChipFilter.childCount) {
                (binding.statusChipFilter.getChildAt(i) as? Chip)?.setTextColor(
                    resources.getColor(
                        com.velsator.dms.R.color.black
                    )
                )
            }

            binding.chipCustom.setTextColor(
                resources.getColor(
                    com.velsator.dms.R.color.white
                )
            )
        }

        binding.textDate.setBounceClickListener {
            showDatePicker()
            binding.holderPeriod.visibility = View.VISIBLE
            binding.txtDateTitle.visibility = View.VISIBLE
            binding.textDate.visibility = View.VISIBLE
            programmaticClick = true
            binding.statusChipFilter.check(DmsR.id.chipCustom)
            programmaticClick = false
        }

        // Only one branch per checked id does any work. 1 Month fetches 31 days, Custom opens the
        // picker, and the others only show a coming-soon toast.
        binding.statusChipFilter.setOnCheckedStateChangeListener { group, checkedIds ->
            if (programmaticClick) return@setOnCheckedStateChangeListener

            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as? Chip)?.setTextColor(resources.getColor(com.velsator.dms.R.color.black))
            }

            checkedIds.forEach { checkedId ->
                (group.findViewById<Chip?>(checkedId))?.setTextColor(resources.getColor(DmsR.color.white))
                when (checkedId) {
                    DmsR.id.chip7Days -> {
                        binding.holderPeriod.visibility = View.GONE
                        toastyInfo(getString(DmsR.string.coming_soon))
                    }

                    DmsR.id.chip1Month -> {
                        binding.holderPeriod.visibility = View.GONE
                        // The period view is hidden because a fixed period does not use the custom
                        // range label.
                        viewModel.fetchAnalyticsItemHistory(siteId, dayParm = 31)
                    }

                    DmsR.id.chip2Months -> {
                        binding.holderPeriod.visibility = View.GONE
                        toastyInfo(getString(DmsR.string.coming_soon))
                    }

                    DmsR.id.chipMtd -> {
                        binding.holderPeriod.visibility = View.GONE
                        toastyInfo(getString(DmsR.string.coming_soon))
                    }

                    // Checking this chip by hand opens the picker; the fetch happens only when the
                    // user confirms a range.
                    DmsR.id.chipCustom -> {
                        showDatePicker()
                    }
                }
            }
        }
    }

    private fun performSearch(query: String) {
        // Raising the flag first matters: the setText below calls the watcher with an empty string
        // while it is still attached, and the flag makes the debounced callback drop that empty
        // search.
        viewModel.isRejectSearchCall = true
        viewModel.fetchAnalyticsItemHistory(siteId, query)
        binding.search.setText("")
        // The watcher stays attached after the field is cleared, so later typing still schedules
        // debounced searches.
    }

    private fun setupDateRangePicker() {
        val today = System.currentTimeMillis()
        // The window is exactly 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms before now, so days
        // older than 30 can't be picked.
        val thirtyDaysAgo = today - (30L * 24 * 60 * 60 * 1000)

        val constraints = CalendarConstraints.Builder()
            .setStart(thirtyDaysAgo)
            .setEnd(today)
            .setValidator(
                // Accepts a day only when its timestamp lies within the same window that setStart
                // and setEnd use.
                CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointForward.from(thirtyDaysAgo),
                        DateValidatorPointBackward.before(today)
                    )
                )
            )
            .build()

        // A picker restored by the fragment manager is reused so it gets the listeners below.
        @Suppress("UNCHECKED_CAST")
        dateRangePicker = (childFragmentManager.findFragmentByTag("DATE_RANGE_PICKER")
            as? MaterialDatePicker<Pair<Long, Long>>)
            ?: MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(DmsR.string.select_date)
            .setCalendarConstraints(constraints)
            .setSelection(
                Pair(
                    viewModel.dateRangeOutletAnalytics.first,
                    viewModel.dateRangeOutletAnalytics.second
                )
            )
            .setTheme(R.style.ThemeDatePickerDialog)
            .build()

        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            viewModel.dateRangeOutletAnalytics = kotlin.Pair(selection.first, selection.second)
            // The confirmed range is stored in the view model before the fetch, which passes days
            // = 0 and relies on that stored range; the label is then refreshed from it.
            viewModel.fetchAnalyticsItemHistory(siteId, dayParm = 0)
            binding.textDate.text = selectedDate
        }

        dateRangePicker.addOnNegativeButtonClickListener {
            // Cancelling hides the period view that the calendar button and date text had made
            // visible.
            binding.holderPeriod.visibility = View.GONE
        }
    }

    fun showDatePicker() {
        dateRangePicker.show(childFragmentManager, "DATE_RANGE_PICKER")
    }

    /**
     * Returns the day of month of yesterday. On the 15th it gives 14. On the 1st, add rolls back
     * into the previous month, giving its last day, such as 31.
     */
    fun monthTillDate(): Int {
        val calendar = Calendar.getInstance()
        // Move back one day
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * The error argument always shows the no-data view and retry button; otherwise the adapter's
     * item count decides between the list and the no-data view.
     */
    fun updateUI(isError: Boolean = false) {
        loge(adapter.itemCount, "siteWiseItemHistory adapter.itemCount")
        if (isError) {
            binding.rvOrderHistory.hideWithFadeOutAnimation()
            binding.noDataFound.showWithFadeInAnimation()
            binding.buttonRetry.showWithFadeInAnimation()
        } else {
            // An empty successful result shows the no-data view but hides retry, unlike the error
            // case.
            if (adapter.itemCount == 0) {
                binding.rvOrderHistory.hideWithFadeOutAnimation()
                binding.noDataFound.showWithFadeInAnimation()
                binding.buttonRetry.hideWithFadeOutAnimation()
            } else {
                binding.rvOrderHistory.showWithFadeInAnimation()
                binding.noDataFound.hideWithFadeOutAnimation()
                binding.buttonRetry.hideWithFadeOutAnimation()
            }
        }
    }

}

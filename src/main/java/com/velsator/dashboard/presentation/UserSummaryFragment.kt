/*
 * Shows a team summary screen: attendance counters with progress bars, a searchable list of users,
 * and date or date-range pickers that drive the dashboard queries. All data comes from the
 * activity-scoped DashboardViewModel, whose flows and LiveData are collected against the view
 * lifecycle and written into the binding. Each resume requests the user summary again and shows
 * veiled placeholder rows. Those rows are unveiled when data arrives, on a specific error, after a
 * 15 second timeout, or on pause. Picking a date stores it in the view model, fires its listener
 * and rebuilds both pickers so they open on the new selection.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.animation.animateInvisible
import com.velsator.core.utils.animation.animateVisibility
import com.velsator.core.utils.animation.animateVisible
import com.velsator.core.utils.animation.setAnimateProgress
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.getKeyboardState
import com.velsator.core.utils.getPercentage
import com.velsator.core.utils.viewLifecycle
import com.velsator.core.utils.log
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.orZero
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateRange
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toastyError
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentUserSummaryBinding
import com.velsator.dashboard.domain.model.UserSummary
import com.velsator.dashboard.presentation.adapter.UserSummaryAdapter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class UserSummaryFragment : Fragment() {

    /**
     * Scoped to the activity, so the date range, search query and backstack outlive this fragment
     * and are shared with the other dashboard screens.
     */
    internal val viewModel: DashboardViewModel by activityViewModels()
    internal lateinit var binding: FragmentUserSummaryBinding

    private lateinit var datePicker: MaterialDatePicker<Long>
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    private var lastClickedItem: UserSummary? = null
    private var veilTimeoutJob: Job? = null


    /**
     * Built lazily so the click lambdas can reach viewModel and the fragment. User and report
     * clicks set view-model state first (backstack entry, myOwn flag, and for users the selected
     * type) and only then navigate to Screens.Dashboard.
     */
    internal val adapter: UserSummaryAdapter by lazy {
        UserSummaryAdapter(
            onClick = { item, element ->
                lastClickedItem = item
                viewModel.selectedUserType = item.userType.orEmpty()
                viewModel.addBackstack(element)
                viewModel.isMyOwn = false
                with(CoreNavGraph) { Screens.Dashboard.navigateFromLibraryModule(element) }
            },
            onMapClick = { item ->
                viewModel.getUserLocation(item.empId).observe(viewLifecycleOwner) {
                    // Each map click registers a new observer on the LiveData returned for that
                    // empId. Loading shows the progress dialog, and both Error and Success dismiss
                    // it before acting.
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }
                        is RequestState.Loading -> progressDialog.show()
                        // Idle is never emitted by getUserLocation; nothing to do.
                        RequestState.Idle -> Unit
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // A missing latitude or longitude becomes zero through orZero before
                            // the map is opened.
                            val element = it.data.userLocation
                            binding.root.context.openGoogleMaps(
                                element.geoLat.orZero(),
                                element.geoLon.orZero()
                            )
                        }
                    }
                }
            },
            onSummaryClick = { item, element ->
                lastClickedItem = item
                viewModel.addBackstack(element)
                viewModel.isMyOwn = true
                with(CoreNavGraph) { Screens.Dashboard.navigateFromLibraryModule(element) }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers, pickers and listeners are wired before any pending search query is replayed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupObserver()
        resetDatePicker()
        setupListener()
        // A query left in the view model is shown in the search bar and searched once. It is then
        // cleared, so later view re-creations start without it.
        viewModel.searchQuery?.let {
            binding.searchBar.setText(it)
            lifecycleScope.launch {
                viewModel.searchUserSummary(it).flowOn(Dispatchers.Default).collect { list ->
                    val msg = if (list.size == 1) list.firstOrNull()?.message else null
                    if (!msg.isNullOrEmpty()) {
                        adapter.submitList(emptyList())
                        binding.cardViewUserNotFound.visibility = View.VISIBLE
                        binding.tvUserNotFoundMsg.text = msg
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        adapter.submitList(list)
                        binding.cardViewUserNotFound.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                }
            }
            viewModel.searchQuery = null
        }
    }

    /**
     * Runs on every resume. It requests the summary again, re-attaches the adapter and layout
     * manager, and shows five placeholder rows until something unveils them.
     */
    private fun setupUI(){
        viewModel.getUserSummary()
        binding.recyclerView.apply {
            setAdapter(this@UserSummaryFragment.adapter)
            setLayoutManager(LinearLayoutManager(context))
            addVeiledItems(5)
        }.veil()
        veilTimeoutJob?.cancel()
        veilTimeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(15000L)
            if (binding.recyclerView.isVeiled) binding.recyclerView.unVeil()
        }
    }

    override fun onResume() {
        super.onResume()
        setupUI()
        binding.date.text = getSelectedDate()
        // The listener is registered again on each resume. It refreshes the six dashboard queries,
        // the user list and the date label only while this view is RESUMED, so a copy of this
        // screen sitting in the back stack does nothing.
        viewModel.setOnDateRangeSelectedListener {
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.getDashboardInfo()
                viewModel.getDashboardExtendedInfo()
                viewModel.getCategoryWiseOrder()
                viewModel.getOutletSummary()
                viewModel.getZoneWiseSales()
                viewModel.getJourneyPlanDeviation()
                viewModel.getUserSummary()
                binding.date.text = getSelectedDate()
            }
        }
    }

    private fun setupObserver() {
        // The placeholders are removed only for an Error whose second value is 2. Other errors
        // leave them to the timeout.
        collectWithLifecycle(viewModel.resultState) { (state, msgResId) ->
            if (state is RequestState.Error && msgResId == 2) {
                binding.recyclerView.unVeil()
            }
        }
        collectWithLifecycle(viewModel.dashboardInfo) {
            // The total bar is always full. Every other bar is getPercentage of its count against
            // srTotal, and the counts are shown with toStringLocale.
            binding.progSrTotal.setAnimateProgress(100)
            binding.progSrPresent.setAnimateProgress(getPercentage(it.srPresent, it.srTotal))
            binding.progSrAbsent.setAnimateProgress(getPercentage(it.srAbsent, it.srTotal))
            binding.progSrActive.setAnimateProgress(getPercentage(it.srActive, it.srTotal))
            binding.progSrInactive.setAnimateProgress(getPercentage(it.srInactive, it.srTotal))
            binding.progSrLeave.setAnimateProgress(getPercentage(it.srLeave, it.srTotal))

            binding.countSrTotal.text = it.srTotal.toStringLocale()
            binding.countSrPresent.text = it.srPresent.toStringLocale()
            binding.countSrAbsent.text = it.srAbsent.toStringLocale()
            binding.countSrActive.text = it.srActive.toStringLocale()
            binding.countSrInactive.text = it.srInactive.toStringLocale()
            binding.countSrLeave.text = it.srLeave.toStringLocale()
        }
        // Stop the placeholder shimmer if no data has arrived in time
        viewLifecycleOwner.lifecycleScope.launch {
            delay(15000L)
            if (binding.recyclerView.isVeiled) {
                "Timeout reached — showing empty state".loge("userSummary")
                binding.recyclerView.unVeil()
            }
        }
        collectWithLifecycle(viewModel.userSummary) { list ->
            if (list.isEmpty()) return@collectWithLifecycle
            "user data fetched: ${list.size}".loge("userSummary")
            if (binding.searchBar.text?.toString().orEmpty().isBlank()) adapter.submitList(list)
            // The collector suspends for one second after submitting before it unveils. A newer
            // emission waits for this delay to finish.
            delay(1.seconds)
            binding.recyclerView.unVeil()
        }

        // Any change in the summary report redraws the row held in lastClickedItem rather than the
        // whole list.
        viewModel.summaryReport.observe(viewLifecycleOwner) {
            adapter.notifyItemChangedBy(lastClickedItem)
        }
    }


    private fun setupListener() {
        binding.btnBack.setBounceClickListener { onBackPressed(it) }
        binding.btnMenu.setBounceClickListener {
            // On a shallow backstack this opens the activity's drawer, found by the id name
            // drawer_layout in the app package. Otherwise it shows the backstack list as a dialog
            // tagged "side".
            if (!viewModel.isOnDeepBackstack){
                val layout = activity?.findViewById<DrawerLayout>(resources.getIdentifier("drawer_layout", "id", requireActivity().packageName))
                layout?.open()
            }else{
                BackstackFragment().show(parentFragmentManager, "side")
            }
        }

        binding.btnClose.setBounceClickListener {
            // The callback receives the panel's new visibility. The close button turns to 0
            // degrees when the panel is shown and to -180 when it is hidden, over 300 ms.
            binding.userSummaryData.animateVisibility { isVisibile ->
                if (isVisibile)
                    binding.btnClose.animate().rotation(0f)
                        .setDuration(300)
                        .start()
                else
                    binding.btnClose.animate().rotation(-180f)
                        .setDuration(300)
                        .start()
            }
        }
        // Both the summary card and the report button open the same attendance report destination.
        listOf(binding.cardViewUserSummary, binding.btnReport).forEach {
            it.setBounceClickListener {
                navigateSafe(R.id.action_navUserSummary_to_navAttendReportFragment)
            }
        }

        // While the keyboard is up the summary panel is hidden to give the list room. The button
        // rotation is kept in step with the close-button toggle.
        collectWithLifecycle(getKeyboardState(activity)) { (isVisible, _) ->
            binding.userSummaryData.apply {
                if (isVisible) {
                    animateInvisible()
                    binding.btnClose.animate().rotation(-180f)
                        .setDuration(300)
                        .start()
                }
                else {
                    animateVisible()
                    binding.btnClose.animate().rotation(0f)
                        .setDuration(300)
                        .start()
                }
            }
        }

        // Typing is debounced by 800 ms, and transformLatest cancels a search still running when a
        // newer query arrives. A blank query shows the last loaded summary, or an empty list if
        // none has loaded.
        collectWithLifecycle(
            binding.searchBar.doAfterTextChangedFlow()
                .debounce(800)
                .transformLatest<String, List<UserSummary>> { query ->
                    if (query.isBlank()) {
                        emitAll(flowOf(viewModel.userSummary.value.orEmpty()))
                    } else {
                        emitAll(viewModel.searchUserSummary(query).flowOn(Dispatchers.Default))
                    }
                }
        ) { list ->
            val currentQuery = binding.searchBar.text?.toString().orEmpty()
            val msg = if (list.size == 1) list.firstOrNull()?.message else null
            if (currentQuery.isNotBlank() && !msg.isNullOrEmpty()) {
                adapter.submitList(emptyList())
                binding.cardViewUserNotFound.visibility = View.VISIBLE
                binding.tvUserNotFoundMsg.text = msg
                binding.recyclerView.visibility = View.GONE
            } else {
                adapter.submitList(list)
                list.log("searchDebug")
                binding.cardViewUserNotFound.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Placeholders are removed on pause so they are not left showing while the screen is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        binding.recyclerView.unVeil()
    }

    /**
     * Both pickers are built from the view model's current selection. The date label's click
     * handler is also handed to the view model.
     */
    private fun resetDatePicker() {
        val selectedRange = viewModel.dateRange
        this.dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(Pair(selectedRange.first, selectedRange.second))
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        this.datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(viewModel.selectedDate)
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        binding.date.setBounceClickListener(::btnDateRangeOnClick)
        viewModel.dateRangeOnClick = ::btnDateRangeOnClick

        dateRangePicker.addOnPositiveButtonClickListener {
            // The picker yields an androidx Pair, which is converted to a Kotlin Pair for the view
            // model.
            val dateRange = kotlin.Pair(it.first, it.second)
            viewModel.dateRange = dateRange
            viewModel.dateRangeSelectedListener?.invoke(dateRange)
            // The pickers are rebuilt after each confirmation so the next opening preselects the
            // new values.
            resetDatePicker()
        }

        datePicker.addOnPositiveButtonClickListener {
            viewModel.selectedDate = it
            viewModel.dateSelectedListener?.invoke(it)
            resetDatePicker()
        }
    }

    /**
     * The view model's isDateRange flag decides whether the range picker or the single-date picker
     * is shown.
     */
    internal fun btnDateRangeOnClick(v: View) {
        if (viewModel.isDateRange) {
            showDialogSafely(dateRangePicker, "dateRangePicker")
        } else {
            showDialogSafely(datePicker, "datePicker")
        }
    }

    private fun showDialogSafely(dialogFragment: DialogFragment, tag: String) {
        // Clicks arriving when the fragment is detached or not resumed are dropped. Showing a
        // dialog commits a fragment transaction, and that must not happen after the state is
        // saved.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dialogFragment.show(childFragmentManager, tag)
        }
    }

    /**
     * Formats the view model's stored range for the date label through toDateRange.
     */
    private fun getSelectedDate() = viewModel.dateRange.toDateRange()

}

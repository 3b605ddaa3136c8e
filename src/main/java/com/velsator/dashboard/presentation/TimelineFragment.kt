/*
 * Shows a paged timeline for the date chosen in the activity-shared DashboardViewModel, together
 * with that date's order count, order amount and unique-visit figures. Each load is started by
 * getTimeline, and it runs on resume, on a date pick and on swipe-refresh. getTimeline collects
 * the view model's paging flow into timelineInnerAdapter. A load-state listener on that adapter
 * switches between the veiled placeholder list and the real list, and it clears the refreshing
 * flag. The date listener and the load-state listener are registered while the view is set up and
 * removed in onDestroyView.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.user
import com.velsator.core.utils.*
import com.velsator.dashboard.R
import com.velsator.dashboard.data.paging.TimelinePagingSource
import com.velsator.dashboard.databinding.FragmentTimelineBinding
import com.velsator.dashboard.presentation.adapter.FakeLoadStateAdapter
import com.velsator.dashboard.presentation.adapter.TimelineAdapter
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TimelineFragment : Fragment() {

    private lateinit var binding: FragmentTimelineBinding
    private val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Kept so that onDestroyView can remove the same lambda it added; the adapter outlives the
     * view because it is a lazy property of the fragment.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    private var timelineJob: Job? = null

    private val timelineInnerAdapter by lazy { TimelineAdapter(childFragmentManager) }
    /**
     * Wraps the paging adapter with a footer; the first lambda asks for the next page, and the
     * second reports whether TimelinePagingSource.maxPage is still below totalPage.
     */
    private val timelineAdapter by lazy {
        timelineInnerAdapter.withLoadStateFooter(
            FakeLoadStateAdapter({
                with(TimelinePagingSource) { timelineInnerAdapter.loadNext() }
            }, {
                TimelinePagingSource.maxPage < TimelinePagingSource.totalPage
            })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupListener()
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentFragment("Timeline")
        binding.date.text = viewModel.selectedDate.toDateModern()
        // Reloads on every resume, so returning from order summary or another tab fetches the list
        // again for the current date.
        getTimeline()
        viewModel.getTimelineOrderInfo()
    }

    private fun setupUI() {
        binding.date.text = viewModel.selectedDate.toDateModern()
        binding.recyclerView.adapter = timelineAdapter

        // The placeholder list uses its own TimelineAdapter instance, separate from the paging
        // one, and shows seven veiled rows while loading.
        binding.veilRecyclerView.setAdapter(TimelineAdapter(childFragmentManager))
        binding.veilRecyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.veilRecyclerView.addVeiledItems(7)
    }

    private fun setupListener() {
        binding.btnOrderSummary.setBounceClickListener {
            // A null order count goes through orZero and must be above zero, so the summary screen
            // only opens once at least one order has loaded.
            if (viewModel.timelineOrder.value?.orderCount.orZero() > 0) navigateSafe(R.id.action_navDashboard_to_navOrderSummary)
        }

        // Registered under the "Timeline" key, which onDestroyView passes to removeListeners;
        // refresh() runs before a new collection starts so the adapter reloads for the new date.
        viewModel.setOnDateSelectedListener("Timeline") {
            binding.date.text = it.toDateModern()
            timelineInnerAdapter.refresh()
            getTimeline()
            viewModel.getTimelineOrderInfo()
        }

        collectWithLifecycle(viewModel.swipeRefresh) {
            getTimeline()
            viewModel.getTimelineOrderInfo()
        }

        val dateRangeOnClick = viewModel.dateRangeOnClick
        binding.date.setOnClickListener { dateRangeOnClick(it) }

        binding.btnHeatMap.setBounceClickListener {
            val url =
                "https://heatmap.example/heatmap/mobileview/login/${user.userName}/${user.userPassword}?aemp_usnm=${viewModel.userBasicInfo.userName}&start_date=${viewModel.selectedDate.toDateServer()}&end_date=${viewModel.selectedDate.toDateServer()}"
            context.showCustomTab(url)
        }

        // Null coordinates are passed through orZero before the map is opened.
        timelineInnerAdapter.onMapClick = {
            context?.openGoogleMaps(
                it.geoLat.orZero(),
                it.geoLon.orZero()
            )
        }
    }

    private fun setupObserver() {
        collectWithLifecycleNoRepeat(viewModel.timelineOrder) {
            binding.orderCount.text = it.orderCount.toString()
            binding.orderAmount.text = it.orderAmount.toTK()
            binding.uniqueVisit.text = it.uniqueVisit.toString()
        }

        val listener: (CombinedLoadStates) -> Unit = {
            when (val refresh = it.refresh) {
                is LoadState.Error -> {
                    binding.veilRecyclerView.unVeil()
                    // An IllegalStateException does not set noDataFound; any other refresh error
                    // sets it.
                    if (refresh.error !is IllegalStateException) viewModel.noDataFound = true
                    viewModel.setRefreshing(false)
                }
                // Loading hides the real list and clears noDataFound before the result is known.
                LoadState.Loading -> {
                    // Show the veiled placeholder list while the first page loads
                    viewModel.noDataFound = false
                    binding.recyclerView.gone()
                    binding.veilRecyclerView.visible()
                    binding.veilRecyclerView.veil()
                    viewModel.setRefreshing(false)
                }
                is LoadState.NotLoading -> {
                    binding.recyclerView.visible()
                    binding.veilRecyclerView.unVeil()
                    binding.veilRecyclerView.gone()
                    viewModel.noDataFound = false
                    viewModel.setRefreshing(false)

                    // The total note count comes from the first loaded item, so it reads "0" when
                    // the refresh finishes with no items.
                    if (timelineInnerAdapter.snapshot().items.isNotEmpty()) {
                        binding.totalNote.text =
                            timelineInnerAdapter.snapshot().items[0].totalNoteCount.toString()
                    } else binding.totalNote.text = "0"
                }
            }
        }
        loadStateListener = listener
        timelineInnerAdapter.addLoadStateListener(listener)
    }

    private fun getTimeline() {
        // Cancels the previous collection first so that two paging flows never submit data to the
        // same adapter; resume, date pick and swipe-refresh all call this method.
        timelineJob?.cancel()
        timelineJob = lifecycleScope.launch {
            viewModel.getTimeline().collect {
                loge(it, "getTimelineInfo")
                timelineInnerAdapter.submitData(it)
                viewModel.setRefreshing(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the veil animation while the fragment is paused; the next refresh Loading state
        // turns it on again.
        binding.veilRecyclerView.unVeil()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeListeners("Timeline")
        loadStateListener?.let { timelineInnerAdapter.removeLoadStateListener(it) }
        loadStateListener = null
    }
}

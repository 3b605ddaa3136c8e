/*
 * Shows the outlet summaries from the activity-shared view model, with a search box that filters
 * them locally and a menu button that opens either a drawer or a backstack sheet. Observers and
 * listeners are wired once in onViewCreated, while onResume reattaches the adapter, veils the list
 * and refreshes the date label. Each summary emission replaces the list and unveils it after a
 * one-second pause.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.log
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateRange
import com.velsator.dashboard.databinding.FragmentOutletSummaryBinding
import com.velsator.dashboard.presentation.adapter.OutletSummaryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OutletSummaryFragment : Fragment() {
    private lateinit var binding: FragmentOutletSummaryBinding

    /**
     * Shared at activity scope, so the backstack and date range are the same objects seen by other
     * fragments of the activity.
     */
    internal val viewModel: DashboardViewModel by activityViewModels()

    /**
     * Lazy, so every onResume reattaches this same adapter and its current list.
     */
    private val adapter: OutletSummaryAdapter by lazy { OutletSummaryAdapter { onItemClick(it) } }

    internal fun onItemClick(item: UserBasicInfo) {
        // Recorded before navigating so that isOnDeepBackstack reflects this item afterwards.
        viewModel.addBackstack(item)
        with(CoreNavGraph) { Screens.Dashboard.navigateFromLibraryModule(item) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOutletSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupObserver()
        setupListener()
    }

    private fun setupUI() {
        val recyclerView = binding.recyclerView

        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        // Ten placeholder rows shown until unVeil runs in the observer.
        recyclerView.addVeiledItems(10)
        recyclerView.veil()
    }

    override fun onResume() {
        super.onResume()
        setupUI()
        binding.date.text = viewModel.dateRange.toDateRange()
    }

    private fun setupObserver() {
        collectWithLifecycle(viewModel.outletSummary) {
            adapter.submitList(it)
            // Suspends this collector, so the list stays veiled for one second after each submit.
            delay(1.toDuration(DurationUnit.SECONDS))
            binding.recyclerView.unVeil()
        }
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener { onBackPressed(it) }
        binding.btnMenu.setBounceClickListener {
            if (!viewModel.isOnDeepBackstack) {
                // The drawer is found by resource name in the host activity; if none exists,
                // rootView is null and nothing opens.
                val rootView = activity?.findViewById<DrawerLayout>(
                    resources.getIdentifier(
                        "drawer_layout",
                        "id",
                        requireActivity().packageName
                    )
                )
                rootView?.open()
            } else {
                BackstackFragment().show(parentFragmentManager, "side")
            }
        }
        // Filter the current outlet list by name as the user types
        collectWithLifecycle(binding.searchBar.doAfterTextChangedFlow().debounce(300).flatMapLatest { query ->
            flow {
                // Case-insensitive match on the latest list, so "mart" matches "Walmart" and an
                // empty query keeps every row; a null list emits null.
                emit(viewModel.outletSummary.value?.filter { it.name.contains(query, true) })
            }.flowOn(Dispatchers.Default)
        }) {
            it.log("searchBar")
            // A later outletSummary emission overwrites this filtered list with the full one.
            adapter.submitList(it)
        }
    }
}

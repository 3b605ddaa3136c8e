/*
 * Shows a searchable, filterable list of outlets backed by a DashboardViewModel shared with the
 * host activity. Loading starts when the fragment attaches. Debounced search text and the selected
 * status chip are sent back to the view model. Its resultState and outletListFiltered flows then
 * switch between a veiled skeleton list, the real list and the empty-state view. One adapter
 * instance feeds both RecyclerViews, and its row callbacks open details, calls, maps or a
 * tele-status dialog.
 */
package com.velsator.dashboard.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.collectWithLifecycleNoRepeat
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.gone
import com.velsator.core.utils.log
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.orZero
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateRange
import com.velsator.core.utils.visible
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentOutletsListBinding
import com.velsator.dashboard.domain.model.OutletType
import com.velsator.dashboard.domain.model.getOutletType
import com.velsator.dashboard.presentation.adapter.OutletPagingAdapter
import kotlinx.coroutines.flow.debounce

class OutletListFragment : Fragment() {

    private lateinit var binding: FragmentOutletsListBinding
    private val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Lazy and held by the fragment, so the same adapter is given to both the veil list and the
     * real list.
     */
    private val adapter by lazy { OutletPagingAdapter() }
    /**
     * Current chip filter; starts as All and is replaced on every chip change.
     */
    private var type = OutletType.All

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOutletsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so the first request is already under way when
        // setupObserver starts collecting results.
        viewModel.getOutlets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupObserver()
        setupListener()
    }

    private fun setupUI() {
        // Only assigns the adapter when none is set yet.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        binding.veilRecyclerView.apply {
            setAdapter(this@OutletListFragment.adapter)
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Ten placeholder rows stay veiled until the first emission from either observer
            // unveils them.
            addVeiledItems(10)
            veil()
        }
    }

    private fun setupObserver() {
        // Reacts only when the pair's second value equals 8. An Error then shows noDataFound
        // instead of the list, and any other state reveals the list.
        collectWithLifecycleNoRepeat(viewModel.resultState) { result ->
            if (result.second == 8) {
                binding.veilRecyclerView.unVeil()
                binding.veilRecyclerView.gone()
                if (result.first is RequestState.Error) {
                    binding.recyclerView.gone()
                    binding.noDataFound.visible()
                } else {
                    binding.recyclerView.visible()
                }
            }
        }
        // Every filtered emission replaces the adapter's list and hides the skeleton. noDataFound
        // is shown exactly when the submitted list is empty.
        collectWithLifecycleNoRepeat(viewModel.outletListFiltered) { data ->
            binding.veilRecyclerView.unVeil()
            binding.veilRecyclerView.gone()
            binding.recyclerView.visible()
            adapter.submitList(data)
            if (data.isEmpty()) binding.noDataFound.visible() else binding.noDataFound.gone()
        }
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }
        binding.btnMenu.setBounceClickListener {
            // The drawer is looked up by the resource name "drawer_layout". If the activity has no
            // such view, the click does nothing. On a deep backstack a BackstackFragment dialog is
            // shown instead.
            if (!viewModel.isOnDeepBackstack) {
                val drawerLayout: DrawerLayout? =
                    activity?.findViewById(resources.getIdentifier("drawer_layout", "id", requireActivity().packageName))
                drawerLayout?.open()
            } else {
                BackstackFragment().show(parentFragmentManager, "side")
            }
        }
        // A query is sent only after the text has stayed unchanged for 500 ms. The list is hidden
        // behind the veil until the next outletListFiltered emission shows it again.
        collectWithLifecycle(binding.searchBar.doAfterTextChangedFlow().debounce(500)) {
            it.log("searchBar")
            viewModel.getOutlets(it)
            binding.recyclerView.gone()
            binding.veilRecyclerView.visible()
            binding.veilRecyclerView.veil()
        }
        binding.statusChip.setOnCheckedStateChangeListener { _, checkedId ->
            type = getOutletType(checkedId.firstOrNull())
            viewModel.filterOutlets(type)
        }
        adapter.onClick = {
            with(CoreNavGraph) {
                Screens.Search.OutletDetails.navigateFromLibraryModule(Outlet(it.outletID.orMinusOne()))
            }
        }
        adapter.onCallClick = {
            // Rows without a mobile number ignore the call button.
            it.mobileNo?.let {
                context?.makePhoneCallOrWhatsApp(it)
            }
        }
        adapter.onMapClick = {
            // Missing coordinates are sent as 0.0.
            context?.openGoogleMaps(it.geoLat.orZero(), it.geoLon.orZero())
        }
        adapter.onTeleStatusClick = {
            // Codes 1 to 3 each pick their own message. Any other value, including null, falls
            // through to the last message.
            val teleStatus = when (it.teleStatus) {
                1 -> getString(R.string.in_route_receiving_calls_and_orders_placed)
                2 -> getString(R.string.in_route_receiving_calls_but_no_orders_placed)
                3 -> getString(R.string.in_route_not_receiving_calls_and_no_orders_placed)
                else -> getString(R.string.not_in_route_not_receiving_calls_and_no_orders_placed)
            }

            requireContext().showCustomDialog(
                type = 4,
                title = getString(R.string.tele_status),
                message = teleStatus,
                onPositiveClick = {}
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the veil animation while the fragment is not in the foreground.
        binding.veilRecyclerView.unVeil()
    }

    override fun onResume() {
        super.onResume()
        binding.veilRecyclerView.veil()
        // Refreshed on every resume, so a date range changed elsewhere in the shared view model
        // shows up here.
        binding.date.text = toDateRange(viewModel.dateRange)
        changeStatusBarColor(com.velsator.core.R.color.white)
    }
}

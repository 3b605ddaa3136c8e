/*
 * Runs the outlet list screen used for ordering. It fills a ViewPager2 with one page or three
 * titled tabs depending on user.moduleType, and it switches between route-wise and distance-wise
 * outlet lists. It also sends search, refresh and add/download actions to the activity-scoped
 * OrderViewModel and DealerListViewModel, which are shared with other fragments. State from those
 * view models is collected only while the view is at least STARTED. Whether the route picker opens
 * before loading depends on how user.routeDate compares with today's date in toDateServer format.
 * Nested tab fragments are reached through their "f<position>" tags.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.user
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.closeKeyboard
import com.velsator.core.utils.gone
import com.velsator.core.utils.invisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.show
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.visible
import com.velsator.core.utils.isSR
import com.velsator.core.utils.isTSM
import com.velsator.core.utils.datastore.pref
import com.velsator.order.R
import com.velsator.order.databinding.FragmentOrderOutletListBinding
import com.velsator.order.presentation.view.dialog.RouteSelectionDialog
import com.velsator.order.presentation.viewmodels.DealerListViewModel
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OutletTypeTabFragment : Fragment(R.layout.fragment_order_outlet_list) {

    internal val binding by viewBinding(FragmentOrderOutletListBinding::bind)
    internal val viewModel by activityViewModels<OrderViewModel>()
    private val dealerViewModel by activityViewModels<DealerListViewModel>()
    /**
     * Starts false, so the first route picker cannot be dismissed without pressing Next. The Next
     * handler sets it to true, so later pickers can be cancelled.
     */
    private var isCancelable = false
    /**
     * Lets the offline-state collector in observeData be launched only once per view; it is
     * cleared in onDestroyView, because that collector runs on the view's lifecycle and ends with it.
     */
    private var observingData = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loge(user, "initStageUserData")

        initView()
        setupOfflineModeIcon()
        viewModel.getUserCurrentLocation()

        // This visibility is overwritten by initOutletSortingView at the end of this method and
        // again in every onResume.
        if (user.moduleType == 1) {
            binding.btnDownloadOutlet.show()
        } else {
            binding.btnDownloadOutlet.gone()
        }

        setupListener()
        observeData()
        initOutletSortingView()
    }

    private fun fetchRoutedOrNearByData() {
        // Both sides must use the toDateServer format for the comparison to match.
        val isRouteDateToday = user.routeDate == System.currentTimeMillis().toDateServer()

        // For roleId above 1, the stored mode flag decides the list; for other roles it is always
        // route-wise. Example: roleId 3 in nearby mode calls fetchDistanceWiseOutlet whatever the
        // route date is.
        if (user.roleId > 1) {
            if (viewModel.isShowingRouteWiseOutlets) {
                if (!isRouteDateToday) {
                    openRoutSelectionSheet()
                } else {
                    fetchRoutedData()
                }
            } else {
                viewModel.fetchDistanceWiseOutlet(from = "fetchRoutedOrNearByData")
            }

        } else if (!isRouteDateToday) {
            openRoutSelectionSheet()
        } else {
            fetchRoutedData()
        }
    }

    internal fun initOutletSortingView() {
        val isSR = user.roleId.isSR()
        val showingRouteWiseOutlets = viewModel.isShowingRouteWiseOutlets

        // Hidden for SR, so SR users cannot open the sort card and stay on the route-wise controls
        // below.
        binding.btnMenu.visibility = if (!isSR) VISIBLE else GONE

        if (showingRouteWiseOutlets) {
            binding.routedTick.visible()
            binding.nearByTick.invisible()
        } else {
            binding.routedTick.invisible()
            binding.nearByTick.visible()
        }

        // The route controls are shown either in route-wise mode or for SR in any mode.
        binding.btnDownloadOutlet.visibility =
            if (showingRouteWiseOutlets || isSR) VISIBLE else GONE

        binding.btnDatePicker.visibility =
            if (showingRouteWiseOutlets || isSR) VISIBLE else GONE

        // This overrides the visibility set in setupOfflineModeIcon: the icon shows only for
        // non-SR users with role access in nearby mode.
        binding.offlineModeIcon.visibility =
            if (isSR || showingRouteWiseOutlets || !viewModel.checkUserRoleAccess()) GONE else VISIBLE

        binding.btnAddOutlet.visibility =
            if (isSR || showingRouteWiseOutlets) VISIBLE else GONE
    }

    override fun onResume() {
        super.onResume()
        // Status bar is white while this screen is resumed and goes back to core_green in onStop.
        changeStatusBarColor(com.velsator.core.R.color.white)
        initOutletSortingView()
    }

    override fun onStop() {
        super.onStop()
        changeStatusBarColor(com.velsator.core.R.color.core_green, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observingData = false
    }

    private fun initView() = binding.apply {
        if (user.moduleType == 1) {
            tabLayout.gone()
            // Single page with swiping disabled, so the tab strip is hidden and the user cannot
            // leave that page.
            viewPager.adapter = SingleTabAdapter(this@OutletTypeTabFragment)
            viewPager.isUserInputEnabled = false
        } else {
            tabLayout.show()
            viewPager.adapter = ThreeTabAdapter(this@OutletTypeTabFragment)
            // Titles cover positions 0 to 2, so TabbedAdapter must expose exactly three items; any
            // other position throws.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> "All Outlet"
                    1 -> "Last Visited"
                    2 -> "Temp Outlet"
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }.attach()
            viewPager.registerOnPageChangeCallback(PageSelectionCallback(binding))
        }

        swipeRefresh.setOnRefreshListener { refreshData() }

        if (user.roleId.isSR()) {
            scoreFab.show()
            // SR shows the FAB with fixed starting text, TSM keeps it collapsed to its icon, and
            // every other role hides it.
            binding.scoreFab.text = "Score: 0/0"
        } else if (user.roleId.isTSM()) {
            scoreFab.isExtended = false
        } else {
            scoreFab.gone()
        }
    }

    private fun setupOfflineModeIcon() {
        // Without role access the icon is hidden and data is fetched at once. With access, nothing
        // is fetched here; the icon gets a click handler and a collector instead.
        if (!viewModel.checkUserRoleAccess()) {
            binding.offlineModeIcon.visibility = GONE
            fetchRoutedOrNearByData()
        } else {
            binding.offlineModeIcon.visibility = VISIBLE

            binding.offlineModeIcon.setBounceClickListener {
                showOfflineModeDialog()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The collector is cancelled when the view drops below STARTED and relaunched when
                // it starts again.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectOfflineModeForSetup()
                }
            }
        }
    }

    private fun showOfflineModeDialog() {
        val currentTabPosition = binding.viewPager.currentItem
        // The lookup depends on pager children being tagged "f" followed by their position.
        val currentFragment = childFragmentManager.findFragmentByTag("f$currentTabPosition")

        // The dialog is handed to YetToOrderFragment only when tab 0 holds AllOutletTabFragment
        // and its inner pager is on page 0. In all other cases the local dialog is used.
        if (currentTabPosition == 0 && currentFragment is AllOutletTabFragment) {
            val childViewPager = currentFragment.view?.findViewById<ViewPager2>(R.id.childViewPager)

            if (childViewPager?.currentItem == 0) {
                // The fallback runs when getYetToOrderFragment returns null.
                getYetToOrderFragment(currentFragment)?.showOfflineModeDialog() ?: createOfflineModeDialog()

            } else {
                createOfflineModeDialog()
            }

        } else {
            createOfflineModeDialog()
        }
    }

    private fun createOfflineModeDialog() {
    }

    private fun setupListener() = binding.apply {
        btnBack.setBounceClickListener { onBackPressed() }
        btnMenu.setBounceClickListener { cardOutletSort.showOrHideWithAnimation() }
        holderRouted.setBounceClickListener { onRouteOutletSelected() }
        holderNearBy.setBounceClickListener { onNearbyOutletSelected() }
        btnDatePicker.setBounceClickListener { openRoutSelectionSheet() }
        btnAddOutlet.setBounceClickListener { navigateToAddOutlet() }
        btnDownloadOutlet.setBounceClickListener { navigateToDownloadOutlet() }
        btnReport.setBounceClickListener { with(CoreNavGraph) { Screens.WorkNote.WorkNoteReport.navigateFromLibraryModule() } }
        scoreFab.setBounceClickListener { with(CoreNavGraph) { Screens.WelcomeScreen.TargetScreen.navigateFromLibraryModule() } }

        // Back press closes the keyboard and re-runs the search with an empty query, so the
        // unfiltered list loads again.
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = {
                activity?.apply { closeKeyboard(this) }
                applySearch("")
            },
            onTextChanged = {
                applySearch(it)
            },
        )
    }

    private fun applySearch(searchText: String) {
        // Distance-wise search runs when roleId is above 1 and either routeId is 0 or nearby mode
        // is on. Example: roleId 2 with routeId 5 searches nearby data in nearby mode.
        if (user.roleId > 1 && (user.routeId == 0 || !viewModel.isShowingRouteWiseOutlets)) {
            viewModel.fetchDistanceWiseOutlet(searchText, "search")
        } else {
            fetchRoutedData(searchText)
        }
    }

    internal fun openRoutSelectionSheet() {
        val routeSelectionDialog = RouteSelectionDialog(requireContext(), viewModel)
        routeSelectionDialog.setCancelable(isCancelable)
        routeSelectionDialog.setCanceledOnTouchOutside(isCancelable)
        routeSelectionDialog.show()
        // Next makes later pickers cancelable, reloads the data, closes the dialog and updates the
        // sort ticks and buttons for the new mode.
        routeSelectionDialog.onNextClick = {
            isCancelable = true
            refreshData()
            routeSelectionDialog.dismiss()
            initOutletSortingView()
        }
        loge(user, "initStageUserData")
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector restarts on every STARTED and is not guarded by observingData.
                viewModel.collectOrderState(this@OutletTypeTabFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dealerViewModel.collectDealerState(this@OutletTypeTabFragment)
            }
        }

        // Only the offline-state collector below is guarded, so it is launched once per view.
        if (observingData) return

        observingData = true

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectOfflineState(this@OutletTypeTabFragment)
            }
        }
    }


    private fun onRouteOutletSelected() {
        viewModel.isShowingRouteWiseOutlets = true
        // The stored flag is only read here; the result is not used
        pref.preferences.getBoolean("is_showing_route_wise_outlets", true)

        viewLifecycleOwner.lifecycleScope.launch {
            // The fetch starts before the ticks and buttons are updated. If the route date is not
            // today the picker opens and the sort card fades at once; otherwise it waits 1500 ms
            // before fading.
            fetchRoutedData()
            initOutletSortingView()

            if (user.routeDate != System.currentTimeMillis().toDateServer()) {
                openRoutSelectionSheet()
            } else {
                delay(1500)
            }

            binding.cardOutletSort.hideWithFadeOutAnimation()
        }
    }

    private fun onNearbyOutletSelected() {
        viewModel.isShowingRouteWiseOutlets = false
        // The stored flag is only read here; the result is not used
        pref.preferences.getBoolean("is_showing_route_wise_outlets", false)
        viewLifecycleOwner.lifecycleScope.launch {
            // This collection is not wrapped in repeatOnLifecycle, so it keeps running while the
            // view exists, even below STARTED, until the flow ends.
            viewModel.isOfflineMode.collect(NearbyOutletSelectedCollector(this@OutletTypeTabFragment))
        }
    }

    private fun refreshData() {
        // Clears the loaded flag on the yet-to-order list so the refresh below reloads it.
        resetYetToOrderFragmentData()
        // Captured once at call time, so the collector keeps this value even if the date changes
        // later.
        val isNotToday = user.routeDate != System.currentTimeMillis().toDateServer()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each call launches a new collector on the view's lifecycle scope.
                collectOfflineModeForRefresh(isNotToday)
            }
        }
    }

    private fun resetYetToOrderFragmentData() {
        // Any failure while walking the nested fragments is printed and ignored, so the refresh
        // still proceeds.
        try {
            val currentTabPosition = binding.viewPager.currentItem
            val currentFragment = childFragmentManager.findFragmentByTag("f$currentTabPosition")
            if (currentTabPosition == 0 && currentFragment is AllOutletTabFragment) {
                val childViewPager = currentFragment.view?.findViewById<ViewPager2>(R.id.childViewPager)
                if (childViewPager?.currentItem == 0) {
                    getYetToOrderFragment(currentFragment)?.resetDataLoadedFlag()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the direct children of AllOutletTabFragment first, then each child's own "f0" child,
     * and returns the first YetToOrderFragment found, or null if none.
     */
    private fun getYetToOrderFragment(parentFragment: AllOutletTabFragment): YetToOrderFragment? {
        // check the parent fragments child fragments
        parentFragment.childFragmentManager.fragments.forEach { fragment ->
            if (fragment is YetToOrderFragment) return fragment

            // check the child fragments of child fragments
            val nestedFragment = fragment.childFragmentManager.findFragmentByTag("f0")
            if (nestedFragment is YetToOrderFragment) return nestedFragment
        }
        return null
    }

    internal fun fetchRoutedData(searchQuery: String = "") {
        // When moduleType is 1, routed outlets come from fetchOfflineRoutedOutletData. Otherwise
        // fetchAllOutlet is queried with the user's route, company and slgpId. Both receive the
        // search text, which defaults to empty.
        if (user.moduleType == 1) {
            viewModel.fetchOfflineRoutedOutletData(routeId = user.routeId, searchQuery = searchQuery)
        } else {
            viewModel.fetchAllOutlet(
                routeId = user.routeId,
                ouId = user.companyId,
                selectedGroupId = user.slgpId,
                searchQuery = searchQuery
            )
        }
    }

    private fun navigateToAddOutlet() {
        viewLifecycleOwner.lifecycleScope.launch {

            // Without outlet-management permission only an info dialog appears, and its OK button
            // does nothing further.
            if (!user.isOutletManagementAllowed) {
                requireContext().showCustomDialog(
                    type = 2,
                    message = getString(R.string.permission_to_add_outlet_not_granted),
                    positiveText = getString(R.string.ok),
                    onPositiveClick = {}
                )
            } else {
                // Navigation goes ahead only when this returns 1, after a fixed 1000 ms wait; any
                // other value ends the action silently.
                val value = viewModel.setRouteIdIfNeeded(requireContext())
                delay(1000)


                if (value == 1) {
                    // countryId 14 opens the CreateMY screen; every other country opens Create.
                    if (user.countryId == 14) {
                        with(CoreNavGraph) { Screens.ManageOutlet.CreateMY.navigateFromLibraryModule() }
                    } else {
                        with(CoreNavGraph) { Screens.ManageOutlet.Create.navigateFromLibraryModule() }
                    }
                }

            }

        }
    }

    private fun navigateToDownloadOutlet() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so it is dropped if the view is already
            // destroyed.
            with(CoreNavGraph) { Screens.OldOrderNavigation.AddOutlet.navigateFromLibraryModule() }
        }
    }
}

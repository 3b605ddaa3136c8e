/*
 * Shows outlets whose status is "Yet to Visit" in a filterable list and sends each tap to the
 * right follow-up screen. onViewCreated wires up the list, starts collecting the shared
 * OrderViewModel's outlet stream and hooks up the category chips. Each Success result is filtered
 * again, counted into the chip labels and handed to the adapter with the user's coordinates. Taps
 * on regular outlets must pass a distance gate before the outlet is saved to the view model and
 * opened, while dealer and ss outlets go to the distributor work-note screen. Errors split into
 * offline-mode messages and plain toasts, and onResume recomputes the chip counts from the
 * adapter's current list.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.getUser
import com.velsator.core.model.DealerCheckInOut
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.isNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.show
import com.velsator.core.utils.gone
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyWarning
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.isTSM
import com.velsator.core.utils.datastore.getPref
import com.velsator.order.R
import com.velsator.order.databinding.DialogLocationAlertBinding
import com.velsator.order.databinding.FragmentYetToOrderBinding
import com.velsator.order.presentation.adapter.OutletListAdapter
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.view.dialog.DealerVisitDialog
import com.velsator.order.presentation.view.dialog.OfflineModeDialog
import com.velsator.order.presentation.viewmodels.DealerListViewModel
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class YetToOrderFragment : Fragment(R.layout.fragment_yet_to_order) {
    private val binding: FragmentYetToOrderBinding by viewBinding(FragmentYetToOrderBinding::bind)
    /**
     * Set when a Success arrives, so later returns to STARTED skip collecting again; only
     * resetDataLoadedFlag clears it.
     */
    private var isDataLoaded = false
    private var observeJob: Job? = null
    private val yetToOrderAdapter by lazy { OutletListAdapter() }
    /**
     * Activity-scoped, so the same OrderViewModel instance is shared with other fragments and
     * dialogs of the host activity; the selected outlet and position written here are read after
     * navigation.
     */
    internal val viewModel by activityViewModels<OrderViewModel>()
    private val dealerViewModel by activityViewModels<DealerListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        observeData()
        setupListeners()
        setupHorizontalScrollViewTouchHandling()
    }

    private fun setupHorizontalScrollViewTouchHandling() {
        // While a finger is down on the chip strip, the parent is told not to intercept, so an
        // enclosing scrolling container does not take over a horizontal drag; UP and CANCEL hand
        // control back. Returning false leaves the event unconsumed, so the scroll view still
        // scrolls itself.
        binding.horizontalScrollView.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {v.parent?.requestDisallowInterceptTouchEvent(true)}
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {v.parent?.requestDisallowInterceptTouchEvent(false)}
        }
        false
    }
    }

    private fun setupListeners() {
        // Make chips act as single selection toggles
        binding.chipGroup.isSingleSelection = true

        // Set initial state: All is selected
        binding.chipAll.isChecked = true

        // Filtering happens inside the adapter; the counts in the chip labels are set separately
        // in observeData and onResume, and these clicks do not change them.
        binding.chipAll.setOnClickListener {
            yetToOrderAdapter.filter(true, true, true) // Wholesale, Merchandising, Dealer
        }

        binding.chipWholesale.setOnClickListener {
            // Only this chip is selected; others are unchecked automatically by singleSelection
            yetToOrderAdapter.filter(true, false, false) // Wholesale
        }

        binding.chipMerchandising.setOnClickListener {
            yetToOrderAdapter.filter(false, true, false) // Merchandising
        }

        binding.chipDealer.setOnClickListener {
            yetToOrderAdapter.filter(false, false, true) // Dealer
        }
    }


    private fun initViews() {
        if (getUser().roleId.isTSM()) {
            val todayDate = System.currentTimeMillis().toDateServer()

            val dealerCheckInJson = getPref().preferences.getString("dealer_check_in${System.currentTimeMillis().toDateServer()}", "") as String
            var dealerCheckInOut = Gson().fromJson(dealerCheckInJson, DealerCheckInOut::class.java)
            if (dealerCheckInOut.isNull()) {
                dealerCheckInOut = DealerCheckInOut(0, "", "", 0.0, 0.0)
            }
            val checkedInToday = dealerCheckInOut.checkInTime == todayDate

            val shouldShowDialog = if (getUser().isDealerVisitMandatory == 1) {
                true
            } else {
                false
            }
            dealerCheckInOut.loge("checkInOut_yetToOrder")
            if (shouldShowDialog) {
                // Show dialog if not checked out yet
                if (dealerCheckInOut.checkOut.isEmpty()) {
                    dealerViewModel.fetchDealers()
                    val dialog = DealerVisitDialog().apply {
                        isCancelable = true
                    }
                    dialog.show(childFragmentManager, "DealerVisitDialog")
                }
            }
        }
    }

    private fun prepareRv() = with(binding.rvOutlet) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = yetToOrderAdapter
        // Outlets whose lowercased type is neither "dealer" nor "ss" take the order path; a null
        // type also lands here because null compares unequal to both strings.
        yetToOrderAdapter.onClick = onClick@{
            if (it.type?.lowercase() != "dealer" && it.type?.lowercase() != "ss") {
                getUser().allowedDistance.loge("allowedDistance123")
                it.distanceInM.loge("allowedDistance123")
                // An allowedDistance of 0 turns the distance gate off. Otherwise, with
                // allowedDistance 200, an outlet at distanceInM 250 opens the alert and stops
                // here, while one at 150 or exactly 200 goes on to the details screen.
                if (getUser().allowedDistance != 0 && !(it.distanceInM <= getUser().allowedDistance)) {
                    showLocationAlertDialog(it)
                    return@onClick
                }
                // The outlet's adapter position is stored in the shared view model before
                // navigating, and it is looked up by id rather than taken from the tapped row.
                viewModel.outletPosition = yetToOrderAdapter.getPositionById(it.id)
                navigateToOutletDetails(it)
            } else {
                // Dealer and ss outlets skip the distance gate and open the distributor work note,
                // carrying code, name, id, type and address, with from set to "welcome_screen".
                with(CoreNavGraph) {
                    Screens.WorkNote.Distributor.navigateFromLibraryModule(
                        WorkNoteNavData(
                            outletCode = it.code,
                            outletName = it.name,
                            navigatedFrom = "welcome_screen", outletId = it.id, type = it.type ?: "dealer", outletAddress = it.outletAddress
                        )
                    )
                }
            }
        }
        yetToOrderAdapter.onCallClick ={
            viewModel.makePhoneCallOrWhatsappCall(requireContext(), it.mobile)
        }
        yetToOrderAdapter.onMapClick ={
            requireContext().openGoogleMaps(it.lat, it.lon)
        }
        yetToOrderAdapter.onTeleStatusClick = { outlet ->
            val message = when (outlet.teleStatus) {
                1 -> getString(R.string.in_route_receiving_calls_and_orders_placed)
                2 -> getString(R.string.in_route_receiving_calls_but_no_orders_placed)
                3 -> getString(R.string.in_route_not_receiving_calls_and_no_orders_placed)
                else -> getString(R.string.not_in_route_not_receiving_calls_and_no_orders_placed)
            }
            requireContext().showCustomDialog(
                0,
                getString(R.string.tele_status),
                message,
                false,
                getString(R.string.ok),
                onPositiveClick = {}
            )
        }
        // A fixed explanation of the five outlet site statuses, built as an HTML-tagged string and
        // shown in the same custom dialog used for the tele status.
        yetToOrderAdapter.onSiteStatusClick = { outlet ->
            val message =
                "<b>Active:</b><br>If the outlet has placed an order in the last 30 days, it is considered \"Active.\"<br><br>" +
                        "<b>Not Visited:</b><br>If the outlet has not been visited in the last 30 days, and the last order was made 61–90 days ago, it is labeled as \"Not Visited.\"<br><br>" +
                        "<b>Visited:</b><br>If a Sales Representative has visited the outlet in the last 30 days, or if the last order was made within the last 60 days, the outlet is marked as \"Visited.\"<br><br>" +
                        "<b>New:</b><br>If the outlet was added in the last 30 days and has not received any orders or visits yet, it is called \"New.\"<br><br>" +
                        "<b>Dormant:</b><br>If none of the above apply — meaning the outlet has not been active for a long time — it is classified as \"Dormant.\""

            requireContext().showCustomDialog(
                0,
                getString(R.string.outlet_status_definitions),
                message,
                false,
                getString(R.string.ok),
                onPositiveClick = {}
            )
        }
    }

    private fun observeData() {
        // Collection is tied to the view lifecycle: repeatOnLifecycle cancels the block when the
        // view drops below STARTED and runs it again when the view returns.
        observeJob?.cancel()
        observeJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The guard only applies when the block reruns; the collector already running
                // keeps receiving emissions after the first Success.
                if (isDataLoaded) return@repeatOnLifecycle
                
                viewModel.getOutletsWithUpdatedState("Yet to Visit").collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            binding.shimmerLayout.show()
                            binding.rvOutlet.gone()
                        }

                        is RequestState.Success -> {
                            isDataLoaded = true
                            binding.shimmerLayout.gone()
                            binding.rvOutlet.show()
                            // The stream is requested for "Yet to Visit", but the list is filtered
                            // by status again, so only exact matches reach the counts and the
                            // adapter.
                            val list = it.data.filter { it.status == "Yet to Visit" }
                            // For an empty list, the no-data layout is shown and the list hidden,
                            // overriding the show() call just above; the chips are still
                            // relabelled, so they read "All (0)" and so on.
                            if(list.isEmpty()){
                                binding.layoutNoData.visibility = View.VISIBLE
                                binding.rvOutlet.visibility = View.GONE
                            } else {
                                binding.layoutNoData.visibility = View.GONE
                                binding.rvOutlet.visibility = View.VISIBLE
                            }
                            
                            // Calculate chip counts
                            val wholesaleCount = list.count { it.outletCategoryName.lowercase() == "wholesales" }
                            // An outlet counts as merchandising if any of refrigerator, vc or
                            // coffee equals 1. One outlet can be counted under several chips, so
                            // the category counts need not add up to All: a wholesale outlet with
                            // refrigerator 1 adds one each to Wholesale, Merchandising and All.
                            val merchandisingCount = list.count { it.refrigerator == 1 || it.vc == 1 || it.coffee == 1 }
                            // Counts outlets whose lowercased type is "dealer" or "ss", the same
                            // types that prepareRv sends to the work note.
                            val dealerCount = list.count { it.type?.lowercase() == "dealer" || it.type?.lowercase() != "dealer" && it.type?.lowercase() == "ss" }
                            val allCount = list.size
                            
                            // Update chip count text
                            binding.chipAll.text = "All ($allCount)"
                            binding.chipWholesale.text = "Wholesale ($wholesaleCount)"
                            binding.chipDealer.text = "Dealer ($dealerCount)"
                            binding.chipMerchandising.text = "Merchandising ($merchandisingCount)"
                            
                            // A null user location is submitted as 0.0, 0.0; getUserLocation is
                            // called once for each coordinate.
                            yetToOrderAdapter.submitData(list,
                                viewModel.getUserLocation()?.first ?: 0.0,
                                viewModel.getUserLocation()?.second ?: 0.0
                            )
                        }

                        is RequestState.Error -> {
                            // On error the shimmer is hidden and the list shown again, still
                            // holding whatever the adapter last received.
                            binding.shimmerLayout.gone()
                            binding.rvOutlet.show()
                            
                            // Handle offline mode specific errors
                            if (viewModel.isOfflineMode.value) {
                                handleOfflineModeError(it.error)
                            } else {
     if (it.error == "Unknown Error") checkLocationPermission(it.error)
                                else toastyError(it.error)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun navigateToOutletDetails(it: Outlet) {
        it.loge("navDebug_yetToVisit")
        isConnectedToInternet().loge("navDebug_yetToVisit")
        // The outlet is both saved and set as selected before navigating; the offline branch
        // navigates without arguments, so the next screen depends on this state.
        viewModel.saveOutlet(it)
        viewModel.selectedOutlet = it
        // Connectivity picks the target. Online opens the core outlet details with the id passed
        // through orMinusOne and from set to "Order"; offline first calls saveCheckInCheckOut and
        // then opens the order module's own details screen.
        if (isConnectedToInternet()) {
            with(CoreNavGraph) {
                Screens.Search.OutletDetails.navigateFromLibraryModule(
                    com.velsator.core.navigation.model.Outlet(
                        outletId = it.id.orMinusOne(),
                        navigatedFrom = "Order"
                    )
                )
            }
        } else {
            viewModel.saveCheckInCheckOut()
            with(CoreNavGraph) {
                Screens.OrderNavigation.OrderOutletDetails.navigateFromLibraryModule()
            }
        }
    }

    private fun showLocationAlertDialog(outlet: Outlet) {
        // This local binding shadows the fragment's view binding for the rest of the method.
        val binding = DialogLocationAlertBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(requireContext())
            .setView(binding.root)

        // Not cancelable, so neither back press nor an outside touch closes it; only the OK button
        // dismisses it.
        val dialog = builder.setCancelable(false).create()

        binding.apply {
            tvStoreName.text = outlet.name
            tvAddress.text = outlet.outletAddress ?: ""

            tvMessage.setHtml(
            getString(
                R.string.outlet_location_alert_message,
                outlet.name,
                outlet.distanceInKm?.times(1000)?.toInt() ?: 0,
                getUser().allowedDistance
            )
            )
            tvDistance.text = (outlet.distanceInKm?.times(1000)?.toInt() ?: 0).toString()
            tvOutletLatLon.text = "${outlet.lat}, ${outlet.lon}"
            // Shows the view model's latitude and longitude properties, not the getUserLocation
            // pair used when submitting the list.
            tvCurrentLocation.text = "${viewModel.latitude}, ${viewModel.longitude}"
            tvAllowedDistance.text =  getUser().allowedDistance.toString()

            btnOk.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    private fun setInitialChipState() {
        // Set initial state: All is selected and shows all outlets
        binding.chipAll.isChecked = true
        binding.chipWholesale.isChecked = false
        binding.chipDealer.isChecked = false
        binding.chipMerchandising.isChecked = false
        
        // Apply the "All" filter to show all outlets
        yetToOrderAdapter.filter(true, true, true) // All categories: Wholesale, Merchandising, Dealer
    }

    /**
     * Shows the offline mode dialog for thana selection
     */
    fun showOfflineModeDialog() {


        // The role check decides the outcome: the dialog is shown on parentFragmentManager, and
        // otherwise a warning toast appears.
        if (viewModel.checkUserRoleAccess()) {
            val dialog = OfflineModeDialog()
            dialog.show(parentFragmentManager, "OfflineModeDialog")
        } else {
            toastyWarning("Offline mode is not available for your user role. Please contact your administrator for access.")
        }
    }

    /**
     * Handles offline mode specific errors
     */
    private fun handleOfflineModeError(error: String) {
        // Branches are checked in order, ignoring case, and the first match wins. An error text
        // containing both "role" and "database" takes the role branch, which turns offline mode
        // off and leaves the list visibility as the error handler set it. Every other branch shows
        // the no-data layout and hides the list.
        when {
            error.contains("no thanas selected", ignoreCase = true) -> {
                toastyWarning("Please select thanas from offline mode dialog to view offline data.")
                binding.layoutNoData.visibility = View.VISIBLE
                binding.rvOutlet.visibility = View.GONE
            }
            error.contains("role", ignoreCase = true) -> {
                toastyError("You don't have permission to access offline mode.")
                viewModel.setOfflineMode(false)
            }
            error.contains("database", ignoreCase = true) -> {
                toastyError("Failed to load offline data. Please try downloading thana data again.")
                binding.layoutNoData.visibility = View.VISIBLE
                binding.rvOutlet.visibility = View.GONE
            }
            else -> {
                toastyError("Offline mode error: $error")
                binding.layoutNoData.visibility = View.VISIBLE
                binding.rvOutlet.visibility = View.GONE
            }
        }
    }

    /**
     * Reset the data loaded flag to allow reloading
     */
    fun resetDataLoadedFlag() {
        // Replaces the current collection with a new one after clearing the flag, so the outlet
        // stream is requested again and its results are applied to the chips and the adapter.
        isDataLoaded = false
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Restore the correct chip counts based on current list
        restoreChipCountsFromAdapter()
    }

    private fun restoreChipCountsFromAdapter() {
        // Uses the same counting rules as observeData, applied to the adapter's current list. When
        // that list is empty the labels are left as they were, so counts from the last Success
        // stay in place.
        val currentList = yetToOrderAdapter.getCurrentList()
        if (currentList.isEmpty()) return

        val wholesaleCount = currentList.count { it.outletCategoryName.lowercase() == "wholesales" }
        val merchandisingCount = currentList.count { it.refrigerator == 1 || it.vc == 1 || it.coffee == 1 }
        val dealerCount = currentList.count { it.type?.lowercase() == "dealer" || it.type?.lowercase() != "dealer" && it.type?.lowercase() == "ss" }
        val allCount = currentList.size

        binding.chipAll.text = "All ($allCount)"
        binding.chipWholesale.text = "Wholesale ($wholesaleCount)"
        binding.chipDealer.text = "Dealer ($dealerCount)"
        binding.chipMerchandising.text = "Merchandising ($merchandisingCount)"
    }

    // Called for "Unknown Error" responses; does nothing on this screen
    private fun checkLocationPermission(error: String) {}
}

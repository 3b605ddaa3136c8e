/*
 * Shows the user's last visited outlets in a list and lets them open, call, map or inspect each
 * one. Data comes from the activity-scoped OrderViewModel. onViewCreated first wires the adapter
 * callbacks, then requests the outlets, then collects the view model's lastVisitedOutlet state
 * while the view is at least STARTED. A Loading state shows a progress dialog, and both Success
 * and Error go through updateUI, which dismisses that dialog and switches between the list and an
 * empty-state view. Tapping an outlet saves a copy with no null fields and navigates to one of two
 * detail screens, depending on connectivity.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.user
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.loge
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.order.R
import com.velsator.order.databinding.FragmentLastVisitedBinding
import com.velsator.order.presentation.adapter.OutletListAdapter
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch
import com.velsator.core.domain.RequestState

class LastVisitedFragment : Fragment(R.layout.fragment_last_visited) {
    private val binding by viewBinding(FragmentLastVisitedBinding::bind)
    private val lastVisitedAdapter by lazy { OutletListAdapter(isTemp = false) }
    /**
     * Built lazily because requireContext only works once the fragment is attached, so the dialog
     * is created on first use from the collector.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }

    /**
     * Scoped to the activity, so values set here, such as outletPosition and the saved outlet, are
     * read through the same instance by other fragments of that activity.
     */
    private val viewModel: OrderViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRecyclerView()
        fetchOutletList()
        observeData()
    }

    private fun prepareRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.apply {
            rvLastVisitedOutlet.layoutManager = layoutManager
            rvLastVisitedOutlet.adapter = lastVisitedAdapter
        }

        lastVisitedAdapter.onClick = { outletClicked ->
            viewModel.outletPosition = lastVisitedAdapter.getPositionById(outletClicked.id)
            Log.e("outletPosition", "outletPosition: ${viewModel.outletPosition}")
            outletClicked.loge(tag = "lastvisitedOutlet")
            navigateToOutletDetails(outletClicked)
        }

        lastVisitedAdapter.onCallClick = { outletClicked ->
            val phoneNumber = outletClicked.mobile
            viewModel.makePhoneCallOrWhatsappCall(requireContext(), phoneNumber)
        }

        lastVisitedAdapter.onMapClick = { outletClicked ->
            requireContext().openGoogleMaps(
                outletClicked.lat,
                outletClicked.lon
            )
        }

        lastVisitedAdapter.onTeleStatusClick = { outletClicked ->
            val teleStatus = outletClicked.teleStatus
            // A teleStatus of 2, for example, gives the "receiving calls but no orders" text. A
            // null value or any value outside 1 to 3 falls to the else message.
            val teleStatusMsg = when (teleStatus) {
                1 -> getString(R.string.in_route_receiving_calls_and_orders_placed)
                2 -> getString(R.string.in_route_receiving_calls_but_no_orders_placed)
                3 -> getString(R.string.in_route_not_receiving_calls_and_no_orders_placed)
                else -> getString(R.string.not_in_route_not_receiving_calls_and_no_orders_placed)
            }

            // The positive button's listener is empty, so the dialog only informs the user.
            requireContext().showCustomDialog(
                0,
                getString(R.string.tele_status),
                teleStatusMsg,
                false,
                getString(R.string.ok),
                onPositiveClick = {}
            )
        }


        lastVisitedAdapter.onSiteStatusClick = { outletClicked ->
        }
    }

    private fun fetchOutletList() {
        // The fetch runs only when moduleType is 2. For other module types no request is made
        // here, and updateUI is only reached through whatever the collector below receives.
        if (user.moduleType == 2) {
            viewModel.fetchLastVisitedOutlet()
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is tied to the view lifecycle: it stops when the view drops below
            // STARTED and restarts when it returns, so no update touches a stopped or destroyed
            // view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.lastVisitedOutlet.collect { state ->
                    when (state) {
                        is RequestState.Idle -> Unit
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            // Passes an empty error so that a successful but empty result shows
                            // the empty state without a toast.
                            updateUI(state.data, "")
                        }

                        is RequestState.Error -> {
                            val errorMsg = state.error
                            // The outlet list defaults to empty here, so an error always shows the
                            // empty state and a toast when the message is non-empty.
                            updateUI(error = errorMsg)
                        }
                    }
                }
            }
        }
    }

    private fun updateUI(outlet: List<Outlet> = emptyList(), error: String) {
        // Dismissed on every result because each Loading state shows the dialog.
        progressDialog.dismiss()
        // A non-empty list replaces the adapter contents and hides both no-data views. An empty
        // list hides the RecyclerView instead.
        if (outlet.isNotEmpty()) {
            lastVisitedAdapter.submitList(outlet)
            binding.apply {
                rvLastVisitedOutlet.isVisible = true
                lottieNoData.isVisible = false
                noDataMsg.isVisible = false
            }
        } else {
            binding.apply {
                rvLastVisitedOutlet.isVisible = false
                lottieNoData.isVisible = true
                noDataMsg.isVisible = true
            }
            if (error.isNotEmpty())
                toastyError(error)
        }
    }

    private fun navigateToOutletDetails(it: Outlet) {
        // Before saving, nullable strings are replaced with "", starMark with 0f and teleStatus
        // with 0, and isLastVisitedOutlet is set to true.
        viewModel.saveOutlet(
            it.copy(
                ownerDob = it.ownerDob ?: "",
                nameBn = it.nameBn ?: "",
                address = it.address ?: "",
                addressBn = it.addressBn ?: "",
                name = it.name ?: "",
                mobile = it.mobile ?: "",
                mobile2 = it.mobile2 ?: "",
                trn = it.trn  ?: "",
                shopCategoryId = it.shopCategoryId ?: "",
                nationalityId = it.nationalityId ?: "",
                vatNo = it.vatNo ?: "",
                exciseNo = it.exciseNo ?: "",
                customerTrn = it.customerTrn ?: "",
                tripNo = it.tripNo ?: "",
                vatInvoice = it.vatInvoice ?: "",
                deliverySchedule = it.deliverySchedule ?: "",
                assetName = it.assetName ?: "",
                outletTag = it.outletTag ?: "",
                outletCategoryName = it.outletCategoryName ?: "",
                ethnicityName = it.ethnicityName ?: "",
                starMark = it.starMark ?: 0f,
                teleStatus = it.teleStatus ?: 0,
                isLastVisitedOutlet = true
            )
        )

        // navigateFromLibraryModule is a Fragment extension declared inside CoreNavGraph
        if (isConnectedToInternet()) {
            // When online, it opens the search module's outlet details, passing only the outlet id
            // and the source "Order".
            with(CoreNavGraph) {
                Screens.Search.OutletDetails.navigateFromLibraryModule(
                    com.velsator.core.navigation.model.Outlet(
                        outletId = it.id.orMinusOne(),
                        navigatedFrom = "Order"
                    )
                )
            }
        } else {
            // When offline, it calls saveCheckInCheckOut and then opens the order module's own
            // outlet details screen.
            viewModel.saveCheckInCheckOut()
            with(CoreNavGraph) {
                Screens.OrderNavigation.OrderOutletDetails.navigateFromLibraryModule()
            }
        }
    }
}

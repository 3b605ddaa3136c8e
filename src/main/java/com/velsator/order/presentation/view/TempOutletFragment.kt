/*
 * Shows the temporary outlet list from the activity-scoped order view model in a recycler view. It
 * uses a progress dialog while loading and an empty-state animation when there is nothing to list.
 * On view creation it starts a collector on the view model's tempOutlet state and sets up the
 * adapter's click handlers, and only then asks the view model to fetch. Tapping an outlet stores
 * the outlet and its adapter position in the shared view model, then navigates to an online or
 * offline details screen.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.order.R
import com.velsator.order.databinding.FragmentTempOutletBinding
import com.velsator.order.presentation.adapter.OutletListAdapter
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class TempOutletFragment : Fragment(R.layout.fragment_temp_outlet) {
    private val binding by viewBinding(FragmentTempOutletBinding::bind)
    private val tempOutletAdapter by lazy { OutletListAdapter(true) }
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }
    /**
     * Scoped to the host activity, so the saved outlet, position and check-in data stay available
     * to other screens that use the same view model.
     */
    private val viewModel: OrderViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setObservers()
        prepareRecyclerView()
        fetchTempOutlet()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled on stop,
            // then restarted, so binding views are never touched off screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tempOutlet.collect {
                    // Success passes an empty error, so no toast appears. Error relies on the
                    // default empty list, so the list is hidden and the message is toasted.
                    when (it) {
                        is RequestState.Idle -> Unit
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> updateUI(it.data, "")
                        is RequestState.Error -> updateUI(error = it.error)
                    }
                }
            }
        }
    }

    private fun prepareRecyclerView() {
        binding.rvTempOutlet.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tempOutletAdapter
        }

        with(tempOutletAdapter) {
            // The position is looked up by id in the adapter and stored before navigating.
            onClick = { outlet ->
                viewModel.outletPosition = this.getPositionById(outlet.id)
                Log.e("outletPosition", "outletPosition: ${viewModel.outletPosition}")

                navigateToOutletDetails(outlet)
            }
            onCallClick = { outlet ->
                val mobile = outlet.mobile
                viewModel.makePhoneCallOrWhatsappCall(requireContext(), mobile)
            }
            onMapClick = { outlet ->
                openGoogleMaps(requireContext(), outlet.lat, outlet.lon)
            }
            // Codes 1 to 3 map to the in-route messages. Any other teleStatus value falls through
            // to the not-in-route message.
            onTeleStatusClick = { outlet ->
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
            onSiteStatusClick = {
            }
        }
    }

    /**
     * Returns nothing; the result reaches the screen only through the tempOutlet collector set up
     * earlier.
     */
    private fun fetchTempOutlet() {
        viewModel.fetchTempOutlet()
    }

    /**
     * The dialog is dismissed first on every call, so both outcomes end the loading state. An
     * empty list hides the recycler and shows the animation, and an error is toasted only in that
     * case. For example, Error("timeout") gives an empty list, so the animation shows and
     * "timeout" is toasted.
     */
    private fun updateUI(outlet: List<Outlet> = emptyList(), error: String) = with(binding) {
        progressDialog.dismiss()
        if (outlet.isNotEmpty()) {
            tempOutletAdapter.submitList(outlet)
            rvTempOutlet.visibility = View.VISIBLE
            lottieNoData.visibility = View.GONE
        } else {
            rvTempOutlet.visibility = View.GONE
            lottieNoData.visibility = View.VISIBLE

            if (error.isNotEmpty()) {
                toastyError(error)
            }
        }
    }

    /**
     * The outlet is saved before branching so both destinations can read it. Online, a null id is
     * sent as -1 through orMinusOne. Offline, check-in and check-out are saved and no bundle is
     * passed.
     */
    private fun navigateToOutletDetails(outlet: Outlet) {
        viewModel.saveOutlet(outlet)
        if (isConnectedToInternet()) {
            with(CoreNavGraph) {
                Screens.Search.OutletDetails.navigateFromLibraryModule(
                    com.velsator.core.navigation.model.Outlet(
                        outletId = outlet.id.orMinusOne(),
                        navigatedFrom = "Order"
                    )
                )
            }
        } else {
            viewModel.saveCheckInCheckOut()
            with(CoreNavGraph) { Screens.OrderNavigation.OrderOutletDetails.navigateFromLibraryModule() }
        }
    }

    /**
     * Has no body, so the views get no setup beyond the observers and the recycler.
     */
    private fun initView() {}
}

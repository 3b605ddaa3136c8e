/*
 * Lists the outlets whose status is "Productive" and sends taps on each row to a call, a map, a
 * status dialog or the outlet detail screen. onViewCreated sets up the RecyclerView before it
 * starts collecting, so every result from the view model's outlet flow reaches an adapter that is
 * already attached. The view model is scoped to the activity, so the outlet position and saved
 * outlet written here are shared with other fragments of that activity. An outlet farther away
 * than the user's allowed distance opens an alert dialog instead of its details.
 */
package com.velsator.order.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.core.domain.RequestState
import com.velsator.order.R
import com.velsator.order.databinding.DialogLocationAlertBinding
import com.velsator.order.databinding.FragmentOrderedBinding
import com.velsator.order.presentation.adapter.OutletListAdapter
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class OrderedFragment : Fragment(R.layout.fragment_ordered) {
    private val binding by viewBinding(FragmentOrderedBinding::bind)
    private val viewModel by activityViewModels<OrderViewModel>()
    private val orderedAdapter by lazy { OutletListAdapter() }
    /**
     * Built on first use, which happens when the first Loading state arrives after the fragment is
     * attached. The same instance is then shown and dismissed for every later emission.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext())
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        prepareRv()
        observeData()
    }

    private fun initViews() = with(binding) {
    }

    private fun prepareRv() = with(binding) {
        rvOutlet.layoutManager = LinearLayoutManager(requireContext())
        rvOutlet.adapter = orderedAdapter

        // Outlets farther than the allowed distance show an alert instead of opening details
        orderedAdapter.onClick = {
            // An allowedDistance of 0 turns the limit off. Otherwise, with a limit of 2 and
            // distanceInKm of 2.5, the alert opens. An unknown distance counts as 0, as in the alert
            // and on the Yet to Visit tab, so it opens details.
            if (user.allowedDistance != 0 && (it.distanceInKm ?: 0.0) > user.allowedDistance) {
                showLocationAlertDialog(it)
            } else {
                // Stored in the shared view model before navigating, so the value is already set
                // when the detail screen opens.
                viewModel.outletPosition = orderedAdapter.getPositionById(it.id)
                Log.e("outletPosition", "outletPosition: ${viewModel.outletPosition}")
                navigateToOutletDetails(it)
            }
        }

        orderedAdapter.onCallClick = {
            viewModel.makePhoneCallOrWhatsappCall(
                requireContext(),
                it.mobile,
            )
        }

        orderedAdapter.onMapClick = {
            openGoogleMaps(
                requireContext(),
                it.lat,
                it.lon
            )
        }

        orderedAdapter.onTeleStatusClick = {
            // Only 1, 2 and 3 have their own messages. Any other value, such as 0 or 5, falls to
            // the last message.
            val message =
                when (it.teleStatus) {
                    1 -> getString(
                        R.string.in_route_receiving_calls_and_orders_placed
                    )

                    2 -> getString(
                        R.string.in_route_receiving_calls_but_no_orders_placed
                    )

                    3 -> getString(
                        R.string.in_route_not_receiving_calls_and_no_orders_placed
                    )

                    else -> getString(
                        R.string.not_in_route_not_receiving_calls_and_no_orders_placed
                    )
                }

            // The positive click is empty, so OK does nothing beyond what showCustomDialog does by
            // itself.
            requireContext().showCustomDialog(
                0,
                getString(R.string.tele_status),
                message,
                false,
                getString(R.string.ok),
                onPositiveClick = {
                })
        }

        orderedAdapter.onSiteStatusClick = {
        }
    }

    private fun showLocationAlertDialog(outlet: Outlet) {
        val bindingDialog = DialogLocationAlertBinding.inflate(LayoutInflater.from(context))
        // Because the dialog is not cancelable, back presses and outside taps are ignored, and
        // only btnOk closes it.
        val dialog = AlertDialog.Builder(context).setView(bindingDialog.root)
            .setCancelable(false)
            .create()
        bindingDialog.tvStoreName.text = outlet.name
        bindingDialog.tvAddress.text = outlet.outletAddress ?: ""
        // The kilometre distance is shown in metres, with toInt truncating the fraction: 1.2345
        // becomes 1234, and a null distance becomes 0.
        bindingDialog.tvMessage.text =
            getString(
                R.string.outlet_location_alert_message,
                outlet.name,
                outlet.distanceInKm?.let { (it * 1000).toInt() } ?: 0,
                user.allowedDistance
            )
        bindingDialog.tvDistance.text = (outlet.distanceInKm?.let { (it * 1000).toInt() } ?: 0).toString()
        bindingDialog.tvOutletLatLon.text = "${outlet.lat}, ${outlet.lon}"
        bindingDialog.tvCurrentLocation.text = "${viewModel.latitude}, ${viewModel.longitude}"
        bindingDialog.btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun observeData() {
        // repeatOnLifecycle cancels the block when the view stops and runs it again on each start.
        // Each start therefore calls getOutletsWithUpdatedState again and collects a new flow.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getOutletsWithUpdatedState("Productive").collect { requestState ->
                    when (requestState) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Only outlets whose status is exactly "Productive" are shown,
                            // whatever else the flow returns.
                            val outlets = requestState.data.filter { it.status == "Productive" }
                            // An empty result swaps the list for the no-data layout. The empty
                            // list is still submitted below, so rows from an earlier result are
                            // cleared.
                            if (outlets.isEmpty()) {
                                binding.layoutNoData.isVisible = true
                                binding.rvOutlet.isVisible = false
                            } else {
                                binding.layoutNoData.isVisible = false
                                binding.rvOutlet.isVisible = true
                            }
                            orderedAdapter.submitList(outlets)
                        }

                        is RequestState.Error -> {
                            // The dialog is dismissed on error too, so a failed request never
                            // leaves the progress dialog on screen.
                            progressDialog.dismiss()
                            toastyError(requestState.error)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToOutletDetails(it: Outlet) {
        // The full outlet goes through the shared view model. The navigation argument carries only
        // the id, passed through orMinusOne, and the fixed navigatedFrom value "Order".
        viewModel.saveOutlet(it)

        with(CoreNavGraph) {
            Screens.Search.OutletDetails.navigateFromLibraryModule(
                com.velsator.core.navigation.model.Outlet(
                    outletId = it.id.orMinusOne(),
                    navigatedFrom = "Order"
                )
            )
        }
    }
}

/*
 * Shows the outlets whose status is "Non-Productive" as a list, and handles taps on each row: a
 * call, a map, a status explanation, or the outlet detail screen. onViewCreated sets up the
 * RecyclerView and all adapter click handlers before it starts collecting the view model's outlet
 * flow. Each Success emission is filtered again, toggles between the empty layout and the list,
 * and is submitted to the adapter. Loading and Error drive one lazily built progress dialog and an
 * error toast. A row tap navigates, unless the outlet lies beyond the user's allowed distance;
 * then it only shows an alert comparing both coordinates.
 */
package com.velsator.order.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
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
import com.velsator.core.user
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.order.R
import com.velsator.order.databinding.DialogLocationAlertBinding
import com.velsator.order.databinding.FragmentNotOrderedBinding
import com.velsator.order.presentation.adapter.OutletListAdapter
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class NotOrderedFragment : Fragment(R.layout.fragment_not_ordered) {
    private val binding by viewBinding(FragmentNotOrderedBinding::bind)

    private val notOrderedAdapter by lazy { OutletListAdapter() }

    /**
     * Scoped to the activity, so outletPosition, the saved outlet and the current latitude and
     * longitude are shared with every fragment of the same activity that uses this view model.
     */
    private val viewModel: OrderViewModel by activityViewModels()

    /**
     * Built lazily because requireContext only works once the fragment is attached; the same
     * dialog instance is reused for every Loading and dismissed on Success or Error.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        prepareRv()
        observeData()
    }

    private fun initViews() {
        binding.apply { }
    }

    private fun prepareRv() {
        binding.rvOutlet.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = notOrderedAdapter
        }

        notOrderedAdapter.onClick = {
                // An allowedDistance of 0 turns the distance check off. Otherwise distanceInKm is
                // compared directly with allowedDistance: with allowedDistance 2, an outlet at 3.5
                // shows the alert and blocks navigation, while one at 1.2 navigates.
                if (user.allowedDistance != 0 && (it.distanceInKm ?: 0.0) > user.allowedDistance) {
                showLocationAlertDialog(it)
            }else {
                // The position is looked up by id in the adapter's current list and stored before
                // navigating.
                viewModel.outletPosition = notOrderedAdapter.getPositionById(it.id)
                Log.e("outletPosition",  "outletPosition: ${viewModel.outletPosition}")

                navigateToOutletDetails(it)
            }
        }

        notOrderedAdapter.onCallClick = {
            viewModel.makePhoneCallOrWhatsappCall(requireContext(), it.mobile)
        }
        notOrderedAdapter.onMapClick = {
            requireContext().openGoogleMaps(it.lat, it.lon)
        }

        notOrderedAdapter.onTeleStatusClick = {
            val teleStatus = it.teleStatus

            // A teleStatus of null, or any value other than 1, 2 or 3, falls through to the
            // not-in-route message.
            val message = when (teleStatus) {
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
                onPositiveClick = { }
            )
        }

        notOrderedAdapter.onSiteStatusClick = {

        }
    }

    private fun showLocationAlertDialog(outlet: Outlet) {
        val dialogBinding = DialogLocationAlertBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        dialogBinding.tvStoreName.text = outlet.name
        dialogBinding.tvAddress.text = outlet.outletAddress.orEmpty()

        // The distance is converted from kilometres to whole metres by truncation, so 1.2345 km
        // gives 1234 and a null distance gives 0. The distance field below repeats the same
        // calculation.
        dialogBinding.tvMessage.text = getString(
            R.string.outlet_location_alert_message,
            outlet.name,
            outlet.distanceInKm?.times(1000)?.toInt() ?: 0,
            user.allowedDistance
        )
        dialogBinding.tvDistance.text = (outlet.distanceInKm?.times(1000)?.toInt() ?: 0).toString()

        dialogBinding.tvOutletLatLon.text = "${outlet.lat}, ${outlet.lon}"
        // Shows the device position last stored in the shared view model, so the user can compare
        // it with the outlet's coordinates above.
        dialogBinding.tvCurrentLocation.text = "${viewModel.latitude}, ${viewModel.longitude}"

        dialogBinding.btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun observeData() {
        // repeatOnLifecycle cancels collection when the view stops and relaunches the block on
        // every return to STARTED, which calls getOutletsWithUpdatedState again each time.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getOutletsWithUpdatedState("Non-Productive").collect { state ->
                    when (state) {
                        is RequestState.Idle -> {}

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val listData =
                                state.data.filter { it.status == "Non-Productive" }
                            if (listData.isEmpty()) {
                                binding.layoutNoData.visibility = View.VISIBLE
                                binding.rvOutlet.visibility = View.GONE
                            } else {
                                binding.layoutNoData.visibility = View.GONE
                                binding.rvOutlet.visibility = View.VISIBLE
                            }
                            // Submitted even when empty, so rows left over from an earlier
                            // emission are cleared from the adapter.
                            notOrderedAdapter.submitList(listData)
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToOutletDetails(it: Outlet) {
        // The full outlet is stored in the shared view model, while the navigation call itself
        // carries only the id and the type "Order".
        viewModel.saveOutlet(it)

        with(CoreNavGraph) {
            Screens.Search.OutletDetails.navigateFromLibraryModule(
                com.velsator.core.navigation.model.Outlet(
                    outletId = it.id.orMinusOne(),
                    navigatedFrom = "Order",
                )
            )
        }
    }
}

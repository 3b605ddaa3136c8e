/*
 * Shows the list of on-transit trips and lets the user open a trip's orders or choose how to view
 * it for printing. Trips come from the activity-scoped DmsVM: fetchData starts the request and
 * observes its LiveData, which fills the adapter. Adapter callbacks drive everything else: a row
 * click navigates with the trip's fields as arguments, and a print click opens a two-button dialog
 * that starts one of two activities.
 */
package com.norlavex.spro.dmsAdvance.view.onTransit

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentOnTransitDmListBinding
import com.norlavex.spro.dmsAdvance.adapter.OnTransitDMListAdapter
import com.norlavex.spro.dmsAdvance.view.print.DmsProductsActivity
import com.norlavex.spro.dmsAdvance.view.print.PrintViewActivity
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class OnTransitDmListFragment : Fragment(R.layout.fragment_on_transit_dm_list) {
    private val binding by viewBinding(FragmentOnTransitDmListBinding::bind)
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * trip data.
     */
    private val dmsVM by lazy { ViewModelProvider(requireActivity()).get(DmsVM::class.java) }
    private val adapter by lazy { OnTransitDMListAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.on_transit_trips)
        initRv()
        // The adapter is attached before the request starts, so the first response has somewhere
        // to go.
        fetchData()
    }

    private fun fetchData() {
        dmsVM.getOnTransitTrips(requireContext())
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // new one is added when the view is recreated, which also re-requests the trips.
        dmsVM.getOnTransitTripsLiveData().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                adapter.setData(response)
            }
        }
    }

    private fun initRv() {
        with(binding) {
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter
            // The destination screen must read these same keys.
            adapter.setOnItemClickListener { item ->
                findNavController().navigate(
                    R.id.action_onTransitDmListFragment_to_onTransitDmsTripOrdersFragment,
                    bundleOf(
                        "trip_status" to item.sTATUS,
                        "trip_no" to item.tripNo,
                        "dm_id" to item.dMID,
                        "dm_code" to item.dmUserName,
                        "dm_desig" to item.dmDesignationId
                    )
                )
            }
            adapter.setOnPrintClickListener { item ->
                print(item.tripNo)
            }
        }
    }

    // Asks whether to open the trip's product list (negative) or its print view (positive).
    private fun print(tripNo: String) {
        val builder = AlertDialog.Builder(requireContext())
        val view =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.custom_alert_dialog_buttons, null)
        val btnNegative = view.findViewById<Button>(R.id.button_negative)
        val btnPositive = view.findViewById<Button>(R.id.button_positive)
        builder.setView(view)
        val dialog = builder.create()
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each button dismisses the dialog first and then starts its activity. Both pass the trip
        // number under the same "trip_code" key.
        btnNegative.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(requireContext(), DmsProductsActivity::class.java)
            intent.putExtra("trip_code",tripNo)
            startActivity(intent)
        }

        btnPositive.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(requireContext(), PrintViewActivity::class.java)
            intent.putExtra("trip_code", tripNo)
            startActivity(intent)

        }
        dialog.show()
    }

}

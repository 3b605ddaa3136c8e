/*
 * Shows the orders assigned to one trip and lets the user add orders, send the trip to the DM, or
 * open the print screens. The trip number from the arguments drives a load through the
 * activity-scoped DmsVM. The LiveData observer then fills the adapter and toggles the empty state
 * and the send button. Sending goes through a confirmation dialog and reports back through the
 * SubmitCallBack methods at the end. A coroutine reapplies the stored language and re-reads the
 * visible strings whenever that setting emits.
 */
package com.norlavex.spro.dmsAdvance.view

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.disable
import com.norlavex.spro.common.extension.enable
import com.norlavex.spro.common.extension.fancyToast
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.databinding.FragmentDmsTripAssignedOrdersBinding
import com.norlavex.spro.dmsAdvance.adapter.DmsTripAssignedOrdersAdapter
import com.norlavex.spro.dmsAdvance.callBack.SubmitCallBack
import com.norlavex.spro.dmsAdvance.view.print.DmsProductsActivity
import com.norlavex.spro.dmsAdvance.view.print.PrintViewActivity
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DmsTripAssignedOrdersFragment :
    Fragment(R.layout.fragment_dms_trip_assigned_orders), SubmitCallBack {


    private val binding by viewBinding(FragmentDmsTripAssignedOrdersBinding::bind)
    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance and its
     * LiveData.
     */
    private val dmsVM by lazy { ViewModelProvider(requireActivity())[DmsVM::class.java] }
    private val adapter by lazy { DmsTripAssignedOrdersAdapter() }
    /**
     * Null when the fragment has no arguments bundle; "" when the bundle lacks the "trip_no" key.
     */
    private val  tripNo by lazy { arguments?.getString("trip_no","") }
    /**
     * The load in init starts before the observer is attached, which is harmless because LiveData
     * hands its latest value to a new observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initClickListener()
        initObserver()
    }

    private fun initClickListener() {
        binding.btnAdd.setOnClickListener {
            findNavController().navigate(R.id.srListDMSFragment)
        }
        binding.fabAdd.setOnClickListener {
            findNavController().navigate(R.id.srListDMSFragment)
        }
        binding.btnSendTripToDm.setOnClickListener {
            // The adapter is filled only by the observer, so a zero count means nothing has been
            // loaded or the trip has no orders.
            if (adapter.itemCount==0){
                getString(R.string.there_are_no_orders_in_this_trip_to_be_sent_to_the_dm).fancyToast(3)
                return@setOnClickListener
            }
            DialogManager.build(requireContext())
                .setTitle(getString(R.string.send_trip_to_dm))
                .setContent(getString(R.string.after_that_you_will_be_unable_to_add_any_more_orders_to_this_trip))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show {
                    // Only a dialog result of 1 sends the trip; any other result just closes it.
                    if (it == 1) {
                        // Passing this fragment as the callback routes the outcome to onSuccess or
                        // onFailed below.
                        dmsVM.sendTripToDm(
                            requireContext(),this)
                    }
                }

        }

        binding.ivPrint.setOnClickListener {
            val alertDialogBuilder = AlertDialog.Builder(requireContext())

            // Inflate the custom alert dialog layout
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_alert_dialog_buttons, null)

            // Get references to the buttons
            val button1 = dialogView.findViewById<Button>(R.id.button_negative)
            val button2 = dialogView.findViewById<Button>(R.id.button_positive)

            // Set the custom view to the alert dialog
            alertDialogBuilder.setView(dialogView)

            // Create the alert dialog
            val alertDialog = alertDialogBuilder.create()
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            // The negative button opens the products screen and the positive button opens the
            // print view. Both dismiss the dialog first and pass the trip number as "trip_code".
            button1.setOnClickListener {
                alertDialog.dismiss()
                startActivity(Intent(requireContext(),DmsProductsActivity::class.java)
                    .also {
                        it.putExtra("trip_code",tripNo.toString())
                    })
            }

            button2.setOnClickListener {
                alertDialog.dismiss()
                startActivity(Intent(requireContext(),PrintViewActivity::class.java)
                    .also {
                        it.putExtra("trip_code",tripNo.toString())
                    })
            }

            alertDialog.show()
        }
    }

    private fun initObserver() {
        dmsVM.dmsTripAssignedOrdersResponse.observe(viewLifecycleOwner) {
            // A null list and an empty list both lead to the empty state with sending disabled.
            // The adapter is set to an empty list so rows from an earlier response do not stay on
            // screen.
            if (!it.isNullOrEmpty()){
                binding.holderEmpty.gone()
                binding.btnSendTripToDm.enable()
                adapter.setData(it)
            }else{
                binding.holderEmpty.show()
                binding.btnSendTripToDm.disable()
                adapter.setData(listOf())
            }

        }


        // A missing value becomes "en", and a read error logs and emits "en" once, after which the
        // flow completes. Every value collected applies that locale and then refreshes the texts.
        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language")
                .map {
                    // emit english if not found
                    it ?: "en"
                }.catch {
                    loge("DataStore Error reading key 'selected_language': ${it.message}")
                    // emit english if any thing wrong
                    emit("en")
                }.collect {
                    requireContext().changeLanguage(it)
                    updateViewsForLocale()
                }
        }
    }

    /**
     * Re-reads each string resource so the visible texts and the title follow the locale just
     * applied.
     */
    private fun updateViewsForLocale() {
        binding.btnAdd.text = getString(R.string.add_order)
        binding.btnSendTripToDm.text = getString(R.string.send_trip_to_dm)
        binding.ivPrint.contentDescription=getString(R.string.print)
        binding.btnSendTripToDm.text=  getString(R.string.send_trip_to_dm)
        activity?.title = getString(R.string.pending_trip_orders)
    }

    private fun init() {
        activity?.title = getString(R.string.pending_trip_orders)
        setUpRv()
        // Falls back to an empty trip number when none was passed.
        dmsVM.getPendingTripOrders(requireContext(), tripNo?:"")
    }

    private fun setUpRv() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // A row tap opens the order detail screen with the row's ORDMORNM as "order_no".
        adapter.setOnItemClickListener {
            findNavController().navigate(R.id.tripOrderListFragment,
                bundleOf(
                    "order_no" to it.oRDMORNM
                )
            )
        }
    }


    /**
     * After a successful send, the trip can take no more orders, so the screen pops back to the
     * previous destination.
     */
    override fun onSuccess(message: String) {
        message.toast()
        findNavController().popBackStack()
    }

    /**
     * A failure only shows the message and keeps this screen, so the user can try sending again.
     */
    override fun onFailed(message: String) {
        message.toast()
    }
}

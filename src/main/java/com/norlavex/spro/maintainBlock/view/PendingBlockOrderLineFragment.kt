/*
 * Shows the lines of one blocked order and lets the user release or cancel it. The order arrives
 * as JSON under the "data" argument, and its lines come from the shared MaintainBlockVM by order
 * id. Both buttons end in submit, which passes the order and the choice to releaseOrder.
 * Cancelling first needs a reason picked in a dialog, and outcomes are shown in DialogManager
 * dialogs.
 */
package com.norlavex.spro.maintainBlock.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.creditBlock.OrderCancelReasonSpinnerAdapter
import com.norlavex.spro.databinding.FragmentPendingBlockOrderLineBinding
import com.norlavex.spro.maintainBlock.adapter.MaintainBlockLineAdapter
import com.norlavex.spro.maintainBlock.response.PendingBlockOrderResponse
import com.norlavex.spro.maintainBlock.viewmodel.MaintainBlockVM
import com.wada811.viewbindingktx.viewBinding

class PendingBlockOrderLineFragment : Fragment(R.layout.fragment_pending_block_order_line) {

    private val binding: FragmentPendingBlockOrderLineBinding by viewBinding(FragmentPendingBlockOrderLineBinding::bind)

    /**
     * Parsed on first use from the JSON string the list screen puts in the arguments; Gson returns
     * null when that string is missing.
     */
    private val data by lazy {
        val json = arguments?.getString("data")
        Gson().fromJson(json, PendingBlockOrderResponse.Data::class.java)
    }

    /**
     * Scoped to the activity, so it is the same instance the activity loaded and the list screen
     * observes.
     */
    private val viewModel: MaintainBlockVM by lazy {
        ViewModelProvider(this.requireActivity()).get(MaintainBlockVM::class.java)
    }

    private val adapter: MaintainBlockLineAdapter by lazy { MaintainBlockLineAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRv()
        setData()
        initClicks()

    }

    // type 1 releases the order, type 0 cancels it
    private fun initClicks() {
        binding.btnRelease.setOnClickListener { orderReleaseOrCancel(1) }
        binding.btnCancel.setOnClickListener { orderReleaseOrCancel(0) }

    }

    /**
     * Cancel never submits straight away because it needs a reason id from the dialog, while
     * release submits with reason 0.
     */
    private fun orderReleaseOrCancel(type:Int) {
        if ( type == 0 ){
            showCancelReasonDialog()
        }else{
            submit(type, 0)
        }

    }

    private fun submit(
        type: Int,
        cancelReasonId: Int
    ) {
        // The success text becomes the dialog body, and the screen is popped off the back stack
        // only when the dialog reports 1. Failures show the message under a red header and keep
        // the user on this screen.
        viewModel.releaseOrder(requireContext(),type, cancelReasonId, data!!,{
            DialogManager.build(requireContext())
                .setTitle("Success")
                .setContent(it)
                .setPositiveTitle("Ok")
                .show {
                    if ( it == 1){
                        findNavController().popBackStack()
                    }
                }
        }, {
            DialogManager.build(requireContext())
                .setTitle("Failed")
                .setContent(it)
                .setHeaderColor(Color.parseColor("#FF0000"))
                .setPositiveTitle("Ok")
                .show { }
        })
    }

    private fun setData() {
        // The order id becomes a string key for the view model's line lookup, and the adapter
        // shows whatever list comes back.
        adapter.setData(viewModel.getOrderLineData(data?.orderId.toString()))

    }

    private fun setUpRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }


    private fun showCancelReasonDialog() {
        val layout: View =
            LayoutInflater.from(activity).inflate(R.layout.order_cancel_reason_spinner, null)
        val spinner = layout.findViewById<Spinner>(R.id.spCancelReason)
        // Reasons are read from the local database through CommonDao each time the dialog opens.
        spinner.adapter = OrderCancelReasonSpinnerAdapter(
            requireContext(),
            CommonDao(requireContext()).getOrderCancelReasons()
        )
        // Holds the latest spinner choice and stays null until the spinner reports a selection.
        var selectedCancelReason: OrderCancelReason? = null
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // The reason is read from the tag on the row's sptextView rather than looked up by
                // position i, so a row without that tag gives null.
                selectedCancelReason = (view?.findViewById<View?>(R.id.sptextView)?.tag as? OrderCancelReason)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Ok submits a cancel only for a real reason: an id of -1 only shows a toast, and a null
        // choice does nothing.
        val dialog: AlertDialog = AlertDialog.Builder(activity)
            .setView(layout)
            .setCancelable(false)
            .setPositiveButton("Ok") { dialogInterface: DialogInterface, i: Int ->
                selectedCancelReason?.let { cancelReason ->
                    if (cancelReason.id != -1) {
                        submit(0, cancelReason.id!!)
                    } else Toast.makeText(requireContext(), "Please Select Reason", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int -> }
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

}

/*
 * Shows the order lines of the invoice chosen in the shared GrvReleaseVM and lets the user send
 * one of two status ids for that invoice to the server. The view model is taken from the activity
 * scope, so selectedInvoice and pendingBlockOrderLD are filled by another screen before this one
 * opens. The list is re-filtered each time that LiveData changes. Submit and cancel both go
 * through submitData, which posts the invoice's rtanId with the user's country and disables both
 * buttons once the server reports success.
 */
package com.norlavex.spro.grvRelease.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentGrvBlockOrderLineBinding
import com.norlavex.spro.grvRelease.adapter.GrvBlockOrderLineAdapter
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse.GrvPendingBlockResponseItem.OrderIdLists
import com.norlavex.spro.grvRelease.viewModel.GrvReleaseVM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PendingGrvOrderLineFragment : Fragment() {
    private lateinit var binding: FragmentGrvBlockOrderLineBinding
    private var specialBlockOrderVM: GrvReleaseVM? = null
    private var whichOne: String? = null
    private var items: List<OrderIdLists>? = ArrayList()

    private var adapter: GrvBlockOrderLineAdapter? = null
    private var orderAmount: Double? = 0.0
    private var selectedOrderCancelReason: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGrvBlockOrderLineBinding.inflate(layoutInflater, container, false)
        // Runs right after inflation, so binding is already set when listeners and the observer
        // are attached.
        init()
        return binding.root
    }

    private fun init() {
        orderAmount = arguments?.getDouble("amount")
        whichOne = arguments?.getString("fragment")
        // Activity scope returns the same instance the other screens of this activity use, which
        // is how selectedInvoice arrives here.
        specialBlockOrderVM = ViewModelProvider(requireActivity()).get(
            GrvReleaseVM::class.java
        )
        requireActivity().title = specialBlockOrderVM!!.selectedInvoice?.rtanRtnm.toString()
        adapter = GrvBlockOrderLineAdapter() { action, pos, item ->
            if (action == GrvBlockOrderLineAdapter.Action.itemView) {
                Utils.log("call")
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        // pendingBlockOrderLD stays null until GrvReleaseVM.init has run; in that case the safe
        // call skips observing and the list stays empty.
        specialBlockOrderVM!!.pendingBlockOrderLD?.observe(viewLifecycleOwner, Observer {
            // Show the order lines of the invoice currently selected in the shared view model
            items = it.find {
                it.rtanRtnm == specialBlockOrderVM!!.selectedInvoice?.rtanRtnm
            }?.orderIdLists
            adapter?.setItems(items)
        })

        binding.submit.setOnClickListener {
            // Submit sends status id 1 and cancel sends 21, so the two buttons differ only in this
            // value.
            submitData(1)
        }
        binding.cancel.setOnClickListener {
            submitData(21)
        }
    }

    private fun submitData(statusId:Int){
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        // Both callbacks hide this dialog, so it closes on a server reply and on a network failure
        // alike.
        DialogManager.showProgressDialog(context)
        specialBlockOrderVM?.selectedInvoice?.let {
        ApiInterface.create().submitGrvBlock(
                            User.getInstance().countryId,
                            it.rtanId.toString()
                           ,statusId
                        ).enqueue(object : Callback<UploadResponse?> {
                            override fun onResponse(
                                call: Call<UploadResponse?>, response: Response<UploadResponse?>
                            ) {
                                DialogManager.hideProgressDialog()
                                // A missing body or any success value other than 1 leaves the
                                // buttons enabled, so the user can send again.
                                if (response.body()?.success==1){
                                    // Disabling both buttons after success keeps the same invoice
                                    // from being submitted a second time.
                                    binding.submit.setEnabled(false)
                                    binding.cancel.setEnabled(false)
                                }
                                Utils.showToast(context, response.body()?.message)
                            }

                            // A failure is logged and shown as a toast, and the buttons stay
                            // enabled for another attempt.
                            override fun onFailure(call: Call<UploadResponse?>, t: Throwable) {
                                DialogManager.hideProgressDialog()
                                Timber.e("${t.message} jordan++++")
                                Utils.showToast(context, "Submission failed, please try again")
                            }
                        })
    } ?: DialogManager.hideProgressDialog()
    }
}

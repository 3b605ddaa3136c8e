/*
 * The van trip's load requests (Load Status of the van dashboard): fetched for the trip of the
 * activity-scoped VanSalesVM and listed with their dates, codes and status colours. Tapping a
 * request opens its items (VanItemLoadDetailsFragment) with its requestId.
 */
package com.norlavex.spro.vanSales.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentVanTripLoadRequestBinding
import com.norlavex.spro.vanSales.adapter.VanTripLoadRequestDataAdapter
import com.norlavex.spro.vanSales.model.VanTripLoadRequestDetails
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the load requests of the trip whose number the activity-scoped VanSalesVM holds.
 * onViewCreated sets up the list and its tap handler first. Then, only when a connection is
 * available, it asks the server once for the requests of the user's country and that trip. The
 * progress dialog shown before the call is hidden in both callbacks. A tapped row hands its
 * requestId to the navigation call as a bundle argument.
 */
class VanLoadRequestDetailsFragment : Fragment(R.layout.fragment_van_trip_load_request) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle("Load Requests")
        val binding = FragmentVanTripLoadRequestBinding.bind(view)
        // Scoped to the activity, so tripNo is the value the activity's other pages share rather
        // than a new instance's.
        val vanSalesVM = ViewModelProvider(requireActivity())[VanSalesVM::class.java]
        val adapter = VanTripLoadRequestDataAdapter(object : VanTripLoadRequestDataAdapter.OnItemClickListener {
            override fun onClick(requestId: Int) {
                // The id is passed under the key "requestId", so the destination must read that
                // same key.
                findNavController().navigate(R.id.vanItemStockDetailsFragment, bundleOf("requestId" to requestId))
            }
        })
        binding.rvLoadList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLoadList.adapter = adapter
        // With no connection it returns before the request, so the list stays empty and no dialog
        // appears.
        if (!Utils.isConnectedToInternet(context)) return
        DialogManager.showProgressDialog(context)
        ApiInterface.create().vanTripLoadRequestDetails(User.getInstance().countryId, vanSalesVM.tripNo)
            .enqueue(object : Callback<VanTripLoadRequestDetails> {
                override fun onResponse(call: Call<VanTripLoadRequestDetails>, response: Response<VanTripLoadRequestDetails>) {
                    DialogManager.hideProgressDialog()
                    // A null body, as on an error response, leaves the list as it was; the dialog
                    // is still hidden just above.
                    response.body()?.let { adapter.setItems(it) }
                }

                override fun onFailure(call: Call<VanTripLoadRequestDetails>, t: Throwable) {
                    // The failure's message is shown as a toast, and the list keeps whatever it
                    // already held.
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, t.message)
                }
            })
    }
}

/*
 * Shows the item-wise stock of the DM's current trip (api/v3/GetDMTripItemStockDetails): invoiced,
 * delivered and remaining quantities with good and bad GRV, each as cartons-pieces. The trip
 * number comes from the activity-scoped TripVM.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentDmItemStockDetailsBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.DmTripItemStockAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmTripItemStockDetailsResponse
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds the stock list, then fetches the stock for the trip number held by the activity's TripVM
 * and hands the whole response to DmTripItemStockAdapter. The view model is shared through the
 * activity, so its tripNo has to be set before this fragment's view is created. Offline, no
 * request goes out and the list stays empty.
 */
class DmItemStockDetailsFragment : Fragment(), DmTripItemStockAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentDmItemStockDetailsBinding
    /**
     * Built on first access in onViewCreated, with this fragment as its row click listener.
     */
    private val adapter by lazy { DmTripItemStockAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDmItemStockDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Trip Stock"
        binding.rvStock.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStock.adapter = adapter
        // Scoped to the activity, so this is the same instance, with the same tripNo, that any
        // other fragment of this activity gets from the provider.
        val tripVM = ViewModelProvider(requireActivity())[TripVM::class.java]
        // Without a connection the screen keeps its empty list, and nothing here retries later.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        // The progress dialog is hidden in both callbacks, so it closes whether the call succeeds
        // or fails.
        DialogManager.showProgressDialog(context)
        ApiInterface.create().dmTripItemStockDetails(User.getInstance().countryId, tripVM.tripNo)
            .enqueue(object : Callback<DmTripItemStockDetailsResponse> {
                override fun onResponse(call: Call<DmTripItemStockDetailsResponse>, response: Response<DmTripItemStockDetailsResponse>) {
                    DialogManager.hideProgressDialog()
                    // Retrofit gives a null body for a non-2xx reply, and that leaves the list as
                    // it was with no message.
                    response.body()?.let { adapter.setItems(it) }
                }

                override fun onFailure(call: Call<DmTripItemStockDetailsResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, t.message)
                }
            })
    }

    override fun onClick(v: View, position: Int) {}
}

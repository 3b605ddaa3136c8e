/*
 * Shows the current trip's products from the activity-scoped TripVM, lets the user tick items, and
 * sends a trip-accept request once every item is verified. init binds the adapter to
 * tripVM.productList and observes tripStatus: while it is false the checkboxes, select-all box and
 * accept button are shown, and once it is true they are hidden. onAccept checks connectivity, then
 * calls isAllItemsVerified, which opens a dialog listing the unverified items and stops the
 * request. On a successful response tripStatus is set to true and the screen moves to the trip
 * summary.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.Response
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.DialogUnverifiedItemsBinding
import com.norlavex.spro.databinding.FragmentTripProductBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.ProductsAdapter
import com.norlavex.spro.deliveryModuleUAE.adapter.UnverifiedItemsAdapter
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.velsator.core.promoRecal.model.Product
import retrofit2.Call
import retrofit2.Callback

class ProductsFragment : Fragment() {

    private lateinit var binding: FragmentTripProductBinding
    private lateinit var tripVM: TripVM
    private lateinit var itemList: ArrayList<Product>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripProductBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    private fun init() {
        activity?.setTitle("Products")
        tripVM = ViewModelProvider(requireActivity())[TripVM::class.java]
        // tripStatus must already hold a value here, or the !! throws; it is negated so that
        // checkboxes are shown only while the trip is not yet accepted (false becomes true).
        val adapter = ProductsAdapter(tripVM.tripStatus.value!!.not())
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        itemList = tripVM.getProductList()
        adapter.setItems(itemList)

        // The observer is tied to the view lifecycle and also receives the current value, so
        // visibility is correct when the view is recreated, not only when the status changes.
        tripVM.tripStatus.observe(viewLifecycleOwner) {
            if (it) {
                binding.run {
                    checkAll.visibility = View.GONE
                    btnAccept.visibility = View.GONE
                }
                adapter.updateShowCheckBox(false)
            } else {
                binding.run {
                    checkAll.visibility = View.VISIBLE
                    btnAccept.visibility = View.VISIBLE
                }
                adapter.updateShowCheckBox(true)
            }
        }

        // The total is computed once, when the view is created, by summing every item's
        // totalAmount (for example 10.5 + 4.5 gives 15.0 before formatting), and it is not updated
        // afterwards.
        binding.tvTotal.text = "Total amount: " + Utils.getPriceFormat(itemList.sumOf { it.totalAmount })
        binding.btnAccept.setOnClickListener {
            onAccept()
        }

        // Toggling select-all overwrites every item's selection, including items ticked one by
        // one, and then resubmits the list so the rows redraw.
        binding.checkAll.setOnCheckedChangeListener { _, isChecked ->
            for (item in itemList) {
                item.isSelected = isChecked
            }
            adapter.setItems(itemList)
        }
    }

    private fun onAccept() {

        // This returns before the progress dialog, so nothing is left showing when offline.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        if (!isAllItemsVerified()) return

        DialogManager.showProgressDialog(context)

        val user = User.getInstance()
        val apiInterface = ApiInterface.create()
        // The request is asynchronous; every callback path hides the progress dialog first.
        apiInterface.tripAccept(user.countryId, user.empId, user.userName, tripVM.tripNo)
            .enqueue(object : Callback<Response?> {
                override fun onResponse(call: Call<Response?>, response: retrofit2.Response<Response?>) {
                    DialogManager.hideProgressDialog()
                    // Success needs both an HTTP 2xx status and success == 1 in the body; a null
                    // body falls through to the error toast.
                    if (response.isSuccessful && response.body()?.success == 1) {
                        // Setting the status to true also fires the observer in init, which hides
                        // the selection controls.
                        tripVM.tripStatus.postValue(true)
                        // Popping inclusively removes any existing summary entry before
                        // navigating, so the back stack holds a single summary screen.
                        val newOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.tripSummaryFragment, inclusive = true) // Pop up to tripSummaryFragment and remove it
                            .build()
                        if (view != null) Navigation.findNavController(binding.root).navigate(R.id.tripSummaryFragment, null, newOptions)
                    } else {
                        Utils.log(response.body()?.success.toString())
                        Utils.showToast(context, response.body()?.message)
                    }
                }

                override fun onFailure(call: Call<Response?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log(t.message)
                    Utils.showToast(context, t.message)
                }
            })
    }

    private fun isAllItemsVerified(): Boolean {
        // If the adapter is missing or of another type, the check fails and acceptance is blocked.
        val adapter = binding.recycler.adapter as? ProductsAdapter ?: return false
        val unverifiedItems = adapter.getUnverifiedItems()
        if (unverifiedItems.isNotEmpty()) {
            showUnverifiedItemsDialog(unverifiedItems)
            return false
        }
        return true
    }

    private fun showUnverifiedItemsDialog(unverifiedItems: List<Product>) {
        val dialogBinding = DialogUnverifiedItemsBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)

        // The dialog takes 98% of the screen width; for example, 1080 px gives 1058 after
        // truncation.
        val width = (resources.displayMetrics.widthPixels * 0.98).toInt()
        dialog.window?.apply {
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16)) // Mimics margin
        }

        dialogBinding.rvUnverifiedItems.run {
            layoutManager = LinearLayoutManager(context)
            adapter = UnverifiedItemsAdapter().apply {
                setItems(unverifiedItems)
            }
        }

        dialogBinding.btnOk.setOnClickListener {
            dialog.dismiss()
            val adapterTemp = binding.recycler.adapter as? ProductsAdapter
            // If the adapter is unavailable, the list scrolls to position 0.
            val positionToScroll = adapterTemp?.getFirstUnverifiedPosition() ?: 0
            binding.recycler.smoothScrollToPosition(positionToScroll)
        }

        dialog.show()
    }

    private fun dpToPx(dp: Int): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}

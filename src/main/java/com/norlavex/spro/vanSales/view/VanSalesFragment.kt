/*
 * Shows a van seller's trip dashboard and routes its actions to other screens or to server calls.
 * An activity-scoped view model loads the van details, and an observer turns them into stock,
 * credit and collection figures. It also passes the remaining balance back to the view model. Each
 * resume asks the view model for pending deliveries and collections. A pending delivery raises a
 * warning that leads either to the delivery screen or to a cancel-reason dialog; a pending
 * collection opens the collection screen directly. The cancel dialog's Cancel button runs the
 * pending check again, and isDialogDisplayed stops the warning from stacking.
 */
package com.norlavex.spro.vanSales.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditBlock.OrderCancelReasonSpinnerAdapter
import com.norlavex.spro.databinding.FragmentVanSalesBinding
import com.norlavex.spro.deliveryModuleUAE.model.VanSellerPendingResponse
import com.norlavex.spro.deliveryModuleUAE.view.TripNavActivity
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VanSalesFragment : Fragment() {
    lateinit var binding: FragmentVanSalesBinding
    private val user by lazy { User.getInstance() }
    /**
     * Set to true right after the pending-delivery warning is shown and back to false when either
     * of its buttons is chosen. While it is true, pendingCheck skips the server fetch entirely.
     */
    var isDialogDisplayed: Boolean=false

    /**
     * Scoped to the activity, so every fragment hosted there shares the same vanDetails and
     * tripNo. The lazy delegate means requireActivity runs only on first use, after the fragment
     * is attached.
     */
    private val vanSalesVM: VanSalesVM by lazy {
        ViewModelProvider(requireActivity())[VanSalesVM::class.java]
    }
    /**
     * Written by the cancel-reason spinner's selection listener and read by that dialog's Ok
     * button.
     */
    var orderCancelReason: OrderCancelReason? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before init, because init attaches observers and listeners to its
        // views.
        binding = FragmentVanSalesBinding.inflate(inflater, container, false)

        init()

        return binding.root
    }

    private fun init() {
        activity?.title = "Van Sales (${user.userName})"

        // The fetch result is not returned here; it arrives through the vanDetails LiveData
        // observed below.
        context?.let { vanSalesVM.fetchVanDetails(it) }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Every emission
        // recomputes all figures from scratch.
        vanSalesVM.vanDetails.observe(viewLifecycleOwner) {
            binding.tvTripId.text = if (it.tripDetails == null)
                "No Trip"
            else
                "${it.tripDetails!!.id} (${it.tripDetails!!.code})"
            binding.tvVehicle.text = it.tripDetails?.vehicle
            binding.tvStockCr.text = Utils.getPriceFormat(it.siteDetails?.siteLimit ?: 0.0)
            binding.tvLoad.text = Utils.getPriceFormat(it.tripDetails?.requestAmount ?: 0.0)
            // Stock is the loaded amount minus what has been delivered. For example, loadAmount
            // 5000 with deliveryAmount 1200 gives 3800. It is null when there is no trip.
            val stockAmount = it.tripDetails?.let { tripDetails ->
                (tripDetails.loadAmount - (it.vanHOCollection?.deliveryAmount ?: 0.0))
            }
            // Balance is the site limit minus the stock amount, so a siteLimit of 10000 with stock
            // 3800 gives 6200. It is null without site details and is shown as 0.0.
            val balance = it.siteDetails?.siteLimit?.minus(stockAmount ?: 0.0)
            binding.tvStockAmount.text = Utils.getPriceFormat((stockAmount ?: 0.0))
            binding.tvBalance.text = Utils.getPriceFormat(balance ?: 0.0)

            binding.tvPersonalCreditLimit.text = String.format("%s",it.tripDetails?.let { trip -> roundDecimals(trip.personalCreditLimit) } ?: "")
            binding.tvPersonalCreditAmount.text = String.format("%s",it.tripDetails?.let { trip -> roundDecimals(trip.personalCreditAmount) } ?: "")
            // These views are only written when vanHOCollection is present; otherwise they keep
            // whatever text they had.
            if (it.vanHOCollection != null) {
                binding.tvTotalDelivery.text = roundDecimals(
                    it.vanHOCollection!!.deliveryAmount
                ).toString()
                binding.tvTotalCollection.text = roundDecimals(
                    it.vanHOCollection!!.collectionAmount
                ).toString()
                binding.tvCashInHand.text = roundDecimals(it.vanHOCollection!!.cashInHand).toString()
                binding.tvChequeInHand.text = roundDecimals(
                    it.vanHOCollection!!.chequeInHand
                ).toString()
                binding.tvOnlineInHand.text = roundDecimals(
                    it.vanHOCollection!!.onlineInHand
                ).toString()
                // For example, cash 300, cheque 200 and online 100 give 600 in hand. A
                // collectionAmount of 1000 then leaves an hoCollection of 1000 - 600 = 400.
                var totalInHand =
                    it.vanHOCollection!!.cashInHand + it.vanHOCollection!!.chequeInHand + it.vanHOCollection!!.onlineInHand
                var hoCollection =
                    it.vanHOCollection!!.collectionAmount - totalInHand
                binding.tvTotalInHand.text = roundDecimals(totalInHand).toString()
                binding.tvHoCollection.text = roundDecimals(hoCollection).toString()
                // Delivered value not yet collected: deliveryAmount 1200 minus collectionAmount
                // 1000 gives 200.
                var creditPartyCollLeft =
                    it.vanHOCollection!!.deliveryAmount - it.vanHOCollection!!.collectionAmount
                binding.tvCreditPartyCollLeft.text = roundDecimals(creditPartyCollLeft).toString()
            }

            // The view model's available load request amount is updated only when both site and
            // trip details exist. Otherwise its previous value stays.
            if (it.siteDetails != null && it.tripDetails != null)
                vanSalesVM.availableLoadReqAmount = balance ?: 0.0
        }

        // Pads the root's top and bottom by the system bar insets so content is not drawn under
        // the bars. The left and right padding are kept as they were.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {

        // Adds only the from_van extra. The pending-item navigations below also pass trip and site
        // extras.
        binding.btnDeliveryCollection.setOnClickListener {
            val i = Intent(requireContext(), TripNavActivity::class.java)
            i.putExtra("from_van","van_sale_sum")
            startActivity(i)
        }
        // This button and the four after it do nothing but show a toast unless the view model
        // reports a valid trip.
        binding.btnRequest.setOnClickListener {
            if (vanSalesVM.isValidTrip()) {
                Navigation.findNavController(binding.root).navigate(R.id.navToProducts)
            } else {
                Utils.showToast(context, "No trip details")
            }
        }
        binding.btnLoadReverse.setOnClickListener {
            if (vanSalesVM.isValidTrip()) {
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_navToHome_to_vanItemLoadReverseFragment)
            } else {
                Utils.showToast(context, "No trip details")
            }
        }
        binding.btnOrder.setOnClickListener {
            if (vanSalesVM.isValidTrip()) {
                // The trip details are sent to the order screen as a JSON string. The !! relies on
                // vanDetails already holding a value whenever isValidTrip passes.
                val strData =
                    Gson().toJson(vanSalesVM.vanDetails.value!!.tripDetails)
                context?.let { it1 -> OrderVanSalesActivity.start(it1, strData) }
            } else {
                Utils.showToast(context, "No trip details")
            }
        }
        binding.btnTrip.setOnClickListener {
            if (vanSalesVM.isValidTrip()) {
                Navigation.findNavController(binding.root)
                    .navigate(R.id.vanItemStockDetailsFragment)
            } else {
                Utils.showToast(context, "No trip details")
            }
        }
        binding.btnLoadStatus.setOnClickListener {
            if (vanSalesVM.isValidTrip()) {
                Navigation.findNavController(binding.root)
                    .navigate(R.id.vanLoadRequestDetailsFragment)
            } else {
                Utils.showToast(context, "No trip details")
            }
        }

        // Closing a trip needs three things in order: a valid trip, an internet connection, then a
        // confirmation where 1 means the positive button.
        binding.btnEot.setOnClickListener {
            if (vanSalesVM.isValidTrip()) {
                if (Utils.isConnectedToInternet(context)) {
                    DialogManager.build(context)
                        .setTitle("Confirmation")
                        .setContent("Do you want close trip?")
                        .setPositiveTitle("Yes")
                        .setNegativeTitle("No").show {
                            if (it == 1) {
                                DialogManager.showProgressDialog(context)
                                // Sends the country id, the view model's trip number and the
                                // employee id. The progress dialog shown just before is hidden in
                                // both callbacks.
                                ApiInterface.create().dmTripEotSubmit(
                                    User.getInstance().countryId,
                                    vanSalesVM.tripNo,
                                    User.getInstance().empId
                                )
                                    .enqueue(object : Callback<UploadResponse?> {
                                        override fun onResponse(
                                            call: Call<UploadResponse?>,
                                            response: Response<UploadResponse?>
                                        ) {
                                            DialogManager.hideProgressDialog()
                                            // Only success == 1 disables the button, which stops a
                                            // second close request from this view. The server
                                            // message is shown as a toast in both branches.
                                            if (response.body() != null && response.body()!!.success == 1) {
                                                binding.btnEot.isEnabled = false
                                                Utils.showToast(
                                                    context,
                                                    response.body()?.message
                                                )
                                            } else {
                                                Utils.showToast(
                                                    context,
                                                    response.body()?.message
                                                )
                                            }
                                        }

                                        override fun onFailure(
                                            call: Call<UploadResponse?>,
                                            t: Throwable
                                        ) {
                                            // A network failure hides the progress dialog and
                                            // tells the user the trip was not closed.
                                            DialogManager.hideProgressDialog()
                                            Utils.showToast(context, "Trip not closed, please try again")
                                        }
                                    })
                            }
                        }
                } else {
                    Utils.showToast(context, "Please connect to internet first")
                }
            } else {
                Utils.showToast(context, "No trip details")
            }
        }
    }

    /**
     * Runs on every resume, including the return from TripNavActivity. The screen keeps prompting
     * until no pending items remain.
     */
    override fun onResume() {
        super.onResume()
            pendingCheck()
    }

    private fun pendingCheck() {
        Log.e("pendingCheck","isDialogDisplayed: "+ isDialogDisplayed)
        if (!isDialogDisplayed) {
            // The flag is checked again inside the callback. The result arrives later, and another
            // resume may have shown the warning in the meantime.
            vanSalesVM.fetchPendingCollectionAndDelivery(requireContext()) {
                Log.e("pendingCheck","pendingDelivery: "+ it.pendingDelivery.size)
                // Pending deliveries take priority; collections are only looked at when no
                // delivery is pending.
                if (it.pendingDelivery.isNotEmpty()) {
                    Log.e("pendingCheck","isDialogDisplayed: "+ isDialogDisplayed)
                    if (!isDialogDisplayed) {
                       val dialog= DialogManager.build(requireContext())
                            .setTitle("Warning")
                            .setContent("You have orders pending for delivery")
                            .setPositiveTitle("Deliver Now")
                            .setNegativeTitle("Cancel Order")
                            .setCancelable(false)
                        // Choice 1 opens the first pending delivery. Any other choice opens the
                        // cancel-reason dialog for that same order's ORDMORNM.
                        dialog.show { i ->
                            if (i == 1) {
                                navigateForDelivery(it)
                                isDialogDisplayed = false
                            } else {
                                setUpCancel(it.pendingDelivery[0].oRDMORNM)
                                isDialogDisplayed = false
                            }
                        }

                        // show returns at once, so the flag is set here and cleared by the button
                        // callbacks above.
                        isDialogDisplayed = true
                    }
                }else if (it.pendingCollection.isNotEmpty() && it.pendingCollection[0].siteId!=0) {
                    navigateForCollection(it)
                }
            }
        }
    }

    /**
     * All extras come from the first pending collection entry.
     */
    private fun navigateForCollection(it: VanSellerPendingResponse) {
        val i = Intent(requireContext(), TripNavActivity::class.java)
        i.putExtra("from_van","van_sale_sum")
        i.putExtra("trip_no_van",it.pendingCollection[0].tripCode)
        i.putExtra("site_id_van",it.pendingCollection[0].siteId)
        i.putExtra("site_code_van",it.pendingCollection[0].siteCode)
        i.putExtra("site_party",it.pendingCollection[0].pTypeId)
        startActivity(i)
    }

    /**
     * Uses the same extra keys as navigateForCollection, filled from the delivery entry's
     * differently named fields.
     */
    private fun navigateForDelivery(it: VanSellerPendingResponse) {
        val i = Intent(requireContext(), TripNavActivity::class.java)
        i.putExtra("from_van","van_sale_sum")
        i.putExtra("trip_no_van",it.pendingDelivery[0].tripCode)
        i.putExtra("site_id_van",it.pendingDelivery[0].sITEID)
        i.putExtra("site_code_van",it.pendingDelivery[0].sITECODE)
        i.putExtra("site_party",it.pendingDelivery[0].pType)
        startActivity(i)
    }

    private fun setUpCancel(orderNo: String) {

        val inflater = LayoutInflater.from(requireContext())
        val layoutC = inflater.inflate(R.layout.order_cancel_reason_spinner, null)
        val builder = AlertDialog.Builder(requireContext())
        val spinner = layoutC.findViewById<View>(R.id.spCancelReason) as Spinner

        // The cancel reasons are read from the local database through CommonDao.
        val adapterOD = OrderCancelReasonSpinnerAdapter(
            context,
            CommonDao(requireContext()).getOrderCancelReasons()
        )
        spinner.adapter = adapterOD

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                view: View,
                p2: Int,
                p3: Long
            ) {
                // The reason object is taken from the tag on the selected row's sptextView and
                // cast to OrderCancelReason.
                val orderCancelReason = view.findViewById<View>(R.id.sptextView).tag
                this@VanSalesFragment.orderCancelReason = orderCancelReason as OrderCancelReason
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        builder.setView(layoutC)
        // On Ok, a reason id of -1 counts as no reason chosen and only shows a toast. Any other id
        // cancels the order as type 1.
        builder.setCancelable(false)
            .setPositiveButton("Ok"
            ) { dialogInterface, i ->

                if (orderCancelReason!!.id != -1) {
                    orderCancel(orderCancelReason!!.id,orderNo,1)
                } else {
                    Toast.makeText(context, "Please Select Reason", Toast.LENGTH_SHORT).show()
                }
            }.setNegativeButton("Cancel",
                DialogInterface.OnClickListener { dialogInterface, i -> pendingCheck() })
        val alertDialog = builder.create()
        // Touching outside closes the dialog without running pendingCheck, unlike the Cancel
        // button, which runs it again.
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    /**
     * A typeOrder of 2 selects the GRV cancel endpoint and anything else selects the order cancel
     * endpoint. The only call in this class passes 1.
     */
    private fun orderCancel(reasonId:Int,orderId:String,typeOrder:Int) {

        // Without a connection, the method shows a toast and returns before any request is made.
        if (!user.isConnectedToInternet ) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        ApiInterface.create().cancelVanOrder(
            (if(typeOrder == 2) "api/v1/VanGRVCancel" else "api/v1/VanOrderCancel"),
            orderId,
            user.empId.toString(),
            user.roleId.toString(),
            reasonId.toString(),
            user.countryId.toString()
        ).enqueue(object : Callback<UploadResponse?> {
            override fun onResponse(
                call: Call<UploadResponse?>,
                response: Response<UploadResponse?>
            ) {
                DialogManager.hideProgressDialog()
                // The server message is shown whenever one is present, whether or not success is
                // 1.
                response.body()?.message?.let { toast(it) }
                if (response.body()?.success == 1)
                    return
            }

            override fun onFailure(call: Call<UploadResponse?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Order not cancelled, please try again")
            }
        })
    }

}

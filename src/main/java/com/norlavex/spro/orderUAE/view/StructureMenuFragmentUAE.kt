/*
 * Shows the details of the outlet held in the shared OrderUaeViewModel and sends each menu card to
 * the next order, return, collection, report or map screen. onCreateView inflates the binding and
 * calls init, which opens the database handle, binds both activity-scoped view models, fills the
 * fields and then wires the click listeners. Because of that order, every listener can read
 * outlet, user and viewModel only after init has set them. Checkout reads the outlet's visit
 * status from DBHandler to choose between the non-productive screen and the outlet list. Check_Out
 * posts the end of a visit to the server through a Volley request.
 */
package com.norlavex.spro.orderUAE.view

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.collectionModuleUAE.view.DueStatementActivity
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityStructureMenuBinding
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel
import com.norlavex.spro.order.view.MapActivity
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import com.norlavex.spro.report.model.MapData
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson

import org.json.JSONException
import org.json.JSONObject

class StructureMenuFragmentUAE : Fragment() {

    /**
     * Set in onCreateView, and every later access asserts it is non-null, so init, the listeners
     * and the navigation helpers all assume the view exists.
     */
    private var binding: ActivityStructureMenuBinding? = null

    var db: DBHandler? = null
    var user: User? = null
    var outlet: Outlet? = null
    private var checkinout: CheckInOut? = null

    /**
     * Holds the latest location pushed by GPSTrackingService while the view lifecycle is active.
     */
    private var locationG: Location? = null

    private val Ulr_Check_Out = "http://api.example/moapi/sss/Check_Out_From_Outlet.php"

    /**
     * Built on first use with requireContext, so that first use (the sales card click) must happen
     * while the fragment is attached.
     */
    private val orderDao: OrderDao by lazy {
        OrderDao(requireContext())
    }

    private var viewModel: OrderUaeViewModel?=null
    private var grvOrderUaeViewModel: GrvOrderUaeViewModel?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching it to the container, and init runs before
        // returning because it writes straight into the binding's views.
        binding = ActivityStructureMenuBinding.inflate(layoutInflater, container, false)
        init()
        return binding!!.root
    }

    private fun init() {
        if (activity != null) {
            requireActivity().setTitle(getString(R.string.outlet_details))
        }
        setHasOptionsMenu(true)


        db = DBHandler.open(context)
        user = User(context)
        checkinout = CheckInOut()

        // Both view models are scoped to the activity, so selectedOutlet and orderTypeId are the
        // values that other fragments of the same activity set before navigating here.
        viewModel = ViewModelProvider(requireActivity()).get(OrderUaeViewModel::class.java)
        viewModel!!.init(requireContext())
        viewModel!!.state = 6
        grvOrderUaeViewModel = ViewModelProvider(requireActivity()).get(GrvOrderUaeViewModel::class.java)
        grvOrderUaeViewModel!!.init(context)
        // The outlet is copied once here; if it is null the fields stay empty, yet the click
        // listeners still assert outlet is non-null when they run.
        outlet = viewModel!!.selectedOutlet
        if (outlet != null) {
            binding!!.tvOwner.setText(outlet!!.owner)
            binding!!.tvOutletId.setText(outlet!!.code)
            binding!!.tvOutletName.setText(outlet!!.name)
            binding!!.tvOwnerMobile.setText(outlet!!.mobile)
            // A paymentType of 1 is shown as cash, and any other value is shown as credit.
            binding!!.tvPaymentType.setText(getString(if (outlet!!.paymentType != 1)R.string.credit else R.string.cash))
            binding!!.tvCreditLimit.setText(outlet!!.siteLimit.toString())
            binding!!.tvOutstanding.setText(outlet!!.avail.toString())
            binding!!.tvAvailableBalance.setText(outlet!!.siteBalance.toString())
            // A zero overdue amount shows a plain "0" in the default color; any other amount shows
            // its value in red, so 250.5 shows "250.5" in red.
            if (outlet!!.siteOverDue == 0.0){
                binding!!.tvOverDue.setText("0")
            }else{
                binding!!.tvOverDue.setText(outlet!!.siteOverDue.toString())
                binding!!.tvOverDue.setTextColor(Color.RED)
            }
            binding!!.tvChanel.setText(outlet!!.channel)
            binding!!.tvSubChanel.setText(outlet!!.subChannel)
            binding!!.tvVatTRN.setText(outlet!!.vatTRN)
            binding!!.tvHaveFridge.setText(outlet!!.refrigerator.toString())
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even if the
        // fragment itself lives on.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner, Observer {
            locationG = it
        })

        // With orderTypeId 3, the order card shows the phone-order icon and label instead of the
        // layout's default.
        if (viewModel!!.orderTypeId == 3){
            Glide.with(binding!!.root).load(R.mipmap.phone_order).into(binding!!.ivOrder)
            binding!!.tvOrder.setText(getString(R.string.phone_order))
        }

        initClickListener()

    }

    private fun initClickListener() {
        binding!!.cardSales.setOnClickListener {
            // Looks up saved checkout items for this outlet's code. A non-empty list is loaded
            // into the current order through updateEditedOrder, and a snackbar reports how many
            // items were selected.
            val checkoutItems = orderDao.getCheckoutItems(viewModel!!.selectedOutlet?.code)

            loge(checkoutItems.toJson(), "checkout1122")
            if (checkoutItems.isNotEmpty()){

                Snackbar.make(
                    requireView(),
                    getString(R.string.previous_items_auto_selected, checkoutItems.size.toString()),
                    Snackbar.LENGTH_LONG
                ).setAction(
                    "Close"
                ) {

                }.show()
                viewModel!!.updateEditedOrder(checkoutItems)
            }
            viewModel?.isEditIntent = false

            // With orderTypeId 3, the dialer opens with the outlet's mobile number and the
            // products screen opens right after, with no distance check.
            if (viewModel!!.orderTypeId == 3){
                val contact = outlet?.mobile
                val intent = Intent(
                    "android.intent.action.DIAL",
                    Uri.parse("tel:$contact")
                )
                startActivity(intent)
                Navigation.findNavController(binding!!.root)
                    .navigate(R.id.productsFragment)

            }else{
                // A user distance of 0 turns the check off. Otherwise the outlet must be within
                // that distance: with a limit of 100, an outlet at 80 opens products and one at
                // 150 shows the warning dialog.
                if (user!!.distance != 0 && !(outlet!!.distance <= user!!.distance)){
                    DialogManager.build(requireActivity())
                        .setContent(getString(R.string.distance_is_greater_than))
                        .setPositiveTitle(getString(R.string.ok))
                        .setHeaderColor(Color.parseColor("#FF0000"))
                        .show(getString(R.string.warning), getString(R.string.distance_is_greater_than), getString(R.string.ok), ""){}

                }else{
                    Navigation.findNavController(binding!!.root)
                        .navigate(R.id.productsFragment)
                }
            }


        }

        binding!!.cardReturn.setOnClickListener {
            // Returns are refused for outlets whose paymentType is 1, the same value that the
            // details section shows as cash.
            if (outlet!!.paymentType == 1){
                Utils.showToast(context, getString(R.string.create_order_first))
            }else{
                Navigation.findNavController(binding!!.root)
                    .navigate(R.id.damageProductsFragment)
            }
        }
        binding!!.cardCheckout.setOnClickListener {
            checkOutAction()
        }

        // The collection screen gets the outlet id, code and payment type, plus the sales group
        // selected on the route.
        binding!!.cardCollection.setOnClickListener {
            val intent = Intent(requireActivity(), ManualInvoiceCollectionActivity::class.java)
            intent.putExtra("siteId", outlet!!.id)
            intent.putExtra("siteCode", outlet!!.code)
            intent.putExtra("partyType", outlet!!.paymentType)
            intent.putExtra("slgpId", user!!.getSLGPSelectedOnRoute())
            startActivity(intent)
        }

        binding!!.cardPOCopy.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("siteId", outlet!!.id)
            // Unlike the collection and due statement cards, this passes user.SLGP rather than
            // SLGPSelectedOnRoute.
            bundle.putInt("slgpId", user!!.getSLGP())
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.action_structureMenuFragment_to_POCopyUploadFragment, bundle)
        }

        binding!!.cardOrderReport.setOnClickListener {
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.orderReportFragment)
        }

        binding!!.cardMap.setOnClickListener {
            val intent = Intent(context, MapActivity::class.java)
            // MapActivity gets a one-element list of MapData, serialized with Gson under the
            // "data" extra.
            val list = ArrayList<MapData>()
            val data = MapData()
            data.lat = outlet!!.lat
            data.lon = outlet!!.lon
            data.siteName = outlet!!.name
            data.mobile = outlet!!.mobile
            data.siteId = outlet!!.id
            list.add(data)
            intent.putExtra("data", Gson().toJson(list))
            startActivity(intent)
        }

        binding!!.cardLastFiveOrder.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("siteId", outlet!!.id)
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.action_structureMenuFragment_to_lastFiveOrderReportUaeFragment, bundle)
        }
        binding!!.cardLast5Npro.setOnClickListener {
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.nproFragment)
        }

        binding!!.cardDueStatement.setOnClickListener {
            val intent = Intent(requireActivity(), DueStatementActivity::class.java)
            intent.putExtra("site_name", outlet!!.name)
            intent.putExtra("site_address", outlet!!.outletAddress)
            intent.putExtra("site_id", outlet!!.id)
            intent.putExtra("site_code", outlet!!.code)
            intent.putExtra("party_type", outlet!!.paymentType)
            intent.putExtra("sales_group", user!!.getSLGPSelectedOnRoute())
            startActivity(intent)
        }

        binding!!.cardStockCollect.setOnClickListener {
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.stockCollectFragment)
        }
    }

    private fun checkOutAction() {
        var needCheckOut = false

        // An outlet flagged as the last visited one goes straight back to the outlet list, without
        // looking up its visit status.
        if (viewModel != null && viewModel!!.selectedOutlet != null && viewModel!!.selectedOutlet!!.isLastVisitedOutlet) {
            goBackToOutletListPage()
        }else{

            // Any status other than "Productive" or "Non_Productive", including a missing record,
            // counts as an unfinished visit and opens the non-productive screen. "Productive"
            // returns to the outlet list.
            val visited = db!!.get_Visited("" + outlet!!.id)
            if (visited != "Productive") {
                if (visited != "Non_Productive") {

                    needCheckOut = true
                }
            }

            if (needCheckOut){
                moveToNonProductivePage()
            }else{
                goBackToOutletListPage()
            }
        }

    }

    private fun goBackToOutletListPage() {

      // Pops the back stack up to and including the existing outlet list entry, so a fresh list
      // sits on top and Back does not return to this menu.
      val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.outletListFragment, true)
            .build()

        Navigation.findNavController(binding!!.root).navigate(R.id.outletListFragment, null, navOptions)
    }

    private fun moveToNonProductivePage() {
        val bundle = Bundle()

        // The whole outlet is passed as JSON under "data" for the non-productive screen to read.
        bundle.putString("data", outlet!!.toJson())
        Navigation.findNavController(binding!!.root).navigate(R.id.nonProductiveFragment, bundle)
    }

    /**
     * Sends the employee, outlet and route ids as a form POST on a new request queue. Only the
     * "message" field of the reply is read, and a JSON parse failure or a network error is logged.
     */
    fun Check_Out() {
        val mQueue = Volley.newRequestQueue(context)
        val stringRequest = object : StringRequest(Request.Method.POST, Ulr_Check_Out,
                Response.Listener { response ->
                    try {
                        val obj = JSONObject(response)
                        val responseData = obj.getString("message")
                        if (responseData == "Check Out Successful") {

                        }
                    } catch (e: JSONException) {
                        Log.d("Response Data Status:", e.localizedMessage)
                    }
                },
                Response.ErrorListener { error -> Log.d("login_error", error.toString()) }) {

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()

                params["SR_ID"] = "" + user!!.empId
                params["Outlet_ID"] = "" + outlet!!.id
                params["Route_ID"] = "" + outlet!!.routeId

                return params
            }
        }

        // Each attempt waits up to 35 seconds, with Volley's default retry count and backoff
        // multiplier.
        val socketTimeout = 35000 // 35 seconds
        val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        stringRequest.setRetryPolicy(policy)

        mQueue.add(stringRequest)
    }

}

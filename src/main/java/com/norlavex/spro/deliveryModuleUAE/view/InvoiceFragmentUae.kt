/*
 * Runs the invoice screen for one stop of a delivery trip. It loads the selected invoice's lines
 * from TripVM and lets the user change delivery quantities and promotions while the totals update.
 * It then submits the delivery and afterwards shows the server's delivered lines for draft, final,
 * A4/A5 or POS printing and PDF sharing. Control starts in onViewCreated, which calls init and
 * fetchData: an undelivered invoice fills orderItems and the SkuListAdapter, while a delivered or
 * collected one fetches a DeliveredItemsResponse into deliveredItem. prepareTotal stores the
 * unrounded payable in a view tag that submitDelivery and the preview later parse back.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.aidl.GpService
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.businessObject.OrganizationUnit
import com.norlavex.spro.businessObject.SKU
import com.norlavex.spro.businessObject.SalesOrder
import com.norlavex.spro.businessObject.SalesOrderLine
import com.norlavex.spro.businessObject.SalesOrderList
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.businessObject.SubDepot
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.copyToClipboard
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.roundPayable
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toOrderProductListFromOrderLine
import com.norlavex.spro.common.extension.toOrderProductListFromOrderList
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.PdfCreator
import com.norlavex.spro.common.utility.PrinterText
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentInvoiceUaeBinding
import com.norlavex.spro.deliveryModuleUAE.InvoiceWiseDeliveryItemTouchHelperCallback
import com.norlavex.spro.deliveryModuleUAE.RegenerateInvoiceNoCallback
import com.norlavex.spro.deliveryModuleUAE.adapter.DeliveredItemListAdapter
import com.norlavex.spro.deliveryModuleUAE.adapter.SkuListAdapter
import com.norlavex.spro.deliveryModuleUAE.dialog.CompanySelectDialog
import com.norlavex.spro.deliveryModuleUAE.model.DeliveredItemsResponse
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.model.RegenerateVatNoResponse
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.order.Config
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.printer.MemoModel
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.shared.model.Distribution
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Shows one invoice. The invoice and site come from the activity-scoped TripVM, so whatever the
 * previous screen put into tripVM.selectedInvoice and tripVM.selectedSite decides what is shown
 * and submitted. Promotion rules come from the activity-scoped PromoRecalculationVM, which
 * getPromotionsInfo fills.
 */
class InvoiceFragmentUae : Fragment() {

    private lateinit var binding: FragmentInvoiceUaeBinding
    /**
     * Built on first use from the fragment's context, so it must not be read before the fragment
     * is attached.
     */
    private val user by lazy { User(context) }

    /**
     * The editable lines of an undelivered invoice. loadUndeliveredData replaces the list with
     * tripVM's product lines. distributeTotalDiscount refills it from the adapter's items, so
     * promotion edits and totals work on the same OrderList objects the adapter shows.
     */
    private var orderItems: ArrayList<OrderList> = ArrayList()
    /**
     * The server's copy of the delivered invoice. It starts empty, so print sees no companies and
     * no lines until getDeliveredItems succeeds.
     */
    private var deliveredItem: DeliveredItemsResponse = DeliveredItemsResponse()
    private lateinit var invoice: DmSiteWiseOrderDetailList
    private lateinit var orderDao: OrderDao
    /**
     * Collection flag from the fragment arguments. A value of 1 makes isCollected true even when
     * selectedInvoice.collectionStatus is not 1. It is null when the argument is missing, which
     * counts as not collected.
     */
    private val collStat by lazy { arguments?.getInt("collStat") }
    private lateinit var promoVM2: PromoRecalculationVM

    var volleyHelper: VolleyHelper = VolleyHelper()
    private var pdfPath: String? = null
    private lateinit var tripVM: TripVM
    var salesOrderList = SalesOrderList()

    private lateinit var adapter: SkuListAdapter
    private lateinit var adapterDelivered: DeliveredItemListAdapter

    /**
     * Print model that is reused across calls. bluetoothPrintPreview and finalOrDraftPrint clear
     * its salesOrderLineList before adding lines, and PrinterText receives this object.
     */
    var onlineSalesOrderTemp = SalesOrder()
    var printerText = PrinterText()

    /**
     * Site arguments are read on first use and passed on unchanged to the collection activity in
     * redirectToCollectionPage. Each is null when its argument was not supplied.
     */
    private val siteId by lazy { arguments?.getInt("siteId") }
    private val siteCode by lazy { arguments?.getString("siteCode") }
    private val partyType by lazy { arguments?.getInt("partyType") }

    /**
     * Set in init from the invoice type. buttonText labels the main button at first, and
     * confirmationText fills the sentence in the confirmation dialog.
     */
    var buttonText: String? = null
    var confirmationText: String? = null
    /**
     * Location sent with the delivery. If no fix has arrived when submitDelivery runs, both
     * latitude and longitude go out as 0.0.
     */
    private var myLocation: Location? = null

    /**
     * The key constants hold the same strings that the lazy argument readers and
     * redirectToCollectionPage use as literals.
     */
    companion object {
        private var mGpService: GpService? = null
        const val TRIP_NO = "tripNo"
        const val SITE_ID = "siteId"
        const val SITE_CODE = "siteCode"
        const val PARTY_TYPE = "partyType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected, so the cancel, printer and share menu items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the Fragment framework adds the returned root to the
        // container itself.
        binding = FragmentInvoiceUaeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first: it assigns the lateinit tripVM, which updateUi reads through
        // isCollected and isDelivered.
        init()
        updateUi()


        // keep the first location fix for the delivery submission
        GPSTrackingService.start(activity, false)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null emission leaves myLocation null, and the next fix is then taken.
        GPSTrackingService.getCurrentLocation().observe(viewLifecycleOwner) { myLocation ->
            if(this.myLocation == null){
                this.myLocation=myLocation
            }
        }
    }

    /**
     * Sets up the screen in order. It gets the shared view models, builds both adapters and their
     * recyclers, copies the invoice header into the views, labels the main button by invoice type,
     * starts loading through fetchData and attaches the button handlers. tripVM has to be assigned
     * before any other line here reads it.
     */
    private fun init() {
        activity?.title = "Invoice"
        tripVM = ViewModelProvider(requireActivity())[TripVM::class.java]
        promoVM2 = ViewModelProvider(requireActivity())[PromoRecalculationVM::class.java]

        Utils.log("" + tripVM.selectedSite.siteId + " :: " + tripVM.selectedInvoice.salesGroupId + " :::::::::::::")

        // The adapter reports each edit as an action plus the edited line. Delete and update only
        // need new totals. foc and discount first check whether the line's promotion is known; if
        // not, only the totals are redone, otherwise updateFocInfo recalculates the free quantity
        // or discount and then the totals.
        adapter = SkuListAdapter(tripVM) { action, order, data ->

            when (action) {
                SkuListAdapter.Action.delete, SkuListAdapter.Action.update -> {
                    prepareTotal(orderItems)
                }

                SkuListAdapter.Action.foc -> {
                    // A result of 0 is treated as no matching promotion in promoVM2, so
                    // recalculation is skipped and only the totals are refreshed.
                    val isExist = promoVM2.isExistPromotion(data.promId)
                    Log.e("lkdnflk", "isExist: $isExist")
                    Log.e("lkdnflk", "promId: " + data.promId)
                    if (isExist == 0) {
                        prepareTotal(orderItems)
                        return@SkuListAdapter
                    }
                    updateFocInfo(data)
                }
                SkuListAdapter.Action.discount -> {

                    // Discount edits use tripVM's site-wise promotion lookup instead. Only an
                    // explicit 0 stops the recalculation; a null result goes on to updateFocInfo
                    // just as a non-zero one does.
                    val isExist = tripVM.getPromotionSiteWise(data.promId)
                    Log.e("TAG", "init: ")
                    if (isExist != null) {
                        if (isExist == 0) {
                            prepareTotal(orderItems)
                            return@SkuListAdapter
                        }
                    }
                    updateFocInfo(data)
                }
                else -> {}
            }
        }
        // The delivered list is read-only: every action from its adapter is ignored.
        adapterDelivered = DeliveredItemListAdapter {  action, _, _ ->
            when (action) {
                else -> {}
            }
        }

        binding.recyclerUndelivered.layoutManager = LinearLayoutManager(context)
        binding.recyclerUndelivered.adapter = adapter

        // Lines can be swiped through the touch helper only when the user's designationId is not
        // 14; for designation 14 no helper is attached.
        if(user.designationId != 14){
            ItemTouchHelper(InvoiceWiseDeliveryItemTouchHelperCallback(adapter)).attachToRecyclerView(binding.recyclerUndelivered)
        }

        binding.recyclerDelivered.layoutManager = LinearLayoutManager(context)
        binding.recyclerDelivered.adapter = adapterDelivered


        invoice = tripVM.selectedInvoice
        orderDao = OrderDao(context)

        // The order id is shown as the invoice number. Tapping it copies the text, as set up at
        // the end of init.
        binding.tvOwner.text = invoice.orderId
        binding.tvOutletName.text = "${tripVM.selectedInvoice.siteName} (${tripVM.selectedInvoice.siteCode})"
        binding.tvOutletMob.text = "${tripVM.selectedInvoice.siteMobileNo}"

        Log.e("GRV_TYPE", "GRV_TYPE: ${tripVM.selectedInvoice.type}")
        // Type 2 invoices use collection wording on the button and in the confirmation; every
        // other type gets the combined delivery and collection wording.
        if (tripVM.selectedInvoice.type == Constants.GRV_TYPE) {

            this.buttonText = "Collect GRV"
            this.confirmationText = "Collection"

        } else {
            this.buttonText = "Delivery & Collection"
            this.confirmationText = "Delivery"
        }

        binding.btnDelivery.text = this.buttonText
        // Runs after the header and labels are set, because loadUndeliveredData and
        // getDeliveredItems both write the totals area that sits under them.
        fetchData()


        binding.btnPrintPreview.setOnClickListener {
            bluetoothPrintPreview()

        }
        binding.btnPrintFinal.setOnClickListener {
            print(false)
        }

        binding.btnDelivery.setOnClickListener {
            // The text check reads the button's label, and both submitDelivery and updateUi set it
            // to "Collection". So after a successful submit or for an already delivered invoice, a
            // tap opens collection instead of submitting again.
            if (isDelivered() || binding.btnDelivery.text == "Collection") {
                redirectToCollectionPage()
            } else {
                deliveryConfirmation()
            }
        }

        binding.btnPrintDraft.setOnClickListener {
            print(true)
        }

        binding.tvOwner.setOnClickListener {
            context?.copyToClipboard(binding.tvOwner.text.toString(), "Invoice No copied")
        }
    }

    /**
     * Opens the collection activity with the order id, the site arguments and the sales group id.
     * The result returns through intentLauncher, which switches the screen to its collected state
     * when the activity reports "ok".
     */
    private fun redirectToCollectionPage() {
        Timber.e( "siteCode: ${this.siteCode}")
        val intent = Intent(requireActivity(), ManualInvoiceCollectionActivity::class.java)
        intent.putExtra("invoiceOrderId",tripVM.selectedInvoice.orderId)
        intent.putExtra("siteId",this.siteId)
        intent.putExtra("siteCode", this.siteCode)
        intent.putExtra("partyType",this.partyType)
        intent.putExtra("slgpId",tripVM.selectedInvoice.salesGroupId)
        // The launcher is registered when the fragment is constructed, which the Activity Result
        // API requires before the fragment starts.
        intentLauncher.launch(intent)
    }

    /**
     * Fills the editable view for an invoice that is not yet delivered. It takes tripVM's product
     * lines for the order, splits each delivery quantity into cartons and pieces, shows the lines,
     * computes the totals and asks the server for the rules of the promotions on those lines.
     */
    private fun loadUndeliveredData() {

        orderItems.clear()
        // invoice.orderId must not be null here, because the !! throws otherwise. The assignment
        // replaces the list object that was just cleared.
        orderItems = tripVM.getProductList(invoice.orderId!!)

        for (list in orderItems) {
            // Lines with itemFactor 0 or less keep their earlier ctn and pcs and avoid division by
            // zero. Example: deliveryQty 27 with itemFactor 12 gives ctn 2 and pcs 3.
            if(list.itemFactor > 0){
                var ctn = list.deliveryQty / list.itemFactor
                val pcs = list.deliveryQty % list.itemFactor
                list.ctn = ctn
                list.pcs = pcs
            }
        }

        // The adapter gets its items before getPromotionsInfo, because that method reads the
        // promotion ids from the adapter rather than from orderItems.
        adapter.setItems(orderItems)
        prepareTotal(orderItems)
        getPromotionsInfo()

        binding.recyclerUndelivered.show()
        binding.recyclerDelivered.gone()
        binding.recyclerDeliveredOthers.gone()
    }


    /**
     * Collected means the invoice's collectionStatus is 1 or the collStat argument is 1.
     * intentLauncher sets the former after a successful collection.
     */
    private fun isCollected() = tripVM.selectedInvoice.collectionStatus == 1 || collStat == 1
    /**
     * Asks the server to undo this invoice's delivery. The server message is shown for every
     * response. Only success 1 resets the outlet status and the invoice status to 0, restores the
     * delivery button and pops back to the previous screen.
     */
    private fun undoDelivery() {
        ApiInterface.create()
            .undoDeliveryUae(
                User.getInstance().empId, invoice.orderId.orEmpty(), User.getInstance().countryId
            )
            .enqueue(object : Callback<UploadResponse> {
                override fun onResponse(
                    call: Call<UploadResponse>,
                    response: Response<UploadResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, response.body()?.message)
                    if (response.body()?.success == 1) {
                        tripVM.changeOutletDeliveryStatus(invoice.siteId, 0)
                        tripVM.selectedInvoice.status = "0"
                        binding.btnPrintDraft.gone()
                        binding.btnDelivery.show()
                        binding.btnDelivery.text = "Delivery & Collection"

                        Navigation.findNavController(binding.root).popBackStack()
                    }
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                    Utils.showToast(context, t.message)
                }
            })
    }

    /**
     * Receives the collection activity's result. On RESULT_OK with key1 equal to "ok", the invoice
     * is marked collected and pendingSite is cleared. updateUi then runs for any OK result, and
     * collectionStatus 1 makes isCollected true, so only the final print button stays visible.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val intent = result.data
                if (intent?.getStringExtra("key1") == "ok") {
                    binding.btnDelivery.show()
                    binding.btnPrintDraft.gone()
                    binding.btnPrintPreview.gone()
                    binding.btnDelivery.text = "Print"
                    tripVM.selectedInvoice.collectionStatus = 1
                    tripVM.pendingSite.postValue(null)

                }
                updateUi()

            }
        }

    /**
     * Index 1 from the dialog callback is the Yes choice. Any other choice closes the dialog
     * without submitting.
     */
    private fun deliveryConfirmation() {
        DialogManager.build(requireContext())
            .setTitle("Confirmation")
            .setContent("Do you want to make sure ${confirmationText} ?")
            .setPositiveTitle("Yes")
            .setNegativeTitle("No")
            .show { index ->
                if (index == 1) {
                    submitDelivery()
                }
            }
    }


    /**
     * Recalculates one promotion after one of its lines changed. For promo_advance, the category
     * decides between setting the free line's quantity (foc) and spreading a discount over the
     * promotion's lines. For promo_normal, the free quantity and discount come from promoVM2, or
     * only a discount when no free line exists. Other types skip straight to the totals, which are
     * recomputed at the end in every case.
     */
    private fun updateFocInfo(item: OrderList) {


        if (promoVM2.promotionType(item.promId) == "promo_advance") {

            // The free line is the last line in orderItems with the same promId and isFree 1. If
            // there are several, only that last one is updated.
            val freeProduct = orderItems.lastOrNull { data ->
                data.promId == item.promId && data.isFree == 1
            }

            Utils.log("BUG_PROMOTION: deliveryQty: " + item.deliveryQty)
            Log.e("BUG_PROMOTION", "promId: " + item.promId)
            val promoCategory = promoVM2.getPromoCategory(item.promId)
            val qualifierOn = promoVM2.getPromoQualifierOn(item.promId)
            Log.e("BUG_PROMOTION", "updateFocInfo: " + promoCategory)
            Log.e("BUG_PROMOTION", "qualifierOn: $qualifierOn")
            // For FOC calculation
            if (promoCategory == "foc") {

                var qty = promoVM2.getFreeProductQuantity(item, orderItems)

                // If the promotion qualifies on CRT, the free quantity is multiplied by the free
                // line's itemFactor, or by 1 when there is no free line. Example: 2 with
                // itemFactor 12 becomes 24.
                if(qualifierOn == "CRT"){
                    qty *= freeProduct?.itemFactor ?: 1

                }

                Log.e("BUG_PROMOTION", "orderItems: " + Gson().toJson(orderItems))
                Log.e("BUG_PROMOTION", "qty: $qty")
                Log.e("BUG_PROMOTION", "freeProduct: " + Gson().toJson(freeProduct))

                if (freeProduct != null) {

                    // The free line's quantity is replaced and its cartons and pieces are
                    // recomputed. Example: qty 30 with itemFactor 12 gives ctn 2 and pcs 6.
                    freeProduct.deliveryQty = qty
                    if (freeProduct.itemFactor > 0) {
                        val ctn = qty / freeProduct.itemFactor
                        val pcs = qty % freeProduct.itemFactor

                        freeProduct.ctn = ctn
                        freeProduct.pcs = pcs
                    }


                    // A free line with discountValueShow 1 is charged at itemRate in prepareTotal,
                    // so its value qty × itemRate is spread back as discount over the promotion's
                    // lines. Example: 24 × 1.5 gives 36.0 to distribute.
                    if(freeProduct.discountValueShow == 1){
                        val totalAmount = qty * freeProduct.itemRate
                        distributeTotalDiscount(
                            totalDiscountAmount = totalAmount,
                            promoId = item.promId
                        )
                    }

                    Log.e("BUG_PROMOTION", "deliveryQty: " + freeProduct.deliveryQty)
                    adapter.notifyDataSetChanged()
                }


            } // For Discount calculation
            else {
                // Discount-category promotions produce no free goods. The amount from promoVM2 is
                // split over the promotion's lines by their share of value.
                val discountAmount = promoVM2.getFreeDiscountAmount(item, orderItems)
                Log.e("BUG_PROMOTION", "DISCOUNT_AMOUNT: $discountAmount")
                Log.e("BUG_PROMOTION", "promo_id: " + item.promId)

                // The result is only logged and does not change the flow.
                Timber.e("moreExist: " + isAnyMorePromotionalItemExist(item.promId))
                distributeTotalDiscount(
                    totalDiscountAmount = discountAmount,
                    promoId = item.promId
                )
            }


        } else if (promoVM2.promotionType(item.promId) == "promo_normal") {

            val freeProduct = orderItems.lastOrNull { data ->
                data.promId == item.promId && data.isFree == 1
            }


            if (freeProduct != null) {
                // first is the free quantity for the free line and second is the discount to
                // spread over the promotion's lines.
                val result = promoVM2.getNormalPromoFreeItemQty(item, orderItems, item.promId)
                val qty = result.first
                val discount = result.second

                freeProduct.deliveryQty = qty
                if (freeProduct.itemFactor > 0) {
                    val ctn = qty / freeProduct.itemFactor
                    val pcs = qty % freeProduct.itemFactor

                    freeProduct.ctn = ctn
                    freeProduct.pcs = pcs
                }
                distributeTotalDiscount(
                    totalDiscountAmount = discount,
                    promoId = item.promId
                )
            } else {
                // Without a free line only the discount part applies, and it is still spread
                // proportionally.
                val discount = promoVM2.getNormalPromoDiscount(item, orderItems, item.promId)

                distributeTotalDiscount(
                    totalDiscountAmount = discount,
                    promoId = item.promId
                )

            }


            adapter.notifyDataSetChanged()

        }

        prepareTotal(orderItems)
        return
    }



    /**
     * Adds up money for the editable view and writes the labels. Per line: gross = qty × rate
     * (rate 0 for a free line with discountValueShow 0), excise = excsPercent% of gross, VAT =
     * vatPercent% of (gross − discount + excise), payable = gross − discount + excise + VAT, each
     * rounded. Example: qty 10, rate 2.5, discount 1, excise 0%, VAT 5% gives gross 25, VAT 1.2
     * and payable 25.2.
     */
    private fun prepareTotal(orderItems: ArrayList<OrderList>) {

        var totalGross = 0.0
        var totalDiscount = 0.0
        var totalExciseOrGst = 0.0
        var totalVat = 0.0
        var totalPayable = 0.0

        for (list in orderItems) {

            // Free lines shown without value add nothing. Free lines with discountValueShow 1 are
            // priced normally and balanced by the discount that updateFocInfo assigns.
            val unitRate = if (list.isFree == 1 && list.discountValueShow == 0) 0.0 else list.itemRate

            val grossPrice = roundDecimals(list.deliveryQty * unitRate)
            // temporaryDiscount is the per-line share written by distributeTotalDiscount, or
            // whatever value the line arrived with.
            val discountPrice = roundDecimals(list.temporaryDiscount)

            val exciseOrGstPrice = roundDecimals(0.01 * list.excsPercent * grossPrice)
            val vatPrice = roundDecimals(0.01 * list.vatPercent * (grossPrice - discountPrice + exciseOrGstPrice))

            val perItemPayable = roundDecimals(grossPrice - discountPrice + exciseOrGstPrice + vatPrice)

            totalGross += roundDecimals(grossPrice)
            totalExciseOrGst += exciseOrGstPrice
            totalVat += vatPrice
            totalDiscount += discountPrice
            totalPayable += perItemPayable
        }

        Timber.e( "discountPrice: total: $totalDiscount")

        Timber.e( "GROSS: finalGrossAmount : $totalGross")
        binding.tvGrossAmount.text = "Gross: ${Utils.getPriceFormat(totalGross)}"
        binding.tvDiscountAmount.text = "Discount: ${Utils.getPriceFormat(totalDiscount)}"
        binding.tvExciseAmount.text = "GST / Excise: ${Utils.getPriceFormat(totalExciseOrGst)}"
        binding.tvVat.text = "VAT: ${Utils.getPriceFormat(totalVat)}"

        // When countryId is 15, the unrounded payable and round-off labels are hidden. For every
        // other country both are shown, and the round amount is roundPayable(total) − total.
        if(user.countryId == Config.COUNTRY_KSA){
            binding.tvPayableAmountBeforeRound.gone()
            binding.tvRound.gone()
        }else{
            binding.tvPayableAmountBeforeRound.text = "Payable: ${Utils.getPriceFormat(totalPayable)}"
            binding.tvRound.text =
                "Round Amnt: ${roundDecimals(roundPayable(totalPayable) - totalPayable)}"
        }

        // Final payable shows the rounded total. The tag on the before-round label keeps the
        // unrounded total as plain text, which getTotalPayableAmount parses for submission and
        // preview, so prepareTotal has to run before either of them.
        binding.tvPayableAmount.text = "Final Payable: ${Utils.getPriceFormat(roundPayable(totalPayable))}"
        binding.tvPayableAmountBeforeRound.tag = Utils.getPriceFormatWithoutSymbol(totalPayable)

        return
    }



    private fun getTotalPayableAmount(): Double {
        Timber.e( "getTotalPayableAmount: ${binding.tvPayableAmountBeforeRound.tag}")
        return Utils.getPriceFormatWithoutSymbol(binding.tvPayableAmountBeforeRound.tag.toString()).toDouble()
    }


    /**
     * Turns every orderItems line into a JSON object of server field names and posts the array
     * with the invoice header, the unrounded payable, the location and the summed GST, VAT,
     * discount and gross. Success 1 marks the invoice delivered with status 11, reloads the
     * delivered lines and opens collection. Success 0 disables the delivery button and shows the
     * server message. An empty list is refused with a toast.
     */
    private fun submitDelivery() {
        if (orderItems.isNotEmpty()) {

            // The internet check comes before the progress dialog, so a missing connection returns
            // without leaving a spinner on screen.
            if (!User.getInstance().isConnectedToInternet()) {
                Utils.showToast(context, "Please connect to internet first")
                return
            }

            DialogManager.showProgressDialog(context)
            val jsnArr = JSONArray()
            var totalDiscount = 0.0
            var totalGst = 0.0
            var totalVat = 0.0
            var totalGross = 0.0

            for (list in orderItems) {
                val hashMap = HashMap<String, Any?>()
                // Most values are joined with "" so the server receives them as strings; invoiceNo
                // is put in as it is.
                hashMap["trp_line"] = "" + (list.trpLineId)
                hashMap["ORDM_ORNM"] = list.invoiceNo
                hashMap["ORDM_DRDT"] = "" + list.orderDate
                hashMap["AMIM_ID"] = "" + list.itemId
                hashMap["AMIM_CODE"] = "" + list.itemCode
                hashMap["Item_Name"] = "" + list.itemName
                hashMap["Rate"] = "" + list.itemRate
                hashMap["prom_id"] = "" + list.promId
                hashMap["ORDD_QNTY"] = "" + list.orderQty
                hashMap["INV_QNTY"] = "" + list.invoiceQty
                hashMap["Dev_QNTY"] = "" + list.deliveryQty
                hashMap["DISCOUNT"] = "" + list.temporaryDiscount
                hashMap["DS_SPDD"] = "" + list.specialDiscountOnDelivery
                hashMap["DS_DFDD"] = "" + list.defaultDiscountOnDelivery
                hashMap["DS_PRDD"] = "" + list.promotionalDiscountOnDelivery

                totalDiscount += list.temporaryDiscount

                hashMap["gst_percent"] = "" + list.excsPercent
                hashMap["vat_percent"] = "" + list.vatPercent


                // Free lines send "0" for GST and VAT and add nothing to those totals. Other lines
                // use calculateGstAmount and calculateVatAmount, which round the same way
                // prepareTotal does.
                if (list.isFree == 0) {
                    val gstAmnt = calculateGstAmount(list)
                    val vatAmnt = calculateVatAmount(list)
                    hashMap["gst_amnt"] = "" + gstAmnt
                    hashMap["vat_amnt"] = "" + vatAmnt
                    totalGst += gstAmnt
                    totalVat += vatAmnt
                } else {
                    hashMap["gst_amnt"] = "0"
                    hashMap["vat_amnt"] = "0"
                }

                hashMap["delv_gqty"] = "" + list.delvGoodGrvQty
                hashMap["delv_bqty"] = "" + list.delvBadGrvQty
                // totalGross adds qty × itemRate for every line, free lines included, rounded per
                // line before summing.
                totalGross += roundDecimals(list.deliveryQty * list.itemRate)

                jsnArr.put(JSONObject(hashMap))
            }


            // For countryId 15, 30 is passed to ApiInterface.create and the second endpoint path
            // is used; every other country passes 0 and uses the first path.
            ApiInterface.create(if(user.countryId == Config.COUNTRY_KSA) 30 else 0)
                .submitDeliveryUae(
                    if(user.countryId == Config.COUNTRY_KSA) "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery_Zatca" else "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery",
                    user.empId, user.userName, invoice.type.toString(), invoice.id.toString(), invoice.tripCode, invoice.salesGroupId, invoice.siteId, invoice.siteCode.orEmpty(), invoice.orderId.orEmpty(),
                    roundDecimals(getTotalPayableAmount()).toString(), User.getInstance().countryId, tripVM.selectedSite.partyType, jsnArr.toString(),
                    myLocation?.latitude ?: 0.0, myLocation?.longitude ?: 0.0,totalGst, totalVat, totalDiscount, totalGross
                )
                .enqueue(object : Callback<UploadResponse> {
                    override fun onResponse(
                        call: Call<UploadResponse>,
                        response: Response<UploadResponse>
                    ) {
                        DialogManager.hideProgressDialog()
                        if (response.body()?.success == 1) {
                            // Status "11" on a type 2 invoice or "D" on a type 1 invoice makes
                            // isDelivered true, so the following updateUi call shows the delivered
                            // buttons. The outlet's status in tripVM is changed to match.
                            tripVM.changeOutletDeliveryStatus(invoice.siteId, 11)
                            tripVM.state = 1
                            tripVM.selectedInvoice.status = if (tripVM.selectedInvoice.type == Constants.ORDER_TYPE) "D" else "11"
                            tripVM.selectedSite.status = 1

                            binding.btnDelivery.text = "Collection"
                            updateUi()

                            // The delivered lines are fetched from the server and collection is
                            // launched right away. The fetch result fills deliveredItem and the
                            // delivered list while collection is open.
                            getDeliveredItems()
                            redirectToCollectionPage()

                        } else if (response.body()?.success == 0) {
                            // The button stays disabled until the view is recreated, so the same
                            // submission cannot be sent again from this screen.
                            binding.btnDelivery.isEnabled = false
                            Utils.showToast(context, response.body()?.message)
                        }
                    }

                    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                        // A transport failure hides the progress dialog, logs the error and shows
                        // its message; the screen state does not change.
                        DialogManager.hideProgressDialog()
                        Utils.log("failed: " + t.message)
                        Utils.showToast(context, t.message)
                    }
                })
        } else {
            Utils.showToast(context, "There is no data in your list !")
        }
    }

    /**
     * VAT for one line is vatPercent% of (gross − discount + GST), with each part rounded first.
     * Example: qty 4, rate 10, discount 2, excise 5% and VAT 5% give gross 40, GST 2, a base of 40
     * and VAT 2.0.
     */
    private fun calculateVatAmount(list: OrderList) : Double  {
        val grossAmount = roundDecimals(list.deliveryQty * list.itemRate)
        val discountAmount = roundDecimals(list.temporaryDiscount)
        val gstAmount = roundDecimals(list.excsPercent * 0.01 * grossAmount)

        val vatApplicableAmount = grossAmount - discountAmount + gstAmount

        return roundDecimals(vatApplicableAmount * (list.vatPercent * 0.01))
    }




    /**
     * GST (excise) is excsPercent% of the rounded gross. Example: qty 4 at rate 10 with 5% gives
     * 2.0.
     */
    private fun calculateGstAmount(list: OrderList) : Double {
        val grossAmount = roundDecimals(list.deliveryQty * list.itemRate)
        val gstAmount = roundDecimals(grossAmount * (list.excsPercent * 0.01))
        return gstAmount
    }


    /**
     * Delivered means status "D" for type 1 invoices or "11" for type 2. Invoices of any other
     * type never count as delivered.
     */
    private fun isDelivered() =
        (tripVM.selectedInvoice.type == Constants.ORDER_TYPE && tripVM.selectedInvoice.status == "D")
                || (tripVM.selectedInvoice.type == Constants.GRV_TYPE && tripVM.selectedInvoice.status == "11")

    /**
     * Routes a print or share request. With no company data it goes straight to
     * choosePrinterOrShare. With companies, final requests for party type 1 and all requests for
     * other party types first make sure a tax invoice number exists. Party type 1 drafts skip that
     * check: draft shares go to the POS draft print through finalOrDraftPrint, and draft prints go
     * to choosePrinterOrShare. Printing and sharing both need an internet connection.
     */
    private fun print(isDraft: Boolean, isShare: Boolean = false) {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        // The company picker appears only for final output when the delivered invoice has more
        // than one company. Example: two companies in a draft print uses the first company without
        // asking.
        val isShowCompanyWise = !isDraft && deliveredItem.companyList.size > 1

        Timber.e("orderLine: companySize: ${deliveredItem.companyList.size}")

        if (deliveredItem.companyList.isNotEmpty()) {
            if (tripVM.selectedSite.partyType == 1) {
                if (!isDraft) {
                    checkInvoiceNoAndChoosePrinter(isShowCompanyWise, isDraft, isShare)
                } else {

                    if(isShare){
                        when {
                            isShowCompanyWise -> {
                                val dialog = CompanySelectDialog(deliveredItem.companyList)
                                dialog.show(requireActivity().supportFragmentManager, null)
                                dialog.setOnCompanySelection {
                                    finalOrDraftPrint(
                                        it,
                                        isDraft
                                    )
                                }
                            }
                            deliveredItem.companyList.isNotEmpty() -> {
                                finalOrDraftPrint(deliveredItem.companyList[0], isDraft)
                            }
                            else -> {
                                Utils.showToast(requireContext(), "Company not found for printing!!")
                            }
                        }
                    } else{
                        choosePrinterOrShare(isShowCompanyWise, isDraft, isShare)
                    }

                }
            } else {
                checkInvoiceNoAndChoosePrinter(isShowCompanyWise, isDraft, isShare)
            }
        }else{
            choosePrinterOrShare(isShowCompanyWise, isDraft, isShare)
        }

    }

    /**
     * Uses the first company's taxInvoice to decide. "N" or "-" (after trimming) or an empty value
     * means no number yet, so a new one is requested and copied to every company before printing
     * continues. A failed request shows its message and stops.
     */
    private fun checkInvoiceNoAndChoosePrinter(
        isShowCompanyWise: Boolean,
        isDraft: Boolean,
        isShare: Boolean
    ) {
        // Callers reach this only after print has checked that companyList is not empty, so index
        // 0 exists.
        val invoiceNo = deliveredItem.companyList[0].taxInvoice
        if (invoiceNo.trim() == "N" || invoiceNo.trim() == "-" || invoiceNo.isEmpty()) {
            regenerateInvoiceNo(
                object : RegenerateInvoiceNoCallback {
                    override fun onSuccess(data: RegenerateVatNoResponse) {
                        for (temp in deliveredItem.companyList) {
                            temp.taxInvoice = data.vatNumber
                        }

                        choosePrinterOrShare(isShowCompanyWise, isDraft, isShare)
                    }

                    override fun onFailed(msg: String) {
                        Utils.showToast(context, msg)
                    }

                }
            )
        } else {
            choosePrinterOrShare(isShowCompanyWise, isDraft, isShare)
        }
    }



    /**
     * With company selection on, the picked company is either shared as a PDF or passed to
     * choosePrinterType. Otherwise the first company is used. With no companies only a share
     * continues, using a null company that finalOrDraftShare fills from tripVM; a print gets an
     * error toast instead.
     */
    private fun choosePrinterOrShare(
        isCompanySelectionEnable: Boolean,
        isDraft: Boolean,
        isShare: Boolean
    ) {
        if (isCompanySelectionEnable) {
            val dialog = CompanySelectDialog(deliveredItem.companyList)
            dialog.show(requireActivity().supportFragmentManager, null)
            dialog.setOnCompanySelection {

                if(isShare){
                    finalOrDraftShare(it, isDraft)
                }else{
                    choosePrinterType(it, isDraft)
                }

            }
        } else {
            when {
                deliveredItem.companyList.isNotEmpty() -> {
                    if(isShare){
                        finalOrDraftShare(deliveredItem.companyList[0], isDraft)
                    }else{
                        choosePrinterType(deliveredItem.companyList[0], isDraft)
                    }

                }
                isShare -> {
                    finalOrDraftShare(null, isDraft)
                }
                else -> {
                    this.toastyError("Company not found for printing!!")
                }
            }
        }
    }

    /**
     * Offers A4, A5 and POS output. A4 and A5 open server-rendered pages in a browser: type 2
     * invoices use the return pages, and other types use the sales invoice page for the chosen
     * organisation unit, with the site code added when countryId is 15. POS prints through
     * finalOrDraftPrint with the same draft flag.
     */
    private fun choosePrinterType(data: DeliveredItemsResponse.Company, isDraft: Boolean) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)

        builder.setTitle("Please Select Print Option!")

        val alertDialog: AlertDialog = builder.create()


        alertDialog.setCancelable(true)

        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE, "A4 Print"
        ) { dialog, which ->


            val url = when (tripVM.selectedInvoice.type) {
                // Example: appUrl ending in "/", countryId 3 and orderId "INV1" give appUrl +
                // "printer/returnInvoice/3/INV1".
                Constants.GRV_TYPE -> {
                    "${user.appCountry.appUrl}printer/returnInvoice/${user.countryId}/${invoice.orderId}"
                }
                else -> {
                    if(user.countryId == Config.COUNTRY_KSA){
                        "${user.appCountry.appUrl}printer/salesInvoice_ou/${user.countryId}/${invoice.orderId}/${data.ouId}/${invoice.siteCode}"
                    }else{
                        "${user.appCountry.appUrl}printer/salesInvoice_ou/${user.countryId}/${invoice.orderId}/${data.ouId}"
                    }
                }
            }


            // The URL is assembled by string templates without encoding, so orderId and siteCode
            // appear in the path as they are.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.chrome")
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null)
                startActivity(intent)
            }


        }
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, "A5 Print"
        ) { dialog, which ->

            val url = when(tripVM.selectedInvoice.type){
                // The A5 return page path is "printer/return", while the A4 path is
                // "printer/returnInvoice". Sales pages add the "_A5" suffix instead.
                Constants.GRV_TYPE -> "${user.appCountry.appUrl}printer/return/${user.countryId}/${invoice.orderId}"
                else -> {
                    if(user.countryId == Config.COUNTRY_KSA){
                        "${user.appCountry.appUrl}printer/salesInvoice_ou_A5/${user.countryId}/${invoice.orderId}/${data.ouId}/${invoice.siteCode}"
                    }else{
                        "${user.appCountry.appUrl}printer/salesInvoice_ou_A5/${user.countryId}/${invoice.orderId}/${data.ouId}"
                    }
                }
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.chrome")
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null)
                startActivity(intent)
            }
        }

        // POS output skips the browser and builds the receipt locally from deliveredItem's lines
        // for the chosen company.
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, "Pos Print"
        ) { dialog, which ->

            finalOrDraftPrint(data, isDraft)
        }
        alertDialog.show()

    }



    /**
     * Builds a PDF memo from the current editable lines and passes it to Utils.sharePdfWhatsApp.
     * The memo total is the sum of qty × rate, with free lines that have discountValueShow 0 at 0,
     * and the discount is the sum of temporaryDiscount. Order and delivery dates are left empty
     * because nothing is delivered yet.
     */
    private fun previewShare() {
        val items = adapter.getItems()

        // Recomputes cartons and pieces from deliveryQty with the same rule and itemFactor guard
        // as loadUndeliveredData, so the memo's line conversion sees current values.
        for (list in orderItems) {
            if(list.itemFactor > 0){
                var ctn = list.deliveryQty / list.itemFactor
                val pcs = list.deliveryQty % list.itemFactor
                list.ctn = ctn
                list.pcs = pcs
            }
        }

        for (i in items) {

            val sku = SKU()
            sku.skuId = i.itemId
            sku.skuName = i.itemName
            sku.ctnSize = i.itemFactor

            loge(i.deliveryQty, "bluetoothPrintPreview")
            loge(i.itemRate, "bluetoothPrintPreview")

            // Gross, GST and VAT per line follow prepareTotal's formulas, so the preview matches
            // the on-screen totals line for line.
            val unitRate = if (i.isFree == 1 && i.discountValueShow == 0) 0.0 else i.itemRate
            val grossPrice = roundDecimals(i.deliveryQty * unitRate)

            loge(grossPrice, "bluetoothPrintPreview")

            val discountPrice = roundDecimals(i.temporaryDiscount)

            Timber.e( "discountPrice: ${discountPrice}")

            val exciseOrGstPrice = roundDecimals(0.01 * i.excsPercent * grossPrice)

            Timber.e( "CHECK8899: vatPercent: ${i.vatPercent}")
            Timber.e( "CHECK8899: grossPrice: $grossPrice")
            Timber.e( "CHECK8899: discountPrice: $discountPrice")
            Timber.e( "CHECK8899: exciseOrGstPrice: $exciseOrGstPrice")

            val vatPrice = roundDecimals((grossPrice - discountPrice + exciseOrGstPrice ) * (i.vatPercent * 0.01))

            Timber.e( "CHECK8899: vatPrice: $vatPrice")

            sku.gst = roundDecimals(exciseOrGstPrice)
            sku.vat = roundDecimals(vatPrice)

            val line = SalesOrderLine()
            line.sku = sku
            line.rate = i.itemRate
            line.deliveryQty = i.deliveryQty
            line.total_Item_Price = roundDecimals(grossPrice)

            line.totalDeliveryAmount = roundDecimals(grossPrice - discountPrice)

            loge(line.totalDeliveryAmount, "bluetoothPrintPreview")
            line.defDeliveryDiscount = discountPrice
            line.promoRef = ""
            line.discountValueShow = i.discountValueShow.toDouble()

            onlineSalesOrderTemp.salesOrderLineList.add(line)
        }

        // The SR details are looked up by the invoice's staffId. If no record is found, the name,
        // mobile and staff id become empty strings.
        val simpleUser = SimpleUser()
        simpleUser.name = tripVM.getSrInfo(tripVM.selectedInvoice.staffId)?.empName ?: ""
        simpleUser.mobile = tripVM.getSrInfo(tripVM.selectedInvoice.staffId)?.empMobile ?: ""
        simpleUser.staffId = tripVM.getSrInfo(tripVM.selectedInvoice.staffId)?.staffId ?: ""
        simpleUser.countryName = user.countryName


        val distribution = Distribution()
        distribution.dealerId = 0
        distribution.dealerName = ""
        distribution.baseName = ""
        distribution.mobile = ""
        distribution.groupId = 0

        val model = MemoModel()

        model.sr = simpleUser
        model.dealer = distribution

        var deliveryAmount = 0.0

        for (i in items) {

            // Unrounded sum of each line's value at the same unit rate rule as prepareTotal.
            val per_itemp_rice = i.deliveryQty * (if (i.isFree == 1 && i.discountValueShow == 0) 0.0 else i.itemRate)
            deliveryAmount += per_itemp_rice

        }

        model.totalAmount = deliveryAmount

        var totalDiscount = 0.0
        for (dl in items) {
            totalDiscount += dl.temporaryDiscount
        }

        model.totalDiscount = totalDiscount

        model.orderId = "${tripVM.selectedInvoice.orderId}"
        model.orderDate = ""
        model.deliveryDate = ""

        val outlet = Outlet()
        outlet.id = tripVM.selectedSite.siteId
        outlet.name = tripVM.selectedSite.siteName

        model.outlet = outlet


        val orderProducts = items.toOrderProductListFromOrderList()
        model.orderProducts = orderProducts
        model.title = "Preview Invoice"
        model.subTitle = user.memoSubTitle

        Log.e("PDFBOX", "createPdf: PdfCreator.getPdfPath")
        // PdfCreator returns the file path or null. The null case shows the no-PDF message instead
        // of sharing.
        val pdfPath = PdfCreator.getPdfPath(
            requireContext(),
            model
        )

        // share the PDF created by PdfCreator
        if (pdfPath != null) {

            Utils.sharePdfWhatsApp(requireContext(), pdfPath)
        }else{
            Utils.showToast(requireContext(), getString(R.string.no_pdf_file_created))
        }

    }

    /**
     * Prints a preview receipt of the editable lines through PrinterText.invoiceDraftPrint titled
     * "Preview Invoice" and shows the returned text in a toast. The header uses invoice and SR
     * data from tripVM with empty organisation fields. orderAmount is the unrounded payable from
     * prepareTotal's tag, and each line's amounts follow prepareTotal's formulas.
     */
    private fun bluetoothPrintPreview() {

        // Clearing first keeps lines from piling up when the preview is tapped more than once.
        onlineSalesOrderTemp.salesOrderLineList.clear()
        try {
            val organizationUnit = OrganizationUnit()
            organizationUnit.id = 123
            organizationUnit.name = ""
            organizationUnit.invoiceTitle = ""
            organizationUnit.address = ""
            organizationUnit.vatNumber = ""
            organizationUnit.exciseNumber = ""
            organizationUnit.taxInvoiceNo = ""

            onlineSalesOrderTemp.organizationUnit = organizationUnit

            val subDepot = SubDepot()
            onlineSalesOrderTemp.subDepot = subDepot
            onlineSalesOrderTemp.srId = tripVM.getSrInfo(tripVM.selectedInvoice.staffId)?.staffId
            onlineSalesOrderTemp.srName = tripVM.getSrInfo(tripVM.selectedInvoice.staffId)?.empName
            onlineSalesOrderTemp.srNumber = tripVM.getSrInfo(tripVM.selectedInvoice.staffId)?.empMobile
            onlineSalesOrderTemp.siteId = tripVM.selectedInvoice.siteId
            onlineSalesOrderTemp.siteName = tripVM.selectedInvoice.siteName

            val site = Site()
            site.siteId = tripVM.selectedInvoice.siteId
            site.siteName = tripVM.selectedInvoice.siteName
            site.siteCode = tripVM.selectedInvoice.siteCode
            site.address = ""
            site.mobile2 = ""
            site.ownerMobile = tripVM.selectedInvoice.siteMobileNo
            site.vatTrnNumber = ""
            onlineSalesOrderTemp.site = site

            onlineSalesOrderTemp.orderId =  tripVM.selectedInvoice.orderId
            onlineSalesOrderTemp.date = ""
            onlineSalesOrderTemp.deliveryDate = ""
            onlineSalesOrderTemp.vatNumber = ""

            // Reads the tag that prepareTotal wrote, so the preview amount matches the last
            // computed total.
            onlineSalesOrderTemp.orderAmount = roundDecimals(getTotalPayableAmount())

            val items = adapter.getItems()

            for (list in orderItems) {
                if(list.itemFactor > 0){
                    var ctn = list.deliveryQty / list.itemFactor
                    val pcs = list.deliveryQty % list.itemFactor
                    list.ctn = ctn
                    list.pcs = pcs
                }
            }

            for (i in items) {

                val sku = SKU()
                sku.skuId = i.itemId
                sku.skuName = i.itemName
                sku.ctnSize = i.itemFactor

                val unitRate = if (i.isFree == 1 && i.discountValueShow == 0) 0.0 else i.itemRate
                val grossPrice = roundDecimals(i.deliveryQty * unitRate)

                loge(grossPrice, "bluetoothPrintPreview")

                val discountPrice = roundDecimals(i.temporaryDiscount)

                Timber.e( "discountPrice: ${discountPrice}")

                val exciseOrGstPrice = roundDecimals(0.01 * i.excsPercent * grossPrice
                )

                Timber.e( "CHECK8899: vatPercent: ${i.vatPercent}")
                Timber.e( "CHECK8899: grossPrice: $grossPrice")
                Timber.e( "CHECK8899: discountPrice: $discountPrice")
                Timber.e( "CHECK8899: exciseOrGstPrice: $exciseOrGstPrice")

                val vatPrice = roundDecimals((grossPrice - discountPrice + exciseOrGstPrice ) * (i.vatPercent * 0.01))

                Timber.e( "CHECK8899: vatPrice: $vatPrice")

                sku.gst = roundDecimals(exciseOrGstPrice)
                sku.vat = roundDecimals(vatPrice)

                val line = SalesOrderLine()
                line.sku = sku
                line.rate = i.itemRate
                line.deliveryQty = i.deliveryQty
                line.total_Item_Price = roundDecimals(grossPrice)

                line.totalDeliveryAmount = roundDecimals(grossPrice - discountPrice)

                loge(line.totalDeliveryAmount, "bluetoothPrintPreview")
                line.defDeliveryDiscount = discountPrice
                line.promoRef = ""
                line.discountValueShow = i.discountValueShow.toDouble()

                onlineSalesOrderTemp.salesOrderLineList.add(line)
            }



            // With no lines a short message is shown and nothing is printed.
            if (items.isNotEmpty()) {
                Toast.makeText(context, printerText.invoiceDraftPrint(onlineSalesOrderTemp, "Preview Invoice"), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "No items to show.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Utils.showToast(requireContext(), e.localizedMessage)
            Log.e("RESPONSE_I23", "error:catch: ${e.localizedMessage}")
        }
    }



    /**
     * Loads the server's delivered lines for this invoice, from the GRV print endpoint for type 2
     * and the invoice print endpoint otherwise. It stores them in deliveredItem for printing and
     * sharing, shows them in the delivered list and recomputes the totals from the server's
     * per-line discount, GST and VAT rather than from the local rates.
     */
    private fun getDeliveredItems() {

        if(!Utils.isConnectedToInternet(context)){
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        Timber.e( "status: Fetching Delivered Items type: ${tripVM.selectedInvoice.type}")

        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .getDeliveredOrderOrGrvInvoices(
                when (tripVM.selectedInvoice.type) {
                    Constants.GRV_TYPE -> "api/v3/UaeGrvInvoicePrint"
                    else -> "api/v3/UaeInvoicePrint"
                }, invoice.orderId.toString(), user.countryId.toString()
            )
            .enqueue(object : Callback<DeliveredItemsResponse> {
                override fun onResponse(
                    call: Call<DeliveredItemsResponse>,
                    response: Response<DeliveredItemsResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        deliveredItem = response.body()!!
                        adapterDelivered.setItems(deliveredItem.orderLine)
                        Timber.e("non_grvtype:: ${deliveredItem.orderLine.size}")
                        var totalGross = 0.0
                        var totalDiscount = 0.0
                        var totalExciseOrGst = 0.0
                        var totalVat = 0.0


                        for (list in deliveredItem.orderLine) {

                            // Free lines shown without value have their rate set to 0 in place, so
                            // later prints and shares from deliveredItem also see 0.
                            if (list.discountValueShow == 0 && list.isFree == 1) {
                                list.rate = 0.0
                            }
                            // Gross divides rate by factor (by 1 when the factor is 0) before
                            // multiplying by qty. Example: qty 30, rate 24 and factor 12 give 60.0.
                            val grossPrice = roundDecimals(list.qty * (list.rate / (if (list.factor != 0) list.factor else 1)))
                            val discountPrice = roundDecimals(list.totalDiscount)
                            val exciseOrGstPrice = roundDecimals(list.totalGst)
                            val vatPrice = roundDecimals(list.totalVat)


                            totalGross += grossPrice
                            Timber.e( "GROSS: totalGrossAmount : $totalGross")
                            totalExciseOrGst += exciseOrGstPrice
                            totalVat += vatPrice
                            totalDiscount += discountPrice
                        }
                        Timber.e( "GROSS: finalGrossAmount : $totalGross")
                        binding.tvGrossAmount.text = "Gross: ${Utils.getPriceFormat(totalGross)}"
                        binding.tvDiscountAmount.text =
                            "Discount: ${Utils.getPriceFormat(totalDiscount)}"
                        binding.tvExciseAmount.text =
                            "GST / Excise: ${Utils.getPriceFormat(totalExciseOrGst)}"
                        binding.tvVat.text = "VAT: ${Utils.getPriceFormat(totalVat)}"

                        // Payable here is gross − discount + GST + VAT over the summed totals, not
                        // a sum of rounded per-line payables as in prepareTotal.
                        val payable = totalGross - totalDiscount + totalExciseOrGst + totalVat

                        if(user.countryId == Config.COUNTRY_KSA){
                            binding.tvPayableAmountBeforeRound.gone()
                            binding.tvRound.gone()
                        }else{
                            binding.tvPayableAmountBeforeRound.text =
                                "Payable: ${Utils.getPriceFormat(payable)}"
                            binding.tvRound.text =
                                "Round Amnt: ${roundDecimals(roundPayable(payable) - payable)}"
                        }

                        binding.tvPayableAmount.text =
                            "Final Payable: ${Utils.getPriceFormat(roundPayable(payable))}"
                        // This tag is set on tvPayableAmount and holds the formatted rounded
                        // payable. prepareTotal instead tags tvPayableAmountBeforeRound, which is
                        // what getTotalPayableAmount reads.
                        binding.tvPayableAmount.tag = Utils.getPriceFormat(roundPayable(payable))

                        binding.recyclerDelivered.show()
                        binding.recyclerDeliveredOthers.gone()
                        binding.recyclerUndelivered.gone()
                    }
                }

                // A failed fetch only logs the error. deliveredItem keeps its earlier value and
                // the visible list does not change.
                override fun onFailure(call: Call<DeliveredItemsResponse>, t: Throwable) {
                    Utils.log("ERR " + t.message)
                    DialogManager.hideProgressDialog()
                }
            })
    }

    /**
     * Requests a new tax invoice number for the order. A non-null body goes to onSuccess; a null
     * body or a transport error goes to onFailed with a message, which is empty if the error
     * carries none.
     */
    private fun regenerateInvoiceNo(callback: RegenerateInvoiceNoCallback) {
        ApiInterface.create().regenerateInvoiceNo(
            user.empId, invoice.orderId.orEmpty(), user.countryId
        )
            .enqueue(object : Callback<RegenerateVatNoResponse> {
                override fun onResponse(
                    call: Call<RegenerateVatNoResponse>,
                    response: Response<RegenerateVatNoResponse>
                ) {
                    val data = response.body()
                    if (data != null) {
                        callback.onSuccess(data)
                    } else {
                        callback.onFailed("Invoice no could not be generated")
                    }
                }

                override fun onFailure(call: Call<RegenerateVatNoResponse>, t: Throwable) {
                    callback.onFailed(t.message ?: "")
                }
            })
    }


    /**
     * Fills onlineSalesOrderTemp from a delivered company's header and the lines that belong to
     * it, then prints through PrinterText: invoiceDraftPrint titled "Draft Invoice" for drafts,
     * invoicePrint otherwise. The company must not be null, because the !! on ouId throws in that
     * case.
     */
    private fun finalOrDraftPrint(
        it: DeliveredItemsResponse.Company?,
        isDraft: Boolean
    ) {
        try {

            onlineSalesOrderTemp.salesOrderLineList.clear()

            val organizationUnit = OrganizationUnit()
            organizationUnit.id = it?.ouId!!
            organizationUnit.name = it.ouName
            organizationUnit.invoiceTitle = it.invoiceTitle
            organizationUnit.address = it.ouAddress
            organizationUnit.vatNumber = it.vatNumber
            organizationUnit.exciseNumber = it.excieseNumber
            organizationUnit.taxInvoiceNo = it.taxInvoice
            onlineSalesOrderTemp.organizationUnit = organizationUnit

            onlineSalesOrderTemp.subDepot = SubDepot()
            onlineSalesOrderTemp.srId = it.srId
            onlineSalesOrderTemp.srName = it.srName
            onlineSalesOrderTemp.srNumber = it.srMobile
            onlineSalesOrderTemp.siteId = it.siteId
            onlineSalesOrderTemp.siteName = it.siteName

            val site = Site()
            site.siteId = it.siteId
            site.siteName = it.siteName
            site.siteCode = it.siteCode
            site.address = it.siteAddress
            site.mobile2 = it.siteMobile
            site.vatTrnNumber = it.siteTrn
            onlineSalesOrderTemp.site = site
            onlineSalesOrderTemp.orderId = it.orderID
            onlineSalesOrderTemp.date = it.orderDate
            onlineSalesOrderTemp.deliveryDate = it.deliveryDate
            onlineSalesOrderTemp.vatNumber = it.vatNumber
            onlineSalesOrderTemp.orderAmount = it.invoiceAmount


            val list = deliveredItem.orderLine


            Timber.e("orderLine: ${list.toJson()}")
            Timber.e("orderLine: company: ${it.toJson()}")
            // Drafts and single-company invoices print every line. Otherwise lines are picked by
            // printOuId: for countryId 14, ouId 1 and 2 take printOuId 1 lines, ouId 3 takes
            // printOuId 2 and 3, and other ouIds need an exact match; for other countries the
            // match is always exact. Example: countryId 14 and company ouId 2 print only printOuId
            // 1 lines.
            val orderLine = if (isDraft || deliveredItem.companyList.size <= 1) {
                list
            } else {
                if (user.countryId == Config.COUNTRY_MALAYSIA) {
                    when (it.ouId) {
                        1, 2 -> list.filter { data ->
                            data.printOuId == 1
                        }
                        3 -> list.filter { data ->
                            data.printOuId == 2 || data.printOuId == 3
                        }
                        else -> list.filter { data ->
                            data.printOuId == it.ouId
                        }
                    }
                } else {
                    list.filter { data ->
                        data.printOuId == it.ouId
                    }
                }
            }

            for (v in orderLine.indices) {
                val item = orderLine[v]
                val sku = SKU()
                // productId is converted with toInt, so it must hold an integer value.
                sku.skuId = item.productId.toInt()
                sku.skuName = item.productName
                sku.ctnSize = item.factor
                sku.companyId = item.printOuId

                var gst = 0.0
                var vat = 0.0

                // GST and VAT are copied only for lines with a positive totalItemPrice; free or
                // zero-priced lines print 0 tax.
                if (item.totalItemPrice > 0) {
                    gst = item.totalGst
                    vat = item.totalVat
                }

                sku.gst = gst
                sku.vat = vat


                val line = SalesOrderLine()
                line.sku = sku
                line.rate = item.rate
                line.deliveryQty = item.qty
                line.total_Item_Price = item.totalItemPrice
                // The net line amount is the server's item price minus its discount, rounded.
                // Example: 50.0 − 4.5 gives 45.5.
                line.totalDeliveryAmount = roundDecimals(item.totalItemPrice - item.totalDiscount)
                line.defDeliveryDiscount = item.totalDiscount
                line.promoRef = item.promoRef
                onlineSalesOrderTemp.salesOrderLineList.add(line)
            }

            // The printer output is shown as a toast only when at least one line matched the
            // company; otherwise a no-items message appears.
            if (orderLine.isNotEmpty()) {
                if (isDraft) {
                    Toast.makeText(context, printerText.invoiceDraftPrint(onlineSalesOrderTemp, "Draft Invoice"), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(context, printerText.invoicePrint(onlineSalesOrderTemp), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(context, "No items to show!!", Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Utils.showToast(requireContext(), e.localizedMessage)
            Log.e("RESPONSE_I23", "error:catch: ${e.localizedMessage}")
        }


    }



    /**
     * Uses the same line selection as finalOrDraftPrint, but builds a PDF memo and hands it to
     * Utils.sharePdfWhatsApp. A null company (no company data) takes every line and gets the SR
     * and order details from tripVM instead of the company record.
     */
    private fun finalOrDraftShare(
        it: DeliveredItemsResponse.Company?,
        isDraft: Boolean
    ) {
        try {



            val list = deliveredItem.orderLine
            // A null company skips the company filter, as do drafts and single-company invoices.
            val orderLine = if (it == null || isDraft || deliveredItem.companyList.size <= 1) {
                list
            } else {
                if (user.countryId == Config.COUNTRY_MALAYSIA) {
                    when (it?.ouId) {
                        1, 2 -> list.filter { data ->
                            data.printOuId == 1
                        }
                        3 -> list.filter { data ->
                            data.printOuId == 2 || data.printOuId == 3
                        }
                        else -> list.filter { data ->
                            data.printOuId == it?.ouId
                        }
                    }
                } else {
                    list.filter { data ->
                        data.printOuId == it?.ouId
                    }
                }
            }


            for (v in orderLine.indices) {
                val item = orderLine[v]
                val sku = SKU()
                sku.skuId = item.productId.toInt()
                sku.skuName = item.productName
                sku.ctnSize = item.factor
                sku.companyId = item.printOuId

                var gst = 0.0
                var vat = 0.0

                if (item.totalItemPrice > 0) {
                    gst = item.totalGst
                    vat = item.totalVat
                }

                sku.gst = gst
                sku.vat = vat


                val line = SalesOrderLine()
                line.sku = sku
                line.rate = item.rate
                line.deliveryQty = item.qty
                line.total_Item_Price = item.totalItemPrice
                line.totalDeliveryAmount = roundDecimals(item.totalItemPrice - item.totalDiscount)
                line.defDeliveryDiscount = item.totalDiscount
                line.promoRef = item.promoRef
                onlineSalesOrderTemp.salesOrderLineList.add(line)
            }

            var simpleUser = SimpleUser()

            if(it == null){

                val srInfo = tripVM.getSrInfo(tripVM.selectedInvoice.staffId)
                simpleUser.name = srInfo?.empName ?: ""
                simpleUser.mobile = srInfo?.empMobile ?: ""
                simpleUser.staffId = srInfo?.staffId ?: ""
                simpleUser.countryName = user.countryName


            }else{

                // With a company present, the SR shown on the memo comes from the server's company
                // record rather than from tripVM.
                simpleUser.name = it.srName
                simpleUser.mobile = it.srMobile
                simpleUser.staffId = it.srId
                simpleUser.countryName = user.countryName

            }

            val distribution = Distribution()
            distribution.dealerId = 0
            distribution.dealerName = ""
            distribution.baseName = ""
            distribution.mobile = ""
            distribution.groupId = 0

            val model = MemoModel()

            model.sr = simpleUser
            model.dealer = distribution

            var deliveryAmount = 0.0

            // Memo totals come from the server's totalItemPrice and totalDiscount of the selected
            // lines, not from local rates.
            for (i in orderLine){
                deliveryAmount += i.totalItemPrice
            }

            model.totalAmount = deliveryAmount

            var totalDiscount = 0.0


            for (dl in orderLine) {
                totalDiscount += dl.totalDiscount
            }

            model.totalDiscount = totalDiscount

            model.orderId = it?.orderID ?: "${tripVM.selectedInvoice.orderId}"
            model.orderDate = it?.orderDate ?: ""
            model.deliveryDate = it?.deliveryDate ?: ""


            val outlet = Outlet()
            outlet.id = tripVM.selectedSite.siteId
            outlet.name = tripVM.selectedSite.siteName

            model.outlet = outlet
            val orderProducts = orderLine.toOrderProductListFromOrderLine()


            model.orderProducts = orderProducts
            // The title is the company's invoiceTitle when isFinalShare holds, or "" for a null
            // company; otherwise it is "(Draft Invoice)".
            model.title = if (isFinalShare()) it?.invoiceTitle ?: "" else "(Draft Invoice)"
            model.subTitle = user.memoSubTitle

            Log.e("PDFBOX", "createPdf: PdfCreator.getPdfPath")
            val pdfPath = PdfCreator.getPdfPath(
                requireContext(),
                model
            )

            // share the PDF created by PdfCreator
            if (pdfPath != null) {
                Utils.sharePdfWhatsApp(requireContext(), pdfPath)
            }else{
                Utils.showToast(requireContext(), getString(R.string.no_pdf_file_created))
            }


        } catch (e: JSONException) {
            e.printStackTrace()
            Utils.showToast(requireContext(), e.localizedMessage)
            Log.e("RESPONSE_I23", "error:catch: ${e.localizedMessage}")
        }


    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.invoice_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Cancel opens the reason picker, the printer item opens the printer connection activity, and
     * share picks final, draft or preview sharing from the invoice's state. Only the printer item
     * returns true; the others fall through to false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.delivery_cancel_menu -> showDeliveryCancelReason()
            R.id.printer_menu -> {
                startActivity(Intent(context, RongtaPrinterConnectActivity::class.java))
                return true
            }
            R.id.printer_share -> {
                // isFinalShare is checked first because a delivered type 2 invoice for party type
                // 1 passes both checks, and it must share as final.
                if(isFinalShare()){
                    print(false, true)
                }else if(isDraftShare()){
                    print(true, true)
                }else{
                    previewShare()
                }
            }
        }

        return false
    }

    /**
     * Fetches the cancel reasons, shows their names in a spinner dialog, and after a second Yes
     * confirmation cancels the delivery with the chosen reason's id. In both dialogs, index 1 is
     * the confirming choice.
     */
    private fun showDeliveryCancelReason() {
        ApiInterface.create().getCancelDeliveryReason(
            User.getInstance().countryId
        ).enqueue(object : Callback<List<OrderCancelReason>> {
            override fun onResponse(
                call: Call<List<OrderCancelReason>>,
                response: Response<List<OrderCancelReason>>
            ) {
                DialogManager.hideProgressDialog()
                val reasons = response.body();
                if (reasons == null) {
                    Utils.showToast(context, response.message())
                    return
                }
                val entries: ArrayList<String> = ArrayList()
                val entriesIds: ArrayList<Int> = ArrayList()
                // The names and ids are filled in the same order, so the dialog can return the id
                // that matches the chosen name.
                for (i in reasons!!.indices) {
                    entries.add(reasons[i].name)
                    entriesIds.add(reasons[i].id);
                }


                DialogManager.build(requireContext())
                    .showSpecialSpinnerInput(entries, entriesIds,
                        "Please select reason") { index, id ->
                        when (index) {
                            1 -> {
                                DialogManager.build(requireContext())
                                    .show("Confirmation", "Are you sure want to cancel the delivery?", "Yes", "Cancel") {
                                            select ->
                                        if (select == 1) {
                                            cancelDelivery(id!!.toInt())
                                        }
                                    }
                            }
                        }
                    }

            }

            override fun onFailure(call: Call<List<OrderCancelReason>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
                Utils.showToast(context, t.message)
            }
        })
    }

    /**
     * Cancels the delivery with the given reason. On success the outlet's delivery status in
     * tripVM becomes 38, and the back stack is popped up to and including invoiceListFragment, so
     * that screen closes as well.
     */
    private fun cancelDelivery(reasonId: Int) {
        ApiInterface.create().cancelDeliveryUae(
            User.getInstance().empId, invoice.orderId.orEmpty(), User.getInstance().countryId, reasonId
        )
            .enqueue(object : Callback<UploadResponse> {
                override fun onResponse(
                    call: Call<UploadResponse>,
                    response: Response<UploadResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, response.body()?.message)
                    if (response.body()?.success == 1) {
                        tripVM.changeOutletDeliveryStatus(invoice.siteId, 38)

                        findNavController().popBackStack(R.id.invoiceListFragment, true)
                    }
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                    Utils.showToast(context, t.message)
                }
            })
    }

    /**
     * Sends the distinct promotion ids from the adapter's lines, as the list's string form such as
     * "[5, 9]". It loads the returned advanced promotions, normal promotions and slabs into
     * promoVM2, which the foc check and updateFocInfo read. No request is made when no line
     * carries a promotion.
     */
    private fun getPromotionsInfo() {
        Log.e("getPromotionsInfo", "promoIds: " + adapter.getPromoIds())
        if (adapter.getPromoIds().isNotEmpty()) {
            DialogManager.showProgressDialog(context)
            ApiInterface.create()
                .fetchPromoRecalculationData(
                    user.countryId,
                    adapter.getPromoIds().distinct().toString()
                )
                .enqueue(object : Callback<PromoRecalculationResponse> {
                    override fun onResponse(
                        call: Call<PromoRecalculationResponse>,
                        response: Response<PromoRecalculationResponse>
                    ) {
                        DialogManager.hideProgressDialog()

                        response.body()?.let { data ->

                            promoVM2.dataPromos = data.dataPromo.toMutableList()
                            promoVM2.dataNormalPromos = data.dataNormalPromo?.toMutableList()
                            promoVM2.dataSlabs = data.dataSlab.toMutableList()

                        }

                    }

                    override fun onFailure(call: Call<PromoRecalculationResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Log.e("isExistPromotion", "onFailure: " + t.localizedMessage)
                    }
                })
        }
    }

    private fun distributeTotalDiscount(totalDiscountAmount: Double, promoId: Int) {


        Log.e("checkD", "totalDiscountAmount: $totalDiscountAmount")

        val totalPrice = getTotalPrice(promoId)
        Log.e("checkD", "getTotalPrice: $totalPrice")

        val updatedItem = ArrayList<OrderList>()

        var distributedDiscountSum = 0.0

        for (ordItem in adapter.getItems()) {

            if(ordItem.deliveryQty > 0 && ordItem.promId == promoId){

                Log.e("checkD", "getItemFactor: ${ordItem.itemFactor}")
                Log.e("checkD", "totalDiscountAmount: ${totalDiscountAmount}")
                Log.e("checkD", "deliveryQty: ${ordItem.deliveryQty}")
                val discountAmount = if(totalPrice > 0.0) (totalDiscountAmount * ((ordItem.itemRate * ordItem.deliveryQty) / totalPrice)) else 0.0
                Log.e("checkD", "discount: $discountAmount")
                // temporaryDiscount feeds prepareTotal and submission; discount receives the same
                // value.
                ordItem.temporaryDiscount = discountAmount
                ordItem.discount = discountAmount
                distributedDiscountSum += ordItem.temporaryDiscount
            } else if (ordItem.promId == promoId) {
                ordItem.temporaryDiscount = 0.0
                ordItem.discount = 0.0
            }



            updatedItem.add(ordItem)
        }

        // updatedItem holds the items on its own, so clearing orderItems before addAll does not
        // lose them even when the adapter shares that list.
        orderItems.clear()
        orderItems.addAll(updatedItem)

        adapter.notifyDataSetChanged()


        Log.e("checkD", "distributeTotalDiscount: $distributedDiscountSum")
    }

    /**
     * Sums qty × itemRate over every line of the promotion, including zero-quantity lines, which
     * add 0. The sum is passed through the price formatter and parsed back, so it carries the
     * formatter's rounding.
     */
    fun getTotalPrice(promoId: Int): Double {
        var price = 0.0
        val tempList = adapter.getItems()

        Log.e("checkD", "getTotalPrice: size: ${tempList.size}")

        for (i in tempList) {
            Log.e("checkD", "getTotalPrice: ctn: ${i.ctn}")
            Log.e("checkD", "getTotalPrice: itemRate: ${i.itemRate}")
            Log.e("checkD", "getTotalPrice: pcs: ${i.pcs}")
            if (i.promId == promoId) {
                price += i.deliveryQty * i.itemRate
            }
        }
        Log.e("checkD", "totalPrice: $price")
        return Utils.getPriceFormatWithoutSymbol(price).toDouble()
    }


    /**
     * Collected or delivered invoices show the server's delivered lines; all others show the local
     * editable lines.
     */
    private fun fetchData() {
        when {
            isCollected() || isDelivered() -> {
                getDeliveredItems()
            }
            else -> {
                loadUndeliveredData()
            }
        }
    }

    /**
     * Sets the buttons for the invoice's stage. Collected shows only final print. Delivered shows
     * draft print for party type 1 and final print otherwise, and a type 2 invoice always gets the
     * delivery button and final print. Undelivered shows preview and hides final print.
     */
    private fun updateUi() {
        when {
            isCollected() -> {
                binding.btnDelivery.text = "Collected"
                binding.btnPrintFinal.show()
                binding.btnPrintPreview.gone()
                binding.btnPrintDraft.gone()

            }

            isDelivered() -> {
                binding.btnDelivery.text = "Collection"
                binding.btnPrintPreview.gone()
                Timber.e( "partyType: ${tripVM.selectedSite.partyType}")
                if (tripVM.selectedSite.partyType == 1) {

                    binding.btnPrintDraft.show()
                    binding.btnPrintPreview.gone()
                    binding.btnPrintFinal.gone()

                } else {

                    binding.btnDelivery.show()
                    binding.btnPrintDraft.gone()
                    binding.btnPrintPreview.gone()
                    binding.btnPrintFinal.show()
                }
                // Type 2 replaces the party-type choice above: draft print is hidden and final
                // print is shown even for party type 1.
                if (tripVM.selectedInvoice.type == Constants.GRV_TYPE) {
                    binding.btnDelivery.show()
                    binding.btnPrintDraft.gone()
                    binding.btnPrintFinal.show()
                }

            }
            else -> {

                binding.btnPrintPreview.show()
                binding.btnPrintFinal.gone()
            }
        }
    }

    /**
     * True only before delivery and collection; this is the case in which onOptionsItemSelected
     * falls through to previewShare.
     */
    private fun isPreviewShare(): Boolean {
        return !isCollected() && !isDelivered()
    }

    /**
     * A draft share applies to delivered invoices of party type 1.
     */
    private fun isDraftShare(): Boolean {
        return isDelivered() && tripVM.selectedSite.partyType == 1
    }

    /**
     * True when collected, when delivered for a party type other than 1, or when delivered as type
     * 2. Example: a delivered type 2 invoice for party type 1 is a final share.
     */
    private fun isFinalShare(): Boolean {
        return isCollected() || (isDelivered() && tripVM.selectedSite.partyType != 1 || (isDelivered() && tripVM.selectedInvoice.type == Constants.GRV_TYPE))
    }

    /**
     * True when any adapter line carries this promId. When it is called with an edited line's own
     * promId, that line itself counts.
     */
    private fun isAnyMorePromotionalItemExist(promId: Int): Boolean {
        var count = 0.0
        for (i in adapter.getItems()) {
            if (i.promId == promId) {
                count++
            }
        }
        return count > 0.0
    }


}

/*
 * Shows the lines of the invoice selected in the activity-scoped DmsVM and recomputes gross,
 * discount, excise or GST, VAT and payable totals whenever the adapter reports an edit, a removal,
 * or a free-item or discount promotion change. The same orderItems list is handed to the adapter
 * and then read back by totals, submit and preview. fetchData must run before anything reads the
 * totals, because prepareTotal stores the unrounded payable in a view tag that the preview reads.
 * Submit can cap quantities to dealer stock before saving. Printing opens A4 or A5 invoice URLs in
 * a browser, or builds a POS text invoice from server-side delivered items. Delivery cancellation
 * is a two-step reason and confirmation dialog.
 */
package com.norlavex.spro.dmsAdvance.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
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
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.copyToClipboard
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.roundPayable
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.PrinterManager
import com.norlavex.spro.common.utility.PrinterText
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.DialogProductStockInfoBinding
import com.norlavex.spro.databinding.FragmentDmsInvoiceUaeBinding
import com.norlavex.spro.databinding.ItemStockInfoBinding
import com.norlavex.spro.deliveryModuleUAE.RegenerateInvoiceNoCallback
import com.norlavex.spro.deliveryModuleUAE.dialog.CompanySelectDialog
import com.norlavex.spro.deliveryModuleUAE.model.DeliveredItemsResponse
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.model.RegenerateVatNoResponse
import com.norlavex.spro.dmsAdvance.adapter.DmsInvoiceAdapter
import com.norlavex.spro.dmsAdvance.common.DmsInvoiceWiseDeliveryItemTouchHelperCallback
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.norlavex.spro.order.Config
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.toJson
import com.velsator.rongta.RongtaPrinterConnectActivity

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * State is split across three holders: the activity-scoped view models, orderItems shared with the
 * adapter, and onlineSalesOrderTemp, which is reused and overwritten by every POS print or
 * preview. The companion object holds the printer service binding, which every instance shares.
 */
class DmsInvoiceFragmentUae : Fragment() {
    private lateinit var binding: FragmentDmsInvoiceUaeBinding
    /**
     * Created on first access, so it uses whatever context the fragment has at that moment; every
     * use here happens after the view exists.
     */
    private val user by lazy { User(context) }
    private lateinit var dmsVM: DmsVM
    private lateinit var promoVM2: PromoRecalculationVM
    private lateinit var adapter: DmsInvoiceAdapter
    /**
     * Assigned in init from dmsVM.selectedInvoice. Its orderId is used for submit, URL building,
     * invoice-number regeneration and cancellation.
     */
    private lateinit var invoice: DmSiteWiseOrderDetailList
    private lateinit var orderDao: OrderDao
    /**
     * Starts as an empty list. fetchData replaces it with the view model's list and passes that
     * same reference to the adapter, so edits made in the adapter show up here without copying.
     */
    private var orderItems: ArrayList<OrderList> = java.util.ArrayList()
    /**
     * Source of the company list and server order lines that the print paths read. With an empty
     * companyList, print skips invoice-number checks and choosePrinter ends with a
     * company-not-found toast.
     */
    private var deliveredItem =
        DeliveredItemsResponse()

    /**
     * Both texts are chosen in init from the invoice type: GRV collection wording for type 2 and
     * delivery wording otherwise.
     */
    var buttonText: String? = null
    var confirmationText: String? = null
    var volleyHelper = VolleyHelper()

    var salesOrderList: SalesOrderList = SalesOrderList()
    /**
     * Reused for every POS print and preview. Its line list is cleared at the start of each build
     * so lines from an earlier print never carry over.
     */
    var onlineSalesOrderTemp: SalesOrder = SalesOrder()
    private var conn: PrinterServiceConnection? = null
    var printerText = PrinterText()

    /**
     * Needed so the host delivers menu clicks to onOptionsItemSelected for the cancel and printer
     * menu items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDmsInvoiceUaeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Setup order matters: the view models must be fetched before the adapter, which takes dmsVM.
     * The adapter must be attached before fetchData assigns its items and before prepareTotal
     * writes the totals views.
     */
    private fun init() {
        activity?.title = getString(R.string.items)
        // Both view models are scoped to the activity, so selectedSite, selectedInvoice and
        // promotion data set by other screens of the same activity are visible here.
        dmsVM = ViewModelProvider(requireActivity()).get(DmsVM::class.java)
        promoVM2 = ViewModelProvider(requireActivity())[PromoRecalculationVM::class.java]
        binding.textView4.text = getString(R.string.invoice_no)
        binding.textViewOutName.text = getString(R.string.outlet_name_space)
        binding.textViewOutMob.text = getString(R.string.outlet_mob)
        Utils.log(dmsVM.selectedSite.siteId.toString() + " :: " + dmsVM.selectedInvoice.salesGroupId + " :::::::::::::")
        // Every adapter action ends in a totals refresh. Promotion actions first check whether the
        // item's promotion is known, and if so recalculate free quantity or discount share through
        // updateFocInfo, which refreshes totals itself.
        adapter = DmsInvoiceAdapter(dmsVM, DmsInvoiceAdapter.OnItemClickListener { action, index, item ->
            when (action) {
                DmsInvoiceAdapter.Action.update -> {
                    prepareTotal(orderItems)
                }
                DmsInvoiceAdapter.Action.delete -> {

                    prepareTotal(orderItems)
                }
                // A result of 0 from isExistPromotion means no promotion recalculation, only a
                // totals refresh. Any other value sends the item through updateFocInfo.
                DmsInvoiceAdapter.Action.foc -> {
                    val isExist = promoVM2.isExistPromotion(item.promId)
                    Log.e("lkdnflk", "isExist: $isExist")
                    Log.e("lkdnflk", "promId: ${item.promId}")
                    if (isExist == 0) {
                        prepareTotal(orderItems)
                    } else
                        updateFocInfo(item)
                }
                // Same rule as the free-item case, but the check goes through
                // dmsVM.getPromotionSiteWise instead of the promotion view model.
                DmsInvoiceAdapter.Action.discount -> {
                    val result = dmsVM.getPromotionSiteWise(item.promId)
                    Log.e("TAG", "init: ")
                    if (result == 0) {
                        prepareTotal(orderItems)
                    } else {
                        updateFocInfo(item)
                    }
                }
                else -> {}
            }
        })
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Row touch gestures from DmsInvoiceWiseDeliveryItemTouchHelperCallback are attached for
        // every designation except 14.
        if (user.designationId != 14) {
            ItemTouchHelper(
                DmsInvoiceWiseDeliveryItemTouchHelperCallback(
                    adapter
                )
            ).attachToRecyclerView(binding.recycler)
        }

        invoice = dmsVM.selectedInvoice
        orderDao = OrderDao(context)

        binding.tvOwner.text = invoice.orderId
        // Shown as name followed by the code in parentheses, for example "Site A (S001)".
        binding.tvOutletName.text = "${dmsVM.selectedInvoice.siteName} ${"(${dmsVM.selectedInvoice.siteCode})"}"
        binding.tvOutletMob.text = dmsVM.selectedInvoice.siteMobileNo.toString()

        Log.e("GRV_TYPE", "GRV_TYPE: ${dmsVM.selectedInvoice.type}")

        // Only type 2 gets the GRV collection wording. A null type or any other value falls to the
        // delivery wording.
        if (dmsVM.selectedInvoice.type != null  && dmsVM.selectedInvoice.type == Constants.GRV_TYPE) {
            buttonText = "Collect GRV"
            confirmationText = "Collection"
        } else {
            buttonText = "Delivery & Collection"
            confirmationText = "Delivery"
        }

        binding.btnDelivery.text = buttonText
        // Called after the adapter is attached because fetchData assigns adapter.items and then
        // reads adapter.promoIds for the promotion request.
        fetchData()

        // The preview prints only from the on-screen lines and needs no internet or company data,
        // unlike the draft and final prints.
        binding.btnPrintPreview.setOnClickListener {
            bluetoothPrintPreview()
        }

        binding.btnPrintFinal.setOnClickListener {
            print(isDraft = false)
        }

        binding.btnSubmit.setOnClickListener {
            // A null invoice orderId makes submit do nothing. A non-numeric one throws from toInt.
            val orderId = invoice.orderId?.toInt() ?: return@setOnClickListener
            // With stock checking off, every line with a positive invoice quantity is saved
            // unchanged.
            if (dmsVM.isStockCheckEnable) {
                val isAllItemsInStock = dmsVM.stockAvailabilityOfOrder(orderItems)
                // Only when some item is short does each item get compared with dealer stock. An
                // item with no stock record counts as zero stock. Short items are changed in
                // place, so orderItems already holds the capped quantities before the dialog
                // opens, even if the user then cancels.
                val orderItemsToUpdate = orderItems.mapNotNull { item ->
                    if (!isAllItemsInStock) {
                        val stockQty = dmsVM.dmItemStockResponse.value
                            ?.find { it.itemId == item.itemId }?.itemStock ?: 0

                        // Example: invoiceQty 10 with stock 6 sets invoiceQty and dealerStockQty
                        // to 6 and lists the item. With stock 0 the item drops to 0 and is then
                        // left out by the invoiceQty > 0 filter on save.
                        if (stockQty < item.invoiceQty) {
                            item.invoiceQty = stockQty
                            item.dealerStockQty = stockQty
                            item
                        } else null
                    } else null
                }
                // No capped items, either because all were in stock or because none fell short,
                // saves directly without a dialog.
                if (orderItemsToUpdate.isEmpty()) {
                    updateProductsAndClose(orderId, orderItems.filter { it.invoiceQty > 0 })
                    return@setOnClickListener
                } else {
                    // This local binding belongs to the stock dialog and shadows the fragment's
                    // binding, so llItems, btnSubmit and btnCancel below refer to the dialog's
                    // views.
                    val binding = DialogProductStockInfoBinding.inflate(
                        LayoutInflater.from(requireContext())
                    )
                    val ad = MaterialAlertDialogBuilder(requireContext())
                        .setView(binding.root)
                        .create()

                    binding.llItems.removeAllViews()
                    orderItemsToUpdate.forEach { item ->
                        val itemView = ItemStockInfoBinding.inflate(
                            LayoutInflater.from(requireContext())
                        )
                        itemView.tvItemName.text = item.itemName
                        itemView.tvIssueQty.text = item.invoiceQty.toString()
                        itemView.tvOrderQty.text = item.orderQty.toString()
                        itemView.tvStockQty.text = item.dealerStockQty.toString()
                        binding.llItems.addView(itemView.root)
                    }

                    // Confirming saves the already capped lines with invoiceQty above zero. Cancel
                    // only closes the dialog and keeps the capped values in the list.
                    binding.btnSubmit.setOnClickListener {
                        updateProductsAndClose(orderId, orderItems.filter { it.invoiceQty > 0 })
                        ad.dismiss()
                    }
                    binding.btnCancel.setOnClickListener {
                        ad.dismiss()
                    }

                    ad.window?.setBackgroundDrawableResource(android.R.color.white)
                    ad.show()

                }
            } else updateProductsAndClose(orderId, orderItems.filter { it.invoiceQty > 0 })
        }

        binding.btnPrintDraft.setOnClickListener {
            print(isDraft = true)
        }

        // Tapping the invoice number copies it to the clipboard when the fragment still has a
        // context.
        binding.tvOwner.setOnClickListener {
            context?.let { c ->
                copyToClipboard(
                    c,
                    binding.tvOwner.text.toString(),
                    "Invoice No copied"
                )
            }
        }
    }

    /**
     * Only lines with a positive invoice quantity arrive here. An empty list shows a toast and
     * keeps the screen open; otherwise the lines are saved through dmsVM and the screen is popped.
     */
    private fun updateProductsAndClose(orderId: Int, filteredItems: List<OrderList>) {
        if (filteredItems.isEmpty()) {
            toast(getString(R.string.no_items_to_insert))
        } else {
            dmsVM.updateProducts(orderId, ArrayList(filteredItems))
            toast(getString(R.string.added_successfully))
            findNavController().popBackStack()
        }
    }

    /**
     * Called when a promotion is known for the changed item. For a "foc" category it sets the free
     * quantity on the promotion's free line; for any other category it shares the promotion's
     * discount amount over its lines. In both cases totals are recomputed at the end.
     */
    private fun updateFocInfo(item: OrderList) {
        Utils.log("BUG_PROMOTION: order qty: " + item.orderQty)
        Utils.log("BUG_PROMOTION: invoice qty: " + item.invoiceQty)

        Log.e("BUG_PROMOTION", "promId: " + item.promId)
        val result = promoVM2.getPromoCategory(item.promId)
        Log.e("BUG_PROMOTION", "updateFocInfo: $result")

        if (result == "foc") {
            val qty = promoVM2.getFreeProductQuantity(item, orderItems)
            Log.e("BUG_PROMOTION", "orderItems: " + Gson().toJson(orderItems))
            Log.e("BUG_PROMOTION", "qty: " + qty)

            // The free line is taken as the last row sharing the changed item's promotion id. If
            // no row matches, no quantity changes and only totals are refreshed.
            val freeProduct =
                orderItems.lastOrNull { it.promId == item.promId }
            Log.e("BUG_PROMOTION", "freeProduct: " + Gson().toJson(freeProduct))

            if (freeProduct != null) {
                freeProduct.invoiceQty = qty
                // Splits the free quantity into cartons and loose pieces by the item's factor.
                // With integer values, 25 pieces and a factor of 12 give 2 cartons and 1 piece.
                val ctn = freeProduct.invoiceQty / freeProduct.itemFactor
                val pcs = freeProduct.invoiceQty % freeProduct.itemFactor
                freeProduct.ctn = ctn
                freeProduct.pcs = pcs
                Log.e("BUG_PROMOTION", "orderQty: " + freeProduct.orderQty)

                adapter.notifyDataSetChanged()
                // A free quantity of 0 asks the adapter to remove the free row after the refresh.
                if (qty == 0) {
                    adapter.onFreeItemRemoveIfQtyIsZero()
                }
            }
        } else {
            // The promotion view model computes the whole promotion's discount from the item and
            // all order lines. distributeTotalDiscount then splits it by line value.
            val discount_amount = promoVM2.getFreeDiscountAmount(item, orderItems)
            Log.e("BUG_PROMOTION", "DISCOUNT_AMOUNT: $discount_amount")
            Log.e("BUG_PROMOTION", "promo_id: " + item.promId)

            val moreExist = isAnyMorePromotionalItemExist(item.promId)
            Timber.e("moreExist: $moreExist")

            distributeTotalDiscount(discount_amount, item.promId)
        }

        prepareTotal(orderItems)
    }

    /**
     * Sums per-line amounts into screen totals and stores the unrounded payable in the pre-round
     * view's tag for later preview and print use. Each line is computed on invoiceQty, the
     * quantity to be delivered, not orderQty.
     */
    private fun prepareTotal(orderItems: ArrayList<OrderList>) {
        var grossAmount = 0.0
        var discount = 0.0
        var exciseOrGst = 0.0
        var payableAmount = 0.0
        var vat = 0.0

        for (item in orderItems) {
            // Example line: invoiceQty 10 at itemRate 2.5 gives a gross of 25.0 before
            // roundDecimals.
            val mGrossAmount = (item.invoiceQty * item.itemRate).roundDecimals()

            Timber.e("GROSS: " + "item.orderQty : ${item.orderQty}")
            Timber.e("GROSS: " + "item.invoiceQty : ${item.invoiceQty}")
            Timber.e("GROSS: " + "item.itemRate : ${item.itemRate}")
            Timber.e("GROSS: " + "item.grossPrice : $mGrossAmount")

            val mDiscount = item.temporaryDiscount.roundDecimals()
            Timber.e("discountPrice: " + mDiscount)

            // Excise or GST is a percent of gross only, before discount. With 5 percent on 25.0 it
            // is 1.25.
            val mExciseOrGst = (item.excsPercent * 0.01 * mGrossAmount).roundDecimals()

            // VAT is charged on gross minus discount plus excise. With a discount of 1.0 the base
            // is 25.0 - 1.0 + 1.25 = 25.25, and 5 percent VAT is 1.2625 before roundDecimals. The
            // line payable is base plus VAT.
            val vatPrice = (mGrossAmount - mDiscount + mExciseOrGst)
            val mVatPrice = (vatPrice * (item.vatPercent * 0.01)).roundDecimals()
            val payable = (vatPrice + mVatPrice).roundDecimals()

            if (mVatPrice > 0) Timber.e("VatRounded: $mVatPrice")

            // Each part is rounded per line before being added, so totals are sums of rounded line
            // values rather than rounded sums.
            grossAmount += mGrossAmount.roundDecimals()
            Timber.e(
                "GROSS: " + "totalGrossAmount2 : $grossAmount"
            )

            discount += mDiscount
            Timber.e("discountPrice: " + "total2: $discount")
            exciseOrGst += mExciseOrGst
            vat += mVatPrice
            payableAmount += payable
        }
        Timber.e("discountPrice: " + "total: $discount")
        Timber.e(
            "GROSS: " + "finalGrossAmount : $grossAmount"
        )
        binding.tvGrossAmount.text = getString(R.string.gross_tv, Utils.getPriceFormat(grossAmount))
        binding.tvDiscountAmount.text =
            getString(R.string.discount_tv, Utils.getPriceFormat(discount))
        binding.tvExciseAmount.text =
            getString(R.string.gst_or_excise, Utils.getPriceFormat(exciseOrGst))
        binding.tvVat.text = getString(R.string.vat_tv, Utils.getPriceFormat(vat))
        // Country 15 shows no pre-round payable and no rounding line
        if (user.countryId == Config.COUNTRY_KSA) {
            binding.tvPayableAmountBeforeRound.gone()
            binding.tvRound.gone()
        } else {
            binding.tvPayableAmountBeforeRound.text =
                getString(R.string.payable_tv, Utils.getPriceFormat(payableAmount))
            binding.tvRound.text = getString(
                R.string.round_amount_tv,
                (payableAmount.roundPayable() - payableAmount).roundDecimals().toString()
            )
        }
        // The final payable is always the raw sum passed through roundPayable, even when the
        // rounding line is hidden.
        binding.tvPayableAmount.text =
            getString(R.string.final_payable_tv, Utils.getPriceFormat(payableAmount.roundPayable()))

        // Stored as a formatted string without currency symbol. getTotalPayableAmount parses it
        // back, so prepareTotal must have run before a preview.
        binding.tvPayableAmountBeforeRound.tag = Utils.getPriceFormatWithoutSymbol(payableAmount)
    }


    /**
     * Reads the tag written by prepareTotal, formats it again without symbol and parses it to a
     * Double.
     */
    private fun getTotalPayableAmount(): Double {
        Timber.e("getTotalPayableAmount: ${binding.tvPayableAmountBeforeRound.tag}")
        val amount =
            Utils.getPriceFormatWithoutSymbol(binding.tvPayableAmountBeforeRound.tag.toString())
        return amount.toDouble()
    }

    /**
     * Draft and final prints need internet. A company choice is offered only for final prints when
     * more than one company is present; drafts always use the first company.
     */
    private fun print(isDraft: Boolean) {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        var isShowCompanyWise = !isDraft && deliveredItem.companyList.size > 1
        Timber.e("orderLine: companySize: ${deliveredItem.companyList.size}")
        // A party type of 1 lets draft prints skip the tax invoice number check. Final prints, and
        // all prints for other party types, first make sure an invoice number exists.
        if (deliveredItem.companyList.isNotEmpty()) {
            if (dmsVM.selectedSite.partyType == 1) {
                if (isDraft) {
                    choosePrinter(isShowCompanyWise, isDraft)
                } else {
                    checkInvoiceNoAndChoosePrinter(isShowCompanyWise, isDraft)
                }
            } else {
                checkInvoiceNoAndChoosePrinter(isShowCompanyWise, isDraft)
            }
        } else {
            choosePrinter(isShowCompanyWise, isDraft)
        }
    }

    /**
     * The first company's taxInvoice decides for all companies. "N", "-" or an empty value
     * triggers regeneration; any other value goes straight to printer choice.
     */
    private fun checkInvoiceNoAndChoosePrinter(isShowCompanyWise: Boolean, isDraft: Boolean) {
        if (deliveredItem.companyList[0].taxInvoice.trim() == "N"
            || deliveredItem.companyList[0].taxInvoice.trim() == "-"
            || deliveredItem.companyList[0].taxInvoice.isEmpty()
        ) {
            regenerateInvoiceNo(object : RegenerateInvoiceNoCallback {
                override fun onSuccess(data: RegenerateVatNoResponse) {
                    // On success the regenerated number is written into every company, so later
                    // company-wise prints share it. On failure only a toast is shown and nothing
                    // prints.
                    deliveredItem.companyList.forEach { it.taxInvoice = data.vatNumber }
                    choosePrinter(isShowCompanyWise, isDraft)
                }

                override fun onFailed(msg: String) {
                    Utils.showToast(context, msg)
                }
            })
        } else {
            choosePrinter(isShowCompanyWise, isDraft)
        }
    }

    /**
     * With company selection enabled, the dialog's chosen company drives the print. Otherwise the
     * first company is used, and an empty list only shows a toast.
     */
    private fun choosePrinter(showCompanyWise: Boolean, isDraft: Boolean) {
        if (showCompanyWise) {
            CompanySelectDialog(deliveredItem.companyList).apply {
                show(requireActivity().supportFragmentManager, null)
                setOnCompanySelection { company ->
                    choosePrinterType(company, isDraft)
                }
            }
        } else if (deliveredItem.companyList.isNotEmpty()) {
            choosePrinterType(deliveredItem.companyList[0], isDraft)
        } else {
            Utils.showToast(
                requireContext(),
                getString(R.string.company_not_found_for_printing)
            )
        }
    }

    /**
     * Offers three outputs: the negative button opens the A4 invoice URL, the positive button
     * opens the A5 URL, and the neutral button builds the POS text invoice through
     * finalOrDraftPrint.
     */
    private fun choosePrinterType(company: DeliveredItemsResponse.Company, isDraft: Boolean) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.please_select_print_option))
        val alert = builder.create()
        alert.setCancelable(true)

        alert.setButton(
            DialogInterface.BUTTON_NEGATIVE, getString(R.string.a4_print)
        ) { di, i ->
            val url = when (dmsVM.selectedInvoice.type.let { it != null && it == Constants.GRV_TYPE }) {
                true -> {
                    "${user.appCountry.appUrl}printer/return/${user.countryId}/${invoice.orderId}"
                }

                false -> {
                    // Country 15 adds the site code as a last path segment to the A4 sales invoice
                    // URL.
                    if (user.countryId == Config.COUNTRY_KSA)
                        "${user.appCountry.appUrl}printer/salesInvoice_ou/${user.countryId}/${invoice.orderId}/${company.ouId}/${invoice.siteCode}"
                    else
                        "${user.appCountry.appUrl}printer/salesInvoice_ou/${user.countryId}/${invoice.orderId}/${company.ouId}"
                }
            }

            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )

            // The browser package is tried first. If it is missing, the same intent is started
            // without a package so the system picks a handler.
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

        // The A5 URL has no country 15 site-code variant; returns use the same return path as A4.
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "A5 Print") { di, i ->

            val url = when (dmsVM.selectedInvoice.type.let { it != null && it == Constants.GRV_TYPE }) {
                true -> "${user.appCountry.appUrl}printer/return/${user.countryId}/${invoice.orderId}"
                false -> "${user.appCountry.appUrl}printer/salesInvoice_ou_A5/${user.countryId}/${invoice.orderId}/${company.ouId}"
            }

            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )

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
        alert.setButton(
            DialogInterface.BUTTON_NEUTRAL, getString(R.string.pos_print)
        ) { di, i -> finalOrDraftPrint(company, isDraft) }

        alert.show()
    }

    /**
     * Fills onlineSalesOrderTemp with the chosen company's header and the server order lines, then
     * passes it to PrinterText. The returned text is shown as a toast. Only JSONException is
     * caught.
     */
    private fun finalOrDraftPrint(company: DeliveredItemsResponse.Company, isDraft: Boolean) {
        onlineSalesOrderTemp.salesOrderLineList.clear()
        try {
            onlineSalesOrderTemp.organizationUnit = OrganizationUnit().apply {
                id = company.ouId
                name = company.ouName
                invoiceTitle = company.invoiceTitle
                address = company.ouAddress
                vatNumber = company.vatNumber
                exciseNumber = company.excieseNumber
                taxInvoiceNo = company.taxInvoice
            }
            onlineSalesOrderTemp.subDepot = SubDepot()
            onlineSalesOrderTemp.srId = company.srId
            onlineSalesOrderTemp.srName = company.srName
            onlineSalesOrderTemp.srNumber = company.srMobile
            onlineSalesOrderTemp.siteId = company.siteId
            onlineSalesOrderTemp.siteName = company.siteName

            onlineSalesOrderTemp.site = Site().apply {
                siteId = company.siteId
                siteName = company.siteName
                siteCode = company.siteCode
                address = company.siteAddress
                mobile2 = company.siteMobile
                vatTrnNumber = company.siteTrn
            }

            onlineSalesOrderTemp.orderId = company.orderID
            onlineSalesOrderTemp.date = company.orderDate
            onlineSalesOrderTemp.deliveryDate = company.deliveryDate
            onlineSalesOrderTemp.vatNumber = company.vatNumber

            // The order amount printed is the company's invoiceAmount from the server, not the
            // on-screen total.
            onlineSalesOrderTemp.orderAmount = company.invoiceAmount
            var orderLine = deliveredItem.orderLine
            Timber.e("orderLine: ${toJson(orderLine)}")
            Timber.e("orderLine: company: ${toJson(company)}")
            // A final print for several companies only keeps the lines printed under the selected company
            if (!isDraft && deliveredItem.companyList.size > 1) {
                // For country 14, company ouId 1 or 2 prints lines with printOuId 1, and ouId 3
                // prints lines with printOuId 2 or 3. Every other case keeps lines whose printOuId
                // equals the company's ouId.
                orderLine = if (user.countryId == Config.COUNTRY_MALAYSIA) {
                    when (company.ouId) {
                        1, 2 -> orderLine.filter { it.printOuId == 1 }

                        3 -> orderLine.filter { it.printOuId == 2 || it.printOuId == 3 }

                        else -> orderLine.filter { it.printOuId == company.ouId }
                    }
                } else {
                    orderLine.filter { it.printOuId == company.ouId }
                }
            }
            for (i in orderLine.indices) {
                val sku = SKU()
                sku.skuId = orderLine[i].productId.toInt()
                sku.skuName = orderLine[i].productName
                sku.ctnSize = orderLine[i].factor
                sku.companyId = orderLine[i].printOuId

                // Lines with no item price get zero GST and VAT. Priced lines take the server
                // totals as they are.
                if (orderLine[i].totalItemPrice > 0.0) {
                    sku.gst = orderLine[i].totalGst
                    sku.vat = orderLine[i].totalVat
                    val gstAndVat = orderLine[i].totalGst + orderLine[i].totalVat
                } else {
                    sku.gst = 0.0
                    sku.vat = 0.0
                }

                val salesOrderLine = SalesOrderLine()
                salesOrderLine.sku = sku
                salesOrderLine.rate = orderLine[i].rate
                salesOrderLine.orderQty = orderLine[i].qty
                salesOrderLine.total_Item_Price = orderLine[i].totalItemPrice
                Timber.e("total_Item_Price: ${orderLine[i].totalItemPrice}")
                // Delivery amount is item price minus discount. For example, 120.0 with a 20.0
                // discount gives 100.0 before roundDecimals.
                salesOrderLine.totalDeliveryAmount = (orderLine[i].totalItemPrice - orderLine[i].totalDiscount).roundDecimals()
                salesOrderLine.defDeliveryDiscount = orderLine[i].totalDiscount
                salesOrderLine.promoRef = orderLine[i].promoRef
                onlineSalesOrderTemp.salesOrderLineList.add(salesOrderLine)
            }
            // An empty line list after filtering prints nothing and shows the no-items toast
            // instead.
            if (orderLine.isNotEmpty()) {

                if (isDraft) Toast.makeText(
                    context,
                    printerText.invoiceDraftPrint(
                        onlineSalesOrderTemp,
                        getString(R.string.draft_invoice)
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                else Toast.makeText(
                    context,
                    printerText.invoicePrint(onlineSalesOrderTemp),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.no_items_to_show),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Utils.showToast(requireContext(), e.localizedMessage)
            Log.e("RESPONSE_I23", "error:catch: ${e.localizedMessage}")
        }
    }

    /**
     * Builds a preview only from the adapter's current lines, with blank company and site details
     * and the fixed organization unit id as it stands. Unlike prepareTotal, each line here is
     * priced on orderQty, so preview figures follow ordered rather than invoiced quantities.
     */
    private fun bluetoothPrintPreview() {
        onlineSalesOrderTemp.salesOrderLineList.clear()
        try {

            onlineSalesOrderTemp.organizationUnit = OrganizationUnit().apply {
                id = 123
                name = ""
                invoiceTitle = ""
                address = ""
                vatNumber = ""
                exciseNumber = ""
                taxInvoiceNo = ""
            }
            onlineSalesOrderTemp.subDepot = SubDepot()

            onlineSalesOrderTemp.site = Site().apply {
                siteId = dmsVM.selectedInvoice.siteId
                siteName = dmsVM.selectedInvoice.siteName
                siteCode = dmsVM.selectedInvoice.siteCode
                address = ""
                mobile2 = ""
                ownerMobile = dmsVM.selectedInvoice.siteMobileNo
                vatTrnNumber = ""
            }

            onlineSalesOrderTemp.orderId = dmsVM.selectedInvoice.orderId
            onlineSalesOrderTemp.date = ""
            onlineSalesOrderTemp.deliveryDate = ""
            onlineSalesOrderTemp.vatNumber = ""
            // Taken from the pre-round payable tag, so the preview amount is the invoiceQty-based
            // total while the lines use orderQty.
            onlineSalesOrderTemp.orderAmount = getTotalPayableAmount().roundDecimals()

            val orderLine = adapter.items
            Timber.e("orderItems: ${Gson().toJson(orderItems)}")
            // Recomputes carton and piece split from orderQty for every line with a positive
            // factor. The guard keeps a zero factor out of the division.
            for (order in orderItems) {
                if (order.itemFactor > 0) {
                    order.ctn = order.orderQty / order.itemFactor
                    order.pcs = order.orderQty % order.itemFactor
                }
            }
            Timber.e("orderLine: size: ${orderLine?.size}")
            for (i in orderLine.indices) {
                val sku = SKU()
                sku.skuId = orderLine[i].itemId
                sku.skuName = orderLine[i].itemName
                sku.ctnSize = orderLine[i].itemFactor
                // Same line formula as prepareTotal but on orderQty: with orderQty 4 at 10.0, a
                // discount of 2.0, 5 percent excise and 5 percent VAT, gross is 40.0, excise 2.0
                // and VAT 5 percent of 40.0 (2.0 + 38.0 before rounding), giving 2.0.
                val gross = (orderLine[i].orderQty * orderLine[i].itemRate).roundDecimals()
                val discount = orderLine[i].temporaryDiscount.roundDecimals()
                Timber.e("discountPrice: " + discount)
                val exciseOrGstPrice = (orderLine[i].excsPercent * 0.01 * gross).roundDecimals()
                Timber.e("CHECK8899: vatPercent: " + orderLine[i].vatPercent)
                Timber.e("CHECK8899: grossPrice: " + gross)
                Timber.e("CHECK8899: discountPrice: " + discount)
                Timber.e("CHECK8899: exciseOrGstPrice: " + exciseOrGstPrice)
                val priceAfterDiscount = gross - discount
                val vatPrice =
                    ((priceAfterDiscount + exciseOrGstPrice) * (orderLine[i].vatPercent * 0.01)).roundDecimals()
                Timber.e("CHECK8899: vatPrice: $vatPrice")
                sku.gst = exciseOrGstPrice.roundDecimals()
                sku.vat = vatPrice.roundDecimals()
                val salesOrderLine = SalesOrderLine()
                salesOrderLine.sku = sku
                salesOrderLine.rate = orderLine[i].itemRate
                salesOrderLine.orderQty = orderLine[i].orderQty

                salesOrderLine.total_Item_Price = gross.roundDecimals()
                salesOrderLine.totalDeliveryAmount = priceAfterDiscount.roundDecimals()
                salesOrderLine.defDeliveryDiscount = discount

                salesOrderLine.promoRef = ""
                onlineSalesOrderTemp.salesOrderLineList.add(salesOrderLine)
            }
            // An empty adapter list shows the no-items toast instead of a preview.
            if (!orderLine.isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    printerText.invoiceDraftPrint(
                        onlineSalesOrderTemp,
                        getString(R.string.preview_invoice)
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.no_items_to_show),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Utils.showToast(requireContext(), e.localizedMessage)
            Log.e("RESPONSE_I23", "error:catch: ${e.localizedMessage}")
        }
    }

    /**
     * Asks the server for a new tax invoice number for this order. A response without a body goes
     * to onFailed with the HTTP message, and a network error passes the throwable's message.
     */
    private fun regenerateInvoiceNo(callback: RegenerateInvoiceNoCallback) {
        val service = ApiInterface.create()
        service.regenerateInvoiceNo(user.empId, invoice.orderId.orEmpty(), user.countryId).enqueue(
            object : Callback<RegenerateVatNoResponse> {
                override fun onResponse(
                    call: Call<RegenerateVatNoResponse>,
                    response: Response<RegenerateVatNoResponse>
                ) {
                    val data = response.body()
                    if (data != null) callback.onSuccess(data)
                    else callback.onFailed(response.message())
                }

                override fun onFailure(call: Call<RegenerateVatNoResponse>, t: Throwable) {
                    callback.onFailed(t.message.toString())
                }
            }
        )
    }

    /**
     * The cancel item starts the reason dialog but still returns false. Only the printer item
     * reports the click as handled, after opening the printer connection screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delivery_cancel_menu -> showDeliveryCancelReason()
            R.id.printer_menu -> {
                startActivity(Intent(context, RongtaPrinterConnectActivity::class.java))
                return true
            }
        }
        return false
    }

    private fun showDeliveryCancelReason() {
        // Loads cancel reasons for the user's country. The reason names and ids are built as two
        // parallel lists with matching indexes, so the spinner's selected id belongs to the shown
        // name.
        ApiInterface.create().getCancelDeliveryReason(User.getInstance().countryId)
            .enqueue(object : Callback<List<OrderCancelReason>?> {
                override fun onResponse(
                    call: Call<List<OrderCancelReason>?>,
                    response: Response<List<OrderCancelReason>?>
                ) {
                    DialogManager.hideProgressDialog()
                    // A response without a body shows the HTTP message and opens no dialog.
                    val reasonList = response.body() ?: run {
                        Utils.showToast(context, response.message())
                        return
                    }
                    val reasons = ArrayList<String>()
                    val reasonIds = ArrayList<Int>()
                    for (i in reasonList.indices) {
                        reasons.add(reasonList[i].name)
                        reasonIds.add(reasonList[i].id)
                    }
                    // A result of 1 from the reason dialog opens a second yes or cancel
                    // confirmation. Only a result of 1 there too sends the cancellation with the
                    // chosen reason id.
                    DialogManager.build(requireContext()).showSpecialSpinnerInput(
                        reasons,
                        reasonIds,
                        getString(R.string.please_select_reason)
                    ) { which, id ->
                        if (which == 1) {
                            DialogManager.build(requireContext()).show(
                                getString(R.string.confirmation),
                                getString(R.string.are_you_sure_want_to_cancel_the_delivery),
                                getString(R.string.yes),
                                getString(R.string.cancel)
                            ) { which1 ->
                                if (which1 == 1) cancelDelivery(id!!.toInt())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<List<OrderCancelReason>?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                    Utils.showToast(context, t.message)
                }
            })
    }

    /**
     * Posts the cancellation and always shows the server's message. Only success equal to 1 pops
     * back to and including invoiceListFragment, leaving this screen and the list behind it.
     */
    private fun cancelDelivery(reasonId: Int) {
        ApiInterface.create().cancelDeliveryUae(
            User.getInstance().empId,
            invoice.orderId.orEmpty(),
            User.getInstance().countryId,
            reasonId
        ).enqueue(object : Callback<UploadResponse?> {
            override fun onResponse(
                call: Call<UploadResponse?>,
                response: Response<UploadResponse?>
            ) {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, response.body()?.message)
                if (response.body() != null && response.body()?.success == 1) {
                    findNavController().popBackStack(R.id.invoiceListFragment, true)
                }
            }

            override fun onFailure(call: Call<UploadResponse?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
                Utils.showToast(context, t.message)
            }
        })
    }

    /**
     * Writes the bound service and a PrinterManager wrapping it into the companion fields on
     * connect, and clears both on disconnect. Every fragment instance therefore sees the same
     * printer binding.
     */
    class PrinterServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mGpService = GpService.Stub.asInterface(service)
            printerManager = PrinterManager(mGpService)
            Log.i("ServiceConnection", "onServiceConnected() called")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.i("ServiceConnection", "onServiceDisconnected() called")
            mGpService = null
            printerManager = null
        }
    }

    /**
     * Returns a one-element array that is true only when the service reports status 3 for printer
     * 0. A RemoteException leaves it false. The service must be bound before this is called, since
     * it is asserted non-null.
     */
    fun getConnectState(): BooleanArray {
        val state = booleanArrayOf(false)
        try {
            // 3 is the printer's connected state
            if (mGpService!!.getPrinterConnectStatus(0) == 3) {
                state[0] = true
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        return state
    }

    /**
     * Requests slab and promotion data for the adapter's promotion ids. No ids means no request
     * and no progress dialog.
     */
    private fun getPromotionsInfo(){
        val promoIds = adapter.promoIds
        Log.e("getPromotionsInfo", "promoIds: $promoIds" )
        if (promoIds.isEmpty()) return
        DialogManager.showProgressDialog(context)
        // Duplicate ids are removed, and the list is sent as its Kotlin string form, for example
        // "[3, 7]".
        ApiInterface.create().fetchPromoRecalculationData(
            user.countryId,
            promoIds.distinct().toString()
        ).enqueue(object : Callback<PromoRecalculationResponse> {
            override fun onResponse(
                call: Call<PromoRecalculationResponse>,
                response: Response<PromoRecalculationResponse>
            ) {
                DialogManager.hideProgressDialog()
                if (response.body() != null) {
                    // Only a non-null body replaces the view model's promotion and slab data. A
                    // failure hides the dialog and keeps whatever data was there before.
                    promoVM2.dataPromos = response.body()!!.dataPromo.toMutableList()
                    promoVM2.dataSlabs = response.body()!!.dataSlab.toMutableList()
                }
            }

            override fun onFailure(call: Call<PromoRecalculationResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
            }
        })

    }

    /**
     * Splits a promotion's total discount over its lines with a positive orderQty in proportion to
     * each line's orderQty times itemRate. Then it rebuilds orderItems from the adapter rows and
     * refreshes the list.
     */
    private fun distributeTotalDiscount(totalDiscountAmount: Double, promoId: Int) {
        Log.e("checkD", "totalDiscountAmount: $totalDiscountAmount" )
        val totalPrice = getTotalPrice(promoId)
        Log.e("checkD", "getTotalPrice: $totalPrice" )
        var discount : Double
        var totalDiscount: Double = 0.0
        var orderLineList : ArrayList<OrderList> = arrayListOf()
        for (order in adapter.items) {
            if (order.orderQty > 0 && order.promId == promoId) {
                Log.e("checkD", "getItemFactor: ${order.itemFactor}")
                Log.e("checkD", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("checkD", "orderQty: ${order.orderQty}")
                // Share the promotion discount by each item's part of the promotion's total price
                discount = if (totalPrice > 0) totalDiscountAmount * ((order.itemRate * order.orderQty) / totalPrice) else 0.0
                Log.e("checkD", "discount: $discount")
                // temporaryDiscount is what prepareTotal and the preview read. discount is set to
                // the same value.
                order.temporaryDiscount = discount
                order.discount = discount
                totalDiscount += order.temporaryDiscount
            }
            orderLineList.add(order)
        }
        // orderLineList already holds every adapter row before the clear, so orderItems ends up
        // equal to the adapter's rows even when both refer to the same list.
        orderItems.clear()
        orderItems.addAll(orderLineList)

        adapter.notifyDataSetChanged()
        Log.e("checkD", "distributeTotalDiscount: ${totalDiscount}")
    }

    /**
     * Sums cartons over all adapter rows. Every row must have a non-null ctn, or the assertion
     * throws.
     */
    private fun getTotalCtn() : Double {
        var ctn = 0.0
        for (order in adapter.items) {
            Log.e("TEST110", "order.getCtn(): ${order.ctn}")
            ctn += order.ctn!!
        }

        return ctn
    }

    /**
     * Converts loose pieces to fractions of a carton and sums them. For example, 6 pieces with a
     * factor of 12 add 0.5. pcs must be non-null.
     */
    private fun getTotalPcsInCtn() : Double {
        var pcs = 0.0

        for (order in adapter.items) {
            pcs += order.pcs!! / order.itemFactor.toString().toDouble()
            Log.e("TEST110", "order.getPcs(): ${order.pcs!! / order.itemFactor.toString().toDouble()}")

        }
        return pcs
    }

    /**
     * Sums orderQty times itemRate over rows of the given promotion. The result goes through the
     * price formatter and is parsed back, so it carries the formatter's rounding.
     */
    fun getTotalPrice(promoId: Int) : Double {
        Log.e("checkD", "getTotalPrice: size: ${adapter.items.size}")

        var totalPrice = 0.0
        for (order in adapter.items) {
            Log.e("checkD", "getTotalPrice: ctn: ${order.ctn}")
            Log.e("checkD", "getTotalPrice: itemRate: ${order.itemRate}")
            Log.e("checkD", "getTotalPrice: pcs: ${order.pcs}")
            if (order.promId == promoId)
            totalPrice += ((order.orderQty) * order.itemRate)

        }
        Log.e("checkD", "totalPrice: ${totalPrice}")
        val priceFormatWithoutSymbol = Utils.getPriceFormatWithoutSymbol(totalPrice)
        return priceFormatWithoutSymbol.toDouble()
    }

    /**
     * Loads the invoice's lines from dmsVM by numeric order id, which must be non-null. The same
     * list is given to the adapter, totals are shown, and promotion data is requested last because
     * it reads the adapter's promotion ids.
     */
    private fun fetchData() {
        orderItems.clear()
        orderItems = dmsVM.getSrOrderProductList(invoice.orderId!!.toInt())
        Timber.e("orderItems: ${Gson().toJson(orderItems)}")
        adapter.items = orderItems
        prepareTotal(orderItems)
        getPromotionsInfo()
    }

    /**
     * True when at least one adapter row carries the given promotion id. The count is kept as a
     * Double but only compared with zero.
     */
    private fun isAnyMorePromotionalItemExist(promoId : Int) : Boolean {
        var productCount = 0.0

        adapter.items.forEach {
            if (it.promId == promoId) {
                productCount++
            }
        }
        return productCount > 0
    }

    /**
     * Shared by all instances: the bound printer service and its manager are set only by
     * PrinterServiceConnection. The string constants are argument keys.
     */
    companion object {
        private var mGpService: GpService? = null
        private var printerManager: PrinterManager? = null
        const val SITE_ID = "siteId"
        const val SITE_CODE = "siteCode"
        const val TRIP_NO = "tripNo"
        const val PARTY_TYPE = "partyType"
    }
}

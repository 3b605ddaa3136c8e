/*
 * Lets the user tick a party's open invoices and GRV entries fetched from the server, split the
 * payable across up to six cash, cheque or online rows, and save the per-invoice amounts. Each
 * selection change resets the rows to one cash row for the new payable; each row edit returns
 * through MultipleCollectionCallBack to onAmountChanges, which validates and calls distribute to
 * write collected, credit and per-mode amounts into the items. Submitting runs onSubmit, which may
 * first raise a credit request, then submit, which saves GRV, cash, cheque and online lists in
 * parallel. Files picked in the cheque and online dialogs arrive in onActivityResult, matched to a
 * row by its id.
 */
package com.norlavex.spro.collectionModuleUAE.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.provider.OpenableColumns
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.snackbar.Snackbar
import com.norlavex.aidl.GpService
import com.norlavex.spro.ApproveRequestCallBack
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Bank
import com.norlavex.spro.businessObject.CollectionType
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.businessObject.OrganizationUnit
import com.norlavex.spro.businessObject.SKU
import com.norlavex.spro.businessObject.SalesOrder
import com.norlavex.spro.businessObject.SalesOrderLine
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.businessObject.SubDepot
import com.norlavex.spro.collection.BankSpinnerAdapter
import com.norlavex.spro.collectionModuleUAE.adapter.ManualInvoiceCollectionListAdapter
import com.norlavex.spro.collectionModuleUAE.adapter.MultipleCollectionModeAdapter
import com.norlavex.spro.collectionModuleUAE.callBack.MultipleCollectionCallBack
import com.norlavex.spro.collectionModuleUAE.model.MultipleCollectionModel
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.collectionModuleUAE.viewModel.CollectionVM
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.CashPartyCreditRequestResponse
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.*
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.load
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.PrinterManager
import com.norlavex.spro.common.utility.PrinterText
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.SessionSetting
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.ActivityManualCollectionBinding
import com.norlavex.spro.databinding.CollectionTypeChequeInputBinding
import com.norlavex.spro.databinding.CollectionTypeOnlineInputBinding
import com.norlavex.spro.mainManu.MainMenuActivity
import com.velsator.core.utils.*
import com.velsator.rongta.RongtaPrinterConnectActivity

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Implements MultipleCollectionCallBack so the row adapter can report amount changes and ask for
 * the cheque or online dialogs; the activity passes itself to that adapter as both context and
 * callback.
 */
class ManualInvoiceCollectionActivity : AppCompatActivity(), MultipleCollectionCallBack {
    lateinit var binding: ActivityManualCollectionBinding
    internal lateinit var collectionVM: CollectionVM

    /**
     * Created on first use and read for country, role, user name, employee id, credit and cheque
     * day limits and the image folder.
     */
    internal val user by lazy {
        User(this)
    }
    lateinit var adapter: ManualInvoiceCollectionListAdapter
    /**
     * Working copy of the fetched invoices, sorted by orderCode, highest first. distribute writes
     * amounts into these entries and then notifies the invoice adapter by the same index, so this
     * order must match the adapter's rows.
     */
    private var items = mutableListOf<SiteWiseCollectionDetailsData>()

    /**
     * Backing list of the collection-mode rows. It is created as an ArrayList, which keeps the
     * casts to ArrayList that hand it to the adapter valid.
     */
    private var multipleCollections: MutableList<MultipleCollectionModel> = ArrayList()
    val paymentTypeList = ArrayList<String>()
    /**
     * Built on first access with the shared multipleCollections list and this activity as
     * callback, so row edits and dialog requests come back to onAmountChanged and the onShow
     * methods below.
     */
    internal val multipleCollectionModeAdapter by lazy {
        MultipleCollectionModeAdapter(
            multipleCollections as ArrayList<MultipleCollectionModel>,
            this,
            this
        )
    }

    var paymentType: CollectionType? = null

    /**
     * Launch extras: a missing int extra reads as 0 and a missing string as null. partyType picks
     * the fetch endpoint, the cheque day limit and the short and excess codes in submit.
     */
    internal val partyType: Int by lazy {
        intent.getIntExtra(PARTY_TYPE, 0)
    }
    private val siteId: Int by lazy {
        intent.getIntExtra(SITE_ID, 0)
    }

    private val siteCode: String? by lazy {
        intent.getStringExtra(SITE_CODE)
    }

    private val salesGroupId: Int by lazy {
        intent.getIntExtra(SALES_GROUP_ID, 0)
    }

    internal val moduleType: String? by lazy {
        intent.getStringExtra(MODULE_TYPE)
    }

    /**
     * Order id used by invoice printing, delivery cancel and delivery undo requests.
     */
    private val invoiceOrderId: String? by lazy {
        intent.getStringExtra(INVOICE_ORDER_ID_FOR_CANCELING)
    }

    /**
     * Running sums that prepareTotal rebuilds from zero on each selection change; totalDue and
     * totalGRVAmount feed the GRV warning in onAmountChanges.
     */
    var totalCollection = 0.00
    var totalDue = 0.00
    var totalReq = 0.00
    var totalApproved = 0.00
    var totalGRVAmount = 0.00

    var pictureFile: File? = null
    /**
     * Server folder for the next picked file. Each dialog button sets it before its picker
     * returns, and onActivityResult reads it to build the stored path, so only one pick can be
     * pending at a time.
     */
    var folderName: String? = null

    private val cal by lazy {
        Calendar.getInstance()
    }
    /**
     * Formatted once on first access, so it keeps that day's date for the rest of this activity's
     * life.
     */
    internal val currDate by lazy {
        SimpleDateFormat("yyyy-MM-dd").format(cal.time)
    }

    internal val orderDao by lazy {
        OrderDao(this)
    }

    var volleyHelper = VolleyHelper()
    private lateinit var bankList: List<Bank>
    private var spBankAdapter: ArrayAdapter<*>? = null
    private var paymentTypeAdapter: ArrayAdapter<*>? = null

    /**
     * Local copy path and server path of the last picked PDF; onActivityResult resets both before
     * handling a new PDF.
     */
    private var pdfFilePath: String? = null
    private var pdfServerPath: String? = ""

    private var pdfFileUri: Uri? = null
    /**
     * Order rebuilt by orderDataResponse for printing; its line list is cleared at the start of
     * every response.
     */
    var onlineSalesOrderTemp = SalesOrder()
    var printerText = PrinterText()
    /**
     * Views of the dialog that is open now; each dialog button stores its own view here before
     * starting a picker, so onActivityResult updates the right dialog.
     */
    private var tvPdfPath: TextView? = null
    private var ivDialoGlobalChequeOnline: ImageView? = null
    var ivImage: ImageView? = null
    /**
     * Last success code received from the credit request.
     */
    var requestStatus = 0
    private var sessionSetting: SessionSetting? = null

    companion object {
        const val PARTY_TYPE = "partyType"
        const val SITE_ID = "siteId"
        const val SITE_CODE = "siteCode"
        const val SALES_GROUP_ID = "slgpId"
        const val MODULE_TYPE = "moduleType"
        const val INVOICE_ORDER_ID_FOR_CANCELING = "invoiceOrderId"
        /**
         * Held in the companion so they outlive one activity instance and can be written by the
         * nested PrinterServiceConnection; every instance shares one service binding.
         */
        private var printerManager: PrinterManager? = null
        private var mGpService: GpService? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because init wires every view through it.
        binding = ActivityManualCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Collection"
        binding.spPaymentType.root.hint = "Select Payment Type"

        // ViewModelProvider hands back the same CollectionVM across configuration changes, so
        // isCollected survives a rotation. bankList is read once here, after init, and both
        // dialogs build their bank spinners from it.
        collectionVM = ViewModelProvider(this)[CollectionVM::class.java]
        collectionVM.init(this)
        bankList = collectionVM.banksList

        // For Hiding the Add Collection Button
        if (user.designationId == 75) {
            binding.btnAddCollection.gone()
        }

        // invoice list
        adapter = ManualInvoiceCollectionListAdapter { view, pos, item ->
            if (view == null) {
                return@ManualInvoiceCollectionListAdapter
            }
            val isGrvSelected = item.type == 2 || item.type == 19
            if (isGrvSelected) {
                if (multipleCollectionModeAdapter.itemCount > 1) {
                    Utils.showToast(this, "You can not select GRV in Multi Collection Mode!!")
                    return@ManualInvoiceCollectionListAdapter
                } else {
                    item.isSelected = !item.isSelected
                    adapter.notifyItemChanged(pos)
                    setMultipleCollectionInitialData()
                    prepareTotal()
                }
            } else {
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(pos)
                setMultipleCollectionInitialData()
                prepareTotal()
            }
        }
        // The fetch is asynchronous; the adapter is already built above, so the response can fill
        // it even though the recycler is attached only afterwards.
        fetchData()

        // Prepare For Multiple Collection
        prepareMultipleCollection()

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@ManualInvoiceCollectionActivity)
            adapter = this@ManualInvoiceCollectionActivity.adapter
        }

        // Refresh reloads from the server and, on a non-empty reply, resets the rows and totals
        // the same way as the first load.
        binding.btnRefresh.setOnClickListener {
            fetchData()
        }
        // Submission needs a shown collection amount and at least one ticked invoice; both gaps
        // give the same message.
        binding.btnSubmit.setOnClickListener {
            if (binding.tvCollectionAmount.text.toString().isEmpty()) {
                Toast.makeText(this@ManualInvoiceCollectionActivity, "Please select any invoice", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (adapter.selectionSize == 0) {
                Toast.makeText(this@ManualInvoiceCollectionActivity, "Please select any invoice", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The dialog passes 1 for Yes, and only then does onSubmit run.
            DialogManager.build(this)
                    .setTitle("Confirmation")
                    .setContent("Do you want to Collection Amount ?")
                    .setPositiveTitle("Yes")
                    .setNegativeTitle("No")
                    .show { i ->
                        if (i == 1) {
                            onSubmit()
                        }
                    }
        }

        // payment type list
        prepareSpinner()

    }

    /**
     * Sets up the collection-mode list: rows can be swiped away with an undo, and the add button
     * appends blank rows.
     */
    private fun prepareMultipleCollection() {
        binding.rvCollection.layoutManager = LinearLayoutManager(this)
        binding.rvCollection.adapter = multipleCollectionModeAdapter

        // No drag directions and onMove returning false, so rows never reorder; a swipe in any of
        // the four directions removes a row.
        val simpleItemTouchCallback =
            object : ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                    // The row is read before removal so the undo action can put the same object
                    // back at its old position.
                    val position = viewHolder.bindingAdapterPosition
                    val currentAddress = multipleCollectionModeAdapter.fetchList()[position]

                    val multipleCollectionModel = multipleCollectionModeAdapter.getNoteByPosition(position)
                    multipleCollectionModeAdapter.removeSingleData(multipleCollectionModel)

                    // Removing a row does not itself recompute the totals here; amounts shown
                    // change only when the adapter reports back through the callback.
                    val snackbar = Snackbar.make(binding.rvCollection, "Item was removed from the list.", Snackbar.LENGTH_LONG)
                    snackbar.setAction("UNDO") {
                        multipleCollectionModeAdapter.restoreItem(currentAddress, position)
                        binding.rvCollection.post {
                            binding.rvCollection.scrollToPosition(130)
                        }
                    }
                    snackbar.setActionTextColor(Color.YELLOW)
                    snackbar.show()
                }
            }

        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvCollection)

        // Adds a blank row only while fewer than six exist, so the list never holds more than six
        // rows; at six the tap does nothing.
        binding.btnAddCollection.setOnClickListener {
            if ((multipleCollectionModeAdapter.itemCount) < 6) {
                multipleCollectionModeAdapter.addSingleData(MultipleCollectionModel())
            } else {
                return@setOnClickListener
            }
        }

    }

    /**
     * Resets the collection-mode rows to a single cash row for the full payable of the current
     * selection. Bank id 0 and bank name N fail submit's check for non-cash rows, so switching
     * this row to cheque or online forces real bank details. Example: ticked dues 100 and 50 with
     * a GRV of 30 and nothing approved give one cash row of 120.
     */
    private fun setMultipleCollectionInitialData() {
        val data = MultipleCollectionModel()
        data.amount = getTotalPayable()
        data.collectionType = "Cash"
        data.bankId = 0
        data.bankName = "N"
        data.chequeDate = currDate
        data.chequeNo ="0"
        // The list is cleared in place rather than replaced, because the adapter was built around
        // this same list object.
        multipleCollections.clear()
        multipleCollections.add(data)
        multipleCollectionModeAdapter.replaceDataSet(multipleCollections as ArrayList<MultipleCollectionModel>)
    }

    /**
     * Decides whether a credit request must come before saving. The party type is 1 or 2 when
     * every ticked invoice agrees, else the launch party type. The candidate is the first ticked
     * invoice of type 1 or 15 with credAmount of at least 1, dropped when the only ticked invoice
     * already has creditStatus 1. For party type 1 a candidate with reqAmount 0 opens the dated
     * request dialog; every other case goes straight to submit.
     */
    private fun onSubmit() {
        val selectedList = adapter.selectedList
        val partyTypeFromSelection = when {
            selectedList.all { it.orderPartyType == 1 } -> 1
            selectedList.all { it.orderPartyType == 2 } -> 2
            else -> partyType
        }
        // credAmount comes from distribute, so it is set only after amounts were split: due 100
        // with 70 collected leaves credAmount 30 and makes the invoice a candidate.
        val creditCandidate = selectedList.firstOrNull {
            ((it.type == 1) || (it.type == 15)) && (it.credAmount >= 1)
        }
        val shouldSkip = adapter.selectedList.size == 1 && adapter.selectedList.firstOrNull() { it.creditStatus == 1 } != null
        val nonGrvInvoice = when {
            shouldSkip -> null
            else -> creditCandidate
        }
        Log.e("partyType", "onSubmit: default: $partyType")
        Log.e("partyType", "onSubmit: partyTypeFromSelection: $partyType")
        if (partyTypeFromSelection == 1) { // Cash Party
            // checking credit
            if (nonGrvInvoice != null && nonGrvInvoice.reqAmount == 0.0) {
                val tk = nonGrvInvoice
                // The dialog stays open after Yes without a date, because the handler returns
                // before dismiss when the text is empty or still the Select Date prompt.
                DialogManager.build(this)
                        .setTitle("Confirmation")
                        .setPositiveTitle("Yes")
                        .setNegativeTitle("No")
                        .setCancelable(false)
                        .showWithDateInput("Select Date", "Credit request : ${tk.orderCode} amount of ${Utils.getPriceFormat(tk.credAmount)}",
                                0, user.creditXday.toInt()) { i, res1, dialog ->
                            if (i == 1) {
                                var date = ""
                                if (res1.isEmpty() || res1 == "Select Date") {
                                    toastyError(this, "Please select a date!!")
                                    return@showWithDateInput
                                } else {
                                    date = res1
                                }
                                dialog.dismiss()
                                //checking previous credit
                                if (selectedList.firstOrNull { it.creditStatus == 1 } != null) {
                                    Toast.makeText(this, "You have previous credit already", Toast.LENGTH_SHORT).show()
                                    finish()
                                } else {
                                    // Due and credit are rounded before sending, and the collected
                                    // amount is sent as 0.0.
                                    submitApprovalOrGetApprovalRequest(tk.dueAmount.roundDecimals(), tk.credAmount.roundDecimals(), tk.orderCode, 0.0, tk.srId, tk.siteId, date)
                                }
                            }
                        }
            } else {
                submit()
            }
        } else {
            submit()
        }
    }

    /**
     * Sends the credit request through collectionVM and acts on the response's success code: 1
     * shows the message and reloads the invoices, 3 continues straight to submit, 5 and 9 only
     * show the message and keep the screen open, and any other code shows the message and closes
     * the screen. A null response or success value throws at the first !! and nothing else runs.
     */
    private fun submitApprovalOrGetApprovalRequest(dueAmount: Double, credAmount: Double, orderCode: String, amount: Double, srId: Int, siteId: Int, date: String) {
        collectionVM.fetchApprovedRequest(this, dueAmount, credAmount, amount, orderCode, srId, siteId, date, object : ApproveRequestCallBack {
            override fun onSuccess(getVchLocData: CashPartyCreditRequestResponse?) {
                requestStatus = getVchLocData?.success!!
                Log.e("requestStatus", "onSuccess: $requestStatus")
                when (getVchLocData!!.success) {
                    1 -> {
                        Utils.showToast(this@ManualInvoiceCollectionActivity, getVchLocData.message)
                        fetchData()
                    }
                    3 -> submit()
                    5 -> Utils.showToast(this@ManualInvoiceCollectionActivity, getVchLocData.message)
                    9 -> Utils.showToast(this@ManualInvoiceCollectionActivity, getVchLocData.message)
                    else -> {
                        Utils.showToast(this@ManualInvoiceCollectionActivity, getVchLocData.message)
                        finish()
                    }
                }
            }
        })

    }

    /**
     * Loads the party's invoices for the current site and sales group. Offline it only warns.
     * Party type 1 reads one endpoint and every other type another, with the same parameters. A
     * non-empty reply replaces items and resets rows and totals; an empty or missing body clears
     * the list and hides the bottom card and submit button in favour of the not-found text. A
     * network failure only hides the progress dialog and logs, leaving the previous list on
     * screen.
     */
    private fun fetchData() {
        if (!User.getInstance().isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        } else {
            DialogManager.showProgressDialog(this)
            val service = ApiInterface.create()
            val url = if (partyType == 1) {
                "api/v2/orderModuleData/dmSiteWiseCollectionDetailsData_role"
            } else {
                "api/v2/orderModuleData/groupPartyCollectionDetailsData_role"
            }
            val call = service.fetchSiteWiseCollectionDetailsForCashParty(
                    url,
                    user.countryId,
                    siteId,
                    siteCode.orEmpty(),
                    salesGroupId,
                    user.roleId,
                    user.userName
            )

            call.enqueue(object : Callback<List<SiteWiseCollectionDetailsData>> {
                override fun onResponse(call: Call<List<SiteWiseCollectionDetailsData>>, response: Response<List<SiteWiseCollectionDetailsData>>) {
                    DialogManager.hideProgressDialog()
                    if (!response.body().isNullOrEmpty()) {
                        items.clear()
                        // Sorted by orderCode, highest first, so distribute fills invoices in that
                        // order and a short amount leaves the entries with the lowest codes as
                        // credit.
                        items.addAll(response.body()!!.sortedByDescending { it.orderCode })
                        // The adapter receives this same list object, not a copy made here.
                        adapter.setItems(items)
                        setMultipleCollectionInitialData()
                        prepareTotal()
                    } else {
                        // Only the adapter is emptied on an empty reply; items keeps whatever the
                        // previous load put there.
                        adapter.setItems(mutableListOf())
                        binding.cardBottom.visibility = View.GONE
                        binding.btnSubmit.visibility = View.GONE
                        binding.tvNotFound.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(call: Call<List<SiteWiseCollectionDetailsData>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed : " + t.message)
                }
            })
        }
    }

    /**
     * Entry point the row adapter calls whenever a row's amount or type changes; it passes the
     * per-mode sums on unchanged.
     */
    override fun onAmountChanged(
        cashAmount: Double,
        chequeAMount: Double,
        onlineAmount: Double
    ) {
        onAmountChanges(
            cashAmount, chequeAMount, onlineAmount
        )
    }

    // get multi collection data here
    @SuppressLint("SetTextI18n")
    private fun onAmountChanges(
        cashAmount: Double,
        chequeAMount: Double,
        onlineAmount: Double
    ) {
        // Recomputes the summary from the row totals before splitting across invoices. Credit
        // shown is the payable minus the entered total, floored at 0: payable 120 with 90 entered
        // shows 30, and 130 entered shows 0. When the ticked GRV value exceeds the ticked dues,
        // for example dues 50 against GRV 80, submit is disabled and nothing is distributed;
        // otherwise the button is re-enabled before calculation runs its own checks.
        val totalAmount = cashAmount + chequeAMount + onlineAmount

        binding.tvCashAmount2.text = cashAmount.roundTo(2).toString()
        binding.tvChequeAmount2.text = chequeAMount.roundTo(2).toString()
        binding.tvOnlineAmount2.text = onlineAmount.roundTo(2).toString()
        binding.tvCollectionAmount.text = totalAmount.roundTo(2).toString()

        val creditAmount =
            if (getTotalPayable() - totalAmount > 0) (getTotalPayable() - totalAmount) else 0.00
        binding.tvCreditAmount.text = creditAmount.roundTo(2).toString()

        val changeListAmount = (totalDue - totalGRVAmount).roundDecimals()

        // show warning if totalDue is less than the totalGRV amount
        if (totalDue < totalGRVAmount) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text =
                "Due to the GRV amount being more than the order amount, you will not be able to make any collection now."
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.isClickable = false
            return
        } else {
            binding.tvWarning.visibility = View.INVISIBLE
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.isClickable = true
        }
        calculation(
            totalAmount,
            cashAmount,
            chequeAMount,
            onlineAmount
        )
    }

    /**
     * Adds the GRV value of the ticked entries to the entered amount, because GRV counts toward
     * settling the ticked invoices: 70 entered with a GRV of 30 is distributed as 100.
     */
    private fun calculation(
        input: Double,
        cashInput: Double,
        chequeInput: Double,
        onlineAmount: Double
    ) {
        val amount =
            input + adapter.totalGrvAmountOfSelectedList
        Timber.e("grvItem: before: input: $input")
        Timber.e("grvItem: before: totalGRVAmount: $totalGRVAmount")
        distribute(
            amount,
            cashInput,
            chequeInput,
            onlineAmount
        )
    }

    /**
     * Splits the available amount across ticked invoices in list order, recording per invoice
     * collected (collAmount), credit (credAmount) and the cash, cheque and online parts, then runs
     * the credit checks that can disable submit. The three balances start at the row totals and
     * shrink as each invoice takes its share, cash first, then cheque, then online. Example: dues
     * 100 then 50 with 120 cash: the first invoice collects 100 in cash leaving 20; the second
     * collects 20 in cash with credit 30.
     */
    private fun distribute(
        amount: Double,
        cashInput: Double,
        chequeInput: Double,
        onlineInput: Double
    ) {
        var inputAmount = amount
        var cashBalance = cashInput
        var chequeBalance = chequeInput
        var onlineBalance = onlineInput
        // Clears any warning from an earlier run, so only the checks below decide the final state.
        binding.tvWarning.visibility = View.INVISIBLE
        binding.btnSubmit.isEnabled = true

        // resolve the excess collection amount
        if (multipleCollectionModeAdapter.totalAmount > adapter.totalDueAmountOfSelectedList) {
            val exStAmount =
                multipleCollectionModeAdapter.totalAmount - adapter.totalDueAmountOfSelectedList
            val exStType = multipleCollectionModeAdapter.getAdjustCollectionTypeObj(exStAmount)

            inputAmount = adapter.totalDueAmountOfSelectedList + adapter.totalGrvAmountOfSelectedList
            when (exStType.paymentType) {
                1 -> cashBalance -= exStAmount
                2 -> chequeBalance -= exStAmount
                3 -> onlineBalance -= exStAmount
            }
            Timber.e("TEST1231: adapter.totalDueAmountOfSelectedList: ${adapter.totalDueAmountOfSelectedList}")
            Timber.e("TEST1231: multipleCollectionModeAdapter.totalAmount: ${multipleCollectionModeAdapter.totalAmount}")
            Timber.e("TEST1231: excessAmount: $exStAmount")
            Timber.e("TEST1231: lastCollectionType: ${exStType.toJson()}")
        }

        // credit amount is kept across the invoices
        var creditAmount = 0.00
        for (index in items.indices) {
            // Type 19 entries are GRV as well, so like type 2 they get no collected or credit
            // amounts.
            if (items[index].isSelected && items[index].type != 2 && items[index].type != 19) { // GRV (type 2 and 19) is excluded
                var dAmount = items[index].dueAmount
                val aAmount =
                    items[index].approvedAmount

                // An invoice with both a requested and an approved credit collects due minus
                // approved and keeps the approved part as credit, whatever was entered: due 100
                // with 40 approved gives collected 60 and credit 40. Otherwise it takes as much of
                // the remaining input as its due, and the shortfall becomes credit.
                if (items[index].reqAmount > 0 && items[index].approvedAmount > 0) {
                    items[index].collAmount =
                        (dAmount.roundDecimals() - aAmount.roundDecimals()).roundDecimals()
                    items[index].credAmount = aAmount.roundDecimals()
                    dAmount = items[index].collAmount
                } else {      // if req amount==0 || approval==0
                    // input amount less than due amount: the rest becomes credit
                    if (!(inputAmount >= dAmount)) {
                        loge(
                            inputAmount,
                            "collectionIssue::inputAmount"
                        )

                        loge(
                            dAmount,
                            "collectionIssue::dAmount"
                        )
                        // Example: 20 left against a due of 50 gives credit 30 and collected 20.
                        creditAmount = dAmount - inputAmount
                        loge(
                            creditAmount,
                            "collectionIssue::credit"
                        )
                        dAmount = inputAmount
                    }
                    items[index].collAmount = dAmount.roundDecimals()
                    items[index].credAmount = creditAmount.roundDecimals()
                }
                Timber.e("DEBUGGING: cashInput1: $cashBalance")
                Timber.e("DEBUGGING: items[index].collAmount: ${items[index].collAmount}")
                // Fills the collected amount from cash, then cheque, then online. Example:
                // collected 100 with cash 60 and cheque 40: cash takes 60, and the remaining 40
                // equals the cheque balance, so cheque takes 40.
                if (items[index].type != 2 && items[index].type != 19) { // not GRV
                    if (items[index].collAmount == cashBalance) {
                        items[index].cashAmount = (items[index].collAmount).roundDecimals()
                        items[index].chequeAmount = 0.00
                        items[index].onlineAmount = 0.00
                    } else if (items[index].collAmount > cashBalance) {
                        items[index].cashAmount = (cashBalance).roundDecimals()
                        val balanceCollectionAmount =
                            ((items[index].collAmount) - cashBalance).roundDecimals()
                        if (balanceCollectionAmount == chequeBalance) {
                            items[index].chequeAmount = balanceCollectionAmount.roundDecimals()
                        } else if (balanceCollectionAmount > chequeBalance) {
                            // When cash and cheque both fall short, online takes the rest only up
                            // to its own balance: collected 100 with cash 50, cheque 30 and online
                            // 10 assigns 50, 30 and 10, and the last 10 stays unassigned to any
                            // mode.
                            items[index].chequeAmount = chequeBalance.roundDecimals()
                            val restBalanceCollectionAmount =
                                (balanceCollectionAmount - chequeBalance).roundDecimals()
                            if (restBalanceCollectionAmount >= onlineBalance) {
                                items[index].onlineAmount = onlineBalance.roundDecimals()
                            } else {
                                items[index].onlineAmount = restBalanceCollectionAmount.roundDecimals()
                            }
                        } else if (balanceCollectionAmount < chequeBalance) {
                            items[index].chequeAmount = balanceCollectionAmount.roundDecimals()
                            items[index].onlineAmount = 0.00
                        }
                    } else if (items[index].collAmount < cashBalance) {
                        items[index].cashAmount = (items[index].collAmount.roundDecimals())
                        items[index].chequeAmount = 0.00
                        items[index].onlineAmount = 0.00
                    }
                    // NB: Adjusted GRV Amount Calculate
                    items[index].grvAdjustAmount = 0.00
                    val grvItem = adapter.selectedList.find { it.type == 2 || it.type == 19 }
                    grvItem?.let {
                        Timber.e("grvItem: inputAmount: $inputAmount")
                        Timber.e("grvItem: amount: $amount")
                        Timber.e("grvItem: ${grvItem.toJson()}")
                        Timber.e("grvItem: ${items[index].toJson()}")
                        Timber.e("grvItem11233: coll: ${items[index].collAmount}")
                        items[index].grvAdjustAmount =
                            items[index].collAmount - (items[index].cashAmount + items[index].chequeAmount + items[index].onlineAmount)
                    }
                    // Balances shrink by what this invoice took, so the next invoice draws only on
                    // what is left.
                    cashBalance -= items[index].cashAmount
                    chequeBalance -= items[index].chequeAmount
                    onlineBalance -= items[index].onlineAmount
                }
                // Repeats the collected and credit computation from above, then lowers the
                // remaining input by the amount this invoice consumed; with dues 100 and 50 and
                // input 120, input drops to 20 after the first invoice and to 0 after the second.
                var dueAmount = items[index].dueAmount
                val approvedAmount =
                    items[index].approvedAmount
                if (items[index].reqAmount > 0 && items[index].approvedAmount > 0) {
                    items[index].collAmount =
                        (dueAmount.roundDecimals() - approvedAmount.roundDecimals()).roundDecimals()
                    items[index].credAmount = approvedAmount.roundDecimals()
                    dueAmount = items[index].collAmount
                } else {      // if req amount==0 || approval==0
                    if (!(inputAmount >= dueAmount)) {
                        creditAmount = dueAmount - inputAmount
                        dueAmount = inputAmount
                    }
                    items[index].collAmount = dueAmount.roundDecimals()
                    items[index].credAmount = creditAmount.roundDecimals()
                }
                inputAmount -= if (items[index].reqAmount > 0 && items[index].approvedAmount > 0) dueAmount else dueAmount - approvedAmount

                // this is become full credit invoice
                if (items[index].reqAmount > 0 && (items[index].reqAmount == items[index].approvedAmount) && items[index].collAmount == 0.00) {
                    Timber.e("fullCredit: reqAmount: ${items[index].reqAmount}")
                    Timber.e("fullCredit: approvedAmount: ${items[index].approvedAmount}")
                    Timber.e("fullCredit: collAmount: ${items[index].collAmount}")
                    items[index].collAmount = 0.0001
                    if (cashInput != 0.0) {
                        items[index].cashAmount = 0.0001
                    } else if (chequeInput != 0.0) {
                        items[index].chequeAmount = 0.0001
                    } else if (onlineInput != 0.0) {
                        items[index].onlineAmount = 0.0001
                    } else {
                        items[index].cashAmount = 0.0001
                        Timber.e("fullCredit: cashAmount: ${items[index].cashAmount}")
                    }
                }
            } else {
                // Unticked entries and GRV entries of types 2 and 19 are reset so stale amounts from an
                // earlier selection are not saved.
                items[index].collAmount = 0.00
                items[index].credAmount = 0.00
            }
            // Every row is redrawn because the loop may have changed amounts on both ticked and
            // unticked entries.
            adapter.notifyItemChanged(index)
        }

        Timber.e("totalA: totalAmount: ${multipleCollectionModeAdapter.totalAmount}")
        Timber.e("totalA: totalDueAmountOfSelectedList: ${adapter.totalDueAmountOfSelectedList}")
        Timber.e("totalA: totalApprAmountOfSelectedList: ${adapter.totalApprAmountOfSelectedList}")
        Timber.e("totalA: minus: ${(adapter.totalDueAmountOfSelectedList - adapter.totalApprAmountOfSelectedList)}")

        // With several invoices ticked and one already on credit, the rows must cover dues minus
        // approved less a 0.9 tolerance: dues 200 with nothing approved needs at least 199.10.
        if ((adapter.selectedList.size > 1) && adapter.selectedList.firstOrNull { it.creditStatus == 1 } != null) {
            Timber.e("totalAmount: totalAmount ${multipleCollectionModeAdapter.totalAmount}")
            Timber.e("totalAmount: totalDueAmountOfSelectedList ${adapter.totalDueAmountOfSelectedList}")
            if (multipleCollectionModeAdapter.totalAmount < (adapter.totalDueAmountOfSelectedList - adapter.totalApprAmountOfSelectedList).roundDecimals() - 0.9) {
                binding.tvWarning.visibility = View.VISIBLE
                binding.tvWarning.text =
                    "You can not apply, because this invoice is already one-time credited"
                binding.btnSubmit.isEnabled = false
                return
            }
        }

        // A fully approved credit request requires the rows to cover at least dues minus approved,
        // with no tolerance.
        if (adapter.selectedList.firstOrNull { it.reqAmount > 0 && it.reqAmount == it.approvedAmount } != null && multipleCollectionModeAdapter.totalAmount < (adapter.totalDueAmountOfSelectedList - adapter.totalApprAmountOfSelectedList).roundDecimals()) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text =
                "You can not apply, because this invoice is already one-time credit approved"
            binding.btnSubmit.isEnabled = false
            return
        }

        // A pending request, requested but with nothing approved, applies the same minimum.
        if (adapter.selectedList.firstOrNull { it.reqAmount > 0 && it.approvedAmount == 0.0 } != null) {
            Timber.e("totalAmount: totalAmount ${multipleCollectionModeAdapter.totalAmount}")
            Timber.e("totalAmount: totalDueAmountOfSelectedList ${adapter.totalDueAmountOfSelectedList}")
            if (multipleCollectionModeAdapter.totalAmount < (adapter.totalDueAmountOfSelectedList - adapter.totalApprAmountOfSelectedList).roundDecimals()) {
                binding.tvWarning.visibility = View.VISIBLE
                binding.tvWarning.text =
                    "You can not apply, because this invoice is already one-time credit requested"
                binding.btnSubmit.isEnabled = false
                return
            }
        }

        // A negative row total disables submit; this is the last check, so the method ends here
        // either way.
        if (multipleCollectionModeAdapter.totalAmount < 0) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text = "Amount can't be less then zero"
            binding.btnSubmit.isEnabled = false
        }
    }

    /**
     * Rebuilds the totals fields from the ticked entries of items: types 2 and 19 add to
     * totalGRVAmount, the rest to due, approved and requested. The payable shown is due minus GRV
     * minus approved, so dues 150, GRV 30 and approved 20 show 100. totalDue and totalGRVAmount
     * are rounded as they grow, so the GRV warning in onAmountChanges compares rounded figures.
     */
    private fun prepareTotal() {
        binding.tvPayableAmount.text = ""
        totalDue = 0.00
        totalCollection = 0.00
        totalGRVAmount = 0.00
        totalApproved = 0.00
        totalReq = 0.00
        for (data in items) {
            if (data.isSelected) {
                if (data.type != 2 && data.type != 19) {
                    totalDue += data.dueAmount
                    totalDue = totalDue.roundDecimals()
                    totalCollection += data.dueAmount
                    totalApproved += data.approvedAmount
                    totalReq += data.reqAmount
                } else { // GRV 2
                    val amount = data.dueAmount
                    totalGRVAmount += amount
                    totalGRVAmount = totalGRVAmount.roundDecimals()
                }
            }
        }
        val totalPayable = totalDue - totalGRVAmount - totalApproved
        binding.tvPayableAmount.text = totalPayable.roundDecimals().toString()
        binding.tvGrvAmount.text = totalGRVAmount.roundDecimals().toString()
    }

    /**
     * Same formula as prepareTotal but over adapter.selectedList instead of items, passed through
     * roundPayable; this is the amount placed in the initial cash row.
     */
    private fun getTotalPayable(): Double {
        var dueA = 0.00
        var grvA = 0.00
        var aA = 0.00
        var rA = 0.00
        val selectedList = adapter.selectedList
        for (data in selectedList) {
            if (data.type != 2 && data.type != 19) {
                dueA = (dueA + data.dueAmount).roundDecimals()
                aA += data.approvedAmount
                rA += data.reqAmount
            } else { // GRV 2
                grvA =
                    (data.dueAmount + grvA).roundDecimals()
            }
        }
        return (dueA - grvA - aA).roundPayable()
    }

    /**
     * Sums the rounded dues of ticked entries of type 2 or 19.
     */
    private fun getTotalSelectedGrvAmount(): Double {
        var total = 0.00
        for (data in items) {
            if (data.isSelected) {
                total = if (data.type == 2 || data.type == 19) { // GRV 2
                    total + data.dueAmount.roundDecimals()
                } else {
                    total
                }
            }
        }
        Timber.e("grvAmount: $total")
        return total
    }

    /**
     * Fills the payment type dropdown with four labels and hides the cash and cheque holder views.
     */
    private fun prepareSpinner() {
        paymentTypeList.add("Cash")
        paymentTypeList.add("Cheque")
        paymentTypeList.add("Online")
        paymentTypeList.add("Cash + Cheque")

        paymentTypeAdapter = object : ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentTypeList) {}
        binding.spPaymentType.autoComTv.setAdapter(paymentTypeAdapter)

        binding.cashHolder.gone()
        binding.checqueHolder.gone()
    }

    /**
     * Validates the collection rows, works out any short or excess amount, and saves the ticked
     * invoices. A non-cash row passes when it has a bank other than id 0 or name N, a cheque
     * number, and for cheques an image; a cheque number under 4 characters aborts at once, while
     * any other gap redraws the row and blocks saving with one toast after all rows are checked.
     */
    private fun submit() {
        val selectedList = adapter.selectedList

        // multi collection mode data
        val tempList = multipleCollectionModeAdapter.fetchList()
        var multiCollectionMode = true
        for (index in tempList.indices) {
            val data = tempList[index]
            if (data.collectionType != "Cash") {
                // bank, cheque image (for cheque) and cheque no are mandatory
                if (data.bankId != 0 && data.bankName.isNotEmpty() && data.bankName != "N"
                    && (data.chequeImage.isNotEmpty() || data.collectionType != "Cheque")
                    && data.chequeNo.isNotEmpty()
                    && (data.collectionType != "Cheque" || data.chequeNo.length >= 4)
                ) {
                    continue
                }
                if (data.collectionType == "Cheque" && data.chequeNo.length < 4) {
                    toastyError(this, "Cheque no should be at least 4 digits")
                    return
                }
                multipleCollectionModeAdapter.notifyItemChanged(index)
                multiCollectionMode = false
            }
        }

        var exStType = 0
        var exStAmount = 0.00
        loge(multipleCollectionModeAdapter.totalAmount, "excessIssue: totalAmount")
        loge(adapter.totalDueAmountOfSelectedList, "excessIssue: totalDueAmountOfSelectedList")
        // A shortfall above 0 and at most 0.9 is recorded as a short amount, allowed only with a
        // single row: due 100.00 with 99.50 collected records 0.50 under code 42 for party type 1,
        // and nothing for other party types. A larger shortfall matches neither branch, so no
        // short or excess amount is recorded.
        if (adapter.totalDueAmountOfSelectedList - multipleCollectionModeAdapter.totalAmount > 0 && adapter.totalDueAmountOfSelectedList - multipleCollectionModeAdapter.totalAmount <=0.9) {
            if (multipleCollectionModeAdapter.isSingleModeUsed()) {
                exStAmount =
                    (adapter.totalDueAmountOfSelectedList - multipleCollectionModeAdapter.totalAmount).roundDecimals()
                if (partyType == 1) {
                    exStType = 42
                } else {
                    exStType = 0
                    exStAmount = 0.0
                }
            } else {
                Utils.showToast(this, "Use single collection mode for short collection!")
                return
            }
        } else if (multipleCollectionModeAdapter.totalAmount > adapter.totalDueAmountOfSelectedList) {
            if (multipleCollectionModeAdapter.isSingleModeUsed()) {
                exStAmount =
                    (multipleCollectionModeAdapter.totalAmount - adapter.totalDueAmountOfSelectedList).roundDecimals()
                exStType = if (partyType == 1) {
                    43
                } else {
                    40
                }
                loge(exStAmount, "excessIssue: exStAmount")
                loge(exStType, "excessIssue: exStType")
            } else {
                Utils.showToast(this, "Use single collection mode for excess collection!")
                return
            }
        }

        // Checked only after the short and excess branches, so a multi-row short or excess message
        // wins over the missing-details message.
        if (!multiCollectionMode) {
            Utils.showToast(this, "Please fill up cheque or online details!!")
        } else {
            if (selectedList.isNotEmpty()) {
                if (User.getInstance().isConnectedToInternet) {
                    DialogManager.showProgressDialog(this)
                    // Entries with a GRV adjustment and the GRV entries are sent together to the
                    // GRV save; each mode save gets only the entries with a positive amount in
                    // that mode, plus the full selection.
                    val grvAndGrvAdjustedCollectionList = selectedList.filter {
                        it.grvAdjustAmount > 0
                    } + selectedList.filter {
                        it.type == 2 || it.type == 19
                    }
                    val grvAdjustmentList = selectedList.filter {
                        it.grvAdjustAmount > 0
                    }
                    val grvList = selectedList.filter {
                        it.type == 2 || it.type == 19
                    }
                    Timber.e("grvList: ${grvList.toJson()}")
                    Timber.e("grvList: grvAdjustmentList: ${grvAdjustmentList.toJson()}")
                    Timber.e("grvList: grvAndGrvAdjustedCollectionList: ${grvAndGrvAdjustedCollectionList.toJson()}")
                    // Holders of the short or excess amount and code, shared by the four saves so
                    // that a reply can reset them.
                    val (ex, ext) = Ref.DoubleRef().apply { element = exStAmount } to Ref.IntRef().apply { element = exStType }
                    val cashCollectionList = selectedList.filter { it.cashAmount > 0 }
                    val chequeCollectionList = selectedList.filter { it.chequeAmount > 0 }
                    val onlineCollectionList = selectedList.filter { it.onlineAmount > 0 }
                    // The four saves start on the IO dispatcher 10 ms apart, and all must finish
                    // before the screen reports success. isCollected lets onBackPressed report
                    // success as well, and UploadDataWorker.start is called only after all four
                    // complete.
                    GlobalScope.launch(Dispatchers.IO) {
                        val grvCollection =
                            async { grvCollectionAsync(grvAndGrvAdjustedCollectionList, selectedList) }
                        delay(10)
                        val cashCollection =
                            async { cashCollectionAsync(cashCollectionList, selectedList, ext, ex) }
                        delay(10)
                        val chequeCollection =
                            async { chequeCollectionAsync(chequeCollectionList, selectedList, ext, ex) }
                        delay(10)
                        val onlineCollection =
                            async { onlineCollectionAsync(onlineCollectionList, selectedList, ext, ex) }

                        grvCollection.await()
                        cashCollection.await()
                        chequeCollection.await()
                        onlineCollection.await()
                        DialogManager.hideProgressDialog()
                        UploadDataWorker.start(this@ManualInvoiceCollectionActivity)
                        collectionVM.isCollected = true
                        val intent = Intent()
                        intent.putExtra("key1", "ok")
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } else {
                    Utils.showToast(this, "Please connect to internet first")
                }
            } else {
                Utils.showToast(this, "There is no data in your list !")
            }
        }
    }

    /**
     * Adds the collection menu with the printer and delivery cancel items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.collection_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home acts as back. The printer item asks which printer to use: the positive button binds the
     * print service and opens the connect screen only when mGpService is already set, since the
     * binding arrives later in PrinterServiceConnection; the neutral button opens the other
     * printer connect screen. The cancel item asks for confirmation before undoDelivery. Only the
     * printer branch returns true itself; the others fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else {
            if (item.itemId == R.id.printer_menu) {
                val choiceDialog = AlertDialog.Builder(this)
                choiceDialog.setTitle("Please Select Print Option!")
                val dialog = choiceDialog.create()
                dialog.setCancelable(true)
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Gp Printer") { _, _ ->
                    connection()
                    if (mGpService != null) {
                        val intent = Intent(this, RongtaPrinterConnectActivity::class.java)
                        val connectState = connectState
                        intent.putExtra("connect.status", connectState)
                        startActivity(intent)
                    }
                }
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Rongta Printer") { _, _ ->
                    val intent = Intent(this, RongtaPrinterConnectActivity::class.java)
                    startActivity(intent)
                }
                dialog.show()
                return true
            } else if (item.itemId == R.id.delivery_cancel_menu) {
                DialogManager.build(this)
                    .show("Confirmation", "Do you want to reverse the delivery?", "Yes", "Cancel") { i ->
                        if (i == 1) {
                            undoDelivery()
                        }
                    }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Refreshes totals and warnings before showing the cheque dialog for the row; a null model
     * throws at the !!.
     */
    override fun onShowChequeDialogModel(model: MultipleCollectionModel?) {
        onAmountChanges(
            multipleCollectionModeAdapter.totalCashAmount,
            multipleCollectionModeAdapter.totalChequeAmount,
            multipleCollectionModeAdapter.totalOnlineAmount
        )
        chequeDialogModal(model!!)
    }

    /**
     * Same refresh as for cheques, then the online dialog for the row.
     */
    override fun onShowOnlineModel(model: MultipleCollectionModel?) {
        onAmountChanges(
            multipleCollectionModeAdapter.totalCashAmount,
            multipleCollectionModeAdapter.totalChequeAmount,
            multipleCollectionModeAdapter.totalOnlineAmount
        )
        onlineDialogModal(model!!)
    }

    /**
     * Reopens the dialog for a row's saved details without recomputing totals.
     */
    override fun onShowChequeDetails(model: MultipleCollectionModel?) {
        chequeDialogModal(model!!)
    }

    override fun onShowOnlineDetails(model: MultipleCollectionModel?) {
        onlineDialogModal(model!!)
    }

    /**
     * Reports the outcome to the caller: RESULT_OK with key1 ok once submit completed a save,
     * otherwise RESULT_CANCELED with key1 failed.
     */
    override fun onBackPressed() {
        if (collectionVM.isCollected) {
            val intent = Intent()
            intent.putExtra("key1", "ok")
            setResult(RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("key1", "failed")
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        super.onBackPressed()
    }

    // for printing section

    // get data and print data here
    fun orderDataResponse(url: String?, type: String) {
        // Fetches one order by invoiceOrderId and country and rebuilds onlineSalesOrderTemp for
        // printing. Only the first entry of the data array is read; a missing key raises
        // JSONException, which is logged and leaves the order partly filled.
        if (!user.isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return  // exit from here
        } else {
            DialogManager.showProgressDialog(this@ManualInvoiceCollectionActivity)
            val requestQueue = Volley.newRequestQueue(this)

            // Anonymous HashMap subclass filled in its init block; a null invoiceOrderId is sent
            // as the text null, since toString on a null value gives that text.
            val params = object : HashMap<String, String>() {
                init {
                    put("order_id", invoiceOrderId.toString())
                    put("country_id", user.countryId.toString())
                }
            }

            val stringRequest = volleyHelper.getData(
                    url,
                    params,
                    { response ->
                        Log.e("RESPONSE_I23", "orderDataResponse: $response");
                        DialogManager.hideProgressDialog()
                        requestQueue.stop()
                        // Lines are cleared first so a repeated print does not stack lines from an
                        // earlier response.
                        onlineSalesOrderTemp.salesOrderLineList.clear()
                        var orderId = ""
                        var order_date = ""
                        var deliveryDate = ""
                        var Site_name = ""
                        var SR_id = ""
                        var sr_name = ""
                        var vatNo = ""
                        var exciese_no = ""
                        var Site_id = 0
                        var ou_id = 0
                        var orderAmount = 0.0
                        var ou_address = ""
                        var invoice_title = ""
                        var sr_mobile = ""
                        var ou_name = ""
                        try {
                            val jobject = JSONObject(response)
                            val jArray = jobject.getJSONArray("data")
                            val jsonObject = jArray.getJSONObject(0)
                            ou_id = jsonObject.getInt("ou_id")
                            ou_name = jsonObject.getString("ou_name")
                            invoice_title = jsonObject.getString("invoice_title")
                            ou_address = jsonObject.getString("ou_address")
                            vatNo = jsonObject.getString("vat_number")
                            exciese_no = jsonObject.getString("exciese_number")

                            val organizationUnit = OrganizationUnit()
                            organizationUnit.id = ou_id
                            organizationUnit.name = ou_name
                            organizationUnit.invoiceTitle = invoice_title
                            organizationUnit.address = ou_address
                            organizationUnit.vatNumber = vatNo
                            organizationUnit.exciseNumber = exciese_no
                            onlineSalesOrderTemp.organizationUnit = organizationUnit
                            val subDeport = SubDepot()
                            onlineSalesOrderTemp.subDepot = subDeport
                            SR_id = jsonObject.getString("sr_id")
                            sr_name = jsonObject.getString("sr_name")
                            sr_mobile = jsonObject.getString("sr_mobile")
                            Site_id = jsonObject.getInt("site_id")
                            Site_name = jsonObject.getString("site_name")
                            onlineSalesOrderTemp.srId = SR_id
                            onlineSalesOrderTemp.srName = sr_name
                            onlineSalesOrderTemp.srNumber = sr_mobile
                            onlineSalesOrderTemp.siteId = Site_id
                            onlineSalesOrderTemp.siteName = Site_name
                            val site = Site()
                            site.siteId = jsonObject.getInt("site_id")
                            site.siteName = jsonObject.getString("site_name")
                            site.siteCode = jsonObject.getString("site_code")
                            site.address = jsonObject.getString("site_address")
                            site.mobile2= jsonObject.getString("site_mobile")
                            site.vatTrnNumber = jsonObject.getString("site_trn")
                            onlineSalesOrderTemp.site = site
                            orderId = jsonObject.getString("Order_ID")
                            order_date = jsonObject.getString("order_date")
                            deliveryDate = jsonObject.getString("delivery_date")
                            vatNo = jsonObject.getString("vat_number")
                            orderAmount = jsonObject.getDouble("invoice_amount")
                            onlineSalesOrderTemp.orderId = orderId
                            onlineSalesOrderTemp.date = order_date
                            onlineSalesOrderTemp.deliveryDate = deliveryDate
                            onlineSalesOrderTemp.vatNumber = vatNo
                            onlineSalesOrderTemp.orderAmount = orderAmount
                            // Each line becomes a SalesOrderLine carrying a SKU with name, carton
                            // size from factor, gst and vat, plus rate, quantity and item price.
                            val orderLineList: JSONArray = jsonObject.getJSONArray("orderLine")
                            for (j in 0 until orderLineList.length()) {
                                val jObject: JSONObject = orderLineList.getJSONObject(j)
                                val SKUId = jObject.getInt("Product_id")
                                val SKUName: String = jObject.getString("Product_Name")
                                val factor: Int = jObject.getInt("factor")
                                val gst = jObject.getDouble("gst")
                                val vat = jObject.getDouble("vat")

                                val sku = SKU()
                                sku.skuId = SKUId
                                sku.skuName = SKUName
                                sku.ctnSize = factor
                                sku.gst = gst
                                sku.vat = vat
                                val gstAmount = Utils.getJsonDouble(jObject, "gst")
                                val tvat = Utils.getJsonDouble(jObject, "tvat")
                                val item = SalesOrderLine()
                                item.sku = (sku)
                                item.rate = jObject.getDouble("Rate")
                                Timber.e("Item_Rate: ${item.rate}")
                                item.deliveryQty = jObject.getInt("qty")
                                item.total_Item_Price = jObject.getDouble("Total_Item_Price")
                                // For invoice the server's net amount and total discount are used
                                // as given; any other type rebuilds the line total from the carton
                                // rate, with pieces priced at Rate divided by factor, then tvat
                                // and gst added. Example: Rate 120, factor 12, 2 cartons and 6
                                // pieces give 240 plus 60, and with tvat 15 and gst 0 the total is
                                // 315.
                                if (type == "invoice") {
                                    item.totalDeliveryAmount = jObject.getDouble("net_amount")
                                    Timber.e("Test11789: net_amount: ${jObject.getDouble("net_amount")}")
                                    item.defDeliveryDiscount = (jObject.getDouble("total_discount"))
                                } else {
                                    val itemRate = jObject.getDouble("Rate")
                                    val pcsRate = itemRate / sku.ctnSize
                                    val ctnAmount = itemRate * jObject.getDouble("ctn")
                                    val pcsAMount = pcsRate * jObject.getDouble("pcs")
                                    val grandTotal = ctnAmount + pcsAMount
                                    val grandTotal2 = grandTotal + tvat + gstAmount
                                    item.totalDeliveryAmount = (grandTotal2)
                                    item.defDeliveryDiscount = (jObject.getDouble("Discount"))
                                }

                                item.promoRef = jObject.getString("promo_ref")
                                onlineSalesOrderTemp.salesOrderLineList.add(item)
                            }
                            // The text returned by invoicePrint is shown in a toast.
                            Toast.makeText(this, printerText.invoicePrint(onlineSalesOrderTemp), Toast.LENGTH_SHORT).show()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Log.e("RESPONSE_I23", "error:catch: " + e.localizedMessage);
                        }
                    },
                    { error ->
                        DialogManager.hideProgressDialog()
                        requestQueue.stop()
                        Log.e("RESPONSE_I23", "error: " + error.localizedMessage);
                        // The error toast appears only when the Volley error carries a message.
                        if (error.message != null) {
                            Utils.showToast(this, error.message)
                        }
                    })
            requestQueue.add(stringRequest)
        }
    }

    // printer service connection
    class PrinterServiceConnection : ServiceConnection {
        /**
         * Nested, not inner, so it reaches only the companion fields; losing the service clears
         * both the binder proxy and the PrinterManager built on it.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            Log.i("ServiceConnection", "onServiceDisconnected() called")
            mGpService = null
            printerManager = null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Wraps the binder as a GpService and builds the PrinterManager from it; both are then
            // shared through the companion.
            mGpService = GpService.Stub.asInterface(service)
            printerManager = PrinterManager(mGpService)
            Log.i("ServiceConnection", "onServiceConnected() called")
        }
    }

    /// Set up printer service
    private var conn: PrinterServiceConnection? = null
    /**
     * Creates a fresh connection on each call and binds only when no service is held yet;
     * setPackage limits the intent to a service inside this app.
     */
    private fun connection() {
        conn = PrinterServiceConnection()
        val intent = Intent("aidl.GpPrintService")
        intent.setPackage(packageName)
        if (mGpService == null) {
            bindService(intent, conn!!, Context.BIND_AUTO_CREATE)
        }
    }

    // get the connection state here
    val connectState: BooleanArray
        get() {
            // Returns a one-element array that is true only when the service reports 3 for printer
            // 0; a RemoteException leaves it false. mGpService must already be set, else the !!
            // throws.
            val status = booleanArrayOf(false)
            try {
                if (mGpService!!.getPrinterConnectStatus(0) == 3) {
                    status[0] = true
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            return status
        }

    // for multi collection mode
    private fun chequeDialogModal(model: MultipleCollectionModel) {
        // Builds the cheque dialog for one row and writes bank, date and number straight into
        // model. The image and PDF buttons start pickers with model.id as request code, which is
        // how onActivityResult attaches the file to this row.
        val collectionTypeChequeInputBinding = CollectionTypeChequeInputBinding.inflate(
            layoutInflater
        )
        val builder = AlertDialog.Builder(this)

        if (model.chequeImage.isNotEmpty()) {
            collectionTypeChequeInputBinding.ivImage.load(model.chequeImageUri)
        }
        if (model.chequeNo.isNotEmpty()) {
            collectionTypeChequeInputBinding.edtChequeNo.setText(model.chequeNo.toString())
        }

        collectionTypeChequeInputBinding.tvAmount.text = "Amount: ${model.amount}"
        collectionTypeChequeInputBinding.ivImage.setOnClickListener {
            // Stores this dialog's image view for onActivityResult; folderName is set right after
            // start, still before any result can arrive.
            ivDialoGlobalChequeOnline = collectionTypeChequeInputBinding.ivImage
            ImagePicker.with(this)
                .start(model.id)
            folderName = user.imageFolder + "/collection/cheque_image/$currDate"
        }

        // The PDF button stores this dialog's label view and a file folder, then asks for any
        // openable PDF document.
        collectionTypeChequeInputBinding.btnUploadPdf.setOnClickListener {
            tvPdfPath = collectionTypeChequeInputBinding.tvPdfPath
            folderName = user.imageFolder + "/collection/cheque_file/$currDate"

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf" // for Pdf
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, model.id);
        }

        spBankAdapter = object : ArrayAdapter<Bank>(this, android.R.layout.simple_list_item_1, bankList) {}
        collectionTypeChequeInputBinding.spBankName.adapter = BankSpinnerAdapter(applicationContext, bankList)
        // A bank choice is written to model as soon as it is picked, even if the dialog is later
        // cancelled.
        collectionTypeChequeInputBinding.spBankName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val bank = parent?.getItemAtPosition(position) as? Bank ?: return
                model.bankId = bank.id
                model.bankName = bank.name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Restores the saved bank by id; the default name N is not empty, so a fresh row also runs
        // this loop.
        if (model.bankName.isNotEmpty()) {
            for (i in bankList.indices) {
                if (bankList[i].id == model.bankId) {
                    collectionTypeChequeInputBinding.spBankName.setSelection(i)
                }
            }
        }

        // The listener writes the picked date both into the field and into model.chequeDate.
        val cal = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth

            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            val finalDate = sdf.format(cal.time)
            Utils.log("Date Message $finalDate ")
            collectionTypeChequeInputBinding.edtSelectedDate.text = Editable.Factory.getInstance().newEditable(finalDate)
            model.chequeDate = finalDate
        }
        // The field shows the row's saved date, or today when none is stored.
        if (model.chequeDate!!.isNotEmpty()) {
            collectionTypeChequeInputBinding.edtSelectedDate.setText(model.chequeDate)
        } else {
            collectionTypeChequeInputBinding.edtSelectedDate.text = Editable.Factory.getInstance().newEditable(SSCalendar.getCurrentDate())
        }
        collectionTypeChequeInputBinding.edtSelectedDate.setOnClickListener {
            val d = DatePickerDialog(
                    this@ManualInvoiceCollectionActivity,
                    date,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
            )

            // The latest allowed cheque date is today plus a day limit: the first invoice's
            // chequeXDay when non-zero, else the user's cash-party or credit-party limit by
            // partyType.
            val chequeXDay = if (items.isNotEmpty() && items[0].chequeXDay != 0) {
                items[0].chequeXDay
            } else {
                if (partyType == 1) {
                    user.cashPartyChequeXday.toInt()
                } else {
                    user.creditPartyChequeXday.toInt()
                }
            }
            // Only today's day of month is taken from the text; it is set through DAY_OF_MONTH on
            // a lenient Calendar, so day 28 plus 5 becomes 33 and rolls into the next month.
            val currentDay = SSCalendar.getCurrentDate().split("-")[2].toInt()
            val maxCal = Calendar.getInstance()
            maxCal[Calendar.DAY_OF_MONTH] = (currentDay + chequeXDay)
            d.datePicker.maxDate = maxCal.timeInMillis
            d.show()
        }
        builder.setView(collectionTypeChequeInputBinding.root)
        builder.setCancelable(false)
                .setPositiveButton("Submit", null)
                .setNegativeButton("Cancel", null)
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        val window: Window? = alertDialog.window
        val wlp: WindowManager.LayoutParams? = window?.attributes

        // The animation style is set on the window attributes before the dialog is shown.
        wlp?.windowAnimations = R.style.DialogAnimation

        // Buttons are rewired after show so Submit can refuse an empty cheque number without the
        // dialog closing itself.
        alertDialog.setOnShowListener {
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                val chequeNo = collectionTypeChequeInputBinding.edtChequeNo.text.toString()
                if (chequeNo.isEmpty()) {
                    Toast.makeText(this, "Please enter check no", Toast.LENGTH_SHORT).show()
                } else {
                    // Accepting marks the row as Cheque, stores the number, and reveals the cheque
                    // and bank labels on the main screen.
                    binding.tvLabelCheque.visibility = View.VISIBLE
                    binding.txtCheque.visibility = View.VISIBLE
                    binding.tvLabelBankName.visibility = View.VISIBLE
                    binding.txtBankName.visibility = View.VISIBLE
                    binding.txtCheque.text = collectionTypeChequeInputBinding.edtChequeNo.text.toString()
                    model.collectionType = "Cheque"
                    model.chequeNo = chequeNo
                    alertDialog.dismiss()
                }
            }
            val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    // for online bank
    @SuppressLint("SetTextI18n")
    private fun onlineDialogModal(model: MultipleCollectionModel) {
        // Same flow as the cheque dialog, but with its own image and file folders, no maximum on
        // the date, a CDM or TRF prompt, and the row marked Online on Submit.
        val onlineDialog = CollectionTypeOnlineInputBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)

        if (model.chequeImage.isNotEmpty()) {
            onlineDialog.ivImage.load(model.chequeImageUri)
        }
        if (model.chequeNo.isNotEmpty()) {
            onlineDialog.edtChequeNo.setText(model.chequeNo.toString())
        }

        onlineDialog.tvAmount.text = "Amount: ${model.amount}"
        onlineDialog.ivImage.setOnClickListener {
            ivDialoGlobalChequeOnline = onlineDialog.ivImage
            ImagePicker.with(this)
                .start(model.id)
            folderName = user.imageFolder + "/collection/online_image/$currDate"
        }

        onlineDialog.btnUploadPdf.setOnClickListener {
            tvPdfPath = onlineDialog.tvPdfPath
            folderName = user.imageFolder + "/collection/online_file/$currDate"

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf" // for Pdf
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, model.id);
        }

        spBankAdapter = object : ArrayAdapter<Bank>(this, android.R.layout.simple_list_item_1, bankList) {}
        onlineDialog.spBankName.adapter = BankSpinnerAdapter(applicationContext, bankList)
        onlineDialog.spBankName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val bank = parent?.getItemAtPosition(position) as? Bank ?: return
                model.bankId = bank.id
                model.bankName = bank.name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (model.bankName.isNotEmpty()) {
            for (i in bankList.indices) {
                if (bankList[i].id == model.bankId) {
                    onlineDialog.spBankName.setSelection(i)
                }
            }
        }
        val cal = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth

            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            val finalDate = sdf.format(cal.time)
            Utils.log("Date Message $finalDate ")
            onlineDialog.edtSelectedDate.text = Editable.Factory.getInstance().newEditable(finalDate)
            model.chequeDate = finalDate
        }
        if (model.chequeDate!!.isNotEmpty()) {
            onlineDialog.edtSelectedDate.setText(model.chequeDate)
        } else {
            onlineDialog.edtSelectedDate.text = Editable.Factory.getInstance().newEditable(SSCalendar.getCurrentDate())
        }
        onlineDialog.edtSelectedDate.setOnClickListener {
            // Unlike the cheque dialog, the date picker here has no upper limit.
            DatePickerDialog(
                    this@ManualInvoiceCollectionActivity,
                    date,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
            ).show()
        }
        builder.setView(onlineDialog.root)
        builder.setCancelable(false)
                .setPositiveButton("Submit", null)
                .setNegativeButton("Cancel", null)

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener {
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                val chequeNo = onlineDialog.edtChequeNo.text.toString()
                if (chequeNo.isEmpty()) {
                    Toast.makeText(this, "Please enter CDM or TRF", Toast.LENGTH_SHORT).show()
                } else {
                    binding.tvLabelCheque.visibility = View.VISIBLE
                    binding.txtCheque.visibility = View.VISIBLE
                    binding.tvLabelBankName.visibility = View.VISIBLE
                    binding.txtBankName.visibility = View.VISIBLE
                    binding.txtCheque.text = onlineDialog.edtChequeNo.text.toString()
                    model.collectionType = "Online"
                    model.chequeNo = chequeNo
                    alertDialog.dismiss()
                }
            }
            val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    /**
     * Handles results from both pickers. The MIME type from the resolver decides the path: a PDF
     * is copied to a local folder under a name built from empId and the time, its display name is
     * shown, the path folderName plus file name is handed to the row matching requestCode, and the
     * dialog's image resets to the placeholder. Anything else is handled as an image. A RESULT_OK
     * without data throws at the !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val contentResolver = contentResolver
            val filePath1 = contentResolver.getType(data!!.data!!)
            Timber.e("filePath: $filePath1")

            if (filePath1 != null && filePath1.isNotEmpty() && filePath1 == "application/pdf") {
                // Handle PDF
                pdfFilePath = ""
                pdfServerPath = ""
                pdfFileUri = data.data!!
                val imageName = "${user.empId}_${System.currentTimeMillis()}.pdf"
                val folderPath = "/storage/emulated/0/Android/data/com.norlavex.spro/files/DCIM"
                val pdfFolder = File(folderPath)
                // mkdir creates only the last folder, so its parents must already exist.
                if (!pdfFolder.exists()) {
                    pdfFolder.mkdir()
                }
                val destinationFileName = File(pdfFolder, imageName)

                // Save PDF file
                saveFileFromUri(this, data.data!!, destinationFileName.path)
                if (!destinationFileName.exists()) {
                    Utils.showToast(this, "Could not copy the selected file")
                    return
                }
                // The local path is recorded only after a copy that did not fail.
                pdfFilePath = destinationFileName.absolutePath

                val cal = Calendar.getInstance()
                val currDate = SimpleDateFormat("yyyy-MM-dd").format(cal.time)

                // Set PDF path for server
                pdfServerPath = "$folderName/$imageName"

                // Set PDF name in TextView
                val uri = data.data!!.toString()
                // Content URIs get their display name from OpenableColumns; other URIs show the
                // raw URI text. The cursor is closed in finally even when reading it fails.
                if (uri.startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = contentResolver.query(data.data!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val displayName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            tvPdfPath?.text = displayName
                        }
                    } finally {
                        cursor?.close()
                    }
                } else {
                    tvPdfPath?.text = uri
                }

                // Set PDF in adapter
                multipleCollectionModeAdapter.setChequeImage(
                    requestCode,
                    "${folderName}${File.separator}${destinationFileName.name}",
                    pdfFileUri,
                    destinationFileName,
                    folderName
                )

                // Clear image bitmap and set default image
                ivDialoGlobalChequeOnline?.setImageBitmap(null)
                // The placeholder replaces any earlier image preview, since the row now holds a
                // PDF.
                ivDialoGlobalChequeOnline?.load(R.drawable.ic_image)
            } else {
                // Handle Image
                data.data?.let { handleSelectedImage(it, requestCode) }
            }
        }
        sessionSetting?.cameraId2 = 3
    }

    /**
     * Registers a picked image with the row matching requestCode using a File built from the URI's
     * path, shows it in both image views, resizes the file and resets the PDF label.
     */
    private fun handleSelectedImageOld(data: Intent, requestCode: Int) {
        val fileUri = data.data
        if (fileUri != null) {
            pictureFile = File(fileUri.path)
            multipleCollectionModeAdapter.setChequeImage(
                requestCode,
                "${folderName}${File.separator}${pictureFile!!.name}",
                fileUri,
                pictureFile,
                folderName
            )
            ivImage?.let {
                Glide.with(this)
                    .load(fileUri)
                    .into(it)
            }
            ivDialoGlobalChequeOnline?.load(fileUri)
            SSImage(this).resize(pictureFile!!.path)
            tvPdfPath?.text = "Upload Pdf"
        }
    }

    /**
     * Copies the picked image into the cache before resizing, because resize takes a file path,
     * then shows it in the dialog and resets the PDF label. The row is updated only when both a
     * folder and a file exist; any exception is printed and the row stays unchanged.
     */
    private fun handleSelectedImage(fileUri: Uri, requestCode: Int) {
        try {
            val inputStream = contentResolver.openInputStream(fileUri)
            pictureFile = saveInputStreamToFile(inputStream)
            inputStream?.close()
            ivDialoGlobalChequeOnline?.let {
                Glide.with(this)
                    .load(fileUri)
                    .into(it)
            }
            pictureFile?.path?.let { SSImage(this).resize(it) }
            tvPdfPath?.text = "Upload Pdf"
            if (folderName != null && pictureFile != null) {
                multipleCollectionModeAdapter.setChequeImage(
                    requestCode,
                    "${folderName}${File.separator}${pictureFile!!.getName()}",
                    fileUri,
                    pictureFile,
                    folderName
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Names the copy with the current time in milliseconds inside cacheDir; a null stream yields
     * an empty file, and use closes the output stream either way.
     */
    private fun saveInputStreamToFile(inputStream: InputStream?): File {
        val imageName = "image_coll_${System.currentTimeMillis()}.jpg"
        val destinationFile = File(cacheDir, imageName)
        FileOutputStream(destinationFile).use { outputStream ->
            inputStream?.copyTo(outputStream)
        }
        return destinationFile
    }

    // show delivery cancel reason dialog
    private fun showDeliveryCancelReason() {
        // Loads cancel reasons, shows their names paired with their ids in a spinner, and after a
        // second confirmation calls cancelDelivery with the chosen value as an int. A missing body
        // throws at the !!.
        ApiInterface.create().getCancelDeliveryReason(User.getInstance().countryId)
                .enqueue(object : Callback<List<OrderCancelReason>> {
                    override fun onResponse(call: Call<List<OrderCancelReason>>, response: Response<List<OrderCancelReason>>) {
                        DialogManager.hideProgressDialog()
                        val reasons = response.body()!!
                        val rNames = ArrayList<String>()
                        val rIds = ArrayList<Int>()
                        for (i in reasons.indices) {
                            rNames.add(reasons[i].name)
                            rIds.add(reasons[i].id)
                        }
                        DialogManager.build(this@ManualInvoiceCollectionActivity).showSpecialSpinnerInput(rNames, rIds, "Please select reason") { i, res ->
                            if (i == 1) {
                                DialogManager.build(this@ManualInvoiceCollectionActivity).show("Confirmation", "Are you sure want to cancel the delivery?", "Yes", "Cancel") { idx ->
                                    if (idx == 1) {
                                        cancelDelivery(res!!.toInt())
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<List<OrderCancelReason>>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log("failed: " + t.message)
                        Utils.showToast(this@ManualInvoiceCollectionActivity, t.message)
                    }
                })
    }

    /**
     * Cancels the delivery of invoiceOrderId with a reason; success 1 opens the main menu with
     * delv_status set to delv_cancelled and closes this screen, while any other reply only shows
     * its message.
     */
    private fun cancelDelivery(reasonId: Int) {
        ApiInterface.create().cancelDeliveryUae(
                User.getInstance().empId,
                invoiceOrderId.orEmpty(),
                User.getInstance().countryId,
                reasonId
        )
                .enqueue(object : Callback<UploadResponse> {
                    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                        DialogManager.hideProgressDialog()
                        Utils.showToast(this@ManualInvoiceCollectionActivity, response.body()?.message)
                        if (response.body() != null && response.body()!!.success == 1) {
                            startActivity(
                                    Intent(this@ManualInvoiceCollectionActivity, MainMenuActivity::class.java)
                                            .putExtra("delv_status", "delv_cancelled")
                            )
                            finish()
                        }
                    }

                    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log("failed: " + t.message)
                        Utils.showToast(this@ManualInvoiceCollectionActivity, t.message)
                    }
                })
    }

    /**
     * Same as cancelDelivery but without a reason, and it sends the same delv_status on success.
     */
    private fun undoDelivery() {
        ApiInterface.create().undoDeliveryUae(
                User.getInstance().empId,
                invoiceOrderId.orEmpty(),
                User.getInstance().countryId
        )
                .enqueue(object : Callback<UploadResponse> {
                    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                        DialogManager.hideProgressDialog()
                        Utils.showToast(this@ManualInvoiceCollectionActivity, response.body()?.message)
                        if (response.body() != null && response.body()!!.success == 1) {
                            startActivity(
                                    Intent(
                                            this@ManualInvoiceCollectionActivity,
                                            MainMenuActivity::class.java
                                    ).putExtra("delv_status", "delv_cancelled")
                            )
                            finish()
                        }
                    }

                    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log("failed: " + t.message)
                        Utils.showToast(this@ManualInvoiceCollectionActivity, t.message)
                    }
                })
    }

    /**
     * Copies the content at uri to destinationPath in 1024-byte chunks, replacing any existing
     * file. An I/O error is printed and the partial file is deleted; each stream is closed in its own
     * try so a failure closing one still closes the other. A null input stream writes an empty
     * file.
     */
    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        var `is`: InputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            `is` = context.contentResolver.openInputStream(uri)
            bos = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf = ByteArray(1024)
            // write only the bytes actually read
            var len = `is`?.read(buf) ?: -1
            while (len != -1) {
                bos.write(buf, 0, len)
                len = `is`?.read(buf) ?: -1
            }
        } catch (e: IOException) {
            e.printStackTrace()
            File(destinationPath).delete()
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

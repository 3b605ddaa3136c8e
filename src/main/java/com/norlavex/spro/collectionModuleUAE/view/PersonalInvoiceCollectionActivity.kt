/*
 * Shows the outstanding invoices of one site or party, lets the user enter a collection amount,
 * spreads it over the invoices and submits the collection to the server. The invoices come either
 * as one JSON item in the launching intent or as a list from the server. prepareTotal sums dues
 * and GRV (type 2) amounts, fills the amount field and calls distribute, which writes each
 * invoice's collected and credit amounts into the shared items list that the adapter displays. The
 * payment type, bank, cheque number, date and image path are kept in siteWiseObj, which the
 * spinner, the cheque dialog and onActivityResult fill in. For party type 1 a credit approval
 * request may come before submit; submit then sends one JSON detail per paid or GRV invoice and
 * finishes with RESULT_OK on success.
 */
package com.norlavex.spro.collectionModuleUAE.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.norlavex.spro.ApproveRequestCallBack
import com.norlavex.spro.businessObject.Bank
import com.norlavex.spro.businessObject.CollectionType
import com.norlavex.spro.collection.BankSpinnerAdapter
import com.norlavex.spro.collectionModuleUAE.adapter.InvoiceCollectionListAdapter
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.collectionModuleUAE.viewModel.CollectionVM
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.CashPartyCreditRequestResponse
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.invisible
import com.norlavex.spro.common.extension.last3Characters
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.SessionSetting
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityPersonalCollectionBinding
import com.norlavex.spro.model.ImageModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Reads its setup from the intent extras named in the companion object. Without the DATA extra it
 * loads invoices from the server, so a network connection is needed in that case.
 */
class PersonalInvoiceCollectionActivity : AppCompatActivity() {
    private lateinit var binding : ActivityPersonalCollectionBinding
    private lateinit var context: Context
    /**
     * Used only after a successful submit, and only when moduleType is "VanSales", to update the
     * stored collection info for the site.
     */
    private var orderDao: OrderDao? = null
    lateinit var adapter: InvoiceCollectionListAdapter
    /**
     * The value 1 selects the site-wise endpoints for fetch and submit and turns on the credit
     * approval step. Any other value, including the default 0, uses the group party endpoints.
     */
    private val partyType by lazy { intent.getIntExtra(PARTY_TYPE, 0) }
    private val siteId by lazy { intent.getIntExtra(SITE_ID, 0) }
    private val siteCode by lazy { intent.getStringExtra(SITE_CODE) }
    private val salesGroupId by lazy { intent.getIntExtra(SALES_GROUP_ID, 0) }
    private val moduleType by lazy { intent.getStringExtra(MODULE_TYPE) }
    private val cal: Calendar by lazy { Calendar.getInstance() }
    /**
     * Computed once, at first use. It is the default cheque date for Cash and Online, and submit
     * falls back to it when chequeDate is empty.
     */
    private val currDate by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time) }
    private lateinit var collectionVM:CollectionVM
    private lateinit var user: User

    private lateinit var bankList: List<Bank>
    var pictureFile: File? = null
    var folderName: String? = null
    var ivImage: ImageView? = null
    var spBankAdapter: ArrayAdapter<*>? = null
    var paymentTypeAdapter: ArrayAdapter<*>? = null
    /**
     * Running sums of requested and approved amounts from prepareTotal. Any positive value locks
     * the amount field, so a party with a pending or approved request can't change the split.
     */
    var totalReq = 0.0
    var totalApproved = 0.0
    var sessionSetting: SessionSetting?=null



    /**
     * Shared by the adapter, distribute and submit. distribute changes the entries in place, and
     * their order decides which invoices are paid first.
     */
    private var items: MutableList<SiteWiseCollectionDetailsData> = ArrayList()
    /**
     * Holds no invoice. It only carries the submission's header fields: payment type, bank, cheque
     * number and date, and the image path.
     */
    var siteWiseObj = SiteWiseCollectionDetailsData()
    val paymentTypeList = ArrayList<String>()
    /**
     * totalDue covers every non-GRV invoice, and totalGRVAmount covers type 2 entries. When the
     * due is below the GRV total, collection is blocked both in the text watcher and in
     * prepareTotal.
     */
    var totalDue = 0.0
    var totalCollection = 0.0
    var totalGRVAmount = 0.0
    /**
     * Holds the success code of the last approval response.
     */
    var requestStatus=0
    var paymentType: CollectionType?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        // If there is no application context, setup stops here and the screen stays empty.
        context= applicationContext ?: return
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Collection"
        binding.spPaymentType.root.hint = "Select Payment Type"


        orderDao = OrderDao(context)
        collectionVM= ViewModelProvider(this).get(CollectionVM::class.java)
        // init must run before getBanksList, because the bank list is read from the view model
        // right after.
        collectionVM.init(this)
        bankList = collectionVM.getBanksList()
        user= User(this)

        adapter = InvoiceCollectionListAdapter { view, position ->
            when (view?.id) {

            }
        }

        // With the intent path, prepareTotal runs before the text watcher below is attached. So
        // the initial setText does not trigger it, and prepareTotal calls distribute itself.
        if (!intent.hasExtra(DATA)) {
            getDataFromServer()
        }else{
            getDataFromIntent()
        }

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this@PersonalInvoiceCollectionActivity)
            adapter = this@PersonalInvoiceCollectionActivity.adapter
        }

        // These defaults match "Cash", which prepareSpinner shows as selected. A submit made
        // without touching the spinner is therefore sent as a cash collection with no bank and
        // cheque number "0".
        siteWiseObj.collectionType="Cash"
        siteWiseObj.bankId = 0
        siteWiseObj.bankName = "N"
        siteWiseObj.chequeDate =  currDate
        siteWiseObj.chequeNo= "0"



        // Only the positive answer (which == 1) goes on to onSubmit. Any other choice does
        // nothing.
        binding.btnSubmit.setOnClickListener {

                DialogManager.build(this)
                    .setTitle("Confirmation")
                    .setContent("Do you want to Collection Amount ?")
                    .setPositiveTitle("Yes")
                    .setNegativeTitle("No")
                    .show { which ->
                        if (which == 1) {
                            onSubmit()
                        }
                    }
            }

        // Adds the three payment types each time it runs, so calling it again would duplicate them
        // in the dropdown.
        prepareSpinner()

        // Reacts to every edit of the amount. It validates the amount against the due and GRV
        // totals and, when the amount is valid, redistributes it over the invoices.
        binding.edtAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field counts as 0. Distributing 0 marks every due as credit.
                val amount = if (s.isNotEmpty()) {
                    s.toString().toDoubleOrNull() ?: 0.0
                } else {
                    0.0
                }
                val payable = roundDecimals(totalDue)

                // The GRV check comes first, so it disables submit even for an otherwise valid
                // amount. For example, with due 80 and GRV 100, any amount is rejected.
                if (totalDue.toDouble() < totalGRVAmount.toDouble()) {
                    binding.tvWarning.visibility = View.VISIBLE
                    binding.tvWarning.text = "Due to the GRV amount being more than the order amount, you will not be able to make any collection now."
                    binding.btnSubmit.isEnabled = false
                } else if (amount > payable) {
                    binding.tvWarning.visibility = View.VISIBLE
                    binding.tvWarning.text = "Payable amount can't be greater than total due amount"
                    binding.btnSubmit.isEnabled = false
                } else {
                    binding.tvWarning.visibility = View.GONE
                    binding.btnSubmit.isEnabled = true
                    // Runs only for a valid amount. While submit is disabled, the per-invoice
                    // split from the last valid amount stays in items.
                    calculation(amount)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        }

    private fun onSubmit() {
        // The credit approval step applies only to party type 1. Other parties submit directly.
        if (partyType == 1) {
            // Picks the first invoice of type 1 or 15 that still has credit. credAmount comes from
            // distribute, so it reflects the amount currently entered.
            var creditInvoice = items.firstOrNull {
                it.credAmount > 0 && (it.type == 1 || it.type == 15)
            }
            if (creditInvoice == null){
                Timber.e("Invoice_coll: creditInvoice is null")
            }else{
                Timber.e("Invoice_coll: creditInvoice is not null")
            }
            Timber.e("Invoice_coll: prevCredAmount: "+ creditInvoice?.credAmount)
            Timber.e("Invoice_coll: reqAmount: "+ creditInvoice?.reqAmount)
            if (creditInvoice != null){
                // Asks for a request only when the formatted credit is positive and nothing has
                // been requested yet. An invoice that already has a reqAmount goes straight to
                // submit.
                if (Utils.getPriceFormat(creditInvoice.credAmount).toDouble() > 0 && creditInvoice.reqAmount == 0.0) {
                    DialogManager.build(this)
                        .setTitle("Confirmation")
                        .setPositiveTitle("Yes")
                        .setNegativeTitle("No")
                        .setCancelable(false)
                        .showWithDateInput(
                            SSCalendar.getCurrentDate(),
                            "Credit request : " + creditInvoice.orderCode +
                                    " amount of " + Utils.getPriceFormat(creditInvoice.credAmount),
                            0,
                            user.creditXday.toInt()
                        ) { which, input, dialog ->
                            if (which == 1) {
                                // The date chosen in the dialog is sent as the credit collection
                                // date. The input amount is always 0.0, and the rounded due and
                                // credit come from the selected invoice.
                                getApprovalRequest(
                                    roundDecimals(creditInvoice.dueAmount),
                                    roundDecimals(creditInvoice.credAmount),
                                    creditInvoice.orderCode,
                                    0.0,
                                    creditInvoice.srId,
                                    creditInvoice.siteId,
                                    input
                                )
                                dialog.dismiss()
                            }
                        }
                } else {
                    submit()
                }
            }else{
                submit()
            }
        } else {
            submit()
        }
    }

    private fun getApprovalRequest(
        dueAmount: Double,
        creditAmount: Double,
        invoiceNo: String,
        inputAmount: Double,
        srId: Int,
        siteId: Int,
        creditCollectionDate: String
    ) {
        // The callback decides what happens next. Only response code 3 leads on to submit.
        collectionVM.fetchApprovedRequest(
            this,
            dueAmount,
            creditAmount,
            inputAmount,
            invoiceNo,
            srId,
            siteId,
            creditCollectionDate,
            object : ApproveRequestCallBack {
                override fun onSuccess(getVchLocData: CashPartyCreditRequestResponse?) {
                    // The amount field is locked as soon as any response arrives, so the split the
                    // request was based on can no longer change.
                    binding.edtAmount.isEnabled = false
                    binding.edtAmount.isClickable = false
                    // The double-bang throws if the response or its success code is null.
                    requestStatus = getVchLocData?.success!!
                    when (getVchLocData?.success) {
                        1 -> {
                            Utils.showToast(
                                this@PersonalInvoiceCollectionActivity,
                                getVchLocData?.message
                            )
                        }
                        5 -> {
                            Utils.showToast(
                                this@PersonalInvoiceCollectionActivity,
                                getVchLocData?.message
                            )
                        }
                        // Only code 3 continues to the real submission. Codes 1, 5 and all others
                        // just show the server message and leave the user on this screen with the
                        // amount locked.
                        3 -> {
                            submit()
                        }
                        else -> {
                            Utils.showToast(
                                this@PersonalInvoiceCollectionActivity,
                                getVchLocData?.message
                            )
                        }
                    }
                }
            })
    }

    /**
     * Loads a single invoice passed as JSON in the DATA extra, so the list holds exactly one
     * entry.
     */
    private fun getDataFromIntent() {
        val data =  intent.getStringExtra(DATA)
        val singleData = Gson().fromJson(data,
            (SiteWiseCollectionDetailsData::class.java)
        )
        items.add(singleData)
        adapter.setItems(items)
        prepareTotal()
    }

    private fun getDataFromServer() {
        // When offline, only a toast is shown. No request is made and the list stays empty.
        if (!User.getInstance().isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        // The endpoint path is chosen by party type and passed as the first argument of the call.
        // The remaining arguments identify the site, sales group and user.
        ApiInterface.create().fetchSiteWiseCollectionDetailsForCashParty(
            if (partyType == 1)
                "api/v2/orderModuleData/dmSiteWiseCollectionDetailsData_role"
            else "api/v2/orderModuleData/groupPartyCollectionDetailsData_role",
            user.countryId,
            siteId,
            siteCode,
            salesGroupId,
            user.roleId,
            user.userName
        ).enqueue(object : Callback<List<SiteWiseCollectionDetailsData>?> {
            override fun onResponse(
                call: Call<List<SiteWiseCollectionDetailsData>?>,
                response: Response<List<SiteWiseCollectionDetailsData>?>
            ) {
                DialogManager.hideProgressDialog()
                val siteWiseCollectionDetailsData = response.body()
                // A non-empty body replaces items completely. Clearing first prevents duplicates
                // if the fetch runs again.
                if (siteWiseCollectionDetailsData != null && siteWiseCollectionDetailsData.isNotEmpty()) {
                    items.clear()
                    items.addAll(siteWiseCollectionDetailsData)
                    adapter.setItems(items)
                    prepareTotal()
                } else {
                    adapter.setItems(ArrayList<SiteWiseCollectionDetailsData>())
                    binding.cardBottom.visibility = View.GONE
                    binding.btnSubmit.visibility = View.GONE
                    binding.tvNotFound.visibility = View.VISIBLE
                }
            }

            // A network failure is only logged. The screen keeps its empty list and shows no
            // message.
            override fun onFailure(call: Call<List<SiteWiseCollectionDetailsData>?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed : " + t.message)
            }
        })
    }

    /**
     * Delegates directly to distribute.
     */
    private fun calculation(i: Double) {
        distribute(i)
    }

    /**
     * Fills invoices in list order until the amount runs out. For example, dues 100 and 50 with an
     * amount of 120: the first invoice gets collection 100 and credit 0, leaving 20; the second
     * gets collection 20 and credit 30, leaving 0.
     */
    private fun distribute(initialAmount: Double) {
        var tAmount = initialAmount
        Timber.e("PERSONAL: tAmount:$tAmount")
        var cAmount = 0.0
        for (i in 0 until items.size) {
            val dAmount = items[i].dueAmount
            var collAmount = dAmount
            cAmount = 0.0
            Timber.e("PERSONAL: dAmount:$dAmount")
            // Partial payment: the invoice gets whatever amount is left, and the unpaid rest
            // becomes its credit. After this the remaining amount is 0, so every later invoice
            // gets collection 0 and its full due as credit.
            if (items[i].type == 2) {
                collAmount = 0.0
            } else if (tAmount < dAmount) {
                collAmount = tAmount
                cAmount = dAmount - tAmount
                Timber.e("PERSONAL: pAmount:$tAmount")
                Timber.e("PERSONAL: credit:$cAmount")
            }
            items[i].collAmount = roundDecimals(collAmount)
            items[i].credAmount = roundDecimals(cAmount)
            // For non-negative dues the remainder never drops below zero. Either the full due is
            // subtracted while enough is left, or the remainder subtracts itself.
            tAmount -= collAmount
            // Refreshes each row so the adapter shows the new collection and credit values.
            adapter.notifyItemChanged(i)
        }
    }

    /**
     * Recomputes the totals from items, fills the amount field with the payable due and sets the
     * enabled state of the field and of submit.
     */
    private fun prepareTotal() {
        totalDue = 0.0
        totalCollection = 0.0
        totalGRVAmount = 0.0
        totalApproved = 0.0
        for (siteWiseCollectionDetailsData in items) {

           // GRV entries (type 2) add to the GRV total only. They don't count toward the due, the
           // requested amount or the approved amount.
           if (siteWiseCollectionDetailsData.type == 2){
               totalGRVAmount += siteWiseCollectionDetailsData.dueAmount
               totalGRVAmount = roundDecimals(totalGRVAmount)
           }else {
               val dAmount = siteWiseCollectionDetailsData.dueAmount
               totalDue = roundDecimals(totalDue + siteWiseCollectionDetailsData.dueAmount)

               totalCollection += dAmount
               totalApproved += siteWiseCollectionDetailsData.approvedAmount
               totalReq += siteWiseCollectionDetailsData.reqAmount
           }
        }

        val payable = Utils.convertPayable(totalDue)
        binding.edtAmount.setText(Utils.getPriceFormat(payable))
        // The amount can be edited only when nothing has been requested or approved and the due is
        // not below the GRV total.
        binding.edtAmount.isEnabled = (!(totalReq > 0.0 || totalApproved > 0.0) &&
                !(totalDue.toDouble() < totalGRVAmount.toDouble()))

        // Submit is enabled only when the payable amount is positive, so an all-zero list can't be
        // submitted.
        binding.btnSubmit.isEnabled = payable > 0.0
        binding.btnSubmit.isClickable = payable > 0.0
         // Calls distribute directly because, on the intent path, the text watcher is not attached
         // yet when setText runs.
         distribute(payable)
    }

    private fun prepareSpinner() {


        // The click listener maps positions to these names, and position 0 ("Cash") is shown as
        // the default.
        paymentTypeList.add("Cash")
        paymentTypeList.add("Cheque")
        paymentTypeList.add("Online")

        paymentTypeAdapter = object : ArrayAdapter<String>(
            this,
            android.R.layout.simple_dropdown_item_1line,
            paymentTypeList
        ) {}

        val autoComplete: AutoCompleteTextView =
            binding.spPaymentType.autoComTv

        autoComplete.setAdapter(paymentTypeAdapter)
        // For "Cheque", siteWiseObj changes only when the cheque dialog's Submit passes
        // validation. For "Cash" and "Online" it is updated right away below.
        autoComplete.setOnItemClickListener { parent, view, position, id ->

            if (paymentTypeList.isEmpty()) {
                Log.d("isEmpty", "outletInfo Array Empty")
            } else {
                binding.spPaymentType.autoComTv.setText(paymentTypeList[position],false)
                if (paymentTypeList[position].equals("Cheque")){
                    chequeDialogModal()
                }
                else{

                    binding.tvLabelCheque.visibility = View.GONE
                    binding.txtCheque.visibility = View.GONE
                    binding.tvLabelBankName.visibility = View.GONE
                    binding.txtBankName.visibility = View.GONE

                }


                // Resets the bank and cheque fields so that data from an earlier cheque entry is
                // not sent with a cash collection.
                if (paymentTypeList[position].equals("Cash")){
                    siteWiseObj.collectionType="Cash"
                    siteWiseObj.bankId = 0
                    siteWiseObj.bankName = "N"
                    siteWiseObj.chequeDate =  currDate
                    siteWiseObj.chequeNo= "0"

                }

                // Online also clears the bank and sends "Online" as the cheque number.
                if (paymentTypeList[position].equals("Online")){
                    siteWiseObj.collectionType="Online"
                    siteWiseObj.bankId = 0
                    siteWiseObj.bankName = "N"
                    siteWiseObj.chequeDate =  currDate
                    siteWiseObj.chequeNo= "Online"

                }
            }
        }


        // Select the first payment type by default
        if (!paymentTypeList.isEmpty()) {
            binding.spPaymentType.autoComTv.setText(paymentTypeList[0],false)
        }

    }

    /**
     * Builds the cheque entry dialog, which takes a cheque number, bank, date and a camera image,
     * and writes them into siteWiseObj.
     */
    private fun chequeDialogModal() {

        val inflater = this.layoutInflater
        val prevBankId = siteWiseObj.bankId
        val prevBankName = siteWiseObj.bankName
        val prevChequeDate = siteWiseObj.chequeDate
        val dialogView = inflater.inflate(com.norlavex.spro.R.layout.collection_type_cheque_input, null)
        val dialogBuilder = AlertDialog.Builder(this).setView(dialogView)
        ivImage = dialogView.findViewById(com.norlavex.spro.R.id.ivImage)
        val edtChequeNo = dialogView.findViewById(com.norlavex.spro.R.id.edtChequeNo) as EditText
        val spBankName: Spinner? = dialogView.findViewById(com.norlavex.spro.R.id.spBankName)
        val edtSelectedDate = dialogView.findViewById(com.norlavex.spro.R.id.edtSelectedDate) as EditText


        // The photo is taken with request code 34, which onActivityResult handles. folderName is
        // set when the image is tapped, and onActivityResult later uses it to build the stored
        // image path.
        with(ivImage) {
            this?.setOnClickListener {
                ImagePicker.with(this@PersonalInvoiceCollectionActivity)
                    .cameraOnly()
                    .start(Constants.CAMERA_REQUEST)

                folderName = "${user.imageFolder}/${SSCalendar.getCurrentDate()}/cheque_image"
            }
        }

        // Hides the PDF upload controls of the shared layout, so only a camera image can be
        // attached here.
        dialogView.findViewById<View>(com.norlavex.spro.R.id.holderOr).invisible()
        dialogView.findViewById<View>(com.norlavex.spro.R.id.tvPdfPath).invisible()
        dialogView.findViewById<View>(com.norlavex.spro.R.id.btnUploadPdf).invisible()

        spBankAdapter = object : ArrayAdapter<Bank>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            bankList
        ) {}

        val sadapter = BankSpinnerAdapter(applicationContext, bankList)
        spBankName?.adapter = sadapter
        // Reads the selected Bank from the tag of the row's sptextView and stores its name and id
        // in siteWiseObj.
        spBankName?.onItemSelectedListener= object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                p0: AdapterView<*>?,
                view: View,
                position: Int,
                p3: Long
            ) {
                val bank: Bank = view.findViewById<TextView>(com.norlavex.spro.R.id.sptextView).tag as Bank
                    siteWiseObj.bankName = bank.name
                    siteWiseObj.bankId = bank.id

            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }


        // cldr keeps the last picked date, so reopening the picker starts from that date.
        val cldr  = Calendar.getInstance()
        val date  = DatePickerDialog.OnDateSetListener{timePicker: DatePicker, i: Int, i1: Int, i2: Int ->
            cldr.set(Calendar.YEAR,i)
            cldr.set(Calendar.MONTH,i1)
            cldr.set(Calendar.DATE,i2)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val vcDate = dateFormat.format(cldr.time)
            Utils.log("Date Message $vcDate ")
            edtSelectedDate.text=Editable.Factory.getInstance().newEditable(vcDate)
            siteWiseObj.chequeDate = vcDate
        }

        // Every time the dialog opens, the cheque date resets to today, replacing any earlier
        // choice.
        edtSelectedDate.text = Editable.Factory.getInstance().newEditable(SSCalendar.getCurrentDate())
        siteWiseObj.chequeDate = SSCalendar.getCurrentDate()

        with(edtSelectedDate) {
            setOnClickListener {
                DatePickerDialog(
                    this@PersonalInvoiceCollectionActivity,
                    date,
                    cldr.get(Calendar.YEAR),
                    cldr.get(Calendar.MONTH),
                    cldr.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }

        // The positive button is created without a listener and given its real one in
        // onShowListener. This way an empty cheque number does not close the dialog.
        dialogBuilder.setCancelable(true).setPositiveButton("Submit", null)

        val alertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnCancelListener {
            siteWiseObj.bankId = prevBankId
            siteWiseObj.bankName = prevBankName
            siteWiseObj.chequeDate = prevChequeDate
            binding.spPaymentType.autoComTv.setText(siteWiseObj.collectionType, false)
        }

        alertDialog.setOnShowListener {
            val b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b.setOnClickListener {
                if (edtChequeNo.text.toString().isEmpty()) {
                    Toast.makeText(this, "Please enter check no", Toast.LENGTH_SHORT).show()
                } else {
                    binding.tvLabelCheque.visibility = View.VISIBLE
                    binding.txtCheque.visibility = View.VISIBLE
                    binding.tvLabelBankName.visibility = View.VISIBLE
                    binding.txtBankName.visibility = View.VISIBLE

                    binding.txtCheque.setText(edtChequeNo.text.toString())
                    binding.txtBankName.setText(siteWiseObj.bankName)



                    // This is the only place collectionType becomes "Cheque". The bank name comes
                    // from the spinner's last selection.
                    siteWiseObj.collectionType="Cheque"
                    siteWiseObj.chequeNo =  edtChequeNo.text.toString()


                    alertDialog.dismiss()
                }
            }
        }

        alertDialog.show()
    }

    /**
     * Sends the collection if the list is non-empty and the device is online. Otherwise it only
     * shows a toast.
     */
    private fun submit() {
        if (!items.isEmpty()) {
            if (User.getInstance().isConnectedToInternet) {
                DialogManager.showProgressDialog(this)
                val details = JSONArray()
                for (obj in items) {
                    // Only invoices receiving money and all GRV entries are sent. A GRV entry
                    // reports its full due as Coll_Amt.
                    if (obj.collAmount > 0 || obj.type == 2) {
                        val details1: MutableMap<String, Any?> = HashMap()
                        val totalDue = if (obj.type == 2){
                            obj.dueAmount
                        }else{
                            obj.collAmount
                        }
                        details1["ACMP_CODE"] = obj.companyCode
                        details1["ORDM_ORNM"] = obj.orderCode
                        details1["AEMP_ID"] = obj.srId.toString()
                        details1["AEMP_USNM"] = obj.srCode
                        details1["aemp_name"] = obj.srName
                        details1["WH_ID"] = obj.warehouseId
                        details1["SITE_ID"] = obj.siteId.toString()
                        details1["SITE_CODE"] = obj.siteCode
                        details1["site_name"] = obj.siteName
                        details1["DM_CODE"] = obj.deliveryManCode
                        details1["IBS_INVOICE"] = obj.ibsInvoice
                        details1["Due_Amt"] = roundDecimals(obj.dueAmount).toString()
                        details1["Coll_Amt"] = roundDecimals(totalDue).toString()
                        details1["Type"] = "${obj.type}"
                        details.put(JSONObject(details1))
                    }
                }
                // "R" marks a return (GRV) entry, "O" an order, followed by the last four characters of the order code
                val invoiceCodes = items.map { if (it.type==2) "R"+it.orderCode.takeLast(4) else "O"+it.orderCode.takeLast(4) }
                val dftype = invoiceCodes.joinToString(",")
                // The header amount comes from the field text, not from the sum of the per-invoice
                // collection amounts.
                val collectionAmount = Utils.parseDouble(binding.edtAmount.text.toString())

                // The site, sales group, delivery man, company and warehouse are taken from the
                // first item. The empty-list check above guarantees that item exists.
                ApiInterface.create().submitCollectionUae(
                    if (partyType == 1)
                        "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection"
                    else "api/v2/OrderModuleDataUAE/SubmitGroupSiteWiseInvoiceCollection",
                    User.getInstance().countryId,
                    items[0].salesGroupId,
                    items[0].siteId,
                    items[0].siteCode,
                    siteWiseObj.collectionType,
                    siteWiseObj.images,
                    siteWiseObj.chequeNo,
                    roundDecimals(collectionAmount).toString(),
                    User.getInstance().empId.toString(),
                    User.getInstance().userName,
                    items[0].deliveryManCode,
                    siteWiseObj.bankName,
                    if (siteWiseObj.chequeDate.isEmpty()) currDate else siteWiseObj.chequeDate,
                    items[0].companyCode,
                    items[0].warehouseId,
                    "0.0",
                    "0",
                    "${last3Characters(user.empId.toString())}50",
                    dftype,
                    details.toString()
                ).enqueue(object : Callback<UploadResponse?> {
                    override fun onResponse(
                        call: Call<UploadResponse?>,
                        response: Response<UploadResponse?>
                    ) {
                        DialogManager.hideProgressDialog()
                        // On code 1 the screen locks submit, resets the view model state, updates
                        // the van-sales record if needed and finishes with RESULT_OK. Code 0 shows
                        // a failure toast; any other code, or a null body, only hides the progress
                        // dialog.
                        if (response.body() != null && response.body()!!.success == 1) {
                            Utils.showToast(
                                this@PersonalInvoiceCollectionActivity, response.body()
                                    ?.message
                            )
                            binding.btnSubmit.isEnabled = false
                            collectionVM.setState(0)
                            if (moduleType.equals("VanSales")) {
                                if (orderDao != null) {
                                    orderDao!!.updateCollectionInfo(items[0].siteId)
                                }
                            }
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        } else if (response.body() != null && response.body()!!.success == 0) {
                            Utils.showToast(
                                this@PersonalInvoiceCollectionActivity, "Collection Failed " +
                                        "OR Collection cannot be more than delivered Amount !!"
                            )
                        }
                    }
                    // A network failure is only logged, and the user stays on the screen and can
                    // try again.
                    override fun onFailure(call: Call<UploadResponse?>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log("failed: " + t.message)
                    }
                })
            } else {
                Utils.showToast(this, "Please connect to internet first")
            }
        } else {
            Utils.showToast(this, "There is no data in your list !")
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home behaves like back, so the activity closes without setting a result.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 34 is the camera request started from the cheque dialog's image.
        if (requestCode == Constants.CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                val uri = data?.data
                if (uri != null) {
                    // Builds the file from the URI path, so the picker's result must be a file
                    // path URI.
                    pictureFile = File(uri.path)
                    // The stored path combines folderName, set when the image was tapped, with the
                    // file name. submit later sends this path as images.
                    siteWiseObj.images = "$folderName${File.separator}${pictureFile!!.name}"
                    ivImage?.let { Glide.with(this).load(uri).into(it) }

                    // The image is resized and saved into folderName before the upload worker is
                    // started, so the worker finds the finished file.
                    SSImage(this).resize(pictureFile!!.path)
                    ImageModel(contentResolver).saveImage(pictureFile!!.path, folderName)

                    UploadDataWorker.start(this)
                }
            }
            if (sessionSetting != null) sessionSetting!!.cameraId2 = 3
        }
    }

    /**
     * Names of the intent extras the caller must set. Only DATA is optional, and it decides
     * between the intent path and the server path.
     */
    companion object {
        const val PARTY_TYPE = "partyType"
        const val DATA = "data"
        const val SALES_GROUP_ID = "slgpId"
        const val MODULE_TYPE = "moduleType"
        const val SITE_CODE = "siteCode"
        const val SITE_ID = "siteId"
    }


}

/*
 * Holds the state behind the personal-credit and pending-collection screens. `init` creates every
 * LiveData holder and the database helper. Each fetch method checks connectivity, shows a progress
 * dialog and enqueues a Retrofit call built from the signed-in user's ids; it then posts the body
 * to a LiveData or hands it to an `ApproveRequestCallBack`. The getter methods read those LiveData
 * values synchronously to build filtered lists for the UI: sales reps and outlets from the trip
 * list, and invoices and products from the invoice list. `selectedSite` and `selectedInvoice`
 * carry the current choice between calls, and `addToCollection` submits the collection rows as
 * form fields through Volley.
 */
package com.norlavex.spro.personalCredit.viewModel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.ApproveRequestCallBack
import com.norlavex.spro.businessObject.Bank
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.CashPartyCreditRequestResponse
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.pendingcollection.model.CollectionReportResponse
import com.norlavex.spro.pendingcollection.model.PendingCollectionResponse
import com.norlavex.spro.personalCredit.model.PersonalInvoiceResponse2
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.promoRecal.model.Product

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every `lateinit` field below is unset until `init` runs, so `init` must be called once before
 * any fetch or getter, or the first access throws `UninitializedPropertyAccessException`.
 */
class PersonalCreditVM : ViewModel() {
    var state = 0
    var tripNo = ""
    /**
     * Captured once when the view model is built; the fetch methods read its ids and names each
     * time they build a request, so they send whatever the singleton holds at that moment.
     */
    val user = User.getInstance()
    lateinit var tripStatus: MutableLiveData<Boolean>
    lateinit var tripListLD: MutableLiveData<PendingCollectionResponse>
    lateinit var invoiceLD: MutableLiveData<List<DmSiteWiseOrderDetailList>>
    lateinit var dateWiseCollectionReportD: MutableLiveData<CollectionReportResponse>
    lateinit var invoicesLiveData: MutableLiveData<PersonalInvoiceResponse2>
    lateinit var productListLD: MutableLiveData<ArrayList<Product>>
    lateinit var collectionDetailsLD: MutableLiveData<List<SiteWiseCollectionDetailsData>>
    /**
     * The outlet and invoice the user is working on. `init` fills them with empty instances, so
     * `fetchIsExistRequest` and `addToCollection` send those defaults unless the screen has
     * replaced them first.
     */
    lateinit var selectedSite: DmTripWiseSROutletInfoList
    lateinit var selectedInvoice: DmSiteWiseOrderDetailList
    lateinit var pendingSite: MutableLiveData<DmTripWiseSROutletInfoList>
    private var commonDao: CommonDao? = null

    /**
     * Creates fresh holders on every call, so calling it again drops all loaded data and any
     * observers attached to the old holders.
     */
    fun init(context: Context) {
        tripStatus = MutableLiveData()
        tripListLD = MutableLiveData()
        invoicesLiveData = MutableLiveData()
        dateWiseCollectionReportD = MutableLiveData()
        productListLD = MutableLiveData()
        invoiceLD = MutableLiveData()
        selectedSite = DmTripWiseSROutletInfoList()
        selectedInvoice = DmSiteWiseOrderDetailList()
        commonDao = CommonDao(context)
        collectionDetailsLD = MutableLiveData()
        // `postValue` applies on the main thread later, so a read of `collectionDetailsLD.value`
        // made right after `init` can still see null rather than this empty list.
        collectionDetailsLD.postValue(ArrayList())
        pendingSite = MutableLiveData()
    }

    /**
     * Returns the current holder. `fetchInvoiceList(context)` swaps in a new one, so callers must
     * fetch and observe this only after starting that request to receive its result.
     */
    fun getInvoiceList(): MutableLiveData<PersonalInvoiceResponse2> {
        return invoicesLiveData
    }

    fun fetchInvoiceList(context: Context) {
        if (Utils.isConnectedToInternet(context)) {
            // A new holder is created only when online, before the request is queued; offline
            // calls keep the previous holder and its data.
            invoicesLiveData = MutableLiveData()
            DialogManager.showProgressDialog(context)
            val apiInterface = ApiInterface.create()
            val call: Call<PersonalInvoiceResponse2> = apiInterface.fetchPersonalCreditInvoiceList(
                user.empId,
                user.countryId
            )
            call.enqueue(object : Callback<PersonalInvoiceResponse2> {
                override fun onResponse(
                    call: Call<PersonalInvoiceResponse2>,
                    response: Response<PersonalInvoiceResponse2>
                ) {
                    DialogManager.hideProgressDialog()
                    // Retrofit gives a null body for a non-2xx reply, so observers can receive
                    // null here, not only a parsed response.
                    invoicesLiveData.postValue(response.body())
                }

                // Network failures only log and close the dialog; the LiveData receives nothing,
                // so observers keep their last value.
                override fun onFailure(call: Call<PersonalInvoiceResponse2>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                }
            })
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }
    }

    /**
     * Unlike `fetchInvoiceList`, the holder is replaced even when offline, so an offline call
     * still leaves any observer of the previous holder without further updates.
     */
    fun fetchDateWiseCollectionReport(context: Context, selectedDate: String) {
        dateWiseCollectionReportD = MutableLiveData()
        if (Utils.isConnectedToInternet(context)) {
            DialogManager.showProgressDialog(context)
            val apiInterface = ApiInterface.create()
            val call: Call<CollectionReportResponse> = apiInterface.collectionReport(
                user.empId,
                user.slgp,
                user.countryId,
                selectedDate,
                user.userName,
                user.roleId

            )
            call.enqueue(object : Callback<CollectionReportResponse> {
                override fun onResponse(
                    call: Call<CollectionReportResponse>,
                    response: Response<CollectionReportResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    dateWiseCollectionReportD.postValue(response.body())
                }

                override fun onFailure(call: Call<CollectionReportResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                }
            })
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }
    }

    /**
     * `srId` goes to the request as `srId`, while the logged-in user is sent as `dmId`. The
     * three amounts are passed through unchanged as invoice, requested and input amounts.
     */
    fun fetchApprovedRequest(
        context: Context, invoiceAmount: Double, requestAmount: Double, inputAmount: Double,
        invoiceCode: String, srId: Int, siteId: Int, creditCollectionDate: String, callback: ApproveRequestCallBack
    ) {
        if (Utils.isConnectedToInternet(context)) {
            DialogManager.showProgressDialog(context)
            val apiInterface = ApiInterface.create()
            val call: Call<CashPartyCreditRequestResponse> = apiInterface.fetchCashCollectionApproved(
                countryId = user.countryId,
                dmId = user.empId,
                srId = srId,
                siteId = siteId,
                invoiceCode = invoiceCode,
                invoiceAmount = invoiceAmount,
                requestAmount = requestAmount,
                inputAmount = inputAmount,
                creditCollectionDate = creditCollectionDate
            )

            call.enqueue(object : Callback<CashPartyCreditRequestResponse> {
                override fun onResponse(
                    call: Call<CashPartyCreditRequestResponse>,
                    response: Response<CashPartyCreditRequestResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    // The callback is reached only from a response, possibly with a null body on
                    // an HTTP error. On failure or when offline it is never called, so the caller
                    // must not wait on it for those paths.
                    callback.onSuccess(response.body())
                }

                override fun onFailure(call: Call<CashPartyCreditRequestResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                }
            })
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }
    }

    /**
     * Reads `selectedSite.empId` and `selectedInvoice.siteId`, so both selections must be set
     * before this call or the defaults created by `init` are sent.
     */
    fun fetchIsExistRequest(context: Context, invoiceCode: String, callback: ApproveRequestCallBack) {
        if (Utils.isConnectedToInternet(context)) {
            DialogManager.showProgressDialog(context)
            val apiInterface = ApiInterface.create()
            val call: Call<CashPartyCreditRequestResponse> = apiInterface.fetchIsCashPartyCreditRequestExist(
                countryId = user.countryId,
                dmId = user.empId,
                srId = selectedSite.empId.toString(),
                siteId = selectedInvoice.siteId,
                invoiceCode = invoiceCode
            )
            call.enqueue(object : Callback<CashPartyCreditRequestResponse> {
                override fun onResponse(
                    call: Call<CashPartyCreditRequestResponse>,
                    response: Response<CashPartyCreditRequestResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    callback.onSuccess(response.body())
                }

                override fun onFailure(call: Call<CashPartyCreditRequestResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                }
            })
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }
    }

    /**
     * Fills `tripListLD`, which `getSrList` and `getOutletList` later read synchronously.
     */
    fun fetchPendingCollection(context: Context) {
        if (Utils.isConnectedToInternet(context)) {
            DialogManager.showProgressDialog(context)
            val apiInterface = ApiInterface.create()
            val call =
                apiInterface.fetchPendingCollection(
                    staffId = user.userName,
                    uniqueId = user.empId,
                    roleId = user.roleId,
                    countryId = user.countryId
                )
            call.enqueue(object : Callback<PendingCollectionResponse> {
                override fun onResponse(
                    call: Call<PendingCollectionResponse>,
                    response: Response<PendingCollectionResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    val tripResponse: PendingCollectionResponse? = response.body()
                    // A null body is dropped, so a failed reply leaves the previous trip list in
                    // place instead of clearing it.
                    if (tripResponse != null) {
                        tripListLD.postValue(tripResponse)
                    }
                }

                override fun onFailure(call: Call<PendingCollectionResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                }
            })
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }

    }

    /**
     * Overload of `fetchInvoiceList` that loads a site's trip invoices into `invoiceLD`, the
     * source for `getGrvList` and `getProductList(orderId)`.
     */
    fun fetchInvoiceList(context: Context, siteId: Int, tripNo: String) {
        if (Utils.isConnectedToInternet(context)) {
            DialogManager.showProgressDialog(context)
            val apiInterface = ApiInterface.create()
            val call =
                apiInterface.fetchDmInvoiceList(
                    siteId = siteId,
                    countryId = user.countryId,
                    tripNo = tripNo,
                    desigId = user.designationId
                )
            call.enqueue(object : Callback<List<DmSiteWiseOrderDetailList>> {
                override fun onResponse(call: Call<List<DmSiteWiseOrderDetailList>>, response: Response<List<DmSiteWiseOrderDetailList>>) {
                    DialogManager.hideProgressDialog()
                    val tripResponse = response.body()
                    if (tripResponse != null) {
                        // A null body leaves `invoiceLD` unchanged.
                        invoiceLD.postValue(tripResponse)
                    }
                }

                override fun onFailure(call: Call<List<DmSiteWiseOrderDetailList>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                }
            })
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }

    }



    /**
     * Sends every row of `collectionDetailsLD` in one POST. The value must already hold at least
     * one row: the loop uses `!!` on it, and `COLL_AMNT` later sums its rows.
     */
    fun addToCollection(context: Context) {

        var siteCode: String? = null
        var companyCode: String? = null
        var wareHouseId: String? = null
        val collectionArrayList = JSONArray()
        var array=  collectionDetailsLD.value
        for (data in array!!) {
            // These three are overwritten on each pass, so the request-level site code, company
            // code and warehouse id come from the last row. For rows from sites A then B,
            // `site_code` is B.
            siteCode = data.siteCode
            companyCode = data.companyCode
            wareHouseId = data.warehouseId
            val jsonObject = HashMap<String, Any?>()
            jsonObject["ACMP_CODE"] = data.companyCode
            jsonObject["ORDM_ORNM"] = data.orderCode
            jsonObject["AEMP_ID"] = data.srId.toString()
            jsonObject["AEMP_USNM"] = data.srCode
            jsonObject["aemp_name"] = data.srName
            jsonObject["WH_ID"] = data.warehouseId
            jsonObject["SITE_ID"] = data.siteId.toString()
            jsonObject["SITE_CODE"] = data.siteCode
            jsonObject["site_name"] = data.siteName
            jsonObject["DM_CODE"] = data.deliveryManCode
            jsonObject["IBS_INVOICE"] = data.ibsInvoice
            // Amounts and type are sent as strings, so a null value becomes the text "null" rather
            // than an omitted field.
            jsonObject["Due_Amt"] = data.dueAmount.toString()
            jsonObject["Coll_Amt"] = data.collAmount.toString()
            jsonObject["Type"] = data.type.toString()

            collectionArrayList.put(JSONObject(jsonObject))
        }
        // The endpoint is built from the user's country app URL, so that base URL must end with a
        // slash for the path to join correctly.
        val baseUrl =
            user.appCountry.appUrl+"api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection"

        val rQueue = Volley.newRequestQueue(context)
        // Copied into a `val` so the anonymous request's `getParams` can capture the last loop
        // value.
        val finalSiteCode = siteCode
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, baseUrl,
                com.android.volley.Response.Listener { response ->
                    DialogManager.hideProgressDialog()
                    rQueue.stop()
                    try {
                        val jsonObject = JSONObject(response)
                        val status = jsonObject.getInt("success")
                        val msg = jsonObject.getString("message")

                        // Success flag 0 and 1 both just show the server's message; any other
                        // value shows nothing. A missing key or non-JSON reply lands in the
                        // `JSONException` branch and is only logged.
                        when (status) {
                            0 -> {
                                Utils.showToast(context, msg)
                            }
                            1 -> {
                                Utils.showToast(context, msg)
                            }
                        }


                    } catch (e: JSONException) {
                        Log.d("Response Data Status:", e.localizedMessage)
                    }
                },
                com.android.volley.Response.ErrorListener { error ->
                    rQueue.stop()
                    Log.d("login_error", error.toString())
                }) {
                // Volley calls this when it builds the request body, after queueing, so
                // `selectedInvoice` and `collectionDetailsLD` are read at send time, not when
                // `addToCollection` ran.
                override fun getParams(): Map<String, String> {

                    // Creating Map String Params.
                    val params = HashMap<String, String>()

                    params["country_id"] = user.countryId.toString()
                    params["site_id"] = selectedInvoice.siteId.toString()
                    // With an empty loop these `toString` calls on null values send the literal
                    // text "null".
                    params["site_code"] = finalSiteCode.toString()
                    params["Coll_type"] = "Cash"
                    // The collection amount is the sum of every row's collected amount. For
                    // rows collecting 100 and 50, 150 is sent.
                    params["COLL_AMNT"] =collectionDetailsLD.value!!.sumOf { it.collAmount.toString().toDoubleOrNull() ?: 0.0 }.toString()
                    params["emp_id"] = user.empId.toString() + ""
                    params["emp_code"] = user.userName + ""
                    params["Collection_Data"] = collectionArrayList.toString()
                    // `DM_CODE` at request level is the logged-in user name, while each row inside
                    // `Collection_Data` carries its own `deliveryManCode`.
                    params["DM_CODE"] = user.userName + ""
                    params["ACMP_CODE"] = companyCode.toString()
                    params["WH_ID"] = wareHouseId.toString()

                    Log.e("Rs params  ", params.toString())
                    return params
                }

                // set header here
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["ApiKey"] = "YOUR_API_KEY"
                    return params
                }
            }

        // Allows 35 seconds per attempt, with Volley's default retry count and backoff multiplier,
        // before the error listener fires.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35000, // time out 35 seconds
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        rQueue.add(stringRequest)
    }

    /**
     * Returns invoices of the given site whose type is 2 and whose status is not "11". For
     * example, rows (site S1, type 2, status "10") and (S1, 2, "11") give one row. `invoiceLD`
     * must already be loaded, since its value is read with `!!`.
     */
    fun getGrvList(siteCode: String): ArrayList<DmSiteWiseOrderDetailList> {

        val list: ArrayList<DmSiteWiseOrderDetailList> = ArrayList()
        for (data in invoiceLD.value!!) {
            if(data.siteCode==siteCode){
                if (data.type!=null &&data.type ==2 && data.status!="11"){
                    // Adds the single row; this is the same as `list.add(data)`.
                    kotlin.collections.listOf(data).let { list.addAll(it) }
                }
            }

        }
        return list
    }

    /**
     * Keeps the first trip entry for each `empId`. For entries (emp 5, site 10), (emp 5, site 11)
     * and (emp 7, site 10) it returns two entries, for emps 5 and 7. It returns an empty list if
     * no trip list has been posted yet.
     */
    fun getSrList():ArrayList<DmTripWiseSROutletInfoList> {
        val list: ArrayList<DmTripWiseSROutletInfoList> = ArrayList()
        val customArrayList: List<DmTripWiseSROutletInfoList>? =
            tripListLD.value?.distinctBy { it.empId }
        if (customArrayList != null) {
            list.addAll(customArrayList)
        }
        return list
    }

    /**
     * De-duplicates by `siteId` before filtering by rep, so a site keeps only its first rep. With
     * the entries above, site 10 stays with emp 5, so `getOutletList(7)` is empty. An `empId` of 0
     * or less returns every distinct site.
     */
    fun getOutletList(empId: Int):ArrayList<DmTripWiseSROutletInfoList> {
        val list: ArrayList<DmTripWiseSROutletInfoList> = ArrayList()
        val customArrayList: List<DmTripWiseSROutletInfoList>? =
            tripListLD.value?.distinctBy { it.siteId }
        if (customArrayList != null) {
            if (empId > 0){
                customArrayList.filter { it.empId == empId } .let { list.addAll(it) }
            }else {
                list.addAll(customArrayList)
            }
        }
        return list
    }

    /**
     * Collects the product lines of every loaded invoice whose `invoiceNo` equals `orderId`. Each
     * invoice's `orderLists` must be non-null once `invoiceLD` holds data.
     */
    fun getProductList(orderId: String): ArrayList<OrderList> {
        val list: ArrayList<OrderList> = ArrayList()
        if (!invoiceLD.value.isNullOrEmpty()) {
            for (data in invoiceLD.value!!) {
                for (product in data.orderLists!!) {
                    if (product.invoiceNo == orderId) {
                        // Resets the editable quantity and discount on the stored objects
                        // themselves, so every call returns lines reset to invoice values and
                        // later edits show through `invoiceLD` too.
                        product.deliveryQty = product.invoiceQty
                        product.temporaryDiscount= product.discount
                        list.add(product)
                    }
                }
            }
        }

        return list
    }

    /**
     * Returns a new list of the same row objects. Edits to the list do not touch
     * `collectionDetailsLD`, but edits to rows do. It throws if called before `init`'s posted
     * empty list has been applied.
     */
    fun getCollectionDetails(): ArrayList<SiteWiseCollectionDetailsData> {
        val list: ArrayList<SiteWiseCollectionDetailsData> = ArrayList()
        for (data in collectionDetailsLD?.value!!) {
            list!!.add(data)
        }
        return list
    }


    /**
     * Returns a copy of `productListLD`'s list, or an empty list when no value has been set.
     */
    fun getProductList(): ArrayList<Product> {
        val list: ArrayList<Product> = ArrayList()
        val customArrayList: ArrayList<Product>? =
            productListLD.value
        if (customArrayList != null) {
            list.clear()
            list.addAll(customArrayList)
        }
        return list
    }

    /**
     * Reads the bank table through the DAO created in `init`; before `init` the `!!` throws.
     */
    fun getBanksList(): List<Bank> {
        return commonDao!!.getBankList()
    }
}

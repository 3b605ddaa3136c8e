/*
 * Holds the state for a pending-collection screen. It fetches pending trips, invoice lists and
 * collection reports with Retrofit, publishes the results through LiveData, and submits collected
 * invoices as a Volley form POST. Call init before any other member, because every LiveData and
 * the selected site and invoice are lateinit and created only there. Fetches post into tripListLD
 * and invoiceLD, and the synchronous getters filter whatever those hold at that moment, so they
 * return nothing useful until a response has arrived. Every network call wraps its work in the
 * shared progress dialog and reports its result either through LiveData or through a
 * caller-supplied ApproveRequestCallBack.
 */
package com.norlavex.spro.pendingcollection.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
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
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.promoRecal.model.Product

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PendingCollectionVM : ViewModel() {

    lateinit var tripStatus: MutableLiveData<Boolean>
    /**
     * Filled only by fetchPendingCollection. getSrList and both outlet getters read its current
     * value and return an empty list while it is unset.
     */
    lateinit var tripListLD: MutableLiveData<PendingCollectionResponse>
    /**
     * init posts an empty list here. addToCollection and getCollectionDetails read its value with
     * !!, so a value must have been delivered before either runs.
     */
    lateinit var collectionDetailsLD: MutableLiveData<List<SiteWiseCollectionDetailsData>>
    /**
     * Each fetchCashInCollectionReport call replaces this with a new instance, so an observer
     * attached to an earlier instance never sees later results; observe it after calling the
     * fetch.
     */
    lateinit var cashInCollectionReportD: MutableLiveData<CollectionReportResponse>
    /**
     * fetchDateWiseCollectionReport replaces this with a new instance in the same way, so
     * observers must re-attach after each call.
     */
    lateinit var dateWiseCollectionReportD: MutableLiveData<CollectionReportResponse>
    /**
     * Read by the no-argument getProductList, which copies its current value.
     */
    lateinit var productListLD: MutableLiveData<ArrayList<Product>>
    /**
     * Filled by fetchInvoiceList and read by getGrvList and getProductList(orderId); getGrvList
     * requires a value to be present.
     */
    lateinit var invoiceLD: MutableLiveData<List<DmSiteWiseOrderDetailList>>

    /**
     * Created empty in init. fetchIsExistRequest sends selectedSite.empId, so callers must set the
     * chosen site before calling it.
     */
    lateinit var selectedSite: DmTripWiseSROutletInfoList
    /**
     * Created empty in init. Its siteId is sent by both fetchIsExistRequest and addToCollection,
     * so callers must set the chosen invoice first.
     */
    lateinit var selectedInvoice: DmSiteWiseOrderDetailList

    var state: Int = 0
    /**
     * Set in init; getBanksList dereferences it with !!.
     */
    private var commonDao: CommonDao? = null

    lateinit var pendingSite: MutableLiveData<DmTripWiseSROutletInfoList>

    var tripNo = ""

    /**
     * Singleton that supplies the employee, country, role and login fields sent with every
     * request.
     */
    val user: User = User.getInstance()

    /**
     * Must run once before any other member is used. Calling it again replaces every LiveData,
     * which leaves existing observers attached to the old instances.
     */
    fun init(context: Context) {
        tripStatus = MutableLiveData()
        tripListLD = MutableLiveData()
        cashInCollectionReportD = MutableLiveData()
        dateWiseCollectionReportD = MutableLiveData()
        productListLD = MutableLiveData()
        invoiceLD = MutableLiveData()

        selectedSite = DmTripWiseSROutletInfoList()
        selectedInvoice = DmSiteWiseOrderDetailList()

        commonDao = CommonDao(context)

        collectionDetailsLD = MutableLiveData()
        // postValue hands the empty list to the main thread later, so collectionDetailsLD.value
        // stays null until that dispatch has run.
        collectionDetailsLD.postValue(arrayListOf())

        pendingSite = MutableLiveData<DmTripWiseSROutletInfoList>()
    }

    /**
     * Returns the same instance that init created, so observers and writers share one LiveData.
     */
    fun getCollectionLD(): MutableLiveData<List<SiteWiseCollectionDetailsData>> {
        if (collectionDetailsLD == null) {
            collectionDetailsLD = MutableLiveData()
        }
        return collectionDetailsLD
    }

    /**
     * When offline it only shows a toast and keeps the old LiveData. Otherwise it installs a fresh
     * LiveData before sending. A response with no body, such as an error status, is posted as
     * null; a transport failure only logs and posts nothing.
     */
    fun fetchCashInCollectionReport(context: Context?, selectedDate: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        cashInCollectionReportD = MutableLiveData()
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.collectionReport(
            user.empId, user.slgp, user.countryId,
            selectedDate, user.userName, user.roleId
        )
        call.enqueue(object : Callback<CollectionReportResponse> {
            override fun onResponse(
                call: Call<CollectionReportResponse>,
                response: Response<CollectionReportResponse>
            ) {
                DialogManager.hideProgressDialog()
                cashInCollectionReportD.postValue(response.body())
            }

            override fun onFailure(call: Call<CollectionReportResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
            }
        })
    }

    /**
     * Calls the same endpoint with the same arguments as the cash-in report; only the target
     * LiveData differs. Here the LiveData is replaced before the connectivity check, so it is
     * swapped even when offline.
     */
    fun fetchDateWiseCollectionReport(context: Context?, selectedDate: String) {
        dateWiseCollectionReportD = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.collectionReport(
            user.empId, user.slgp, user.countryId,
            selectedDate, user.userName, user.roleId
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
    }

    /**
     * Sends the invoice identity and its three amounts to the approval endpoint and passes the
     * parsed body to callback.onSuccess. That body can be null on an error status. On a transport
     * failure the dialog closes, the error is logged and callback.onSuccess receives null.
     */
    fun fetchApprovedRequest(
        context: Context?,
        invoiceAmount: Double,
        requestAmount: Double,
        inputAmount: Double,
        invoiceCode: String,
        srId: Int,
        siteId: Int,
        creditCollectionDate: String,
        callback: ApproveRequestCallBack
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchCashCollectionApproved(
            user.countryId, user.empId, srId, siteId, invoiceCode,
            invoiceAmount, requestAmount, inputAmount, creditCollectionDate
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
                callback.onSuccess(null)
            }
        })
    }

    /**
     * Asks the server whether a credit request already exists for invoiceCode. The SR id comes
     * from selectedSite and the site id from selectedInvoice, not from parameters. The body is
     * delivered through callback.onSuccess, as in fetchApprovedRequest.
     */
    fun fetchIsExistRequest(context: Context?, invoiceCode: String, callback: ApproveRequestCallBack) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchIsCashPartyCreditRequestExist(
            user.countryId, user.empId, selectedSite.empId.toString(),
            selectedInvoice.siteId, invoiceCode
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
    }

    /**
     * Serialises every item of collectionDetailsLD into a JSON array and posts it, with top-level
     * fields, as form parameters. The company, site code and warehouse sent at top level come from
     * the last item in the list. With an empty list they stay null and are sent as the text
     * "null". getParams also reads index 0, so the list must be non-empty.
     */
    fun addToCollection(context: Context) {

        var siteCode: String? = null

        var companyCode: String? = null
        var wareHouseId: String? = null

        // Build the collection data from the collected invoices
        val container = JSONArray()
        // Each item becomes one JSON object. Ids and amounts are converted to strings before they
        // are put in the object.
        for (collection in collectionDetailsLD.value!!) {

            companyCode = collection.companyCode
            siteCode = collection.siteCode
            wareHouseId = collection.warehouseId

            val jSonValue = HashMap<String, Any?>()
            jSonValue["ACMP_CODE"] = collection.companyCode
            jSonValue["ORDM_ORNM"] = collection.orderCode
            jSonValue["AEMP_ID"] = collection.srId.toString()
            jSonValue["AEMP_USNM"] = collection.srCode
            jSonValue["aemp_name"] = collection.srName
            jSonValue["WH_ID"] = collection.warehouseId
            jSonValue["SITE_ID"] = collection.siteId.toString()
            jSonValue["SITE_CODE"] = collection.siteCode
            jSonValue["site_name"] = collection.siteName
            jSonValue["DM_CODE"] = collection.deliveryManCode
            jSonValue["IBS_INVOICE"] = collection.ibsInvoice
            jSonValue["Due_Amt"] = collection.dueAmount.toString()
            jSonValue["Coll_Amt"] = collection.collAmount.toString()
            jSonValue["Type"] = collection.type.toString()

            container.put(JSONObject(jSonValue))

        }

        // Submit the collection data to the server
        val url: String =
            user.appCountry.appUrl + "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection"

        // A new request queue is created for each submission rather than shared between calls.
        val mRequestQueue = Volley.newRequestQueue(context)
        val mStringRequest: StringRequest = object : StringRequest(
            Request.Method.POST, url,
            com.android.volley.Response.Listener { response ->
                DialogManager.hideProgressDialog()
                mRequestQueue.stop()
                // Volley delivers the response on the main thread. The body must be a JSON object
                // with an integer "success" and a "message". A success of 0 or 1 shows the message
                // as a toast; any other value does nothing.
                try {
                    val jsonObject = JSONObject(response)
                    // getInt and getString throw JSONException when the key is missing or of the
                    // wrong type, and the catch below only logs it.
                    val success: Int = jsonObject.getInt("success")
                    val message: String? = jsonObject.getString("message")
                    when (success) {

                        0 -> {
                            // Failed
                            Utils.showToast(context, message)
                        }
                        1 -> { // Successfully

                            Utils.showToast(context, message)

                        }
                        else -> {

                        }
                    }
                } catch (e: JSONException) {
                    Log.d("Response Data Status:", e.localizedMessage)
                }
            },
            com.android.volley.Response.ErrorListener { error ->
                mRequestQueue.stop()
                Log.d("login_error", error.toString())
                Utils.showToast(context, "Collection could not be submitted. Please try again.")
            }) {

            // Volley calls this when it encodes the body, after the loop above has finished. That
            // is why siteCode, companyCode and wareHouseId already hold the last item's values
            // here.
            override fun getParams(): Map<String, String> {
                val jSonValue = HashMap<String, String>()
                jSonValue["country_id"] = user.countryId.toString()
                jSonValue["site_id"] = selectedInvoice.siteId.toString()
                jSonValue["site_code"] = siteCode.toString()

                jSonValue["Coll_type"] = "Cash"
                // The top-level amount is the total collected over all items. For example, items
                // collecting 120.0 and 80.0 send "200.0".
                jSonValue["COLL_AMNT"] =
                    collectionDetailsLD.value!!.sumOf { it.collAmount.toString().toDouble() }.toString()

                jSonValue["emp_id"] = "" + user.empId
                jSonValue["emp_code"] = "" + user.userName
                jSonValue["Collection_Data"] = container.toString()
                // At top level DM_CODE is the user's login name, while each item in
                // Collection_Data carries its own deliveryManCode.
                jSonValue["DM_CODE"] = "" + user.userName

                jSonValue["ACMP_CODE"] = companyCode.toString()
                jSonValue["WH_ID"] = wareHouseId.toString()

                Log.e("Rs params  ", jSonValue.toString())

                return jSonValue
            }

            // Adds the same fixed ApiKey header to every submission.
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }
        }

        // Sets a 35000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        mStringRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        mRequestQueue.add(mStringRequest)
    }


    /**
     * Returns this site's invoices that have type 2 and a status other than "11". invoiceLD must
     * already hold a list, because !! throws otherwise.
     */
    fun getGrvList(siteCode: String): ArrayList<DmSiteWiseOrderDetailList> {
        val list: ArrayList<DmSiteWiseOrderDetailList> = arrayListOf()
        val filterGrv: List<DmSiteWiseOrderDetailList?> =
            invoiceLD.value!!.filter { it?.siteCode == siteCode }
        for (grv in filterGrv) {
            // type 2 marks a GRV invoice
            if (grv?.type != null) {
                if (grv.type == 2 && grv.status != "11") {
                    // Adds the single invoice; this is the same as list.add(grv).
                    list.addAll(listOf(grv))
                }
            }
        }
        return list
    }

    /**
     * Keeps the first trip row for each empId, in trip order, so each SR appears once.
     */
    fun getSrList(): ArrayList<DmTripWiseSROutletInfoList> {
        val list: ArrayList<DmTripWiseSROutletInfoList> = arrayListOf()
        val filterSRs = tripListLD.value?.distinctBy { it.empId }
        filterSRs?.let {
            list.addAll(it)
        }
        return list
    }

    /**
     * Unless isWithDistinct is false, it first keeps the first row per siteId, then filters by
     * empId; an empId of 0 or less returns every row. Example: rows (site 5,
     * emp "7") and (site 5, emp "8") with distinct on and empId 8 give an empty list, because the
     * emp 8 row was dropped as a duplicate site.
     */
    fun getOutletList(
        empId: Int,
        isWithDistinct: Boolean = true
    ): ArrayList<DmTripWiseSROutletInfoList> {
        val list: ArrayList<DmTripWiseSROutletInfoList> = arrayListOf()
        val filterOutletList = if (isWithDistinct) {
            tripListLD.value?.distinctBy { it.siteId }
        } else tripListLD.value
        filterOutletList?.let {
            if (empId > 0) {
                val filterOutlets =
                    filterOutletList.filter { outlet -> outlet.empId == empId }
                list.addAll(filterOutlets)
            } else list.addAll(filterOutletList)
        }
        return list
    }

    // Keeps one outlet per site code and sales group
    fun getOutletListDistinctWithSiteCodeAndSlgp(
        empId: Int,
        isWithDistinct: Boolean = true
    ): ArrayList<DmTripWiseSROutletInfoList> {
        // Groups rows by siteCode in first-seen order and keeps the first row per salesGroupId
        // inside each group. Example: A/g1, A/g1, A/g2, B/g1 becomes A/g1, A/g2, B/g1. The empId
        // filter then works as in getOutletList.
        val list: ArrayList<DmTripWiseSROutletInfoList> = arrayListOf()
        val filterOutletList = if (isWithDistinct) {
            tripListLD.value?.groupBy { outlet -> outlet.siteCode }?.mapValues { siteCodeGroup ->
                siteCodeGroup.value.distinctBy { siteCodeValue ->
                    siteCodeValue.salesGroupId
                }
            }?.values?.flatten()?.map { it }
        } else tripListLD.value
        filterOutletList?.let {
            if (empId > 0) {
                val filterOutlets =
                    filterOutletList.filter { outlet -> outlet.empId == empId }
                list.addAll(filterOutlets)
            } else list.addAll(filterOutletList)
        }
        return list
    }


    /**
     * Collects the order lines whose invoiceNo equals orderId across all loaded invoices. It edits
     * them in place, resetting deliveryQty to invoiceQty and temporaryDiscount to discount, so
     * each call discards earlier edits on those shared objects. Every invoice must have non-null
     * orderLists.
     */
    fun getProductList(orderId: String): ArrayList<OrderList> {
        val list: ArrayList<OrderList> = arrayListOf()
        var product: List<OrderList>
        if (invoiceLD.value != null && invoiceLD.value!!.isNotEmpty()) {
            for (order in invoiceLD.value!!) {
                product = order.orderLists!!.filter { it.invoiceNo == orderId }
                for (item in product) {
                    item.deliveryQty = item.invoiceQty
                    item.temporaryDiscount = item.discount
                    list.add(item)
                }
            }
        }
        return list

    }

    /**
     * Only a non-null body is posted, so an error response leaves the previous trip list in
     * tripListLD.
     */
    fun fetchPendingCollection(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchPendingCollection(
            user.userName, user.empId,
            user.roleId , user.countryId
        )
        call.enqueue(object : Callback<PendingCollectionResponse> {
            override fun onResponse(
                call: Call<PendingCollectionResponse>,
                response: Response<PendingCollectionResponse>
            ) {
                DialogManager.hideProgressDialog()
                if (response.body() != null) {
                    tripListLD.postValue(response.body()!!)
                }
            }

            override fun onFailure(call: Call<PendingCollectionResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
            }
        })
    }



    /**
     * The tripNo parameter shadows the field of the same name, and the field is not changed.
     */
    fun fetchInvoiceList(context: Context, siteId: Int, tripNo: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchDmInvoiceList(
            siteId, user.countryId, tripNo, user.designationId
        )
        call.enqueue(object : Callback<List<DmSiteWiseOrderDetailList>> {
            override fun onResponse(call: Call<List<DmSiteWiseOrderDetailList>>, response: Response<List<DmSiteWiseOrderDetailList>>) {
                DialogManager.hideProgressDialog()
                val invoiceList = response.body()
                if (invoiceList != null) {
                    invoiceLD.postValue(invoiceList)
                }
            }

            override fun onFailure(call: Call<List<DmSiteWiseOrderDetailList>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
            }
        })
    }

    /**
     * Returns a new list, so callers can add or remove entries without touching the LiveData
     * value; the items themselves are shared. Requires collectionDetailsLD to hold a value.
     */
    fun getCollectionDetails(): ArrayList<SiteWiseCollectionDetailsData> {

        val collectionDetailsList = arrayListOf<SiteWiseCollectionDetailsData>()
        for (collection in collectionDetailsLD.value!!) {
            collectionDetailsList.add(collection)
        }

        return collectionDetailsList
    }

    /**
     * Returns a copy of productListLD's value, or an empty list when no value has been set.
     */
    fun getProductList(): ArrayList<Product> {
        val list = ArrayList<Product>()
        val value = productListLD.value
        if (value != null) {
            list.clear()
            list.addAll(value)
        }
        return list
    }

    /**
     * Reads the bank list from the CommonDao created in init, so init must have run first.
     */
    fun getBanksList(): List<Bank?>? {
        return commonDao!!.getBankList()
    }


}

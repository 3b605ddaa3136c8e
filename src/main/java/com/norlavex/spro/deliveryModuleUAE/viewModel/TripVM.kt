/*
 * Holds a delivery driver's current trip for the screens that share this view model. It loads the
 * trip, its outlets and products, site invoices and pending load baskets from the server, and
 * posts them into LiveData. The helper methods then filter, group and total whatever those
 * LiveData objects hold. init must run first, because most fields are lateinit and the DAOs stay
 * null until then. Values sent with postValue reach value only after the main thread handles them,
 * so the helpers see a fetch's data only once its observers have fired.
 */
package com.norlavex.spro.deliveryModuleUAE.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlavex.spro.businessObject.Bank
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.TripResponse
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.outletManagementUAE.CommonResponse
import com.norlavex.spro.verifyTrip.response.LoadBasketListResponse
import com.norlavex.spro.verifyTrip.response.LoadBasketListResponse.LoadBasketListResponseItem
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.promoRecal.model.Product

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class TripVM : ViewModel() {

    private var commonDao: CommonDao? = null

    var state = 0
    private val user = User.getInstance()
    lateinit var tripListLD: MutableLiveData<ArrayList<DmTripWiseSROutletInfoList>>
    lateinit var tripStatus: MutableLiveData<Boolean>
    lateinit var productListLD: MutableLiveData<ArrayList<Product>>
    lateinit var invoiceLD: MutableLiveData<List<DmSiteWiseOrderDetailList>>
    var pendingTripsLD: MutableLiveData<List<LoadBasketListResponseItem>>? = null
    var tripNo: String = ""
    lateinit var pendingSite: MutableLiveData<DmTripWiseSROutletInfoList?>
    lateinit var selectedSite: DmTripWiseSROutletInfoList
    lateinit var selectedInvoice: DmSiteWiseOrderDetailList
    lateinit var isDataReceived: MutableLiveData<Boolean>
    private var orderDao: OrderDao? = null
    lateinit var collectionDetailsLD: MutableLiveData<List<SiteWiseCollectionDetailsData>>
    /**
     * Creates every LiveData and both DAOs, so it must be called once before any other method.
     * Calling it again swaps in new LiveData objects, and observers on the old ones stop getting
     * updates.
     */
    fun init(context: Context) {

        isDataReceived = MutableLiveData()
        isDataReceived.postValue(false)
        tripStatus = MutableLiveData()
        tripListLD = MutableLiveData()
        productListLD = MutableLiveData()
        invoiceLD = MutableLiveData()
        pendingTripsLD = MutableLiveData()
        selectedSite = DmTripWiseSROutletInfoList()
        selectedInvoice = DmSiteWiseOrderDetailList()
        commonDao = CommonDao(context)
        orderDao = OrderDao(context)
        collectionDetailsLD = MutableLiveData()
        collectionDetailsLD.postValue(ArrayList())
        pendingSite = MutableLiveData()
    }

    fun setIsDataReceived(isDataReceived: Boolean) {
        this.isDataReceived.postValue(isDataReceived)
    }

    fun getCollectionLD(): MutableLiveData<List<SiteWiseCollectionDetailsData>> {
        return collectionDetailsLD
    }

    /**
     * When the device is offline, it only shows a toast and posts nothing. On success it updates
     * the products, outlet rows, trip status, tripNo and, when present, the pending site. A
     * response without a trip list leaves every field unchanged.
     */
    fun fetchTrip(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        val call = ApiInterface.create().fetchDmTrip(user.empId, user.userName, user.countryId)
        call.enqueue(object : Callback<TripResponse> {
            override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
                DialogManager.hideProgressDialog()
                try {

                    if (response.body() != null) {
                        if (response.body()?.tripList != null) {
                            val tripList = response.body()?.tripList
                            val tripStatusTemp = response.body()?.tripStatus
                            // The tripNo field is set here and then copied onto the pending site
                            // below, so both carry the same trip number.
                            tripNo = response.body()!!.tripNo

                            productListLD.postValue(response.body()?.products)
                            tripListLD.postValue(tripList)
                            // The trip status is reduced to a flag that is true only for the value
                            // 20. A missing status also gives false.
                            tripStatus.postValue(tripStatusTemp == 20)
                            if (response.body()?.pendingSite != null) {
                                // A pending site whose siteId is 0 is treated as absent. Only a
                                // non-zero siteId is posted, so pendingSite keeps its old value
                                // otherwise.
                                if (response.body()?.pendingSite!!.siteId != 0) {
                                    response.body()?.pendingSite!!.tripNo = tripNo
                                    pendingSite.postValue(response.body()?.pendingSite)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while reading the body is only logged, which can leave some
                    // LiveData updated and others not.
                    Timber.e("fetchTrip: failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<TripResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("fetchTrip: failed: ${t.message}")
            }
        })
    }

    /**
     * The tripNo parameter shadows the field, so callers can ask for invoices from any trip. A
     * null body posts nothing, so observers keep the previous site's invoices.
     */
    fun fetchInvoiceList(context: Context, siteId: Int, tripNo: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        Utils.log("$siteId ${user.countryId} $tripNo ++++++++++++++++++++==========")

        DialogManager.showProgressDialog(context)

        val call = ApiInterface.create().fetchDmInvoiceList(siteId, user.countryId, tripNo, user.designationId)
        call.enqueue(object : Callback<List<DmSiteWiseOrderDetailList>> {
            override fun onResponse(call: Call<List<DmSiteWiseOrderDetailList>>, response: Response<List<DmSiteWiseOrderDetailList>>) {
                DialogManager.hideProgressDialog()
                val list = response.body()
                if (list != null)
                    invoiceLD.postValue(list)
            }

            override fun onFailure(call: Call<List<DmSiteWiseOrderDetailList>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: ${t.message}")
            }
        })
    }

    /**
     * Needs invoiceLD to hold a value already, or the !! throws. The result keeps the server's
     * order.
     */
    fun getGrvList(siteCode: String): ArrayList<DmSiteWiseOrderDetailList> {
        val orderList: ArrayList<DmSiteWiseOrderDetailList> = ArrayList()


        invoiceLD.value!!.filter { it.siteCode == siteCode }.forEach {
            // Type 2 is a GRV; status "11" ones are left out
            if (it.type == Constants.GRV_TYPE && it.status != "11") {
                orderList.addAll(listOf(it))
            }
        }
        return orderList
    }

    /**
     * Returns one row per SR, the first row seen for each empId. The list is empty when no trip
     * has been loaded.
     */
    fun getSrList(): ArrayList<DmTripWiseSROutletInfoList> {
        val orderList: ArrayList<DmTripWiseSROutletInfoList> = ArrayList()
        val distinctList = tripListLD.value?.distinctBy { it.empId }
        distinctList?.let { orderList.addAll(it) }
        return orderList
    }

    /**
     * Looks only at the first row of each empId, and among those returns the last one whose
     * staffId matches. It returns null when nothing matches or no trip is loaded.
     */
    fun getSrInfo(staffId: String): DmTripWiseSROutletInfoList? {
        val distinctList = tripListLD.value?.distinctBy { it.empId }
        distinctList?.let {
            return it.findLast { i -> i.staffId == staffId }
        }

        return null

    }

    /**
     * Worked example: rows (site 1, emp 5), (site 1, emp 5), (site 1, emp 7) and (site 2, emp 5)
     * reduce to three rows when distinct. Filtering by empId 5 then keeps two of them. With
     * isWithDistinct false, all four rows stay. An empId of 0 or less skips the filter.
     */
    fun getOutletList(empId: Int, isWithDistinct: Boolean = true): ArrayList<DmTripWiseSROutletInfoList> {
        val orderList: ArrayList<DmTripWiseSROutletInfoList> = ArrayList()
        var distinctList : List<DmTripWiseSROutletInfoList>? = null
        if (isWithDistinct) {
            tripListLD.value?.let { list->
                // One entry per SR within each site
                distinctList = list
                    .groupBy { it.siteId }
                    .mapValues { (_, value) ->
                        value.distinctBy { it.empId }
                    }
                    .flatMap { it.value }
            }
        } else {
            distinctList = tripListLD.value
        }

        distinctList?.let {
            if (empId > 0) {
                // The row's empId is text, so the number is turned into a string before it is
                // compared.
                orderList.addAll(it.filter { temp -> temp.empId == empId })
            } else {
                orderList.addAll(it)
            }
        }
        return orderList
    }

    /**
     * distinctBy builds a new list, but it holds the same row objects. The change is therefore
     * written into the row objects held in tripListLD, though only the first row of each site is
     * changed. Nothing is posted, so observers are not told.
     */
    fun changeOutletDeliveryStatus(siteId: Int, status: Int) {
        val distinctList = tripListLD.value?.distinctBy { it.siteId }
        distinctList?.let {
            for (i in it.indices) {
                if (it[i].siteId == siteId)
                    it[i].deliveryStatus = status
            }
        }
    }

    /**
     * Reads the same first row per site that changeOutletDeliveryStatus writes. It returns 0 for
     * an unknown site or when no trip is loaded.
     */
    fun getOutletDeliveryStatus(siteId: Int): Int {
        val distinctList = tripListLD.value?.distinctBy { it.siteId }
        distinctList?.let {
            for (i in it.indices) {
                if (it[i].siteId == siteId)
                    return it[i].deliveryStatus
            }
        }
        return 0
    }

    /**
     * True when every site's first row has a non-zero delivery status, and also true when no trip
     * is loaded. One site still at 0 makes it false.
     */
    fun isEligibleForEot(): Boolean {
        val distinctList = tripListLD.value?.distinctBy { it.siteId }
        distinctList?.let {
            return it.find { temp -> temp.deliveryStatus == 0  }  == null

        }
        return true
    }

    /**
     * Gives one row per site, the first one seen, in the order the server sent them.
     */
    fun getAllOutletList(): ArrayList<DmTripWiseSROutletInfoList> {
        val orderList: ArrayList<DmTripWiseSROutletInfoList> = ArrayList()
        val distinctList = tripListLD.value?.distinctBy { it.siteId }
        distinctList?.let { orderList.addAll(it) }
        return orderList
    }


    /**
     * For each matching line, sets deliveryQty to invoiceQty and temporaryDiscount to discount on
     * the shared objects, then returns them. Every invoice must have a non-null orderLists, or the
     * !! throws.
     */
    fun getProductList(orderId: String): ArrayList<OrderList> {
        val orderList: ArrayList<OrderList> = ArrayList()
        invoiceLD.value?.let {
            if (it.isNotEmpty()) {
                for (i in invoiceLD.value!!) {
                    for (j in i.orderLists!!) {
                        if (j.invoiceNo == orderId) {
                            j.deliveryQty = j.invoiceQty
                            j.temporaryDiscount = j.discount
                            j.discount = j.discount
                            orderList.add(j)
                        }
                    }
                }
            }
        }
        return orderList
    }

    fun getTotalOrderAmount(siteCode: String): Boolean {
        var orderAmount = 0.0
        var grvAmount = 0.0
        for (i in invoiceLD.value!!) {
            for (j in i.orderLists!!) {
                if (i.siteCode == siteCode)
                    if (i.type == Constants.ORDER_TYPE || i.type == Constants.PREV_DUE_ORDER_TYPE) {
                        orderAmount += j.totalOrderAmount

                    } else {
                        grvAmount += j.totalOrderAmount
                    }
            }
        }
        return orderAmount >= grvAmount
    }

    /**
     * Adds up only the order-type lines for the site and compares them with a return total
     * supplied by the caller. Lines of other types are ignored here.
     */
    fun getTotalOrderAmount(siteCode: String, totalGrbAmount: Double): Boolean {
        var orderAmount = 0.0
        for (i in invoiceLD.value!!) {
            for (j in i.orderLists!!) {
                Timber.e("isPossible: d.siteCode: ${i.siteCode} , siteCode: $siteCode")
                if (i.siteCode == siteCode) {
                    Timber.e("isPossible: d.type: ${i.type} , Constants.ORDER_TYPE: 1")
                    if (i.type == Constants.ORDER_TYPE || i.type == Constants.PREV_DUE_ORDER_TYPE) {
                        orderAmount += j.totalOrderAmount

                    }
                }
            }
        }
        Timber.e("isPossible: $orderAmount")
        Timber.e("isPossible: $totalGrbAmount")
        return orderAmount >= totalGrbAmount
    }

    /**
     * Needs invoiceLD to hold a value, and every invoice to have a non-null orderLists.
     */
    fun getTotalDeliveryAmount(): Double {
        var orderAmount = 0.0
        for (i in invoiceLD.value!!) {
            for (j in i.orderLists!!) {
                if (i.status.equals("D", false) || i.status.equals("11", false)) {
                    orderAmount += j.totalOrderAmount
                }
            }
        }
        return orderAmount
    }


    /**
     * Returns a new copy, so a caller changing the list does not change productListLD. The copy is
     * empty before fetchTrip has delivered.
     */
    fun getProductList(): ArrayList<Product> {
        val orderList: ArrayList<Product> = ArrayList()
        productListLD.value?.let {
            orderList.clear()
            orderList.addAll(it)
        }

        return orderList
    }

    /**
     * Reads banks from the local database through commonDao, which throws if init has not run.
     */
    fun getBanksList(): List<Bank> {

        return commonDao!!.getBankList()
    }

    /**
     * Returns null when init has not run, because orderDao is still null.
     */
    fun getPromotionSiteWise(promId: Int): Int? {
        return orderDao?.isExistPromotion(promId)
    }

    /**
     * On success the response body is posted as the pending-trip list. A network failure shows its
     * message as a toast as well as logging it.
     */
    fun fetchDmLoadBasketList(context: Context?) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        val call = ApiInterface.create().fetchDmLoadBasketList(User.getInstance().empId, User.getInstance().userName, User.getInstance().countryId)
        call.enqueue(object : Callback<LoadBasketListResponse> {
            override fun onResponse(call: Call<LoadBasketListResponse>, response: Response<LoadBasketListResponse>) {
                DialogManager.hideProgressDialog()
                if (response.body() != null)
                    pendingTripsLD!!.postValue(response.body()!!)
            }

            override fun onFailure(call: Call<LoadBasketListResponse>, t: Throwable) {
                Utils.log("fetchSpecialBlock${t.message}")
                DialogManager.hideProgressDialog()
                Utils.showToast(context, t.message.toString())
            }
        })

    }

    /**
     * Reports its result only through the two callbacks. onSuccess runs only when the body is
     * present and success equals 1. An empty body, another success value or an HTTP error all go
     * to onFailed.
     */
    fun acceptLoadBasketList(context: Context?, tripCode: String, lineData: String, onSuccess: (String) -> Unit, onFailed: (String) -> Unit) {
        if (!Utils.isConnectedToInternet(context)) {
            onFailed("Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        val call = ApiInterface.create().acceptDMLoadBasketList(User.getInstance().empId, User.getInstance().countryId, tripCode, lineData)
        call.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                DialogManager.hideProgressDialog()
                if (response.body() != null && response.body()!!.success==1)
                   // Both callbacks get the HTTP status message from response.message(), not text
                   // from the response body.
                   onSuccess(response.message())
                else
                    onFailed(response.message())
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                Utils.log("fetchSpecialBlock${t.message}")
                DialogManager.hideProgressDialog()
                onFailed(t.message.toString())
            }
        })

    }

}

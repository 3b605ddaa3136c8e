/*
 * Holds the screen state for the DMS flows and runs their network requests. Most public methods
 * check connectivity, show a progress dialog and enqueue a Retrofit call built from ApiInterface
 * with the cached user's ids. The response callback then hides the dialog and writes the body into
 * one of the MutableLiveData holders, which the matching getter hands to observers; some requests
 * report through callback objects or lambdas instead. init must run first because it creates most
 * holders, the selected items and the order DAO. Orders picked for a trip are collected in
 * selectedList, edited through getSrOrderProductList and updateProducts, checked against the
 * fetched item stock, and sent with selectedTrip by pushOrderToTrip.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.dmsAdvance.callBack.CreateCallBack
import com.norlavex.spro.dmsAdvance.callBack.SubmitCallBack
import com.norlavex.spro.dmsAdvance.callBack.UpdateStockCallBack
import com.norlavex.spro.dmsAdvance.model.CreateDMResponse
import com.norlavex.spro.dmsAdvance.model.DMItemListStockResponse
import com.norlavex.spro.dmsAdvance.model.DMListResponse
import com.norlavex.spro.dmsAdvance.model.DmsSrListResponse
import com.norlavex.spro.dmsAdvance.model.DmsSrOrderResponse
import com.norlavex.spro.dmsAdvance.model.DmsTripAssignedOrdersResponse
import com.norlavex.spro.dmsAdvance.model.OnTransitTripsResponse
import com.norlavex.spro.dmsAdvance.model.PendingTripResponse
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse2
import com.norlavex.spro.dmsAdvance.model.VehicleListDMSResponse
import com.norlavex.spro.dmsAdvance.model.VehicleTypeResponse
import com.norlavex.spro.dmsAdvance.view.loadRequest.response.LoadRequestResponse
import com.norlavex.spro.dmsAdvance.view.report.model.CatWiseOutletPagingResponse
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitListRes
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitRes
import com.norlavex.spro.dmsAdvance.view.report.paging_source.CatWiseOutletPagingSource
import com.norlavex.spro.outletManagementUAE.CommonResponse
import com.norlavex.spro.spaceManagement.model.ShopCategory
import com.velsator.core.getUser
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.datastore.store
import com.velsator.dms.model.OtpVerifyResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DmsVM : ViewModel() {
    /**
     * Codes of the shop categories, filled by fetchShopCategories in the same order as
     * categoryNames, so an index in one list names the same category in the other.
     */
    val categoryIds = mutableListOf<Int>()

    /**
     * Created here and created again by init, so an observer attached before init stays on the
     * replaced instance and never sees the OTP verification result.
     */
    var verifyDistributorPhoneNumber: MutableLiveData<OtpVerifyResponse> = MutableLiveData()
    var submittedOtpResponse: MutableLiveData<UploadResponse> = MutableLiveData()
    /**
     * Like the other lateinit holders below, this has no instance until init runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dmsSrWiseRouteSiteVisitListResponse: MutableLiveData<SrWiseRouteSiteVisitListRes>
    lateinit var dmsSrWiseRouteSiteNonVisitListResponse: MutableLiveData<SrWiseRouteSiteVisitListRes>
    lateinit var dmsSrRouteResponse: MutableLiveData<SrWiseRouteSiteVisitRes>
    lateinit var createDMResponse: MutableLiveData<CreateDMResponse>
    lateinit var dmItemStockResponse: MutableLiveData<DMItemListStockResponse>
    lateinit var dmsVhTypeListLDResponse: MutableLiveData<VehicleTypeResponse>
    /**
     * Holds only the vtypName of each vehicle type, derived from the same response that fills
     * dmsVhTypeListLDResponse.
     */
    lateinit var dmsVhTypeNameListLDResponse: MutableLiveData<List<String>>
    lateinit var dmsSrListLDResponse: MutableLiveData<DmsSrListResponse>
    lateinit var dmsSrOrdersLDResponse: MutableLiveData<DmsSrOrderResponse>

    /**
     * Holds the whole trip-wise response, set together with its parts in fetchTripWiseOrderList.
     */
    lateinit var onTransitLiveData: MutableLiveData<TripWiseOrderResponse>
    lateinit var dmsTripWiseOrdersLDResponse: MutableLiveData<TripWiseOrderResponse2>
    lateinit var dmsOtherTripWiseOrdersLDResponse: MutableLiveData<List<TripWiseOrderResponse.AllCollectionData?>>
    /**
     * Aggregated return lines, one per AMIMID, built by calculateReturnsItem from the trip's
     * tripCollectionData.
     */
    lateinit var dmsTripWiseReturnsLDResponse: MutableLiveData<List<TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists?>>

    lateinit var dmListResponse: MutableLiveData<DMListResponse>
    lateinit var vehicleListResponse: MutableLiveData<VehicleListDMSResponse>
    lateinit var onTransitTripListResponse: MutableLiveData<OnTransitTripsResponse>
    lateinit var createVehicleResponse: MutableLiveData<CommonResponse>
    lateinit var assignVehicleResponse: MutableLiveData<CommonResponse>
    lateinit var pendingTripResponse: MutableLiveData<PendingTripResponse>
    lateinit var dmsTripAssignedOrdersResponse: MutableLiveData<DmsTripAssignedOrdersResponse>
    lateinit var vanTripLoadRequestsLD: MutableLiveData<LoadRequestResponse>
    lateinit var updateStockResponse: MutableLiveData<CommonResponse>
    /**
     * Not created by init; fetchShopCategories creates a fresh instance on every call, so it can
     * only be observed after that call has run.
     */
    lateinit var shopCategoryList: MutableLiveData<List<ShopCategory>>
    val categoryNames = mutableListOf<String?>()
    /**
     * Within this class only resetSearch writes this, and it writes an empty list.
     */
    private val _searchResults =  MutableLiveData<List<CatWiseOutletPagingResponse.Data.Data_2>>()
    val searchResults: LiveData<List<CatWiseOutletPagingResponse.Data.Data_2>> get() = _searchResults

    lateinit var selectedSite: DmTripWiseSROutletInfoList
    lateinit var selectedInvoice: DmSiteWiseOrderDetailList
    /**
     * pushOrderToTrip and sendTripToDm read their trip number, DMID and vehicle name from this;
     * init starts it as an empty item, so the chosen trip has to be assigned before either call.
     */
    lateinit var selectedTrip: PendingTripResponse.PendingTripResponseItem
    /**
     * Orders picked for the trip. addItemInSelection keeps ordmId unique, updateProducts may
     * append to it, and pushOrderToTrip sends the whole list as JSON.
     */
    lateinit var selectedList: MutableList<DmsSrOrderResponse.DmsSrOrderResponseItem>
    var dmsSrOrderList = mutableListOf<TripWiseOrderResponse2.TripWiseOrderResponse2Item>()
    /**
     * stockAvailabilityOfOrder consults this field. It is separate from the stored check_stock
     * flag that the suspend isStockCheckEnable function reads, and nothing in this class copies
     * that flag into it.
     */
    var isStockCheckEnable: Boolean = true
    var selectedVehicleType: String = ""

    /**
     * Null until init runs; while it is null, getPromotionSiteWise returns null instead of
     * querying.
     */
    private var orderDao: OrderDao? = null

    var isSetupShow = false
    /**
     * Set by init from the user's checkStock; it is true only when that value equals 1.
     */
    var isStockMaintain = false
    lateinit var isStockMaintainChecked: MutableLiveData<Boolean>

    /**
     * Must run before any other method that touches a lateinit holder or a selected item. Calling
     * it again replaces every holder, so observers have to re-attach through the getters
     * afterwards.
     */
    fun init(context: Context) {
        verifyDistributorPhoneNumber = MutableLiveData()
        isStockMaintain = getUser().checkStock == 1
        isStockMaintainChecked = MutableLiveData()
        submittedOtpResponse = MutableLiveData()
        dmsSrWiseRouteSiteVisitListResponse = MutableLiveData()
        dmsSrWiseRouteSiteNonVisitListResponse = MutableLiveData()
        dmsSrRouteResponse = MutableLiveData()
        createDMResponse = MutableLiveData()
        dmItemStockResponse = MutableLiveData()
        dmsVhTypeListLDResponse = MutableLiveData()
        dmsVhTypeNameListLDResponse = MutableLiveData()
        dmsSrListLDResponse = MutableLiveData()
        dmsSrOrdersLDResponse = MutableLiveData()

        onTransitLiveData = MutableLiveData()
        dmsTripWiseOrdersLDResponse = MutableLiveData()
        dmsOtherTripWiseOrdersLDResponse = MutableLiveData()
        dmsTripWiseReturnsLDResponse = MutableLiveData()

        dmListResponse = MutableLiveData()
        vehicleListResponse = MutableLiveData()
        onTransitTripListResponse = MutableLiveData()
        createVehicleResponse = MutableLiveData()
        assignVehicleResponse = MutableLiveData()
        pendingTripResponse = MutableLiveData()
        dmsTripAssignedOrdersResponse = MutableLiveData()
        vanTripLoadRequestsLD = MutableLiveData()
        updateStockResponse = MutableLiveData()
        // The selected site, invoice, trip and order list restart empty on each init, which drops
        // any earlier selection.
        selectedSite = DmTripWiseSROutletInfoList()
        selectedInvoice = DmSiteWiseOrderDetailList()
        selectedTrip = PendingTripResponse.PendingTripResponseItem()
        selectedList = ArrayList()
        orderDao = OrderDao(context)
    }

    private val _isStockChecked = MutableLiveData<Boolean>()
    val isStockChecked: LiveData<Boolean> get() = _isStockChecked

    /**
     * Reads the language code off the main thread by switching to the IO dispatcher; the caller
     * suspends until the code is returned.
     */
    suspend fun getCurrentLanguageCode(): String {
        return withContext(Dispatchers.IO) {
            com.norlavex.spro.dmsAdvance.viewModel.getCurrentLanguageCode()
        }
    }
    /**
     * Ignores the item when an entry with the same ordmId is already selected, so this path never
     * adds a second order with one ordmId. The return exits the whole function, not only the
     * forEach lambda, because forEach is inline.
     */
    fun addItemInSelection(item: DmsSrOrderResponse.DmsSrOrderResponseItem){
        selectedList.forEach {
            if (it.ordmId == item.ordmId) {
                return
            }
        }
        selectedList.add(item)
    }

    /**
     * Matches by ordmId rather than by identity, so a different instance of the same order still
     * removes the stored one. Only the first match is removed, and an order that is not selected
     * changes nothing.
     */
    fun removeItemInSelection(item: DmsSrOrderResponse.DmsSrOrderResponseItem){
        val it = selectedList.firstOrNull {
            it.ordmId == item.ordmId
        }
        it?.let {
            selectedList.remove(it)
        }
    }

    /**
     * These getters return whatever instance the field holds at call time. After a clear method or
     * a second init, an instance returned earlier no longer receives updates.
     */
    fun getSrRoutes() = dmsSrRouteResponse

    fun getDmsSrWiseRouteSiteVisitList() = dmsSrWiseRouteSiteVisitListResponse

    fun getDmsSrWiseRouteSiteNonVisitList() = dmsSrWiseRouteSiteNonVisitListResponse

    fun getCreateDMLiveData() = createDMResponse

    fun getDmsSrListLiveData() = dmsSrListLDResponse

    fun getDmsSrOrdersLiveData() = dmsSrOrdersLDResponse

    fun getDmsTripWiseOrdersLiveData() = dmsTripWiseOrdersLDResponse
    fun getDmsOtherCollectionLiveData() = dmsOtherTripWiseOrdersLDResponse
    fun getDmsTripWiseReturnsLiveData() = dmsTripWiseReturnsLDResponse
    /**
     * True only when the aggregated returns list has been delivered and holds at least one line.
     * calculateReturnsItem posts that list, so the value appears only after the main thread has
     * handled the post.
     */
    fun isReturnItemsAvailable(): Boolean {
        return (dmsTripWiseReturnsLDResponse.value != null && dmsTripWiseReturnsLDResponse.value!!.isNotEmpty())
    }

    fun getDmsVhTypeListLiveData() = dmsVhTypeListLDResponse
    fun getDmsVhTypeNameListLiveData() = dmsVhTypeNameListLDResponse
    /**
     * Returns the live selection list itself, not a copy, so changes the caller makes to it change
     * the selection; the size and JSON are logged on every call.
     */
    fun getDmsSelectedSrOrdersList() =
        selectedList.also {
            Log.e("selectedList","selectedList.size: ${selectedList.size}")
            Log.e("selectedList","selectedList: ${selectedList.toJson()}")
        }
    /**
     * Empties the selection in place; the result of this expression is Unit.
     */
    fun clearDmsSelectedSrOrdersList() = selectedList.clear().also {
        Log.e("selectedList","selectedList.size: ${selectedList.size}")
    }

    fun getDMItemStockLiveData() = dmItemStockResponse
    fun getDMListLiveData() = dmListResponse

    fun getVehicleListLiveData() = vehicleListResponse
    fun getCreateVehicleLiveData() = createVehicleResponse
    fun getAssignVehicleLiveData() = assignVehicleResponse
    fun getPendingTripLiveData() = pendingTripResponse
    fun getPendingTripOrdersLiveData() = dmsTripAssignedOrdersResponse
    fun getVanLoadRequestsLiveData() = vanTripLoadRequestsLD
    fun getOnTransitTripsLiveData() = onTransitTripListResponse

    /**
     * Replaces the holder instead of clearing its value, so a new observer does not receive the
     * previous create result. Observers must fetch the new instance through getCreateDMLiveData;
     * the three clear methods below work the same way.
     */
    fun clearCreateDMResponse() {
        createDMResponse = MutableLiveData()
    }

    fun clearCreateVehicleResponse() {
        createVehicleResponse = MutableLiveData()
    }

    fun clearAssignVehicleResponse() {
        assignVehicleResponse = MutableLiveData()
    }

    fun clearUpdateStockResponse() {
        updateStockResponse = MutableLiveData()
    }

    /**
     * Resolved from User.getInstance on first access and then reused for every request in this
     * ViewModel.
     */
    private val user: User by lazy { User.getInstance() }
    /**
     * Sends the user's country, employee id, user name and mobile together with the entered code.
     * Unlike most requests here, it runs no connectivity check first. The dialog shown here is
     * hidden in both onResponse and onFailure, so it closes on every outcome of the call.
     */
    fun verifyDistributorUsingOTP(context: Context, code: String) {
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.verifyDistributor(
            user.countryId,
            user.empId,
            user.userName,
            user.mobile,
            code
        )
        call.enqueue(object : Callback<OtpVerifyResponse> {
            override fun onResponse(
                call: Call<OtpVerifyResponse>,
                response: Response<OtpVerifyResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    // Retrofit returns a null body for an unsuccessful HTTP status, so in that
                    // case the LiveData is left untouched and only a toast appears.
                    if (response.body() != null) {
                        verifyDistributorPhoneNumber.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e(" failed: ${e.message}")
                }
            }
            // Network and conversion failures are only logged, and observers receive nothing.
            override fun onFailure(call: Call<OtpVerifyResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e(": failed: ${t.message}")
            }
        })
    }

    /**
     * Submits the otp with the distributor code using the same pattern. The result reaches
     * observers of submittedOtpResponse, and failures are only logged.
     */
    fun submitOtp(context: Context, otp: String, distributorCode: String) {
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.submitOtp(
            user.countryId, user.empId,
            user.userName, otp, distributorCode
        )
        call.enqueue(object : Callback<UploadResponse> {
            override fun onResponse(
                call: Call<UploadResponse>,
                response: Response<UploadResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        submittedOtpResponse.postValue(response.body()!!)
                    } else {
                        Toast.makeText(
                            context,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e(" failed: ${e.message}")
                }
            }
            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e(": failed: ${t.message}")
            }
        })
    }

    /**
     * Maps isChecked to 1 or 0 for the request. The response goes to StockMaintainCheckCallback,
     * which is given this ViewModel, the numeric flag, the original Boolean and the context. No
     * connectivity check runs first.
     */
    fun stockMaintainCheck(context: Context, isChecked: Boolean) {
        var stockIsCheck = 0
        if (isChecked) {
            stockIsCheck = 1
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.stockMaintain(
            user.countryId, user.empId,
            getUser().userName, stockIsCheck
        )
        call.enqueue(
            StockMaintainCheckCallback(
                Ref.IntRef().apply { element = stockIsCheck },
                this,
                isChecked,
                context
            )
        )
    }

    /**
     * When offline, it returns right after the toast, before the progress dialog is shown, so no
     * dialog is left open. Otherwise the body is posted to createDMResponse, a null body shows a
     * toast, a transport failure shows a toast and is logged, and exceptions are only logged.
     */
    fun createDM(context: Context, dmName: String, dmMobile: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.createDM(dmName, dmMobile, user.empId, user.countryId)
        call.enqueue(object : Callback<CreateDMResponse> {
            override fun onResponse(
                call: Call<CreateDMResponse>,
                response: Response<CreateDMResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        // postValue hands the value to the main thread, so observers see it on a
                        // later main-thread pass, not at this line.
                        createDMResponse.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("createDM failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<CreateDMResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Toast.makeText(context, "Could not create delivery man", Toast.LENGTH_SHORT).show()
                Timber.e("createDM: failed: ${t.message}")
            }
        })
    }

    /**
     * Routes are requested for the empId passed in, not the signed-in user's, within the fromDate
     * to toDate range; the country still comes from the cached user.
     */
    fun fetchDmsSrRouteList(context: Context, empId: String, fromDate: String, toDate: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getDmsRoutesBySr(empId, fromDate, toDate, user.countryId)
        call.enqueue(object : Callback<SrWiseRouteSiteVisitRes> {
            override fun onResponse(
                call: Call<SrWiseRouteSiteVisitRes>,
                response: Response<SrWiseRouteSiteVisitRes>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        dmsSrRouteResponse.postValue((response.body()!!))
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("createDM failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<SrWiseRouteSiteVisitRes>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("createDM: failed: ${t.message}")
            }
        })

    }

    /**
     * This overload of the getter with the same name fetches visited sites for one route and
     * period. It posts them to the holder that the no-argument version returns.
     */
    fun getDmsSrWiseRouteSiteVisitList(
        context: Context,
        empId: String,
        routeId: Int,
        startDate: String,
        endDate: String
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getDmsSrWiseRouteSiteVisitList(
            empId, routeId, user.countryId, startDate, endDate
        )
        call.enqueue(object : Callback<SrWiseRouteSiteVisitListRes> {
            override fun onResponse(
                call: Call<SrWiseRouteSiteVisitListRes>,
                response: Response<SrWiseRouteSiteVisitListRes>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        dmsSrWiseRouteSiteVisitListResponse.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e(" failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<SrWiseRouteSiteVisitListRes>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e(": failed: ${t.message}")
            }
        })

    }

    /**
     * Reads the saved check_stock flag on the IO dispatcher; it does not change the
     * isStockCheckEnable field.
     */
    suspend fun isStockCheckEnable(): Boolean {
        return withContext(Dispatchers.IO) {
            com.norlavex.spro.dmsAdvance.viewModel.isStockCheckEnable()
        }
    }

    /**
     * Stores the flag under the key that the suspend isStockCheckEnable function reads.
     */
    fun saveCheckStock(isChecked: Boolean) {
        store.save("check_stock", isChecked)
    }

    /**
     * Reads the saved check_bangla flag on the IO dispatcher, paired with saveCheckBangla below.
     */
    suspend fun isBanglaEnable(): Boolean {
        return withContext(Dispatchers.IO) {
            com.norlavex.spro.dmsAdvance.viewModel.isBanglaEnable()
        }
    }

    fun saveCheckBangla(isChecked: Boolean) {
        store.save("check_bangla", isChecked)
    }

    /**
     * Mirrors the visited-site request but calls the non-visit endpoint and posts to the separate
     * non-visit holder.
     */
    fun getDmsSrWiseRouteSiteNonVisitList(
        context: Context,
        empId: String,
        routeId: Int,
        startDate: String,
        endDate: String
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getDmsSrWiseRouteSiteNonVisitList(
            empId, routeId, user.countryId, startDate, endDate
        )
        call.enqueue(object : Callback<SrWiseRouteSiteVisitListRes> {
            override fun onResponse(
                call: Call<SrWiseRouteSiteVisitListRes>,
                response: Response<SrWiseRouteSiteVisitListRes>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        dmsSrWiseRouteSiteNonVisitListResponse.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e(" failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<SrWiseRouteSiteVisitListRes>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e(": failed: ${t.message}")
            }
        })

    }

    /**
     * Requests the SR list for the signed-in user's empId and country; a null body shows a toast
     * and leaves the holder unchanged.
     */
    fun fetchSrList(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchDmsSrList(user.empId, user.countryId)
        call.enqueue(object : Callback<DmsSrListResponse> {
            override fun onResponse(
                call: Call<DmsSrListResponse>,
                response: Response<DmsSrListResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        dmsSrListLDResponse.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("createDM failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<DmsSrListResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("createDM: failed: ${t.message}")
            }
        })
    }

    fun fetchVehicleTypeList(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchVehicleTypeList(user.countryId)
        call.enqueue(object : Callback<VehicleTypeResponse> {
            override fun onResponse(
                call: Call<VehicleTypeResponse>,
                response: Response<VehicleTypeResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        // Both holders are filled from one body. The name list keeps the order of
                        // the response, so position i among the names matches position i in the
                        // full list.
                        val body = response.body()
                        dmsVhTypeListLDResponse.postValue(body)

                        val typeNameList = body?.map { it.vtypName }
                        dmsVhTypeNameListLDResponse.postValue(typeNameList)
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("createDM failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<VehicleTypeResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("createDM: failed: ${t.message}")
            }
        })
    }

    /**
     * Fetches the orders of one srId and dlrmId for a date range, scoped to the signed-in user's
     * empId and country.
     */
    fun fetchSrOrderList(
        context: Context,
        srId: Int,
        dlrmId: Int,
        startDate: String,
        endDate: String
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchDmsSrOrderList(
            user.empId, user.countryId, srId, dlrmId, startDate, endDate
        )
        call.enqueue(object : Callback<DmsSrOrderResponse> {
            override fun onResponse(
                call: Call<DmsSrOrderResponse>,
                response: Response<DmsSrOrderResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        // Assigned with value instead of postValue, so getSrOrderProductList and
                        // updateProducts can read the new orders as soon as this line has run.
                        // Setting a value directly is only allowed on the main thread.
                        dmsSrOrdersLDResponse.value = response.body()
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("createDM failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<DmsSrOrderResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("createDM: failed: ${t.message}")
            }
        })
    }

    /**
     * dmDesignationId must be numeric text, because toInt runs while the call is built and throws
     * NumberFormatException otherwise.
     */
    fun fetchTripWiseOrderList(
        context: Context, tripNo: String, dmId: String, dmCode: String,
        dmDesignationId: String
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getTripWiseOrders(tripNo, dmId, dmCode, user.countryId, dmDesignationId.toInt())
        call.enqueue(object : Callback<TripWiseOrderResponse> {
            override fun onResponse(
                call: Call<TripWiseOrderResponse>,
                response: Response<TripWiseOrderResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        // One response feeds four holders: the raw response, its
                        // tripCollectionData, its allCollectionData and the derived returns. The
                        // first three are set synchronously, so getOnTransitOrderProductList can
                        // use them at once.
                        val result = response.body()
                        onTransitLiveData.value = result
                        dmsTripWiseOrdersLDResponse.value = result?.tripCollectionData
                        dmsOtherTripWiseOrdersLDResponse.value = result?.allCollectionData
                        calculateReturnsItem(result?.tripCollectionData)
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("createDM failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<TripWiseOrderResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("createDM: failed: ${t.message}")
            }
        })
    }

    /**
     * Builds the trip's return lines. It takes every line of an order whose DELIVERYSTATUS is 38,
     * and from other orders only the lines where invoiceQty exceeds DELVQNTY. The lines are then
     * merged per AMIMID, with returnQuantity as the summed difference. For example, AMIMID 7 with
     * one line invoiced 10 and delivered 4 and another invoiced 5 and delivered 2 yields one line
     * with returnQuantity 6 + 3 = 9.
     */
    private fun calculateReturnsItem(data: TripWiseOrderResponse2?) {
        val returnsItem =
            arrayListOf<TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists>()
        data!!.forEach { result ->
            if (result.dELIVERYSTATUS == 38) {
                returnsItem.addAll(result.orderIdLists)
            } else {
                result.orderIdLists.forEach {
                    if (it.invoiceQty > it.dELVQNTY) {
                        returnsItem.add(it)
                    }
                }
            }
        }

        // groupBy keeps the order in which keys were first seen, so the result lists items in the
        // order their AMIMID first appeared.
        val uniqueItem = returnsItem.groupBy { it.aMIMID }
        val resultList = arrayListOf<TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists>()
        uniqueItem.forEach { group ->
            var returnQty = 0
            group.value.forEach {
                returnQty += (it.invoiceQty - it.dELVQNTY)
            }
            // copy builds a new object from the group's first line, so the trip lines held in
            // dmsTripWiseOrdersLDResponse are not altered.
            resultList.add(
                // the third field is reset to 0 together with the return quantity
                group.value.first().let { it.copy(it.component1(), it.component2(), 0, returnQuantity = returnQty) }
            )
        }
        // The list is posted rather than set, so it lands on a later main-thread pass.
        dmsTripWiseReturnsLDResponse.postValue(resultList)
    }

    /**
     * Returns the editable lines of one order. An order already in selectedList returns its stored
     * lines unchanged, which keeps earlier edits. Otherwise it copies the line references from the
     * fetched orders, so the defaults filled in below are written into those shared objects and
     * persist. An empty list comes back when no orders are loaded or orderId is absent.
     */
    fun getSrOrderProductList(orderId: Int): ArrayList<OrderList> {
        val list = arrayListOf<OrderList>()
        val orders = dmsSrOrdersLDResponse.value
        if (orders != null && orders.isNotEmpty()) {
            val selectedOrder =
                selectedList.firstOrNull {
                    it.ordmId == orderId
                }
            if (selectedOrder != null) {
                list.addAll(selectedOrder.orderIdLists)
                return list
            }
            val data = dmsSrOrdersLDResponse.value!!
            for (it in data) {
                if (it.ordmId == orderId) {
                    list.addAll(it.orderIdLists)
                    break
                }
            }
            // Only lines with a positive itemFactor are touched, which also keeps the division and
            // modulo below from dividing by zero.
            list.forEach {
                if (it.itemFactor > 0) {
                    // A zero invoiceQty is taken as not yet invoiced: it defaults to orderQty and
                    // the amounts are recomputed. Take orderQty 30, itemRate 10, excsPercent 5,
                    // discounts totalling 20 and vatPercent 5. That gives gross 300, excise 15,
                    // VAT 5% of 295 = 14.75, and net 300 + 14.75 + 15 − 20 = 309.75.
                    if (it.invoiceQty == 0) {
                        it.invoiceQty = it.orderQty
                        it.invoiceGrossAmount = it.invoiceQty * it.itemRate

                        // Excise is charged on the gross amount, while VAT is charged on gross
                        // minus discounts plus excise, so the excise is itself taxed.
                        val excise = it.invoiceGrossAmount * it.excsPercent * 0.01
                        val discountTotal =
                            it.defaultDiscount + it.specialDiscount + it.promotionalDiscount
                        val vat = (it.invoiceGrossAmount - discountTotal + excise) *
                                it.vatPercent * 0.01
                        it.invoiceNetAmount =
                            it.invoiceGrossAmount + vat + excise - discountTotal
                    }
                    // Splits the quantity into whole cartons and leftover pieces by integer
                    // division; invoiceQty 30 with itemFactor 12 gives ctn 2 and pcs 6.
                    val ctn = it.invoiceQty / it.itemFactor
                    val pcs = it.invoiceQty % it.itemFactor
                    it.ctn = ctn
                    it.pcs = pcs
                }
            }
            return list
        } else {
            return list
        }
    }

    /**
     * Finds the first trip order whose ORDMORNM equals orderNo and returns its lines in a new
     * list. No match, or no loaded trip data, gives an empty list.
     */
    fun getOnTransitOrderProductList(orderNo: String): ArrayList<TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists> {
        val list = arrayListOf<TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists>()
        val orders = dmsTripWiseOrdersLDResponse.value
        if (orders != null && orders.isNotEmpty()) {
            val data = dmsTripWiseOrdersLDResponse.value!!
            val selectedOrder =
                data.firstOrNull {
                    it.oRDMORNM == orderNo
                } ?: return list
            list.addAll(selectedOrder.orderIdLists)
            return list
        } else {
            return list
        }
    }

    /**
     * Unlike the on-transit lookup, this collects lines from every assigned order with the
     * matching ORDMORNM, so the lines of several orders with one number are concatenated.
     */
    fun getAssignedProductList(orderNo: String):
            ArrayList<DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem.OrderIdLists> {
        val list =
            arrayListOf<DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem.OrderIdLists>()
        val orders = dmsTripAssignedOrdersResponse.value
        if (orders != null && orders.isNotEmpty()) {
            val data = dmsTripAssignedOrdersResponse.value!!
            data.forEach {
                if(it.oRDMORNM == orderNo){
                    list.addAll(it.orderIdLists)
                }
            }
            return list
        } else {
            return list
        }
    }

    /**
     * Stores edited lines for an order and keeps the selection's totals in step. If the fetched
     * order is found, it gets the lines and selected = 1. A selected order with the same ordmId is
     * then updated, and its invoiceGrossAmnt and invoiceNetAmnt become the sums over the lines.
     * For example, gross 300 and 120 with net 309.75 and 126 give 420 and 435.75. An unknown
     * orderId changes nothing.
     */
    fun updateProducts(orderId: Int, orderList: ArrayList<OrderList>) {
        val orders = dmsSrOrdersLDResponse.value
        var currentOrder = orders?.firstOrNull {
           it.ordmId == orderId
        }
        currentOrder?.let {
            it.orderIdLists = orderList
        }
        currentOrder?.let {
            it.isSelected = 1
        }

        var selectedOrder = selectedList.firstOrNull {
            it.ordmId == orderId
        }

        if (selectedOrder != null) {

            selectedOrder.orderIdLists = orderList
            selectedOrder.isSelected = 1

            var totalInvoiceGrossAmnt = 0.0
            var totalInvoiceNetAmnt = 0.0
            orderList.forEach {
                totalInvoiceGrossAmnt += it.invoiceGrossAmount
            }
            orderList.forEach {
                totalInvoiceNetAmnt += it.invoiceNetAmount
            }

            selectedOrder.invoiceGrossAmnt = totalInvoiceGrossAmnt
            selectedOrder.invoiceNetAmnt = totalInvoiceNetAmnt

            return
        }
        else if (currentOrder != null) {
            var totalInvoiceGrossAmnt = 0.0
            var totalInvoiceNetAmnt = 0.0
            orderList.forEach {
                totalInvoiceGrossAmnt +=it.invoiceGrossAmount
            }
            orderList.forEach {
                totalInvoiceNetAmnt += it.invoiceNetAmount
            }

            currentOrder.invoiceGrossAmnt = totalInvoiceGrossAmnt
            currentOrder.invoiceNetAmnt = totalInvoiceNetAmnt

            selectedList.add(currentOrder)
        }
    }

    /**
     * Fetches item stock for the signed-in user. The value is set synchronously, so
     * stockAvailability and the order checks can use it immediately. A null body is ignored
     * without a toast.
     */
    fun getDMItemStock(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getDMItemListStock(user.empId, user.countryId)
        call.enqueue(object : Callback<DMItemListStockResponse> {
            override fun onResponse(
                call: Call<DMItemListStockResponse>,
                response: Response<DMItemListStockResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        dmItemStockResponse.value = response.body()
                    }
                } catch (e: Exception) {
                    Timber.e("DMItemStockResponse failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<DMItemListStockResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("DMItemStockResponse failed: ${t.message}")
            }
        })
    }

    /**
     * A null body leaves dmListResponse unchanged and shows nothing to the user.
     */
    fun getDMList(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getDMListByDMS(user.empId, user.countryId)
        call.enqueue(object : Callback<DMListResponse> {
            override fun onResponse(
                call: Call<DMListResponse>,
                response: Response<DMListResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        dmListResponse.postValue(response.body())
                    }
                } catch (e: Exception) {
                    Timber.e("DMListFetch failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<DMListResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("DMListFetch failed: ${t.message}")
            }
        })
    }

    /**
     * Fetches the user's vehicles; as with the DM list, a null body is dropped silently.
     */
    fun getVehicleList(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getVehicleList(user.empId, user.countryId)
        call.enqueue(object : Callback<VehicleListDMSResponse> {
            override fun onResponse(
                call: Call<VehicleListDMSResponse>,
                response: Response<VehicleListDMSResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        vehicleListResponse.postValue(response.body())
                    }
                } catch (e: Exception) {
                    Timber.e("VehicleListFetch failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<VehicleListDMSResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("VehicleListFetch failed: ${t.message}")
            }
        })
    }

    /**
     * Sends the vehicle fields with the user's ids; the body is posted to createVehicleResponse,
     * which clearCreateVehicleResponse swaps out.
     */
    fun createVehicle(
        context: Context, vehicleName: String,
        vehicleType: String, vehicleOwner: String
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.createVehicle(
            user.empId, user.countryId,
            vehicleName, vehicleType, vehicleOwner
        )
        call.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        createVehicleResponse.postValue(response.body())
                    }
                } catch (e: Exception) {
                    Timber.e("createVehicle failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("createVehicle: failed: ${t.message}")
            }
        })
    }

    /**
     * A stored result replays to new observers of the same holder; clearAssignVehicleResponse
     * swaps in an empty one.
     */
    fun assignVehicle(context: Context, dmId: Int, vehicleId: Int) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.assignVehicleToDM(user.empId, user.countryId, dmId, vehicleId)
        call.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        assignVehicleResponse.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("AssignVehicle failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("AssignVehicle: failed: ${t.message}")
            }
        })
    }

    /**
     * Reports through CreateTripCallback, which wraps the caller's CreateCallBack, instead of a
     * LiveData. The progress dialog is shown here but not hidden in this method.
     */
    fun createTrip(context: Context, dmId: Int, vehicleId: Int, createCallBack: CreateCallBack) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.createDMTrip(user.empId, user.countryId, dmId, vehicleId)
        call.enqueue(CreateTripCallback(createCallBack))
    }

    /**
     * Works like createTrip, but also sends the DM name and code and uses CreateVanTripCallback.
     */
    fun createVanTrip(
        context: Context, dmId: Int, dmName: String, dmCode: String,
        vehicleId: Int, createCallBack: CreateCallBack
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.createVanTrip(
            user.empId, user.countryId,
            dmId, dmName, dmCode, vehicleId
        )
        call.enqueue(CreateVanTripCallback(createCallBack))
    }

    fun getPendingTrip(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getPendingTrip(user.empId, user.countryId)
        call.enqueue(object : Callback<PendingTripResponse> {
            override fun onResponse(
                call: Call<PendingTripResponse>,
                response: Response<PendingTripResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        // The list is reversed in place before it is published, so observers get
                        // the server order backwards; a null body leaves the holder unchanged.
                        val list = response.body()
                        list?.reverse()
                        pendingTripResponse.value = list
                    }
                } catch (e: Exception) {
                    Timber.e("PendingTrip failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<PendingTripResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("PendingTrip failed: ${t.message}")
            }
        })
    }

    /**
     * Sends lineData exactly as given; the result goes to UpdateStockCallback together with the
     * caller's callback and the context.
     */
    fun updateStock(
        context: Context,
        lineData: String,
        updateStockCallBack: UpdateStockCallBack
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.updateDmsStock(user.empId, user.countryId, lineData)
        call.enqueue(UpdateStockCallback(updateStockCallBack, context))
    }

    fun getPendingTripOrders(context: Context, tripId: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getPendingTripOrders(user.countryId, tripId)
        call.enqueue(object : Callback<DmsTripAssignedOrdersResponse> {
            override fun onResponse(
                call: Call<DmsTripAssignedOrdersResponse>,
                response: Response<DmsTripAssignedOrdersResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        dmsTripAssignedOrdersResponse.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Posting null here and in the catch clears an earlier trip's orders, so
                        // observers must accept null. A transport failure in onFailure leaves the
                        // old value in place.
                        dmsTripAssignedOrdersResponse.postValue(null)
                    }
                } catch (e: Exception) {
                    Timber.e("PendingTripOrders failed: ${e.message}")
                    dmsTripAssignedOrdersResponse.postValue(null)
                }
            }

            override fun onFailure(call: Call<DmsTripAssignedOrdersResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("PendingTripOrders failed: ${t.message}")
            }
        })
    }

    /**
     * Looks up the promotion in the local order database; the result is null when init has not
     * run.
     */
    fun getPromotionSiteWise(promId: Int): Int? {
        return orderDao?.isExistPromotion(promId)
    }

    /**
     * selectedTrip and selectedList must be prepared first. The trip number, DMID and vehicle name
     * come from selectedTrip, and the chosen orders are sent as one JSON string. The outcome goes
     * to PushOrderToTripCallback.
     */
    fun pushOrderToTrip(context: Context, callback: SubmitCallBack) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.pushOrderToTrip(
            user.countryId, user.empId,
            selectedTrip.tRIPNO.toString(), selectedTrip.dMID.toString(),
            selectedTrip.vhclName.toString(),
            selectedList.toJson().toString()
        )
        call.enqueue(PushOrderToTripCallback(callback))
    }

    /**
     * Returns the stock entry for the item's itemId, or null when stock is not loaded or the item
     * is missing from it.
     */
    fun stockAvailability(item: OrderList): DMItemListStockResponse.DMItemListStockResponseItem? {
        val dmsItemStock = dmItemStockResponse.value?.firstOrNull {
            it.itemId == item.itemId
        }

        Timber.i("stockAvailability: $dmsItemStock")
        return dmsItemStock
    }

    /**
     * Returns true without looking at stock when isStockCheckEnable is false. Otherwise it fails
     * on the first line whose item has no stock entry, zero stock, or less stock than orderQty;
     * stock 5 against orderQty 8 returns false. An empty items list returns true.
     */
    fun stockAvailabilityOfOrder(items: List<OrderList>): Boolean {
        var isStockAvailable = true
        if (isStockCheckEnable) {
            Log.e("isStockAvailable", "stockAvailabilityOfOrder init: $isStockAvailable")
            for (orderItem in items) {
                val dmsItemStock = dmItemStockResponse.value?.firstOrNull {
                    it.itemId == orderItem.itemId
                }
                if (dmsItemStock == null
                    || dmsItemStock.itemStock == 0
                    || dmsItemStock.itemStock < orderItem.orderQty
                ) {
                    Log.e("isStockAvailable", "stockAvailabilityOfOrder data is null: $isStockAvailable")
                    isStockAvailable = false
                    break
                }
                Log.e("isStockAvailable", "stockAvailabilityOfOrder outside loop: $isStockAvailable")
            }
            Log.e("isStockAvailable", "finally: $isStockAvailable")
            return isStockAvailable
        }
        return isStockAvailable
    }

    /**
     * Returns true when at least one line's orderQty exceeds its stock, and false when every line
     * is covered or items is empty. Unlike stockAvailabilityOfOrder, it ignores
     * isStockCheckEnable. Stock 5 against orderQty 8 returns true.
     */
    fun isEligibleToAdd(items: List<OrderList>): Boolean {
        var isStockLessThenOrderQty = false
        Timber.e("isEligibleToAdd: items: ${items.toJson()}")
        Log.e("isStockLessThenOrderQty", "stockAvailabilityOfOrder init: $isStockLessThenOrderQty")
        for (orderItem in items) {
            val dmsItemStock = dmItemStockResponse.value?.firstOrNull {
                it.itemId == orderItem.itemId
            }


            // The Elvis operator gives 0 both when stock is not loaded and when the item is
            // absent, so any positive orderQty counts as short in those cases.
            if ((dmsItemStock?.itemStock ?: 0)  < orderItem.orderQty) {
                isStockLessThenOrderQty = true
                break
            }
            Log.e("isStockLessThenOrderQty", "stockAvailabilityOfOrder outside loop: $isStockLessThenOrderQty")
        }
        Log.e("isStockLessThenOrderQty", "finally: $isStockLessThenOrderQty")
        return isStockLessThenOrderQty
    }

    /**
     * Sends only the selected trip's number with the country, so selectedTrip must already hold
     * the trip.
     */
    fun sendTripToDm(context: Context, callback: SubmitCallBack) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.sendTripToDm(user.countryId, selectedTrip.tRIPNO.toString())
        call.enqueue(SendTripToDmCallback(callback))
    }

    /**
     * Fetches trips in transit for the user and posts them to onTransitTripListResponse; a null
     * body shows a toast.
     */
    fun getOnTransitTrips(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.getOnTransitTrips(user.empId, user.countryId)
        call.enqueue(object : Callback<OnTransitTripsResponse> {
            override fun onResponse(
                call: Call<OnTransitTripsResponse>,
                response: Response<OnTransitTripsResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        onTransitTripListResponse.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Data Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("VehicleListFetch failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<OnTransitTripsResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("VehicleListFetch failed: ${t.message}")
            }
        })
    }

    fun updateDm(
        context: Context, item: DMListResponse.DMListResponseItem,
        status: String
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        // Compares the status case-insensitively: "Active" and "active" both map to 1, and any
        // other text maps to 2.
        val lcStatus = if (status.lowercase() == "active") 1 else 2
        // A null aempId is sent as 0. The result is handled by UpdateDmCallback with the context,
        // and no LiveData changes here.
        val call = apiInterface.updateDM(
            lcStatus, user.empId,
            item.aempName.toString(),
            item.aempMob1.toString(),
            item.aempUsnm.toString(), item.aempId ?: 0,
            user.countryId, user.designationId
        )
        call.enqueue(UpdateDmCallback(context))
    }

    /**
     * The loaded requests are kept in vanTripLoadRequestsLD, where the two tripNo lookups below
     * read them.
     */
    fun fetchLoadRequests(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchVanLoadRequests(user.empId, user.countryId)
        call.enqueue(object : Callback<LoadRequestResponse> {
            override fun onResponse(
                call: Call<LoadRequestResponse>,
                response: Response<LoadRequestResponse>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        vanTripLoadRequestsLD.postValue(response.body())
                    } else {
                        Toast.makeText(
                            context,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Timber.e("updateDM failed Exception: ${e.message}")
                }
            }

            override fun onFailure(call: Call<LoadRequestResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("updateDM: failed onFailure: ${t.message}")
            }
        })
    }

    /**
     * Requires fetchLoadRequests to have delivered a list, since the non-null assertion throws
     * NullPointerException otherwise. Returns the lines of the first request whose tripNo matches,
     * or null when none does.
     */
    fun getTripWiseVanLoadProducts(tripCode: String):
            List<LoadRequestResponse.LoadRequestResponseItem.OrderIdLists>? {
        val dmsTripCodeOrders = vanTripLoadRequestsLD.value!!.firstOrNull {
            it.tripNo == tripCode
        }
        return dmsTripCodeOrders?.orderIdLists
    }

    /**
     * Performs the same lookup and has the same precondition, but returns the whole request record
     * instead of its lines.
     */
    fun getTripWiseVanLoadMasterData(tripCode: String): LoadRequestResponse.LoadRequestResponseItem? {
        val dmsTripCodeOrders = vanTripLoadRequestsLD.value!!.firstOrNull {
            it.tripNo == tripCode
        }
        return dmsTripCodeOrders
    }

    /**
     * Forwards every trip, vehicle and warehouse field plus lineData unchanged. The outcome
     * reaches the onSuccess or onFailed lambda through AcceptLoadRequestCallback.
     */
    fun acceptLoadRequest(
        context: Context,
        dmId: Int,
        dmCode: String,
        companyCode: String,
        wireHouseCode: String,
        vehicleId: String,
        vehicleCode: String,
        vehicleName: String,
        tripId: String,
        tripNo: String,
        lineData: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.acceptLoadRequest(
            user.empId, user.countryId,
            dmId, dmCode, companyCode, wireHouseCode,
            vehicleId, vehicleCode, vehicleName,
            tripId, tripNo, lineData
        )
        call.enqueue(AcceptLoadRequestCallback(onSuccess, onFailed, context))
    }

    fun fetchShopCategories(context: Context?) {
        // The new holder is created before the connectivity check, so even an offline call
        // replaces it and earlier observers stop receiving.
        shopCategoryList = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.fetchShopCategory(user.countryId)
        call.enqueue(object : Callback<List<ShopCategory>> {
            override fun onResponse(
                call: Call<List<ShopCategory>>,
                response: Response<List<ShopCategory>>
            ) {
                DialogManager.hideProgressDialog()
                if (response.body() != null) {
                    // Both lists are cleared and refilled together, so each index keeps pairing a
                    // name with its code; a null body leaves them and the holder as they were.
                    categoryNames.clear()
                    categoryIds.clear()
                    for (i in 0 until response.body()!!.size) {
                        categoryNames.add(response.body()!![i].categoryName)
                        categoryIds.add(response.body()!![i].categoryCode)
                    }
                    shopCategoryList.postValue(response.body()!!)
                }
                Log.d("space_programs size::", response.body()?.size.toString())
            }

            override fun onFailure(call: Call<List<ShopCategory>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed ${t.message}")
            }
        })
    }

    /**
     * Each call builds a new Pager with 20 items per page, and the factory makes a fresh
     * CatWiseOutletPagingSource on every refresh. cachedIn keeps loaded pages in viewModelScope,
     * so collecting again after a configuration change does not reload them.
     */
    fun getCatWiseShopPagedData(
        empIds: String, shopIds: String, routeType: String,
        queryText: String
    ): Flow<PagingData<CatWiseOutletPagingResponse.Data.Data_2>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                CatWiseOutletPagingSource(empIds, shopIds, routeType, queryText)
            }
        ).flow
            .cachedIn(viewModelScope)
    }

    /**
     * Assigns through value, so this must run on the main thread.
     */
    fun resetSearch() {
        _searchResults.value = listOf()
    }

    /**
     * Sends dmId, dmCode and tripCode with the user's ids; the outcome goes to ChangeDmCallback,
     * which is given the two lambdas.
     */
    fun changeDm(
        context: Context, dmId: Int, dmCode: String, tripCode: String,
        onSuccess: (String) -> Unit, onFailed: (String) -> Unit
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        val call = apiInterface.changeDM(
            user.empId, user.countryId,
            dmId, dmCode, tripCode
        )
        call.enqueue(ChangeDmCallback(onSuccess, onFailed))
    }
}

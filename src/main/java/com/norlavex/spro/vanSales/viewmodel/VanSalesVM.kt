/*
 * Holds the state of a van-sales screen: the van and trip details, the dealer list, the product
 * rows in items and the load-reverse trips, each filled by a Retrofit call that shows a progress
 * dialog and hides it when the call returns. fetchVanDetails fills vanDetails, tripNo and dealers,
 * and onSubmit and submitLoadReverseItems later read tripDetails and dealers[0] from them, so it
 * has to succeed first. fetchProducts wraps each product in an OrderProduct row. addItem,
 * updateOrder and removeItem copy that list and post a new one, and the picked rows feed
 * isExceedLimit, calculateOrderInfo and onSubmit. init must run before fetchLoadReverseItems,
 * because it creates the lateinit loadReverseLD and trips.
 */
package com.norlavex.spro.vanSales.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.deliveryModuleUAE.model.VanSellerPendingResponse
import com.norlavex.spro.order.model.OrderInfo
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.outletManagementUAE.CommonResponse
import com.norlavex.spro.vanSales.VanRequest
import com.norlavex.spro.vanSales.model.Dealer
import com.norlavex.spro.vanSales.model.LoadReverseItemResponse
import com.norlavex.spro.vanSales.model.ResponseVanDetails
import com.norlavex.spro.vanSales.model.ResponseVanSales
import com.velsator.core.promoRecal.model.Product

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class VanSalesVM : ViewModel() {
    var tripNo: String = ""
    var state = 0
    private var selectedDealer: Dealer? = null

    /**
     * Resets the counter so the next getUID call returns 1, and creates the lateinit holders.
     * Calling it again swaps in a new loadReverseLD, so observers of the old one get no further
     * values.
     */
    fun init() {
        orderUId = 0
        loadReverseLD = MutableLiveData()
        this.trips = ArrayList()
    }

    /**
     * A response that arrives without a trip counts as invalid, just like no response at all.
     */
    fun isValidTrip(): Boolean {
        return vanDetails.value != null && vanDetails.value?.tripDetails != null
    }

    fun setDealer(dealer: Dealer) {
        selectedDealer = dealer
    }

    /**
     * Holds every product row, picked or not. Changes post a new list copy, but the OrderProduct
     * objects inside are shared and edited in place.
     */
    var items = MutableLiveData<List<OrderProduct>>()
    var vanDetails = MutableLiveData<ResponseVanDetails>()

    val dealers = ArrayList<Dealer>()
    private var orderUId = 0

    /**
     * Sums totalPrice over the picked rows and compares the sum strictly against siteBalance. For
     * example, rows of 40 and 70 against a balance of 100 give 110 > 100, which is true, while a
     * sum of exactly 100 gives false. With no site details it always returns true.
     */
    fun isExceedLimit(): Boolean {
        var total = 0.0
        for (item in getSelectedOrders()) {
            total += item.totalPrice
        }
        return if (vanDetails.value?.siteDetails != null) total > vanDetails.value?.siteDetails?.siteBalance!!
        else true
    }

    /**
     * Does nothing when offline, so vanDetails keeps whatever it held before.
     */
    fun fetchVanDetails(context: Context) {
        if (!Utils.isConnectedToInternet(context)) return
        DialogManager.showProgressDialog(context)
        val instance = User.getInstance()
        ApiInterface.create().vanDetails(instance.empId, instance.countryId, instance.siteId, instance.slgp, instance.userName)
            .enqueue(object : Callback<ResponseVanDetails> {
                override fun onResponse(
                    call: Call<ResponseVanDetails>,
                    response: Response<ResponseVanDetails>
                ) {
                    DialogManager.hideProgressDialog()
                    if (response.isSuccessful && response.body() != null) {
                        // postValue hands the value to the main thread later, so vanDetails.value
                        // can still be old right after this line, while tripNo below is set at
                        // once.
                        vanDetails.postValue(response.body())
                        // When tripDetails or its code is null, toString yields the text "null",
                        // so tripNo is never empty after a successful response.
                        tripNo = response.body()?.tripDetails?.code.toString()
                        if (response.body()?.tripDetails != null) {
                            response.body()?.tripDetails?.let {
                                // The trip is stored as JSON on the shared User instance, which
                                // outlives this ViewModel.
                                val tripString = Gson().toJson(it)
                                instance.tripString = tripString
                            }

                        }
                        response.body()?.dealers?.let {
                            // The dealers are replaced only when the response carries a dealer
                            // list. Otherwise the earlier dealers stay in place.
                            dealers.clear()
                            dealers.addAll(response.body()?.dealers!!)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseVanDetails>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log(t.message)
                }
            })
    }

    fun fetchProducts(context: Context) {
        // Runs only once while items is non-empty. To reload, items must first be null or empty.
        if (items.value != null && items.value!!.isNotEmpty()) return
        if (!Utils.isConnectedToInternet(context)) return
        val user = User.getInstance()
        DialogManager.showProgressDialog(context)
        val ai = ApiInterface.create()
        ai.fetchVanSales(user.empId, user.countryId, user.siteId, user.slgp)
            .enqueue(object : Callback<ResponseVanSales> {
                override fun onResponse(
                    call: Call<ResponseVanSales>,
                    response: Response<ResponseVanSales>
                ) {
                    DialogManager.hideProgressDialog()
                    // A null body or null vanItems leaves items unchanged.
                    if (response.isSuccessful) {
                        var listProduct: List<Product>? = null
                        if (response.body()?.vanItems != null) {
                            listProduct = response.body()?.vanItems
                        }
                        if (listProduct != null) {
                            val list = ArrayList<OrderProduct>()
                            for (product in listProduct) {
                                // Each row starts with no order attached. addItem creates the
                                // Order later if it is still missing.
                                val orderProduct = OrderProduct()
                                orderProduct.product = product
                                list.add(orderProduct)
                            }
                            items.postValue(list)
                        }

                    }

                }

                override fun onFailure(call: Call<ResponseVanSales>, t: Throwable) {
                    Utils.log("ERR " + t.message)
                    DialogManager.hideProgressDialog()
                }
            })
    }

    /**
     * The caller's onResponse runs only when a non-null body arrives. A network failure or an
     * empty body only logs, so the caller gets no signal.
     */
    fun fetchPendingCollectionAndDelivery(
        context: Context,
        onResponse: (VanSellerPendingResponse) -> Unit,
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        apiInterface.fetchVanSellerPendingCollection(
            User.getInstance().userName, User.getInstance().countryId
        ).enqueue(object : Callback<VanSellerPendingResponse?> {
            override fun onResponse(
                call: Call<VanSellerPendingResponse?>,
                response: Response<VanSellerPendingResponse?>,
            ) {
                DialogManager.hideProgressDialog()
                // Exceptions thrown inside the caller's callback are caught here and logged, not
                // passed on.
                try {
                    if(response != null && response.body() != null) {
                        onResponse.invoke(response.body()!!)
                        Log.e("pendingCheck", "onResponse: invoked")
                    }

                } catch (e: Exception) {
                    Timber.e("fetchTrip: failed: " + e.message)
                    Log.e("pendingCheck", "onResponse: failed: " + e.message)
                }
            }

            override fun onFailure(call: Call<VanSellerPendingResponse?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("fetchTrip: failed: " + t.message)
                Log.e("pendingCheck", "onResponse: onFailure: " + t.message)
            }
        })
    }

    /**
     * Pre-increments the counter, so after init the ids run 1, 2, 3 and so on.
     */
    fun getUID(): Int {
        orderUId++
        return orderUId
    }

    /**
     * Expects items to have been set already. It only copies the rows and logs their count.
     */
    fun onNext() {
        val data = ArrayList<OrderProduct>()
        data.addAll(items.value!!)

        Utils.log("data " + data.size)
    }


    /**
     * Gives the row an Order if it lacks one and assigns an id from getUID when the id is 0. For
     * example, with the counter at 2, an order with id 0 gets 3, while an order with id 7 keeps 7.
     * It returns the id that was used.
     */
    fun addItem(item: OrderProduct): Int {
        val list = ArrayList<OrderProduct>()
        list.addAll(items.value!!)
        if (item.order == null) item.order = Order()
        var orderId = item.order?.id
        if (orderId == 0) {
            orderId = getUID()
        }
        item.order?.id = orderId!!
        list.add(item)
        // The new list reaches items.value only when the main thread delivers it.
        items.postValue(list)
        return orderId!!
    }

    /**
     * Sends only the picked rows. With none picked it returns without calling the callback.
     */
    fun onSubmit(context: Context, callback: (message: String) -> Unit) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        val items = getSelectedOrders()
        if (items.isEmpty()) return
        val listProducts = ArrayList<com.norlavex.spro.vanSales.Product>()
        // A missing product id, quantity or price is sent as 0.
        for (item in items) {
            val productId = item.product?.id ?: 0
            val qty = item.order?.quantity ?: 0
            val price = item.product?.price ?: 0.0
            listProducts.add(com.norlavex.spro.vanSales.Product(productId, qty, price))
        }

        // The whole product list goes to the server as one JSON string parameter.
        val c = Gson().toJson(listProducts)
        val instance = User.getInstance()
        // Company and depot always come from the first dealer. This needs fetchVanDetails to have
        // loaded at least one dealer with a non-null companyId and id. empId is passed twice, the
        // second time as upEmpId.
        val vanRequest = VanRequest(
            instance.countryId,
            instance.empId,
            instance.empId,
            dealers[0].companyId!!,
            dealers[0].id!!,
            getOrderUID(instance.empId),
            1,
            Utils.getDateAfter(0),
            c
        )

        val data = vanDetails.value

        DialogManager.showProgressDialog(context)
        // The trip id falls back to 0 when no trip has been loaded.
        ApiInterface.create().requestVanProducts(
            vanRequest.empId,
            vanRequest.countryId,
            vanRequest.date,
            vanRequest.companyId,
            vanRequest.depoId,
            vanRequest.upEmpId,
            vanRequest.orderId,
            1,
            data?.tripDetails?.id?.toInt() ?: 0,
            c
        ).enqueue(object : Callback<com.norlavex.spro.common.api.response.Response> {
            override fun onResponse(
                call: Call<com.norlavex.spro.common.api.response.Response>,
                response: retrofit2.Response<com.norlavex.spro.common.api.response.Response>
            ) {
                DialogManager.hideProgressDialog()
                Utils.log(response.body()?.message)
                // A server reply and a server-side refusal both reach the caller as plain message
                // text. A body without a message calls nothing.
                response.body()?.message?.let { callback.invoke(it) }
            }

            override fun onFailure(call: Call<com.norlavex.spro.common.api.response.Response>, t: Throwable) {
                DialogManager.hideProgressDialog()
                // On a network failure the caller receives the exception message, if there is one.
                t.message?.let { callback.invoke(it) }
                Utils.log("fail: " + t.message)
            }
        })
    }

    /**
     * Joins the employee id and the current milliseconds, so empId 42 at millis 1234 gives
     * "42_1234". Two calls in the same millisecond produce the same string.
     */
    private fun getOrderUID(empId: Int): String {
        return empId.toString() + "_" + System.currentTimeMillis()
    }


    /**
     * Walks the rows once. The row whose order id matches takes the incoming order, promo discount
     * and FOC flag. Rows tagged with that id are dropped, and so are rows whose tagId is -1. If
     * nothing matched, the incoming row is appended.
     */
    fun updateOrder(orderProduct: OrderProduct) {
        val list = ArrayList<OrderProduct>()
        list.addAll(items.value!!)
        var isUpdated = false
        var i = 0
        while (i < list.size) {
            val order = list[i]
            // Every row visited gets specialDisc reset to 0, even rows removed just after. Rows
            // without an order are left as they are.
            order.order?.specialDisc = 0.0
            if (order.order?.id == orderProduct.order!!.id) {
                order.order = orderProduct.order
                order.order!!.promoDisc = orderProduct.order!!.promoDisc
                order.isFocConfirm = orderProduct.isFocConfirm

                isUpdated = true
            } else if (order.order?.tagId == orderProduct.order!!.id) {
                // Items tagged to the updated order are dropped
                list.remove(order)
                // Removing shifts later rows left, so stepping back makes the next pass read the
                // row that moved into slot i. For example, removing index 2 of 5 leaves i at 2
                // after i++, which is the former index 3.
                i--
            } else if (order.order?.tagId == -1) {
                list.remove(order)
                i--
            }
            i++
        }
        if (!isUpdated) {
            // A row appended here always starts with its FOC confirmation cleared.
            orderProduct.isFocConfirm = false
            list.add(orderProduct)
        }
        items.postValue(list)
    }


    /**
     * Does not delete the row. It clears isPicked on the first row equal to the argument, so the
     * row drops out of getSelectedOrders but stays in items. With no match, the list is reposted
     * unchanged.
     */
    fun removeItem(orderProduct: OrderProduct) {
        val list = ArrayList<OrderProduct>()
        list.addAll(items.value!!)
        list.find { it == orderProduct }?.isPicked = false
        items.postValue(list)
    }


    /**
     * Keeps the list order of items and returns an empty list while items is unset.
     */
    fun getSelectedOrders(): List<OrderProduct> {
        if (items.value == null) return emptyList()
        return items.value!!.filter { it.isPicked }
    }


    /**
     * Computes payable as gross minus discount plus VAT over the picked rows. For example, a gross
     * of 200, a discount of 20 and VAT of 9 give 189. Every picked row must carry an order.
     */
    fun calculateOrderInfo(): OrderInfo {
        val items = getSelectedOrders()
        var totalPrice = 0.0
        var totalDisc = 0.0
        var tax = 0.0
        for (product in items) {
            totalPrice += product.totalPrice
        }
        for (product in items) {
            totalDisc += product.order!!.totalDiscount
        }
        for (product in items) {
            tax += product.order!!.vat
        }
        val order = OrderInfo()
        order.gross = totalPrice
        order.discount = totalDisc
        order.vat = tax
        order.payable = totalPrice - totalDisc + tax
        return order
    }

    /**
     * Both holders are set by init. Reading either before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadReverseLD: MutableLiveData<LoadReverseItemResponse>
    lateinit var trips: MutableList<LoadReverseItemResponse.LoadReverseItemResponseItem>

    fun fetchLoadReverseItems(context: Context) {
        if (!Utils.isConnectedToInternet(context)) return
        DialogManager.showProgressDialog(context)
        val instance = User.getInstance()
        ApiInterface.create()
            .getLoadReverseItems(instance.empId, instance.userName, instance.countryId)
            .enqueue(object : Callback<LoadReverseItemResponse> {
                override fun onResponse(
                    call: Call<LoadReverseItemResponse>,
                    response: Response<LoadReverseItemResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    if (response.isSuccessful && response.body() != null) {
                        loadReverseLD.postValue(response.body())
                        // trips is cleared and refilled from the same body that was posted, so it
                        // mirrors the latest response.
                        trips.clear()
                        trips.addAll(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<LoadReverseItemResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log(t.message)
                }
            })
    }

    var availableLoadReqAmount = 0.0

    /**
     * Reads the trip from vanDetails and the depot from dealers[0]. Null trip fields are sent as
     * the text "null" and a missing trip id as 0. When offline, or on a network failure, neither
     * callback runs.
     */
    fun submitLoadReverseItems(
        context: Context,
        vehicleId: String,
        lineData: String,
        onSuccess: (Message: String) -> Unit,
        onFailed: (Message: String) -> Unit,
    ) {
        if (!Utils.isConnectedToInternet(context)) return
        DialogManager.showProgressDialog(context)
        val instance = User.getInstance()
        ApiInterface.create().submitLoadReverseItems(
            instance.empId, instance.userName, instance.countryId,
            Utils.getDateAfter(0), vanDetails.value?.tripDetails?.ibSCompanyCode.toString(), dealers[0].id,
            instance.empId, getOrderUID(instance.empId), 1, vanDetails.value?.tripDetails?.id
                ?: 0,
            vanDetails.value?.tripDetails?.code.toString(), vehicleId,
            vanDetails.value?.tripDetails?.wireHouseId.toString(), lineData
        )
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    if (response.isSuccessful && response.body() != null) {
                        // Only success == 1 counts as success, and any other value goes to
                        // onFailed. A null message reaches the caller as "null".
                        if (response.body()?.success == 1) {
                            onSuccess.invoke(response.body()?.message.toString())
                        } else {
                            onFailed.invoke(response.body()?.message.toString())
                        }
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log(t.message)
                }
            })
    }
}

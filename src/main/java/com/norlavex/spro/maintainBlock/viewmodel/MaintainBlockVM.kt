/*
 * Drives the blocked-order screens. It loads pending blocked orders and site history through
 * Retrofit into LiveData, and approves or releases an order with results reported through
 * callbacks. Every request checks connectivity first, shows a progress dialog, and hides it in
 * both the response and failure callbacks. init must be called before any request or LiveData
 * read, because the LiveData fields are lateinit. Employee and country ids come from the shared
 * User instance.
 */
package com.norlavex.spro.maintainBlock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.maintainBlock.response.PendingBlockOrderResponse
import com.norlavex.spro.maintainBlock.response.SiteHistoryResponse
import com.norlavex.spro.outletManagementUAE.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MaintainBlockVM : ViewModel() {

    /**
     * Created only in init. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var pendingBlockOrderLD: MutableLiveData<PendingBlockOrderResponse>
    lateinit var siteHistoryLD: MutableLiveData<SiteHistoryResponse>
    private val user: User by lazy { User.getInstance() }
    fun init(context: Context) {
        pendingBlockOrderLD = MutableLiveData()
        siteHistoryLD = MutableLiveData()
    }

    fun getOrderLineData(orderId: String): List<PendingBlockOrderResponse.Data.OrderIdLists> {
        // Reads only the last loaded response and makes no request. If nothing has loaded yet or
        // no order matches, it returns an empty list. If an order id appears twice, the first
        // match wins.
        val orderIdLists =
            pendingBlockOrderLD.value?.data?.find { it.orderId == orderId }?.orderIdLists
                ?: emptyList()
        return orderIdLists
    }

    fun getBlockedOrders(context: Context) {
        // With no connection it shows a toast and returns. No dialog is shown and the LiveData
        // stays unchanged.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .getBlockedOrders(empId = user.empId, countryId = user.countryId)
            .enqueue(object : Callback<PendingBlockOrderResponse> {
                override fun onResponse(
                    call: Call<PendingBlockOrderResponse>,
                    response: Response<PendingBlockOrderResponse?>
                ) {
                    // Hidden before the body is examined, so the dialog also closes when parsing
                    // or assignment throws.
                    DialogManager.hideProgressDialog()
                    try {
                        // A null body, as with an error status, leaves the LiveData untouched and
                        // reports nothing.
                        if (response.body() != null) {
                            val respObject: PendingBlockOrderResponse? = response.body()
                            // Retrofit on Android delivers callbacks on the main thread, so
                            // assigning value directly is allowed here.
                            pendingBlockOrderLD.value = respObject
                        }
                    } catch (e: Exception) {
                        Timber.e("getBlockedOrders failed: ${e.message}")
                    }
                }

                override fun onFailure(call: Call<PendingBlockOrderResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Timber.e("getBlockedOrders failed: ${t.message}")
                }

            })
    }

    fun releaseOrder(
        context: Context,
        type: Int,
        cancelReasonId: Int,
        data: PendingBlockOrderResponse.Data,
        onSuccess: (message: String) -> Unit,
        onFailed: (message: String) -> Unit
    ) {
        // Returning here calls neither onSuccess nor onFailed, so callers get no result when
        // offline.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        // Most fields are copied from the chosen order. The amount is sent as its string form, the
        // cancel reason as reject_id and type as submit.
        ApiInterface.create().releaseBlockedOrder(
            empId = user.empId,
            countryId = user.countryId,
            master_line_id = data.masterLineId,
            block_type = data.statusId,
            site_id = data.siteId,
            ou_id = data.ouId,
            slgp_id = data.slgpId,
            sr_id = data.srId,
            sv_id = user.empId,
            net_amount = "${data.orderAmount}",
            reject_id = cancelReasonId,
            submitType = type
        ).enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse?>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    // A null body, as with an error status, is reported to onFailed with the
                    // status code.
                    if (response.body() != null) {
                        val respObject: CommonResponse? = response.body()
                        // Only success equal to 1 counts as success. Any other value sends the
                        // server message to onFailed.
                        if (respObject?.success == 1) {
                            onSuccess(respObject.message)
                        } else onFailed("${respObject?.message}")
                    } else onFailed("Error: ${response.code()}")
                } catch (e: Exception) {
                    Timber.e("getBlockedOrders failed: ${e.message}")
                    // An exception thrown inside onSuccess is also caught here, so onFailed can
                    // run after onSuccess.
                    onFailed("Exception: ${e.localizedMessage}")
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("getBlockedOrders failed: ${t.message}")
                // Network errors and failed conversions arrive here, prefixed so the caller can
                // tell them from server-side failures.
                onFailed("onFailure: ${t.localizedMessage}")
            }

        })
    }

    fun getSiteHistory(context: Context, siteId: Int, slgpId: Int) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        // The site and group ids are sent exactly as given. When the fragment lacked arguments,
        // both are 0.
        ApiInterface.create().getSiteHistory(siteId, slgpId, user.countryId)
            .enqueue(object : Callback<SiteHistoryResponse> {
                override fun onResponse(
                    call: Call<SiteHistoryResponse>,
                    response: Response<SiteHistoryResponse?>
                ) {
                    DialogManager.hideProgressDialog()
                    try {
                        if (response.body() != null) {
                            val respObject: SiteHistoryResponse? = response.body()
                            // Every non-null response replaces the previous one. Observers,
                            // including SiteHistoryFragment, then render the newest site.
                            siteHistoryLD.value = respObject
                        }
                    } catch (e: Exception) {
                        Timber.e("getBlockedOrders failed: ${e.message}")
                    }
                }

                override fun onFailure(call: Call<SiteHistoryResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    // On failure the LiveData keeps its earlier value, so observers go on showing
                    // the last loaded site.
                    Timber.e("getBlockedOrders failed: ${t.message}")
                }

            })
    }

}

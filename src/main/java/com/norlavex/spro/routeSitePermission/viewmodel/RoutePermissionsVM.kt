/*
 * Holds the route and site permission data for the permission screens, fetching and posting it
 * through ApiInterface and publishing each result on a LiveData field. Every network method
 * follows the same path: check connectivity, show a progress dialog, enqueue a Retrofit call, then
 * hide the dialog in both callbacks and post the response body. init() must run before any other
 * member because every field is lateinit. The fetch and post methods then swap in a fresh field,
 * so observers have to attach after calling them.
 */
package com.norlavex.spro.routeSitePermission.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.routeSitePermission.model.RouteSitePermission
import com.norlavex.spro.routeSitePermission.model.SitePermissionPostRes

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class RoutePermissionsVM : ViewModel() {

    /**
     * Filled by fetchRouteSitePermissionsSr with the sites returned for the current user.
     */
    lateinit var siteListSr: MutableLiveData<List<RouteSitePermission>>

    /**
     * Filled by fetchRouteSitePermissionsRequestListSv with the full request list, which
     * getOutletListByEmpId also reads.
     */
    lateinit var siteListSv: MutableLiveData<List<RouteSitePermission>>
    /**
     * Unlike the other fields, this one is not recreated per call, so observers attached after
     * init() keep receiving updates.
     */
    lateinit var empListSv: MutableLiveData<List<RouteSitePermission>>

    /**
     * Both post methods share this field, so whichever one ran last owns the instance that
     * observers see.
     */
    lateinit var postReqResponse: MutableLiveData<SitePermissionPostRes>

    /**
     * Supplies empId and countryId to every request; both are unwrapped with !!, so they must be
     * set before any network method runs or a NullPointerException is thrown.
     */
    private val user = User.getInstance()

    fun init() {
        siteListSr = MutableLiveData()
        siteListSv = MutableLiveData()
        empListSv = MutableLiveData()
        postReqResponse = MutableLiveData()
    }

    fun fetchRouteSitePermissionsSr(context: Context?) {
        // A fresh instance is created even when offline, so a list from an earlier call is not
        // replayed to new observers.
        siteListSr = MutableLiveData()
        if (!Utils.isConnectedToInternet((context))  ) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchRouteSitePermissions(user.empId!!, user.countryId!!)
            .enqueue(object : Callback<List<RouteSitePermission>> {
                override fun onResponse(
                    call: Call<List<RouteSitePermission>>,
                    response: Response<List<RouteSitePermission>>
                ) {
                    DialogManager.hideProgressDialog()
                    // On a non-2xx response Retrofit's body() is null, and that null is posted to
                    // observers.
                    siteListSr.postValue(response.body())
                }

                override fun onFailure(call: Call<List<RouteSitePermission>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    // Failures only hide the dialog and log, so the field keeps no value and
                    // observers get no callback.
                    Utils.log("failed: ${t.message}")
                }
            })
    }

    fun fetchRouteSitePermissionsRequestListSv(context: Context?) {
        siteListSv = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .fetchRouteSitePermissionsRequestList(user.empId!!, user.countryId!!)
            .enqueue(object : Callback<List<RouteSitePermission>> {
                override fun onResponse(
                    call: Call<List<RouteSitePermission>>,
                    response: Response<List<RouteSitePermission>>
                ) {
                    DialogManager.hideProgressDialog()
                    siteListSv.postValue(response.body())
                    // one entry per employee, first occurrence kept
                    val empList =
                        response.body()?.distinctBy { it.empId }
                    // On a null body empListSv is left untouched and keeps the previous call's
                    // employees, while siteListSv receives null.
                    if (empList != null)
                        empListSv.postValue(empList)
                }

                override fun onFailure(call: Call<List<RouteSitePermission>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: ${t.message}")
                }
            })
    }

    fun postSiteAndRoutIdSr(context: Context?, siteLineData: String) {
        postReqResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        // The current user's empId is sent in both the first and fourth positions, whereas
        // postApprovedSiteAndRoutId sends the given empId first and the current user's fourth; the
        // date is taken from SSCalendar at call time.
        ApiInterface.create()
            .postSiteAndRoutId(
                user.empId!!,
                user.countryId!!,
                siteLineData,
                user.empId!!,
                SSCalendar.getCurrentDate()
            )
            .enqueue(object : Callback<SitePermissionPostRes> {
                override fun onResponse(
                    call: Call<SitePermissionPostRes>,
                    response: Response<SitePermissionPostRes>
                ) {
                    DialogManager.hideProgressDialog()
                    postReqResponse.postValue(response.body())
                }

                override fun onFailure(call: Call<SitePermissionPostRes>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: ${t.message}")
                }
            })
    }

    fun postApprovedSiteAndRoutId(context: Context?, empId: Int, siteLineData: String) {
        postReqResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .postApprovedSiteAndRoutId(
                empId,
                user.countryId!!,
                siteLineData,
                user.empId!!,
                SSCalendar.getCurrentDate()
            )
            .enqueue(object : Callback<SitePermissionPostRes> {
                override fun onResponse(
                    call: Call<SitePermissionPostRes>,
                    response: Response<SitePermissionPostRes>
                ) {
                    DialogManager.hideProgressDialog()
                    postReqResponse.postValue(response.body())
                    // Logs the server message at error level through Timber; a null body logs the
                    // text null.
                    Timber.e("RESPONSE _BODY: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<SitePermissionPostRes>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: ${t.message}")
                    Timber.e("RESPONSE _ERR: ${t.message}")
                }
            })
    }

    /**
     * Reads only the cached siteListSv value, so it returns an empty list until the request list
     * has been delivered, and it returns a new ArrayList that callers may change freely. An empId
     * of zero or below means no filter: with rows for empIds 7, 7 and 9, empId 7 gives two rows
     * and empId 0 gives all three.
     */
    fun getOutletListByEmpId(empId: Int): ArrayList<RouteSitePermission> {
        val result = ArrayList<RouteSitePermission>()
        siteListSv.let {
            if (it.value != null) {
                if (empId > 0)
                    result.addAll(it.value!!.filter { it.empId == empId })
                else
                    result.addAll(it.value!!)
            }
        }
        return result
    }

}

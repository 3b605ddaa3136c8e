/*
 * Holds the data for the outlet-wise work-note screens: notes for one outlet, the user's survey
 * sales groups and a date-ranged survey report, plus saving a survey note for selectedSite. Each
 * method checks connectivity, shows a progress dialog, enqueues a Retrofit call and hides the
 * dialog in both callbacks. Fetch results reach the UI by posting to the LiveData fields that init
 * creates, so init must run before any fetch. Save results go to the caller's callbacks instead.
 */
package com.norlavex.spro.worknote.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.worknote.model.MultiGroupSurveyData
import com.norlavex.spro.worknote.model.OutletWiseNoteModel
import com.norlavex.spro.worknote.model.SurveyReportResponse
import com.norlavex.spro.worknote.model.SurveySalesGroupResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutletWiseNoteVM : ViewModel() {
    /**
     * Its id becomes the site argument of saveSurveyNote, so set it before saving.
     */
    var selectedSite: Outlet? = null
    var state = 0
    lateinit var surveyNoteReportLD: MutableLiveData<List<SurveyReportResponse.Data>>
    lateinit var noteList: MutableLiveData<List<OutletWiseNoteModel.ReceiveData.Data>>
    /**
     * Resolved on first use, then reused for empId, countryId and the connectivity check.
     */
    private val user by lazy { User.getInstance() }
    /**
     * This field is nullable rather than lateinit, so a group reply that arrives before init is
     * dropped instead of throwing.
     */
    var salesGroupList: MutableLiveData<List<SurveySalesGroupResponse>>? = null
    /**
     * The lateinit fields throw UninitializedPropertyAccessException if a callback posts to them
     * before this has run.
     */
    fun init() {
        noteList = MutableLiveData()
        salesGroupList = MutableLiveData()
        surveyNoteReportLD = MutableLiveData()
    }

    fun fetchOutletWiseNoteReport(context: Context?, siteCode: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .getOutletWiseNoteReport(User.getInstance().countryId, siteCode)
            .enqueue(object : Callback<OutletWiseNoteModel> {
                override fun onResponse(call: Call<OutletWiseNoteModel>, response: Response<OutletWiseNoteModel>) {
                    DialogManager.hideProgressDialog()
                    // A missing level anywhere in the body posts null, so observers must handle a
                    // null list.
                    noteList.postValue(response.body()?.receiveData?.data)
                }

                override fun onFailure(call: Call<OutletWiseNoteModel>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.localizedMessage)
                    t.localizedMessage?.let { Log.d("outletwise_note_data: ", it) }
                }
            })
    }

    /**
     * Keeps the last non-null group reply; only its salesGroup list is published.
     */
    private var groupData: MultiGroupSurveyData? = null
    fun getGroupList(context: Context?) {
        if (user.isConnectedToInternet()) {
            DialogManager.showProgressDialog(context)
            ApiInterface.create().fetchSurveySalesGroup(user.empId, user.countryId).enqueue(
                object : Callback<MultiGroupSurveyData> {
                    override fun onResponse(
                        call: Call<MultiGroupSurveyData>,
                        response: Response<MultiGroupSurveyData>
                    ) {
                        DialogManager.hideProgressDialog()
                        // A null body, as on an error status, leaves groupData and the list
                        // unchanged and shows the user nothing.
                        if (response.body() != null) {
                            groupData = response.body()
                            salesGroupList?.postValue(groupData?.salesGroup)
                        }
                    }

                    override fun onFailure(call: Call<MultiGroupSurveyData>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.showToast(context, t.message)
                    }
                },
            )
        } else Utils.showToast(context, "Internet Not Available !")
    }

    fun saveSurveyNote(
        context: Context?,
        commonNote: String,
        lat: Double,
        lon: Double,
        geoAddress: String,
        lineData: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        if (user.isConnectedToInternet()) {
            // Document id: employee id followed by the current timestamp
            val docid = "${user.empId}${System.currentTimeMillis()}"
            DialogManager.showProgressDialog(context)
            // The employee id fills both of the first two arguments, and the fifth argument is
            // fixed at 1. With no selectedSite, toString on the null id sends the text "null" as
            // the site. The date is SSCalendar's current date with a midnight time part appended.
            ApiInterface.create().saveSurveyNote(
                user.empId,
                user.empId,
                docid,
                user.countryId,
                1,
                selectedSite?.id.toString(),
                SSCalendar.getCurrentDate() + " 00:00:00",
                commonNote, lat,
                lon,
                geoAddress,
                lineData,
            ).enqueue(
                object : Callback<UploadResponse> {
                    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                        DialogManager.hideProgressDialog()
                        // Only success equal to 1 counts as saved. Any other value goes to
                        // onFailed with the server message, which becomes the text "null" when
                        // absent, and a missing body reports "No response found".
                        if (response.body() != null)
                            if (response.body()?.success == 1)
                                onSuccess(response.body()?.message.toString())
                            else onFailed(response.body()?.message.toString())
                        else onFailed("No response found")
                    }

                    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        // Network or conversion errors reach onFailed as text; a null message
                        // arrives as "null".
                        onFailed(t.message.toString())
                    }
                },
            )
        } else onFailed("Internet Not Available !")
    }

    /**
     * Posts the user's report rows between startDate and endDate to surveyNoteReportLD; when
     * offline it only shows a toast.
     */
    fun fetchSurveyReport(context: Context?, startDate: String, endDate: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .fetchSurveyReport(
                user.countryId,
                user.empId,
                startDate,
                endDate
            )
            .enqueue(object : Callback<SurveyReportResponse> {
                override fun onResponse(
                    call: Call<SurveyReportResponse>,
                    response: Response<SurveyReportResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    // A null body or null data posts null to observers.
                    surveyNoteReportLD.postValue(response.body()?.data)
                }

                override fun onFailure(call: Call<SurveyReportResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.localizedMessage)
                    t.localizedMessage?.let { Log.d("outletwise_note_data: ", it) }
                }
            })
    }
}

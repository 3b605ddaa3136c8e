/*
 * The product survey's data: the outlets around a position, the countries and the survey items to
 * choose from, and the reply to a submitted survey. Each fetch posts its reply body to its
 * LiveData; a failed call shows a toast and posts nothing.
 */
package com.norlavex.spro.survey.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.AroundOutletResponse
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.survey.model.CountryRes
import com.norlavex.spro.survey.model.SubmitSurveyResponse
import com.norlavex.spro.survey.model.SurveyItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one LiveData per request. Each fetch builds an ApiInterface, enqueues its call and passes
 * it a callback from post that targets that request's LiveData, so observers of outletList,
 * countryList, itemList or submitDataRes see a value only after a reply with a body arrives. Only
 * submitSurveyFormData shows the progress dialog, but post hides it after every reply or failure,
 * including the fetches that never showed it.
 */
class SurveyViewModel : ViewModel() {

    val outletList = MutableLiveData<AroundOutletResponse>()
    val countryList = MutableLiveData<CountryRes>()
    val itemList = MutableLiveData<SurveyItem>()
    val submitDataRes = MutableLiveData<SubmitSurveyResponse>()

    fun fetchAroundOutlets(context: Context?, countryId: Int, lat: Double, lon: Double) =
        ApiInterface.create().fetchAroundOutlets(countryId, lat, lon).enqueue(post(context, outletList))

    fun fetchCountryList(context: Context?, countryId: Int) =
        ApiInterface.create().fetchCountryList(countryId).enqueue(post(context, countryList))

    fun fetchSurveyItemList(context: Context?, countryId: Int) =
        ApiInterface.create().fetchSurveyItems(countryId).enqueue(post(context, itemList))

    /**
     * The dialog is shown before the call is enqueued, so post's callbacks can close it whether
     * the submit succeeds or fails.
     */
    fun submitSurveyFormData(context: Context?, params: Map<String, Any>) {
        DialogManager.showProgressDialog(context)
        ApiInterface.create().submitSurveyForm(params).enqueue(post(context, submitDataRes))
    }

    /**
     * Builds a new Retrofit callback for each call. postValue hands the value to the main thread,
     * so the callback works on whatever thread it runs.
     */
    private fun <T> post(context: Context?, target: MutableLiveData<T>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            DialogManager.hideProgressDialog()
            // For a non-2xx status the status message is toasted. Retrofit leaves body null for
            // such replies, so the next line then posts nothing.
            if (!response.isSuccessful) Utils.showToast(context, response.message())
            response.body()?.let { target.postValue(it) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            DialogManager.hideProgressDialog()
            Utils.showToast(context, t.message)
        }
    }
}

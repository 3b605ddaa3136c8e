/*
 * Runs the asset vault's four server calls and exposes each result as LiveData: outlets around a
 * point, the asset list for a country, the assets already selected for an employee and site, and
 * the submission of chosen asset IDs. Every method first replaces its LiveData with a new, empty
 * instance, so callers must start observing only after calling it. Each call then checks
 * connectivity, shows a shared progress dialog, enqueues a Retrofit request and hides the dialog
 * in either callback. A response posts its body, while a failure logs and posts nothing.
 */
package com.norlavex.spro.assetVault.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.assetVault.model.AssetListResponse
import com.norlavex.spro.assetVault.model.SelectedAssetListResponse
import com.norlavex.spro.assetVault.model.SubmitAssetResponse
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.AroundOutletResponse
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class AssetVaultVM : ViewModel() {

    /**
     * Each of these stays uninitialised until its fetch method runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var assetListResponse: MutableLiveData<AssetListResponse>
    lateinit var outletList: MutableLiveData<AroundOutletResponse>
    lateinit var selectedAssetListResponse: MutableLiveData<SelectedAssetListResponse>
    lateinit var submitAssetResponse: MutableLiveData<SubmitAssetResponse>

    fun fetchAroundOutlets(context: Context, countryId:Int, lat:Double,lon:Double){
        // Replaced before the connectivity check, so an offline call still hands observers a fresh
        // LiveData that never receives a value.
        outletList = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            // When offline, a toast is shown and no progress dialog or request is started.
            return
        }
        DialogManager.showProgressDialog(context)

        // The request is asynchronous, so the callbacks run after this method has returned and
        // after the caller has attached its observer.
        ApiInterface.create().fetchAroundOutlets(countryId,lat,lon)
            .enqueue(object : Callback<AroundOutletResponse> {
                override fun onResponse(
                    call: Call<AroundOutletResponse>,
                    response: Response<AroundOutletResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    // postValue accepts null, and for a non-2xx reply body() is null, so observers
                    // can receive null.
                    outletList.postValue(response.body())
                    Timber.e("asfjaljflasfafa:: # size: ${response.body()?.outletBankTable?.data?.size}")
                }

                // On a network or parsing failure the dialog is hidden and nothing is posted, so
                // observers see no update at all.
                override fun onFailure(call: Call<AroundOutletResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                    Timber.e("asfjaljflasfafa:: #error: ${t.localizedMessage}")
                }

            })


    }

    fun fetchAssetList(context: Context,countryId: Int){
        // Follows the same steps as fetchAroundOutlets: a fresh LiveData, the connectivity check,
        // the progress dialog, then the async request.
        assetListResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        ApiInterface.create().getAssetListForAssetVault(countryId)
            .enqueue(object : Callback<AssetListResponse> {
                override fun onResponse(
                    call: Call<AssetListResponse>,
                    response: Response<AssetListResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    // The country's whole asset list is posted as one value; it is null when the
                    // reply has no body.
                    assetListResponse.postValue(response.body())
                    Timber.e("assetvaultapiresponse:: #outlet around vm size: ${response.body()?.assets?.size}")
                }

                override fun onFailure(call: Call<AssetListResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Timber.e("assetvaultapiresponse:: #error localizedMessage: ${t.localizedMessage}")
                    Timber.e("assetvaultapiresponse:: #error message: ${t.message}")
                }

            })
    }

    /**
     * siteId is a String here but an Int in submitOutletAssets; each method passes it to its API
     * call unchanged.
     */
    fun fetchSelectedAssetList(context: Context,countryId: Int,empId: Int,siteId: String){
        selectedAssetListResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        ApiInterface.create().getSelectedAssetListForAssetVault(countryId,empId,siteId)
            .enqueue(object : Callback<SelectedAssetListResponse> {
                override fun onResponse(
                    call: Call<SelectedAssetListResponse>,
                    response: Response<SelectedAssetListResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    // The assets already linked to this employee and site are posted as one value,
                    // and it may be null.
                    selectedAssetListResponse.postValue(response.body())
                    Timber.e("selectedAsset:: #selected asset size: ${response.body()?.assetList?.size}")
                }

                override fun onFailure(call: Call<SelectedAssetListResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Timber.e("selectedAsset:: #error localizedMessage: ${t.localizedMessage}")
                    Timber.e("selectedAsset:: #error message: ${t.message}")
                }

            })
    }

    /**
     * assetIDs is typed Any and passed unchanged to submitAssetList, so how it is encoded depends
     * on that API method.
     */
    fun submitOutletAssets(context: Context,countryId: Int,empId: Int,siteId: Int,assetIDs: Any){
        submitAssetResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        ApiInterface.create().submitAssetList(countryId,empId,siteId,assetIDs)
            .enqueue(object : Callback<SubmitAssetResponse> {
                override fun onResponse(
                    call: Call<SubmitAssetResponse>,
                    response: Response<SubmitAssetResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    // Observers get a value only when an HTTP response arrives; a failed request
                    // leaves submitAssetResponse without any value.
                    submitAssetResponse.postValue(response.body())
                    Timber.e("SubmitAssetResponse:: #submitted data: ${response.body()?.toJson()}")
                }

                // Logs under the same tag as fetchSelectedAssetList, so submission failures show
                // up among the selected-asset log lines.
                override fun onFailure(call: Call<SubmitAssetResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, "Submission failed, please try again")
                    Timber.e("selectedAsset:: #error localizedMessage: ${t.localizedMessage}")
                    Timber.e("selectedAsset:: #error message: ${t.message}")
                }

            })
    }

}

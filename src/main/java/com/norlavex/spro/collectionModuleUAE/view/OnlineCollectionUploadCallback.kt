/*
 * Handles the server reply to an online collection upload. When the success flag is 1, it disables
 * the submit button, marks the view model as collected with state 0, and clears the extra amount
 * and type holders it shares with the caller. Van sales also update the stored collection info for
 * the first site, and a cheque image is saved when a folder name is set. Failures are only logged.
 */
package com.norlavex.spro.collectionModuleUAE.view

import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.model.ImageModel

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OnlineCollectionUploadCallback(
    private val activity: ManualInvoiceCollectionActivity,
    private val exStAmount: Ref.DoubleRef,
    private val exStType: Ref.IntRef,
    private val items: List<SiteWiseCollectionDetailsData>,
    private val newonlineCollectionList: List<SiteWiseCollectionDetailsData>
) : Callback<UploadResponse> {

    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
        Utils.showToast(activity, response.body()?.message)
        if (response.body()?.success == 1) {
            activity.binding.btnSubmit.isEnabled = false
            activity.collectionVM.state = 0
            activity.collectionVM.isCollected = true
            // These Ref holders are shared with the caller, so the caller sees the reset values.
            exStAmount.element = 0.0
            exStType.element = 0

            if (activity.moduleType == "VanSales")
                activity.orderDao.updateCollectionInfo(items[0].siteId)

            // Only the first entry's cheque details are checked, so newonlineCollectionList must
            // not be empty.
            if (!newonlineCollectionList[0].multipleCollectionModel?.chequeImageFolderName.isNullOrEmpty()) {
                val model = ImageModel(activity.contentResolver)
                model.saveImage(
                    newonlineCollectionList[0].multipleCollectionModel?.chequeImageFile?.path,
                    newonlineCollectionList[0].multipleCollectionModel?.chequeImageFolderName
                )
            }
        }
    }

    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
        Utils.log("failed: ${t.message}")
    }
}

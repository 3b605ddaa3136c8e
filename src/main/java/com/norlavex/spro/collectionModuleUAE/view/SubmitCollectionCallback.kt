/*
 * Handles the server's reply to a collection upload by updating the owning activity. The reply
 * message is always shown as a toast, and a successful reply locks submission and marks the
 * collection as done.
 */
package com.norlavex.spro.collectionModuleUAE.view

import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.utility.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitCollectionCallback(
    private val activity: ManualInvoiceCollectionActivity,
    private val items: List<SiteWiseCollectionDetailsData>
) : Callback<UploadResponse> {

    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
        Utils.showToast(activity, response.body()?.message)
        // Only success == 1 counts as success. A null body or any other value changes nothing but
        // the toast.
        if (response.body() != null && response.body()!!.success == 1){
            activity.binding.btnSubmit.isEnabled = false
            activity.collectionVM.setState(0)
            activity.collectionVM.setIsCollected(true)

            // Only the first item's site is updated, so items must be non-empty on this path.
            if (activity.moduleType == "VanSales")
                activity.orderDao.updateCollectionInfo(items[0].siteId)
        }
    }

    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
        // A failure is only logged; the button and view model stay as they were.
        Utils.log("failed: " + t.message)
    }
}

/*
 * Saves one survey answer, stamped with device location, address, photos and time, then reacts to
 * the save result. Location and address are resolved first, the record is built from the response
 * plus fragment and view model state, and the save flow is collected.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.velsator.core.utils.Image
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.log
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toFormattedDDYYMMDDDateTime
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.merchandise.data.model.MerchandiseModel
import com.velsator.merchandise.data.model.UploadSurveyResponse

suspend fun MerchandiseSurveyFragment.submitSurveyResponseData(data: UploadSurveyResponse) {
    val location = getCurrentLocationSuspend(requireContext())
    // With no location, both coordinates stay 0.0 and are still saved and passed to the address
    // lookup.
    val lat = location?.first ?: 0.0
    val lng = location?.second ?: 0.0
    val geoAddress = getGeoAddress(requireContext(), lat, lng) ?: "Unknown"

    val images = photos.map { Image(it.name, it.absolutePath) }
    // Coming from "Order", the fragment's own outlet id is used and the record type below is 2;
    // otherwise the view model's id and type 1.
    val outletIdToSave = if (navigateFrom == "Order") outletId else viewModel.outletId
    viewModel.saveMerchandiseData(
        MerchandiseModel(
            outletIdToSave,
            outletCode,
            data.comments,
            data.isPresent,
            data.itemCode,
            data.mrp,
            viewModel.selectedReason.first,
            viewModel.selectedReason.second,
            data.remark,
            data.totalSkuFacing,
            data.sameCategorySku,
            data.ownSkuFacing,
            data.sameCategoryOtherSku,
            data.stockCount,
            data.itemId,
            subcatId!!,
            subcatCode!!,
            subcatName!!,
            images,
            photoPaths.toJson(),
            System.currentTimeMillis().toDateServer(),
            System.currentTimeMillis().toFormattedDDYYMMDDDateTime(),
            folderName,
            lat,
            lng,
            geoAddress,
            if (navigateFrom == "Order") 2 else 1,
            0,
        )
    ).collect {
        it.log("SavedMarchandiseData")
        // Images are uploaded only after a successful save, but the fragment is dismissed for
        // every emitted result.
        if (it) {
            toastySuccess("Survey Saved successfully")
            uploadImages()
        } else {
            toastyError("Something went wrong!")
        }
        dismiss()

    }
}

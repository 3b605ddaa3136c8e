/*
 * Sends field-work records to the server as URL-encoded form posts through one Ktor HttpClient:
 * market visit notes, merchandise survey entries, stock counts, asset monitoring answers, marked
 * images and distributor visits. Each method switches to the injected dispatcher and builds its
 * form from its argument plus the signed-in user's identity fields, which it reads from `user` at
 * call time. It then turns the outcome into a RequestState. The methods use two different success
 * rules: some trust the `success` flag in the decoded UploadResponse, others trust only the HTTP
 * status. Any thrown exception becomes RequestState.Error, so callers always get a RequestState
 * back. The methods share no state besides the client and `user`, so they can be called in any
 * order.
 */
package com.velsator.core.network

import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.roomDb.entity.MerchandiseEntity
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.shared.model.DistributorSubmitData
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.loge
import com.velsator.core.utils.toFormattedDDYYMMDDDateTime
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every call runs on the injected dispatcher so that network I/O and body decoding stay off the
 * caller's thread; the client's base address and content negotiation come from however the
 * HttpClient was built.
 */
class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {

    /**
     * Posts a work note and judges the result by the decoded body, not the HTTP status. A non-2xx
     * reply whose body still decodes as UploadResponse with `success` true is reported as Success.
     * A body that cannot be decoded throws and ends in the catch branch.
     */
    override suspend fun uploadMarketRetailVisit(noteData: WorkNoteEntity): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/standard_saveNote",
                    formParameters = parameters {
                        // Sends the same employee id as both the author and the uploading
                        // employee.
                        append("aemp_id", user.empId)
                        append("up_emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("acmp_ids", user.compIdList)
                        append("note_id", noteData.noteId)
                        append("country_id", user.countryId)
                        // Sends a fixed value rather than anything from the note, so every note
                        // posted here carries the same `id`.
                        append("id", "55")
                        append("site_code", noteData.siteCode)
                        append("site_name", noteData.siteName)
                        // These keys, like `qr_code`, `machine_id` and `group_img` below, are sent
                        // as empty strings, so the server always receives the key even without a
                        // value.
                        append("depo_code", "")
                        append("dist_ckin", "")
                        append("note_type_id", noteData.noteTypeId)
                        append("note_type", noteData.noteTypeName)
                        append("date_time", noteData.dateTime)
                        append("note", noteData.commonNote)
                        append("lat", noteData.latitude)
                        append("lon", noteData.longitude)
                        append("geo_addr", noteData.geroAddress)
                        // The shared employees, image names and line data are passed through
                        // exactly as the entity already holds them, with no encoding done here.
                        append("share_employee", noteData.assignedEmployees)
                        append("image_name", noteData.imageListStr)

                        append("line_data", noteData.lineData)
                        append("is_temp", noteData.isTemp)
                        append("dlrm_ids", user.dlrmIdList)
                        append("slgp_ids", user.slgpIdList)
                        append("qr_code", "")
                        append("machine_id", "")
                        append("group_img", "")
                        append("challenge", noteData.challenge)

                    }
                )
                // The body is decoded again for each branch below, so Success and Error are built
                // from a fresh read of the same response.
                if (response.body<UploadResponse>().success) {
                    RequestState.Success(response.body<UploadResponse>())
                } else {
                    RequestState.Error(response.body<UploadResponse>().message)
                }
            } catch (e: Exception) {
                RequestState.Error(
                    e.getErrorMessage()
                )
            }
        }
    }

    /**
     * Posts one merchandise survey row. Unlike the work-note upload, it reports Error only for a
     * non-2xx status, and it reads the body only on success. A 2xx reply whose body has `success`
     * false is still returned as Success.
     */
    override suspend fun uploadMerchandise(merchandise: MerchandiseEntity): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                // The token joins the employee id and the current epoch milliseconds with no
                // separator. For example, empId "E7" at millis 1000 gives "E71000". Two uploads by
                // the same employee in the same millisecond would get the same token.
                val noteToken = "${user.empId}${System.currentTimeMillis()}"
                val response = ktorClient.submitForm(
                    url = "api/v3/merchandise/survey/submit",
                    formParameters = parameters {
                        append("outletId", merchandise.outletId)
                        append("outletCode", merchandise.outletCode)
                        append("comments", merchandise.comments)
                        append("isPresent", merchandise.isPresent)
                        append("itemCode", merchandise.itemCode)
                        append("mrp", merchandise.mrp)
                        append("photoPath", merchandise.photoPath)
                        append("mrtp_id", merchandise.reasonId)
                        append("reason", merchandise.reason)
                        append("remark", merchandise.remark)
                        // The server keys and entity properties are paired as written:
                        // allSkuFacing←totalSku, skuFacing←sameCategorySku, totalSkuFacing←ownSku,
                        // totalSku←sameCategoryOtherSku. Renaming either side must keep these
                        // pairs.
                        append("allSkuFacing", merchandise.totalSku)
                        append("skuFacing", merchandise.sameCategorySku)
                        append("totalSkuFacing", merchandise.ownSku)
                        append("totalSku", merchandise.sameCategoryOtherSku)
                        append("stockCount", merchandise.stockCount)
                        append("itemId", merchandise.itemId)
                        append("country_id", user.countryId)
                        append("aempSlgpId", user.slgpId)
                        append("aempId", user.empId)
                        append("sub_cat_id", merchandise.subcatId)
                        append("sub_cat_code", merchandise.subcatCode)
                        append("sub_cat_name", merchandise.subcatName)
                        append("geo_lat", merchandise.geoLat)
                        append("geo_lon", merchandise.geoLon)
                        append("geo_addr", merchandise.geoAddress)
                        // The note type id and code are fixed for every merchandise upload and do
                        // not depend on the entity.
                        append("note_type_id", "11")
                        append("note_type_code", "MNT012")
                        append("note_token", noteToken)
                        append("date", merchandise.date)
                        append("date_time", merchandise.dateTime)
                    }
                )
                // The status description becomes the error text, so a failing status reaches the
                // caller only as its reason phrase, with no body.
                if (!response.status.isSuccess()) {
                    RequestState.Error(response.status.description)
                } else {
                    RequestState.Success(response.body<UploadResponse>())
                }
            } catch (e: Exception) {
                RequestState.Error(
                    e.getErrorMessage()
                )
            }
        }
    }

    /**
     * Posts a stock count whose item data arrives already serialized in `stockData`. Here the
     * caller supplies the timestamp and note token, while the merchandise and asset uploads build
     * their own.
     */
    override suspend fun uploadStockData(
        outletCode: String,
        stockData: String,
        geoLat: String,
        geoLon: String,
        geoAddress: String,
        dateTime: String,
        comment: String,
        noteToken: String
    ): RequestState<UploadResponse> {
        "${stockData}".loge("stockData")

        // The stock data has already been logged on the caller's thread before the switch, so it
        // is logged even when the upload later fails.
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/stock_taking/submit",
                    formParameters = parameters {

                        // Sends both the single sales group id and the full list, together with
                        // the company and distributor id lists, all taken from `user`.
                        append("country_id", user.countryId)
                        append("acmp_ids", user.compIdList)
                        append("aempId", user.empId)
                        append("dlrm_ids", user.dlrmIdList)

                        append("slgp_id", user.slgpId)
                        append("slgp_ids", user.slgpIdList)

                        append("geo_lat", geoLat)
                        append("geo_lon", geoLon)
                        append("outletCode", outletCode)
                        append("stock_data", stockData)
                        append("geo_address", geoAddress)
                        append("date_time", dateTime)
                        append("comment", comment)
                        append("note_token", noteToken)

                    }
                )
                // Uses the same status-only rule as the merchandise upload: a non-2xx status gives
                // Error, anything else decodes the body as Success.
                if (!response.status.isSuccess()) {
                    RequestState.Error(response.status.description)
                } else {
                    RequestState.Success(response.body<UploadResponse>())
                }
            } catch (e: Exception) {
                RequestState.Error(
                    e.getErrorMessage()
                )
            }
        }

    }

    /**
     * Posts asset monitoring answers for one outlet and judges the result by the body's `success`
     * flag, like the work-note upload.
     */
    override suspend fun uploadAssetData(
        answer: String,
        outletId: Int,
        outletCode: String,
        lat: Double,
        lon: Double
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                // The clock is read once, so the note token and the sent date_time always describe
                // the same millisecond.
                val currentTime = System.currentTimeMillis()
                val formattedDate = currentTime.toFormattedDDYYMMDDDateTime()
                val noteToken = "${user.empId}$currentTime"

                val response = ktorClient.submitForm(
                    url = "api/v2/standard_asset_monitoring_save",
                    formParameters = parameters {
                        append("note_token", noteToken)
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        // This is the only upload that sends the user's zone id.
                        append("zone_id", user.zoneId)
                        append("site_id", outletId)
                        append("site_code", outletCode)
                        // Coordinates arrive here as Double values rather than the preformatted
                        // strings the other uploads receive.
                        append("geo_lat", lat)
                        append("geo_lon", lon)
                        append("date_time", formattedDate)
                        append("monitoring_data", answer)
                    }
                )
                // A body that does not decode as UploadResponse throws here and is reported
                // through getErrorMessage, not through the server's message.
                if (response.body<UploadResponse>().success) {
                    RequestState.Success(response.body<UploadResponse>())
                } else {
                    RequestState.Error(response.body<UploadResponse>().message)
                }
            } catch (e: Exception) {
                RequestState.Error(
                    e.getErrorMessage()
                )
            }
        }
    }

    /**
     * Posts a set of marked images with their folder and location. The caller provides both date
     * forms and the token, so nothing time-dependent is computed here.
     */
    override suspend fun submitMarkiImage(images: String, folderName: String, geoLat: String, geoLong: String, geoAddress: String, date: String, dateTime: String, token: String): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {

                val response = ktorClient.submitForm(
                    url = "/api/v3/mark/saveMarkData",
                    formParameters = parameters {
                        append("mark_tokn", token)
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("mark_date", date)
                        append("mark_dtim", dateTime)
                        // The images arrive as one string, and the folder name is sent next to
                        // them without any change.
                        append("mark_imag", images)
                        append("folder_name", folderName)
                        append("geo_lat", geoLat)
                        append("geo_lon", geoLong)
                        append("geo_addr", geoAddress)

                    }
                )
                // Success is decided by the body flag; the HTTP status is not checked separately.
                if (response.body<UploadResponse>().success) {
                    RequestState.Success(response.body<UploadResponse>())
                } else {
                    RequestState.Error(response.body<UploadResponse>().message)
                }
            } catch (e: Exception) {
                // Return error state
                RequestState.Error(
                    e.getErrorMessage()
                )
            }
        }
    }

    /**
     * Posts a distributor visit. The body is decoded exactly once into `result`, which serves both
     * the success check and the returned value.
     */
    override suspend fun uploadDistributorWorkNote(data: DistributorSubmitData): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "/api/v3/store/dealerVisit",
                    formParameters = parameters {
                        // The time and token are computed inside the parameters builder while the
                        // form is built, so they reflect the moment of sending. The token follows
                        // the same empId-plus-millis scheme as the other uploads.
                        val currentTimeMillis = System.currentTimeMillis()
                        val formattedDate = currentTimeMillis.toFormattedDDYYMMDDDateTime()

                        val noteToken = "${user.empId}$currentTimeMillis"

                        append("aemp_id", user.empId)
                        append("country_id", user.countryId)
                        append("slgp_id", user.slgpId)
                        // The visit is always posted with this fixed note type, whatever the
                        // submitted data contains.
                        append("note_type_id", "2")
                        append("note_token", noteToken)
                        append("date_time", formattedDate)

                        append("lat", data.lat)
                        append("lon", data.lng)
                        append("share_employee", data.assignedEmployees)
                        append("geo_addr", data.geoAddress)
                        append("dlrm_id", data.distributorId)
                        append("dlrm_code", data.distributorCode)
                        append("anyProblems", data.anyProblems)
                        append("anySuggestions", data.anySuggestions)
                        append("companyName", data.companyName)
                        // The image list and the stock, vehicle and sales fields are forwarded as
                        // the DistributorSubmitData already holds them; no validation or
                        // conversion is done here.
                        append("imageListFile", data.imageListFile)
                        append("damageStocks", data.damageStocks)
                        append("hiredVehicleChecked", data.hiredVehicleChecked)
                        append("hiredVehicleCount", data.hiredVehicleCount)
                        append("monthlySales", data.monthlySales)
                        append("ownVehicleChecked", data.ownVehicleChecked)
                        append("ownVehicleCount", data.ownVehicleCount)
                        append("presentStocks", data.presentStocks)
                        append("retailerScheme", data.retailerScheme)
                        append("sellingRateCheck", data.sellingRateCheck)
                        append("shortExpiryStocks", data.shortExpiryStocks)
                        append("slowMovingStocks", data.slowMovingStocks)
                        append("soloDistributor", data.soloDistributor)

                        // The dealer type is sent under the server's `dtyp_id` key.
                        append("dtyp_id", data.dealerType)


                    }
                )
                // An undecodable body throws here and goes to the catch branch instead of
                // producing a Success.
                val result = response.body<UploadResponse>()
                if (result.success) {
                    RequestState.Success(result)
                } else {
                    RequestState.Error(result.message)
                }
            } catch (e: Exception) {
                RequestState.Error(
                    e.getErrorMessage()
                )
            }
        }
    }


}

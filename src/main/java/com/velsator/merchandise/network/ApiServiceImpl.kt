/*
 * Wraps the merchandise HTTP endpoints: a paged outlet listing plus form POSTs that fetch a site's
 * products, submit a survey and fetch reasons for a missing product. Each suspend call switches to
 * the injected IO dispatcher, builds URL-encoded form fields from its arguments and the current
 * user from getUser(), and maps the outcome to RequestState. Any exception thrown while sending or
 * parsing becomes an Error through getErrorMessage. Outlets are exposed instead as a Flow of
 * PagingData driven by MerchandiseOutletPagingSource over the same shared HttpClient.
 */
package com.velsator.merchandise.network

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.velsator.core.getUser
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.Outlet
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toJson
import com.velsator.merchandise.data.model.MerchandiseProductsResponse
import com.velsator.merchandise.data.model.NoProductReasonsResponse
import com.velsator.merchandise.data.model.UploadSurveyResponse
import com.velsator.merchandise.data.paging.MerchandiseOutletPagingSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {

    override fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?
    ): Flow<PagingData<Outlet>> {
        // Pages hold 50 items. The factory lambda runs each time paging needs a new source, such
        // as after invalidation, so getUser() is read again then and picks up the current country,
        // role and employee id.
        return Pager(
            PagingConfig(pageSize = 50)
        ) {
            MerchandiseOutletPagingSource(
                ktorClient = httpClient,
                countryId = getUser().countryId,
                roleId = getUser().roleId,
                empId = getUser().empId,
                latitude = latitude,
                longitude = longitude,
                radius = radius,
                searchText = searchText
            )
        }.flow
    }

    override suspend fun getProducts(siteId: Int): RequestState<MerchandiseProductsResponse> =
        withContext(dispatcher) {
            try {
                val result = httpClient.submitForm(
                    url = "api/v3/merchandise/site/items",
                    formParameters = parameters {
                        append("country_id", getUser().countryId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("aemp_id", getUser().empId)
                        append("site_id", siteId)
                        // Sends the device's default locale, so it can differ between devices of
                        // the same user.
                        append("locale", Locale.getDefault())
                    })
                Log.d("merchandise", "allowed distance: ${getUser().allowedDistance}")
                // Only this call judges the result by the body's success flag rather than the HTTP
                // status. A parsed body with success true gives Success, and any other body gives
                // Error carrying the body's message.
                when (val response = result.call.body<MerchandiseProductsResponse>()) {
                    is MerchandiseProductsResponse if (response.success) -> {
                        RequestState.Success(
                            data = result.call.body<MerchandiseProductsResponse>()
                        )
                    }

                    else -> {
                        RequestState.Error(
                            result.call.body<MerchandiseProductsResponse>().message
                        )
                    }
                }
            } catch (e: Exception) {
                // Catches transport failures as well as body deserialization failures, so callers
                // only ever see a RequestState.
                RequestState.Error(getErrorMessage(e))
            }

        }

    override suspend fun submitSurvey(
        outletId: Int,
        comments: String?,
        isPresent: Int,
        itemCode: String?,
        mrp: Double,
        photoPath: ArrayList<String>?,
        reason: String?,
        remark: String?,
        totalSku: String?,
        sameCategorySku: String?,
        ownSku: String?,
        sameCategoryOtherSku: String?,
        stockCount: Int,
        itemId: Int,
        subcatId: Int,
        subcatCode: String?,
        subcatName: String?
    ): RequestState<UploadSurveyResponse> = withContext(dispatcher) {
        try {
            val response = httpClient.submitForm(
                url = "api/v3/merchandise/survey/submit",
                formParameters = parameters {
                    append("outletId", outletId)
                    append("comments", comments)
                    append("isPresent", isPresent)
                    append("itemCode", itemCode)
                    append("mrp", mrp)
                    // The photo path list is serialized to one JSON text field rather than sent as
                    // repeated fields.
                    append("photoPath", photoPath.toJson())
                    append("reason", reason)
                    append("remark", remark)
                    // Wire names differ from the parameter names: totalSku goes as allSkuFacing,
                    // sameCategorySku as skuFacing, ownSku as totalSkuFacing and
                    // sameCategoryOtherSku as totalSku. Keep this mapping when renaming either
                    // side.
                    append("allSkuFacing", totalSku)
                    append("skuFacing", sameCategorySku)
                    append("totalSkuFacing", ownSku)
                    append("totalSku", sameCategoryOtherSku)
                    append("stockCount", stockCount)
                    append("itemId", itemId)
                    append("country_id", getUser().countryId)
                    // The survey sends the user's single slgpId, while the product and reason
                    // requests send slgpIdList.
                    append("aempSlgpId", getUser().slgpId)
                    append("aempId", getUser().empId)
                    append("sub_cat_id", subcatId)
                    append("sub_cat_code", subcatCode)
                    append("sub_cat_name", subcatName)
                }

            )
            // A non-2xx status returns Error with the status description and leaves the body
            // unread. Only a 2xx response is parsed as UploadSurveyResponse.
            when (response.status.isSuccess()) {
                false -> {
                    RequestState.Error(response.status.description)
                }

                true -> {
                    RequestState.Success(response.call.body<UploadSurveyResponse>())
                }
            }
        } catch (e: Exception) {
            RequestState.Error(getErrorMessage(e))
        }
    }

    override suspend fun getNoProductReasons(): RequestState<NoProductReasonsResponse> =
        withContext(dispatcher) {
            try {
                val response = httpClient.submitForm(url = "api/v3/merchandise/unavailable/reasons",
                    formParameters = parameters {
                        // The country is sent under the key country here, while the other requests
                        // use country_id.
                        append("country", getUser().countryId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("aemp_id", getUser().empId)
                        append("locale", Locale.getDefault())
                    })
                // Success is decided by the HTTP status alone, so a 2xx response whose body
                // reports failure still yields Success.
                when (response.status.isSuccess()) {
                    false -> RequestState.Error(response.status.description)

                    true -> {
                        RequestState.Success(response.call.body<NoProductReasonsResponse>())
                    }
                }
            } catch (e: Exception) {
                RequestState.Error(getErrorMessage(e))
            }
        }
}

/*
 * Implements the stock-taking ApiService on a Ktor HttpClient. Outlets come back as a paged Flow
 * from a Pager wrapped around MerchandiseOutletPagingSource. Products, survey submission and
 * no-product reasons are single form submissions, each run on the injected IO dispatcher. Every
 * suspend call wraps its result in RequestState and turns a caught exception into an Error using
 * getErrorMessage, so failures reach callers as values rather than as thrown exceptions. The
 * country, role, employee and group ids are read from the imported user value at call time;
 * callers do not pass them in.
 */
package com.velsator.stock_taking.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.Outlet
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toJson
import com.velsator.stock_taking.data.model.NoProductReasonsResponse
import com.velsator.stock_taking.data.model.StockTakingProductsResponse
import com.velsator.stock_taking.data.model.UploadSurveyResponse
import com.velsator.stock_taking.data.paging.MerchandiseOutletPagingSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ApiServiceImpl
@Inject
constructor(private val httpClient: HttpClient, @IoDispatcher private val dispatcher: CoroutineDispatcher) : ApiService {

    override fun getOutlets(latitude: Double, longitude: Double, radius: Int?, searchText: String?): Flow<PagingData<Outlet>> {

        // The Pager asks for pages of 50. Its factory lambda builds a new paging source on every
        // invalidation and reads the user fields at that moment, so a changed user takes effect on
        // the next refresh.
        return Pager(
            config = PagingConfig(50),
            pagingSourceFactory = {
                MerchandiseOutletPagingSource(
                    httpClient,
                    user.countryId,
                    user.roleId,
                    user.empId,
                    latitude,
                    longitude,
                    radius,
                    searchText
                )
            }
        ).flow
    }

    // withContext(dispatcher) moves both the network call and the body decoding off the caller's
    // thread.
    override suspend fun getProducts(siteId: Int, distCode: String, isDist: Boolean): RequestState<StockTakingProductsResponse> = withContext(dispatcher) {
        try {

            val response: HttpResponse = httpClient.submitForm(url = "api/v3/merchandise/site/items", formParameters = parameters {
                append("country_id", user.countryId)
                append("slgp_ids", user.slgpIdList)
                append("aemp_id", user.empId)
                append("site_id", siteId)
                append("is_dist", isDist)
                append("dlrm_code", distCode)
                append("locale", Locale.getDefault())
            })

            // The success flag inside the decoded body decides the outcome, not the HTTP status,
            // so a 2xx reply with success false becomes an Error that carries the server's
            // message. A body that cannot be decoded as StockTakingProductsResponse ends up in the
            // catch block.
            if (response.body<StockTakingProductsResponse>().success) {
                RequestState.Success(response.body<StockTakingProductsResponse>())
            } else {
                RequestState.Error(response.body<StockTakingProductsResponse>().message)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    override suspend fun submitSurvey(
        outletId: Int,
        comments: String,
        isPresent: Int,
        itemCode: String,
        mrp: Double,
        photoPath: ArrayList<String>,
        reason: String,
        remark: String,
        totalSku: String,
        sameCategorySku: String,
        ownSku: String,
        sameCategoryOtherSku: String,
        stockCount: Int,
        itemId: Int,
        subcatId: Int,
        subcatCode: String,
        subcatName: String
    ): RequestState<UploadSurveyResponse> = withContext(dispatcher) {
        try {

            // Several form keys differ from the parameter names: totalSku is sent as allSkuFacing,
            // sameCategorySku as skuFacing, ownSku as totalSkuFacing and sameCategoryOtherSku as
            // totalSku. Keep this mapping when editing the call.
            val response: HttpResponse = httpClient.submitForm(url = "api/v3/merchandise/survey/submit", formParameters = parameters {

                append("outletId", outletId)
                append("comments", comments)
                append("isPresent", isPresent)
                append("itemCode", itemCode)
                append("mrp", mrp)
                // The list of photo paths goes out as one JSON string field, not as repeated form
                // fields.
                append("photoPath", photoPath.toJson())
                append("reason", reason)
                append("remark", remark)
                append("allSkuFacing", totalSku)
                append("skuFacing", sameCategorySku)
                append("totalSkuFacing", ownSku)
                append("totalSku", sameCategoryOtherSku)
                append("stockCount", stockCount)
                append("itemId", itemId)
                append("country_id", user.countryId)
                append("aempSlgpId", user.slgpId)
                append("aempId", user.empId)
                append("sub_cat_id", subcatId)
                append("sub_cat_code", subcatCode)
                append("sub_cat_name", subcatName)
            })

            // Here only the HTTP status decides the outcome. Any 2xx reply is a Success whatever
            // its body says, and on failure the status description, such as "Not Found" for a 404,
            // becomes the error text.
            if (!response.status.isSuccess()) {
                RequestState.Error(response.status.description)
            } else {
                RequestState.Success(response.body<UploadSurveyResponse>())
            }

        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    override suspend fun getNoProductReasons(): RequestState<NoProductReasonsResponse> = withContext(dispatcher) {
        try {

            // Called without form parameters, so it sends an empty form body to the endpoint.
            val response: HttpResponse = httpClient.submitForm(url = "api/v3/merchandise/item/unavailable/reasons")

            if (!response.status.isSuccess()) {
                RequestState.Error(response.status.description)
            } else {
                RequestState.Success(response.body<NoProductReasonsResponse>())
            }

        } catch (e: Exception) {
            // Network failures and body-decoding failures both end up here as an Error.
            RequestState.Error(e.getErrorMessage())
        }
    }
}

/*
 * Loads pages of outlets for the Paging library from one of two form-POST endpoints: a text search
 * when searchText has content, otherwise a radius search around the given coordinates. Each load
 * posts country, location, role, employee and locale as form fields, sends the page number as a
 * query parameter, and reads the outlet list from the matching response type. Page keys start at
 * 1.
 */
package com.velsator.stock_taking.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.model.Outlet
import com.velsator.core.model.OutletByDistance
import com.velsator.core.model.OutletBySearch
import com.velsator.core.network.append
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.util.Locale
import javax.inject.Inject

class MerchandiseOutletPagingSource @Inject constructor(
    private val ktorClient: HttpClient,
    private val countryId: Int?,
    private val roleId: Int?,
    private val empId: Int?,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Int?,
    private val searchText: String?
) : PagingSource<Int, Outlet>() {

    private val initialPageNumber: Int = 1

    /**
     * Uses the page closest to the anchor: its previous key plus one, or else its next key minus
     * one. For example, prevKey 2 gives 3. Returns null when there is no anchor, so the refresh
     * starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Outlet>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Outlet> {
        return try {
            // A null country stops the load before any request is sent; the catch below turns it
            // into LoadResult.Error.
            countryId ?: throw Exception("Country Id is null")

            val pageNumber = params.key ?: initialPageNumber
            // Empty or whitespace-only text counts as no search and selects the distance endpoint.
            val isSearch = !searchText.isNullOrBlank()

            val response = if (isSearch) {
                ktorClient.submitForm(
                    url = "api/v3/search/getSiteSearchWise",
                    formParameters = parameters {
                        append("country_id", countryId)
                        append("search_text", searchText)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                        append("locale",Locale.getDefault())
                    }
                ){
                    parameter("page", pageNumber)
                }
            } else {
                ktorClient.submitForm(
                    url = "api/v3/search/getSiteDistanceWise",
                    formParameters = parameters {
                        append("country_id", countryId)
                        append("radius_meter", radius)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                        append("locale",Locale.getDefault())
                    }
                ){
                    parameter("page", pageNumber)
                }
            }
            if (response.status.isSuccess()){
                val outletList = if (isSearch)
                    response.body<OutletBySearch>().outletObj.outlets
                else
                    response.body<OutletByDistance>().outletObj.outlets
                // prevKey is null on page 1, so earlier pages are never requested. A null
                // nextPageUrl ends appending.
                LoadResult.Page(
                    data = outletList,
                    prevKey = if (pageNumber > initialPageNumber) pageNumber - 1 else null,
                    nextKey = if (response.body<OutletByDistance>().outletObj.nextPageUrl != null) {
                        pageNumber + 1
                    } else null
                )
            } else {
                // A non-2xx status becomes an error carrying the HTTP status text.
                LoadResult.Error(Exception(response.status.description))
            }
        } catch (e: Exception) {
            // Network and decoding failures are returned rather than thrown, so Paging reports an
            // error state instead of crashing.
            LoadResult.Error(e)
        }
    }
}

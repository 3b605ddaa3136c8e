/*
 * Loads outlets page by page for Paging from one of two form-post endpoints. A non-blank
 * searchText sends a text search, and otherwise a distance search runs around latitude/longitude
 * within radius. Each load posts the filters as form fields, sends the page number as a query
 * parameter, unwraps the outlet list from the response body and derives the neighbouring page
 * keys. Any thrown exception or non-success status comes back as LoadResult.Error, so load never
 * throws to its caller.
 */
package com.velsator.manage_outlet.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.network.append
import com.velsator.manage_outlet.domain.model.Outlet
import com.velsator.manage_outlet.domain.model.OutletByDistance
import com.velsator.manage_outlet.domain.model.OutletBySearch
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject

class OutletPagingSource @Inject constructor(
    private val ktorClient: HttpClient,
    private val countryId: Int?,
    private val roleId: Int?,
    private val empId: Int?,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Int?,
    private val searchText: String?
) : PagingSource<Int, Outlet>() {

    /**
     * Pages are 1-based, and the first load uses this number when Paging passes no key.
     */
    private val initialPageNumber = 1

    override fun getRefreshKey(state: PagingState<Int, Outlet>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's own number from its neighbours. For example, prevKey 2
            // gives 3, or with no prevKey, nextKey 2 gives 1. The result is null when no page is
            // loaded near the anchor.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Outlet> {
        return try {
            // A null country fails every load, and the throw is caught below and returned as an
            // error.
            if (countryId == null) {
                throw Exception("Country Id is null")
            }
            val page = params.key ?: initialPageNumber
            // The same blank check picks the body type when parsing, so each request is read with
            // its matching model.
            val response = if (!searchText.isNullOrBlank()) {
                ktorClient.submitForm(
                    url = "api/v3/search/getSiteSearchWise",
                    formParameters = parameters {
                        append("country_id", countryId)
                        append("search_text", searchText)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                    }
                ) { parameter("page", page) }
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
                    }
                ) { parameter("page", page) }
            }
            if (response.status.isSuccess()) {
                val outlets = if (!searchText.isNullOrBlank()) {
                    response.body<OutletBySearch>().outletObj.outlets
                } else {
                    response.body<OutletByDistance>().outletObj.outlets
                }
                // Page 1 gets no previous key and page 3 gets 2, while a null nextPageUrl marks
                // the last page.
                LoadResult.Page(
                    data = outlets,
                    prevKey = if (page > initialPageNumber) page - 1 else null,
                    nextKey = if (response.body<OutletByDistance>().outletObj.nextPageUrl != null) page + 1 else null,
                )
            } else {
                // The HTTP status description becomes the error message.
                LoadResult.Error(Exception(response.status.description))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

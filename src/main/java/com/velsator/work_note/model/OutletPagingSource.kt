/*
 * Loads outlets page by page for the Paging library by posting a form to one of two search
 * endpoints: a text search when the search text is non-blank, and a distance search otherwise.
 * Pages are numbered from 1 and sent as a "page" query parameter. Each loaded page records its
 * neighbouring keys so the pager can ask for earlier or later pages. Any thrown exception or
 * non-success status becomes an error result instead of propagating.
 */
package com.velsator.work_note.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.model.Outlet
import com.velsator.core.model.OutletByDistance
import com.velsator.core.model.OutletBySearch
import com.velsator.core.network.append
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
    private val searchText: String?,
) : PagingSource<Int, Outlet>() {

    /**
     * Page numbering starts here, and a null key from the pager means a first load of this page.
     */
    private val initialPageNumber: Int = 1

    override fun getRefreshKey(state: PagingState<Int, Outlet>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor's page from its neighbours' keys: a prevKey of 2 gives 3, and on
            // the first page, where prevKey is null, a nextKey of 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Outlet> {
        return try {
            if (countryId == null) {
                // Thrown inside the try so it is caught below and returned as an error result
                // rather than reaching the pager.
                throw Exception("Country Id is null")
            }
            val currentPage = params.key ?: initialPageNumber
            // Null, empty or whitespace-only search text falls through to the distance-based
            // request.
            val response = if (!searchText.isNullOrBlank()) {
                val response = ktorClient.submitForm(
                    url = "api/v3/search/getSiteSearchWise",
                    formParameters = parameters {
                        append("country_id", countryId)
                        append("search_text", searchText)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                    },
                    block = {
                        parameter("page", currentPage)
                    }
                )
                response
            } else {
                val response = ktorClient.submitForm(
                    url = "api/v3/search/getSiteDistanceWise",
                    formParameters = parameters {
                        append("country_id", countryId)
                        append("radius_meter", radius)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                    },
                    block = {
                        parameter("page", currentPage)
                    }
                )
                response
            }
            // Any non-2xx status ends the load with the status text before the body is read.
            if (response.status.isSuccess().not()) {
                return LoadResult.Error(Exception(response.status.description))
            }
            val responseToJson = if (!searchText.isNullOrBlank()) {
                response.call.body<OutletBySearch>().outletObj.outlets
            } else response.call.body<OutletByDistance>().outletObj.outlets
            // Page 1 has no previous page, while page 3 gives 2.
            val prevKey = if (currentPage > initialPageNumber) currentPage - 1 else null
            // A present next-page URL in the body means another page exists, so page 2 yields key
            // 3, and a null URL ends the list.
            val nextKey = if (response.call.body<OutletByDistance>().outletObj.nextPageUrl != null) currentPage + 1 else null
            LoadResult.Page(
                data = responseToJson,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            // Request, decoding and the null country failure all end here.
            return LoadResult.Error(exception)
        }
    }
}

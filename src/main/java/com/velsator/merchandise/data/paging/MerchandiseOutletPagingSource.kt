package com.velsator.merchandise.data.paging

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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import java.util.Locale

import javax.inject.Inject

/**
 * Pages outlets from one of two form-POST endpoints: a text search when searchText is non-blank,
 * otherwise a distance search around latitude/longitude within radius. Every filter is fixed at
 * construction, so changing one means creating a new instance.
 */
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

    /**
     * Page keys are 1-based, and page 1 never has a previous key.
     */
    private val initialPageNumber = 1
    override fun getRefreshKey(state: PagingState<Int, Outlet>): Int? {
        // Recovers the anchor page's own number from its neighbours: a prevKey of 2 gives 3, and
        // on page 1 (prevKey null) a nextKey of 2 minus 1 gives 1. With no anchor it returns null,
        // so the refresh starts from initialPageNumber.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Outlet> {
        return try {
            // This check runs inside the try, so a missing country id becomes a LoadResult.Error
            // instead of a crash.
            if (countryId == null) {
                throw Exception(
                    "Country Id is null"
                )
            }
            // A null key marks the initial load, which requests page 1.
            val currentPage = params.key ?: initialPageNumber
            // The same non-blank test on searchText picks both this endpoint and the response type
            // parsed below, which keeps the two in step.
            val response: HttpResponse = if (!searchText.isNullOrBlank()) {
                ktorClient.submitForm(
                    "api/v3/search/getSiteSearchWise",
                    parameters {
                        append("country_id", countryId)
                        append("search_text", searchText)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                        append("locale", Locale.getDefault())
                    }
                ) {
                    // The page number goes in the URL query, while the filters go in the form
                    // body.
                    parameter("page", currentPage)
                }
            } else {
                ktorClient.submitForm(
                    "api/v3/search/getSiteDistanceWise",
                    parameters {
                        append("country_id", countryId)
                        append("radius_meter", radius)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                        append("locale", Locale.getDefault())
                    }
                ) {
                    parameter("page", currentPage)
                }
            }

            // Any non-2xx status becomes an error carrying the status description, and the body is
            // read only on success.
            if (response.status.isSuccess()) {
                val data: List<Outlet>
                if (!searchText.isNullOrBlank()) {
                    val outletBySearch = response.body<OutletBySearch>()
                    data = outletBySearch.outletObj.outlets
                } else {
                    val outletByDistance = response.body<OutletByDistance>()
                    data = outletByDistance.outletObj.outlets
                }
                // prevKey is null on page 1 and currentPage - 1 otherwise. nextKey is currentPage
                // + 1 only while nextPageUrl is non-null, so a null URL ends paging.
                LoadResult.Page(
                    data = data,
                    prevKey = if (currentPage > initialPageNumber) currentPage - 1 else null,
                    nextKey = if (response.body<OutletByDistance>().outletObj.nextPageUrl != null) currentPage + 1 else null
                )
            } else {
                LoadResult.Error(Exception(response.status.description))
            }
        } catch (e: Exception) {
            // Network failures, parse failures and the null-country exception all end here as a
            // single LoadResult.Error.
            LoadResult.Error(e)
        }
    }
}

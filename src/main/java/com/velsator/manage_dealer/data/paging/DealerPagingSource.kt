/*
 * Loads dealers page by page for Jetpack Paging from a form-posted endpoint. Each load picks
 * search mode when the search text is not blank, and radius mode otherwise. It posts the location,
 * role and employee fields, sends the page number in the query, and decodes the body as the
 * response type for that mode. Page keys are 1-based integers, and every failure is returned as a
 * LoadResult.Error.
 */
package com.velsator.manage_dealer.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.network.append
import com.velsator.manage_dealer.domain.model.Dealer
import com.velsator.manage_dealer.domain.model.OutletByDistance
import com.velsator.manage_dealer.domain.model.OutletBySearch
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject

class DealerPagingSource @Inject constructor(
    private val ktorClient: HttpClient,
    private val countryId: Int?,
    private val roleId: Int?,
    private val empId: Int?,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Int?,
    private val searchText: String?
) : PagingSource<Int, Dealer>() {

    private val initialPageNumber = 1

    /**
     * Finds the page nearest the anchor and takes its prevKey + 1, or its nextKey - 1 when there
     * is no prevKey. For example, prevKey 2 gives 3, and a null prevKey with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Dealer>): Int? {
        return state.anchorPosition?.let { pagePosition ->
            val page = state.closestPageToPosition(pagePosition)
            page?.prevKey?.plus(1) ?: state.closestPageToPosition(pagePosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Dealer> {
        try {
            // A missing country id is thrown into the catch below, so the load ends as an Error
            // and no request is sent.
            if (countryId == null) {
                throw Exception("Country Id is null")
            }
            // A null key means the first load, which starts at page 1.
            val page = params.key ?: initialPageNumber
            // Null or blank text counts as no search, so radius_meter is sent in place of
            // search_text.
            val isSearch = !searchText.isNullOrBlank()

            val httpResponse = ktorClient.submitForm(
                url = "api/v3/dealer/staff-dealer-list",
                formParameters = if (isSearch) {
                    parameters {
                        append("country_id", countryId)
                        append("search_text", searchText)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                    }
                } else {
                    parameters {
                        append("country_id", countryId)
                        append("radius_meter", radius)
                        append("geo_lat", latitude)
                        append("geo_lon", longitude)
                        append("role_id", roleId)
                        append("aemp_id", empId)
                    }
                }
            ) {
                // The page number goes in the query string, not in the form body.
                parameter("page", page)
            }

            if (httpResponse.status.isSuccess()) {
                val data = if (isSearch) {
                    httpResponse.body<OutletBySearch>().outletObj.dealers
                } else {
                    httpResponse.body<OutletByDistance>().outletObj.dealers
                }
                // prevKey is null on page 1. nextKey is page + 1 only when the body, decoded as
                // OutletByDistance, has a non-null nextPageUrl.
                return LoadResult.Page(
                    data = data,
                    prevKey = if (page > initialPageNumber) page.minus(1) else null,
                    nextKey = if (
                        httpResponse.body<OutletByDistance>().outletObj.nextPageUrl != null
                    ) page.plus(1) else null
                )
            } else {
                // A non-2xx status becomes an Error carrying the status description.
                return LoadResult.Error(Exception(httpResponse.status.description))
            }
        } catch (e: Exception) {
            // Any exception, including a decoding failure, is returned as an Error rather than
            // thrown.
            return LoadResult.Error(e)
        }
    }

}

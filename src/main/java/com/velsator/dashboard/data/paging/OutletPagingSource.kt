/*
 * Loads dashboard outlets for the Paging library. Each load posts the filter values as a form to
 * the outlet list endpoint, with the page number as a query parameter. The HTTP status and the
 * response's success flag decide whether the result is a Page or an Error. Every thrown exception
 * is also returned as an Error rather than propagated.
 */
package com.velsator.dashboard.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.network.append
import com.velsator.core.utils.log
import com.velsator.core.utils.logJson
import com.velsator.dashboard.domain.model.OutletInfo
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
    private val type: String?,
    private val search: String?
) :
    PagingSource<Int, OutletInfo.Data.Outlet>() {

    companion object {
        private const val TAG = "OutletInfo.DataPagingSource"
    }

    /**
     * Picks the page key to reload around the anchor position: one after the nearest page's
     * previous key, or one before its next key. For example, a prevKey of 2 or a nextKey of 4 both
     * give 3. Returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, OutletInfo.Data.Outlet>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OutletInfo.Data.Outlet> {
        return try {
            // A missing country id is thrown so the catch below turns it into an Error before any
            // request is sent.
            if (countryId == null) {
                throw Exception("Country Id is null")
            }
            // The initial load has no key, so numbering starts at page 1.
            val currentPage = params.key ?: 1

            val formData = parameters {
                append("country_id", countryId)
                append("role_id", roleId)
                append("aemp_id", empId)
                append("site_list_type", type)
                append("search", search)
                // The coordinate fields are always sent as the literal text null rather than left
                // out.
                append("geo_lat", "null")
                append("geo_lon", "null")
            }

            val response = ktorClient.submitForm(
                url = "api/v3/dashboard/outletList",
                formParameters = formData
            ) { parameter("page", currentPage) }

            // The body is parsed before the status check, so a body that cannot be parsed ends in
            // the catch block instead of the status-description Error.
            val info = response.body<OutletInfo>()
            if (response.status.isSuccess()) {
                val data = info.data?.map { OutletInfo.Data.Outlet(it.outletID, it.outletName) }.orEmpty()

                if (info.success == true) {
                    data.logJson(TAG)
                    // The next key is always null, so the Paging library asks for no page after
                    // this one; the previous key is null on page 1.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage > 1) currentPage - 1 else null,
                        nextKey = null
                    )
                } else {
                    LoadResult.Error(Exception(info.message))
                }
            } else {
                LoadResult.Error(Exception(response.status.description))
            }
        } catch (e: Exception) {
            // Exceptions are logged and returned, never rethrown, so the pager receives an error
            // state instead of crashing.
            e.log(TAG)
            LoadResult.Error(e)
        }
    }
}

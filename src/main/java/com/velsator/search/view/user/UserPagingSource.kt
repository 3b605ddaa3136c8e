/*
 * Loads nearby users one page at a time from the API for a fixed location, role and search text,
 * using 1-based page numbers as keys. Each successful load reports the server's total count
 * through the callback before returning its page, and any exception becomes a load error.
 */
package com.velsator.search.view.user

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.velsator.search.data.AroundUserPagingResponse
import com.velsator.search.network.ApiService

class UserPagingSource(
    private val apiService: ApiService,
    private val lat: Double,
    private val lon: Double,
    private val roleId: Int,
    private val searchQuery: String,
    private val onTotalSizeUpdated: (Int) -> Unit
) : PagingSource<Int, AroundUserPagingResponse.Page.Data>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, AroundUserPagingResponse.Page.Data> {
        // The first load arrives with no key, so it starts at page 1.
        val nextPage = params.key ?: 1

        return try {
            val response = apiService.getUsersPage(
                lat = lat,
                lon = lon,
                roleId = roleId,
                searchQuery = searchQuery,
                page = nextPage
            )

            // ✅ Update total size
            onTotalSizeUpdated(response.page.total)

            // Page 1 has no previous page, and a null or empty next-page URL ends appending, so
            // page 3 with a URL gets prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = response.page.data,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (response.page.nextPageUrl.isNullOrEmpty()) null else nextPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh restarts at the page nearest the anchor: its prevKey plus one, or its nextKey minus
     * one, both equal its own number (prevKey 2 gives 3); with no anchor the result is null and
     * refresh starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AroundUserPagingResponse.Page.Data>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}

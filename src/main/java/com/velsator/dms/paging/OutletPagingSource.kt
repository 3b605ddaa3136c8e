/*
 * Supplies counter-sale outlets to the Paging library one page at a time. load sends the page
 * number, search key, and SR, route and distributor filters to ApiService, then builds the keys
 * from the page it requested. It maps non-success states and exceptions to error results, as
 * GrvPagingSource does. getRefreshKey chooses the page to reload around the anchor position.
 */
package com.velsator.dms.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.velsator.core.domain.RequestState
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.CounterSaleOutlet

class OutletPagingSource(
    private val searchKey: String,
    private val srIdList: List<Int>,
    private val srRoutes: List<Int>,
    private val apiService: ApiService,
    private val selectedDistributor: List<Int>
) : PagingSource<Int, CounterSaleOutlet.Data>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CounterSaleOutlet.Data> {
        return try {
            // Step 1: Get the key, default to 1 if it's null (first load)
            val page = params.key ?: 1

            // Step 2: Call the API with the requested page number
            val response = apiService.fetchCounterSaleOutletList(
                page,
                searchKey,
                srIdList,
                srRoutes,
                selectedDistributor
            )

            if (response is RequestState.Success) {
                val successResponse = response.data

                // Keys are derived from the requested page; the server's pagination only tells whether more pages exist.
                val isNextPageAvailable = successResponse.pagination.currentPage < successResponse.pagination.lastPage
                // Example: requesting page 2 when the server reports currentPage 2 of lastPage 4
                // gives nextKey 3 and prevKey 1; if the server's currentPage differs from the
                // requested page, nextKey is still page + 1.
                val nextKey = if (isNextPageAvailable) {
                    page + 1
                } else {
                    null // null signifies the end of the list
                }

                // Only page 1 has no previous key, so a first load never pages backward.
                val prevKey = if (page != 1) {
                    page - 1
                } else {
                    null
                }

                // Unlike GrvPagingSource, this attaches no total count to any item.
                LoadResult.Page(
                    data = successResponse.data,
                    prevKey = prevKey ,
                    nextKey = nextKey
                )
            } else {
                if (response is RequestState.Error) {
                    // The error value is wrapped because LoadResult.Error takes a Throwable.
                    LoadResult.Error(Exception(response.error)) // Important: wrap in an Exception
                } else {
                    LoadResult.Error(Exception("Unexpected state: $response"))
                }
            }
        } catch (e: Exception) {
            // Thrown exceptions become an error result rather than propagating to the pager.
            LoadResult.Error(e)
        }
    }

    /**
     * Determines the key of the page to be reloaded when the source is invalidated,
     * so that paging resumes near the current position.
     */
    override fun getRefreshKey(state: PagingState<Int, CounterSaleOutlet.Data>): Int? {
        // Start from the anchor position, the most recently accessed index.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)

            // If the page has a previous key, the current page is the one after it.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1) // Fallback for the first page
        }
    }
}

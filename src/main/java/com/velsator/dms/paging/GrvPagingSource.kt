/*
 * Supplies GRV history to the Paging library one page at a time. load sends the date range, search
 * text, and SR, route and distributor filters to ApiService together with the page number. It
 * turns a Success into a page whose keys follow the current page the server reports, and turns any
 * other state or thrown exception into an error result. getRefreshKey uses the anchor position to
 * pick the page to reload after invalidation.
 */
package com.velsator.dms.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.GrvHistoryResponse

class GrvPagingSource(
    private val startDate: String,
    private val endDate: String,
    private val searchText: String,
    private val srIdList: List<Int>,
    private val srRoutes: List<Int>,
    private val apiService: ApiService,
    private val distributorList: List<Int>
) : PagingSource<Int, GrvHistoryResponse.Data>() {

    /**
     * The filters are fixed for each instance and only the page number changes between calls, so
     * changing filters means building a new source.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GrvHistoryResponse.Data> {
        return try {
            // Step 1: Get the key, default to 1 if it's null (first load)
            val page = params.key ?: 1

            // Step 2: Call the API with the requested page number
            val response = apiService.fetchGrvOrdersHistory(
                startDate,
                endDate,
                srIdList,
                srRoutes,
                page,
                searchText,
                distributorList
            )

            if (response is RequestState.Success) {
                val successResponse = response.data

                loge(successResponse,"Pagination: CurrentPage=${successResponse.pagination.currentPage}, LastPage=${successResponse.pagination.lastPage}")

                // Next and previous keys are derived from the page the server reports as current.
                val isNextPageAvailable = successResponse.pagination.currentPage < successResponse.pagination.lastPage
                // Example: if the server reports currentPage 3 and lastPage 5, nextKey is 4 and
                // prevKey is 2; when currentPage is 5, nextKey is null.
                val nextKey = if (isNextPageAvailable) {
                    successResponse.pagination.currentPage + 1
                } else {
                    null // null signifies the end of the list
                }

                // A currentPage of 1 or lower gives no previous key, so backward paging stops
                // there.
                val prevKey = if (successResponse.pagination.currentPage > 1) {
                    successResponse.pagination.currentPage - 1
                } else {
                    null
                }
                // The last item of each page carries the overall item count.
                if (successResponse.data.isNotEmpty()) {
                    val lastItem = successResponse.data.last()
                    // totalItemCount is written onto the item object itself; an empty page sets no
                    // count.
                    lastItem.totalItemCount = successResponse.pagination.total
                }

                LoadResult.Page(
                    data = successResponse.data,
                    prevKey = prevKey ,
                    nextKey = nextKey
                )
            } else {
                // A state that is neither Success nor Error also becomes an error, carrying the
                // state's string form.
                if (response is RequestState.Error) {
                    LoadResult.Error(Exception(response.error)) // Important: wrap in an Exception
                } else {
                    LoadResult.Error(Exception("Unexpected state: $response"))
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown anywhere in the load are returned as an error result rather than
            // propagated.
            LoadResult.Error(e)
        }
    }

    /**
     * Determines the key of the page to be reloaded when the source is invalidated,
     * so that paging resumes near the current position.
     */
    override fun getRefreshKey(state: PagingState<Int, GrvHistoryResponse.Data>): Int? {
        // Start from the anchor position, the most recently accessed index.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)

            // If the page has a previous key, the current page is the one after it.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1) // Fallback for the first page
        }
    }
}

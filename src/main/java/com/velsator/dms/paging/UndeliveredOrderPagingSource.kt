/*
 * Loads undelivered order history page by page for Jetpack Paging, using 1-based integer page
 * keys. Each load asks ApiService for one page filtered by the date range, search text and the SR,
 * route and distributor id lists, then maps the RequestState to a Page or an Error.
 */
package com.velsator.dms.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.domain.RequestState
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.OrderHistory

class UndeliveredOrderPagingSource(
    private val startDate: String,
    private val endDate: String,
    private val searchKey: String,
    private val srIdList: List<Int>,
    private val srRoutes: List<Int>,
    private val distributors: List<Int>,
    private val apiService: ApiService
) : PagingSource<Int, OrderHistory.Data>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderHistory.Data> {
        return try {
            // A null key means the first load, so page 1 is requested.
            val currentPage = params.key ?: 1

            when (val response = apiService.fetchUndeliveredOrderHistory(
                startDate,
                endDate,
                srIdList,
                srRoutes,
                currentPage,
                searchKey,
                distributors
            )) {
                is RequestState.Success -> {
                    val data = response.data
                    val pagination = data.pagination
                    // A next key exists only while currentPage is below lastPage; page 3 of 3
                    // gives a null nextKey and stops appending.
                    val hasNextPage = pagination.currentPage < pagination.lastPage

                    // Add pagination info to the last item
                    if (data.data.isNotEmpty()) {
                        // The server's total count is stored on the last item of each page; an
                        // empty page carries none.
                        data.data.last().totalItemCount = pagination.total
                    }

                    LoadResult.Page(
                        data = data.data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = if (hasNextPage) currentPage + 1 else null
                    )
                }

                is RequestState.Error -> {
                    LoadResult.Error(Exception(response.error))
                }

                else -> LoadResult.Error(Exception("Unexpected state: $response"))
            }
        } catch (e: Exception) {
            // Anything thrown during the call or mapping becomes LoadResult.Error instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OrderHistory.Data>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's own key from a neighbour: prevKey 4 gives 5, and page 1
            // (nextKey 2) gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}

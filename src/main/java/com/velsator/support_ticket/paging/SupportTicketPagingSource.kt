/*
 * Feeds the Paging library with support tickets by asking ApiService for one page per load and
 * turning the reply into a LoadResult. Page keys are the server's own 1-based page numbers, and
 * neighbour keys come from the reply's pagination block rather than being counted locally. Error
 * states, unexpected states and thrown exceptions all become LoadResult.Error, so paging reports
 * them as a load state.
 */
package com.velsator.support_ticket.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.support_ticket.domain.model.SupportTicketResponse
import com.velsator.support_ticket.domain.repo.ApiService

class SupportTicketPagingSource(
    private val apiService: ApiService
) : PagingSource<Int, SupportTicketResponse.Ticket>() {
    private var fixedLoadSize: Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SupportTicketResponse.Ticket> {
        return try {
            // The first load has no key, so it starts at page 1.
            val page = params.key ?: 1
            // loadSize can differ between the first load and later appends, depending on the
            // PagingConfig in use, so the first load's size is kept for every page.
            val pageSize = fixedLoadSize ?: params.loadSize.also { fixedLoadSize = it }

            when(val response = apiService.getSupportTicketList(page, pageSize)) {
                is RequestState.Success -> {
                    val data = response.data
                    loge(data,"Pagination: CurrentPage=${data.pagination.current_page}, LastPage=${data.pagination.last_page}")
                    // Use pagination data from API directly
                    val nextKey = if (data.pagination.current_page < data.pagination.last_page) {
                        data.pagination.current_page + 1
                    } else null

                    val prevKey = if (data.pagination.current_page > 1) {
                        data.pagination.current_page - 1
                    } else null

                    LoadResult.Page(
                        data = data.data,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                is RequestState.Error -> {
                    LoadResult.Error(Exception(response.error))
                }
                else -> {
                    // Covers any RequestState other than Success and Error.
                    LoadResult.Error(
                        Exception("Unexpected state: $response")
                    )
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SupportTicketResponse.Ticket>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Recovers the anchor page's own number: prevKey 2 gives 3, and on page 1 (no prevKey)
        // nextKey 2 gives 1. A single-page list has neither key, so null is returned and the
        // refresh falls back to page 1.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }
}

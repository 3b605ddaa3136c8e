/*
 * Supplies the Paging library with pages of product issues for one search query, keyed by 1-based
 * page number. load maps the ApiService reply to a Page or an Error, and getRefreshKey picks the
 * page to reload near the user's current position.
 */
package com.velsator.product_problem.data.source.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.product_problem.data.model.ProductIssueResponse
import com.velsator.product_problem.data.source.remote.ApiService

class ProductPagingSource(
    private val apiService: ApiService,
    private val query : String
) : PagingSource<Int, ProductIssueResponse.Data>() {

    override fun getRefreshKey(state: PagingState<Int, ProductIssueResponse.Data>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour: prevKey 2 gives 3; on the first
            // page, prevKey is null, so nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductIssueResponse.Data> {
        return try {
            // A null key means the initial load.
            val page = params.key ?: 1

            // Fetch data using the API service
            loge(query, "query_in_paging_source")

            val response = apiService.getProductIssues(page, query)

            when (response) {
                is RequestState.Success -> {
                    val data: ProductIssueResponse = response.data

                    // With lastPage 5, page 5 gets nextKey null, which ends paging; page 1 gets no
                    // prevKey.
                    LoadResult.Page(
                        data = data.data,
                        prevKey = if (page > 1) page - 1 else null,  // Provide a valid prev key
                        nextKey = if (page < data.pagination.lastPage) page + 1 else null  // Valid next key
                    )
                }

                is RequestState.Error -> LoadResult.Error(Exception(response.error))

                RequestState.Loading, RequestState.Idle -> TODO()
            }
        } catch (e: Exception) {
            // Thrown exceptions become an Error result instead of escaping the pager.
            LoadResult.Error(e)
        }
    }
}

/*
 * Provides product issue results for a search query as a paged Flow, where each page is loaded
 * through ProductPagingSource using the injected ApiService.
 */
package com.velsator.product_problem.data.reopsitory

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.velsator.product_problem.data.model.ProductIssueResponse
import com.velsator.product_problem.data.source.remote.ApiService
import com.velsator.product_problem.data.source.remote.paging.ProductPagingSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ProductRepository @Inject constructor(
    private val apiService: ApiService
) {
    fun getPagedProducts(query: String): Flow<PagingData<ProductIssueResponse.Data>> {
        // The factory lambda builds a new paging source each time the Pager asks for one, such as
        // after invalidation; pages request 50 items and unloaded items get no placeholders.
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ProductPagingSource(apiService, query)
            }
        ).flow
    }
}

/*
 * Declares remote calls for paged product issues, product search and issue creation, each result
 * wrapped in a RequestState.
 */
package com.velsator.product_problem.data.source.remote

import com.velsator.core.domain.RequestState
import com.velsator.product_problem.data.model.ProductIssueResponse
import com.velsator.product_problem.data.model.ProductSearchResponse
import com.velsator.product_problem.domain.IssueModel

interface ApiService {

    /**
     * Takes a page number alongside the search query so results can be fetched page by page.
     */
    suspend fun getProductIssues(page: Int, query: String): RequestState<ProductIssueResponse>

    suspend fun getProductList(query: String): RequestState<List<ProductSearchResponse.Product>>

    suspend fun createIssue(issue: IssueModel): RequestState<String>
}

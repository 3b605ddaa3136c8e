/*
 * Declares the stock-taking network contract: a paged outlet search exposed as a Flow, and suspend
 * calls that return RequestState-wrapped responses for no-product reasons, products and survey
 * upload.
 */
package com.velsator.stock_taking.network

import androidx.paging.PagingData
import com.velsator.core.domain.RequestState
import com.velsator.core.model.Outlet
import com.velsator.stock_taking.data.model.NoProductReasonsResponse
import com.velsator.stock_taking.data.model.StockTakingProductsResponse
import com.velsator.stock_taking.data.model.UploadSurveyResponse
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface ApiService {
    /**
     * This call does not suspend; outlets arrive page by page through the returned PagingData
     * Flow, and radius is nullable.
     */
    fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?
    ): Flow<PagingData<Outlet>>

    suspend fun getNoProductReasons(): RequestState<NoProductReasonsResponse>

    /**
     * siteId, distCode and isDist are all required inputs for the product lookup.
     */
    suspend fun getProducts(
        siteId: Int,
        distCode: String,
        isDist: Boolean
    ): RequestState<StockTakingProductsResponse>

    /**
     * All survey fields are passed flat in one call; isPresent is an Int rather than a Boolean.
     */
    suspend fun submitSurvey(
        outletId: Int,
        comments: String,
        isPresent: Int,
        itemCode: String,
        mrp: Double,
        photoPath: ArrayList<String>,
        reason: String,
        remark: String,
        totalSku: String,
        sameCategorySku: String,
        ownSku: String,
        sameCategoryOtherSku: String,
        stockCount: Int,
        itemId: Int,
        subcatId: Int,
        subcatCode: String,
        subcatName: String,
    ):RequestState<UploadSurveyResponse>
}

package com.velsator.merchandise.network

import androidx.paging.PagingData
import com.velsator.core.domain.RequestState
import com.velsator.core.model.Outlet
import com.velsator.merchandise.data.model.MerchandiseProductsResponse
import com.velsator.merchandise.data.model.NoProductReasonsResponse
import com.velsator.merchandise.data.model.UploadSurveyResponse
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * Interface for API service operations.
 * Defines methods for network operations.
 */
interface ApiService {
    
    /**
     * Fetches products from the network.
     * 
     * @param siteId The site ID to filter products
     * @return Response containing merchandise products
     */
    suspend fun getProducts(siteId: Int): RequestState<MerchandiseProductsResponse>
    
    /**
     * Fetches no product reasons from the network.
     * 
     * @return Response containing no product reasons
     */
    suspend fun getNoProductReasons(): RequestState<NoProductReasonsResponse>
    
    /**
     * Fetches outlets from the network.
     * 
     * @param latitude Current latitude
     * @param longitude Current longitude
     * @param radius Search radius
     * @param searchText Search query
     * @return Flow of paging data containing outlets
     */
    fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?
    ): Flow<PagingData<Outlet>>
    
    /**
     * Submits survey details to the API.
     *
     * @param photoPath List of photo paths
     * @return Response of the survey upload
     */
    suspend fun submitSurvey(
        outletId: Int,
        comments: String?,
        isPresent: Int,
        itemCode: String?,
        mrp: Double,
        photoPath: ArrayList<String>?,
        reason: String?,
        remark: String?,
        totalSku: String?,
        sameCategorySku: String?,
        ownSku: String?,
        sameCategoryOtherSku: String?,
        stockCount: Int,
        itemId: Int,
        subcatId: Int,
        subcatCode: String?,
        subcatName: String?
    ): RequestState<UploadSurveyResponse>
}

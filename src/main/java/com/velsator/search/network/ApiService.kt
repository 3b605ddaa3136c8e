/*
 * Declares the network contract for site and area search. It covers site details, visits, manager
 * activities, orders and promotions over a day and date window, sales, users and sites near a
 * coordinate, and district, thana and ward lookups. Most calls return a Flow of ApiResult, so
 * callers collect the Flow to get each outcome. getUsersPage instead suspends and returns its
 * response directly.
 */
package com.velsator.search.network

import com.velsator.core.network.ApiResult
import com.velsator.search.data.AreaWiseSalesResponse
import com.velsator.search.data.AroundSiteResponse
import com.velsator.search.data.AroundUserPagingResponse
import com.velsator.search.data.AroundUserResponse
import com.velsator.search.data.District
import com.velsator.search.data.ManagerNote
import com.velsator.search.data.NoteComment
import com.velsator.search.data.OrderHistoy
import com.velsator.search.data.Promotion
import com.velsator.search.data.SiteDetailsResponse
import com.velsator.search.data.SiteGroupWiseVisitResponse
import com.velsator.search.data.SitePurchaseItem
import com.velsator.search.data.Thana
import com.velsator.search.data.Ward
import kotlinx.coroutines.flow.Flow

interface ApiService {

    fun getSiteDetails(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String
    ): Flow<ApiResult<SiteDetailsResponse>>

    /**
     * The district, thana and ward codes share one default, so callers may pass only coordinates.
     */
    fun getAreaWiseSales(
        lat: Double,
        lon: Double,
        districtCode: String? = "0",
        thanaCode: String? = "0",
        wardCode: String? = "0"
    ): Flow<ApiResult<AreaWiseSalesResponse>>

    /**
     * Unlike the other Flow methods, this one is suspend, so the Flow can only be obtained inside
     * a coroutine.
     */
    suspend fun getUsers(
        lat: Double,
        lon: Double,
        roleId: Int,
        districtCode: String? = "0",
        thanaCode: String? = "0",
        wardCode: String? = "0",
        searchQuery: String?
    ): Flow<ApiResult<AroundUserResponse>>

    /**
     * Returns the page body with no ApiResult wrapper, so this signature reports no failure as a
     * result value.
     */
    suspend fun getUsersPage(
        lat: Double,
        lon: Double,
        roleId: Int,
        searchQuery: String?,
        page: Int
    ): AroundUserPagingResponse

    fun getSiteGroupWiseVisitData(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String
    ): Flow<ApiResult<SiteGroupWiseVisitResponse>>

    fun getDistricts(): Flow<ApiResult<List<District>>>

    /**
     * getThana takes a district code and getWard takes a thana code, which chains the lookups from
     * district to thana to ward.
     */
    fun getThana(districtCode: String?): Flow<ApiResult<List<Thana>>>

    fun getWard(thanaCode: String?): Flow<ApiResult<List<Ward>>>

    fun getManagerActivities(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String
    ): Flow<ApiResult<ManagerNote>>

    fun getOrderHistory(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String
    ): Flow<ApiResult<OrderHistoy>>

    fun getSitePromotions(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String
    ): Flow<ApiResult<Promotion>>

    fun getNoteComments(
        noteId: Int, dayParam: Int, startDate: String, endDate: String
    ): Flow<ApiResult<NoteComment>>

    /**
     * searchQuery has a default here, while getUsers requires one.
     */
    fun getAroundSites(
        lat: Double,
        lon: Double,
        districtCode: String? = "0",
        thanaCode: String? = "0",
        wardCode: String? = "0",
        searchQuery: String = ""
    ): Flow<ApiResult<AroundSiteResponse>>

    /**
     * Searches one site's items by text and takes no date window.
     */
    fun searchSitePurchaseItems(
        siteId: Int,
        query: String
    ): Flow<ApiResult<SitePurchaseItem>>
}

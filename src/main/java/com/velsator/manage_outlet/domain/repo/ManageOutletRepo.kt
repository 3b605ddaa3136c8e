/*
 * Declares the data operations behind outlet management: a paged outlet search, plus suspend calls
 * that each return a RequestState wrapping lookup lists, outlet details or a write result. Address
 * lookups chain by id (district to thana to ward to market) and by code (region to zone). Create
 * and update also have a variant taking OutletInfoBodyMalaysia.
 */
package com.velsator.manage_outlet.domain.repo

import androidx.paging.PagingData
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.model.UploadResponse
import com.velsator.manage_outlet.domain.model.Asset
import com.velsator.manage_outlet.domain.model.Country
import com.velsator.manage_outlet.domain.model.District
import com.velsator.manage_outlet.domain.model.Market
import com.velsator.manage_outlet.domain.model.MarketType
import com.velsator.manage_outlet.domain.model.Outlet
import com.velsator.manage_outlet.domain.model.OutletCategory
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import com.velsator.manage_outlet.domain.model.OutletInfoBodyMalaysia
import com.velsator.manage_outlet.domain.model.PartyType
import com.velsator.manage_outlet.domain.model.Region
import com.velsator.manage_outlet.domain.model.SiteInfo
import com.velsator.manage_outlet.domain.model.Survey
import com.velsator.manage_outlet.domain.model.Thana
import com.velsator.manage_outlet.domain.model.Ward
import com.velsator.manage_outlet.domain.model.Zone
import kotlinx.coroutines.flow.Flow

interface ManageOutletRepo {

    /**
     * Returns a paged Flow of outlets for a point, an optional radius and a search text, so
     * collectors receive new PagingData as pages load.
     */
    fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?
    ): Flow<PagingData<Outlet>>

    suspend fun getOutletInfo(outletId: Int, lat: Double, lon: Double): RequestState<SiteInfo>
    suspend fun getMarketTypes(): RequestState<MarketType>
    /**
     * Finds the thana by coordinates rather than by district id, giving a second way into the
     * thana, ward and market chain.
     */
    suspend fun requestNearByThana(latitude: Double, longitude: Double): RequestState<Thana>
    suspend fun getThanas(districtId: Int): RequestState<Thana>
    suspend fun getDistricts(): RequestState<District>
    suspend fun getRegions(): RequestState<Region>
    suspend fun getMarkets(wardId: Int): RequestState<Market>
    suspend fun getShopCategories(): RequestState<OutletCategory>
    suspend fun getPartyTypes(): RequestState<PartyType>
        suspend fun getPreferences(): RequestState<PreferenceDistance>
    suspend fun createOutlet(outletInfoBody: OutletInfoBody): RequestState<ResultDto>
    suspend fun updateOutlet(outletInfoBody: OutletInfoBody): RequestState<ResultDto>
    /**
     * Deleting needs the outlet id and site code together with a survey id and the current
     * coordinates.
     */
    suspend fun deleteOutlet(
        outletId: Int,
        siteCode: String,
        surveyId: Int,
        geoLat: Double,
        geoLon: Double
    ): RequestState<ResultDto>

    suspend fun getAssets(): RequestState<Asset>
    suspend fun getSurveyList(): RequestState<Survey>
    suspend fun getCountries(): RequestState<Country>
    /**
     * Zones are keyed by a string region code, while getWard and getMarkets take integer ids.
     */
    suspend fun getZones(regionCode: String): RequestState<Zone>
    suspend fun getWard(thanaId: Int): RequestState<Ward>
    suspend fun createOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia): RequestState<ResultDto>
    suspend fun updateOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia): RequestState<ResultDto>
    /**
     * Only outletId and the coordinates are nullable, so a survey can be sent with no outlet or
     * location; lineData and images are passed as strings.
     */
    suspend fun submitSurvey(
        outletId: Int?,
        surveyId: Int,
        lat: Double?,
        lon: Double?,
        outletName: String,
        ownerName: String,
        address: String,
        mobile: String,
        lineData: String,
        images: String
    ): RequestState<UploadResponse>
}

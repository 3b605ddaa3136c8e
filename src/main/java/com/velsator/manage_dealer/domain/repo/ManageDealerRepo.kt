/*
 * Declares the data operations the dealer-management feature uses, so callers depend on this
 * contract rather than on a concrete source. Nearly every call is a suspend function whose result
 * comes back wrapped in RequestState. The dealer list is the exception: it is a Flow of
 * PagingData, loaded page by page as it is collected. Location lookups chain together, with a
 * district id selecting thanas, a thana id selecting wards, a ward id selecting markets and a
 * region code selecting zones.
 */
package com.velsator.manage_dealer.domain.repo

import androidx.paging.PagingData

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.model.UploadResponse
import com.velsator.manage_dealer.domain.model.Asset
import com.velsator.manage_dealer.domain.model.Country
import com.velsator.manage_dealer.domain.model.Dealer
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import com.velsator.manage_dealer.domain.model.District
import com.velsator.manage_dealer.domain.model.Market
import com.velsator.manage_dealer.domain.model.MarketType
import com.velsator.manage_dealer.domain.model.OutletCategory
import com.velsator.manage_dealer.domain.model.OutletInfoBodyMalaysia
import com.velsator.manage_dealer.domain.model.PartyType
import com.velsator.manage_dealer.domain.model.Region
import com.velsator.manage_dealer.domain.model.SiteInfo
import com.velsator.manage_dealer.domain.model.Survey
import com.velsator.manage_dealer.domain.model.Thana
import com.velsator.manage_dealer.domain.model.Ward
import com.velsator.manage_dealer.domain.model.Zone

import kotlinx.coroutines.flow.Flow

interface ManageDealerRepo {

    /**
     * Finds dealers around the given point, filtered by searchText. radius is nullable, so callers
     * may leave it out, and results arrive in pages as the Flow is collected.
     */
    fun getDealers(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?,
    ): Flow<PagingData<Dealer>>

    suspend fun getPreferences(): RequestState<PreferenceDistance>

    suspend fun getRegions(): RequestState<Region>

    suspend fun getPartyTypes(): RequestState<PartyType>

    suspend fun getShopCategories(): RequestState<OutletCategory>

    // Country list
    suspend fun getCountries(): RequestState<Country>

    suspend fun getAssets(): RequestState<Asset>

    suspend fun getDistricts(): RequestState<District>

    suspend fun getThanas(districtId: Int): RequestState<Thana>

    suspend fun getWard(thanaId: Int): RequestState<Ward>

    // Market
    suspend fun getMarkets(wardId: Int): RequestState<Market>
    suspend fun getMarketTypes(): RequestState<MarketType>

    // Survey List
    suspend fun getSurveyList(): RequestState<Survey>

    /**
     * Submits survey answers for an outlet. outletId, lat and lon may be null, while lineData and
     * images are plain strings, so callers must serialise them before the call.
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
        images: String,
    ): RequestState<UploadResponse>


    // Create outlet
    suspend fun createOutlet(dealerInfoBody: DealerInfoBody): RequestState<ResultDto>

    // Delete outlet
    suspend fun deleteOutlet(
        outletId: Int,
        siteCode: String,
        surveyId: Int,
        geoLat: Double,
        geoLon: Double,
    ): RequestState<ResultDto>

    // Update Outlet
    suspend fun updateOutlet(dealerInfoBody: DealerInfoBody): RequestState<ResultDto>

    /**
     * Fetches one outlet's site details, sending the caller's current coordinates along with the
     * outlet id.
     */
    suspend fun getOutletInfo(
        outletId: Int,
        lat: Double,
        lon: Double,
    ): RequestState<SiteInfo>

    /**
     * Malaysia-specific creation takes OutletInfoBodyMalaysia instead of the DealerInfoBody used
     * by createOutlet.
     */
    suspend fun createOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia): RequestState<ResultDto>
    suspend fun updateOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia): RequestState<ResultDto>
    /**
     * Takes a string region code, unlike the integer ids used by getThanas, getWard and
     * getMarkets.
     */
    suspend fun getZones(regionCode: String): RequestState<Zone>
    /**
     * Looks up thanas from coordinates instead of a district id and returns the same Thana shape
     * as getThanas.
     */
    suspend fun requestNearByThana(latitude: Double, longitude: Double): RequestState<Thana>
}

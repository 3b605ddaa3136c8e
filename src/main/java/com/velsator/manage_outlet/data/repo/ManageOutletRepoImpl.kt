/*
 * Wraps outlet-management server endpoints in suspend methods that each post a URL-encoded form
 * and turn the outcome into a RequestState. Each call switches to the injected dispatcher and adds
 * the country id from the shared user object. A 2xx status maps to Success with the body
 * deserialized into the declared type, any other status to Error with its description, and a
 * thrown exception to Error with its message. Lookup results chain: a district id feeds getThanas,
 * a thana id feeds getWard, a ward id feeds getMarkets. Write methods also check a status field in
 * the body, and outlets come as a paged Flow.
 */
package com.velsator.manage_outlet.data.repo

import android.util.Log

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.network.toKtorParameters
import com.velsator.core.user
import com.velsator.manage_outlet.data.paging.OutletPagingSource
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
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Every call passes only a relative path, so the host comes from however ktorClient is configured.
 * The class keeps no mutable state of its own. Each method reads user when it runs, so ids always
 * reflect the user state at request time, not at injection time.
 */
class ManageOutletRepoImpl @Inject constructor(
    internal val ktorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ManageOutletRepo {

    /**
     * Fetches the distance preference for the outlet screen, sending a fixed "from" value next to
     * the country id.
     */
    override suspend fun getPreferences(): RequestState<PreferenceDistance> {
        // The lambda's value becomes the method's result, which is why every branch uses
        // return@withContext rather than a plain return.
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/search/setPreferences",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("from", "outlet_management")
                    }
                )
                // isSuccess is true for statuses 200 through 299. body() takes its target type
                // from the expected Success type, here PreferenceDistance, so a response whose
                // JSON does not match that shape throws and ends up in the catch below.
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                // For a non-2xx status the body is never read; for example a 404 gives Error("Not
                // Found").
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                // Connection failures and deserialization errors are handled alike. When the
                // exception has no message, toString on the null yields the text "null", so Error
                // never receives a null string.
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * First level of the location chain; it takes no id because the district list for the whole
     * country is requested.
     */
    override suspend fun getDistricts(): RequestState<District> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getDistrictList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * districtId is taken from a District result and sent under the key dsct_id.
     */
    override suspend fun getThanas(districtId: Int): RequestState<Thana> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getThana",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("dsct_id", districtId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Finds thanas from a coordinate pair instead of a district id, so a caller with a position
     * can skip district selection; the result has the same Thana type as getThanas.
     */
    override suspend fun requestNearByThana(latitude: Double, longitude: Double): RequestState<Thana> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getNearByThana",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("latitude", latitude)
                        append("longitude", longitude)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * thanaId is sent as than_id; the returned wards supply the id for getMarkets.
     */
    override suspend fun getWard(thanaId: Int): RequestState<Ward> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getWardList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("than_id", thanaId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    override suspend fun getMarkets(wardId: Int): RequestState<Market> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getMarketList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        // Unlike the other id parameters, the ward id is turned into a String
                        // before it is appended.
                        append("ward_id", wardId.toString())
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * This and the reference lists below (party types, outlet categories, countries, assets) take
     * nothing but the country id and follow the same three-way mapping of success, HTTP error and
     * exception.
     */
    override suspend fun getMarketTypes(): RequestState<MarketType> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getMarketType",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    override suspend fun getPartyTypes(): RequestState<PartyType> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getPartyType",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    override suspend fun getShopCategories(): RequestState<OutletCategory> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getOutletCategoryList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Uses a v1 path, while the other endpoints in this class use v3 paths.
     */
    override suspend fun getCountries(): RequestState<Country> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v1/countryList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    override suspend fun getAssets(): RequestState<Asset> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getAssetList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Loads one outlet's details. The given lat and lon go out as geo_lat and geo_lon next to the
     * outlet id.
     */
    override suspend fun getOutletInfo(
        outletId: Int,
        lat: Double,
        lon: Double,
    ): RequestState<SiteInfo> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/site/newSiteInfo",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("id", outletId)
                        append("geo_lat", lat)
                        append("geo_lon", lon)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * The survey list is filtered by country, the user's company id list and slgp_id.
     */
    override suspend fun getSurveyList(): RequestState<Survey> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/outlet/surveys",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        // compIdList is appended as a single value under acmp_ids; how it is
                        // rendered as text is up to append.
                        append("acmp_ids", user.compIdList)
                        append("slgp_id", user.slgpId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * outletId, lat and lon may be null and are handed to append as they are. lineData and images
     * are strings already built by the caller and are sent unchanged.
     */
    override suspend fun submitSurvey(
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
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/outlet/save_survey",
                    formParameters = parameters {
                        // The country id, employee id, slgp id and company ids come from user, not
                        // from the arguments, so the caller cannot override them.
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("acmp_ids", user.compIdList)
                        append("site_id", outletId)
                        append("serv_id", surveyId)
                        append("geo_lat", lat)
                        append("geo_lon", lon)
                        append("outlet_name", outletName)
                        append("owner_name", ownerName)
                        append("address", address)
                        append("mobile", mobile)
                        append("line_data", lineData)
                        append("images", images)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }

    }

    /**
     * Region data from this call supplies the region code that getZones expects.
     */
    override suspend fun getRegions(): RequestState<Region> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/erpRegionData",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * regionCode is sent as eprg_code to narrow the zone list to one region.
     */
    override suspend fun getZones(regionCode: String): RequestState<Zone> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/erpZoneData",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("eprg_code", regionCode)
                    }
                )
                if (response.status.isSuccess()) return@withContext RequestState.Success(response.body())
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Builds the form from a copy of the caller's body. The copy's country id, employee id, route
     * id and role id are replaced by the user's values, so anything the caller put in those fields
     * is discarded.
     */
    override suspend fun createOutlet(outletInfoBody: OutletInfoBody): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                // The local val shadows the parameter, so every later use reads the overwritten copy.
                val outletInfoBody = outletInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId,
                    routeId = user.routeId,
                    roleId = user.roleId,
                )
                // toKtorParameters turns the copied body into the form fields sent below.
                val parameters = outletInfoBody.toKtorParameters()
                // An exception from the request or from reading the body is caught below and
                // becomes Error.
                val response = ktorClient.submitForm(
                    url = "api/v3/site/newSiteStore",
                    formParameters = parameters
                )
                // Two checks decide the result. HTTP 200 with body status "success" gives
                // Success(data). HTTP 200 with any other status, such as "fail", gives
                // Error(data.message). HTTP 500 gives Error with the status description, and the body
                // is not read.
                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    return@withContext if (data.status == "success") RequestState.Success(data)
                    else RequestState.Error(data.message)
                } else return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }

    }

    /**
     * Same flow as createOutlet for OutletInfoBodyMalaysia, but the overrides happen in two copy
     * steps.
     */
    override suspend fun createOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                val outletInfoBody = outletInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId
                )
                // Logs the route id that is about to be copied in, at error level under the tag
                // currentDayRouteId.
                Log.e("currentDayRouteId", "createOutlet: user.routeId: ${user.routeId}")
                val outletInfoBody2 = outletInfoBody.copy(
                    routeId = user.routeId,
                    roleId = user.roleId,
                )
                // Parameters come from the second copy, so both sets of overrides are sent.
                val parameters = outletInfoBody2.toKtorParameters()
                val response = ktorClient.submitForm(
                    url = "api/v3/site/newSiteStoreMY",
                    formParameters = parameters
                )
                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    return@withContext if (data.status == "success") RequestState.Success(data)
                    else RequestState.Error(data.message)
                } else return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }


    /**
     * Overwrites country, employee and role id but keeps the caller's route id, unlike the create
     * methods.
     */
    override suspend fun updateOutlet(outletInfoBody: OutletInfoBody): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                val outletInfoBody = outletInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId,
                    roleId = user.roleId
                )
                val parameters = outletInfoBody.toKtorParameters()
                val response = ktorClient.submitForm(
                    url = "api/v3/site/newSiteUpdate",
                    formParameters = parameters
                )
                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    return@withContext if (data.status == "success") RequestState.Success(data)
                    else RequestState.Error(data.message)
                } else return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Same handling as updateOutlet for the Malaysia body type, posted to its own update path.
     */
    override suspend fun updateOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                val outletInfoBody = outletInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId,
                    roleId = user.roleId
                )
                val parameters = outletInfoBody.toKtorParameters()
                val response = ktorClient.submitForm(
                    url = "api/v3/site/newSiteUpdateMY",
                    formParameters = parameters
                )
                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    return@withContext if (data.status == "success") RequestState.Success(data)
                    else RequestState.Error(data.message)
                } else return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Not a suspend function and does no I/O itself; it returns a cold Flow whose pages
     * OutletPagingSource loads as a collector asks for them.
     */
    override fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?,
    ): Flow<PagingData<Outlet>> {
        // Each page asks for 10 items. The factory runs again on every refresh or invalidation, so
        // user ids are read again each time, while the coordinates, radius and search text stay as
        // captured in this call.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                OutletPagingSource(
                    ktorClient,
                    user.countryId,
                    user.roleId,
                    user.empId,
                    latitude,
                    longitude,
                    radius,
                    searchText
                )
            }
        ).flow
    }

    /**
     * Sends a delete request in which the site id and site code travel together with a survey id
     * and a coordinate pair.
     */
    override suspend fun deleteOutlet(
        outletId: Int,
        siteCode: String,
        surveyId: Int,
        geoLat: Double,
        geoLon: Double,
    ): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/site/siteDeleteRequest",
                    formParameters = parameters {
                        append("id", outletId)
                        append("aemp_id", user.empId)
                        append("site_code", siteCode)
                        append("country_id", user.countryId)
                        append("survey_id", surveyId)
                        append("geo_lat", geoLat)
                        append("geo_lon", geoLon)
                    }
                )
                // The body is read for logging only after the status check, so a non-2xx status
                // gives Error with its description.
                if (response.status.isSuccess()) {
                    Log.e("deleteOutlet", "response: ${response.body<ResultDto>()}")
                    val data = response.body<ResultDto>()
                    Log.e("deleteOutlet", "data: ${data.status}")
                    return@withContext if (data.status == "success") RequestState.Success(data)
                    else RequestState.Error(data.message)
                } else return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                // The log uses localizedMessage, while the returned Error uses message.
                Log.e("deleteOutlet", "Exception: ${e.localizedMessage}")
                return@withContext RequestState.Error(e.message.toString())
            }
        }
    }
}

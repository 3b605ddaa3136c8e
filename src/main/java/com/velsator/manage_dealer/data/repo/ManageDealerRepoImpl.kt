/*
 * Reads lookup lists and outlet details from a form-encoded HTTP API, and sends outlet creates,
 * updates, deletes and survey answers, returning each result as a RequestState. Every suspend
 * method follows one path: switch to the injected IO dispatcher, post a form that always carries
 * the shared user's country id, check the HTTP status, then decode the body into the expected
 * model. The write methods for outlets add a second check on the decoded ResultDto status. Any
 * exception is caught and turned into an Error. Dealers are the one exception to this path: they
 * are served as a paged flow backed by DealerPagingSource.
 */
package com.velsator.manage_dealer.data.repo

import android.util.Log

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.velsator.core.user
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.network.toKtorParameters
import com.velsator.manage_dealer.data.paging.DealerPagingSource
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
import com.velsator.manage_dealer.domain.repo.ManageDealerRepo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state besides the client and the dispatcher. Per-user values come from the shared user
 * object each time a method runs, so a request reflects the user fields as they are at call time,
 * not at construction.
 */
class ManageDealerRepoImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : ManageDealerRepo {

    /**
     * Returns a cold flow, so nothing reaches the network until it is collected. The coordinates,
     * radius and search text are fixed for this flow, so a new search or location needs a new call
     * and a new flow. The user fields are read inside the factory, so they are read again whenever
     * Paging builds a fresh source, for example after a refresh. A null radius or searchText is
     * passed through unchanged to DealerPagingSource.
     */
    override fun getDealers(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?
    ): Flow<PagingData<Dealer>> {
        return Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                DealerPagingSource(
                    ktorClient = ktorClient,
                    countryId = user.countryId,
                    roleId = user.roleId,
                    empId = user.empId,
                    latitude = latitude,
                    longitude = longitude,
                    radius = radius,
                    searchText = searchText
                )
            }
        ).flow
    }

    /**
     * This is the pattern every read method below repeats. The request runs on the dispatcher. A
     * 2xx reply is decoded into the model and wrapped in Success. Any other status becomes an
     * Error holding the reason phrase. A thrown exception, including a body that fails to decode,
     * becomes an Error holding the exception message.
     */
    override suspend fun getPreferences(): RequestState<PreferenceDistance> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/search/setPreferences",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        // The same constant is sent on every call, so this method only ever asks
                        // for the outlet_management preferences.
                        append("from", "outlet_management")
                    }
                )

                // isSuccess covers 200 to 299. For example, a 404 skips decoding and yields
                // Error("Not Found"). A 204 still attempts to decode a body.
                if (response.status.isSuccess()) {
                    val data = response.body<PreferenceDistance>()
                    return@withContext RequestState.Success(data)
                }

                // description is the HTTP reason phrase, not the response body, so any error
                // detail the server puts in the body is not passed to the caller.
                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                // e.message.toString() turns a null message into the literal text "null". The cast
                // only fits this Error into the block's declared result type.
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * This is one of several lookup reads that differ only in URL, form fields and decoded type. A
     * new lookup should keep the same Success and Error shape so callers can handle them alike.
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

                if (response.status.isSuccess()) {
                    val data = response.body<District>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * The district id is sent as dsct_id, so the returned list is limited to that one district.
     * The field name must match the server's spelling exactly.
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

                if (response.status.isSuccess()) {
                    val data = response.body<Thana>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Picks thanas by the caller's coordinates rather than by a district id. The reply decodes
     * into the same Thana type as getThanas, so callers can handle both results the same way.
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

                if (response.status.isSuccess()) {
                    val data = response.body<Thana>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * The thana id goes out under the field name than_id, so the list is limited to that thana.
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

                if (response.status.isSuccess()) {
                    val data = response.body<Ward>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * wardId is turned into a string before it is appended, while sibling methods pass Int
     * straight to the project's append overload. Either way the value reaches the server as form
     * text.
     */
    override suspend fun getMarkets(wardId: Int): RequestState<Market> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getMarketList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("ward_id", wardId.toString())
                    }
                )

                if (response.status.isSuccess()) {
                    val data = response.body<Market>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Takes no arguments beyond the user's country, so the list depends only on that country id.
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

                if (response.status.isSuccess()) {
                    val data = response.body<MarketType>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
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

                if (response.status.isSuccess()) {
                    val data = response.body<PartyType>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Reads the outlet category list; the method name and the endpoint use different words for the
     * same data.
     */
    override suspend fun getShopCategories(): RequestState<OutletCategory> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getOutletCategoryList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )

                if (response.status.isSuccess()) {
                    val data = response.body<OutletCategory>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Uses the v1 path, unlike the v3 paths elsewhere, but still sends the user's country id like
     * the others.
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

                if (response.status.isSuccess()) {
                    val data = response.body<Country>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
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

                if (response.status.isSuccess()) {
                    val data = response.body<Asset>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Sends the outlet id with the caller's current coordinates as geo_lat and geo_lon, and
     * decodes the reply into SiteInfo.
     */
    override suspend fun getOutletInfo(
        outletId: Int,
        lat: Double,
        lon: Double
    ): RequestState<SiteInfo> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/dealer/getDealerData",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("id", outletId)
                        append("geo_lat", lat)
                        append("geo_lon", lon)
                    }
                )

                if (response.status.isSuccess()) {
                    val data = response.body<SiteInfo>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * The survey list is scoped by country, by the user's company id list and by slgp_id.
     * compIdList is handed as is to the project's append overload, which decides how the list is
     * written into the form.
     */
    override suspend fun getSurveyList(): RequestState<Survey> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/outlet/surveys",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("acmp_ids", user.compIdList)
                        append("slgp_id", user.slgpId)
                    }
                )

                if (response.status.isSuccess()) {
                    val data = response.body<Survey>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * The nullable outletId, lat and lon go straight to append, so what is sent for a null depends
     * on that overload. lineData and images each travel as one prebuilt string, so callers must
     * serialize them first. Unlike the outlet writes, success here rests only on the HTTP status;
     * the UploadResponse is returned without inspecting its content.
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
        images: String
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/outlet/save_survey",
                    formParameters = parameters {
                        // These four identity fields come from the shared user, not from the
                        // arguments, so a caller cannot submit a survey under another employee.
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

                if (response.status.isSuccess()) {
                    val data = response.body<UploadResponse>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Regions are fetched by country alone. The code of the chosen region is what getZones takes
     * as its argument.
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

                if (response.status.isSuccess()) {
                    val data = response.body<Region>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * The region code is sent as eprg_code and, unlike the numeric ids elsewhere, is a String.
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

                if (response.status.isSuccess()) {
                    val data = response.body<Zone>()
                    return@withContext RequestState.Success(data)
                }

                return@withContext RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Only moves the work onto the dispatcher and hands the body and the shared client to
     * createOutletRequest. The request itself, the error mapping and the returned state all come
     * from that function, not from the try/catch pattern used here.
     */
    override suspend fun createOutlet(
        dealerInfoBody: DealerInfoBody
    ): RequestState<ResultDto> {
        return withContext(dispatcher) {
            createOutletRequest(dealerInfoBody, ktorClient)
        }
    }

    /**
     * Posts the Malaysia-specific outlet body to the create endpoint. Success needs two things: a
     * 2xx status and a decoded status field equal to "success".
     */
    override suspend fun createOutletMalaysia(
        outletInfoBody: OutletInfoBodyMalaysia
    ): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                // Logs the route id at error level on every create, so the route attached below
                // can be traced in logcat under this tag.
                Log.e("currentDayRouteId", "createOutlet: user.routeId: ${user.routeId}")

                // copy replaces whatever the caller put in these fields with the shared user's
                // values. countryId is turned into a string to fit the body's field. routeId is
                // set only on this create path; the two update methods keep the caller's routeId.
                val body = outletInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId,
                    routeId = user.routeId,
                    roleId = user.roleId
                )

                // The whole body becomes the form. toKtorParameters decides which fields are sent
                // and how each one is written.
                val response = ktorClient.submitForm(
                    url = "api/v3/site/newSiteStoreMY",
                    formParameters = body.toKtorParameters()
                )

                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    // For example, a 200 reply with status "success" gives Success, while a 200
                    // reply with status "failed" gives Error carrying the server's message. The
                    // comparison is exact and case-sensitive, so "Success" counts as a failure.
                    if (data.status == "success") return@withContext RequestState.Success(data)
                    return@withContext RequestState.Error(data.message)
                }

                // A non-2xx status reaches this line as the block's last expression instead of
                // through return@withContext. The result is the same Error with the reason phrase.
                RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Takes the same body type as createOutlet but builds the request inline. It overwrites the
     * country, employee and role ids from the shared user before posting, then applies the same
     * two-level status check.
     */
    override suspend fun updateOutlet(
        dealerInfoBody: DealerInfoBody
    ): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                val body = dealerInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId,
                    roleId = user.roleId
                )

                val response = ktorClient.submitForm(
                    url = "api/v3/dealer/updateDealerInfo",
                    formParameters = body.toKtorParameters()
                )

                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    if (data.status == "success") return@withContext RequestState.Success(data)
                    return@withContext RequestState.Error(data.message)
                }

                RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * Mirrors createOutletMalaysia against the update endpoint. It overwrites country, employee
     * and role only, leaves routeId as supplied, and writes no route log.
     */
    override suspend fun updateOutletMalaysia(
        outletInfoBody: OutletInfoBodyMalaysia
    ): RequestState<ResultDto> {
        return withContext(dispatcher) {
            try {
                val body = outletInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId,
                    roleId = user.roleId
                )

                val response = ktorClient.submitForm(
                    url = "api/v3/site/newSiteUpdateMY",
                    formParameters = body.toKtorParameters()
                )

                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    if (data.status == "success") return@withContext RequestState.Success(data)
                    return@withContext RequestState.Error(data.message)
                }

                RequestState.Error(response.status.description)
            } catch (e: Exception) {
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

    /**
     * The caller supplies the outlet id, site code, survey id and coordinates. The employee and
     * country always come from the shared user. The reply goes through the same two-level status
     * check as the outlet writes.
     */
    override suspend fun deleteOutlet(
        outletId: Int,
        siteCode: String,
        surveyId: Int,
        geoLat: Double,
        geoLon: Double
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

                Log.e("deleteOutlet", "response: ${response.status}")

                if (response.status.isSuccess()) {
                    val data = response.body<ResultDto>()
                    // Logs only the decoded status value, at error level, on every 2xx reply,
                    // whatever that value is.
                    Log.e("deleteOutlet", "data: ${data.status}")
                    if (data.status == "success") return@withContext RequestState.Success(data)
                    return@withContext RequestState.Error(data.message)
                }

                RequestState.Error(response.status.description)
            } catch (e: Exception) {
                // Logs the exception's localized message under the deleteOutlet tag before mapping
                // it to an Error, so failed deletes show in logcat even when the caller ignores
                // the returned state.
                Log.e("deleteOutlet", "Exception: ${e.localizedMessage}")
                RequestState.Error(e.message.toString()) as RequestState<Nothing>
            }
        }
    }

}

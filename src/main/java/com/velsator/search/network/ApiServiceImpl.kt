/*
 * Wraps an injected Ktor HttpClient to fetch search data: area sales, nearby sites, site details,
 * promotions, manager notes and their comments, order and item history, visit data, nearby users,
 * and district, thana and ward lists. Each call POSTs form-encoded parameters and decodes the
 * reply into a typed body. Every request includes the country id, read from the shared user at the
 * moment the request runs. Most methods return a cold Flow that emits Loading and then either
 * Success with the decoded body or Error with the exception's message; nothing is sent until the
 * flow is collected, and each collection sends a new request. getUsersPage is the exception: it is
 * a plain suspend call that returns the page and lets failures reach the caller. Area lists are
 * fetched by parent code: thanas by district code and wards by thana code.
 */
package com.velsator.search.network

import com.velsator.core.network.ApiResult
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.errorMessage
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

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements ApiService and holds no state other than the injected HttpClient, so the base
 * address, headers and body decoding all come from how that client is configured.
 */
class ApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
) : ApiService {

  /**
   * Sends the map position with optional district, thana and ward codes and decodes the reply as
   * AreaWiseSalesResponse.
   */
  override fun getAreaWiseSales(
        lat: Double,
        lon: Double,
        districtCode: String?,
        thanaCode: String?,
        wardCode: String?) =  flow {
        // Loading is always the first value, so a collector can show progress before the request
        // starts.
        emit(ApiResult.Loading())
        try {
            // post suspends until the response arrives, then body<T>() decodes it; a failure in
            // either step, including a reply that does not fit the type, is caught below instead
            // of reaching the collector as an exception.
            emit(ApiResult.Success(httpClient.post("/api/v3/LocalAreaWiseSales") {
                    setBody(
                        FormDataContent(
                            Parameters.build {
                                append("country_id", user.countryId)
                                append("geo_lat", lat)
                                append("geo_lon",lon)
                                append("dst_id", districtCode)
                                // Calling toString() on a null String? yields the text "null", so
                                // a missing thana or ward is still sent as a field; dst_id instead
                                // passes the nullable value straight to the append overload.
                                append("thana_id", thanaCode.toString())
                                append("ward_id", wardCode.toString())
                            }
                        )
                    )
            }.body<AreaWiseSalesResponse>()))
        } catch (e: Exception) {
            // The stack trace only goes to standard error. The collector sees just the message
            // wrapped in Error, and the flow then completes without retrying.
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * Works like getAreaWiseSales but adds the free-text search and converts the coordinates and
     * district code to strings itself; with districtCode null, dst_id carries the text "null".
     */
    override fun getAroundSites(
        lat: Double,
        lon: Double,
        districtCode: String?,
        thanaCode: String?,
        wardCode: String?,
        searchQuery: String) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/v3/search/aroundSite"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                        append("country_id", user.countryId)
                        append("geo_lat", lat.toString())
                        append("geo_lon", lon.toString())
                        append("dst_id", districtCode.toString())
                        append("thana_id", thanaCode.toString())
                        append("ward_id", wardCode.toString())
                        // searchQuery is non-null here, so an empty string is sent as an empty
                        // search field.
                        append("search", searchQuery)
                    }))
            }.body<AroundSiteResponse>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }


    /**
     * siteId and dayParam are sent as decimal text: site 42 with dayParam 7 sends site_id=42 and
     * day_param=7. Both dates are passed through as given, with no parsing or checking here.
     */
    override fun getSiteDetails(siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/outlet/site_details_history1"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id", user.countryId)
                    append("site_id", siteId.toString())
                    append("day_param", dayParam.toString())
                    append("start_date", startDate)
                    append("end_date", endDate)
                }))
            }.body<SiteDetailsResponse>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * Uses the same parameters as getSiteDetails but decodes the reply as Promotion; only the
     * endpoint and result type differ, so a change to the shared fields must be repeated in each
     * date-range method.
     */
    override fun getSitePromotions(siteId: Int,
            dayParam: Int,
            startDate: String,
            endDate: String) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/getSitePromotionListDetails"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id", user.countryId)
                    append("site_id", siteId.toString())
                    append("day_param", dayParam.toString())
                    append("start_date", startDate)
                    append("end_date", endDate)
                }))
            }.body<Promotion>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * Sends the same form as getSiteDetails to the site task gallery endpoint and decodes the
     * reply as ManagerNote.
     */
    override fun getManagerActivities(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String,
    ) = flow{
        emit(ApiResult.Loading())
        try {
            val url = "/api/v3/siteWiseTaskGallery"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id", user.countryId)
                    append("site_id", siteId.toString())
                    append("day_param", dayParam.toString())
                    append("start_date", startDate)
                    append("end_date", endDate)
                }))
            }.body<ManagerNote>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * Keys the request by note_id instead of site_id; dayParam and the date window are sent the
     * same way as in the site methods.
     */
    override fun getNoteComments(
        noteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String,
    ) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/v1/note/commentList"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id", user.countryId)
                    append("note_id", noteId.toString())
                    append("day_param", dayParam.toString())
                    append("start_date", startDate)
                    append("end_date", endDate)
                }))
            }.body<NoteComment>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    override fun getOrderHistory(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String,
    ) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/v3/siteWiseOrderHistory"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id", user.countryId)
                    // site_id and day_param go through the Int overloads of append rather than
                    // toString(), so how these fields are encoded depends on that helper.
                    append("site_id", siteId)
                    append("day_param", dayParam)
                    append("start_date", startDate)
                    append("end_date", endDate)
                }))
            }.body<OrderHistoy>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }
    /**
     * Takes no date range: the item history is filtered only by site and by the search text sent
     * as search_item.
     */
    override fun searchSitePurchaseItems(siteId: Int, query: String) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/v3/siteWiseItemHistory"
            emit(ApiResult.Success(
                httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id", user.countryId)
                    append("site_id", siteId.toString())
                    append("search_item", query)
                })) }
                    .body<SitePurchaseItem>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * Uses the Int overloads for site_id and day_param, as getOrderHistory does, and decodes the
     * reply as SiteGroupWiseVisitResponse.
     */
    override fun getSiteGroupWiseVisitData(
        siteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String,
    ) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/v3/search/GetSiteGroupWiseVisitData"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(
                    FormDataContent(Parameters.build {
                    append("country_id",user.countryId)
                    append("site_id",siteId)
                    append("day_param",dayParam)
                    append("start_date",startDate)
                    append("end_date",endDate)
                }))
            }.body<SiteGroupWiseVisitResponse>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * Unlike the other methods, this returns the decoded page directly and emits no Loading or
     * Error, so network and decoding exceptions propagate to the caller, which must handle them.
     * The page number is sent as given, with no bounds check.
     */
    override suspend fun getUsersPage(
        lat: Double,
        lon: Double,
        roleId: Int,
        searchQuery: String?,
        page: Int) = httpClient.post( "api/v3/search/GetAroundUsersData")
        {
            setBody(FormDataContent(Parameters.build {
                append("country_id", user.countryId)
                append("geo_lat", lat)
                append("geo_lon", lon)
                append("role_id", roleId)
                // A null searchQuery is sent as the text "null".
                append("search", searchQuery.toString())
                append("page", page)
            }))
    }.body<AroundUserPagingResponse>()

    /**
     * Posts to the same endpoint as getUsersPage, but sends the area codes and no page field. It
     * is declared suspend yet only builds the flow, so the request runs when the returned flow is
     * collected.
     */
    override suspend fun getUsers(
        lat: Double,
        lon: Double,
        roleId: Int,
        districtCode: String?,
        thanaCode: String?,
        wardCode: String?,
        searchQuery: String?) =  flow {
        emit(ApiResult.Loading())
        try {
            emit(ApiResult.Success(httpClient.post( "api/v3/search/GetAroundUsersData")
            {
                setBody(FormDataContent(Parameters.build {
                    append("country_id", user.countryId)
                    append("geo_lat", lat)
                    append("geo_lon", lon)
                    // These codes are passed to append as nullable values, whereas
                    // getAreaWiseSales stringifies the thana and ward codes first.
                    append("dst_id", districtCode)
                    append("thana_id", thanaCode)
                    append("ward_id", wardCode)
                    append("search", searchQuery.toString())
                }))
            }.body<AroundUserResponse>() ))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * Sends only the country id and decodes the reply as a list of District.
     */
    override fun getDistricts() = flow {
        emit(ApiResult.Loading())
        try {
            val url = "/api/v2/orderModuleData/govDistrict"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id",user.countryId)
                }))
            }.body<List<District>>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    override fun getThana(districtCode: String?) = flow {
        emit(ApiResult.Loading())
        try {
            val url = "api/v2/orderModuleData/govThanaM2"
            emit(ApiResult.Success(httpClient.post(url) {
                setBody(FormDataContent(Parameters.build {
                    append("country_id",user.countryId)
                    // The district key here is dsct_id, not the dst_id used by the search methods.
                    append("dsct_id",districtCode)
                }))
            }. body<List<Thana>>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

    /**
     * The same thanaCode is sent twice, under than_id and under send_thana_code.
     */
    override fun getWard(thanaCode: String?) = flow {
        emit(ApiResult.Loading())
        try {
            emit(ApiResult.Success(httpClient.post( "api/v2/orderModuleData/govWard") {
                setBody(
                    FormDataContent(Parameters.build {
                        append("country_id",user.countryId)
                        append("than_id",thanaCode)
                        append("send_thana_code",thanaCode)
                }))
            }.body<List<Ward>>()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ApiResult.Error(e.errorMessage))
        }
    }

}

/*
 * Wraps the co-work HTTP endpoints behind CoWorkRepository, with each method posting a form
 * through the injected Ktor HttpClient and returning a RequestState. Every call follows the same
 * path: switch to the IO dispatcher, build form parameters from the method arguments plus fields
 * of the shared user object, submit, then map the response. A 2xx status gives Success with the
 * body parsed into the declared model. A non-2xx status gives Error with the status reason phrase,
 * and any thrown exception gives Error with its errorMessage.
 */
package com.ralrorex.di.repositoryImpl

import com.ralrorex.di.repositories.CoWorkRepository
import com.ralrorex.models.AroundUserResponse
import com.ralrorex.models.CoWorkRequestListResponse
import com.ralrorex.models.CoWorkStatusResponse
import com.velsator.core.user
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.utils.errorMessage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CoWorkServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : CoWorkRepository {

    override suspend fun getUsers(
        lat: Double,
        lon: Double,
        roleId: Int,
        districtCode: String?,
        thanaCode: String?,
        wardCode: String?,
        searchQuery: String
    ): RequestState<AroundUserResponse> {
        // The try expression's value becomes the value of withContext and so the method's return
        // value; nothing escapes as an exception.
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = httpClient.submitForm(
                    url = "api/v2/getUsersForKoWork",
                    formParameters = parameters {
                        // Identity and scope values come from the global user object rather than
                        // from parameters, so it must be populated before any call or the server
                        // receives stale values.
                        append("aemp_id",user.empId)
                        append("country_id",user.countryId)
                        append("role_id",user.roleId)
                        // These non-String values go through the append extension imported from
                        // com.velsator.core.network, since Ktor's own builder append takes only
                        // Strings.
                        append("slgp_ids",user.slgpIdList)
                        append("dlrm_ids",user.dlrmIdList)
                        append("zone_ids",user.zoneIdList)
                        append("comp_ids",user.compIdList)
                        append("geo_lat",lat)
                        append("geo_lon",lon)
                        // The district, thana and ward codes may be null and are handed to that
                        // same append unchanged.
                        append("dst_id",districtCode)
                        append("thana_id",thanaCode)
                        append("ward_id",wardCode)
                        append("search",searchQuery)
                    }
                )

                // isSuccess accepts only the 200–299 range; a redirect or error status falls to
                // the else branch.
                if (response.status.isSuccess()) {
                    // The body type is inferred from the function's return type; if parsing fails,
                    // the exception is caught below and becomes an Error.
                    RequestState.Success(response.body())
                } else {
                    // The description is the reason phrase, for example "Not Found" for a 404, not
                    // the server's response body.
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    override suspend fun getUserCoWorkStatus(
        srId: Int,
        retry: Int
    ): RequestState<CoWorkStatusResponse> {
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = httpClient.submitForm(
                    url = "api/v2/koWorkStatus",
                    formParameters = parameters {
                        append("aemp_id",user.empId)
                        // srId is the other party in this query, while aemp_id identifies the
                        // current user.
                        append("receiver_id",srId)
                        append("country_id",user.countryId)
                        // retry is forwarded as given; no retry loop happens here.
                        append("retry",retry)
                    }
                )

                if (response.status.isSuccess()) {
                    RequestState.Success(response.body())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    override suspend fun getRequestList(): RequestState<CoWorkRequestListResponse> {
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = httpClient.submitForm(
                    url = "api/v2/koWorkList",
                    formParameters = parameters {
                        // Here the current user's empId is sent as resp_id rather than aemp_id.
                        append("resp_id",(user.empId))
                        append("country_id",user.countryId)
                        append("role_id",user.roleId)
                        append("slgp_ids",user.slgpIdList)
                        append("dlrm_ids",user.dlrmIdList)
                    }
                )

                if (response.status.isSuccess()) {
                    RequestState.Success(response.body())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    override suspend fun coworkStatusApproveOrReject(
        lineId: Int,
        lfclId: Int
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = httpClient.submitForm(
                    url = "api/v2/koWorkStatusApproveOrReject",
                    formParameters = parameters {
                        append("line_id",lineId)
                        append("country_id",user.countryId)
                        // The code does not branch on lfclId; whether the line is approved or
                        // rejected depends only on the value passed through.
                        append("lfcl_id",lfclId)
                        append("resp_id",user.empId)
                    }
                )

                if (response.status.isSuccess()) {
                    RequestState.Success(response.body())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }



}

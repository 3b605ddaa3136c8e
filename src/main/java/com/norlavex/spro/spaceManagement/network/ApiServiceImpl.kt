/*
 * Fetches space-program data by posting Ktor form requests to v3 endpoints and decoding the JSON
 * body into model classes. Every call runs on the injected IO dispatcher, catches exceptions, and
 * returns RequestState.Success or RequestState.Error, so callers never receive a throw. Only the
 * outlet-list call also checks a status code inside the body; the other two read ids from the
 * shared user object.
 */
package com.norlavex.spro.spaceManagement.network

import com.norlavex.spro.spaceManagement.model.ProgramDetails
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.norlavex.spro.spaceManagement.model.SpProgram
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import jakarta.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {
    /**
     * The type goes in the query string, while the country and employee ids go in the form body.
     */
    override suspend fun fetchSpaceProgramByType(
        type: String,
        countryId: Int,
        empId: Int
    ): RequestState<RequestedOutlet> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/getSpaceProgramOutletList?type=$type",
                formParameters = parameters {
                    append("country_id", countryId.toString())
                    append("emp_id", empId.toString())
                }
            )
            // The body carries its own status code besides the HTTP status
            val res : RequestedOutlet = response.body()
            // The body is decoded before any status check, so an error response whose body does
            // not fit RequestedOutlet throws and is reported by the catch block instead.
            if (response.status.isSuccess() && res.status.toInt() == 200) {
                val responseData: RequestedOutlet = response.body()
                RequestState.Success(data = responseData)
            } else if (res.status.toInt() == 404) {
                RequestState.Error(res.message)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    override suspend fun fetchSpaceProgramDetails(
        spcmId: Int, outletId: Int
    ): RequestState<ProgramDetails> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/getProgramDetails",
                formParameters = parameters {
                    // The country and employee ids are read from the shared user when the call is
                    // made, and outletId is sent under the spst_id key.
                    append("country_id", user.countryId.toString())
                    append("spcm_id", spcmId.toString())
                    append("aemp_id", user.empId.toString())
                    append("spst_id", outletId.toString())
                }
            )
            if (response.status.isSuccess()) {
                val responseData: ProgramDetails = response.body()
                RequestState.Success(data = responseData)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    override suspend fun fetchAllSpaceProgram(): RequestState<SpProgram> =
        withContext(dispatcher) {
            try {
                // This request has no form fields: the country and employee ids travel in the
                // query string of an otherwise empty form post.
                val response =
                    ktorClient.submitForm(url = "api/v3/getAllSpaceProgram?country_id=${user.countryId}&emp_id=${user.empId}")
                if (response.status.isSuccess()) {
                    val responseData: SpProgram = response.body()
                    RequestState.Success(data = responseData)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
}

/*
 * Submits an SOS as a form post and maps the outcome to a RequestState. The fields combine the
 * identity values read from user with the caller's location, and all work runs on the injected IO
 * dispatcher.
 */
package com.velsator.sos.common.network

import com.velsator.core.user
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.sos.common.model.SosRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {

    override suspend fun requestSos(
        lat: Double,
        lon: Double,
        address: String?
    ): RequestState<SosRequest> = withContext(dispatcher) {
        try {
            // submitForm sends these fields URL-encoded in a POST body, not in the query string.
            val response = ktorClient.submitForm(
                url = "api/v3/SubmitSOSRequest",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("user_id", user.empId)
                    append("aemp_code", user.userName)
                    append("user_name", user.fullName)
                    append("user_mobile", user.mobile)
                    append("geo_lat", lat)
                    append("geo_lon", lon)
                    append("geo_address", address)
                }
            )

            // The body is decoded only for 2xx statuses; any other status becomes an Error
            // carrying the HTTP status text, and the body is not read.
            if (response.status.isSuccess())
                RequestState.Success(response.body<SosRequest>())
            else
                RequestState.Error(response.status.description)
        } catch (e: Exception) {
            // Any exception from sending or decoding also becomes an Error instead of propagating.
            RequestState.Error(e.getErrorMessage())
        }
    }
}

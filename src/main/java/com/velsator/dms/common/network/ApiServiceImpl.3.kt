/*
 * Wraps three form-POST endpoints behind ApiService, and each one follows the same path: it builds
 * parameters from the current user plus its arguments, submits them on the injected dispatcher,
 * then turns the response into a RequestState. Callers get failures as Error values rather than
 * thrown exceptions. Only getTrip also checks the success flag in the decoded body.
 */
package com.velsator.dms.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.TripInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

// Suspend calls that post form requests to the DMS endpoints for stock lists, trip details and trip pushes.
// Each call runs on the injected dispatcher and maps the HTTP result to a RequestState.
class ApiServiceImpl(
    private val ktorClient: HttpClient,
    private val dispatcher: CoroutineDispatcher
): ApiService {

    /**
     * The distributor ids go as a single list to the append extension under distributorList, so
     * their wire format is decided there.
     */
    override suspend fun fetchStocks(distributors: List<Int>): RequestState<DMItemListStockResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                "api/v3/GetDMSItemListForStock",
                parameters {
                    // user is read when the request is built, so the ids sent are those of the
                    // user current at call time.
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("locale", Locale.getDefault())
                    append("distributorList", distributors)
                }
            )

            // Only 2xx statuses are decoded. A 404, for example, returns Error("Not Found")
            // without reading the body.
            if (response.status.isSuccess()) {
                val body = response.body<DMItemListStockResponse>()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            // Network failures and body-decoding errors both become an Error holding a message
            // string.
            RequestState.Error(e.getErrorMessage())
        }
    }

    override suspend fun getTrip(): RequestState<TripInfo> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                "api/v3/getTripForDMSLite",
                parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("locale", Locale.getDefault())
                }
            )

            if (response.status.isSuccess()) {
                val json = response.body<TripInfo>()
                // A 2xx reply can still report failure in its payload. Only success == 1 counts;
                // any other value returns the server's message as an Error.
                if (json.success == 1)
                    RequestState.Success(json)
                else
                    RequestState.Error(json.message)
            }
            else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * lineData arrives already serialised by the caller. This call sends the employee id as
     * up_emp_id instead of aemp_id.
     */
    override suspend fun pushOrderToTripAndDelivery(
        tripCode: String,
        dmId: String,
        vehicleName: String,
        lineData: String
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                "api/v3/PushOrderToDMS_Delivery",
                parameters {
                    append("country_id", user.countryId)
                    append("up_emp_id", user.empId)
                    append("trip_code", tripCode)
                    append("DM_ID", dmId)
                    append("V_NAME", vehicleName)
                    append("line_data", lineData)
                    append("locale", Locale.getDefault())
                }
            )

            if (response.status.isSuccess()) {
                // No field inside UploadResponse is checked here, so callers must inspect it
                // themselves.
                val body = response.body<UploadResponse>()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

}

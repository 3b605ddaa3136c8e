/*
 * Runs dealer-management network calls and returns each outcome as a RequestState instead of
 * throwing. The type-list lookups and OTP verification go through ktorClient, while order
 * submission goes through doHttpClient. Every method switches to the injected dispatcher and
 * catches any Exception, so callers only need to branch on Success or Error. For the lookups and
 * OTP, the HTTP status decides success. For orders, a code inside the decoded body decides it.
 */
package com.velsator.dms.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.errorMessage
import com.velsator.dms.model.DoNoteTypeListResponse
import com.velsator.dms.model.DoTypeListResponse
import com.velsator.dms.model.OrderResponse
import com.velsator.dms.model.OtpVerifyResponse
import com.velsator.dms.model.RequestDoData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspending requests that fetch the DMS type lists, submit a dealer order and
// verify a distributor with an OTP.
// Each request runs on the dispatcher and maps its outcome to a RequestState.
class ApiServiceImpl(
    private val ktorClient: HttpClient,
    private val doHttpClient: HttpClient,
    private val dispatcher: CoroutineDispatcher,
) : ApiService {
    /**
     * Decodes the body only after a 2xx status. Any other status yields Error with the status
     * description, so a 404 gives "Not Found".
     */
    override suspend fun fetchDoNoteTypeList(): RequestState<DoNoteTypeListResponse> {
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = ktorClient.get("api/do/getTypes")
                if (response.status.isSuccess()) {
                    val data: DoNoteTypeListResponse = response.body()
                    RequestState.Success(data = data)
                } else {
                    RequestState.Error(message = response.status.description)
                }
            } catch (e: Exception) {
                // Both transport failures and body decoding failures land here, so a 2xx response
                // whose body does not decode still returns Error.
                RequestState.Error(message = e.errorMessage)
            }
        }
    }

    /**
     * Follows the same status-then-decode flow as fetchDoNoteTypeList, using its own path and
     * response type.
     */
    override suspend fun fetchDoTypeList(): RequestState<DoTypeListResponse>  {
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = ktorClient.get("api/do/noteTypes")
                if (response.status.isSuccess()) {
                    val data: DoTypeListResponse = response.body()
                    RequestState.Success(data = data)
                } else {
                    RequestState.Error(message = response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(message = e.errorMessage)
            }
        }
    }

    override suspend fun submitDealerOrder(requestDoData: RequestDoData): RequestState<OrderResponse> {
        return withContext(dispatcher) {
            try {
                // The body is decoded without checking the HTTP status, so success depends only on
                // responseCode. A body that does not decode as OrderResponse falls through to the
                // catch below.
                val response: OrderResponse = doHttpClient.post("Api/OrderR") {
                    setBody(requestDoData)
                }.body()

                // Only the exact string "2000" counts as success. For example, "4000" with message
                // "Invalid" yields "Client Error: Invalid", and any unlisted code goes to the else
                // branch.
                when (response.responseCode) {
                    "2000" -> RequestState.Success(data = response)
                    "4000" -> RequestState.Error(message = "Client Error: ${response.responseMessage}")
                    "5000" -> RequestState.Error(message = "Server Error: ${response.responseMessage}")
                    else -> RequestState.Error(message = "Unexpected Error: ${response.responseMessage}")
                }
            } catch (e: Exception) {
                // This builds the message from localizedMessage with its own prefix rather than
                // through errorMessage.
                RequestState.Error(message = "Exception occurred: ${e.localizedMessage}")
            }
        }
    }

    override suspend fun verifyDistributorUsingOTP(distributorCode: String): RequestState<OtpVerifyResponse>  {
        return withContext(dispatcher) {
            try {
                // Sends URL-encoded form fields. The identity fields are read from the shared user
                // object when the request is made, and only dlrm_code comes from the caller.
                val otpResponse: HttpResponse= ktorClient.submitForm(
                    url = "api/v3/dms/dealer-mapping/mobile-otp",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("aemp_code", user.userName)
                        append("mobile", user.mobile)
                        append("dlrm_code", distributorCode)
                    }
                )

                // The HTTP status alone decides success here. No field in the decoded body is
                // checked.
                if (otpResponse.status.isSuccess()) {
                    val data: OtpVerifyResponse = otpResponse.body()
                    RequestState.Success(data = data)
                } else {
                    RequestState.Error(message = otpResponse.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(message = e.errorMessage)
            }
        }
    }

    companion object

}

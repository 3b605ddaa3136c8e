/*
 * Passes visitor-request calls through to ApiService and turns every thrown exception into a
 * RequestState.Error with a readable message, so callers get a state and never an exception. Each
 * method runs the same steps: call the service, switch on the RequestState it returns, reshape
 * only the Success payload, and pass Error, Loading and Idle through as they are. The catch
 * clauses go from the most specific network failures to the broadest, and the last one falls back
 * to the exception's own message. The class keeps no state between calls, so the methods can be
 * called in any order.
 */
package com.velsator.visitor_request.data.repository

import com.velsator.core.domain.RequestState
import com.velsator.visitor_request.data.model.VisitorRequestPaginatedResponse
import com.velsator.visitor_request.data.model.toDomainModel
import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.domain.model.SimpleUser
import com.velsator.visitor_request.domain.model.VisitorRequest
import com.velsator.visitor_request.domain.repo.ApiService
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.LocalDateTime
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Implementation of VisitorRequestRepository with enhanced error handling
 */
class VisitorRequestRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : VisitorRequestRepository {
    
    /**
     * Returns the request built from the caller's arguments rather than the server's record; only
     * the OTP comes from the response.
     */
    override suspend fun submitVisitorRequest(
        mobileNumber: String,
        name: String,
        email: String?,
        company: String,
        dateTime: String,
        numberOfVisitors: Int,
        hasSpecialRequirements: Boolean,
        lunch: Boolean,
        dinner: Boolean,
        snacks: Boolean,
        foodItem: String?,
        remark: String?,
        contactInfo: ContactInfo?,
        hostUser: SimpleUser?
    ): RequestState<VisitorRequest> {
        // Any exception from the service call or from building the result lands in one of the
        // catch clauses below.
        return try {
            // The when must cover every RequestState subtype, so a new subtype would need a branch
            // here and in the two methods below.
            when (val result = apiService.submitVisitorRequest(
                mobileNumber, name, email, company, dateTime, numberOfVisitors,
                hasSpecialRequirements, lunch, dinner, snacks, foodItem, remark,
                contactInfo, hostUser
            )) {
                is RequestState.Success -> {
                    // dateTime is the scheduled ISO dateTime argument, as the form's picker
                    // writes it. foodItem, remark, meal flags and contactInfo are sent but not
                    // copied into this object. If the response data is null, the safe call leaves
                    // otp null instead of failing.
                    val completeRequest = VisitorRequest(
                        mobileNumber = mobileNumber,
                        name = name,
                        email = email,
                        company = company,
                        dateTime = LocalDateTime.parse(dateTime),
                        numberOfVisitors = numberOfVisitors,
                        hasSpecialRequirements = hasSpecialRequirements,
                        otp = result.data?.otp,
                        hostUser = hostUser
                    )
                    RequestState.Success(completeRequest)
                }
                is RequestState.Error -> result
                is RequestState.Loading -> result
                is RequestState.Idle -> result
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException, ConnectException, SocketTimeoutException and SSLException are
            // all IOException subclasses, so they must stay above the IOException clause;
            // otherwise its generic message would replace their specific ones.
            RequestState.Error("Server is unreachable. Please check your internet connection and try again.")
        } catch (e: ConnectException) {
            RequestState.Error("Unable to connect to server. Please check your internet connection and try again.")
        } catch (e: SocketTimeoutException) {
            RequestState.Error("Request timed out. The server is taking too long to respond. Please try again.")
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is thrown when a coroutine withTimeout expires; it is
            // caught here so it becomes an error state.
            RequestState.Error("Request timed out. Please check your connection and try again.")
        } catch (e: SSLException) {
            RequestState.Error("Secure connection failed. Please check your internet connection and try again.")
        } catch (e: IOException) {
            RequestState.Error("Network error occurred. Please check your connection and try again.")
        } catch (e: Exception) {
            // Uses the exception's message when there is one, so a non-null message is shown to
            // the user as it is; the fixed text is used only when the message is null.
            RequestState.Error(e.message ?: "An unexpected error occurred while submitting your request. Please try again.")
        }
    }
    
    override suspend fun getVisitorRequests(): RequestState<List<VisitorRequest>> {
        return try {
            // The service already returns a RequestState, so this switch reshapes the data instead
            // of wrapping it a second time.
            when (val result = apiService.getVisitorRequests()) {
                is RequestState.Success -> {
                    RequestState.Success(result.data.map { it.toDomainModel() })
                }
                is RequestState.Error -> result
                is RequestState.Loading -> result
                is RequestState.Idle -> result
            }
        } catch (e: UnknownHostException) {
            RequestState.Error("Server is unreachable. Please check your internet connection and try again.")
        } catch (e: ConnectException) {
            RequestState.Error("Unable to connect to server. Please check your internet connection and try again.")
        } catch (e: SocketTimeoutException) {
            RequestState.Error("Request timed out. The server is taking too long to respond. Please try again.")
        } catch (e: TimeoutCancellationException) {
            RequestState.Error("Request timed out. Please check your connection and try again.")
        } catch (e: SSLException) {
            RequestState.Error("Secure connection failed. Please check your internet connection and try again.")
        } catch (e: IOException) {
            RequestState.Error("Network error occurred. Please check your connection and try again.")
        } catch (e: Exception) {
            // The fallback text refers to loading reports, and the paginated method below uses the
            // same words.
            RequestState.Error(e.message ?: "An unexpected error occurred while loading reports. Please try again.")
        }
    }
    
    /**
     * All filter and sort parameters are passed to the service in the order given; null values go
     * through unchanged, and this method does not check or clamp page and perPage.
     */
    override suspend fun getVisitorRequestsPaginated(
        page: Int,
        perPage: Int,
        staffId: String?,
        status: Int?,
        dateFrom: String?,
        dateTo: String?,
        search: String?,
        sortBy: String?,
        orderBy: String?,
        hostUserFilter: Int?,
        specialRequirementsFilter: Int?
    ): RequestState<VisitorRequestPaginatedResponse> {
        return try {
            when (val result = apiService.getVisitorRequestsPaginated(
                page, perPage, staffId, status, dateFrom, dateTo, search, sortBy, orderBy, hostUserFilter, specialRequirementsFilter
            )) {
                is RequestState.Success -> {
                    // Wraps the response again with its data unchanged, so the paging data reaches
                    // the caller exactly as the service gave it.
                    RequestState.Success(result.data)
                }
                is RequestState.Error -> result
                is RequestState.Loading -> result
                is RequestState.Idle -> result
            }
        } catch (e: UnknownHostException) {
            RequestState.Error("Server is unreachable. Please check your internet connection and try again.")
        } catch (e: ConnectException) {
            RequestState.Error("Unable to connect to server. Please check your internet connection and try again.")
        } catch (e: SocketTimeoutException) {
            RequestState.Error("Request timed out. The server is taking too long to respond. Please try again.")
        } catch (e: TimeoutCancellationException) {
            RequestState.Error("Request timed out. Please check your connection and try again.")
        } catch (e: SSLException) {
            RequestState.Error("Secure connection failed. Please check your internet connection and try again.")
        } catch (e: IOException) {
            RequestState.Error("Network error occurred. Please check your connection and try again.")
        } catch (e: Exception) {
            RequestState.Error(e.message ?: "An unexpected error occurred while loading reports. Please try again.")
        }
    }
}

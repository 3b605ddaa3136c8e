/*
 * Sends visitor requests to a remote API and reads them back as a full list or as a filtered page.
 * Each method switches to the injected IO dispatcher and posts a URL-encoded form through the
 * shared HttpClient. It then decodes the JSON body into a response model and maps its success flag
 * to RequestState.Success or RequestState.Error. Any exception is turned into RequestState.Error,
 * so callers get a state back instead of a throw. Staff and country fields are read from the
 * logged-in user object at call time, so that user must be set before any call.
 */
package com.velsator.visitor_request.domain.repo

import android.util.Log

import com.velsator.core.user
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.utils.errorMessage
import com.velsator.visitor_request.data.model.VisitorRequestItem
import com.velsator.visitor_request.data.model.VisitorRequestListResponse
import com.velsator.visitor_request.data.model.VisitorRequestPaginatedResponse
import com.velsator.visitor_request.data.model.VisitorRequestResponse
import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.domain.model.SimpleUser

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own. The client and dispatcher are injected, and per-user values
 * are read from user on every call.
 */
class ApiServiceImpl @Inject constructor(
    private val visitorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {
    
    /**
     * Splits dateTime into a date field and a 12-hour time field and builds the form, adding
     * optional host and contact details. Returns Success only when the decoded body reports
     * success; otherwise the error text comes from displayMessage.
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
    ): RequestState<VisitorRequestResponse> = withContext(dispatcher) {
        // Parsing, the network call and decoding all sit inside this try, so a failure in any of
        // them ends as RequestState.Error.
        try {
            // dateTime is either ISO format "2025-10-30T20:15:00"
            // or "2025-10-30 10:30 AM"
            val (datePart, timePart) = if (dateTime.contains("T")) {
                // ISO format: "2025-10-30T20:15:00"
                val isoParts = dateTime.split("T")
                // split always returns at least one piece, so index 0 exists. Only the first two
                // pieces around "T" are used.
                val date = isoParts[0] // "2025-10-30"
                // A missing part after "T", or one without a colon, falls back to "10:00 AM".
                // Seconds are ignored.
                val time = isoParts.getOrNull(1)?.let { t ->
                    val timeParts = t.split(":")
                    if (timeParts.size >= 2) {
                        // A non-numeric hour or minute becomes 0, so "ab:cd" is sent as "12:00
                        // AM".
                        val hourValue = timeParts[0].toIntOrNull() ?: 0
                        val minuteValue = timeParts[1].toIntOrNull() ?: 0
                        // Worked example: "20:15:00" gives hour 20, which is at least 12, so "PM".
                        // 20 minus 12 gives 8, so the result is "08:15 PM".
                        val amPm = if (hourValue >= 12) "PM" else "AM"
                        // Hour 0 maps to 12 AM, hour 12 stays 12 PM, and hours 1 to 11 pass
                        // through unchanged.
                        val displayHour = when {
                            hourValue == 0 -> 12
                            hourValue > 12 -> hourValue - 12
                            else -> hourValue
                        }
                        "%02d:%02d %s".format(displayHour, minuteValue, amPm)
                    } else {
                        "10:00 AM"
                    }
                } ?: "10:00 AM"
                Pair(date, time)
            } else {
                // Format: "2025-10-30 10:30 AM"
                val parts = dateTime.split(" ")
                // "2025-10-30 10:30 AM" splits into three pieces, giving date "2025-10-30" and
                // time "10:30 AM". Any pieces after the third are dropped.
                if (parts.size >= 3) {
                    Pair(parts[0], "${parts[1]} ${parts[2]}")
                } else {
                    // With fewer than three pieces, such as a bare "2025-10-30", the whole string
                    // is sent as the date with the default time.
                    Pair(dateTime, "10:00 AM")
                }
            }

            // submitForm sends the parameters URL-encoded in a POST body.
            val response = visitorClient.submitForm(
                url = "api/guest-store",
                formParameters = parameters {
                    // Basic visitor information
                    append("mobile", mobileNumber)
                    append("name", name)
                    // When email is null its key is left out entirely rather than sent empty.
                    if (email != null) {
                        append("email", email)
                    }
                    append("organization", company)
                    append("date", datePart)
                    append("time", timePart)
                    append("person_no", numberOfVisitors.toString())

                    // Special requirements
                    append("special_requirement", if (hasSpecialRequirements) "1" else "0")
                    append("purpose", "meeting") // Default purpose

                    // When special requirements are on, each meal flag is sent as "1" or "0", and
                    // food_item and comment are sent only if non-null.
                    if (hasSpecialRequirements) {
                        append("lunch", if (lunch) "1" else "0")
                        append("dinner", if (dinner) "1" else "0")
                        append("snacks", if (snacks) "1" else "0")
                        if (foodItem != null) {
                            append("food_item", foodItem)
                        }
                        if (remark != null) {
                            append("comment", remark)
                        }
                    } else {
                        // When special requirements are off, the meal keys are never sent, while
                        // food_item is sent as "0" and comment as an empty string.
                        append("food_item", "0")
                        append("comment", "")
                    }

                    // Staff information
                    append("staff_id", user.userName)
                    append("staff_name", user.fullName)
                    append("country_id", user.countryId)

                    // Host user information (optional)
                    if (hostUser != null) {
                        // The host keys are always present and carry empty strings when no host is
                        // given.
                        append("host_staff_id", hostUser.staffId)
                        append("host_staff_name", hostUser.name)
                    } else {
                        append("host_staff_id", "")
                        append("host_staff_name", "")
                    }

                    // Additional contact information
                    contactInfo?.let { contact ->
                        contact.contactId?.let { append("contact_id", it) }
                        contact.displayName?.let { append("display_name", it) }
                        // append adds a value rather than replacing one, so with a contact
                        // organization the form carries two organization entries alongside
                        // company.
                        contact.organization?.let { append("organization", it) }
                        contact.jobTitle?.let { append("job_title", it) }
                        contact.photoUri?.let { append("photo_uri", it) }
                        contact.notes?.let { append("notes", it) }

                        // Email addresses (could be multiple)
                        if (contact.emailAddresses.isNotEmpty()) {
                            // Keys are indexed in bracket form, such as email_addresses[0] and
                            // email_addresses[1]. An empty list adds nothing.
                            contact.emailAddresses.forEachIndexed { index, emailAddr ->
                                append("email_addresses[$index]", emailAddr)
                            }
                        }

                        // Phone numbers are not sent
                        contact.phoneNumbers.isEmpty()

                        // Addresses (could be multiple)
                        if (contact.addresses.isNotEmpty()) {
                            // Each address always sends its type, for example addresses[0][type].
                            // Street, city, state, postal code and country are added only when
                            // non-null.
                            contact.addresses.forEachIndexed { index, address ->
                                append("addresses[$index][type]", address.type)
                                address.street?.let { append("addresses[$index][street]", it) }
                                address.city?.let { append("addresses[$index][city]", it) }
                                address.state?.let { append("addresses[$index][state]", it) }
                                address.postalCode?.let { append("addresses[$index][postal_code]", it) }
                                address.country?.let { append("addresses[$index][country]", it) }
                            }
                        }
                    }
                }
            )

            // A body that does not decode into VisitorRequestResponse throws and is caught below.
            val apiResponse: VisitorRequestResponse = response.body<VisitorRequestResponse>()

            Log.d("VisitorRequestAPI", "API Response: status=${apiResponse.status}, otp=${apiResponse.otp}, success=${apiResponse.success}")

            // The outcome is decided by the success flag in the decoded body.
            if (apiResponse.success) {
                RequestState.Success(apiResponse)
            } else {
                val errorMessage = apiResponse.displayMessage
                Log.e("VisitorRequestAPI", "API Error: $errorMessage")
                RequestState.Error(errorMessage)
            }
        } catch (e: Exception) {
            // errorMessage turns the exception into the text carried by the error state.
            RequestState.Error(e.errorMessage)
        }
    }
    
    /**
     * Sends only the current user's staff and country IDs. A null data list becomes an empty list,
     * so Success never carries null.
     */
    override suspend fun getVisitorRequests(): RequestState<List<VisitorRequestItem>> = withContext(dispatcher) {
        try {
            val response = visitorClient.submitForm(
                url = "api/spro/visitor/requests",
                formParameters = parameters {
                    append("staff_id", user.userName)
                    append("country_id", user.countryId)
                }
            )
            val apiResponse: VisitorRequestListResponse = response.body<VisitorRequestListResponse>()
            if (apiResponse.success) {
                RequestState.Success(apiResponse.data ?: emptyList())
            } else {
                // The server's message is passed through unchanged as the error text.
                RequestState.Error(apiResponse.message)
            }
        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }
    
    /**
     * Always sends page and per_page. Each filter is sent only when non-null, and the whole
     * response model is returned rather than just its items.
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
    ): RequestState<VisitorRequestPaginatedResponse> = withContext(dispatcher) {
        try {
            val response = visitorClient.submitForm(
                url = "api/guests",
                formParameters = parameters {
                    append("page", page.toString())
                    append("per_page", perPage.toString())
                    
                    // Falls back to the logged-in user's staff ID
                    if (staffId != null) {
                        append("staff_id", staffId)
                    } else {
                        append("staff_id", user.userName)
                    }
                    
                    // Add optional parameters only if they are not null
                    if (status != null) {
                        append("status", status.toString())
                    }
                    if (dateFrom != null) {
                        append("date_from", dateFrom)
                    }
                    if (dateTo != null) {
                        append("date_to", dateTo)
                    }
                    if (search != null) {
                        append("search", search)
                    }
                    if (sortBy != null) {
                        append("sort_by", sortBy)
                    }
                    if (orderBy != null) {
                        append("order_by", orderBy)
                    }
                    
                    // Add filter parameters
                    if (hostUserFilter != null) {
                        // Integer filters are sent as their decimal string, for example 1 becomes
                        // "1".
                        append("host_user_filter", hostUserFilter.toString())
                    }
                    if (specialRequirementsFilter != null) {
                        // This filter uses the key special_requirement, the same key
                        // submitVisitorRequest uses for its flag.
                        append("special_requirement", specialRequirementsFilter.toString())
                    }
                }
            )
            // Decoding failures here also fall through to the catch and become RequestState.Error.
            val apiResponse: VisitorRequestPaginatedResponse = response.body<VisitorRequestPaginatedResponse>()
            if (apiResponse.success) {
                RequestState.Success(apiResponse)
            } else {
                RequestState.Error(apiResponse.message)
            }
        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }
}

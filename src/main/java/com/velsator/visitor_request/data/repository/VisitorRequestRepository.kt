/*
 * Defines the visitor request data contract. It covers paged listing with optional filters,
 * sorting and search, and submission of a new request with visitor details, meal flags, special
 * requirements and contact info. The unpaged list call is deprecated in favour of the paged one.
 */
package com.velsator.visitor_request.data.repository

import com.velsator.core.domain.RequestState
import com.velsator.visitor_request.data.model.VisitorRequestPaginatedResponse
import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.domain.model.SimpleUser
import com.velsator.visitor_request.domain.model.VisitorRequest

interface VisitorRequestRepository {
    @Deprecated("Use getVisitorRequestsPaginated instead")
    suspend fun getVisitorRequests(): RequestState<List<VisitorRequest>>

    /**
     * Page defaults to 1 and page size to 10. Every filter, sort and search argument defaults to
     * null, so callers pass only those they set.
     */
    suspend fun getVisitorRequestsPaginated(
        page: Int = 1,
        perPage: Int = 10,
        staffId: String? = null,
        status: Int? = null,
        dateFrom: String? = null,
        dateTo: String? = null,
        search: String? = null,
        sortBy: String? = null,
        orderBy: String? = null,
        hostUserFilter: Int? = null,
        specialRequirementsFilter: Int? = null
    ): RequestState<VisitorRequestPaginatedResponse>

    /**
     * hostUser defaults to null. On success the result wraps a VisitorRequest.
     */
    suspend fun submitVisitorRequest(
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
        hostUser: SimpleUser? = null
    ): RequestState<VisitorRequest>
}

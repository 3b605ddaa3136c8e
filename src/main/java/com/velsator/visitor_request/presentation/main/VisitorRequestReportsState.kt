/*
 * Holds, as one immutable value, everything a visitor request reports screen shows: the loaded
 * requests, a separately stored filtered list, the sort choice, pagination counters, status and
 * date filters, and loading and error flags.
 */
package com.velsator.visitor_request.presentation.main

import com.velsator.visitor_request.domain.model.VisitorRequest
import com.velsator.visitor_request.presentation.util.ErrorType

/**
 * The defaults describe an empty screen that has not loaded yet: page 1 of 0 pages, no filters,
 * and sorting by DATE_ASC.
 */
data class VisitorRequestReportsState(

    val requests: List<VisitorRequest> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val errorType: ErrorType? = null,
    val searchQuery: String = "",

    // Filtering and sorting
    val filteredRequests: List<VisitorRequest> = emptyList(),
    val sortBy: SortOption = SortOption.DATE_ASC,
    val isRefreshing: Boolean = false,

    // Pagination
    val currentPage: Int = 1,
    val totalPages: Int = 0,
    val totalItems: Int = 0,
    val hasPrevious: Boolean = false,
    val hasNext: Boolean = false,

    // Filters
    val statusFilter: Int? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,

    val hasLoadedData: Boolean = false,
    val showOnlyWithHostUser: Boolean = false,
    val showOnlyWithSpecialRequirements: Boolean = false
)

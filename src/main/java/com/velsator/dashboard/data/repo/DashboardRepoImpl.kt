/*
 * Exposes the dashboard's remote data by sending POST requests through an injected Ktor client and
 * returning each answer as a RequestState. Every suspend call moves the request onto
 * Dispatchers.IO with withContext, names an API path and hands the caller's dates, user info and
 * extra values to that endpoint's request helper in this package. When a response is decoded into a DTO, a Success is
 * remapped through a domain mapper, while Idle, Error and Loading are returned unchanged. Three
 * endpoints decode straight into domain models and skip mapping, two methods hand off to helper
 * blocks, and the timeline and outlet lists are served as paged flows.
 */
package com.velsator.dashboard.data.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toTimeStamp
import com.velsator.dashboard.data.dto.AttendanceReportDto
import com.velsator.dashboard.data.dto.AttendanceReportManagerDto
import com.velsator.dashboard.data.dto.CategoryOrderDto
import com.velsator.dashboard.data.dto.CategoryOrderExtendedDto
import com.velsator.dashboard.data.dto.DashboardExtendedDto
import com.velsator.dashboard.data.dto.DashboardHomeDto
import com.velsator.dashboard.data.dto.NDReportDto
import com.velsator.dashboard.data.dto.OutletCategoryWiseDispatchDto
import com.velsator.dashboard.data.dto.OutletSummaryDto
import com.velsator.dashboard.data.dto.UserSummaryDto
import com.velsator.dashboard.data.paging.OutletPagingSource
import com.velsator.dashboard.data.paging.TimelinePagingSource
import com.velsator.dashboard.domain.toAttendanceReport
import com.velsator.dashboard.domain.toAttendanceReports
import com.velsator.dashboard.domain.toCategoryOrder
import com.velsator.dashboard.domain.toCategoryOrderExtended
import com.velsator.dashboard.domain.toDashboardExtended
import com.velsator.dashboard.domain.toDashboardInfo
import com.velsator.dashboard.domain.toNDReport
import com.velsator.dashboard.domain.toOutletCategoryWiseDispatch
import com.velsator.dashboard.domain.toOutletSummary
import com.velsator.dashboard.domain.toTimelineOrder
import com.velsator.dashboard.domain.toUserSummary
import com.velsator.dashboard.domain.model.AttendanceReport
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.domain.model.CategoryOrderExtended
import com.velsator.dashboard.domain.model.DashboardExtended
import com.velsator.dashboard.domain.model.DashboardInfo
import com.velsator.dashboard.domain.model.JourneyPlanDeviation
import com.velsator.dashboard.domain.model.NDReport
import com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch
import com.velsator.dashboard.domain.model.OutletInfo
import com.velsator.dashboard.domain.model.OutletSummary
import com.velsator.dashboard.domain.model.PMReport
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import com.velsator.dashboard.domain.model.SummaryReport
import com.velsator.dashboard.domain.model.Timeline
import com.velsator.dashboard.domain.model.TimelineOrder
import com.velsator.dashboard.domain.model.UserLocation
import com.velsator.dashboard.domain.model.UserOrderHistory
import com.velsator.dashboard.domain.model.UserSummary
import com.velsator.dashboard.domain.model.ZoneWiseSales
import com.velsator.dashboard.domain.repo.DashboardRepo
import io.ktor.client.HttpClient
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

/**
 * The injected HttpClient is the only state held here, and every request and paging source shares
 * it, so this class keeps no mutable data between calls.
 */
class DashboardRepoImpl @Inject constructor(
    internal val ktorClient: HttpClient,
) : DashboardRepo {
    /**
     * Fetches the home dashboard data for the date range; type is sent as the type field, so the
     * endpoint can return a different breakdown for the same range.
     */
    override suspend fun getDashboardInfo(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo,
        type: Int
    ): RequestState<DashboardInfo> {
        // withContext switches to the IO dispatcher for the network call and suspends the caller
        // until the RequestState comes back, so it is safe to call from the main thread.
        val requestResponse =
            withContext(Dispatchers.IO) {
                ktorClient.requestDashboardHome("/api/v3/dashboard/home", userBasicInfo, startDate, endDate, type)
            }
        // The when has no else branch, so it must cover every RequestState subtype; adding a
        // subtype makes this, and each similar when below, fail to compile until it is handled.
        return when (requestResponse) {
            is RequestState.Success -> {
                // Only a successful response holds a DTO, so only this branch runs the domain
                // mapper, and the result is wrapped in a new Success.
                val result = requestResponse.data.toDashboardInfo()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Asks for user-wise dispatch value and quantity over the date range; unlike getDashboardInfo
     * it sends no type parameter.
     */
    override suspend fun getDashboardExtendedInfo(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<DashboardExtended> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                fetchDashboardExtendedInfo(ktorClient, "/api/v3/dashboard/userWiseDispatchValueQty", userBasicInfo, startDate, endDate)
            }
        // Non-success states are returned as they are, so an Error reaches the caller with its
        // original contents.
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toDashboardExtended()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Same flow as getDashboardInfo against the outlet-category dispatch endpoint, with type again
     * sent as the type field.
     */
    override suspend fun getOutletCategoryWiseDispatch(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo,
        type: Int
    ): RequestState<OutletCategoryWiseDispatch> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                outletCategoryWiseDispatchRequest(
                    ktorClient, "/api/v3/dashboard/outletCategoryWiseDispatchValueQty", userBasicInfo, startDate, endDate, type
                )
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toOutletCategoryWiseDispatch()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * The argument order here (type before userBasicInfo) differs from the methods above; type is
     * still sent as the type field.
     */
    override suspend fun getCategoryWiseOrder(
        startDate: String,
        endDate: String,
        type: Int,
        userBasicInfo: UserBasicInfo
    ): RequestState<CategoryOrder> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                categoryWiseOrderPost(ktorClient, "/api/v3/dashboard/categoryWiseOrder", userBasicInfo, type, startDate, endDate)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toCategoryOrder()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Month-wise variant of getCategoryWiseOrder: same parameters and flow, but the response is
     * decoded as CategoryOrderExtendedDto and mapped with its own mapper.
     */
    override suspend fun getCategoryWiseOrderExtended(
        startDate: String,
        endDate: String,
        type: Int,
        userBasicInfo: UserBasicInfo
    ): RequestState<CategoryOrderExtended> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                ktorClient.requestCategoryWiseOrderExtended("/api/v3/dashboard/categoryMonthWiseOrder", userBasicInfo, type, startDate, endDate)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toCategoryOrderExtended()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * The response is decoded straight into the domain JourneyPlanDeviation, so the RequestState
     * from processJourneyPlanDeviationRequest is returned as is, with no mapping step and no when.
     */
    override suspend fun getJourneyPlanDeviation(
        startDate: String,
        endDate: String,
        type: Int,
        userBasicInfo: UserBasicInfo
    ): RequestState<JourneyPlanDeviation> {
        return withContext(Dispatchers.IO) {
            processJourneyPlanDeviationRequest(ktorClient, "/api/v3/dashboard/journeyPlanDeviation", userBasicInfo, type, startDate, endDate)
        }
    }

    /**
     * Returns one summary per user. On success a missing usersSummery list becomes an empty list,
     * so callers never get null inside a Success.
     */
    override suspend fun getUserSummary(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<List<UserSummary>> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                fetchUserSummary(ktorClient, "/api/v3/dashboard/usersSummery", userBasicInfo, startDate, endDate)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                // The safe call skips mapping when the list is null, and the elvis on the next
                // line then swaps in emptyList().
                val result = requestResponse.data.usersSummery?.map { it.toUserSummary() }
                RequestState.Success(result ?: emptyList())
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Same decoding and null handling as getUserSummary, but against the search endpoint, with the
     * search text sent as search_text.
     */
    override suspend fun searchUserSummary(
        startDate: String,
        endDate: String,
        search: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<List<UserSummary>> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                searchUserSummaryRequest(ktorClient, "/api/v3/dashboard/usersSummerySearch", userBasicInfo, startDate, endDate, search)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.usersSummery?.map { it.toUserSummary() }
                RequestState.Success(result ?: emptyList())
            }

            is RequestState.Idle -> TODO()
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> TODO()
        }
    }


    /**
     * Asks for one user's details over the date range and decodes them straight into
     * SummaryReport.UsersSummery, so a Success only rewraps the decoded object.
     */
    override suspend fun getReportSummary(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<SummaryReport.UsersSummery> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                requestReportSummary(ktorClient, "/api/v3/dashboard/singleUsersDetails", userBasicInfo, startDate, endDate)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                RequestState.Success(requestResponse.data)
            }

            is RequestState.Idle -> TODO()
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> TODO()
        }
    }

    /**
     * Fetches outlet summary totals for the date range and maps the DTO with toOutletSummary.
     */
    override suspend fun getOutletSummary(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<OutletSummary> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                ktorClient.processOutletSummaryRequest<OutletSummaryDto>("/api/v3/dashboard/outletSummery", userBasicInfo, startDate, endDate)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toOutletSummary()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Fetches the caller's own attendance details and summary. The mapper also receives the
     * requested range as a pair of timestamps, so the result can be built against the range that
     * was asked for as well as the returned rows.
     */
    override suspend fun getAttendanceReportOwn(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<AttendanceReport> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                processAttendanceReportOwn(ktorClient, "/api/v3/dashboard/userAttendanceDetailsAndSummery", userBasicInfo, startDate, endDate)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                // Each date is converted with toTimeStamp only when it is not null; a null date
                // skips the conversion, and orZero supplies the value placed in the pair.
                val result = requestResponse.data.toAttendanceReport(
                    Pair(
                        startDate?.toTimeStamp().orZero(),
                        endDate?.toTimeStamp().orZero()
                    )
                )
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Manager view of attendance: one response holds several users, and toAttendanceReports turns
     * it into a list, passing each the same start and end timestamp pair built as in
     * getAttendanceReportOwn.
     */
    override suspend fun getAttendanceReportManager(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<List<AttendanceReport>> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                AttendanceReportFetch(
                    ktorClient, "/api/v3/dashboard/managerWiseUserAttendanceDetailsAndSummery", userBasicInfo, startDate, endDate
                ).fetch()
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toAttendanceReports(
                    Pair(
                        startDate?.toTimeStamp().orZero(),
                        endDate?.toTimeStamp().orZero()
                    )
                )
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Zone-wise demand versus sales is decoded directly into ZoneWiseSales and returned without
     * remapping, like getJourneyPlanDeviation.
     */
    override suspend fun getZoneWiseSales(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<ZoneWiseSales> {
        return withContext(Dispatchers.IO) {
            processZoneWiseSalesRequest(ktorClient, "/api/v3/dashboard/zoneWiseDemandVsSales", userBasicInfo, startDate, endDate)
        }
    }

    /**
     * Fetches the ND report for the range with type in the type field, then maps NDReportDto to
     * NDReport.
     */
    override suspend fun getNDReport(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo,
        type: Int
    ): RequestState<NDReport> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                requestNdReport(ktorClient, "/api/v3/dashboard/ndReport", userBasicInfo, startDate, endDate, type)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toNDReport()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * aempId goes to aemp_id (the user's own id when null), level to level and categoryId to
     * itcg_id; level and categoryId are always sent. The response is decoded directly into PMReport.
     */
    override suspend fun getPMReport(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo,
        aempId: Int?,
        level: Int,
        categoryId: Int
    ): RequestState<PMReport> {
        return withContext(Dispatchers.IO) {
            fetchPMReport(ktorClient, "/api/v3/dashboard/pmDetailsReport", startDate, endDate, userBasicInfo, aempId, level, categoryId)
        }
    }

    /**
     * Builds a paged stream of timeline entries, 10 items per page. Paging calls the factory for a
     * fresh TimelinePagingSource each time data is invalidated; each source gets the shared
     * client, the country, role and employee ids, and the date. userBasicInfo is non-null here
     * because its fields are read inside the factory. The returned flow is cold and loads nothing
     * until collected.
     */
    override fun getTimelineInfo(
        timelineDate: String,
        userBasicInfo: UserBasicInfo,
    ): Flow<PagingData<Timeline>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                TimelinePagingSource(
                    ktorClient,
                    userBasicInfo.countryId,
                    userBasicInfo.roleId,
                    userBasicInfo.empId,
                    timelineDate
                )
            }
        ).flow


    /**
     * Takes a single timeline date instead of a range and sends it as both range bounds. The response is
     * decoded as SummaryInfoExtended and mapped to TimelineOrder.
     */
    override suspend fun getTimelineOrderInfo(
        timelineDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<TimelineOrder> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                TimelineOrderInfoRequest(ktorClient, "/api/v3/dashboard/userOrderExpDelSummery", userBasicInfo, timelineDate).execute()
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                val result = requestResponse.data.toTimelineOrder()
                RequestState.Success(result)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }

    /**
     * Returns a cold flow: nothing is requested until it is collected. channelFlow gives
     * collectSummaryCombineInfo a producer scope it may send from, including from coroutines it
     * launches, and the flow completes only when that scope and its children finish.
     */
    override suspend fun getSummaryCombineInfo(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): Flow<RequestState<*>> = channelFlow {
        // The repository itself is passed in so the block can call this class's request methods to
        // build the combined result.
        collectSummaryCombineInfo(this@DashboardRepoImpl, userBasicInfo, startDate, endDate)
    }

    /**
     * Wraps fetchUserAndPhoneOrders in coroutineScope. The call returns only after every child coroutine the
     * block starts has finished, and a failure in one child cancels the rest. The pair carries two
     * lists of UserOrderHistory.Data.
     */
    override suspend fun getOrders(
        startDate: String,
        endDate: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<Pair<List<UserOrderHistory.Data>, List<UserOrderHistory.Data>>> =
        coroutineScope {
            // As with the summary flow, the repository is handed over so the block can issue its
            // requests through this class.
            fetchUserAndPhoneOrders(userBasicInfo, startDate, endDate)
        }

    /**
     * Fetches the outlet list, narrowed by search when it is not null, in one request and unwraps
     * its data field. A null list becomes an empty list, so a Success always holds a list.
     */
    override suspend fun getOutlets(
        startDate: String,
        endDate: String,
        search: String?,
        userBasicInfo: UserBasicInfo
    ): RequestState<List<OutletInfo.Outlet>> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                postOutletsRequest(ktorClient, "/api/v3/dashboard/outletList", userBasicInfo, startDate, endDate, search)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                RequestState.Success(requestResponse.data.data ?: emptyList())
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }


    /**
     * Paged counterpart of getOutlets with 10 items per page. type and search are captured when
     * the Pager is created, so a different filter or search needs a new call and a new flow. Each
     * invalidation builds a new OutletPagingSource with those values and the user's country, role
     * and employee ids.
     */
    override fun getOutlets2(
        type: String,
        search: String,
        userBasicInfo: UserBasicInfo
    ): Flow<PagingData<OutletInfo.Data.Outlet>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                OutletPagingSource(
                    ktorClient,
                    userBasicInfo.countryId,
                    userBasicInfo.roleId,
                    userBasicInfo.empId,
                    type,
                    search
                )
            }
        ).flow

    /**
     * Looks up location data for one employee by id only. No user info or dates are sent, and the
     * decoded UserLocation is rewrapped on success.
     */
    override suspend fun getUserLocation(empId: Int): RequestState<UserLocation> {
        val requestResponse =
            withContext(Dispatchers.IO) {
                ktorClient.getUserLocationRequest("/api/v3/dashboard/userSummeryLocationData", empId)
            }
        return when (requestResponse) {
            is RequestState.Success -> {
                RequestState.Success(requestResponse.data)
            }

            is RequestState.Idle -> requestResponse
            is RequestState.Error -> requestResponse
            is RequestState.Loading -> requestResponse
        }
    }
}

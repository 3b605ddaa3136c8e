/*
 * Declares the data contract the dashboard screens use to get reports, summaries, outlets,
 * timelines and locations for a date range. Most calls take start and end date strings plus
 * UserBasicInfo, and suspend until they return one RequestState, so callers branch on that state
 * instead of catching failures. Two list queries instead return a Flow of PagingData that callers
 * collect to receive pages. One summary call streams several RequestState values.
 */
package com.velsator.dashboard.domain.repo

import androidx.paging.PagingData
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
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
import com.velsator.dashboard.domain.model.SummaryReport
import com.velsator.dashboard.domain.model.Timeline
import com.velsator.dashboard.domain.model.TimelineOrder
import com.velsator.dashboard.domain.model.UserLocation
import com.velsator.dashboard.domain.model.UserOrderHistory
import com.velsator.dashboard.domain.model.UserSummary
import com.velsator.dashboard.domain.model.ZoneWiseSales
import kotlinx.coroutines.flow.Flow

interface DashboardRepo {

    /**
     * The result pairs two lists of the same UserOrderHistory.Data type, so callers can tell the
     * first and second apart only by position.
     */
    suspend fun getOrders(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<Pair<List<UserOrderHistory.Data>, List<UserOrderHistory.Data>>>
    suspend fun getUserSummary(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<List<UserSummary>>
    /**
     * Returns the same shape as getUserSummary, with an extra search string passed through to the
     * implementation.
     */
    suspend fun searchUserSummary(
        startDate: String,
        endDate: String,
        search: String,
        userBasicInfo: UserBasicInfo
    ): RequestState<List<UserSummary>>
    /**
     * Here search is nullable, unlike getOutlets2 below, so callers may pass null instead of a
     * string.
     */
    suspend fun getOutlets(startDate: String, endDate: String, search: String?, userBasicInfo: UserBasicInfo): RequestState<List<OutletInfo.Outlet>>
    suspend fun getOutletSummary(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<OutletSummary>
    suspend fun getReportSummary(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<SummaryReport.UsersSummery>
    suspend fun getAttendanceReportOwn(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<AttendanceReport>
    suspend fun getAttendanceReportManager(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<List<AttendanceReport>>
    /**
     * Not suspend: it returns a Flow of PagingData that callers collect to receive pages of
     * Timeline items.
     */
    fun getTimelineInfo(timelineDate: String, userBasicInfo: UserBasicInfo): Flow<PagingData<Timeline>>
    suspend fun getTimelineOrderInfo(timelineDate: String, userBasicInfo: UserBasicInfo):RequestState<TimelineOrder>
    suspend fun getUserLocation(empId: Int):RequestState<UserLocation>
    /**
     * With the defaults, a call that passes only dates and user info asks for aempId null, level 1
     * and categoryId 0.
     */
    suspend fun getPMReport(startDate: String, endDate: String, userBasicInfo: UserBasicInfo, aempId: Int? = null,  level: Int = 1, categoryId: Int = 0 ): RequestState<PMReport>
    suspend fun getNDReport(startDate: String, endDate: String, userBasicInfo: UserBasicInfo, type: Int): RequestState<NDReport>
    suspend fun getCategoryWiseOrder(startDate: String, endDate: String, type: Int, userBasicInfo: UserBasicInfo):RequestState<CategoryOrder>
    suspend fun getCategoryWiseOrderExtended(startDate: String, endDate: String, type: Int, userBasicInfo: UserBasicInfo):RequestState<CategoryOrderExtended>
    suspend fun getOutletCategoryWiseDispatch(startDate: String, endDate: String, userBasicInfo: UserBasicInfo, type: Int): RequestState<OutletCategoryWiseDispatch>
    suspend fun getZoneWiseSales(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<ZoneWiseSales>
    suspend fun getJourneyPlanDeviation(startDate: String, endDate: String, type: Int, userBasicInfo: UserBasicInfo): RequestState<JourneyPlanDeviation>
    fun getOutlets2(type: String, search: String,  userBasicInfo: UserBasicInfo): Flow<PagingData<OutletInfo.Data.Outlet>>
    /**
     * Suspends, then returns a Flow whose RequestState values are star-projected, so collectors
     * must check each payload's type before using it.
     */
    suspend fun getSummaryCombineInfo(startDate: String, endDate: String, userBasicInfo: UserBasicInfo):Flow<RequestState<*>>
    suspend fun getDashboardExtendedInfo(startDate: String, endDate: String, userBasicInfo: UserBasicInfo): RequestState<DashboardExtended>
    suspend fun getDashboardInfo(startDate: String, endDate: String, userBasicInfo: UserBasicInfo, type: Int): RequestState<DashboardInfo>

}

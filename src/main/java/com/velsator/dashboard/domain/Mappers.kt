package com.velsator.dashboard.domain

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.userNullable
import com.velsator.core.utils.getPercentageFloat
import com.velsator.core.utils.isTrue
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.orZero
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.toDate
import com.velsator.core.utils.toDayPassed
import com.velsator.core.utils.toDoubleOrZero
import com.velsator.core.utils.toNAifEmpty
import com.velsator.core.utils.toTimeStamp
import com.velsator.core.utils.toUppercaseType
import com.velsator.dashboard.data.dto.AttendanceReportDto
import com.velsator.dashboard.data.dto.AttendanceReportManagerDto
import com.velsator.dashboard.data.dto.CategoryOrderDto
import com.velsator.dashboard.data.dto.CategoryOrderExtendedDto
import com.velsator.dashboard.data.dto.DashboardExtendedDto
import com.velsator.dashboard.data.dto.DashboardHomeDto
import com.velsator.dashboard.data.dto.NDReportDto
import com.velsator.dashboard.data.dto.OutletCategoryWiseDispatchDto
import com.velsator.dashboard.data.dto.OutletSummaryDto
import com.velsator.dashboard.data.dto.SummaryDto
import com.velsator.dashboard.data.dto.TimelineDto
import com.velsator.dashboard.data.dto.UserSummaryDto
import com.velsator.dashboard.domain.model.AttendanceReport
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.domain.model.CategoryOrderExtended
import com.velsator.dashboard.domain.model.DashboardExtended
import com.velsator.dashboard.domain.model.DashboardInfo
import com.velsator.dashboard.domain.model.JourneyPlanDeviation
import com.velsator.dashboard.domain.model.NDReport
import com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch
import com.velsator.dashboard.domain.model.OutletSummary
import com.velsator.dashboard.domain.model.Progress
import com.velsator.dashboard.domain.model.SummaryInfo
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import com.velsator.dashboard.domain.model.Timeline
import com.velsator.dashboard.domain.model.TimelineOrder
import com.velsator.dashboard.domain.model.UserOrderHistory
import com.velsator.dashboard.domain.model.UserSummary
import com.velsator.dashboard.domain.model.toTimelineType
import kotlin.reflect.full.memberProperties

/**
 * Builds the headline figures. visitSummary must be present because of the !!, while a missing
 * employee block leaves every employee-based field at its default. percentShopMemo is
 * productiveMemo put through getPercentageFloat against totalSite parsed as a double, so a
 * non-numeric totalSite is treated as the default rather than failing.
 */
fun DashboardHomeDto.toDashboardInfo() = DashboardInfo(
    srTotal = employee?.totalSr.orZero(),
    srActive = employee?.actSr.orZero(),
    srProductive = employee?.pvSr.orZero(),
    srLeave = employee?.levSr.orZero(),
    totalTargetAmountDay = employee?.totalTargetAmount.orZero(),
    deliveryValue = deliveryData?.deliveryValue.orZero(),
    percentShopVisit = visitSummary?.visitPercent?.toDoubleOrNull()?.roundTo(2).orZero(),
    percentShopMemo = employee?.productiveMemo?.getPercentageFloat(
        visitSummary?.totalSite?.toDoubleOrNull().orZero()
    )?.toDouble()?.roundTo(2).orZero(),
    updatedAt = employee?.updatedAt?.toTimeStamp().orZero(),
    visitSummery = visitSummary!!.toVisitSummery(),
    srPresent = employee?.onSr.orZero(),
    srAbsent = employee?.offSr.orZero(),
    srInactive = employee?.inactSr.orZero(),
    srNonProductive = employee?.nveSr.orZero(),
)

/**
 * Most fields arrive as strings. Each is parsed and defaulted if unparsable, so "abc" for
 * totalVisited gives the same result as null. Percentages and lineParCall are passed through
 * roundTo(2).
 */
fun DashboardHomeDto.VisitSummary.toVisitSummery() = DashboardInfo.VisitSummery(
    totalOutlet = totalSite?.toIntOrNull().orZero(),
    percentVisit = visitPercent?.toDoubleOrNull()?.roundTo(2).orZero(),
    percentStrikeRate = strikeRatePercent?.toDoubleOrNull()?.roundTo(2).orZero(),
    totalVisit = totalVisited?.toIntOrNull().orZero(),
    ndCount = ndCount.orEmpty(),
    totalOrder = totalOrder?.toIntOrNull().orZero(),
    totalLineParCall = lineParCall?.toDoubleOrNull()?.roundTo(2).orZero(),
    totalTargetAmountDateRange = totalTargetAmount.orZero(),
    totalOrderAmount = totalOrderAmount.toDoubleOrZero(),
    updatedAt = updatedAt?.toTimeStamp().orZero(),
)

/**
 * A null code or name becomes an empty string.
 */
fun CategoryOrderDto.CategoryData.toCategoryData() = CategoryOrder.CategoryData(
    code = itcgCode.orEmpty(),
    name = itcgName.orEmpty(),
    orderValue = orderValue.orZero()
)

/**
 * A missing dateRangeData list yields an empty list, so callers can iterate without null checks.
 */
fun CategoryOrderDto.toCategoryOrder() = CategoryOrder(
    dateRangeData = dateRangeData?.map { it.toCategoryData() } ?: emptyList(),
    orderValue = orderValue.orZero(),
    deliveryValue = deliveryValue.orZero()
)

/**
 * Both month lists go through the same CategoryData mapper, and categoryWiseOrder uses the
 * positional CategoryWiseOrder mapper below.
 */
fun CategoryOrderExtendedDto.toCategoryOrderExtended() = CategoryOrderExtended(
    categoryDataCurrentMonth = categoryDataCurrentMonth?.map { it.toCategoryData() } ?: emptyList(),
    categoryDataLastMonth = categoryDataLastMonth?.map { it.toCategoryData() } ?: emptyList(),
    totalOrderValueCurrentMonth = totalOrderValueCurrentMonth.orZero(),
    totalOrderValueLastMonth = totalOrderValueLastMonth.orZero(),
    categoryWiseOrder = categoryWiseOrder?.map { it.toCategoryWiseOrder() } ?: emptyList()
)

/**
 * Arguments are positional, so their order must match CategoryWiseOrder's constructor: code, name,
 * current month, last month, percentage.
 */
fun CategoryOrderExtendedDto.CategoryWiseOrder.toCategoryWiseOrder() = CategoryOrder.CategoryWiseOrder(
    itcgCode.orEmpty(),
    itcgName.orEmpty(),
    currentMonthValue.orZero(),
    lastMonthValue.orZero(),
    orderValuePercentage.orZero()
)

/**
 * Some domain fields carry raw counts rather than derived values. productivePercentage takes
 * productiveVisit and totalVisit takes totalSite, both through toInt with no calculation here.
 * ndCount and userType pass through unchanged, nulls included.
 */
fun UserSummaryDto.UsersSummery.toUserSummary() = UserSummary(
    name = aempName.orEmpty(),
    userName = aempUsnm.orEmpty(),
    roleId = roleId.orZero(),
    empId = aempId.orZero(),
    phone = aempMobile.orEmpty(),
    image = aempLimg.orEmpty(),
    timeAttend = attnTime.toNAifEmpty(),
    timeOrder = ordmTime.toNAifEmpty(),
    orderValue = ordmAmnt.toDoubleOrZero(),
    srTotal = totalSr.orZero(),
    outletTotal = totalSite?.toInt().orZero(),
    visitProd = productiveVisit?.toInt().orZero(),
    visitTotal = totalUniqueVisit?.toInt().orZero(),
    geoLat = geoLat.orZero(),
    geoLon = geoLon.orZero(),
    ndCount = ndCount,
    userType = userType
)

/**
 * Both outletSummery and journeyPlanDeviation are required; either being null throws from the !!.
 */
fun OutletSummaryDto.toOutletSummary() = OutletSummary(
    outletSummery = outletSummery!!.map { it.toSummaryInfo() },
    journeyPlanDeviation = journeyPlanDeviation!!.toJourneyPlanDeviation()
)

fun OutletSummaryDto.JourneyPlanDeviation.toJourneyPlanDeviation() = OutletSummary.JourneyPlanDeviation(
    currentMonthTotalAmount = currntMonthTotalAmount.orZero(),
    lastMonthTotalAmount = lastMonthTotalAmount.orZero(),
    deviationPercentage = deviationPercentage.orZero()
)

/**
 * roleId falls back through orMinusOne here, unlike the orZero used in toUserSummary. totalVisit
 * takes uniqueTotalVisit and productivePercentage takes the count uniqueTotalOrderOutlet, both
 * unchanged.
 */
fun OutletSummaryDto.OutletSummery.toSummaryInfo() = OutletSummary.Summary(
    name = aempName.orEmpty(),
    userName = aempUsnm.orEmpty(),
    roleId = roleId.orMinusOne(),
    empId = aempId.orZero(),
    phone = aempMobile.orEmpty(),
    totalVisit = uniqueTotalVisit.orZero(),
    totalOrder = uniqueTotalOrderOutlet.orZero(),
    noOrder = noOrderOutlet.orZero(),
    noVisit = notVisited.orZero(),
    totalOutlet = todayTotalSite.orZero(),
    noTrend = nonTrading.orZero(),
    totalAmount = totalAmount.orZero(),
    targetAmount = totalTargetAmount.orZero(),
    geoLat = geoLat.orZero(),
    geoLon = geoLon.orZero()
)

/**
 * totalNoteCount comes from the caller and is copied into every Timeline built from the same
 * response. locationType is turned into a type by toTimelineType.
 */
fun TimelineDto.Data.TimelineSummery.toTimeline(totalNoteCount: Int) = Timeline(
    time = createdAt?.toTimeStamp().orZero(),
    outletName = outletName?.toString().orEmpty(),
    image = image.orEmpty(),
    description = msgDetail.orEmpty(),
    type = locationType.toTimelineType(),
    geoLat = geoLat.orZero(),
    geoLon = geoLon.orZero(),
    location = location.orEmpty(),
    totalNoteCount = totalNoteCount
)

/**
 * Only administratorSummery is required. Missing note and day lists become empty, and a missing
 * order block becomes a default OrderSummery. dateRange is used only for the administrator's
 * days-passed total.
 */
fun SummaryDto.toSummery(dateRange: Pair<Long, Long>) = SummaryInfo(
    administratorSummery = administratorSummery!!.toAdministratorSummery(dateRange),
    noteSummery = noteSummery?.map { it.toProgress() } ?: emptyList(),
    orderSummery = orderSummery?.toOrderSummery() ?: SummaryInfo.OrderSummery(),
    daysSummery = daysSummery?.map { it.toDaysSummery() } ?: emptyList()
)

/**
 * uniqueVisit comes from the first visit entry whose name contains the lowercase text unique. The
 * match is case-sensitive, so an entry named Unique Visits is skipped. A value of "12" gives 12,
 * while "12.5" or no match at all gives the default.
 */
fun SummaryInfoExtended.toTimelineOrder() = TimelineOrder(
    orderCount = orderSummery?.totalOrder.orZero(),
    orderAmount = orderSummery?.orderAmount.orZero(),
    uniqueVisit = visitSummery?.firstOrNull { it.name?.contains("unique").isTrue() }?.value?.toIntOrNull().orZero()
)

/**
 * Times stay as strings, and null becomes an empty string.
 */
private fun SummaryDto.DaysSummery.toDaysSummery() = SummaryInfo.DaysSummery(
    timeAttn = attnTime.orEmpty(),
    timeFirstOrder = FIRST_ORDER_TIME.orEmpty(),
    timeLastOrder = LAST_ORDER_TIME.orEmpty()
)

/**
 * strikeRate is kept as a string, not parsed.
 */
fun SummaryDto.OrderSummery.toOrderSummery() = SummaryInfo.OrderSummery(
    totalOutlet = totalSite.orZero(),
    strikeRate = strikeRate.orEmpty()
)

/**
 * Both Progress mappers turn a missing name into an empty string and send value through orZero.
 */
fun SummaryDto.NoteSummery.toProgress() = Progress(
    name = name.orEmpty(),
    value = value.orZero()
)

fun SummaryInfoExtended.VisitSummery.toProgress() = Progress(
    name = name.orEmpty(),
    value = value.orZero()
)

/**
 * Day counts stay strings and default to "0" rather than an empty string; the average times go
 * through toNAifEmpty. totalDaysPassed is derived from dateRange, not from the DTO.
 */
fun SummaryDto.AdministratorSummery.toAdministratorSummery(
    dateRange: Pair<Long, Long>
) = SummaryInfo.AdministratorSummery(
    userName = aempUsnm.orEmpty(),
    name = aempName.orEmpty(),
    empId = aempId.orZero(),
    dayPresent = presentDays ?: "0",
    dayLeave = leaveDays ?: "0",
    dayIOM = iOMDays ?: "0",
    dayForceLeave = forceLeaveDays ?: "0",
    totalDays = dateRange.toDayPassed(),
    timeAttendAvg = AVERAGE_ATT_TIME.toNAifEmpty(),
    timeFirstOrderAvg = AVERAGE_FIRST_ORDER_TIME_or_FIRST_PT.toNAifEmpty(),
    timeLastOrderAvg = AVERAGE_LAST_ORDER_TIME.toNAifEmpty()
)

/**
 * Relies on kotlin-reflect. Each non-null property is serialized with Gson and read back as
 * OutletInfo, so the property's value must have JSON keys that match OutletInfo's fields. List
 * order follows the iteration order of memberProperties.
 */
fun DashboardExtendedDto.UserOutlets.toOutlets(): List<DashboardExtended.OutletInfo> {
    val list = mutableListOf<DashboardExtended.OutletInfo>()

    // Every non-null property of UserOutlets becomes one OutletInfo, typed by the property name.
    DashboardExtendedDto.UserOutlets::class.memberProperties
        .associate { it.name to it.get(this) }
        .filterValues { it != null }
        .mapValues { it.value as Any }
        .forEach {
            Log.d("toOutlets", "toOutlets: $it")
            // Converts the property value into a JSON tree so it can be re-read as OutletInfo
            // whatever its Kotlin type.
            val element: JsonElement = Gson().toJsonTree(it.value)
            // The anonymous TypeToken gives Gson the target type; Gson fills only the fields whose
            // JSON keys it finds.
            val info: DashboardExtended.OutletInfo = Gson().fromJson(
                element,
                object : TypeToken<DashboardExtended.OutletInfo>() {}.type
            )
            // The parsed entry's own type is not used. Instead, the property name passed through
            // toUppercaseType becomes the first constructor argument, so each entry is labeled by
            // the property it came from.
            list.add(
                DashboardExtended.OutletInfo(
                    it.key.toUppercaseType(),
                    info.info,
                    info.outlet,
                    info.visited,
                    info.order
                )
            )
        }
    return list
}

/**
 * aempName keeps only the text after the last '-', trimmed, so "E12 - Area Lead" becomes "Area
 * Lead"; a name without '-' is kept whole. totalVisit takes routedOutlet and
 * productivityPercentage takes uniqueVisit unchanged, and the amounts are parsed from strings.
 */
fun DashboardExtendedDto.UserSummery.toUserSummery() = DashboardExtended.UserSummery(
    name = aempName?.split('-')?.lastOrNull()?.trim() ?: "",
    staffId = aempUsnm.orEmpty(),
    routedOutlet = routedOutlet.orZero(),
    uniqueVisit = uniqueVisit.orZero(),
    orderCount = orderCount.orZero(),
    lineParCall = lineParCall.orEmpty(),
    numberItemLine = numberItemLine.orZero(),
    totalOrderAmount = totalOrderAmount?.toDoubleOrNull().orZero(),
    totalGrvAmount = totalGrvAmount?.toDoubleOrNull().orZero(),
    ndCount = ndCount.orEmpty()
)

/**
 * userOutlets is required and throws through !! when absent, while a missing userSummery gives an
 * empty list.
 */
fun DashboardExtendedDto.toDashboardExtended() = DashboardExtended(
    userSummery = userSummery?.map { it.toUserSummery() } ?: emptyList(),
    userOutlets = userOutlets!!.toOutlets()
)

fun OutletCategoryWiseDispatchDto.toOutletCategoryWiseDispatch() = OutletCategoryWiseDispatch(
    outletCategorySummary = outletCategorySummary?.map { it.toOutletCategorySummary() } ?: emptyList()
)

/**
 * Uses the same field mapping as the DashboardExtended user summary, keyed by category instead of
 * user.
 */
fun OutletCategoryWiseDispatchDto.OutletCategorySummary.toOutletCategorySummary() = OutletCategoryWiseDispatch.OutletCategorySummary(
    categoryName = categoryName.orEmpty(),
    categoryId = categoryId.orZero(),
    routedOutlet = routedOutlet.orZero(),
    uniqueVisit = uniqueVisit.orZero(),
    orderCount = orderCount.orZero(),
    lineParCall = lineParCall.orEmpty(),
    numberItemLine = numberItemLine.orZero(),
    totalOrderAmount = totalOrderAmount?.toDoubleOrNull().orZero(),
    ndCount = ndCount.orEmpty()
)

/**
 * Recomputed on every read. Each item is copied with the parent's odrDate as orderDate and
 * odrNumber as orderType, so all items share their order's date and number. A null items list
 * gives an empty list.
 */
val UserOrderHistory.Data.itemsWithDate
    get() = items?.map {
        it.copy(
            odrDate = odrDate.orEmpty(),
            odrNumber = odrNumber.orEmpty()
        )
    } ?: emptyList()

/**
 * UserBasicInfo.userName receives the login userName and UserBasicInfo.fullName receives the
 * display name. countryId is read from the session user at call time and goes through orMinusOne when no
 * user is set.
 */
fun UserSummary.toUserBasicInfo() = UserBasicInfo(
    userName = userName,
    fullName = name,
    roleId = roleId,
    empId = empId,
    countryId = userNullable?.countryId.orMinusOne(),
    phone = phone
)

/**
 * Uses the same field mapping as the UserSummary version.
 */
fun OutletSummary.Summary.toUserBasicInfo() = UserBasicInfo(
    userName = userName,
    fullName = name,
    roleId = roleId,
    empId = empId,
    countryId = userNullable?.countryId.orMinusOne(),
    phone = phone
)

/**
 * Builds a single report from one summary, treating a null details list as empty.
 */
fun AttendanceReportDto.toAttendanceReport(
    dateRange: Pair<Long, Long>,
) = attnSummery.toReport(attnDetails.orEmpty(), dateRange)

/**
 * Every summary receives the full details list, and toReport keeps only the rows whose userName
 * matches. Two summaries with the same userName therefore get the same rows.
 */
fun AttendanceReportManagerDto.toAttendanceReports(dateRange: Pair<Long, Long>) = attnSummery?.map { data ->
    data.toReport(attnDetails.orEmpty(), dateRange)
} ?: emptyList()

/**
 * absentDays is days passed minus attended days: if toDayPassed gives 30 and totalAttnDays is 22,
 * absentDays is "8". A null totalAttnDays goes through orZero first. Detail rows are matched by
 * userName equality, so a null userName matches rows whose userName is also null.
 */
fun AttendanceReportDto.AttnSummery.toReport(
    attnDetails: List<AttendanceReportDto.AttnDetail>,
    dateRange: Pair<Long, Long>
) = AttendanceReport(
    avgAttTime = avgAttTime.orEmpty(),
    empId = empId.orZero(),
    name = name.orEmpty(),
    userName = userName.orEmpty(),
    presentDays = presentDays.orEmpty(),
    forceLeaveDays = forceLeaveDays.orEmpty(),
    iomDays = iomDays.orEmpty(),
    leaveDays = leaveDays.orEmpty(),
    absentDays = (dateRange.toDayPassed() - totalAttnDays.orZero()).toString(),
    totalDays = dateRange.toDayPassed(),
    attnSummery = attnDetails.filter { it.userName == userName }.map {
        // A null attnDate, or a conversion that yields null, gives an empty date string.
        AttendanceReport.Attendance(
            date = it.attnDate?.toTimeStamp()?.toDate().orEmpty(),
            startTime = it.aTTSTARTTIME.orEmpty(),
            endTime = it.aTTENDTIME.orEmpty(),
            status = when {
                // Flags are checked in this order, and only the exact string "1" counts. A row
                // with both IOM and leave set shows IOM, and "1.0" falls through to Present.
                it.iOMDays == "1" -> AttendanceReport.Attendance.Status.IOM
                it.leaveDays == "1" -> AttendanceReport.Attendance.Status.Leave
                it.forceLeaveDays == "1" -> AttendanceReport.Attendance.Status.FLeave
                else -> AttendanceReport.Attendance.Status.Present
            }
        )
    }
)

/**
 * Reuses the category chart model for daily deviation. The date text goes into name and the
 * day amounts into the current and last month values; the remaining fields keep
 * CategoryWiseOrder's defaults.
 */
fun JourneyPlanDeviation.JourneyPlanDeviationDetail.toCategoryWiseOrder() = CategoryOrder.CategoryWiseOrder(
    name = this.dhbdDate.orEmpty(),
    currentMonthValue = currntDayTotalAmount.orZero(),
    lastMonthValue = lastMonthDayTotalAmount.orZero()
)

/**
 * Missing headers fall back to fixed English labels. A missing totalRow stays null, unlike ndData,
 * which becomes an empty list.
 */
fun NDReportDto.toNDReport() = NDReport(
    title = title ?: "ND Report",
    nameHeader = nameHeader ?: "Name",
    lastWeekHeader = lastWeekHeader ?: "Last Week",
    twoWeeksAgoHeader = twoWeeksAgoHeader ?: "Two Weeks Ago",
    lastWeekDateRange = lastWeekDateRange.orEmpty(),
    twoWeeksAgoDateRange = twoWeeksAgoDateRange.orEmpty(),
    weekSystem = weekSystem.orEmpty(),
    ndData = ndData?.map { it.toNDDataItem() } ?: emptyList(),
    totalRow = totalRow?.toNDTotalRow()
)

/**
 * The model's isPositive is true only when the DTO's isPositive equals 1; null, 0 or any other number gives false.
 */
fun NDReportDto.NDDataItem.toNDDataItem() = NDReport.NDDataItem(
    day = day.orEmpty(),
    lastWeekValue = lastWeekValue.orZero(),
    twoWeeksAgoValue = twoWeeksAgoValue.orZero(),
    ndDifference = ndDifference.orZero(),
    isPositive = isPositive == 1
)

/**
 * Totals are kept as strings, and null becomes an empty string.
 */
fun NDReportDto.NDTotalRow.toNDTotalRow() = NDReport.NDTotalRow(
    lastWeekTotal = lastWeekTotal.orEmpty(),
    twoWeeksAgoTotal = twoWeeksAgoTotal.orEmpty(),
    totalDifference = totalDifference.orEmpty()
)

// Stand-in for the app's backend server, which cannot be had: a small HTTP server on 127.0.0.1 (JDK httpserver) that keeps its data in memory, loaded from seed.json.
package com.norlavex.spro.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Answers the app's POST calls (form fields or a JSON body) from its tables: `users` (login rows, each with a
 * server-side `account` of password, active flag and bound device), `settings`, and plain row tables that the
 * list calls filter by the request's ids. Records the app uploads are stored per path and counted.
 * It also serves as the HTTP proxy for the example hosts the app names, so any host the app asks for is answered here.
 * Port: system property `spro.server.port` (0 = a free port); seed: `spro.server.seed`.
 */
class StandInServer(
    private val seed: File = File(System.getProperty("spro.server.seed", "stubs/com/norlavex/spro/server/seed.json")),
    port: Int = Integer.getInteger("spro.server.port", 0),
) {
    private val gson = GsonBuilder().serializeNulls().create()
    internal lateinit var data: JsonObject
    internal val uploads = mutableMapOf<String, MutableList<JsonObject>>()
    private val otps = mutableMapOf<String, String>()

    /** Text messages the server would have sent (staff id to text), newest last. */
    val outbox = mutableListOf<Pair<String, String>>()

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        reset()
        http.createContext("/") { exchange -> answer(exchange) }
    }

    fun start(): StandInServer = apply { http.start() }

    fun stop() = http.stop(0)

    /**
     * Points the JVM's HTTP proxy setting at this server, so the example hosts that the app names
     * (server1.example, coreapi.example, ...) reach it with the code left as it is; the https ones through SecureHosts.kt.
     */
    fun routeExampleHosts(): StandInServer = apply {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", http.address.port.toString())
        serveSecureHosts()
    }

    /** Reloads the seed: every change made since start is dropped. */
    @Synchronized
    fun reset() {
        data = JsonParser.parseString(seed.readText()).asJsonObject
        uploads.clear()
        otps.clear()
        outbox.clear()
    }

    /** How many records the app uploaded to [path]. */
    @Synchronized
    fun count(path: String): Int = uploads[path]?.size ?: 0

    @Synchronized
    fun uploaded(path: String): List<JsonObject> = uploads[path].orEmpty().toList()

    /** The rows of table [name] as the server holds them now. */
    @Synchronized
    fun table(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject.deepCopy() }

    /** Marks a user active or inactive, as the back office does. */
    @Synchronized
    fun setActive(staffId: String, active: Boolean) {
        user(staffId)?.account()?.addProperty("active", if (active) 1 else 0)
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = parse(exchange.requestHeaders.getFirst("Content-Type") ?: "", body)
        // A GET call's query fields are read as form fields are.
        exchange.requestURI.rawQuery?.let { query ->
            parse("", query).entrySet().forEach { (key, value) -> if (!request.has(key)) request.add(key, value) }
        }
        val reply: JsonElement? = try {
            synchronized(this) { route(path, request) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val bytes = (reply?.let { gson.toJson(it) } ?: """{"message":"Not found: $path"}""").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(contentType: String, body: String): JsonObject {
        if (contentType.contains("json")) return runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
        val fields = JsonObject()
        if (contentType.contains("multipart")) {
            // Each part: headers naming the field (quoted or, as Ktor writes plain names, not), a blank line, then the value.
            Regex("name=\"?([^\";\\r\\n]+)\"?(?:; filename=\"?([^\";\\r\\n]*)\"?)?[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([\\s\\S]*?)\\r?\\n--")
                .findAll(body).forEach { fields.addProperty(it.groupValues[1], it.groupValues[2].ifEmpty { it.groupValues[3] }) }
            return fields
        }
        body.split('&').filter { it.isNotEmpty() }.forEach {
            val (key, value) = (it.split('=', limit = 2) + "").let { kv -> kv[0] to kv[1] }
            fields.addProperty(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"))
        }
        return fields
    }

    private fun route(path: String, request: JsonObject): JsonElement? = when (path) {
        "api/v3/login_hris" -> login(request, checkDevice = request.int("ck_imei") != 0)
        "api/v3/loginWithoutImeiCheck" -> login(request, checkDevice = false)
        "api/v3/app_status" -> appStatus(request)
        "api/v3/getFakeGpsApps" -> fakeGpsApps(request)
        "api/v3/user_info" -> userById(request.int("emp_id"))?.let { profile(it, 1, "Success") }
        "api/change" -> changePassword(request)
        "api/v3/getMobileForOtp" -> mobileForOtp(request.str("email"))
        "api/v3/getOtpForgetPassword" -> sendOtp(request.str("email"))
        "api/v3/verifyOtpCode" -> verifyOtp(request.str("email"), request.str("otpCode"))
        "api/v3/changePasswordWithOtp" -> changePasswordWithOtp(request)
        "api/v3/userMirrorRoutSet" -> setMirrorRoute(request)
        "api/v1/check_user_attendance" -> attendanceStatus(request)
        "api/v3/dashboard/saveProfileImage" -> saveProfileImage(request)
        "api/v1/countryChange" -> changeCountry(request)
        // orders, outlets and routes
        "api/v2/ManagersOrderModuleData/GetManagersSR" -> managerSrs(request)
        "api/v1/report/myTeamData" -> myTeam(request)
        "api/v1/report/employeeRoutePlan" -> routePlan(request)
        "api/v1/site/routeSite", "api/v1/report/employeeRoutePlanSite" -> routeSites(request)
        "api/v1/site/district" -> siteDistricts(request)
        "api/v1/site/thana" -> siteThanas(request)
        "api/v1/site/ward" -> siteWards(request)
        "api/v1/site/market" -> siteMarkets(request)
        "api/v2/orderModuleData/govDistrict" -> govDistricts(request)
        "api/v2/orderModuleData/govThana" -> govThanas(request)
        "api/v2/orderModuleData/govWard" -> govWards(request)
        "api/v2/orderModuleData/market" -> govMarkets(request)
        "api/v2/OrderModuleData/QROpenOutletCount", "api/v2/OrderModuleData/MQROpenOutletCount" -> openedOutletCount(request)
        "api/v2/OrderModuleData/QROpenOutletCheck", "api/v2/OrderModuleData/MQROpenOutletCheck" -> scannedOutlet(request)
        "api/v2/OrderModuleData/QROutletSave", "api/v2/OrderModuleData/MQROutletSave" -> openOutlets(request)
        "api/v2/OrderModuleData/updateOutletSave", "api/v2/OrderModuleData/MQRupdateOutletSave" -> updateScannedOutlets(request)
        "api/v2/OrderModuleData/MQROpenOutletInfo" -> openedOutlets(request)
        "api/v2/OrderModuleData/MQRUpdateOutletInfo" -> updatedOutlets(request)
        "api/v3/site/without_Today_All_Route_SiteList" -> otherRouteSites(request)
        "api/v3/site/sitePermissionRequest" -> askSitePermission(request)
        "api/v3/site/sitePermissionRequestList" -> sitePermissionRequests(request)
        "api/v3/site/sitePermissionRequestAproved" -> approveSitePermission(request)
        "api/v3/store_day_route_change" -> requestRouteChange(request)
        "api/v3/get_day_route_change" -> routeChangeRequests(request)
        "api/v3/update_day_route_status" -> decideRouteChange(request)
        "api/v3/check_route_assigned_status" -> routeAssignedStatus(request)
        "api/v3/store_route_site_request" -> requestRouteSite(request)
        "api/v3/get_add_site_request_list" -> addOutletRequests(request)
        "api/v3/update_route_site_status" -> decideAddOutlet(request)
        "api/v3/site/siteDeleteRequest" -> requestSiteDelete(request)
        "api/v3/get_delete_site_request_list" -> deleteOutletRequests(request)
        "api/v3/block/acceptRoutedOutletDeleteRequest" -> decideDeleteOutlet(request)
        "api/v2/OrderModuleDataUAE/GetSRTodayOutletList" -> routeOutlets(request)
        "api/v3/outlet_data_distance_wise" -> outletsByDistance(request)
        "api/v2/OrderModuleDataUAE/GetTemp_Site_Details_Data" -> tempOutlets(request)
        "api/v2/OrderModuleDataUAE/GetXVisited_Site_Details_Data" -> lastVisitedOutlets(request)
        "api/v2/OrderModuleData/SrThanalinklist" -> srThanas(request)
        "api/v2/OrderModuleData/outletsByThana" -> thanaOutlets(request)
        "api/v3/empVerifiedOutletList" -> verifiedOutlets(request)
        "api/v3/OutletLogDataSave" -> saveOutletUpdate(request)
        "api/v3/resendOTP" -> resendOutletCode(request)
        "api/v3/verifyOutlet" -> verifyOutletCode(request)
        "api/v3/search/getSiteDistanceWise", "api/v3/search/getSiteSearchWise" -> outletPage(request)
        "api/v3/search/setPreferences" -> searchPreferences(request)
        "api/v3/getDistrictList" -> districtList(request)
        "api/v3/getThana" -> thanaList(request)
        "api/v3/getWardList" -> wardList(request)
        "api/v3/getMarketList" -> marketList(request)
        "api/v3/getNearByThana" -> nearbyThanas(request)
        "api/v3/dashboard/getEmployeeTodayPerformance" -> todayPerformance(request)
        "api/v3/frequentlyOrderItem" -> frequentItems(request)
        "api/v3/prescribed_product_info" -> prescribedItems(request)
        "api/v1/getTargets" -> questInfo(request)
        "api/v1/getLeaderBoard", "api/v3/getMasterLeaderBoardList" -> leaderBoard(request)
        "api/v1/getAchievements" -> achievements(request)
        "api/v3/merchandise/item/unavailable/reasons" -> stockTakingReasons(request)
        "api/v3/get/dealerListBySr" -> srDealers(request)
        "api/orderModuleData/censusOutletImport" -> importCensusOutlet(request)
        "api/v3/site/newSiteInfo" -> managedOutletInfo(request)
        "api/v3/site/newSiteUpdate" -> updateOutletInfo(request)
        "api/v2/OrderModuleDataUAE/SubmitInvoiceSMS" -> sendInvoiceSms(request)
        // delivery, van sales, trips, collections and blocks
        "api/v3/orderModuleData/dmTripWiseSROutletInfo" -> dmTrip(request)
        "api/v3/OrderModuleDataUAE/SubmitTripReceived" -> acceptTrip(path, request)
        "api/v2/OrderModuleDataUAE/SubmitTripEOT" -> closeTrip(path, request)
        "api/v2/orderModuleData/dmSiteWiseOrderDetails" -> dmInvoices(request)
        "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery", "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery_Zatca" -> deliverInvoice(path, request)
        "api/v2/OrderModuleDataUAE/CancelDelivery" -> undoDelivery(path, request, cancel = true)
        "api/v2/OrderModuleDataUAE/ReverseDelivery" -> undoDelivery(path, request, cancel = false)
        "api/v3/Re_Generated_Invoice_OrderWise" -> regenerateInvoiceNo(path, request)
        "api/v3/UaeInvoicePrint", "api/v3/UaeGrvInvoicePrint" -> deliveredInvoice(request)
        "api/v2/OrderModuleDataUAE/GetTrip_Summery_Details_Data" -> tripSummaryDetails(request)
        "api/v3/GetDMTripItemStockDetails" -> tripItemStock(request)
        "api/v2/OrderModuleDataUAE/GetTrip_Report_Details_Data" -> tripReport(request)
        "api/v3/getDPOLoadBasketList" -> loadBaskets(request, "P")
        "api/v3/getDMLoadBasketList" -> loadBaskets(request, "V")
        "api/v3/AcceptDPOLoadBasketList" -> acceptBaskets(path, request, "V")
        "api/v3/AcceptDMLoadBasketList" -> acceptBaskets(path, request, "A")
        "api/v3/CollectionDetailsData", "api/v3/orderModuleData/Pending_collection_siteList" -> pendingCollectionSites(request)
        "api/v2/orderModuleData/dmSiteWiseCollectionDetailsData_role", "api/v2/orderModuleData/groupPartyCollectionDetailsData_role" -> siteDues(request)
        "api/v3/report/collectionReportUae" -> collectionReport(request)
        "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection", "api/v2/OrderModuleDataUAE/SubmitGroupSiteWiseInvoiceCollection" -> submitCollection(path, request)
        "api/v3/OrderModuleDataUAE/IsCashPartyCreditRequestExist" -> creditRequestExists(request)
        "api/v3/OrderModuleDataUAE/SubmitCashPartyCreditRequest" -> requestCredit(path, request)
        "api/v3/OrderModuleDataUAE/GetCashPartyCreditRequestList" -> creditRequests(request)
        "api/v3/OrderModuleDataUAE/GetCashPartyCreditApprovedList" -> approvedCredits(request)
        "api/v3/OrderModuleDataUAE/SubmitCashPartyCreditApproved" -> approveCredit(path, request)
        "api/v3/OrderModuleDataUAE/SiteWiseCheckBounceDuesCheck" -> chequeBounceAndDues(request)
        "api/v1/block/pendingSpecialBlockOrder" -> specialBlockOrders(request, 0)
        "api/v1/block/approvedSpecialBlockOrder" -> specialBlockOrders(request, 1)
        "api/v1/block/specialBlockBalance" -> specialBlockBalance(request)
        "api/v1/block/specialBlockOrderReleaseSave" -> releaseSpecialBlock(path, request)
        "api/v3/SpecialBudgetDetailsUserWise" -> specialBudgetUserWise(request)
        "api/v3/CreditLimitOverDueBlockOrder" -> blockedOrders(request)
        "api/v3/releaseBlockOrder" -> releaseBlockOrder(path, request)
        "api/v3/site/blockedSiteHistorydata" -> siteHistory(request)
        "api/v3/fetchSrBlockedGRVData" -> grvBlocks(request)
        "api/v3/SubmitGRVBlockedRelease" -> releaseGrvBlock(path, request)
        "api/v3/GetTripItemForPicker" -> pickerItems(request)
        "api/v3/AssignTripToPicker" -> assignPicker(path, request)
        "api/v3/submitTripItemFromPicker" -> submitPicked(path, request)
        "api/v3/getVanTripDetails" -> vanDetails(request)
        "api/v3/getVanpending_collection" -> vanPending(request)
        "api/v3/GetVanTripItemLoadDetails" -> vanLoadItems(request)
        "api/v3/GetVanTripLoadRequestDetails" -> vanLoadRequests(request)
        "api/v3/getLoadReverseData" -> vanReverseItems(request)
        "api/v3/submitLoadReverseData" -> submitLoadReverse(path, request)
        "api/v3/vanLoadDataSave" -> requestVanLoad(path, request)
        "api/v1/VanOrderCancel", "api/v1/VanGRVCancel" -> cancelVanOrder(path, request)
        "api/v2/OrderModuleDataUAE/fetchMarketOutProduct" -> marketOutProducts(request)
        "api/v2/OrderModuleDataUAE/GetItemOrderHistory" -> itemOrderHistory(request)
        "api/v3/getOrderList_ForPOCopyUpload" -> poCopyOrders(request)
        "api/v3/SavePoCopyMapping" -> mapPoCopy(path, request)
        "api/v2/uaeSiteWiseOrderDetails_v2" -> siteWiseOrders(request)
        "api/report/employeeOrderSummaryPrintChallan" -> memoChallan(request)
        "api/v2/OrderModuleData/employeeOutletOrderInfo" -> outletOrders(request)
        "api/v2/OrderModuleData/GetOutletWiseOrderDetails" -> outletOrderLines(request)
        "api/v2/OrderModuleData/GetChallanWiseOrderData" -> challanItems(request)
        "api/v2/OrderModuleData/SubmitInvoiceWiseDelivery", "api/v2/OrderModuleData/SubmitChallanWiseDelivery" -> deliverOutletOrders(path, request)
        "api/tele/orders" -> teleOrders(request, delivered = false)
        "api/tele/delivery-orders" -> teleOrders(request, delivered = true)
        "api/tele/delivery-dealer-list" -> teleDealers(request, search = false)
        "api/tele/dealer-search" -> teleDealers(request, search = true)
        "api/tele/order-delivery" -> teleDeliver(path, request)
        "api/v1/preOrderCancel" -> teleCancel(path, request)
        // driver, trip, picker and legacy collection screens
        "api/v1/sync/down" -> syncDown(request)
        "api/v1/printer/salesInvoicePrint" -> salesInvoicePrint(request)
        "mobile_api/index.php/api/MarketReturn/returnOrderBluetoothPrint" -> returnOrderPrint(request)
        "api/v1/siteInvoiceListData" -> siteInvoiceList(request)
        in SyncUploadPaths -> store(path, request)
        "api/v3/report/getUserGroupList" -> surveyGroups(request)
        "api/v3/SurveyNoteReport" -> surveyReport(request)
        "api/v3/note/noteSiteWiseUserListReport" -> outletNotes(request)
        // attendance, notes, reports, dashboards, search and maps
        "api/v3/UaeOrderInvoicePrint", "api/v3/UaeTaxInvoicePrint" -> srOrderPrint(request)
        "api/report/employeeRoutePlanSite" -> srRouteSites(request)
        "api/v2/OrderModuleData/RemoveOutletFromRoute" -> removeRouteOutlet(request)
        "api/v3/block/submitRoutedOutletDeleteRequest" -> requestRouteOutletRemoval(request)
        "api/report/employeeProductList" -> productSales(request)
        "api/report/employeeSummaryList" -> srOrderDays(request)
        "api/report/employeeOrderList" -> srOrders(request)
        "api/report/mapSiteList_DateWise" -> srMapOutlets(request)
        "api/report/orderLineList" -> srOrderLines(request)
        "api/v3/dashboard/outletCategoryWiseDispatchValueQty" -> dashboard(request, """{"outlet_category_summary":"@dashboard_outlet_category"}""")
        "api/v3/dashboard/categoryMonthWiseOrder" -> categoryMonths(request)
        "api/v3/dashboard/categoryWiseOrder" -> categoryOrders(request)
        "api/v3/dashboard/journeyPlanDeviation" -> dashboard(request, """{"journey_plan_deviation":"^jp_deviation","journey_plan_deviation_details":"@jp_deviation_day:dhbd_date"}""")
        "api/v3/dashboard/usersSummery" -> teamSummary(request)
        "api/v3/dashboard/usersSummerySearch" -> teamSummary(request)
        "api/v3/dashboard/userSummeryLocationData" -> dashboard(request, """{"user_location":"^user_location"}""")
        "api/v3/dashboard/outletSummery" -> outletSummary(request)
        "api/v3/dashboard/userAttendanceDetailsAndSummery" -> dashboard(request, """{"attn_summery":"^attn_summary","attn_details":"@attn_detail:attn_date"}""")
        "api/v3/dashboard/managerWiseUserAttendanceDetailsAndSummery" -> teamDashboard(request, """{"attn_summery":"@attn_summary","attn_details":"@attn_detail:attn_date"}""")
        "api/v3/dashboard/zoneWiseDemandVsSales" -> zoneSales(request)
        "api/v3/dashboard/ndReport" -> ndReport(request)
        "api/v3/dashboard/pmDetailsReport" -> pmReport(request)
        "api/v3/dashboard/userTimeline" -> timeline(request)
        "api/v3/dashboard/userOrderExpDelSummery" -> dashboardRow("order_exp_summary", request)
        "api/v3/dashboard/converageNonCoverageSubCategory" -> dashboardRow("sub_category_coverage", request)
        "api/v3/dashboard/userAdminNoteOrderDaysSummery" -> dashboard(request, """{"administrator_summery":"^admin_summary","note_summery":"@note_summary","order_summery":"^order_summary","days_summery":"@day_summary:attn_date"}""")
        "api/v3/dashboard/userWiseOrderHistory" -> dashboard(request, """{"data":"@order_history:ordm_date"}""")
        "api/v3/dashboard/userWisePhoneOrderHistory" -> dashboard(request, """{"data":"@phone_order_history:ordm_date"}""")
        "api/v3/dashboard/outletList" -> dashboard(request, """{"data":"@outlet_around"}""")
        "api/v3/standard_getNoteDetails_2" -> workNoteReport(request)
        "api/v3/search/GetAroundUsersDataForNote" -> usersAround(request, request.str("search"))
        "api/v3/standard_note_solution_details" -> rowsOf("wn_note_solution", request, "note_id")
        "api/v1/sm/machine_register_check" -> machineByQr(request)
        "api/v2/standard_asset_infos" -> assetInfo(request)
        "api/v2/standard_asset_save" -> saveAsset(request)
        "api/v3/get/dealerWiseItems" -> rowsOf("wn_dealer_item", request, "dlrm_id", into = "item_list").apply { addProperty("status", "success") }
        "api/v3/get/dealerNoteReport" -> dealerNote(request)
        "mobile_api/index.php/api/OutletReport/empRegionList" -> visitList("tbld_region", "visit_region", request)
        "mobile_api/index.php/api/OutletReport/zoneList" -> visitList("tbld_zone", "visit_zone", request, "region_code")
        "mobile_api/index.php/api/OutletReport/baseList" -> visitList("tbld_base", "visit_base", request, "zone_code")
        "mobile_api/index.php/api/OutletReport/channelList" -> visitList("tbld_channel", "visit_channel", request)
        "mobile_api/index.php/api/SKU/skuCategoryList" -> visitList("tbld_category", "sku_category", request)
        "mobile_api/index.php/api/SKU/skuSubCategoryList" -> visitList("tbld_sub_category", "sku_sub_category", request, "category_id")
        "mobile_api/index.php/api/SKU/itemList" -> visitList("tbld_sku", "sku_item", request, "sub_category_id")
        "mobile_api/index.php/api/VisitMap/employeeList" -> mapPeople()
        "mobile_api/index.php/api/VisitMap/liveOutlet" -> liveOutlets(request)
        "mobile_api/index.php/api/VisitMap/liveItem" -> liveItems(request)
        "mobile_api/index.php/api/VisitMap/liveOutletItem" -> itemCoverage(request)
        "mobile_api/index.php/api/VisitMap/outletInfo" -> outletInfo(request)
        "api/noteAtt/employeeAttendance" -> attendanceDays(request)
        "api/noteAtt/employeeAttendanceReport" -> teamAttendance(request)
        "api/employeeIOM" -> iomReport(request)
        "api/v3/submit_leave_HRIS" -> submitLeave(request)
        "IOM/IOMApply" -> applyIom(request)
        "api/outlet/noteList" -> notes(request)
        "api/note/noteList" -> notes(request)
        "api/v3/note/noteListReport" -> notes(request)
        "api/v3/note/noteListReportFromTo" -> notes(request)
        "api/noteCommentList" -> noteComments(request)
        "api/v1/note/commentList" -> noteComments(request)
        "api/v3/searchDataList_New" -> searchRows(request)
        "api/v1/search/searchDataList_New" -> searchRows(request)
        "api/v2/orderModuleData/aroundOutlet" -> outletsAround(request)
        "api/v2/orderModuleData/aroundOutletSearch" -> outletsAround(request)
        "api/v2/orderModuleData/aroundNonVisitedOutlet" -> outletsNotVisited(request)
        "api/v3/search/aroundSite" -> aroundSites(request)
        "api/v3/search/GetAroundUsersData" -> usersAround(request)
        "api/v3/LocalAreaWiseSales" -> areaSales(request)
        "api/v1/map/empList" -> mapPointers(request)
        "api/v1/map/aroundList" -> mapPointers(request, outlets = true)
        "api/report/mapAllEmpList" -> mapPointers(request)
        "api/v1/g_dashboard/GlobalDashBoardData5" -> dashboardFigures(request)
        "api/v1/g_dashboard/dashBoard1SiteSrDate" -> teamFigures(request)
        "api/v1/g_dashboard/dashBoardSrDate" -> teamFigures(request)
        "api/v1/g_dashboard/dashBoard1SiteSrAvgDate" -> teamFigures(request)
        "api/v1/g_dashboard/dashBoard1ProdSrDate5" -> teamFigures(request)
        "api/v3/dashboard/home" -> single("dashboard_home", request)
        "api/v2/halfDayFullDayReport" -> halfDay(request)
        "api/v2/OrderModuleDataUAE/GetCumulativeVisited_Site_Details_Data" -> dated("cumulative_visit", request)
        "api/outlet/site_details_history1" -> siteDetails(request)
        "api/v3/search/GetSiteGroupWiseVisitData" -> siteGroupVisits(request)
        "api/v3/siteWiseOrderHistory" -> siteOrders(request)
        "api/v3/siteWiseItemHistory" -> siteItems(request)
        "api/v3/siteWiseTaskGallery" -> siteTasks(request)
        "api/getSitePromotionListDetails" -> sitePromotions(request)
        "api/v3/site/last_five_npro_history" -> siteNpro(request)
        "api/v3/user_wise_msp_item_report" -> userItemSales(request, mspOnly = true)
        "api/v3/user_wise_all_item_report" -> userItemSales(request, mspOnly = false)
        "api/report/mapEmpHistoryList" -> mapHistory(request)
        "api/report/mapSearchUserList" -> mapUserSearch(request)
        "api/v1/note/phoneBookSearch" -> phoneBookSearch(request)
        "api/peopleAround/details_data" -> peopleAround(request)
        "api/v1/note/barCodeDetails" -> barCodeDetails(request)
        // stock, catalogue, prices, promotions, assets, survey, setup, merchandising
        "api/v3/catalog_data" -> catalog(request)
        "api/v1/outOfStock/searchData" -> searchSkus("depot_item", request)
        "api/v1/outOfStock/depotItemData" -> depotItems(request)
        "api/v1/report/priceSearchData" -> searchSkus("price_list_item", request)
        "api/v1/report/priceListItemData" -> priceListItems(request)
        in Prefix("inventory/pranapi.svc/itemList/") -> inventoryItems(path)
        "api/v3/asset/getAssetItemList" -> assetItems(request)
        "api/v3/getSelectedOutletAsset" -> selectedAssets(request)
        "api/v3/getSpaceUser" -> spaceUser(request)
        "api/v3/assignOutletToSpace" -> assignOutletToSpace(request)
        "api/v3/outletAcceptRejectCancel" -> answerSpaceRequest(request)
        "api/v3/sendVerificationCode" -> sendSpaceCode(request)
        "api/v3/verifyRequestedOutlet" -> verifySpaceCode(request)
        "api/v3/getOutletListToLoadGoods" -> approvedSpaceOutlets(request)
        "api/v3/getProgramDetails" -> programDetails(request)
        "api/v3/storeSRData" -> storeSr(request)
        "api/v3/getSRData" -> srDetails(request)
        "api/v3/getRouteList" -> setupRoutes(request)
        "api/v3/getThanaList" -> setupThanas(request)
        "api/v3/getDealarList" -> setupDealers(request)
        "api/v2/BizliModuleData/govThana" -> bizliThanas(request)
        "api/v1/sm/buildings" -> machinePlaces("buildings", "sm_building", request, "smlc_id")
        "api/v1/sm/sections" -> machinePlaces("sections", "sm_section", request, "smlc_id")
        "api/v1/sm/levels" -> machinePlaces("levels", "sm_level", request, "smsn_id")
        "api/v1/sm/lines" -> machinePlaces("lines", "sm_line", request, "smlv_id")
        "api/v1/sm/pending_machines" -> machines(request)
        "api/v1/sm/store_machine_qrcode", "api/v1/sm/remove_machine_qrcode", "api/v1/sm/machine_location_update" -> updateMachine(path, request)
        "api/v2/survey/details" -> competitorSurveyDetails(request)
        // DMS, DMS Lite, dealer management and the other modules
        "api/v3/getPartyLedger" -> partyLedger(request)
        "api/v3/orders_dms" -> dmsPage("dms_undelivered_order", request)
        "api/v3/delivery-orders_dms" -> dmsPage("dms_delivered_order", request)
        "api/v3/CancelOrders_dms" -> dmsPage("dms_cancelled_order", request)
        "api/v3/getDMSSROutletList" -> dmsPage("dms_outlet", request)
        "api/v3/getSiteWiseCollectionDetailsDataDMSSLite" -> dmsPage("dms_due", request)
        "api/v3/grvOrders_dms" -> dmsPage("dms_grv", request)
        "api/v3/getTripForDMSLite" -> dmsTrip(request)
        "api/v3/PushOrderToDMS_Delivery" -> moveOrders(path, request, "dms_delivered_order", 11, "Delivered", "dms_undelivered_order")
        "api/v3/PushOrderToDMS_Bounced" -> moveOrders(path, request, "dms_cancelled_order", 18, "Cancelled", "dms_undelivered_order", "dms_delivered_order")
        "api/v3/PushOrderToDMS_Bounced_Reverse" -> moveOrders(path, request, "dms_undelivered_order", 1, "Ordered", "dms_cancelled_order")
        "api/v3/deliveryGRVDms" -> moveOrders(path, request, "dms_grv_collected", 11, "Collected", "dms_grv")
        "api/v3/CancelGRV_Dms" -> moveOrders(path, request, "dms_grv_cancelled", 18, "Cancelled", "dms_grv")
        "api/v3/SaveDMSItemStock" -> saveDmsStock(path, request)
        "api/v3/submitCollectionDms" -> collectDues(path, request)
        "api/v3/dealerOrderVisitSummary" -> dmsVisitSummary(request)
        "api/v3/weeklyDealerOrderSummary" -> dmsWeekly(request)
        "api/v3/getDMSOCDetailsList" -> rowsWhere("dms_oc_challan_line", "CHALLAN_NO", request, "CHALLAN_NO")
        "doapi/Api/OrderR" -> dealerOrder(path, request)
        "api/v3/dms/dealer-mapping/mobile-otp" -> dealerMappingOtp(request)
        "api/v3/dms/dealer-mapping/verification" -> dealerMappingVerify(path, request)
        "api/v3/dms/dealer-stock-maintain" -> stockMaintain(path, request)
        "api/v3/CreateTripForDM" -> createDmTrip(path, request, "Delivery")
        "api/v3/CreateVanTripForDM" -> createDmTrip(path, request, "Van")
        "api/v3/CreateVehicleSaveData" -> createVehicle(path, request)
        "api/create/dealer-user" -> createDm(path, request)
        "api/v3/GetDMPendingTripOrderByTrip" -> rowsWhere("dms_trip_order", "TRIP_NO", request, "trip_No")
        "api/v3/GetTripWiseOrderListByDMS" -> tripWiseOrders(request)
        "api/v3/DMSSendTripClose" -> closeDmTrip(path, request)
        "api/v3/VanLoadOrderConfirm" -> acceptVanLoad(path, request)
        "api/v3/TripOrderPrintData" -> tripMemos(request)
        "api/v3/srWiseRouteSiteVisit" -> srRouteVisits(request)
        "api/v3/dealer/staff-dealer-list" -> dealerList(request)
        "api/v3/dealer/getDealerData" -> dealerData(request)
        "api/v3/dealer/updateDealerInfo", "api/v3/site/newSiteStore" -> saveDealer(path, request)
        "api/v2/getUsersForKoWork" -> coWorkUsers(request)
        "api/v2/koWorkStatus" -> coWorkStatus(path, request)
        "api/v2/koWorkList" -> coWorkRequests(request)
        "api/v2/koWorkStatusApproveOrReject" -> coWorkDecision(path, request)
        "api/guest-store" -> storeGuest(path, request)
        "api/guests" -> guests(request)
        "api/spro/get/ticket" -> tickets(request)
        "api/spro/get/ticket/details" -> ticketDetails(request)
        "api/spro/submit/ticket" -> submitTicket(path, request)
        "api/spro/add/comment" -> commentTicket(path, request)
        "api/spro/lock/ticket" -> lockTicket(path, request)
        "api/spro/product-complaint-ticket/get" -> productIssues(request)
        "api/spro/product-complaint-ticket/create" -> createProductIssue(path, request)
        in LISTS -> fill(LISTS.getValue(path), request)
        in UPLOADS -> store(path, request)
        else -> null
    }

    // ---------- users ----------

    internal fun users(): List<JsonObject> = data.getAsJsonArray("users").map { it.asJsonObject }
    internal fun user(staffId: String) = users().find { it.str("aemp_usnm").equals(staffId, true) }
    internal fun userById(id: Int) = users().find { it.int("id") == id }
    private fun JsonObject.account(): JsonObject = getAsJsonObject("account")
    private fun settings(): JsonObject = data.getAsJsonObject("settings")

    /** The login row as the app reads it: every field but the server-side account. */
    private fun profile(user: JsonObject, success: Int, message: String) = user.deepCopy().apply {
        remove("account")
        addProperty("aemp_utkn", user.account().str("token"))
        addProperty("success", success)
        addProperty("message", message)
    }

    internal fun failure(message: String) = JsonObject().apply {
        addProperty("success", 0)
        addProperty("message", message)
    }

    private fun login(request: JsonObject, checkDevice: Boolean): JsonElement {
        val user = user(request.str("email"))
        val account = user?.account()
        return when {
            user == null || account!!.str("password") != request.str("password") -> failure("Wrong staff id or password")
            account.int("active") != 1 -> failure("Your account is inactive")
            request.int("version_code") < settings().int("min_version_code") -> failure("Please update the app to the latest version")
            checkDevice && account.str("device_imei").isNotEmpty() && account.str("device_imei") != request.str("device_imei") ->
                failure("This staff id is registered on another device")
            else -> {
                if (account.str("device_imei").isEmpty()) account.addProperty("device_imei", request.str("device_imei"))
                account.addProperty("token", UUID.randomUUID().toString())
                profile(user, 1, "Login successful")
            }
        }
    }

    /** success 1 keeps the app running; otherwise force_status 1 = notice, 2 = log out, 3 = inactive user. */
    private fun appStatus(request: JsonObject): JsonElement {
        val user = user(request.str("email"))
        val (success, force, message) = when {
            user == null || user.account().str("password") != request.str("password") -> Triple(0, 2, "Your password was changed, please log in again")
            user.account().int("active") != 1 -> Triple(0, 3, "Your account is inactive")
            settings().int("maintenance") == 1 -> Triple(0, 1, settings().str("notice"))
            else -> Triple(1, 0, "Active")
        }
        return JsonObject().apply {
            addProperty("success", success)
            addProperty("force_status", force)
            addProperty("message", message)
        }
    }

    /** force_status 0 = fine, 1 = update needed, 2/3 = unknown or inactive user, 4 = maintenance. */
    private fun fakeGpsApps(request: JsonObject): JsonElement {
        val user = userById(request.int("emp_id"))
        val status = when {
            settings().int("maintenance") == 1 -> 4
            request.int("version_code") < settings().int("min_version_code") -> 1
            user == null -> 2
            user.account().int("active") != 1 -> 3
            else -> 0
        }
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        return JsonObject().apply {
            add("fake_gps_apks", rows("fake_gps_apk", request))
            addProperty("message", if (status == 0) "Success" else "Action needed")
            addProperty("request_time", now)
            addProperty("response_time", now)
            addProperty("force_status", status)
        }
    }

    private fun changePassword(request: JsonObject): JsonElement {
        val account = user(request.str("userName"))?.account()
        val changed = account != null && account.str("password") == request.str("oldPassword") &&
            request.str("newPassword").length >= 4
        if (changed) account!!.addProperty("password", request.str("newPassword"))
        return JsonObject().apply { addProperty("changed", changed) }
    }

    private fun mobileForOtp(staffId: String): JsonElement {
        val mobile = user(staffId)?.str("aemp_mob1").orEmpty()
        if (mobile.length < 4) return failure("No mobile number is registered for $staffId")
        val masked = mobile.take(3) + "*".repeat(mobile.length - 5) + mobile.takeLast(2)
        return JsonObject().apply {
            addProperty("success", 1)
            addProperty("message", "An OTP will be sent to $masked")
        }
    }

    private fun sendOtp(staffId: String): JsonElement {
        if (user(staffId) == null) return failure("Staff id not found")
        val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        otps[staffId.uppercase()] = code
        outbox += staffId to "Your password reset code is $code"
        return JsonObject().apply {
            addProperty("success", 1)
            addProperty("message", "OTP sent")
        }
    }

    private fun verifyOtp(staffId: String, code: String): JsonElement =
        if (code.isNotEmpty() && otps[staffId.uppercase()] == code) JsonObject().apply {
            addProperty("success", 1)
            addProperty("message", "OTP verified")
        } else failure("Invalid OTP")

    private fun changePasswordWithOtp(request: JsonObject): JsonElement {
        val staffId = request.str("email")
        val user = user(staffId)
        if (user == null || otps[staffId.uppercase()] != request.str("otpCode")) return failure("Invalid OTP")
        if (request.str("newPassword").length < 4) return failure("Password is too short")
        user.account().addProperty("password", request.str("newPassword"))
        otps.remove(staffId.uppercase())
        return JsonObject().apply {
            addProperty("success", 1)
            addProperty("message", "Password changed")
        }
    }

    private fun setMirrorRoute(request: JsonObject): JsonElement {
        val routes = data.getAsJsonArray("route").map { it.asJsonObject }.filter { it.int("emp_id") == request.int("aemp_id") }
        if (routes.none { it.int("Route_ID") == request.int("rout_id") }) return failure("Route not found")
        routes.forEach { it.addProperty("is_mirror", if (it.int("Route_ID") == request.int("rout_id")) 1 else 0) }
        return JsonObject().apply {
            addProperty("id", request.int("rout_id"))
            addProperty("success", 1)
            addProperty("message", "Mirror route set")
        }
    }

    /** Whether the employee's attendance of today has been uploaded. */
    private fun attendanceStatus(request: JsonObject): JsonElement {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val given = uploads[ATTENDANCE].orEmpty().any {
            it.int("emp_id") == request.int("aemp_id") && it.str("date_time").startsWith(today)
        }
        return JsonObject().apply {
            addProperty("status", "success")
            addProperty("message", if (given) "Attendance given" else "Attendance not given today")
            add("data", JsonObject().apply { addProperty("attendanceCheck", given) })
        }
    }

    private fun saveProfileImage(request: JsonObject): JsonElement {
        val user = userById(request.int("aemp_id")) ?: return JsonObject().apply {
            addProperty("code", 404)
            addProperty("status", "failed")
            addProperty("message", "User not found")
        }
        user.addProperty("aemp_pimg", request.str("line_data"))
        return JsonObject().apply {
            addProperty("code", 200)
            addProperty("status", "success")
            addProperty("image", request.str("line_data"))
            addProperty("message", "Profile image saved")
        }
    }

    /** Moves the user to another of the countries the account may work in; lfcl_id 0 refuses. */
    private fun changeCountry(request: JsonObject): JsonElement {
        val user = userById(request.int("user_id")) ?: return JsonObject().apply { addProperty("lfcl_id", 0) }
        val country = data.getAsJsonArray("country").map { it.asJsonObject }.find { it.int("id") == request.int("country1_id") }
        if (country == null || user.account().getAsJsonArray("countries").none { it.asInt == country.int("id") }) {
            return JsonObject().apply { addProperty("lfcl_id", 0) }
        }
        user.addProperty("cont_id", country.int("id"))
        user.addProperty("country_name", country.str("cont_name"))
        return profile(user, 1, "Country changed").apply { addProperty("lfcl_id", 1) }
    }

    // ---------- lists and uploads ----------

    /** Rows of [table] whose id columns agree with the request's (a row without the column matches all). */
    internal fun rows(table: String, request: JsonObject): JsonArray {
        val out = JsonArray()
        data.getAsJsonArray(table)?.forEach { row ->
            val r = row.asJsonObject
            if (FILTERS.all { (rowKey, requestKeys) ->
                    val asked = requestKeys.firstNotNullOfOrNull { key -> request.get(key)?.takeIf { !it.isJsonNull }?.asString }
                    !r.has(rowKey) || asked == null || r.str(rowKey) == asked
                }) out.add(r)
        }
        return out
    }

    /** Replaces each "@table" leaf of a reply shape by that table's matching rows. */
    internal fun fill(shape: JsonElement, request: JsonObject): JsonElement = when {
        shape.isJsonObject -> JsonObject().also { o -> shape.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, fill(v, request)) } }
        shape.isJsonPrimitive && shape.asString.startsWith("@") -> rows(shape.asString.substring(1), request)
        else -> shape
    }

    internal fun store(path: String, request: JsonObject): JsonElement {
        val list = uploads.getOrPut(path) { mutableListOf() }
        list += request
        return JsonObject().apply {
            addProperty("id", list.size)
            addProperty("success", 1)
            addProperty("message", "Saved")
        }
    }

    internal fun JsonObject.str(key: String): String = get(key)?.takeIf { it !is JsonNull }?.asString ?: ""
    internal fun JsonObject.int(key: String): Int = str(key).toIntOrNull() ?: 0
    internal fun JsonObject.num(key: String): Double = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull() ?: 0.0

    /** The JSON array a form field carries (line_data, Collection_Data ...), empty when it holds none. */
    internal fun lines(request: JsonObject, field: String = "line_data"): List<JsonObject> =
        runCatching { JsonParser.parseString(request.str(field)).asJsonArray.map { it.asJsonObject } }.getOrDefault(emptyList())

    companion object {
        private const val ATTENDANCE = "api/v1/noteAtt/attendanceSave"

        /** Row column to the request fields that may carry it. */
        private val FILTERS = listOf(
            "emp_id" to listOf("emp_id", "aemp_id"),
            "cont_id" to listOf("country_id"),
            "amng_id" to listOf("amng_id"),
            "role_id" to listOf("role_id"),
        )

        private fun shape(json: String): JsonElement = JsonParser.parseString(json)

        /** Reply shapes of the list calls; "@name" is filled with the rows of table name. */
        private val LISTS: Map<String, JsonElement> = mapOf(
            "api/v3/empMemuNew" to shape("""{"menu":{"data":"@menu"}}"""),
            "api/v3/common_data" to shape(
                """{"sr_route_data":"@route","note_type":"@note_type","sub_note_type":"@sub_note_type",
                "distribution_info":"@distribution","non_productive_reason":"@non_productive_reason",
                "grv_reason":"@grv_reason","msp_item_data":"@msp_item","promotion_gallery":"@promotion_gallery",
                "web_url":"@web_url","order_cancel_reason":"@order_cancel_reason","bank_list":"@bank",
                "approved_route_list":"@approved_route"}"""
            ),
            "api/v1/note/locationData" to shape(
                """{"tm_locm":{"data":"@location"},"tm_lcmp":{"data":"@location_company"},
                "tm_ldpt":{"data":"@location_department"},"tm_lsct":{"data":"@location_section"},
                "tm_ltyp":{"data":"@location_type"}}"""
            ),
            "api/v3/outlet_data" to shape("""{"outlet_data":"@outlet"}"""),
            "api/v3/product_info_data" to shape("""{"product_info_data":"@product"}"""),
            "api/v3/foc_data" to shape("""{"foc_data":"@foc"}"""),
            "api/note/subNoteType" to shape("""{"sub_notes":"@sub_note_type"}"""),
            "api/v1/country" to shape("""{"receive_data":{"data":"@country"}}"""),
            "api/checkInMenu" to shape("""{"success":true,"message":"Success","data":{"check_in_menu":"@check_in_menu"}}"""),
            // orders, outlets and routes
            "api/v2/OrderModuleDataUAE/GetSrSalesGroup" to shape("\"@sr_sales_group\""),
            "api/v2/OrderModuleDataUAE/GetSRSUBDPO" to shape("\"@sr_sub_depot\""),
            "api/v2/orderModuleData/PromotionTwoDataSync" to shape(
                """{"promotion":{"data":"@promotion"},"promotion_slab":{"data":"@promotion_slab"},
                "promotion_buy_item":{"data":"@promotion_buy_item"},"promotion_free_item":{"data":"@promotion_free_item"}}"""
            ),
            "api/v2/OrderModuleData/outletCategory" to shape("\"@outlet_category\""),
            "api/v2/OrderModuleData/MQRoutletCategory" to shape("\"@outlet_category\""),
            "api/v2/OrderModuleData/RFLoutletCategory" to shape("\"@outlet_category\""),
            "api/v3/outlet/surveys" to shape("\"@outlet_survey\""),
            "api/v3/getOutletCategoryList" to shape("""{"success":true,"message":"Success","data":"@outlet_category"}"""),
            "api/v3/getMarketType" to shape("""{"success":true,"message":"Success","data":"@market_type"}"""),
            "api/v3/getPartyType" to shape("""{"success":true,"message":"Success","data":"@party_type"}"""),
            // delivery, van sales, trips, collections and blocks
            "api/v3/getCancelDeliveryReason" to shape("\"@cancel_delivery_reason\""),
            "api/v3/personal_credit_data" to shape("""{"data":"@personal_credit"}"""),
            "api/v3/DpoWiseStockDetails" to shape("\"@depot_stock\""),
            "api/v3/vanSales/getItemList" to shape("""{"van_items":"@van_item"}"""),
            "api/v3/report/employeeOrderPrintMemo" to shape("""{"receive_data":{"data":"@memo"}}"""),
            "api/tele/order-cancel-reasons" to shape("""{"success":true,"message":"Success","data":"@tele_cancel_reason"}"""),
            "api/v2/OrderModuleDataUAE/GetSRDPO" to shape("\"@sr_depot\""),
            "api/v3/OrderModuleDataUAE/CheckINSyncAllDataMergeVanSales" to shape(
                """{"product_info":{"data":"@van_item"},"grv_reason":{"data":"@grv_reason"},"non_productive_reason":{"data":"@non_productive_reason"}}"""
            ),
            // driver, trip, picker and legacy collection screens
            // attendance, notes, reports, dashboards, search and maps
            "api/common_data_by_ids" to shape("""{"success":true,"message":"Success","data":{"slgp_ids":"@wn_sales_group"}}"""),
            "api/getCategoryList" to shape("""{"success":true,"message":"Success","data":{"categories":"@wn_item_category"}}"""),
            "api/v1/report/employeeReport" to shape("""{"reports":"@sr_report"}"""),
            "api/v1/noteAtt/noteDash" to shape("""{"receive_data":{"data":"@note_day","dashboard":{"note_assigned":"@note_assigned"}}}"""),
            "api/v3/Standard_NoteType_SKU" to shape("""{"success":true,"message":"Success","quick_note_enable":0,"data":"@standard_note_type"}"""),
            "api/v3/dashboard/userWiseDispatchValueQty" to shape("""{"code":200,"status":"success","success":true,"show_type":1,"user_summery":"@dashboard_user"}"""),
            "mobile_api/index.php/api/DashBoard/dashBoardTarget" to shape("""{"receive_data":"@target_total"}"""),
            "mobile_api/index.php/api/DashBoard/dashBoardTargetBySr" to shape("""{"receive_data":"@target_sr"}"""),
            "mobile_api/index.php/api/DashBoard/dashBoardTargetBySubCategory" to shape("""{"receive_data":"@target_sub_category"}"""),
            // stock, catalogue, prices, promotions, assets, survey, setup, merchandising
            "api/v1/outOfStock/depotData" to shape("""{"receive_data":"@depot"}"""),
            "api/v1/report/priceListData" to shape("""{"receive_data":"@price_list"}"""),
            "api/v3/getAssetList" to shape("""{"asset_list":"@asset","errors":"","message":"Success","status":200,"success":1}"""),
            "api/v3/getSrOutletListWithSpace" to shape("""{"outlet_data":"@space_outlet"}"""),
            "api/v3/getAllSpaceProgram" to shape("""{"status":1,"message":"Success","sp_program":"@space_program"}"""),
            "api/v3/getRequestedOutletList" to shape("""{"status":200,"message":"Success","outlet_data":"@space_request","requested_outlet":"@space_request"}"""),
            "api/v3/getSpaceProgramOutletList" to shape("""{"code":200,"status":200,"message":"Success","outlet_data":"@space_request"}"""),
            "api/v3/getSurveyItem" to shape("""{"item_list":"@survey_item"}"""),
            "api/v3/getPendingSRList" to shape("""{"base_list":"@setup_base","sr_list":"@setup_sr"}"""),
            "api/v2/BizliModuleData/govDistrict" to shape("\"@bizli_district\""),
            "api/v2/BizliModuleData/Get_AllElectricianProfileUserList" to shape("""{"receive_data":"@electrician"}"""),
            "api/v2/OrderModuleData/tutorialDataList" to shape("""{"receive_data":"@tutorial"}"""),
            "api/v1/sm/location_buisiness_units" to shape("""{"success":true,"message":"Success","data":{"locations":"@sm_location","business_units":"@sm_business_unit"}}"""),
            "api/v2/survey-list" to shape("""{"data":"@competitor_survey"}"""),
            "api/v3/merchandise/site/items" to shape("""{"success":true,"message":"Success","base_url":"","data":"@merch_item"}"""),
            "api/v3/merchandise/unavailable/reasons" to shape("""{"success":true,"message":"Success","data":"@merch_reason"}"""),
            // DMS, DMS Lite, dealer management and the other modules
            "api/v3/GetSRListByDMS" to shape("\"@dms_sr\""),
            "api/v3/getSR_RouteDMSSLite" to shape("\"@dms_sr_route\""),
            "api/v3/GetDMSItemListForStock" to shape("\"@dms_stock\""),
            "api/v3/dms/dealer-mapping" to shape("""{"data":"@dms_distributor"}"""),
            "api/v3/getProductCounterSale_DMS" to shape("""{"product_info_data":"@dms_product"}"""),
            "api/v3/PromoReCalculationDetailsData" to shape("""{"data_promo":[],"data_slab":[],"module_one_promo":[]}"""),
            "api/v3/getDMSOCList" to shape("\"@dms_oc_challan\""),
            "api/v3/getDMSDuesDetails" to shape("\"@dms_dues_report\""),
            "api/v3/siteWiseItemHistory_dms" to shape("""{"success":true,"message":"Success","data":"@dms_item_history"}"""),
            "api/do/getTypes" to shape("""{"status":"success","message":"Success","data":"@dms_do_note_type"}"""),
            "api/do/noteTypes" to shape("""{"status":"success","message":"Success","data":"@dms_do_type"}"""),
            "api/v3/GetDMListByDMS" to shape("\"@dms_dm\""),
            "api/v3/GetVehicleListByDMS" to shape("\"@dms_vehicle\""),
            "api/v3/getVehicleType" to shape("\"@dms_vehicle_type\""),
            "api/v3/GetDMOpenTripListByDMS" to shape("\"@dms_open_trip\""),
            "api/v3/GetSRPendingOrderByDMS" to shape("\"@dms_sr_order\""),
            "api/v3/GetTransitTripListByDMS" to shape("\"@dms_transit_trip\""),
            "api/v3/GetVanLoadItemDetailsData" to shape("\"@dms_van_load\""),
            "api/v3/srWiseRouteSiteVisitList" to shape("\"@dms_route_site_visited\""),
            "api/v3/srWiseRouteSiteNonVisitList" to shape("\"@dms_route_site_non_visited\""),
            "api/v3/srWiseSiteCategorywiseRouteSiteList" to shape("""{"data":{"data":"@dms_category_site"}}"""),
            "api/v3/TripOrderPrintDataLocal" to shape("""{"data":{"orderLine":"@dms_print_line"}}"""),
            "api/v1/countryList" to shape("""{"receive_data":{"action":1,"data":"@country"}}"""),
            "api/v3/erpRegionData" to shape("""{"success":true,"message":"Success","data":"@md_region"}"""),
            "api/v3/erpZoneData" to shape("""{"success":true,"message":"Success","data":"@md_zone"}"""),
            "api/spro/get/types" to shape("""{"status":"success","message":"Success","data":"@st_type"}"""),
            "api/spro/get/remarks" to shape("""{"status":"success","message":"Success","data":"@st_remark"}"""),
            "api/v3/nearDistributionsList" to shape("""{"success":true,"message":"Success","data":"@st_distribution"}"""),
            "api/v2/getManagerWiseUsers" to shape("""{"code":200,"status":"success","message":"Success","users_summery":"@st_user_summary"}"""),
            "api/v3/sku-search" to shape("""{"success":true,"message":"Success","product":"@pi_product"}"""),
        )

        /** Calls that upload a record the app saved offline. */
        private val UPLOADS = setOf(
            ATTENDANCE, "api/v3/saveDataSiteCheckInCheckOut", "api/v3/trackError",
            "api/v3/OrderModuleDataUAE/saveReturnOrderWithReturnType", "api/v3/noteAtt/saveFL", "api/v1/fireBase/saveToken",
            "api/v3/noteAtt/saveIOM", "api/v3/noteAtt/saveLeave", "api/v1/note/saveLocation", "api/v1/trackGPSSave",
            "api/v3/note/saveNote_sp", "api/v2/OrderModuleDataUAE/orderSave", "api/v1/site/sitePermission",
            "api/v3/standard_saveNote", "api/v3/saveDataStepCount", "api/v2/OrderModuleDataUAE/editOrderSave",
            "api/v3/SubmitSOSRequest",
            // orders, outlets and routes
            "api/v3/stock_taking/submit",
            // delivery, van sales, trips, collections and blocks
            // driver, trip, picker and legacy collection screens
            "api/v3/saveNote_survey",
            // attendance, notes, reports, dashboards, search and maps
            "api/v3/note/updateNote",
            "api/v2/standard_asset_monitoring_save",
            "api/v3/store/dealerVisit",
            "api/v1/note/comment",
            "api/shareNote",
            "api/v3/note/savePendingNote",
            "api/v1/note/phoneBookRemove",
            // stock, catalogue, prices, promotions, assets, survey, setup, merchandising
            "api/v3/marketItemSurvey", ASSIGN_ASSET, "api/v2/BizliModuleData/dealerSave", "api/v3/merchandise/survey/submit",
            "api/v3/updateOutlet", "api/v3/startProgramByUploadingImage",
            // DMS, DMS Lite, dealer management and the other modules
            "api/v3/SaveCounterSales_DMS", "api/v3/grv",
            "api/v3/AssignVehicletoDM", "api/v3/changeDm", "api/v3/DMSPushOrderToDM_Advance", "api/v3/DMSSendTripToDM", "api/v3/updateDMSDM",
            "api/v3/outlet/save_survey",
            "api/v3/mark/saveMarkData",
        )

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start()
            println("Stand-in server at ${server.baseUrl}; use it as the HTTP proxy for the example hosts")
        }
    }
}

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
     * (server1.example, hris.example, ...) reach it with the code left as it is.
     */
    fun routeExampleHosts(): StandInServer = apply {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", http.address.port.toString())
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
            // Each part: headers naming the field, a blank line, then the value.
            Regex("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([\\s\\S]*?)\\r?\\n--")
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
        // delivery, van sales, trips, collections and blocks
        // driver, trip, picker and legacy collection screens
        // attendance, notes, reports, dashboards, search and maps
        // stock, catalogue, prices, promotions, assets, survey, setup, merchandising
        // DMS, DMS Lite, dealer management and the other modules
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
            // driver, trip, picker and legacy collection screens
            // attendance, notes, reports, dashboards, search and maps
            // stock, catalogue, prices, promotions, assets, survey, setup, merchandising
            // DMS, DMS Lite, dealer management and the other modules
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
            // attendance, notes, reports, dashboards, search and maps
            // stock, catalogue, prices, promotions, assets, survey, setup, merchandising
            // DMS, DMS Lite, dealer management and the other modules
        )

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start()
            println("Stand-in server at ${server.baseUrl}; use it as the HTTP proxy for the example hosts")
        }
    }
}

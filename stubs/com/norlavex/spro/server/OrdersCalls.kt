// Part of the stand-in server (StandInServer.kt): the answers of the area "orders, outlets and routes" that it
// computes from its tables (teams, routes, outlets near a point, the area lists, requests and their approvals).
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// ---------- helpers ----------

/** The live rows of [table] (an absent table is created empty). */
private fun StandInServer.live(table: String): List<JsonObject> =
    (data.getAsJsonArray(table) ?: JsonArray().also { data.add(table, it) }).map { it.asJsonObject }

private fun StandInServer.add(table: String, row: JsonObject): JsonObject = row.also {
    live(table)
    data.getAsJsonArray(table).add(it)
}

private fun StandInServer.nextId(table: String, key: String = "id") = (live(table).maxOfOrNull { it.int(key) } ?: 0) + 1

private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
private fun todayName() = SimpleDateFormat("EEEE", Locale.US).format(Date())

private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
    fields.forEach { (key, value) ->
        when (value) {
            null -> add(key, null)
            is JsonElement -> add(key, value)
            is Number -> addProperty(key, value)
            is Boolean -> addProperty(key, value)
            else -> addProperty(key, value.toString())
        }
    }
}

private fun List<JsonElement>.json() = JsonArray().also { a -> forEach { a.add(it) } }

private fun done(message: String, vararg more: Pair<String, Any?>) = obj("success" to 1, "status" to 1, "message" to message, *more)

/** Kilometres between two points. */
internal fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math.PI / 180
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

private fun JsonObject.dbl(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull() ?: 0.0

/** The employees whose manager is [managerId]. */
private fun StandInServer.team(managerId: Int) = users().filter { it.int("aemp_mngr") == managerId }

private fun StandInServer.routeOf(routeId: Int) = live("route").find { it.int("Route_ID") == routeId }
private fun StandInServer.outlet(id: Int) = live("outlet").find { it.int("Outlet_ID") == id }
private fun StandInServer.outletsOfRoute(routeId: Int) = live("outlet").filter { it.int("Route_ID") == routeId }

/** The outlet rows of the country of the request (rows without a country are everywhere). */
private fun StandInServer.countryOutlets(request: JsonObject) =
    live("outlet").filter { !it.has("cont_id") || request.str("country_id").isEmpty() || it.str("cont_id") == request.str("country_id") }

/** [rows] with their distance from the request's point (geo_lat/geo_lon or latitude/longitude), nearest first. */
private fun StandInServer.byDistance(request: JsonObject, rows: List<JsonObject>): List<JsonObject> {
    val lat = request.dbl("geo_lat").takeIf { it != 0.0 } ?: request.dbl("latitude")
    val lon = request.dbl("geo_lon").takeIf { it != 0.0 } ?: request.dbl("longitude")
    return rows.map { o ->
        val d = km(lat, lon, o.dbl("geo_lat"), o.dbl("geo_lon"))
        o.deepCopy().apply {
            addProperty("distance_in_km", Math.round(d * 1000) / 1000.0)
            addProperty("distance_in_meter", Math.round(d * 1000).toDouble())
        }
    }.sortedBy { it.dbl("distance_in_km") }
}

/** An outlet in the legacy site form (site_* columns). */
private fun StandInServer.site(o: JsonObject) = with(o) { obj(
    "site_id" to int("Outlet_ID"), "site_code" to str("Outlet_Code"), "site_name" to str("Outlet_Name"),
    "site_olnm" to str("Outlet_Name_Bn"), "site_adrs" to str("Outlet_Address"), "site_olad" to str("Outlet_Address_Bn"),
    "site_ownm" to str("Owner_Name"), "site_olon" to "", "site_mob1" to str("Mobile_No"), "site_mob2" to str("Mobile_No_2"),
    "site_emal" to "", "site_reg" to "", "site_hsno" to "", "site_vtrn" to str("VAT_TRN"), "site_vrfy" to int("site_vrfy"),
    "geo_lat" to dbl("geo_lat"), "geo_lon" to dbl("geo_lon"), "rout_id" to int("Route_ID"),
    "owner_name" to str("Owner_Name"), "payment" to if (int("is_credit") == 1) "Credit" else "Cash",
    "is_verified" to int("site_vrfy"), "visited" to if (str("Outlet_ID") in visitedOutlets()) 1 else 0,
) }

// ---------- teams and routes ----------

/** Manager order: the SRs under the manager (MG_EmpId). */
internal fun StandInServer.managerSrs(request: JsonObject): JsonElement = team(request.int("MG_EmpId")).map {
    obj("Sr_Code" to it.str("aemp_usnm"), "Sr_id" to it.int("id"), "Sr_Mobile" to it.str("aemp_mob1"),
        "Sr_Name" to it.str("aemp_name"), "role_id" to it.int("role_id"))
}.json()

/** The members of the requesting supervisor's team. */
internal fun StandInServer.myTeam(request: JsonObject): JsonElement =
    obj("receive_data" to team(request.int("emp_id")).map { obj("emp_id" to it.int("id"), "emp_name" to it.str("aemp_name")) }.json())

/** An employee's routes, one a weekday. */
internal fun StandInServer.routePlan(request: JsonObject): JsonElement = obj("receive_data" to obj("data" to
    live("route").filter { it.int("emp_id") == request.int("emp_id") }.map {
        obj("route_id" to it.int("Route_ID"), "route_code" to "R" + it.int("Route_ID"), "route_name" to it.str("Route_Name"),
            "day_name" to it.str("Day"), "base_id" to it.int("Base_Code"), "base_name" to it.str("Base_Name"))
    }.json()))

/** The outlets of a route in the site form. */
internal fun StandInServer.routeSites(request: JsonObject): JsonElement =
    obj("receive_data" to outletsOfRoute(request.int("route_id")).map { site(it) }.json())

/** The outlets of a route (velsator order and the UAE lists). */
internal fun StandInServer.routeOutlets(request: JsonObject): JsonElement =
    outletsOfRoute(request.int("route_id")).map { it.deepCopy() }.json()

/** Outlets near the request's point, within the route when one is given, matching the search text. */
internal fun StandInServer.outletsByDistance(request: JsonObject): JsonElement {
    val route = request.int("route_id")
    val thana = request.str("than_id")
    val text = request.str("search").lowercase()
    val rows = live("outlet").filter {
        (route == 0 || it.int("Route_ID") == route) && (thana.isEmpty() || it.str("than_id") == thana) &&
            (text.isEmpty() || it.str("Outlet_Name").lowercase().contains(text) || it.str("Outlet_Code").lowercase().contains(text))
    }
    return obj("outlet_data" to byDistance(request, rows).json())
}

/** Outlets the SR opened that are on no route yet. */
internal fun StandInServer.tempOutlets(request: JsonObject): JsonElement =
    live("outlet").filter { it.int("Route_ID") == 0 && it.int("opened_by") == request.int("emp_id") }.map { it.deepCopy() }.json()

/** The ids of the outlets checked in at or ordered from. */
private fun StandInServer.visitedOutlets() =
    (uploads["api/v3/saveDataSiteCheckInCheckOut"].orEmpty() + uploads["api/v2/OrderModuleDataUAE/orderSave"].orEmpty())
        .flatMap { listOf(it.str("site_id"), it.str("Site_ID"), it.str("Outlet_ID")) }.filter { it.isNotEmpty() }.toSet()

/** Outlets the SR visited (checked in at, or ordered from). */
internal fun StandInServer.lastVisitedOutlets(request: JsonObject): JsonElement {
    val visited = visitedOutlets()
    return live("outlet").filter { it.str("Outlet_ID") in visited }.map { it.deepCopy() }.json()
}

/** A route change an SR asks for (another day's route): pending until the manager decides. */
internal fun StandInServer.requestRouteChange(request: JsonObject): JsonElement {
    val sr = request.int("aemp_id")
    val todays = live("route").find { it.int("emp_id") == sr && it.str("Day") == todayName() }
    val id = nextId("route_change_request")
    add("route_change_request", obj("id" to id, "aemp_id" to sr, "rout_id" to request.int("rout_id"),
        "rout_id_from" to (todays?.int("Route_ID") ?: 0), "slgp_id" to request.int("slgp_id"), "srrc_date" to today(), "lfcl_id" to 0))
    return done("Request is submitted", "id" to id)
}

private fun StandInServer.routeFields(prefix: String, routeId: Int, suffix: String = "") = routeOf(routeId).let {
    arrayOf("${prefix}_id$suffix" to routeId, "${prefix}_code$suffix" to "R$routeId", "${prefix}_name$suffix" to (it?.str("Route_Name") ?: ""))
}

private fun StandInServer.requester(id: Int) = userById(id).let { arrayOf("aemp_id" to id, "aemp_name" to (it?.str("aemp_name") ?: ""), "aemp_usnm" to (it?.str("aemp_usnm") ?: "")) }

/** Pending route changes of the manager's team. */
internal fun StandInServer.routeChangeRequests(request: JsonObject): JsonElement {
    val team = team(request.int("aemp_id")).map { it.int("id") }
    val list = live("route_change_request").filter { it.int("lfcl_id") == 0 && it.int("aemp_id") in team }.map {
        obj("id" to it.int("id"), "srrc_date" to it.str("srrc_date"), *requester(it.int("aemp_id")),
            *routeFields("rout", it.int("rout_id")), *routeFields("rout", it.int("rout_id_from"), "_from"))
    }
    return obj("success" to true, "message" to "Success", "data" to obj("route_list" to list.json()))
}

/** Approves (lfcl_id 1) or rejects a route change; an approved route counts as the SR's approved route of the day. */
internal fun StandInServer.decideRouteChange(request: JsonObject): JsonElement {
    val change = live("route_change_request").find { it.int("id") == request.int("id") && it.int("lfcl_id") == 0 }
        ?: return failure("Request not found")
    change.addProperty("lfcl_id", request.int("lfcl_id"))
    if (request.int("lfcl_id") == 1) add("approved_route", obj("emp_id" to change.int("aemp_id"), "id" to change.int("rout_id"),
        "rout_code" to "R" + change.int("rout_id"), "rout_name" to (routeOf(change.int("rout_id"))?.str("Route_Name") ?: ""), "srrc_date" to today()))
    return done(if (request.int("lfcl_id") == 1) "Approved" else "Rejected")
}

/** Whether the outlet is on another SR's route; if so the SR may ask the manager for it. */
internal fun StandInServer.routeAssignedStatus(request: JsonObject): JsonElement {
    val holder = outlet(request.int("site_id"))?.let { routeOf(it.int("Route_ID")) }?.takeIf { it.int("emp_id") != request.int("aemp_id") }
    return obj("success" to 1, "message" to if (holder != null) "The outlet is on ${holder.str("Route_Name")} of another SR" else "The outlet is on no other SR's route",
        "data" to obj("is_exist_on_route" to if (holder != null) 1 else 0, "can_request_permission" to if (holder != null) 1 else 0))
}

/** An SR asks to have an outlet added to a route. */
internal fun StandInServer.requestRouteSite(request: JsonObject): JsonElement {
    val id = nextId("route_site_request")
    add("route_site_request", obj("id" to id, "aemp_id" to request.int("aemp_id"), "site_id" to request.int("site_id"),
        "rout_id" to request.int("rout_id"), "lfcl_id" to 0))
    return done("Request sent", "id" to id)
}

/** An SR asks to have an outlet taken off its route; a managed dealer of that code shows the request. */
internal fun StandInServer.requestSiteDelete(request: JsonObject): JsonElement {
    val dealer = live("md_dealer").find { it.str("Dealer_Code") == request.str("site_code") }
    dealer?.addProperty("Status", "Delete requested")
    val outlet = outlet(request.int("id")) ?: return if (dealer != null) done("Delete request sent") else failure("Outlet not found")
    val id = nextId("site_delete_request")
    add("site_delete_request", obj("id" to id, "aemp_id" to request.int("aemp_id"), "site_id" to outlet.int("Outlet_ID"),
        "rout_id" to outlet.int("Route_ID"), "lfcl_id" to 0))
    return done("Delete request sent", "id" to id)
}

private fun StandInServer.siteRequests(table: String, request: JsonObject): JsonElement {
    val team = team(request.int("aemp_id")).map { it.int("id") }
    val list = live(table).filter { it.int("lfcl_id") == 0 && it.int("aemp_id") in team }.map {
        val site = outlet(it.int("site_id"))
        val holder = site?.let { s -> live("route").find { r -> r.int("Route_ID") == s.int("Route_ID") } }?.let { r -> userById(r.int("emp_id")) }
        obj("id" to it.int("id"), *requester(it.int("aemp_id")), *routeFields("rout", it.int("rout_id")),
            "site_id" to it.int("site_id"), "site_code" to (site?.str("Outlet_Code") ?: ""), "site_name" to (site?.str("Outlet_Name") ?: ""),
            "aemp_users" to (holder?.str("aemp_name") ?: ""), "aemp_usnm_existing" to (holder?.str("aemp_usnm") ?: ""))
    }
    return obj("success" to true, "message" to "Success", "data" to obj("route_site_list" to list.json()))
}

internal fun StandInServer.addOutletRequests(request: JsonObject) = siteRequests("route_site_request", request)
internal fun StandInServer.deleteOutletRequests(request: JsonObject) = siteRequests("site_delete_request", request)

/** Approving an add request puts the outlet on the route; approving a delete request takes it off. */
private fun StandInServer.decideSite(table: String, request: JsonObject, onApprove: (JsonObject) -> Unit): JsonElement {
    val asked = live(table).find { it.int("id") == request.int("id") && it.int("lfcl_id") == 0 } ?: return failure("Request not found")
    asked.addProperty("lfcl_id", request.int("lfcl_id"))
    if (request.int("lfcl_id") == 1) outlet(asked.int("site_id"))?.let(onApprove)
    return done(if (request.int("lfcl_id") == 1) "Approved" else "Rejected")
}

internal fun StandInServer.decideAddOutlet(request: JsonObject) = decideSite("route_site_request", request) { outlet ->
    val sr = routeOf(request.int("rout_id"))?.int("emp_id")
    outlet.addProperty("Route_ID", request.int("rout_id"))
    if (sr != null) outlet.addProperty("emp_id", sr)
}

internal fun StandInServer.decideDeleteOutlet(request: JsonObject) = decideSite("site_delete_request", request) { it.addProperty("Route_ID", 0) }

// ---------- visiting outlets of other routes ----------

/** The SR's outlets on the routes of the other days. */
internal fun StandInServer.otherRouteSites(request: JsonObject): JsonElement {
    val sr = request.int("emp_id")
    val name = userById(sr)?.str("aemp_name") ?: ""
    return live("route").filter { it.int("emp_id") == sr && it.str("Day") != todayName() }.flatMap { route ->
        outletsOfRoute(route.int("Route_ID")).map {
            obj("site_id" to it.int("Outlet_ID"), "site_code" to it.str("Outlet_Code"), "site_name" to it.str("Outlet_Name"),
                "rout_id" to route.int("Route_ID"), "rout_name" to route.str("Route_Name"), "emp_id" to sr, "emp_name" to name)
        }
    }.json()
}

/** An SR asks to visit the listed outlets today. */
internal fun StandInServer.askSitePermission(request: JsonObject): JsonElement {
    lines(request, "site_line_data").forEach {
        add("site_permission_request", obj("id" to nextId("site_permission_request"), "emp_id" to request.int("emp_id"),
            "site_id" to it.int("site_id"), "rout_id" to it.int("rout_id"), "up_emp_id" to request.int("up_emp_id"),
            "date" to request.str("date").ifEmpty { today() }, "status" to 0))
    }
    return obj("status" to 1, "message" to "Request sent")
}

/** The pending visit requests of the supervisor's team. */
internal fun StandInServer.sitePermissionRequests(request: JsonObject): JsonElement {
    val team = team(request.int("emp_id")).associateBy { it.int("id") }
    return live("site_permission_request").filter { it.int("status") == 0 && it.int("emp_id") in team }.map {
        val site = outlet(it.int("site_id"))
        obj("site_id" to it.int("site_id"), "site_code" to (site?.str("Outlet_Code") ?: ""), "site_name" to (site?.str("Outlet_Name") ?: ""),
            "rout_id" to it.int("rout_id"), "rout_name" to (routeOf(it.int("rout_id"))?.str("Route_Name") ?: ""),
            "emp_id" to it.int("emp_id"), "emp_name" to team.getValue(it.int("emp_id")).str("aemp_name"))
    }.json()
}

/** The supervisor approves a member's visit requests for the listed outlets. */
internal fun StandInServer.approveSitePermission(request: JsonObject): JsonElement {
    val sites = lines(request, "site_line_data").map { it.int("site_id") }.toSet()
    val approved = live("site_permission_request").filter { it.int("emp_id") == request.int("emp_id") && it.int("site_id") in sites && it.int("status") == 0 }
    approved.forEach { it.addProperty("status", 1); it.addProperty("approved_by", request.int("up_emp_id")) }
    return if (approved.isEmpty()) obj("status" to 0, "message" to "Nothing to approve") else obj("status" to 1, "message" to "Approved")
}

// ---------- areas ----------

/** The rows of an area table under a parent (matched by id or code), each with the [keys] the caller reads (key to column). */
private fun StandInServer.area(table: String, parentColumn: String?, parent: String, vararg keys: Pair<String, String>): List<JsonObject> {
    val parentTable = mapOf("district_id" to "district", "thana_id" to "thana", "ward_id" to "ward")[parentColumn]
    val parentIds = if (parentTable == null) emptySet() else live(parentTable).filter { it.str("id") == parent || it.str("code") == parent }.map { it.str("id") }.toSet()
    return live(table).filter { parentColumn == null || it.str(parentColumn) in parentIds }.map { row ->
        obj(*keys.map { (key, column) -> key to row.get(column) }.toTypedArray())
    }
}

private fun receiveData(rows: List<JsonObject>) = obj("receive_data" to obj("data" to rows.json()))
private fun coded(rows: List<JsonObject>) = obj("code" to 200, "status" to "success", "message" to "Success", "data" to rows.json())
private val NAMED = arrayOf("id" to "id", "name" to "name", "code" to "code")

internal fun StandInServer.siteDistricts(request: JsonObject) = receiveData(area("district", null, "", *NAMED))
internal fun StandInServer.siteThanas(request: JsonObject) = receiveData(area("thana", "district_id", request.str("district_id"), *NAMED))
internal fun StandInServer.siteWards(request: JsonObject) = receiveData(area("ward", "thana_id", request.str("thana_id"), *NAMED))
internal fun StandInServer.siteMarkets(request: JsonObject) = receiveData(area("market", "ward_id", request.str("ward_id"), *NAMED))

/** The districts, in the keys of the outlet forms and of the SR setup alike. */
internal fun StandInServer.govDistricts(request: JsonObject) =
    area("district", null, "", "district_code" to "code", "district_name" to "name", "dsct_code" to "code", "dsct_name" to "name").json()
internal fun StandInServer.govThanas(request: JsonObject) =
    area("thana", "district_id", request.str("send_district_code"), "Thana_Code" to "code", "Thana_Name" to "name").json()
internal fun StandInServer.govWards(request: JsonObject) =
    area("ward", "thana_id", request.str("send_thana_code"), "ward_code" to "code", "ward_name" to "name").json()
internal fun StandInServer.govMarkets(request: JsonObject) =
    area("market", "ward_id", request.str("Ward_Code_Send"), "market_id" to "id", "market_name" to "name").json()

internal fun StandInServer.districtList(request: JsonObject) = coded(area("district", null, "", "dsct_id" to "id", "district_name" to "name"))
internal fun StandInServer.thanaList(request: JsonObject) =
    coded(area("thana", "district_id", request.str("dsct_id"), "id" to "id", "than_code" to "code", "than_name" to "name"))
internal fun StandInServer.wardList(request: JsonObject) = coded(area("ward", "thana_id", request.str("than_id"), "ward_code" to "id", "ward_name" to "name"))
internal fun StandInServer.marketList(request: JsonObject) = coded(area("market", "ward_id", request.str("ward_id"), "market_id" to "id", "market_name" to "name"))

/** The thanas nearest the point, nearest first. */
internal fun StandInServer.nearbyThanas(request: JsonObject) = coded(byDistance(request, live("thana")).take(3).map {
    obj("id" to it.int("id"), "than_code" to it.str("code"), "than_name" to it.str("name"))
})

/** The thanas linked to the SR. */
internal fun StandInServer.srThanas(request: JsonObject) =
    live("sr_thana").filter { it.int("emp_id") == request.int("emp_id") }.map { obj("id" to it.str("id"), "than_name" to it.str("than_name")) }.json()

/** The outlets of a thana (of every SR), nearest first. */
internal fun StandInServer.thanaOutlets(request: JsonObject) =
    obj("OutletBank_Table" to obj("data" to byDistance(request, live("outlet").filter { it.str("than_id") == request.str("than_id") }).json()))

// ---------- QR and MQR outlet registration ----------

/** How many outlets the SR opened today. */
internal fun StandInServer.openedOutletCount(request: JsonObject) =
    listOf(obj("Open_Outlet_Qty" to live("outlet").count { it.int("opened_by") == request.int("SR_ID") && it.str("open_date") == today() })).json()

/** The outlet a scanned QR code already belongs to (none: the code is free). */
internal fun StandInServer.scannedOutlet(request: JsonObject): JsonElement =
    live("outlet").filter { it.str("Outlet_Code") == request.str("Scanned_outlet_id") }.map {
        obj("Outlet_ID" to it.int("Outlet_ID"), "Outlet_Code" to it.str("Outlet_Code"), "Outlet_Name" to it.str("Outlet_Name"),
            "Outlet_Name_Bangla" to it.str("Outlet_Name_Bn"), "Outlet_Address" to it.str("Outlet_Address"),
            "outlet_address_Bangla" to it.str("Outlet_Address_Bn"), "Outlet_Owner_Name" to it.str("Owner_Name"),
            "Outlet_Mobile_No" to it.str("Mobile_No"), "refrigerator" to it.int("refrigerator"), "shop_sign" to it.int("shop_sign"),
            "ice_box" to it.int("ice_box"), "deep_fridge" to it.int("deep_fridge"), "vc" to it.int("vc"))
    }.json()

/** Opens the outlets of data_Open_New_Outlet (QR and MQR forms) on the QR code they carry. */
internal fun StandInServer.openOutlets(request: JsonObject): JsonElement {
    val asked = lines(request, "data_Open_New_Outlet")
    if (asked.isEmpty()) return failure("No outlet data")
    asked.forEach { line ->
        val code = line.str("Outlet_Code")
        if (code.isEmpty() || live("outlet").any { it.str("Outlet_Code") == code }) return failure("This QR code is registered already")
        val (lat, lon) = (line.str("Location").split(",") + "" + "").let { it[0].trim().toDoubleOrNull() to it[1].trim().toDoubleOrNull() }
        val sr = line.int("up_emp_id")
        add("outlet", obj("emp_id" to sr, "Outlet_ID" to nextId("outlet", "Outlet_ID"), "Route_ID" to 0, "Outlet_Code" to code,
            "Outlet_Name" to line.str("Outlet_Name"), "Owner_Name" to line.str("owner_name").ifEmpty { line.str("Owner_Name") },
            "Mobile_No" to line.str("Mobile_No"), "Mobile_No_2" to line.str("Mobile_No_2"), "Outlet_Address" to line.str("Address"),
            "geo_lat" to (lat ?: 0.0), "geo_lon" to (lon ?: 0.0), "market_id" to line.str("Market_ID"), "shop_category_id" to line.str("Shop_Category_id"),
            "refrigerator" to line.int("Refrigerator"), "shop_sign" to line.int("ShopSining"), "Outlet_imge_ln" to line.str("Outlet_Image"),
            "opened_by" to sr, "open_date" to today()))
    }
    return done("Outlet saved successfully")
}

/** Updates the outlets of Outlet_Update_Data from a QR verification. */
internal fun StandInServer.updateScannedOutlets(request: JsonObject): JsonElement {
    val asked = lines(request, "Outlet_Update_Data")
    val found = asked.mapNotNull { line -> outlet(line.int("Outlet_ID"))?.let { it to line } }
    if (found.isEmpty()) return failure("Outlet not found")
    found.forEach { (outlet, line) ->
        mapOf("Outlet_Name" to "Outlet_Name", "Outlet_Name_Bn" to "Outlet_Name_BN", "Owner_Name" to "owner_name", "Mobile_No" to "Mobile_No",
            "Mobile_No_2" to "Mobile_No_2", "Outlet_Address" to "Address", "Outlet_Address_Bn" to "Address_BN", "Outlet_imge_ln" to "Outlet_Image")
            .forEach { (column, key) -> if (line.str(key).isNotEmpty()) outlet.addProperty(column, line.str(key)) }
        outlet.addProperty("refrigerator", line.int("Refrigerator"))
        outlet.addProperty("shop_sign", line.int("ShopSining"))
        outlet.addProperty("site_vrfy", 1)
        outlet.addProperty("updated_by", line.int("up_emp_id"))
        outlet.addProperty("update_date", today())
    }
    return done("Outlet updated successfully")
}

/** A date as the app may write it (2026-12-1) in the server's form (2026-12-01). */
private fun serverDay(date: String) = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).run { format(parse(date)!!) } }.getOrDefault(date)

/** The outlets an SR updated on a date. */
internal fun StandInServer.updatedOutlets(request: JsonObject) = openedOutlets(request, "updated_by", "update_date")

/** The outlets an SR opened on a date, in the site form. */
internal fun StandInServer.openedOutlets(request: JsonObject, by: String = "opened_by", on: String = "open_date") =
    live("outlet").filter { it.int(by) == request.int("SR_ID") && it.str(on) == serverDay(request.str("Date")) }.map {
        site(it).apply {
            addProperty("market_id", it.str("market_id"))
            addProperty("mktm_name", live("market").find { m -> m.str("id") == it.str("market_id") }?.str("name") ?: "")
            addProperty("mobile", it.str("Mobile_No"))
        }
    }.json()

// ---------- outlet update with OTP ----------

/** The codes of the outlets the employee has verified. */
internal fun StandInServer.verifiedOutlets(request: JsonObject) = obj("verified_list" to
    live("outlet_update").filter { it.int("emp_id") == request.int("emp_id") && it.int("verified") == 1 }.map { obj("site_code" to it.str("site_code")) }.json())

/** Keeps an outlet's new details until the owner confirms them with the code resendOTP sends to the outlet's phone. */
internal fun StandInServer.saveOutletUpdate(request: JsonObject): JsonElement {
    val id = nextId("outlet_update", "line_id")
    add("outlet_update", request.deepCopy().apply { addProperty("line_id", id); addProperty("verified", 0) })
    return obj("success" to 1, "status" to 1, "message" to "Saved; the outlet confirms it with a code", "line_id" to id,
        "is_twice_verified" to 0, "request_time" to today(), "response_time" to today())
}

private fun StandInServer.sendOutletCode(lineId: Int): Boolean {
    val line = live("outlet_update").find { it.int("line_id") == lineId } ?: return false
    val code = (1000 + java.security.SecureRandom().nextInt(9000)).toString()
    line.addProperty("otp", code)
    outbox += line.str("site_mobile").ifEmpty { line.str("mobile") } to "Your outlet update code is $code"
    return true
}

internal fun StandInServer.resendOutletCode(request: JsonObject): JsonElement = if (sendOutletCode(request.int("line_id")))
    obj("success" to 1, "status" to 1, "message" to "Code sent", "errors" to "", "request_time" to today(), "response_time" to today())
else failure("Update not found")

/** The right code applies the kept details to the outlet. */
internal fun StandInServer.verifyOutletCode(request: JsonObject): JsonElement {
    val line = live("outlet_update").find { it.int("line_id") == request.int("line_id") } ?: return failure("Update not found")
    if (line.str("otp").isEmpty() || line.str("otp") != request.str("otp_code")) return failure("Invalid code")
    line.addProperty("verified", 1)
    live("outlet").find { it.str("Outlet_ID") == line.str("site_id") || it.str("Outlet_Code") == line.str("site_code") }?.let { outlet ->
        mapOf("Outlet_Name" to "site_name", "Owner_Name" to "owner_name", "Mobile_No" to "site_mobile", "Outlet_Address" to "site_address")
            .forEach { (column, key) -> if (line.str(key).isNotEmpty()) outlet.addProperty(column, line.str(key)) }
        outlet.addProperty("site_vrfy", 1)
        outlet.addProperty("updated_by", line.int("up_emp_id"))
        outlet.addProperty("update_date", today())
    }
    return done("Outlet verified")
}

// ---------- outlet management ----------

/** A page of outlets near the point (within radius_meter) or matching search_text. */
internal fun StandInServer.outletPage(request: JsonObject): JsonElement {
    val text = request.str("search_text").lowercase()
    val radius = request.int("radius_meter")
    val rows = byDistance(request, countryOutlets(request)).filter {
        if (text.isNotEmpty()) it.str("Outlet_Name").lowercase().contains(text) || it.str("Outlet_Code").lowercase().contains(text)
        else radius == 0 || it.dbl("distance_in_meter") <= radius
    }.map { o ->
        o.apply {
            addProperty("Outlet_Category_name", str("outlet_category_name"))
            addProperty("Status", if (int("Route_ID") == 0) "Inactive" else "Active")
        }
    }
    val page = request.int("page").coerceAtLeast(1)
    val size = 20
    val chunk = rows.drop((page - 1) * size).take(size)
    return obj("data" to obj("data" to chunk.json(), "current_page" to page,
        "next_page_url" to if (rows.size > page * size) "?page=${page + 1}" else null))
}

internal fun StandInServer.searchPreferences(request: JsonObject) =
    obj("code" to 200, "status" to "success", "message" to "Success", "data" to live("search_preference").map { it.deepCopy() }.json())

// ---------- orders taken ----------

/** The orders the SR uploaded (order_type Productive or Non_Productive), each with its lines. */
private fun StandInServer.ordersOf(sr: Int): List<Pair<JsonObject, List<JsonObject>>> =
    uploads["api/v2/OrderModuleDataUAE/orderSave"].orEmpty().filter { it.int("SR_ID") == sr || it.int("up_emp_id") == sr }
        .map { it to lines(it, "line_data") }

private fun JsonObject.orderDay() = get("Date")?.takeIf { !it.isJsonNull }?.asString.orEmpty().replace("-", "")

/** Today's (or the period's) visits, orders and amounts of the SR. */
internal fun StandInServer.todayPerformance(request: JsonObject): JsonElement {
    val sr = request.int("aemp_id")
    val from = request.str("start_date").replace("-", "").ifEmpty { today().replace("-", "") }
    val to = request.str("end_date").replace("-", "").ifEmpty { from }
    val orders = ordersOf(sr).filter { (order, _) -> order.orderDay() in from..to }
    val productive = orders.filter { (order, _) -> order.str("Order_Type") != "Non_Productive" }
    val lines = productive.flatMap { it.second }
    val visited = orders.map { it.first.str("Outlet_ID") }.toSet()
    val routeOutlets = live("route").filter { it.int("emp_id") == sr && it.str("Day") == todayName() }
        .flatMap { outletsOfRoute(it.int("Route_ID")) }.map { it.str("Outlet_ID") }.toSet()
    val user = userById(sr)
    return obj("code" to 200, "status" to "success", "message" to "Success", "today_performance_data" to obj(
        "id" to sr, "aemp_name" to (user?.str("aemp_name") ?: ""), "aemp_usnm" to (user?.str("aemp_usnm") ?: ""),
        "total_order" to productive.size, "ordd_oamt" to lines.sumOf { it.dbl("P_T_Price") },
        "s_visit" to visited.size, "u_visit" to (routeOutlets - visited).size,
        "strike_rate" to if (visited.isEmpty()) 0.0 else Math.round(productive.size * 1000.0 / visited.size) / 10.0,
        "lpc" to if (productive.isEmpty()) 0.0 else Math.round(lines.size * 100.0 / productive.size) / 100.0,
        "total_sku" to lines.map { it.str("P_ID") }.toSet().size, "total_item" to lines.sumOf { it.int("P_Qty") }.toString()))
}

/** The items the SR's orders at the outlet hold most often. */
internal fun StandInServer.frequentItems(request: JsonObject): JsonElement {
    val lines = ordersOf(request.int("aemp_id")).filter { it.first.int("Outlet_ID") == request.int("site_id") }.flatMap { it.second }
    val items = lines.groupBy { it.int("P_ID") }.map { (id, rows) ->
        obj("amim_id" to id, "amim_code" to rows[0].str("product_code"), "amim_name" to rows[0].str("P_Name"),
            "order_amount" to rows.sumOf { it.dbl("P_T_Price") }, "order_count" to rows.size)
    }.sortedByDescending { it.int("order_count") }
    return obj("code" to 200, "success" to true, "message" to "Success", "data" to items.json())
}

/** The items prescribed for the outlet category, and what the categories are. */
internal fun StandInServer.prescribedItems(request: JsonObject): JsonElement = obj(
    "product_info_data" to live("prescribed_product").filter { it.int("otcg_id") == request.int("otcg_id") }
        .map { obj("Item_Id" to it.int("Item_Id"), "Item_Code" to it.str("Item_Code")) }.json(),
    "category_info" to live("outlet_category").map {
        obj("otcg_id" to it.int("Category_Code"), "otcg_name" to it.str("Category_Name"),
            "info" to "${live("prescribed_product").count { p -> p.int("otcg_id") == it.int("Category_Code") }} prescribed items")
    }.json())

/** Today's route quest of the SR: the route's outlets, its last visit, and the targets against what was ordered this month. */
internal fun StandInServer.questInfo(request: JsonObject): JsonElement {
    val sr = request.int("aemp_id")
    val routes = live("route").filter { it.int("emp_id") == sr && it.str("Day") == todayName() }
    val orders = ordersOf(sr).filter { it.first.str("Order_Type") != "Non_Productive" }
    val month = today().replace("-", "").take(6)
    val monthEnd = java.util.Calendar.getInstance().let { it.set(java.util.Calendar.DAY_OF_MONTH, it.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)); SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.time) }
    val done = orders.filter { it.first.orderDay().startsWith(month) }.flatMap { it.second }.sumOf { it.dbl("P_T_Price") }
    return obj("success" to true, "message" to "Success", "data" to obj(
        "routData" to routes.map { obj("rout_id" to it.int("Route_ID"), "route_name" to it.str("Route_Name"), "site_count" to outletsOfRoute(it.int("Route_ID")).size) }.json(),
        "route_last_visit" to routes.map { route ->
            obj("aemp_id" to sr, "rout_id" to route.int("Route_ID"),
                "last_visit_date" to orders.filter { it.first.int("Route_ID") == route.int("Route_ID") }.maxOfOrNull { it.first.orderDay() })
        }.json(),
        "targetList" to live("sales_target").filter { it.int("aemp_id") == sr }.map {
            obj("title" to it.str("title"), "aemp_id" to sr, "last_day" to monthEnd, "comp" to "%.2f".format(Locale.US, done),
                "target" to it.str("target"), "percentage" to if (it.dbl("target") == 0.0) 0.0 else Math.round(done * 1000 / it.dbl("target")) / 10.0)
        }.json()))
}

/** The SRs of the country ranked by what they ordered today, with yesterday's rank beside it. */
internal fun StandInServer.leaderBoard(request: JsonObject): JsonElement {
    val day = today().replace("-", "")
    val before = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis() - 86_400_000L))
    val srs = users().filter { it.int("role_id") == 1 && it.int("cont_id") == request.int("country_id") }
    fun amount(sr: Int, on: String) = ordersOf(sr).filter { it.first.orderDay() == on }.flatMap { it.second }.sumOf { it.dbl("P_T_Price") }
    val todayRank = srs.sortedByDescending { amount(it.int("id"), day) }.map { it.int("id") }
    val prevRank = srs.sortedByDescending { amount(it.int("id"), before) }.map { it.int("id") }
    val rows = srs.map {
        obj("aemp_id" to it.int("id"), "aemp_usnm" to it.str("aemp_usnm"), "aemp_name" to it.str("aemp_name"), "image_path" to it.str("aemp_pimg"),
            "today_amount" to amount(it.int("id"), day), "today_rank" to todayRank.indexOf(it.int("id")) + 1,
            "prev_amount" to amount(it.int("id"), before), "prev_rank" to prevRank.indexOf(it.int("id")) + 1)
    }.sortedBy { it.int("today_rank") }.json()
    return obj("success" to true, "message" to "Success",
        "data" to obj("leaders_group_zones" to rows, "leaders_nation_groups" to rows, "leaders_zones" to rows))
}

/** Per route of the SR: its outlets, and how many of them were visited and ordered from in this week, last week and last month. */
internal fun StandInServer.achievements(request: JsonObject): JsonElement {
    val sr = request.int("aemp_id")
    val orders = ordersOf(sr)
    val cal = java.util.Calendar.getInstance()
    val fmt = SimpleDateFormat("yyyyMMdd", Locale.US)
    fun at(days: Int, field: Int = java.util.Calendar.DAY_OF_YEAR) =
        fmt.format((cal.clone() as java.util.Calendar).apply { add(field, days) }.time)
    val weekStart = (cal.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_WEEK, firstDayOfWeek) }
    fun visits(from: String, to: String) = live("route").filter { it.int("emp_id") == sr }.map { route ->
        val inRange = orders.filter { (o, _) -> o.int("Route_ID") == route.int("Route_ID") && o.orderDay() in from..to }.map { it.first }
        obj("route_day" to route.str("Day"), "shop_count" to outletsOfRoute(route.int("Route_ID")).size,
            "visited_shop" to inRange.map { it.str("Outlet_ID") }.toSet().size,
            "ordered_shop" to inRange.filter { it.str("Order_Type") != "Non_Productive" }.map { it.str("Outlet_ID") }.toSet().size)
    }.json()
    val thisWeek = fmt.format(weekStart.time)
    val lastWeekEnd = fmt.format((weekStart.clone() as java.util.Calendar).apply { add(java.util.Calendar.DAY_OF_YEAR, -1) }.time)
    val lastWeekStart = fmt.format((weekStart.clone() as java.util.Calendar).apply { add(java.util.Calendar.DAY_OF_YEAR, -7) }.time)
    val lastMonth = at(-1, java.util.Calendar.MONTH).take(6)
    val months = listOf(-2, -1).map { at(it, java.util.Calendar.MONTH).take(6) }
    return obj("message" to "Success", "statusCode" to 200, "data" to obj(
        "thisWeekDatas" to visits(thisWeek, at(0)), "lastWeekDatas" to visits(lastWeekStart, lastWeekEnd),
        "lastMonthDatas" to visits(lastMonth + "01", lastMonth + "31"),
        "lastTwoMonthData" to months.map { m ->
            obj("month_name" to SimpleDateFormat("MMMM", Locale.US).format(fmt.parse(m + "01")!!),
                "order_amount" to orders.filter { it.first.orderDay().startsWith(m) }.flatMap { it.second }.sumOf { it.dbl("P_T_Price") }.toInt(), "p_sales" to 0)
        }.json(),
        "thisMonthNd" to JsonArray(), "lastMonthNd" to JsonArray()))
}

/** Why an item is not at the outlet, as the stock-taking sheet lists the reasons: their names. */
internal fun StandInServer.stockTakingReasons(request: JsonObject): JsonElement =
    obj("success" to true, "message" to "Success", "data" to live("merch_reason").map { com.google.gson.JsonPrimitive(it.str("mrtp_name")) }.json())

/** The dealers (distributors) the SR orders through. */
internal fun StandInServer.srDealers(request: JsonObject): JsonElement = obj("success" to true, "message" to "Success", "error" to "",
    "dealer_data" to live("distribution").filter { it.int("emp_id") == request.int("aemp_id") }.map {
        obj("dlrm_id" to it.int("Dealer_ID"), "dlrm_name" to it.str("Dealer_Name"), "dlrm_code" to "D" + it.int("Dealer_ID"),
            "geo_lat" to it.str("geo_lat"), "geo_lon" to it.str("geo_lon"), "dlrm_adrs" to it.str("Address"))
    }.json())

/** Puts the outlet of the code (a census outlet, or another SR's) on the SR's route and answers with it. */
internal fun StandInServer.importCensusOutlet(request: JsonObject): JsonElement {
    val outlet = live("outlet").find { it.str("Outlet_Code") == request.str("site_code") } ?: return failure("Outlet not found")
    val route = routeOf(request.int("route_id")) ?: return failure("Route not found")
    if (outlet.int("Route_ID") == route.int("Route_ID")) return failure("The outlet is on this route already")
    outlet.addProperty("Route_ID", route.int("Route_ID"))
    outlet.addProperty("emp_id", route.int("emp_id"))
    return done("Outlet added to ${route.str("Route_Name")}", "Outlet_ID" to outlet.int("Outlet_ID"), "Outlet_Code" to outlet.str("Outlet_Code"),
        "Outlet_Name" to outlet.str("Outlet_Name"), "Outlet_Address" to outlet.str("Outlet_Address"), "Owner_Name" to outlet.str("Owner_Name"),
        "Mobile_No" to outlet.str("Mobile_No"), "outlet_serial" to outletsOfRoute(route.int("Route_ID")).size,
        "geo_lat" to outlet.str("geo_lat"), "geo_lon" to outlet.str("geo_lon"))
}

// ---------- outlet management (menu 38) ----------

/** An outlet's details for its edit form, with the names of its thana, district, ward, market, market type and category. */
internal fun StandInServer.managedOutletInfo(request: JsonObject): JsonElement {
    val o = outlet(request.int("id")) ?: return failure("Outlet not found")
    fun row(table: String, key: String, id: String) = live(table).find { it.str(key) == id }
    val thana = row("thana", "id", o.str("than_id"))
    val ward = row("ward", "id", o.str("ward_id"))
    val market = row("market", "id", o.str("market_id"))
    val district = row("district", "id", thana?.str("district_id") ?: "")
    return obj("code" to 200, "status" to "success", "message" to "Success", "data" to obj(
        "Outlet_ID" to o.int("Outlet_ID"), "Outlet_Code" to o.str("Outlet_Code"), "Outlet_Name" to o.str("Outlet_Name"),
        "Outlet_Name_Bn" to o.str("Outlet_Name_Bn"), "Owner_Name" to o.str("Owner_Name"), "Mobile_No" to o.str("Mobile_No"),
        "Outlet_Address" to o.str("Outlet_Address"), "geo_lat" to o.dbl("geo_lat"), "geo_lon" to o.dbl("geo_lon"),
        "DistrictId" to (district?.str("id") ?: ""), "DistrictName" to (district?.str("name") ?: ""),
        "ThanaId" to (thana?.str("id") ?: ""), "ThanaName" to (thana?.str("name") ?: ""),
        "WardId" to (ward?.str("id") ?: ""), "WardName" to (ward?.str("name") ?: ""),
        "MarketId" to (market?.str("id") ?: ""), "MarketName" to (market?.str("name") ?: ""),
        "MarketTypeID" to o.str("mktp_id"), "MarketTypeName" to (row("market_type", "mktp_id", o.str("mktp_id"))?.str("mktp_name") ?: ""),
        "ShopCategoryId" to o.str("shop_category_id"), "ShopCategoryName" to o.str("outlet_category_name")))
}

/** An outlet's edited details, applied to the outlet of that id and code. */
internal fun StandInServer.updateOutletInfo(request: JsonObject): JsonElement {
    val o = outlet(request.int("id"))?.takeIf { it.str("Outlet_Code") == request.str("site_code") } ?: return failure("Outlet not found")
    listOf("OutletName" to "Outlet_Name", "OutletBnName" to "Outlet_Name_Bn", "OwnerName" to "Owner_Name", "Mobile" to "Mobile_No",
        "Address" to "Outlet_Address", "ThanId" to "than_id", "WardId" to "ward_id", "MarketID" to "market_id", "MarketTypeID" to "mktp_id",
        "ShopCategoryId" to "shop_category_id").forEach { (field, column) -> if (request.has(field)) o.addProperty(column, request.str(field)) }
    request.str("GeoLocation").split(",").map { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 && it.all { v -> v != null } }?.let {
        o.addProperty("geo_lat", it[0]); o.addProperty("geo_lon", it[1])
    }
    return obj("code" to 200, "status" to "success", "success" to true, "message" to "Outlet updated",
        "id" to o.int("Outlet_ID"), "site_code" to o.str("Outlet_Code"), "site_name" to o.str("Outlet_Name"))
}

/** An order's invoice sent by SMS to the outlet's phone (or the number the SR typed instead). */
internal fun StandInServer.sendInvoiceSms(request: JsonObject): JsonElement {
    if (request.str("site_mobile").isEmpty()) return failure("No mobile number")
    outbox += request.str("site_mobile") to request.str("sms_body")
    return done("SMS sent")
}

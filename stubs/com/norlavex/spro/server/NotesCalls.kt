// Part of the stand-in server (StandInServer.kt): the answers it computes for attendance, notes, reports, dashboards,
// search and maps.
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private fun day(daysAgo: Int): String = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
    .let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.time) }

/** Whether the text starts with a yyyy-MM-dd date; a bound in another form limits nothing. */
private fun String.isDay() = matches(Regex("\\d{4}-\\d{2}-\\d{2}.*"))

private fun receive(rows: JsonArray) = JsonObject().apply { add("receive_data", JsonObject().apply { add("data", rows) }) }

/**
 * The rows of [table] for the request's ids, each dated [dateKey] = today less its "days_ago", and kept only when that
 * date lies within the request's start_date..end_date (or on its "date"), where the request gives them as dates. A row's
 * "*_time" fields that hold a bare time (the [dateKey] too) get the date in front.
 */
internal fun StandInServer.dated(table: String, request: JsonObject, dateKey: String = "date", filterBy: JsonObject = request): JsonArray {
    val from = request.str("start_date").ifEmpty { request.str("startDate") }.ifEmpty { request.str("date") }
    val to = request.str("end_date").ifEmpty { request.str("endDate") }.ifEmpty { request.str("date") }
    val out = JsonArray()
    rows(table, filterBy).forEach { element ->
        val row = element.asJsonObject.deepCopy()
        val date = day(row.int("days_ago"))
        row.remove("days_ago")
        row.entrySet().filter { (k, v) -> k.endsWith("_time") && v.isJsonPrimitive && v.asString.length == 8 }
            .forEach { (k, v) -> row.addProperty(k, "$date ${v.asString}") }
        val time = row.str(dateKey)
        if (time.length != 19) row.addProperty(dateKey, if (time.length == 8) "$date $time" else date)
        if ((!from.isDay() || date >= from.take(10)) && (!to.isDay() || date <= to.take(10))) out.add(row)
    }
    return out
}

/** The request without the asker's own id, for lists of other people's rows. */
private fun JsonObject.withoutAsker() = deepCopy().apply { remove("emp_id"); remove("aemp_id") }

/** Rows whose [keys] hold [text] (any case); all rows when the text is empty. */
private fun JsonArray.matching(text: String, vararg keys: String) = JsonArray().also { out ->
    forEach { e -> if (text.isBlank() || keys.any { e.asJsonObject.get(it)?.asString?.contains(text.trim(), true) == true }) out.add(e) }
}

/** api/noteAtt/employeeAttendance: the employee's days in the asked range; a day without attendance has no emp_id. */
internal fun StandInServer.attendanceDays(request: JsonObject): JsonElement = receive(dated("attendance_day", request).onEach {
    if (it.asJsonObject.str("start_time") == "null") it.asJsonObject.add("emp_id", JsonNull.INSTANCE)
})

/** api/employeeIOM: the employee's IOMs from the asked range on. */
internal fun StandInServer.iomReport(request: JsonObject): JsonElement =
    receive(dated("iom_record", request, "from_date").onEach { it.asJsonObject.addProperty("to_date", it.asJsonObject.str("from_date")) })

/** api/noteAtt/employeeAttendanceReport: the team's attendance of the asked days, and the roles to filter by. */
internal fun StandInServer.teamAttendance(request: JsonObject): JsonElement = JsonObject().apply {
    add("receive_data", JsonObject().apply {
        add("data", dated("attendance_team", request, "attn_date", request.withoutAsker()))
        add("role_list", rows("role", request))
    })
}

/** api/v3/submit_leave_HRIS: keeps the leave request and answers its HRIS id. */
internal fun StandInServer.submitLeave(request: JsonObject): JsonElement {
    val saved = store("api/v3/submit_leave_HRIS", request).asJsonObject
    return JsonObject().apply {
        addProperty("status", "success")
        addProperty("message", "Leave request submitted")
        addProperty("oid", "LV-${saved.int("id")}")
    }
}

/** IOM/IOMApply (HRIS): keeps the IOM and answers status 1, or 2 when the staff already has one starting that day. */
internal fun StandInServer.applyIom(request: JsonObject): JsonElement {
    val exists = uploaded("IOM/IOMApply").any { it.str("staffId") == request.str("staffId") && it.str("startDate") == request.str("startDate") }
    val id = if (exists) 0 else store("IOM/IOMApply", request).asJsonObject.int("id")
    return JsonObject().apply {
        addProperty("status", if (exists) "2" else "1")
        addProperty("message", if (exists) "IOM already exists" else "IOM applied")
        addProperty("oid", if (exists) "" else "IOM-$id")
    }
}

/** The notes lists: notes of the asked range, by the site when one is asked for, by the employee unless 0. */
internal fun StandInServer.notes(request: JsonObject): JsonElement {
    // type 1 (api/v3/note/noteListReportFromTo) asks for the asker's notes and those assigned to the asker
    val asker = request.str("emp_id")
    val assignedToo = request.str("type") == "1"
    val filter = request.deepCopy().apply { if (asker == "0" || assignedToo) remove("emp_id") }
    val site = request.str("site_id").takeIf { it != "null" }.orEmpty()
    val rows = JsonArray()
    dated("note", request, "date_time", filter).forEach {
        val note = it.asJsonObject
        if ((site.isEmpty() || note.str("site_code") == site) && (!assignedToo || asker in listOf(note.str("emp_id"), note.str("assign_to")))) rows.add(it)
    }
    return receive(rows)
}

/** The comments of one note, oldest first, with those the app sent. */
internal fun StandInServer.noteComments(request: JsonObject): JsonElement {
    val rows = JsonArray()
    rows("note_comment", request.withoutAsker()).forEach { if (it.asJsonObject.str("note_id") == request.str("note_id")) rows.add(it) }
    uploaded("api/v1/note/comment").filter { it.str("note_id") == request.str("note_id") }.forEach { sent ->
        rows.add(JsonObject().apply {
            addProperty("note_id", sent.str("note_id"))
            addProperty("emp_id", sent.int("emp_id"))
            addProperty("comment", sent.str("comment"))
            addProperty("date_time", sent.str("date_time"))
            addProperty("emp_name", userById(sent.int("emp_id"))?.str("aemp_name") ?: "")
        })
    }
    return receive(rows)
}

/** api/v3/searchDataList_New: outlets and people whose name or code holds the search text. */
internal fun StandInServer.searchRows(request: JsonObject): JsonElement = receive(JsonArray().also { out ->
    // the search type is the radio's word: User finds people (SRs and managers), Outlet the rest
    rows("search_row", request.withoutAsker()).matching(request.str("search_text"), "trn_name", "trn_code")
        .forEach { if ((it.asJsonObject.int("type_id") in 1..2) == request.str("search_type").equals("User", true)) out.add(it) }
})

/** The outlets of [table] nearest the asked place first, each with its distance in km from there. */
private fun StandInServer.nearest(table: String, request: JsonObject, search: String): JsonArray {
    val lat = request.str("geo_lat").toDoubleOrNull() ?: 0.0
    val lon = request.str("geo_lon").toDoubleOrNull() ?: 0.0
    val outlets = rows(table, request).matching(search, "Outlet_Name", "Outlet_Code").map { it.asJsonObject.deepCopy() }
    outlets.forEach { o ->
        val dLat = Math.toRadians(o.str("geo_lat").toDouble() - lat)
        val dLon = Math.toRadians(o.str("geo_lon").toDouble() - lon)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(o.str("geo_lat").toDouble())) * Math.sin(dLon / 2).let { it * it }
        o.addProperty("distance_in_km", Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 1000) / 1000.0)
    }
    return JsonArray().apply { outlets.sortedBy { it.get("distance_in_km").asDouble }.forEach { add(it) } }
}

/** The outlets around a place, those whose name or code holds the search key when one is given. */
internal fun StandInServer.outletsAround(request: JsonObject): JsonElement = JsonObject().apply {
    add("OutletBank_Table", JsonObject().apply {
        addProperty("action", "success")
        add("data", nearest("outlet_around", request, request.str("search_key")))
    })
}

/** api/v3/search/aroundSite (Around Me): outlets around, by the search text when given. */
internal fun StandInServer.aroundSites(request: JsonObject): JsonElement = JsonObject().apply {
    addProperty("success", true)
    addProperty("message", "Success")
    add("data", nearest("outlet_around", request, request.str("search")))
}

/** api/v3/search/GetAroundUsersData: the people around, paged when the app asks for a page; those whose name or code holds [search]. */
internal fun StandInServer.usersAround(request: JsonObject, search: String = ""): JsonElement {
    val people = rows("user_around", request.withoutAsker()).matching(search, "aemp_name", "aemp_code")
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("message", "Success")
        if (request.has("page")) {
            add("data", JsonObject().apply {
                add("data", people)
                add("next_page_url", null)
                addProperty("total", people.size())
            })
        } else add("data", people)
    }
}

/** The map pointers for the visit maps, the asker's colleagues included: only people (type above 0), or with [outlets] all within the asked distance (km) of the asked place. */
internal fun StandInServer.mapPointers(request: JsonObject, outlets: Boolean = false): JsonElement =
    receive(JsonArray().also { out -> rows("map_pointer", request.withoutAsker()).map { it.asJsonObject }.forEach { p ->
        if (if (outlets) km(request.str("lat").toDouble(), request.str("lon").toDouble(), p.str("lat").toDouble(), p.str("lon").toDouble()) <= request.str("distance").toDouble()
            else p.int("type") > 0) out.add(p)
    } })

/** The first matching row of [table] as the whole reply, or a failure when there is none. */
internal fun StandInServer.single(table: String, request: JsonObject): JsonElement =
    rows(table, request).firstOrNull()?.asJsonObject?.deepCopy() ?: failure("No data")

/** api/v2/halfDayFullDayReport: the employee's first and second half of today and the route's outlet count. */
internal fun StandInServer.halfDay(request: JsonObject): JsonElement {
    val halves = rows("half_day", request).map { it.asJsonObject }
    return JsonObject().apply {
        halves.forEach { half -> add(half.str("half"), half.deepCopy().apply { remove("half"); remove("emp_id"); remove("TOutlet") }) }
        add("rout_outlet", JsonObject().apply { addProperty("TOutlet", halves.firstOrNull()?.int("TOutlet") ?: 0) })
    }
}

/** api/v1/g_dashboard/GlobalDashBoardData5: the asked employee's figures of the asked day or month, as of their update. */
internal fun StandInServer.dashboardFigures(request: JsonObject): JsonElement =
    JsonObject().apply { add("receive_data", dated("dashboard_figure", request, "updated_at")) }

/** The global dashboard's team lists: the people under the asked employee ("sv_id") with their figures of the day. */
internal fun StandInServer.teamFigures(request: JsonObject): JsonElement = JsonObject().apply {
    val team = JsonArray()
    rows("dashboard_sr", request.withoutAsker()).forEach { if (it.asJsonObject.str("sv_id") == request.str("emp_id")) team.add(it) }
    add("receive_data", team)
}

/** api/v3/LocalAreaWiseSales: the sales figures of the area around the asked place. */
internal fun StandInServer.areaSales(request: JsonObject): JsonElement = JsonObject().apply {
    addProperty("success", true)
    addProperty("message", "Success")
    add("data", single("area_sales", request))
}

/** api/v2/orderModuleData/aroundNonVisitedOutlet: the outlets around that no one has visited lately. */
internal fun StandInServer.outletsNotVisited(request: JsonObject): JsonElement = JsonObject().apply {
    add("OutletBank_Table", JsonObject().apply {
        addProperty("action", "success")
        add("data", JsonArray().also { out -> nearest("outlet_around", request, "").forEach { if (it.asJsonObject.int("visited") == 0) out.add(it) } })
    })
}

// ---------- the dashboard module (menu 65) ----------

/**
 * A dashboard reply: its status fields and [shape], where a "@table" leaf is filled with the table's rows for the asker,
 * "@table:key" with those dated within the asked range (see [dated], the date under key), and "^table" with the first row.
 */
internal fun StandInServer.dashboard(request: JsonObject, shape: String): JsonObject {
    fun fill(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, fill(v)) } }
        e.isJsonPrimitive && e.asString.startsWith("@") -> e.asString.drop(1).split(':')
            .let { if (it.size == 2) dated(it[0], request, it[1]) else rows(it[0], request).deepCopy() }
        e.isJsonPrimitive && e.asString.startsWith("^") -> rows(e.asString.drop(1), request).firstOrNull()?.deepCopy() ?: JsonNull.INSTANCE
        else -> e
    }
    return JsonObject().apply {
        addProperty("code", 200)
        addProperty("status", "success")
        addProperty("success", true)
        addProperty("show_type", 1)
        addProperty("message", "Success")
        fill(JsonParser.parseString(shape)).asJsonObject.entrySet().forEach { (k, v) -> add(k, v) }
    }
}

/** api/v3/dashboard/categoryWiseOrder: the asker's orders of each category within the asked days, and their total. */
internal fun StandInServer.categoryOrders(request: JsonObject): JsonElement = dashboard(request, """{"date_range_data":"@category_order"}""").apply {
    addProperty("order_value", getAsJsonArray("date_range_data").sumOf { it.asJsonObject.get("order_value").asDouble })
}

/** api/v3/dashboard/categoryMonthWiseOrder: this and last month's category orders, their totals and each category's growth. */
internal fun StandInServer.categoryMonths(request: JsonObject): JsonElement = dashboard(request, "{}").apply {
    val months = rows("category_month", request).map { it.asJsonObject }.groupBy { it.str("month") }
    fun month(name: String) = JsonArray().also { out -> months[name].orEmpty().forEach { out.add(it.deepCopy().apply { remove("month") }) } }
    fun total(name: String) = months[name].orEmpty().sumOf { it.get("order_value").asDouble }
    add("category_data_current_month", month("current"))
    add("category_data_last_month", month("last"))
    addProperty("total_order_value_current_month", total("current"))
    addProperty("total_order_value_last_month", total("last"))
    add("category_wise_order", JsonArray().also { out ->
        months.values.flatten().distinctBy { it.str("itcg_code") }.forEach { c ->
            fun value(name: String) = months[name].orEmpty().filter { it.str("itcg_code") == c.str("itcg_code") }.sumOf { it.get("order_value").asDouble }
            out.add(JsonObject().apply {
                addProperty("itcg_code", c.str("itcg_code"))
                addProperty("itcg_name", c.str("itcg_name"))
                addProperty("current_month_value", value("current"))
                addProperty("last_month_value", value("last"))
                addProperty("order_value_percentage", if (total("current") == 0.0) 0.0 else Math.round(value("current") * 1000 / total("current")) / 10.0)
            })
        }
    })
}

/** api/v3/dashboard/ndReport: the asker's new outlets per day of the last two weeks, with the weeks' totals. */
internal fun StandInServer.ndReport(request: JsonObject): JsonElement = dashboard(request, """{"title":"ND Report","name_header":"Day",
    "last_week_header":"Last Week","two_weeks_ago_header":"Two Weeks Ago","week_system":"Sat-Fri","nd_data":"@nd_day"}""").apply {
    val days = getAsJsonArray("nd_data").map { it.asJsonObject }
    days.forEach { it.addProperty("nd_difference", it.int("last_week_value") - it.int("two_weeks_ago_value")) }
    days.forEach { it.addProperty("is_positive", if (it.int("nd_difference") >= 0) 1 else 0) }
    val last = days.sumOf { it.int("last_week_value") }
    val before = days.sumOf { it.int("two_weeks_ago_value") }
    add("total_row", JsonObject().apply {
        addProperty("last_week_total", "$last")
        addProperty("two_weeks_ago_total", "$before")
        addProperty("total_difference", "${last - before}")
    })
}

/** A dashboard reply whose lists keep the rows of the people under the asker (their "sv_id"). */
internal fun StandInServer.teamDashboard(request: JsonObject, shape: String): JsonObject = dashboard(request.withoutAsker(), shape).apply {
    entrySet().filter { it.value.isJsonArray }.forEach { (key, list) ->
        add(key, JsonArray().also { out -> list.asJsonArray.forEach { if (it.asJsonObject.str("sv_id") == request.str("aemp_id")) out.add(it) } })
    }
}

/** A dashboard reply made of the first row of [table] for the asker (the figures of one person). */
internal fun StandInServer.dashboardRow(table: String, request: JsonObject): JsonElement = dashboard(request, "{}").apply {
    rows(table, request).firstOrNull()?.asJsonObject?.entrySet()?.forEach { (k, v) -> add(k, v.deepCopy()) }
}

/** api/v3/dashboard/usersSummery and usersSummerySearch: the team's summary rows whose name or staff id holds the search text. */
internal fun StandInServer.teamSummary(request: JsonObject): JsonElement = teamDashboard(request, """{"users_summery":"@dashboard_team"}""").apply {
    add("users_summery", getAsJsonArray("users_summery").matching(request.str("search_text"), "aemp_name", "aemp_usnm"))
}

/** api/v3/dashboard/pmDetailsReport: the team's sales at the asked level, of the asked category unless 0. */
internal fun StandInServer.pmReport(request: JsonObject): JsonElement = teamDashboard(request, """{"data":"@pm_report"}""").apply {
    add("data", JsonArray().also { out ->
        getAsJsonArray("data").forEach { r ->
            val row = r.asJsonObject
            if (row.int("level") == request.int("level") && (request.int("itcg_id") == 0 || row.int("category_id") == request.int("itcg_id"))) out.add(row)
        }
    })
}

/** api/v3/dashboard/outletSummery: the outlets each of the team covered, and the asker's journey plan deviation. */
internal fun StandInServer.outletSummary(request: JsonObject): JsonElement = teamDashboard(request, """{"outlet_summery":"@dashboard_outlet_summary"}""").apply {
    add("journey_plan_deviation", rows("jp_deviation", request).firstOrNull()?.deepCopy() ?: JsonNull.INSTANCE)
}

/** api/v3/dashboard/zoneWiseDemandVsSales: the sales of each zone of the asker, and how many zones. */
internal fun StandInServer.zoneSales(request: JsonObject): JsonElement = dashboard(request, """{"demand_sales_data":"@zone_sales"}""").apply {
    addProperty("total_zone", getAsJsonArray("demand_sales_data").size())
}

/** api/v3/dashboard/userTimeline: the asker's timeline of the asked day, on one page. */
internal fun StandInServer.timeline(request: JsonObject): JsonElement {
    val day = request.deepCopy().apply { addProperty("date", request.str("timeline_date")) }
    val rows = dated("timeline", day, "created_at")
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("message", "Success")
        add("data", JsonObject().apply {
            addProperty("last_page", 1)
            addProperty("total_note_count", rows.count { it.asJsonObject.str("location_type") == "note" })
            add("timeline_summery", rows)
        })
    }
}

// ---------- the work-note module (menu 66) ----------

/**
 * api/v3/standard_getNoteDetails_2: the notes of the asked employee by tab: "AssignedToMe" and "AssignedByMe" within the asked
 * days, "totalAssignedToMe" those assigned to the employee and not solved yet, whatever their day.
 */
internal fun StandInServer.workNoteReport(request: JsonObject): JsonElement {
    val me = request.int("aemp_id")
    val tab = request.str("type_name")
    val range = request.withoutAsker().apply {
        if (tab != "totalAssignedToMe") {
            addProperty("start_date", request.str("from_date"))
            addProperty("end_date", request.str("to_date"))
        }
    }
    val notes = JsonArray()
    dated("wn_note", range, "note_date").map { it.asJsonObject }.forEach { note ->
        val toMe = note.getAsJsonArray("assign_to").any { it.asJsonObject.int("assign_user") == me }
        val keep = when (tab) {
            "AssignedByMe" -> note.int("assign_from_id") == me
            "totalAssignedToMe" -> toMe && note.int("is_solved") == 0
            else -> toMe
        }
        if (keep) notes.add(note)
    }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("message", "Success")
        add("data", notes)
    }
}

/** The rows of [table] whose [key] equals the request's [field], as {"success":true,"message":..,[into]: rows}. */
internal fun StandInServer.rowsOf(table: String, request: JsonObject, key: String, field: String = key, into: String = "data") = JsonObject().apply {
    addProperty("success", true)
    addProperty("message", "Success")
    add(into, JsonArray().also { out -> rows(table, request).forEach { if (it.asJsonObject.str(key) == request.str(field)) out.add(it) } })
}

/** api/v1/sm/machine_register_check: the machine whose QR code was scanned, or a failure when none carries it. */
internal fun StandInServer.machineByQr(request: JsonObject): JsonElement {
    val machine = data.getAsJsonArray("sm_machine").map { it.asJsonObject }
        .find { it.str("qrcode").isNotEmpty() && it.str("qrcode") == request.str("qr_code") }
        ?: return JsonObject().apply { addProperty("success", false); addProperty("message", "This QR code is not registered to a machine") }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("message", "Success")
        add("data", JsonObject().apply {
            add("machine", machine.deepCopy().apply {
                addProperty("qr_code", machine.str("qrcode"))
                addProperty("geo_lat", machine.str("geo_lat").toDoubleOrNull() ?: 0.0)
                addProperty("geo_lon", machine.str("geo_lon").toDoubleOrNull() ?: 0.0)
                addProperty("enable", machine.int("enabled"))
            })
        })
    }
}

/** api/v2/standard_asset_infos: the outlet's assets with the types and ownerships a new one may take. */
internal fun StandInServer.assetInfo(request: JsonObject): JsonElement = JsonObject().apply {
    val assets = rowsOf("wn_asset", request, "site_id").getAsJsonArray("data")
    addProperty("success", true)
    addProperty("message", "Success")
    add("data", JsonObject().apply {
        add("assets", assets)
        add("asset_ownership_types", rows("wn_asset_ownership", request))
        add("asset_types", rows("wn_asset_type", request))
        addProperty("max_create", 3)
        addProperty("create_enable", if (assets.size() < 3) 1 else 0)
    })
}

/** api/v2/standard_asset_save: registers the asset at the outlet, with the monitoring topics of its type. */
internal fun StandInServer.saveAsset(request: JsonObject): JsonElement {
    val saved = store("api/v2/standard_asset_save", request).asJsonObject
    val type = rows("wn_asset_type", request).map { it.asJsonObject }.find { it.int("id") == request.int("asset_type_id") }
    val owner = rows("wn_asset_ownership", request).map { it.asJsonObject }.find { it.int("id") == request.int("ownership_type_id") }
    if (type == null || owner == null) return JsonObject().apply { addProperty("success", false); addProperty("message", "Unknown asset type or ownership") }
    data.getAsJsonArray("wn_asset").add(JsonObject().apply {
        addProperty("site_id", request.int("site_id"))
        addProperty("asset_line_id", 800 + saved.int("id"))
        addProperty("delete_request", 0)
        addProperty("asset_ownership_id", owner.int("id"))
        addProperty("asset_ownership_type_name", owner.str("asot_name"))
        addProperty("asset_ownership_type_code", owner.str("asot_code"))
        addProperty("asset_type_id", type.int("id"))
        addProperty("asset_type_name", type.str("astm_name"))
        addProperty("delete_enable", 1)
        addProperty("edit_enable", 1)
        add("topics", type.get("topics")?.deepCopy() ?: JsonArray())
    })
    return JsonObject().apply { addProperty("success", true); addProperty("message", "Asset added") }
}

/** /api/v3/get/dealerNoteReport: the stock and answers of one dealer visit note. */
internal fun StandInServer.dealerNote(request: JsonObject): JsonElement {
    val note = rows("wn_dealer_note", request.withoutAsker()).map { it.asJsonObject }.find { it.str("note_id") == request.str("note_id") }
        ?: return JsonObject().apply { addProperty("success", false); addProperty("message", "Note not found") }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("message", "Success")
        addProperty("note_id", note.str("note_id"))
        add("result", note)
    }
}

// ---------- the visit maps (menu 18: live outlets, items sold, item coverage) ----------

/** Whether the map pointer lies in the region, zone and base the request names by code (an empty code limits nothing). */
private fun StandInServer.inArea(pointer: JsonObject, request: JsonObject): Boolean {
    fun named(table: String, code: String, codeKey: String, nameKey: String) =
        data.getAsJsonArray(table).map { it.asJsonObject }.find { it.str(codeKey) == code }?.str(nameKey)
    return listOf(Triple("visit_region", "region", "region_id"), Triple("visit_zone", "zone", "zone_id"), Triple("visit_base", "base", "base_id"))
        .all { (table, kind, field) ->
            val code = request.str(field)
            code.isEmpty() || pointer.str("${kind}_name") == named(table, code, "${kind}_code", "${kind}_name")
        }
}

/** The outlets (map pointers of type 0) in the asked area. */
private fun StandInServer.outletPointers(request: JsonObject) =
    data.getAsJsonArray("map_pointer").map { it.asJsonObject }.filter { it.int("type") == 0 && inArea(it, request) }

/** The sites where the asked SKUs (or those of the asked sub-category, or category) sold within the asked days. */
private fun StandInServer.sitesSelling(request: JsonObject): Set<Int> {
    val skus = request.str("sku_ids").trim('[', ']').split(',').mapNotNull { it.trim().toIntOrNull() }
    return dated("item_sale", request.withoutAsker(), "date").map { it.asJsonObject }.filter { sale ->
        (skus.isEmpty() || sale.int("sku_id") in skus) &&
            request.int("sub_category_id").let { it == 0 || sale.int("sub_category_id") == it } &&
            request.int("category_id").let { it == 0 || sale.int("category_id") == it }
    }.map { it.int("site_id") }.toSet()
}

private fun receiveAll(rows: List<JsonObject>) = receive(JsonArray().also { out -> rows.forEach { out.add(it) } })

/** mobile_api/index.php/api/VisitMap/liveOutlet: the outlets of the asked region, zone and base. */
internal fun StandInServer.liveOutlets(request: JsonObject): JsonElement = receiveAll(outletPointers(request))

/** mobile_api/index.php/api/VisitMap/liveItem: the outlets of the asked region where the asked items sold. */
internal fun StandInServer.liveItems(request: JsonObject): JsonElement =
    sitesSelling(request).let { sites -> receiveAll(outletPointers(request).filter { it.int("site_id") in sites }) }

/**
 * mobile_api/index.php/api/VisitMap/liveOutletItem: the asked SR's outlets of the asked region and channel, each green (type 1)
 * where the asked items sold within the days and red (type null) where not; red_green 1 keeps the red only, 2 the green.
 */
internal fun StandInServer.itemCoverage(request: JsonObject): JsonElement {
    val sites = sitesSelling(request)
    val outlets = outletPointers(request).filter { o ->
        (request.str("sr_id").isEmpty() || o.str("sr_user") == request.str("sr_id")) &&
            request.int("channel_id").let { it == 0 || o.int("channel_id") == it }
    }.map { it.deepCopy().apply { if (int("site_id") in sites) addProperty("type", 1) else add("type", JsonNull.INSTANCE) } }
    return receiveAll(outlets.filter {
        when (request.int("red_green")) { 1 -> it.get("type").isJsonNull; 2 -> !it.get("type").isJsonNull; else -> true }
    })
}

/** mobile_api/index.php/api/VisitMap/outletInfo: the outlet of a map pointer, with its owner and address. */
internal fun StandInServer.outletInfo(request: JsonObject): JsonElement =
    receiveAll(data.getAsJsonArray("map_pointer").map { it.asJsonObject }.filter { it.int("type") == 0 && it.str("site_id") == request.str("site_id") })

/** mobile_api/index.php/api/VisitMap/employeeList: the people on the map, for the item coverage's SR choice. */
internal fun StandInServer.mapPeople(): JsonElement = JsonObject().apply {
    add("tbld_employee", JsonObject().apply {
        add("data", JsonArray().also { out -> data.getAsJsonArray("map_pointer").map { it.asJsonObject }.filter { it.int("type") > 0 }.forEach { p ->
            out.add(JsonObject().apply { addProperty("emp_id", p.int("emp_id")); addProperty("user_name", p.str("user_name")); addProperty("emp_name", p.str("emp_name")) })
        } })
    })
}

/** A list call of the visit maps: {[key]: {"data": the rows of [table] whose [column] equals the request's [field]}}. */
internal fun StandInServer.visitList(key: String, table: String, request: JsonObject, column: String? = null, field: String? = column) = JsonObject().apply {
    add(key, JsonObject().apply {
        add("data", JsonArray().also { out ->
            data.getAsJsonArray(table).forEach { if (column == null || it.asJsonObject.str(column) == request.str(field!!)) out.add(it) }
        })
    })
}

// ---------- menu 11 Report: an SR's route outlets ----------

private fun StandInServer.liveRows(name: String) = (data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }).map { it.asJsonObject }

/** api/report/employeeRoutePlanSite: the outlets of the asked route, each with its verification and whether it is visited. */
internal fun StandInServer.srRouteSites(request: JsonObject): JsonElement = receiveAll(liveRows("outlet").filter { it.int("Route_ID") == request.int("route_id") }.map {
    JsonObject().apply {
        addProperty("site_id", it.int("Outlet_ID")); addProperty("site_code", it.str("Outlet_Code")); addProperty("site_name", it.str("Outlet_Name"))
        addProperty("address", it.str("Outlet_Address")); addProperty("owner_name", it.str("Owner_Name")); addProperty("mobile", it.str("Mobile_No"))
        addProperty("payment", if (it.int("is_credit") == 1) "Credit" else "Cash"); addProperty("is_verified", it.int("site_vrfy"))
        addProperty("visited", 0)
    }
})

/**
 * api/v2/OrderModuleData/RemoveOutletFromRoute: an SR with a manager needs the manager's approval (success 2); one without
 * takes the outlet off the route at once (success 1).
 */
internal fun StandInServer.removeRouteOutlet(request: JsonObject): JsonElement {
    val outlet = liveRows("outlet").find { it.int("Outlet_ID") == request.int("site_id") && it.int("Route_ID") == request.int("route_id") }
        ?: return failure("Outlet not on this route")
    if ((userById(request.int("emp_id"))?.int("aemp_mngr") ?: 0) != 0)
        return JsonObject().apply { addProperty("success", 2); addProperty("message", "Your manager must approve removing ${outlet.str("Outlet_Name")}") }
    outlet.addProperty("Route_ID", 0)
    return JsonObject().apply { addProperty("success", 1); addProperty("message", "Outlet removed from the route") }
}

/** api/v3/block/submitRoutedOutletDeleteRequest: the request that the manager approves (api/v3/block/acceptRoutedOutletDeleteRequest). */
internal fun StandInServer.requestRouteOutletRemoval(request: JsonObject): JsonElement {
    val id = (liveRows("site_delete_request").maxOfOrNull { it.int("id") } ?: 0) + 1
    data.getAsJsonArray("site_delete_request").add(JsonObject().apply {
        addProperty("id", id); addProperty("aemp_id", request.int("emp_id")); addProperty("site_id", request.int("site_id"))
        addProperty("rout_id", request.int("route_id")); addProperty("lfcl_id", 0)
    })
    return JsonObject().apply { addProperty("id", id); addProperty("success", 1); addProperty("message", "Delete request sent") }
}

/** api/report/employeeProductList: the SR's sales of the asked days, one row a product (and sale or return type), summed. */
internal fun StandInServer.productSales(request: JsonObject): JsonElement = receiveAll(
    dated("sr_product_sale", request).map { it.asJsonObject }.groupBy { it.int("product_id") to it.int("type_id") }.values.map { days ->
        days.first().deepCopy().apply {
            remove("date")
            listOf("order_qty", "delivery_qty").forEach { key -> addProperty(key, days.sumOf { it.int(key) }) }
            listOf("discount", "total_amount", "net_amount").forEach { key -> addProperty(key, days.sumOf { it.str(key).toDouble() }) }
        }
    })

/** api/report/employeeOrderList: the SR's orders of the asked days. */
internal fun StandInServer.srOrders(request: JsonObject): JsonElement = receive(dated("sr_order", request, "order_date"))

/** api/report/employeeSummaryList: the SR's orders of the asked days summed a day each, with the memo-count colours. */
internal fun StandInServer.srOrderDays(request: JsonObject): JsonElement {
    val days = dated("sr_order", request, "order_date").map { it.asJsonObject }.groupBy { it.str("order_date") }.map { (date, orders) ->
        JsonObject().apply {
            addProperty("ord_date", date); addProperty("ord_memo", orders.size); addProperty("manager_memo", orders.count { it.int("is_manager") == 1 })
            addProperty("ord_value", orders.sumOf { it.str("order_amount").toDouble() })
            addProperty("ord_visited_Out", orders.map { it.str("site_code") }.distinct().size.toString())
            addProperty("ord_lpc", orders.sumOf { it.int("line_count") }.toDouble() / orders.size)
        }
    }
    return receiveAll(days).apply { getAsJsonObject("receive_data").add("action", liveRows("sr_order_action").first()) }
}

/** api/report/mapSiteList_DateWise: the outlets (map pointers of type 0) of the asked SR. */
internal fun StandInServer.srMapOutlets(request: JsonObject): JsonElement = JsonObject().apply {
    val sr = userById(request.int("emp_id"))?.str("aemp_usnm") ?: ""
    add("data", JsonArray().also { out -> liveRows("map_pointer").filter { it.int("type") == 0 && it.str("sr_user") == sr }.forEach { out.add(it.deepCopy()) } })
}

/** api/report/orderLineList: the lines of the asked order. */
internal fun StandInServer.srOrderLines(request: JsonObject): JsonElement =
    receiveAll(liveRows("sr_order_line").filter { it.str("order_id") == request.str("order_id") }.map { it.deepCopy() })

/** api/v3/report/getUserGroupList: the sales groups the employee may write a survey note for. */
internal fun StandInServer.surveyGroups(request: JsonObject): JsonElement = JsonObject().apply {
    add("salesGroups", rows("survey_sales_group", JsonObject().apply { addProperty("emp_id", request.str("empId")); addProperty("country_id", request.str("countryId")) }))
}

/** api/v3/SurveyNoteReport: the employee's survey note lines of the asked range, the seed's and those saved (one line a sales group). */
internal fun StandInServer.surveyReport(request: JsonObject): JsonElement {
    val rows = dated("survey_note", request, "note_date")
    val me = userById(request.int("emp_id"))
    uploaded("api/v3/saveNote_survey").filter { it.str("aemp_id") == request.str("emp_id") }.forEach { note ->
        val date = note.str("date_time").take(10)
        if (date < request.str("start_date") || date > request.str("end_date")) return@forEach
        val site = rows("outlet", JsonObject()).map { it.asJsonObject }.find { it.str("Outlet_ID") == note.str("site_id") }
        lines(note).forEach { line ->
            rows.add(JsonObject().apply {
                addProperty("aemp_id", note.int("aemp_id")); addProperty("aemp_name", me?.str("aemp_name") ?: ""); addProperty("aemp_usnm", me?.str("aemp_usnm") ?: "")
                addProperty("note_tokn", note.str("note_id")); addProperty("note_date", note.str("date_time")); addProperty("note_body", note.str("note"))
                addProperty("geo_addr", note.str("geo_addr")); addProperty("geo_lat", note.num("lat")); addProperty("geo_lon", note.num("lon"))
                addProperty("site_code", site?.str("Outlet_Code") ?: ""); addProperty("site_name", site?.str("Outlet_Name") ?: ""); addProperty("site_adrs", site?.str("Outlet_Address") ?: "")
                addProperty("slgp_code", line.str("code")); addProperty("slgp_name", line.str("name")); addProperty("slgp_ckin", line.int("isChecked"))
                addProperty("snmg_note", line.str("sub_note")); addProperty("nimg_imag", line.str("image_name")); addProperty("amim_id", 0)
            })
        }
    }
    return JsonObject().apply { addProperty("action", "success"); add("data", rows) }
}

/** api/v3/note/noteSiteWiseUserListReport: the outlet's notes, each with who assigned it and to whom. */
internal fun StandInServer.outletNotes(request: JsonObject): JsonElement {
    val rows = JsonArray()
    dated("note", JsonObject(), "date_time", request.withoutAsker()).forEach {
        val note = it.asJsonObject
        if (note.str("site_code") != request.str("site_code")) return@forEach
        note.addProperty("assign_from_emp", userById(note.int("assign_from"))?.str("aemp_name") ?: "")
        rows.add(note)
    }
    return receive(rows)
}

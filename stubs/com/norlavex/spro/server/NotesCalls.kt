// Part of the stand-in server (StandInServer.kt): the answers it computes for attendance, notes, reports, dashboards,
// search and maps.
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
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
    val filter = request.deepCopy().apply { if (str("emp_id") == "0") remove("emp_id") }
    val site = request.str("site_id")
    val rows = JsonArray()
    dated("note", request, "date_time", filter).forEach { if (site.isEmpty() || it.asJsonObject.str("site_code") == site) rows.add(it) }
    return receive(rows)
}

/** The comments of one note, oldest first, with those the app sent. */
internal fun StandInServer.noteComments(request: JsonObject): JsonElement {
    val rows = JsonArray()
    rows("note_comment", request.withoutAsker()).forEach { if (it.asJsonObject.str("note_id") == request.str("note_id")) rows.add(it) }
    uploaded("api/v1/note/comment").filter { it.str("note_id") == request.str("note_id") }.forEach { sent ->
        rows.add(JsonObject().apply {
            addProperty("note_id", sent.str("note_id"))
            addProperty("comment", sent.str("comment"))
            addProperty("date_time", sent.str("date_time"))
            addProperty("emp_name", userById(sent.int("emp_id"))?.str("aemp_name") ?: "")
        })
    }
    return receive(rows)
}

/** api/v3/searchDataList_New: outlets and people whose name or code holds the search text. */
internal fun StandInServer.searchRows(request: JsonObject): JsonElement =
    receive(rows("search_row", request.withoutAsker()).matching(request.str("search_text"), "trn_name", "trn_code"))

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

/** api/v3/search/GetAroundUsersData: the people around, paged when the app asks for a page. */
internal fun StandInServer.usersAround(request: JsonObject): JsonElement {
    val people = rows("user_around", request.withoutAsker())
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

/** The map pointers for the visit maps, the asker's colleagues included: only people (type above 0) unless [outlets]. */
internal fun StandInServer.mapPointers(request: JsonObject, outlets: Boolean = false): JsonElement =
    receive(JsonArray().also { out -> rows("map_pointer", request.withoutAsker()).forEach { if (outlets || it.asJsonObject.int("type") > 0) out.add(it) } })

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

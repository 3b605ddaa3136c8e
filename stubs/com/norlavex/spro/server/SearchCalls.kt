// Part of the stand-in server (StandInServer.kt): the search module's computed answers, an outlet's details, its sales
// groups' visits, order and item history, manager tasks and promotions, each from the seed rows of the asked site; a
// user's day of map points, the map's user search, the phone book search, people around and a coded location's details.
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private fun answer(key: String, value: JsonElement) = JsonObject().apply {
    addProperty("success", true)
    addProperty("message", "Success")
    add(key, value)
}

/** The rows of [table] (dated by [dateKey] within the asked range when it has days_ago) of the request's site_id. */
private fun StandInServer.ofSite(table: String, request: JsonObject, dateKey: String? = null): List<JsonObject> =
    (if (dateKey != null) dated(table, request, dateKey) else rows(table, request)).map { it.asJsonObject }
        .filter { it.str("site_id") == request.str("site_id") }

private fun List<JsonObject>.toArray() = JsonArray().also { out -> forEach { out.add(it.deepCopy().apply { remove("site_id") }) } }

/** The outlet of [siteId] from the SR outlets or the outlets around. */
private fun StandInServer.outlet(siteId: String): JsonObject? =
    (table("outlet") + table("outlet_around")).firstOrNull { it.str("Outlet_ID") == siteId }

/**
 * api/outlet/site_details_history1: the outlet's name, owner and phone with its figures of the range (site_summary), its
 * top categories by month (site_category_month), top items (site_top_item) and sub categories covered or not (site_sub_category).
 */
internal fun StandInServer.siteDetails(request: JsonObject): JsonElement {
    val outlet = outlet(request.str("site_id")) ?: return failure("Outlet not found")
    val common = ofSite("site_summary", request).firstOrNull()?.deepCopy() ?: JsonObject()
    common.addProperty("site_id", outlet.int("Outlet_ID"))
    common.addProperty("site_code", outlet.str("Outlet_Code"))
    common.addProperty("site_name", outlet.str("Outlet_Name"))
    common.addProperty("owner_name", outlet.str("Owner_Name"))
    common.addProperty("mobile", outlet.str("Mobile_No"))
    common.addProperty("site_imge", outlet.str("Outlet_imge_ln"))
    val categories = JsonArray()
    ofSite("site_category_month", request).groupBy { it.str("itcgCode") }.values.forEach { months ->
        categories.add(JsonObject().apply {
            addProperty("itcgCode", months[0].str("itcgCode"))
            addProperty("itcgName", months[0].str("itcgName"))
            add("values", JsonObject().also { v -> months.forEach { v.addProperty(it.str("month"), it.get("value").asDouble) } })
        })
    }
    val subCategories = ofSite("site_sub_category", request).partition { it.int("covered") == 1 }
    return answer("data", JsonObject().apply {
        add("common_data", common)
        add("top_five_category", JsonObject().apply { add("topCategories", categories) })
        add("top_five_item", ofSite("site_top_item", request).sortedByDescending { it.get("top_value").asDouble }.take(5).toArray())
        add("coverage_sub_category", subCategories.first.toArray())
        add("non_coverage_sub_category", subCategories.second.toArray())
    })
}

/**
 * api/v3/search/GetSiteGroupWiseVisitData: each sales group of the country (search_sales_group); assigned when the outlet's SR sells it
 * (that SR's name and phone given), visited when site_group_visit has a visit of the site by that group in the range.
 */
internal fun StandInServer.siteGroupVisits(request: JsonObject): JsonElement {
    val sr = outlet(request.str("site_id"))?.let { userById(it.int("emp_id")) }
    val sells = table("sr_sales_group").filter { it.int("emp_id") == sr?.int("id") }.map { it.int("slgp_id") }.toSet()
    val visited = ofSite("site_group_visit", request, "visit_date").map { it.int("slgp_id") }.toSet()
    val out = JsonArray()
    rows("search_sales_group", request).map { it.asJsonObject }.forEach { group ->
        val assigned = group.int("slgp_id") in sells
        out.add(JsonObject().apply {
            addProperty("id", group.int("slgp_id"))
            addProperty("slgp_code", group.str("slgp_code"))
            addProperty("slgp_name", group.str("slgp_name"))
            addProperty("sr_code", if (assigned) sr!!.str("aemp_usnm") else "")
            addProperty("sr_name", if (assigned) sr!!.str("aemp_name") else "")
            addProperty("sr_mobile", if (assigned) sr!!.str("aemp_mob1") else "")
            addProperty("visit_group_status", if (group.int("slgp_id") in visited) 1 else 0)
            addProperty("assaign_group_status", if (assigned) 1 else 0)
        })
    }
    return answer("data", out)
}

/** api/v3/siteWiseOrderHistory: the outlet's orders of the range (site_order), with their item count and total. */
internal fun StandInServer.siteOrders(request: JsonObject): JsonElement =
    answer("data", ofSite("site_order", request, "ordm_date").onEach { order ->
        val items = order.getAsJsonArray("items")
        order.addProperty("item_count", items.size())
        order.addProperty("total_oamt", items.sumOf { it.asJsonObject.get("ordd_oamt").asDouble })
    }.toArray())

/** api/v3/siteWiseItemHistory: the lines of the outlet's orders whose item name or code holds search_item. */
internal fun StandInServer.siteItems(request: JsonObject): JsonElement {
    val text = request.str("search_item").trim()
    val out = JsonArray()
    ofSite("site_order", request, "ordm_date").forEach { order ->
        order.getAsJsonArray("items").map { it.asJsonObject }
            .filter { text.isEmpty() || it.str("amim_name").contains(text, true) || it.str("amim_code").contains(text, true) }
            .forEach { item ->
                out.add(item.deepCopy().apply {
                    listOf("aemp_name", "aemp_usnm", "ordm_date", "ordm_ornm").forEach { addProperty(it, order.str(it)) }
                })
            }
    }
    return answer("data", out)
}

/** api/v3/siteWiseTaskGallery: the managers' notes and tasks at the outlet in the range (site_task). */
internal fun StandInServer.siteTasks(request: JsonObject): JsonElement =
    answer("data", ofSite("site_task", request, "date_time").onEach { it.addProperty("site_id", request.str("site_id")) }
        .let { tasks -> JsonArray().also { out -> tasks.forEach { out.add(it) } } })

/** api/getSitePromotionListDetails: the promotions running at the outlet (site_promotion), each with its slabs. */
internal fun StandInServer.sitePromotions(request: JsonObject): JsonElement = answer("master", ofSite("site_promotion", request).toArray())

/** api/v3/site/last_five_npro_history: the outlet's last five non-productive visits (site_npro), newest first. */
internal fun StandInServer.siteNpro(request: JsonObject): JsonElement = JsonObject().apply {
    add("receive_data", ofSite("site_npro", request, "date").sortedByDescending { it.str("date") }.take(5).toArray())
}

/**
 * api/v3/user_wise_msp_item_report and user_wise_all_item_report: the asked user's order lines of the range (user_item_sale),
 * only those of the must-sell items (msp 1) when [mspOnly].
 */
internal fun StandInServer.userItemSales(request: JsonObject, mspOnly: Boolean): JsonElement = JsonObject().apply {
    addProperty("action", "success")
    add("receive_data", JsonArray().also { out ->
        dated("user_item_sale", request, "ordm_date").map { it.asJsonObject }.filter { !mspOnly || it.int("msp") == 1 }
            .forEach { out.add(it.apply { remove("emp_id"); remove("msp") }) }
    })
}

private fun receiveData(rows: List<JsonObject>) =
    JsonObject().apply { add("receive_data", JsonObject().apply { add("data", JsonArray().also { out -> rows.forEach { out.add(it) } }) }) }

/** api/report/mapEmpHistoryList: the points the asked employee's device recorded on the asked day (map_history), in their order. */
internal fun StandInServer.mapHistory(request: JsonObject): JsonElement =
    receiveData(dated("map_history", request, "last_time").map { it.asJsonObject }.sortedBy { it.str("last_time") })

/** api/report/mapSearchUserList: the people on the map (map_pointer of a type above 0) whose name or staff id holds the search text. */
internal fun StandInServer.mapUserSearch(request: JsonObject): JsonElement {
    val text = request.str("search_text").lowercase()
    return receiveData(rows("map_pointer", request.deepCopy().apply { remove("emp_id") }).map { it.asJsonObject }
        .filter { it.int("type") > 0 && (text in it.str("site_name").lowercase() || text in it.str("user_name").lowercase()) })
}

/** api/v1/note/phoneBookSearch: the phone book's people and groups (phone_book) whose name or code holds the search text. */
internal fun StandInServer.phoneBookSearch(request: JsonObject): JsonElement {
    val text = request.str("search_text").lowercase()
    val found = rows("phone_book", request).map { it.asJsonObject }
        .filter { text in it.str("phbk_name").lowercase() || text in it.str("phbk_code").lowercase() }
    return JsonObject().apply { add("tm_phbk", JsonObject().apply { add("data", JsonArray().also { out -> found.forEach { out.add(it) } }) }) }
}

/**
 * api/peopleAround/details_data: the retailers, dealers or salesmen (people_around of the People_Type) of the asked zone,
 * group and base where given, LIMIT_Last_Value of them from LIMIT_First_Value on.
 */
internal fun StandInServer.peopleAround(request: JsonObject): JsonElement {
    val asked = listOf("zone_id" to "Zone_ID", "group_id" to "Group_ID", "base_id" to "Base_ID")
    val people = table("people_around").filter { row ->
        row.str("type") == request.str("People_Type") && asked.all { (column, field) -> request.str(field).isEmpty() || row.str(column) == request.str(field) }
    }
    return receiveData(people.drop(request.int("LIMIT_First_Value")).take(request.int("LIMIT_Last_Value")))
}

/** api/v1/note/barCodeDetails: the coded location (coded_location) whose code is the asked bar code. */
internal fun StandInServer.barCodeDetails(request: JsonObject): JsonElement =
    rows("coded_location", request).map { it.asJsonObject }.firstOrNull { it.str("site_code") == request.str("bar_code") }
        ?.let { found -> JsonObject().apply { add("receive_data", JsonObject().apply { add("data", found) }) } }
        ?: failure("Location not found")

// Part of the stand-in server (StandInServer.kt): the answers it computes for stock, catalogue, prices, promotions,
// assets, survey, SR setup, space programs, machines, competitor analysis, merchandising and partners, from the seed tables.
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Rows of [table] (the server's own filters applied) whose [columns] equal the request's fields of the same name, where the request has them. */
internal fun StandInServer.rowsBy(table: String, request: JsonObject, vararg columns: String): JsonArray =
    JsonArray().also { out ->
        rows(table, request).map { it.asJsonObject }
            .filter { row -> columns.all { c -> request.str(c).isEmpty() || row.str(c) == request.str(c) } }
            .forEach { out.add(it) }
    }

/** Matches the paths that start with [prefix], for `in` branches of route(). */
internal class Prefix(private val prefix: String) {
    operator fun contains(path: String) = path.startsWith(prefix)
}

private fun JsonArray.matching(text: String, vararg columns: String): JsonArray = JsonArray().also { out ->
    map { it.asJsonObject }.filter { row -> columns.any { row.get(it)?.asString?.contains(text, true) == true } }.forEach { out.add(it) }
}

private fun reply(vararg fields: Pair<String, Any?>) = JsonObject().apply {
    fields.forEach { (k, v) ->
        when (v) {
            is JsonElement -> add(k, v)
            is Number -> addProperty(k, v)
            is Boolean -> addProperty(k, v)
            null -> add(k, com.google.gson.JsonNull.INSTANCE)
            else -> addProperty(k, v.toString())
        }
    }
}

private fun JsonArray.firstOrNull(): JsonObject? = if (size() == 0) null else get(0).asJsonObject

// ---------- catalogue, prices, out of stock ----------

/** The catalogue of the requested sales group with the user's sales groups. */
internal fun StandInServer.catalog(request: JsonObject) =
    reply("products" to rowsBy("catalog_item", request, "slgp_id"), "slgp_list" to rows("sales_group", request))

/** SKUs whose name or code holds the search text, from [table]. */
internal fun StandInServer.searchSkus(table: String, request: JsonObject) =
    reply("receive_data" to rows(table, request).matching(request.str("search_text"), "amim_name", "amim_code"))

internal fun StandInServer.depotItems(request: JsonObject) = reply("receive_data" to JsonArray().also { out ->
    rows("depot_item", request).filter { it.asJsonObject.str("dpot_id") == request.str("depot_id") }.forEach { out.add(it) }
})

internal fun StandInServer.priceListItems(request: JsonObject) = reply("receive_data" to rowsBy("price_list_item", request, "price_id"))

/** The SKUs the inventory service lists for the site in the path (…/itemList/{site}). */
internal fun StandInServer.inventoryItems(path: String) = JsonArray().also { out ->
    val site = path.substringAfterLast('/')
    data.getAsJsonArray("pos_sku").map { it.asJsonObject }.filter { it.str("site_code") == site }.forEach { out.add(it) }
}

// ---------- assets ----------

internal fun StandInServer.assetItems(request: JsonObject): JsonArray = JsonArray().also { out ->
    rowsBy("asset_item", request, "site_id").forEach { row ->
        out.add(row.asJsonObject.deepCopy().apply { remove("site_id"); add("assetImages", JsonArray()) })
    }
}

/** The assets assigned to the outlet (site_id: its code): the seed's and those the app assigned since. */
internal fun StandInServer.selectedAssets(request: JsonObject): JsonObject {
    val names = rowsBy("outlet_asset", request, "site_id").map { it.asJsonObject.str("astm_name") }.toMutableList()
    val assets = data.getAsJsonArray("asset").map { it.asJsonObject }
    // Assignments name the outlet by id, the list asks by code: the outlet table holds both.
    val codes = data.getAsJsonArray("outlet").map { it.asJsonObject }.associate { it.str("Outlet_ID") to it.str("Outlet_Code") }
    uploaded(ASSIGN_ASSET).filter { it.str("site_id") == request.str("site_id") || codes[it.str("site_id")] == request.str("site_id") }.forEach { upload ->
        JsonParser.parseString(upload.str("astm_ids")).asJsonArray.forEach { id ->
            assets.find { it.int("asset_id") == id.asInt }?.let { if (it.str("asset_name") !in names) names += it.str("asset_name") }
        }
    }
    return reply("asset_list" to JsonArray().also { out -> names.forEach { out.add(reply("astm_name" to it)) } },
        "errors" to "", "message" to "Success", "status" to 200, "success" to 1)
}

internal const val ASSIGN_ASSET = "api/v3/assignAssetToOutlet"

// ---------- space programs ----------

internal fun StandInServer.spaceUser(request: JsonObject): JsonObject {
    val user = userById(request.int("emp_id")) ?: return failure("User not found")
    val flags = rows("space_user", request).firstOrNull()
    return reply("aemp_id" to user.int("id"), "role_id" to user.int("role_id"), "has_tm" to (flags?.get("has_tm")?.asBoolean ?: false),
        "tm_user_type" to (flags?.get("tm_user_type")?.asBoolean ?: false), "status" to 1, "message" to "Success")
}

/** An SR's request of a space program for an outlet: it joins the requested outlets, status requested. */
internal fun StandInServer.assignOutletToSpace(request: JsonObject): JsonObject {
    val program = data.getAsJsonArray("space_program").map { it.asJsonObject }.find { it.int("spcm_id") == request.int("spcm_id") }
    val outlet = data.getAsJsonArray("space_outlet").map { it.asJsonObject }.find { it.str("Outlet_Code") == request.str("site_code") }
    if (program == null || outlet == null) return reply("status" to 0, "message" to "Program or outlet not found")
    val requests = data.getAsJsonArray("space_request")
    if (requests.any { it.asJsonObject.str("site_code") == request.str("site_code") && it.asJsonObject.int("spcm_id") == program.int("spcm_id") }) {
        return reply("status" to 0, "message" to "This outlet is already requested for ${program.str("spcm_name")}")
    }
    store("api/v3/assignOutletToSpace", request)
    val sr = userById(request.int("emp_id"))
    requests.add(reply("id" to requests.size() + 1, "emp_id" to request.int("emp_id"), "spcm_id" to program.int("spcm_id"),
        "spcm_name" to program.str("spcm_name"), "spcm_code" to program.str("spcm_code"), "start_date" to program.str("start_date"),
        "end_date" to program.str("end_date"), "site_name" to outlet.str("Outlet_Name"), "site_name_bn" to outlet.str("Outlet_Name_Bn"),
        "site_code" to outlet.str("Outlet_Code"), "site_mob1" to outlet.str("Mobile_No"), "site_adrs" to outlet.str("Outlet_Address"),
        "site_adrs_bn" to outlet.str("Outlet_Address_Bn"), "site_owner" to outlet.str("Owner_Name"), "site_imge" to "",
        "geo_lat" to outlet.get("geo_lat").asDouble, "geo_lon" to outlet.get("geo_lon").asDouble, "lfcl_id" to 1, "lfcl_name" to "Requested",
        "request_staff_id" to request.int("emp_id"), "requested_sr_name" to sr?.str("aemp_name"), "request_staff_code" to sr?.str("aemp_usnm"),
        "category_name" to "", "acc_type" to "", "apr_item_id" to "", "apr_item_name" to "", "apr_item_code" to "",
        "cancelActv" to 1, "verifyActv" to 0, "acceptActv" to 0, "rejectActv" to 0))
    return reply("status" to 1, "message" to "Outlet requested for ${program.str("spcm_name")}")
}

/** Cancels, approves or rejects a requested outlet (lfcl_id of the request: 2 approved, 3 rejected, 4 cancelled). */
internal fun StandInServer.answerSpaceRequest(request: JsonObject): JsonObject {
    val row = data.getAsJsonArray("space_request").map { it.asJsonObject }.find { it.int("id") == request.int("id") }
        ?: return reply("status" to 0, "message" to "Request not found")
    row.addProperty("lfcl_id", request.int("lfcl_id"))
    row.addProperty("lfcl_name", mapOf(2 to "Approved", 3 to "Rejected", 4 to "Cancelled")[request.int("lfcl_id")] ?: "Requested")
    store("api/v3/outletAcceptRejectCancel", request)
    return reply("status" to 1, "success" to 1, "message" to "Request ${row.str("lfcl_name").lowercase()}")
}

/** Texts a code to the requested outlet's mobile; verifyRequestedOutlet checks it. */
internal fun StandInServer.sendSpaceCode(request: JsonObject): JsonObject {
    val row = data.getAsJsonArray("space_request").map { it.asJsonObject }.find { it.int("id") == request.int("id") }
        ?: return reply("status" to 0, "success" to 0, "message" to "Request not found")
    val code = (1000 + java.security.SecureRandom().nextInt(9000)).toString()
    row.addProperty("otp", code)
    outbox += request.str("site_mobile") to "Your space program code is $code"
    return reply("status" to 1, "success" to 1, "site_mobile" to request.str("site_mobile"), "message" to "Code sent")
}

internal fun StandInServer.verifySpaceCode(request: JsonObject): JsonObject {
    val row = data.getAsJsonArray("space_request").map { it.asJsonObject }.find { it.int("id") == request.int("id") }
    if (row == null || row.str("otp").isEmpty() || row.str("otp") != request.str("otp_code")) return reply("status" to 0, "success" to 0, "message" to "Invalid code")
    row.remove("otp")
    row.addProperty("verifyActv", 1)
    return reply("status" to 1, "success" to 1, "message" to "Outlet verified")
}

/** The SR's approved outlets, each with its program's display and gift items, to load goods into. */
internal fun StandInServer.approvedSpaceOutlets(request: JsonObject): JsonObject {
    val programs = data.getAsJsonArray("space_program").map { it.asJsonObject }.associateBy { it.int("spcm_id") }
    val approved = JsonArray()
    rows("space_request", request).map { it.asJsonObject }.filter { it.int("lfcl_id") == 2 }.forEach { row ->
        val program = programs[row.int("spcm_id")]
        approved.add(row.deepCopy().apply {
            add("spcm_item", program?.get("spcm_item") ?: JsonArray())
            add("gift_item", program?.get("gift_item") ?: JsonArray())
            add("request_item", reply("item_code" to "", "item_id" to 0, "item_name" to ""))
            addProperty("gift_amnt", program?.get("gift_amnt")?.asInt ?: 0)
        })
    }
    return reply("status" to 1, "message" to "Success", "request_time" to "", "response_time" to "", "requested_outlet" to approved)
}

/**
 * A requested outlet's program (spst_id is the request's id): the outlet with its stage as the form names it, and
 * whether it waits to be verified, approved or loaded; the program, its display items, gift items and gift amount.
 */
internal fun StandInServer.programDetails(request: JsonObject): JsonObject? {
    val row = data.getAsJsonArray("space_request").map { it.asJsonObject }.find { it.int("id") == request.int("spst_id") } ?: return null
    val program = data.getAsJsonArray("space_program").map { it.asJsonObject }.find { it.int("spcm_id") == row.int("spcm_id") } ?: return null
    val verified = row.int("verifyActv") == 1
    val stage = when (row.int("lfcl_id")) {
        1 -> if (verified) "Verified" else "Waiting for Verification"
        else -> row.str("lfcl_name")
    }
    val outlet = row.deepCopy().apply {
        listOf("category_id", "request_amnt", "apr_itm_qty", "attr3", "program_type_id", "verify_staff_id", "approved_staff_id", "load_staff_id")
            .forEach { if (!has(it)) addProperty(it, 0) }
        listOf("verify_image", "program_type", "verify_staff_name", "verify_staff_code", "approved_staff_name", "approved_staff_code",
            "load_staff_name", "load_staff_code").forEach { if (!has(it)) addProperty(it, "") }
        addProperty("lfcl_name", stage)
        addProperty("vefiry_user", if (row.int("lfcl_id") == 1 && !verified) 1 else 0)
        addProperty("approve_user", if (row.int("lfcl_id") == 1 && verified) 1 else 0)
        addProperty("load_user", if (row.int("lfcl_id") == 2) 1 else 0)
    }
    fun items(key: String, quantity: String) = JsonArray().also { out ->
        program.getAsJsonArray(key).map { it.asJsonObject }.forEach { item ->
            out.add(reply("item_id" to item.int("item_id"), "item_name" to item.str("item_name"), "item_code" to item.str("item_code"),
                quantity to item.int(quantity), "spcm_id" to program.int("spcm_id")))
        }
    }
    return reply("code" to 200, "status" to "success", "message" to "Success", "outlet_details" to outlet,
        "space_program" to reply("id" to program.int("spcm_id"), "spcm_name" to program.str("spcm_name"), "spcm_code" to program.str("spcm_code"),
            "spcm_sdat" to program.str("start_date"), "spcm_edat" to program.str("end_date"), "spcm_exdt" to program.str("end_date"),
            "spcm_type" to "", "spcm_qyfr" to "", "spcm_slgp" to 0, "spft_amnt" to program.get("gift_amnt").asInt, "cont_id" to program.int("cont_id"),
            "lfcl_id" to 1, "aemp_iusr" to 0, "aemp_eusr" to 0, "created_at" to program.str("start_date"), "updated_at" to program.str("start_date"),
            "vefiry_user" to 0, "approve_user" to 0, "load_user" to 0, "var" to 0, "attr1" to "", "attr2" to "", "attr3" to 0, "attr4" to 0,
            "is_multiple" to 0, "gift_is_national" to 0, "amnt_is_national" to 0, "spcm_imge" to program.str("spcm_imge")),
        "space_item" to items("spcm_item", "display_quantity"), "space_free_item" to items("gift_item", "gift_quantity"),
        "gift_amnt" to program.get("gift_amnt").asInt)
}

// ---------- SR setup ----------

/** The SRs of the manager and their bases; an SR set up is no longer pending. */
internal fun StandInServer.pendingSrs(request: JsonObject) = reply("base_list" to rows("setup_base", request), "sr_list" to rows("setup_sr", request))

/** Stores an SR's thanas, dealers and weekday routes, and marks the SR set up. */
internal fun StandInServer.storeSr(request: JsonObject): JsonObject {
    val sr = data.getAsJsonArray("setup_sr").map { it.asJsonObject }.find { it.int("id") == request.int("sr_id") }
        ?: return reply("status" to 404, "message" to "SR not found")
    val plans = data.getAsJsonArray("sr_setup")
    plans.removeAll { it.asJsonObject.int("sr_id") == sr.int("id") }
    plans.add(reply("sr_id" to sr.int("id"), "base_id" to sr.int("base_id"), "thana_list" to request.str("thana_list"),
        "dlrm_list" to request.str("dlrm_list"), "rpln_list" to request.str("rpln_list")))
    sr.addProperty("is_pending", "0")
    store("api/v3/storeSRData", request)
    return reply("status" to 200, "message" to "${sr.str("aemp_name")} is set up")
}

/** An SR's setup with names: base, thanas, dealers and the route of each weekday. */
internal fun StandInServer.srDetails(request: JsonObject): JsonObject {
    val plan = data.getAsJsonArray("sr_setup").map { it.asJsonObject }.find { it.int("sr_id") == request.int("sr_id") }
    fun ids(key: String) = plan?.str(key)?.takeIf { it.isNotEmpty() && it != "null" }?.let { JsonParser.parseString(it).asJsonArray.map { id -> id.asString } }.orEmpty()
    fun named(table: String, id: String, vararg names: String) = JsonArray().also { out ->
        val wanted = ids(names[0])
        data.getAsJsonArray(table).map { it.asJsonObject }.filter { it.str(id) in wanted }.forEach { out.add(reply(names[1] to it.str(names[1]))) }
    }
    val base = data.getAsJsonArray("setup_base").map { it.asJsonObject }.filter { it.int("id") == plan?.int("base_id") }
    val routes = JsonArray()
    plan?.str("rpln_list")?.let { JsonParser.parseString(it).asJsonArray }?.forEach { day ->
        val route = data.getAsJsonArray("setup_route").map { it.asJsonObject }.find { it.int("rout_id") == day.asJsonObject.int("rout_id") }
        routes.add(reply("rout_name" to route?.str("rout_name"), "rpln_day" to day.asJsonObject.str("day_name")))
    }
    return reply("base_list" to JsonArray().also { out -> base.forEach { out.add(reply("base_name" to it.str("base_name"))) } },
        "thana_list" to named("setup_thana", "id", "thana_list", "than_name"),
        "dealar_list" to named("setup_dealer", "dlrm_id", "dlrm_list", "dlrm_name"), "route_list" to routes)
}

/** The thanas of the districts that the setup form sends as a JSON list, such as [26, 33]. */
internal fun StandInServer.setupThanas(request: JsonObject): JsonObject {
    val codes = JsonParser.parseString(request.str("district_code")).asJsonArray.map { it.asString }
    return reply("status" to 200, "success" to 1, "request_time" to "", "response_time" to "",
        "thana_list" to JsonArray().also { out -> rows("setup_thana", request).filter { it.asJsonObject.str("district_code") in codes }.forEach { out.add(it) } })
}

internal fun StandInServer.setupDealers(request: JsonObject) = reply("dealar_list" to rowsBy("setup_dealer", request, "base_id"))

/** A base's routes, each marked with the SR it is assigned to on some weekday, if any. */
internal fun StandInServer.setupRoutes(request: JsonObject): JsonObject {
    val assigned = data.getAsJsonArray("sr_setup").map { it.asJsonObject }.filter { it.int("sr_id") != request.int("sr_id") }
        .flatMap { plan -> JsonParser.parseString(plan.str("rpln_list")).asJsonArray.map { it.asJsonObject.int("rout_id") to plan.int("sr_id") } }.toMap()
    val routes = JsonArray()
    rowsBy("setup_route", request, "base_id").forEach { row ->
        val sr = assigned[row.asJsonObject.int("rout_id")]?.let { id -> data.getAsJsonArray("setup_sr").map { it.asJsonObject }.find { it.int("id") == id } }
        routes.add(row.asJsonObject.deepCopy().apply {
            addProperty("is_assigned", if (sr == null) 0 else 1)
            addProperty("assigned_user_id", sr?.int("id") ?: 0)
            addProperty("assigned_user_name", sr?.str("aemp_name").orEmpty())
        })
    }
    return reply("message" to "Success", "route_list" to routes)
}

// ---------- machines ----------

/** One level of the machines' location tree (buildings of a location, sections, levels, lines) under [key]. */
internal fun StandInServer.machinePlaces(key: String, table: String, request: JsonObject, column: String) =
    reply("success" to true, "message" to "Success", "data" to reply(key to rowsBy(table, request, column)))

private fun StandInServer.machine(request: JsonObject) =
    data.getAsJsonArray("sm_machine").map { it.asJsonObject }.find { it.int("id") == request.int("smmc_id") }

/** One page (10 a page) of the machines still to register (type 1) or registered (type 2) under the chosen location. */
internal fun StandInServer.machines(request: JsonObject): JsonObject {
    val registered = request.int("machine_list_type") == 2
    val picked = rows("sm_machine", request).map { it.asJsonObject }.filter { row ->
        row.str("qrcode").isNotEmpty() == registered &&
            listOf("smbu_id", "smlc_id", "smbl_id", "smsn_id", "smlv_id", "smln_id").all { request.int(it) == 0 || row.int(it) == request.int(it) } &&
            row.str("smmc_name").contains(request.str("search_key"), true)
    }
    val page = maxOf(1, request.int("page"))
    val list = JsonArray().also { out -> picked.drop((page - 1) * 10).take(10).forEach { out.add(it) } }
    val last = maxOf(1, (picked.size + 9) / 10)
    return reply("success" to true, "message" to "Success", "data" to reply("machines" to reply("data" to list, "last_page" to last)))
}

/** Registers (a QR code and a place), moves or removes a machine's registration. */
internal fun StandInServer.updateMachine(path: String, request: JsonObject): JsonElement {
    val machine = machine(request) ?: return failure("Machine not found")
    if (path.endsWith("store_machine_qrcode") && data.getAsJsonArray("sm_machine").any { it.asJsonObject.str("qrcode") == request.str("qrcode") }) {
        return failure("This QR code is already registered")
    }
    when {
        path.endsWith("remove_machine_qrcode") -> machine.addProperty("qrcode", "")
        path.endsWith("store_machine_qrcode") -> machine.addProperty("qrcode", request.str("qrcode"))
    }
    if (request.has("geo_lat")) {
        machine.addProperty("geo_lat", request.str("geo_lat"))
        machine.addProperty("geo_lon", request.str("geo_lon"))
    }
    return store(path, request)
}

// ---------- competitor analysis, merchandising, partners ----------

internal fun StandInServer.competitorSurveyDetails(request: JsonObject) =
    reply("data" to reply("product" to rowsBy("competitor_product", request, "survey_id")))

internal fun StandInServer.bizliThanas(request: JsonObject): JsonArray = JsonArray().also { out ->
    rows("bizli_thana", request).filter { it.asJsonObject.str("district_code") == request.str("send_district_code") }.forEach { out.add(it) }
}

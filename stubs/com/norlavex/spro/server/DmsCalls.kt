// Part of the stand-in server (StandInServer.kt): the computed answers of the DMS, DMS Lite, dealer management
// and other modules area (co-work, visitor requests, support tickets, product issues). Each reads and changes
// the seed tables that these screens show.
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date

private fun StandInServer.live(table: String): JsonArray =
    data.getAsJsonArray(table) ?: JsonArray().also { data.add(table, it) }

private fun ok(message: String) = JsonObject().apply {
    addProperty("success", 1)
    addProperty("message", message)
}

private fun today() = SimpleDateFormat("yyyy-MM-dd").format(Date())

private fun nextId(rows: JsonArray, key: String): Int = (rows.maxOfOrNull { it.asJsonObject.get(key)?.asInt ?: 0 } ?: 0) + 1

/** One page holding every matching row of [table], as the DMS lists page them. */
internal fun StandInServer.dmsPage(table: String, request: JsonObject): JsonElement {
    val rows = rows(table, request)
    return JsonObject().apply {
        add("data", rows)
        add("pagination", JsonObject().apply {
            // Paging is fixed here: no page or page size is read from the request, so current_page
            // and last_page are always 1, and per_page and total both equal the number of matching
            // rows. The DMS lists that the comment above refers to page their rows; this answer
            // puts every row on page 1.
            addProperty("current_page", 1)
            addProperty("last_page", 1)
            addProperty("per_page", rows.size())
            addProperty("total", rows.size())
        })
        addProperty("message", "Success")
        addProperty("success", true)
    }
}

/** The DMS user's open trip, which deliveries and counter sales go on. */
internal fun StandInServer.dmsTrip(request: JsonObject): JsonElement {
    val trip = rows("dms_trip", request).firstOrNull()?.asJsonObject
    return JsonObject().apply {
        add("data", trip ?: JsonObject())
        addProperty("success", if (trip != null) 1 else 0)
        addProperty("message", if (trip != null) "Success" else "No open trip")
    }
}

/** Moves the orders that line_data names (by ordm_id) from the order tables that hold them to another, with their new status. */
internal fun StandInServer.moveOrders(path: String, request: JsonObject, to: String, status: Int, statusName: String, vararg from: String): JsonElement {
    val ids = lines(request).map { it.str("ordm_id") }.toSet()
    val moved = from.flatMap { table -> live(table).filter { it.asJsonObject.str("ordm_id") in ids }.map { live(table) to it } }
    moved.forEach { (source, row) ->
        source.remove(row)
        live(to).add(row.asJsonObject.apply {
            addProperty("order_status_id", status)
            addProperty("order_status_name", statusName)
        })
    }
    store(path, request)
    return ok(if (moved.isEmpty()) "No order changed" else "${moved.size} order(s) updated")
}

/** Sets the stock that line_data gives ({amim_id, qnty}) on the user's distributor stock. */
internal fun StandInServer.saveDmsStock(path: String, request: JsonObject): JsonElement {
    val stock = live("dms_stock").map { it.asJsonObject }
    lines(request).forEach { line ->
        stock.find { it.int("item_id") == line.int("amim_id") }?.addProperty("item_stock", line.int("qnty"))
    }
    store(path, request)
    return ok("Stock updated")
}

/** Takes each collected amount (collAmount) off its memo's due; a memo paid in full leaves the list. */
internal fun StandInServer.collectDues(path: String, request: JsonObject): JsonElement {
    val dues = live("dms_due")
    lines(request).forEach { line ->
        val due = dues.map { it.asJsonObject }.find { it.str("ORDM_ORNM") == line.str("ORDM_ORNM") } ?: return@forEach
        val left = due.num("DueAmnt") - line.num("collAmount")
        if (left <= 0.005) dues.remove(due) else due.addProperty("DueAmnt", Math.round(left * 100) / 100.0)
    }
    store(path, request)
    return ok("Collection saved")
}

/** The DMS Lite home: today's outlets with their visit state and a summary of the user's DMS figures. */
internal fun StandInServer.dmsVisitSummary(request: JsonObject): JsonElement {
    val shops = rows("dms_visit_shop", request).map { it.asJsonObject }
    val stock = rows("dms_stock", request).map { it.asJsonObject }
    return JsonObject().apply {
        add("summary", JsonObject().apply {
            // Both figures are the number of requests stored under those paths, turned into
            // doubles. No amount from those requests is added up, even though a currency symbol is
            // sent with them.
            addProperty("counter_sale", uploaded("api/v3/SaveCounterSales_DMS").size.toDouble())
            addProperty("collection", uploaded("api/v3/submitCollectionDms").size.toDouble())
            addProperty("cncy_sym", "৳")
            addProperty("grvs", rows("dms_grv", request).size())
            addProperty("stock_ctm", stock.sumOf { it.int("item_stock") / maxOf(1, it.int("item_factor")) }.toString())
            addProperty("deliverd_count", rows("dms_delivered_order", request).size())
            addProperty("total_outlets", shops.size)
            addProperty("visited", shops.count { it.str("status") != "non_visited" })
            addProperty("non_visited", shops.count { it.str("status") == "non_visited" })
            addProperty("ordered", shops.count { it.str("status") == "ordered" })
        })
        add("shops", JsonArray().also { out -> shops.forEach { out.add(it) } })
    }
}

internal fun StandInServer.dmsWeekly(request: JsonObject): JsonElement {
    val days = rows("dms_weekly", request).map { it.asJsonObject }
    return JsonObject().apply {
        add("summary", JsonObject().apply {
            addProperty("totalOrdered", days.count { it.num("ordered_amount") > 0 })
            addProperty("totalDelivery", days.count { it.num("delivery_amount") > 0 })
            addProperty("totalOrderedAmount", days.sumOf { it.num("ordered_amount") })
        })
        add("weeklydata", JsonArray().also { out -> days.forEach { out.add(it) } })
    }
}

/** Rows of [table] whose [column] holds the request's [field]. */
internal fun StandInServer.rowsWhere(table: String, column: String, request: JsonObject, field: String): JsonElement =
    JsonArray().also { out -> live(table).filter { it.asJsonObject.str(column) == request.str(field) }.forEach { out.add(it) } }

/** A distributor demand order (DO) sent to the DO service: stored, with the DO number it gets. */
internal fun StandInServer.dealerOrder(path: String, request: JsonObject): JsonElement {
    val id = (store(path, request) as JsonObject).int("id")
    return JsonObject().apply {
        // DistId is the only field checked, and it only chooses the code: 2000 when DistId is
        // present, 4000 when it is missing. ResponseStatus, ResponseMessage and the DO number come
        // back the same either way. The number is 1000 plus the stored id, so id 7 gives DO-1007.
        addProperty("ResponseCode", if (request.str("DistId").isNotEmpty()) "2000" else "4000")
        addProperty("ResponseStatus", "Success")
        addProperty("ResponseMessage", "DO created")
        add("OrderNo", JsonArray().apply { add(JsonObject().apply { addProperty("OrderNo", "DO-${1000 + id}") }) })
    }
}

/** Sends a one-time code to the user's mobile for linking a distributor code. */
internal fun StandInServer.dealerMappingOtp(request: JsonObject): JsonElement {
    val dealer = live("dms_distributor").map { it.asJsonObject }.find { it.str("dlrm_code") == request.str("dlrm_code") }
        ?: return JsonObject().apply {
            addProperty("code", 404)
            addProperty("status", "failed")
            addProperty("message", "Distributor code not found")
            addProperty("mobile", "")
        }
    // Nothing reaches a phone here. The six-digit code is only queued in outbox, keyed by the
    // request's aemp_code. The response reports the distributor's dlrm_mob1 as the mobile it was
    // sent to, although the doc comment says the code goes to the user's mobile.
    val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
    live("dms_otp").add(JsonObject().apply {
        addProperty("dlrm_code", dealer.str("dlrm_code"))
        addProperty("otp", code)
    })
    outbox += request.str("aemp_code") to "Your distributor link code is $code"
    return JsonObject().apply {
        addProperty("code", 200)
        addProperty("status", "success")
        addProperty("message", "OTP sent")
        addProperty("mobile", dealer.str("dlrm_mob1"))
    }
}

internal fun StandInServer.dealerMappingVerify(path: String, request: JsonObject): JsonElement {
    val sent = live("dms_otp")
    val match = sent.find { it.asJsonObject.str("dlrm_code") == request.str("dlrm_code") && it.asJsonObject.str("otp") == request.str("otp") }
        ?: return failure("Invalid OTP")
    sent.remove(match)
    store(path, request)
    return ok("Distributor code added")
}

internal fun StandInServer.stockMaintain(path: String, request: JsonObject): JsonElement {
    store(path, request)
    return JsonObject().apply {
        addProperty("code", 200)
        addProperty("status", "success")
        // The flag is only stored and echoed back in the message. No stock row or setting changes,
        // and the answer is code 200 whatever is sent.
        addProperty("message", if (request.int("isChecked") == 1) "Stock maintain on" else "Stock maintain off")
    }
}

// ---------- DMS (menu 55): trips, delivery men and vehicles ----------

/** A new trip for a delivery man: stored and listed among the open trips. */
internal fun StandInServer.createDmTrip(path: String, request: JsonObject, type: String): JsonElement {
    store(path, request)
    val dm = live("dms_dm").map { it.asJsonObject }.find { it.str("aemp_id") == request.str("DM_ID") }
    val vehicle = live("dms_vehicle").map { it.asJsonObject }.find { it.str("vhcl_id") == request.str("V_ID") }
    val trips = live("dms_open_trip")
    val id = nextId(trips, "trip_id").coerceAtLeast(910)
    val trip = JsonObject().apply {
        addProperty("emp_id", request.int("aemp_id"))
        addProperty("trip_id", id)
        addProperty("TRIP_NO", "TRP-$id")
        addProperty("DM_ID", request.str("DM_ID"))
        addProperty("dm_code", dm?.str("aemp_usnm") ?: request.str("DM_CODE"))
        addProperty("dm_name", dm?.str("aemp_name") ?: request.str("DM_Name"))
        addProperty("dealer", "")
        addProperty("vhcl_code", vehicle?.str("vhcl_code") ?: "")
        addProperty("vhcl_name", vehicle?.str("vhcl_name") ?: "")
        addProperty("STATUS", "Open")
        addProperty("TRIP_DATE", today())
        addProperty("trip_type", type)
    }
    trips.add(trip)
    return JsonObject().apply {
        addProperty("success", 1)
        addProperty("message", "Trip created")
        add("data", trip)
    }
}

internal fun StandInServer.createVehicle(path: String, request: JsonObject): JsonElement {
    store(path, request)
    val vehicles = live("dms_vehicle")
    val id = nextId(vehicles, "vhcl_id")
    vehicles.add(JsonObject().apply {
        addProperty("emp_id", request.int("aemp_id"))
        addProperty("vhcl_id", id)
        addProperty("dpot_id", 0)
        addProperty("vhcl_code", "V-$id")
        addProperty("vhcl_name", request.str("vhcl_name"))
        addProperty("vhcl_type", request.str("vhcl_type"))
    })
    return ok("Vehicle created")
}

/** A new delivery man (dealer user) made by the DMS user. */
internal fun StandInServer.createDm(path: String, request: JsonObject): JsonElement {
    store(path, request)
    val dms = live("dms_dm")
    val id = nextId(dms, "aemp_id")
    dms.add(JsonObject().apply {
        addProperty("emp_id", request.int("up_user_id"))
        addProperty("aemp_id", id)
        addProperty("aemp_usnm", "DM$id")
        addProperty("aemp_name", request.str("dm_name"))
        addProperty("aemp_mob1", request.str("dm_mobile"))
        addProperty("status", "active")
    })
    return JsonObject().apply {
        addProperty("code", 200)
        addProperty("status", "success")
        addProperty("message", "Delivery man created")
    }
}

internal fun StandInServer.tripWiseOrders(request: JsonObject): JsonElement = JsonObject().apply {
    add("all_collection_data", rowsWhere("dms_trip_collection", "TRIP_NO", request, "TRIP_NO"))
    add("trip_collection_data", rowsWhere("dms_trip_wise_order", "TRIP_NO", request, "TRIP_NO"))
}

/** The route visits of the SRs the report names (aemp_id, a comma-separated list of SR ids). */
internal fun StandInServer.srRouteVisits(request: JsonObject): JsonElement {
    val srs = request.str("aemp_id").split(",").map { it.trim() }.toSet()
    return JsonArray().also { out -> live("dms_route_visit").filter { it.asJsonObject.str("aemp_id") in srs }.forEach { out.add(it) } }
}

/** The memos of a trip's orders (trip_code), to print: each order with its outlet, SR, distributor and invoiced lines. */
internal fun StandInServer.tripMemos(request: JsonObject): JsonElement {
    val outlets = live("dms_outlet").map { it.asJsonObject }
    // Every memo takes the first distributor row, whichever trip or order it is for. If that table
    // is empty, the dealer fields come out empty.
    val dealer = live("dms_distributor").map { it.asJsonObject }.firstOrNull() ?: JsonObject()
    val memos = JsonArray()
    live("dms_trip_wise_order").map { it.asJsonObject }.filter { it.str("TRIP_NO") == request.str("trip_code") }.forEach { order ->
        val site = outlets.find { it.str("site_id") == order.str("SITE_ID") } ?: JsonObject()
        val lines = order.getAsJsonArray("orderIdLists").map { it.asJsonObject }
        memos.add(JsonObject().apply {
            mapOf("site_id" to order.str("SITE_ID"), "outlet_name" to order.str("site_name"), "outlet_name_bn" to "", "outlet_address" to site.str("site_adrs"),
                "outlet_address_bn" to "", "outlet_mobile" to site.str("site_mob1"), "outlet_owner" to "", "outlet_id" to order.str("SITE_CODE"),
                "address" to site.str("site_adrs"), "vat_no" to "", "excise_no" to "", "customer_trn" to "", "TRIP_NO" to order.str("TRIP_NO"),
                "dealer_name" to dealer.str("dlrm_name"), "dealer_mobile" to dealer.str("dlrm_mob1"), "base_name" to "", "dealer_id" to dealer.str("dlrm_id"),
                "sr_id" to order.str("aemp_usnm"), "sr_name" to order.str("aemp_name"), "sr_mobile" to "", "rout_name" to "", "zone_code" to "",
                "invoice_title" to "Invoice", "company" to dealer.str("dlrm_name"), "order_date" to order.str("ORDM_DATE"),
                "delivery_date" to order.str("ORDM_DRDT"), "order_id" to order.str("ORDM_ORNM")).forEach { (k, v) -> addProperty(k, v) }
            addProperty("totla_discount", lines.sumOf { it.num("DISCOUNT") })
            addProperty("totla_amount", order.num("INV_AMNT"))
            add("orderLine", JsonArray().also { out ->
                lines.forEach { line ->
                    out.add(JsonObject().apply {
                        mapOf("product_name" to line.str("Item_Name"), "sku_print_name" to line.str("AMIM_CODE"), "product_factor" to line.str("Item_Factor"),
                            "rate" to line.str("Rate"), "quantity" to line.str("INV_QNTY"), "price" to (line.num("Rate") * line.num("INV_QNTY")).toString(),
                            "discont" to line.str("DISCOUNT")).forEach { (k, v) -> addProperty(k, v) }
                    })
                }
            })
            // No return lines are ever produced. Several fields are fixed empty strings in every
            // memo: the Bangla name and address, VAT, excise, customer TRN, base, SR mobile, route
            // and zone. Each line's price is worked out here as Rate times INV_QNTY, so rate 12.5
            // with quantity 4 gives 50.0.
            add("returnLine", JsonArray())
        })
    }
    return JsonObject().apply { add("receive_data", JsonObject().apply { add("data", memos) }) }
}

/** A van's load request accepted: its trip leaves the load requests. */
internal fun StandInServer.acceptVanLoad(path: String, request: JsonObject): JsonElement {
    val loads = live("dms_van_load")
    val load = loads.find { it.asJsonObject.str("trip_no") == request.str("trip_code") } ?: return failure("Load request not found")
    loads.remove(load)
    store(path, request)
    return ok("Load request accepted")
}

/** A returned trip closed (end of trip): it leaves the DMS user's trips in transit. */
internal fun StandInServer.closeDmTrip(path: String, request: JsonObject): JsonElement {
    val trips = live("dms_transit_trip")
    val trip = trips.find { it.asJsonObject.str("trip_no") == request.str("TRIP_NO") } ?: return failure("Trip not found")
    trips.remove(trip)
    store(path, request)
    return ok("Trip closed")
}

// ---------- dealer management (menu 77) ----------

internal fun StandInServer.dealerList(request: JsonObject): JsonElement {
    val text = request.str("search_text").lowercase()
    val dealers = JsonArray().also { out ->
        rows("md_dealer", request).filter { text.isEmpty() || it.asJsonObject.str("Dealer_Name").lowercase().contains(text) }.forEach { out.add(it) }
    }
    return JsonObject().apply { add("data", JsonObject().apply { add("data", dealers) }) }
}

internal fun StandInServer.dealerData(request: JsonObject): JsonElement {
    val dealer = live("md_dealer").map { it.asJsonObject }.find { it.int("Dealer_Id") == request.int("id") }
    return JsonObject().apply {
        addProperty("code", if (dealer != null) 200 else 404)
        addProperty("status", if (dealer != null) "success" else "failed")
        addProperty("message", if (dealer != null) "Success" else "Dealer not found")
        add("dealer_data", dealer ?: JsonObject())
    }
}

/** A new or edited dealer from the dealer form: stored, and shown in the dealer list (a site without a dealer name is only stored). */
internal fun StandInServer.saveDealer(path: String, request: JsonObject): JsonElement {
    store(path, request)
    if (!request.has("DealerName")) return JsonObject().apply { addProperty("status", "success"); addProperty("message", "Saved") }
    val dealers = live("md_dealer")
    val dealer = dealers.map { it.asJsonObject }.find { request.int("id") != 0 && it.int("Dealer_Id") == request.int("id") }
        ?: JsonObject().also {
            val id = nextId(dealers, "Dealer_Id")
            it.addProperty("emp_id", request.int("aemp_id"))
            it.addProperty("Dealer_Id", id)
            it.addProperty("Dealer_Code", "D$id")
            it.addProperty("Status", "Pending")
            dealers.add(it)
        }
    listOf("DealerName" to "Dealer_Name", "OwnerName" to "Owner_Name", "Mobile" to "Mobile_No", "Address" to "Dealer_Address")
        .forEach { (field, column) -> if (request.has(field)) dealer.addProperty(column, request.str(field)) }
    return JsonObject().apply {
        addProperty("code", 200)
        addProperty("status", "success")
        addProperty("message", "Dealer saved")
    }
}

// ---------- co-work (menu 74) ----------

/** The users a manager may co-work with; every SR near the manager, whatever the manager's own role. */
internal fun StandInServer.coWorkUsers(request: JsonObject): JsonElement = JsonObject().apply {
    val text = request.str("search").lowercase()
    add("data", JsonArray().also { out ->
        live("cw_user").filter { text.isEmpty() || it.asJsonObject.str("aemp_name").lowercase().contains(text) }.forEach { out.add(it) }
    })
    addProperty("success", true)
    addProperty("message", "Success")
}

/**
 * A manager's co-work request to an SR: 74 when the SR accepted it, 24 when the SR rejected it (the app offers a
 * retry, sent with retry 1), a waiting request stays as it is; otherwise a new request is sent.
 */
internal fun StandInServer.coWorkStatus(path: String, request: JsonObject): JsonElement {
    val requests = live("cw_request")
    val mine = requests.map { it.asJsonObject }.lastOrNull { it.int("req_id") == request.int("aemp_id") && it.int("resp_id") == request.int("receiver_id") }
    val (status, message) = when {
        mine?.int("lfcl_id") == 74 -> 74 to "You are already in cowork with this user."
        mine?.int("lfcl_id") == 24 && request.int("retry") != 1 -> 24 to "The SR rejected your last request."
        mine?.int("lfcl_id") == 1 -> 1 to "Your request is waiting for the SR."
        else -> {
            store(path, request)
            val requester = userById(request.int("aemp_id"))
            requests.add(JsonObject().apply {
                addProperty("id", nextId(requests, "id"))
                addProperty("req_id", request.int("aemp_id"))
                addProperty("resp_id", request.int("receiver_id"))
                addProperty("aemp_name", requester?.str("aemp_name") ?: "")
                addProperty("aemp_usnm", requester?.str("aemp_usnm") ?: "")
                addProperty("aemp_mob1", requester?.str("aemp_mob1") ?: "")
                addProperty("image", "")
                addProperty("lfcl_id", 1)
                addProperty("lfcl_name", "Pending")
            })
            1 to "Co-work request sent"
        }
    }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("status", status)
        addProperty("message", message)
    }
}

/** The co-work requests waiting for this SR's answer. */
internal fun StandInServer.coWorkRequests(request: JsonObject): JsonElement = JsonObject().apply {
    addProperty("success", true)
    addProperty("message", "Success")
    add("data", JsonObject().apply {
        add("lists", JsonArray().also { out ->
            live("cw_request").map { it.asJsonObject }.filter { it.int("resp_id") == request.int("resp_id") && it.int("lfcl_id") == 1 }.forEach { out.add(it) }
        })
    })
}

/** The SR's answer to a request: lfcl_id 74 accepts, 24 rejects. */
internal fun StandInServer.coWorkDecision(path: String, request: JsonObject): JsonElement {
    val row = live("cw_request").map { it.asJsonObject }.find { it.int("id") == request.int("line_id") && it.int("resp_id") == request.int("resp_id") }
        ?: return failure("Request not found")
    store(path, request)
    val accepted = request.int("lfcl_id") == 74
    row.addProperty("lfcl_id", request.int("lfcl_id"))
    row.addProperty("lfcl_name", if (accepted) "Approved" else "Rejected")
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("status", request.int("lfcl_id"))
        addProperty("message", if (accepted) "Co-work approved" else "Co-work rejected")
    }
}

// ---------- visitor requests (menu 79) ----------

/** A visitor request: kept with the visiting code (OTP) the visitor shows at the gate. */
internal fun StandInServer.storeGuest(path: String, request: JsonObject): JsonElement {
    store(path, request)
    val guests = live("vr_guest")
    val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
    val staff = users().find { it.str("aemp_usnm") == request.str("staff_id") }
    val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Date())
    guests.add(JsonObject().apply {
        addProperty("staff_id", request.str("staff_id"))
        addProperty("id", nextId(guests, "id"))
        addProperty("mobile", request.str("mobile"))
        addProperty("name", request.str("name"))
        addProperty("organization", request.str("organization"))
        addProperty("date", request.str("date"))
        addProperty("time", request.str("time"))
        addProperty("person_no", request.int("person_no"))
        addProperty("special_requirement", request.int("special_requirement"))
        addProperty("lunch", request.int("lunch"))
        addProperty("dinner", request.int("dinner"))
        addProperty("snacks", request.int("snacks"))
        addProperty("visiting_code", code)
        addProperty("status", 0)
        addProperty("staff_name", staff?.str("aemp_name") ?: "")
        addProperty("host_staff_id", request.str("host_staff_id").ifEmpty { null })
        addProperty("host_staff_name", request.str("host_staff_name").ifEmpty { null })
        addProperty("created_at", now)
        addProperty("updated_at", now)
    })
    return JsonObject().apply {
        addProperty("status", "success")
        addProperty("otp", code)
        addProperty("message", "Visitor request submitted")
        addProperty("date_time", "${request.str("date")} ${request.str("time")}")
    }
}

/** The staff member's visitor requests, newest first, one page of per_page. */
internal fun StandInServer.guests(request: JsonObject): JsonElement {
    val text = request.str("search").lowercase()
    val mine = live("vr_guest").map { it.asJsonObject }
        .filter { it.str("staff_id") == request.str("staff_id") && (!request.has("status") || it.int("status") == request.int("status")) }
        .filter { text.isEmpty() || it.str("name").lowercase().contains(text) || it.str("organization").lowercase().contains(text) }
        .sortedByDescending { it.int("id") }
    val perPage = request.int("per_page").takeIf { it > 0 } ?: 10
    val page = request.int("page").coerceAtLeast(1)
    val pages = maxOf(1, (mine.size + perPage - 1) / perPage)
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("message", "Success")
        add("data", JsonArray().also { out -> mine.drop((page - 1) * perPage).take(perPage).forEach { out.add(it) } })
        add("pagination", JsonObject().apply {
            addProperty("current_page", page)
            addProperty("per_page", perPage.toString())
            addProperty("total_pages", pages)
            addProperty("total_items", mine.size)
            addProperty("has_previous", page > 1)
            addProperty("has_next", page < pages)
            addProperty("previous_page", if (page > 1) page - 1 else null)
            addProperty("next_page", if (page < pages) page + 1 else null)
        })
    }
}

// ---------- support tickets (menu 68) and product issues (menu 80), on the CRM host ----------

internal fun StandInServer.tickets(request: JsonObject): JsonElement {
    val mine = live("st_ticket").map { it.asJsonObject }.filter { it.str("staff_id") == request.str("staff_id") }.sortedByDescending { it.int("id") }
    return JsonObject().apply {
        addProperty("status", "success")
        addProperty("message", "Success")
        add("data", JsonArray().also { out -> mine.forEach { out.add(it) } })
        add("pagination", JsonObject().apply {
            addProperty("total", mine.size)
            // Paging is fixed: all of the staff member's tickets come on one page, per_page equals
            // the count, and the links are empty strings. A request for any other page gets the
            // same answer.
            addProperty("per_page", mine.size)
            addProperty("current_page", 1)
            addProperty("last_page", 1)
        })
        add("links", JsonObject().apply { addProperty("first", ""); addProperty("last", "") })
        add("meta", JsonObject().apply {
            addProperty("current_page", 1); addProperty("from", 1); addProperty("last_page", 1); add("links", JsonArray())
            addProperty("path", "api/spro/get/ticket"); addProperty("per_page", mine.size); addProperty("to", mine.size); addProperty("total", mine.size)
        })
    }
}

internal fun StandInServer.ticketDetails(request: JsonObject): JsonElement {
    val ticket = live("st_ticket").map { it.asJsonObject }.find { it.int("id") == request.int("id") } ?: return failure("Ticket not found")
    return JsonObject().apply {
        addProperty("status", "success")
        addProperty("message", "Success")
        add("data", ticket)
    }
}

internal fun StandInServer.submitTicket(path: String, request: JsonObject): JsonElement {
    store(path, request)
    val tickets = live("st_ticket")
    val type = live("st_type").map { it.asJsonObject }.find { it.int("id") == request.int("spro_service_ticket_type_id") }
    tickets.add(JsonObject().apply {
        addProperty("staff_id", request.str("staff_id"))
        addProperty("id", nextId(tickets, "id"))
        addProperty("subject", type?.str("name") ?: request.str("subject"))
        addProperty("status", "Open")
        addProperty("service_type", type?.str("name") ?: "")
        addProperty("details", request.str("details"))
        add("created_by", JsonObject().apply { addProperty("staff_id", request.str("staff_id")); addProperty("fullname", request.str("staff_name")) })
        addProperty("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        addProperty("is_lock", 0)
        add("comments", JsonArray())
        add("attachments", JsonArray())
    })
    return JsonObject().apply {
        addProperty("status", "success")
        addProperty("message", "Ticket submitted")
    }
}

internal fun StandInServer.commentTicket(path: String, request: JsonObject): JsonElement {
    val ticket = live("st_ticket").map { it.asJsonObject }.find { it.int("id") == request.int("spro_service_ticket_id") } ?: return failure("Ticket not found")
    store(path, request)
    val comments = ticket.getAsJsonArray("comments")
    comments.add(JsonObject().apply {
        addProperty("id", nextId(comments, "id"))
        addProperty("comment", request.str("comment"))
        addProperty("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        add("created_by", JsonObject().apply { addProperty("staff_id", ticket.str("staff_id")); addProperty("name", ticket.getAsJsonObject("created_by").str("fullname")) })
        add("attachments", JsonArray())
    })
    return JsonObject().apply { addProperty("status", "success"); addProperty("message", "Comment added") }
}

internal fun StandInServer.lockTicket(path: String, request: JsonObject): JsonElement {
    val ticket = live("st_ticket").map { it.asJsonObject }.find { it.int("id") == request.int("ticket_id") } ?: return failure("Ticket not found")
    store(path, request)
    ticket.addProperty("is_lock", 1)
    return JsonObject().apply { addProperty("status", "success"); addProperty("message", "Ticket locked") }
}

/** The issues the staff member (sent by staff id, kept by employee id) raised, newest first. */
internal fun StandInServer.productIssues(request: JsonObject): JsonElement = JsonObject().apply {
    val empId = user(request.str("staff_id"))?.str("id")
    add("data", JsonArray().also { out ->
        live("pi_issue").map { it.asJsonObject }.filter { it.str("staff_id") == empId }.reversed().forEach { out.add(it) }
    })
    // Only last_page 1 is sent, and every matching issue comes in that single page. No page number
    // from the request is read.
    add("pagination", JsonObject().apply { addProperty("last_page", 1) })
}

internal fun StandInServer.createProductIssue(path: String, request: JsonObject): JsonElement {
    store(path, request)
    val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    live("pi_issue").add(JsonObject().apply {
        addProperty("staff_id", user(request.str("staff_id"))?.str("id") ?: "0")
        addProperty("issue_id", request.str("issue_id"))
        addProperty("issue_title", request.str("title"))
        addProperty("issue_description", request.str("description"))
        addProperty("status", "Open")
        addProperty("name", request.str("name"))
        add("assigned_to", JsonObject())
        addProperty("created_at", now)
        add("attachments", JsonArray())
        add("status_logs", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", 1); addProperty("status", "Open"); addProperty("created_at", now); addProperty("name", request.str("name")) })
        })
        addProperty("product_name", request.str("product_name"))
        addProperty("product_code", request.str("product_code"))
        addProperty("product_category_name", request.str("product_category_name"))
        addProperty("product_image", request.str("product_image"))
    })
    return ok("Product issue created")
}

/** A party ledger: the entries of the outlet that the request names (site_id), or without one the distributor's own statement (entries of no outlet). */
internal fun StandInServer.partyLedger(request: JsonObject): JsonElement = JsonObject().apply {
    addProperty("success", 1)
    addProperty("message", "Success")
    add("data", JsonArray().also { out -> rows("dms_ledger", request).filter { it.asJsonObject.str("site_id") == request.str("site_id") }.forEach { out.add(it) } })
}

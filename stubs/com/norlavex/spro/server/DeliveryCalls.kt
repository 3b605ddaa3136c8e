// Part of the stand-in server (StandInServer.kt): the computed answers of the delivery, van sales, trips,
// collections and blocks area. Each reads and changes the seed tables that the area's screens show.
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

private fun StandInServer.live(table: String): List<JsonObject> = data.getAsJsonArray(table).map { it.asJsonObject }

private fun reply(success: Int, message: String) = JsonObject().apply {
    addProperty("success", success)
    addProperty("message", message)
}

private fun List<JsonObject>.toArray() = JsonArray().also { out -> forEach { out.add(it.deepCopy()) } }

private fun Double.round2() = Math.round(this * 100) / 100.0

// ---------- DM trip (menu 16) ----------

/** The delivery man's open trip (not closed, status below 30): its outlet lines, loaded products, number and status. */
internal fun StandInServer.dmTrip(request: JsonObject): JsonElement {
    val trip = live("dm_trip").firstOrNull { it.int("emp_id") == request.int("emp_id") && it.int("trip_status") < 30 }
        ?: return JsonObject().apply { addProperty("trip_no", ""); addProperty("trip_status", 0) }
    val no = trip.str("trip_no")
    return JsonObject().apply {
        add("trip_list", live("dm_trip_line").filter { it.str("trip_no") == no }.toArray())
        add("products", live("dm_trip_product").filter { it.str("trip_no") == no }.toArray())
        addProperty("trip_no", no)
        addProperty("trip_status", trip.int("trip_status"))
    }
}

private fun StandInServer.dmTripByNo(no: String) = live("dm_trip").firstOrNull { it.str("trip_no") == no }

/** The delivery man accepts the loaded trip: it goes on the road (status 20). */
internal fun StandInServer.acceptTrip(path: String, request: JsonObject): JsonElement {
    val trip = dmTripByNo(request.str("TRIP_NO")) ?: return reply(0, "Trip not found")
    if (trip.int("trip_status") >= 20) return reply(0, "Trip already accepted")
    trip.addProperty("trip_status", 20)
    store(path, request)
    return reply(1, "Trip accepted")
}

/** End of trip: a DM trip closes (status 30) once every outlet is delivered; a van trip closes as it is. */
internal fun StandInServer.closeTrip(path: String, request: JsonObject): JsonElement {
    val no = request.str("TRIP_NO")
    val van = live("van_trip").firstOrNull { it.str("trip_code") == no }
    if (van != null) {
        if (van.int("trip_status_id") >= 3) return reply(0, "Trip already closed")
        van.addProperty("trip_status_id", 3)
        van.addProperty("trip_status", "Closed")
    } else {
        val trip = dmTripByNo(no) ?: return reply(0, "Trip not found")
        if (live("dm_trip_line").any { it.str("trip_no") == no && it.int("DELIVERY_STATUS") == 0 }) return reply(0, "You have pending delivery")
        trip.addProperty("trip_status", 30)
    }
    store(path, request)
    return reply(1, "Trip closed")
}

private fun StandInServer.invoiceLines(invoice: String) = live("dm_invoice_line").filter { it.str("ORDM_ORNM") == invoice }

/** A site's invoices on a trip, each with its lines. */
internal fun StandInServer.dmInvoices(request: JsonObject): JsonElement = JsonArray().apply {
    live("dm_invoice").filter { it.int("siteId") == request.int("site_id") && it.str("tripCode") == request.str("trip_code") }.forEach { inv ->
        add(inv.deepCopy().apply { add("orderIdLists", invoiceLines(inv.str("ORDM_ORNM")).toArray()) })
    }
}

/** Delivers an invoice: the delivered quantities go on its lines, the invoice is marked delivered and its outlet on the trip too. */
internal fun StandInServer.deliverInvoice(path: String, request: JsonObject): JsonElement {
    val invoice = live("dm_invoice").firstOrNull { it.str("ORDM_ORNM") == request.str("ORDM_ORNM") } ?: return reply(0, "Invoice not found")
    if (invoice.str("Status") == "D" || invoice.str("Status") == "11") return reply(0, "Invoice already delivered")
    val sent = lines(request, "invoice_wise_delivery")
    invoiceLines(invoice.str("ORDM_ORNM")).forEach { line ->
        val qty = sent.firstOrNull { it.str("AMIM_ID") == line.str("AMIM_ID") }?.int("Dev_QNTY") ?: line.int("INV_QNTY")
        line.addProperty("DELV_QNTY", qty)
        line.addProperty("ordd_damt", (qty * line.num("Rate")).round2())
    }
    invoice.addProperty("Status", if (invoice.int("Type") == 2) "11" else "D")
    live("dm_trip_line").filter { it.str("trip_no") == invoice.str("tripCode") && it.int("SITE_ID") == invoice.int("siteId") }
        .forEach { it.addProperty("DELIVERY_STATUS", 1) }
    store(path, request)
    return reply(1, "Delivered")
}

/** Cancels (with a reason) or reverses a delivery: the invoice goes back to not delivered, a cancelled one stays out. */
internal fun StandInServer.undoDelivery(path: String, request: JsonObject, cancel: Boolean): JsonElement {
    val invoice = live("dm_invoice").firstOrNull { it.str("ORDM_ORNM") == request.str("ORDM_ORNM") } ?: return reply(0, "Invoice not found")
    invoice.addProperty("Status", if (cancel) "C" else "N")
    invoiceLines(invoice.str("ORDM_ORNM")).forEach { it.addProperty("DELV_QNTY", 0); it.addProperty("ordd_damt", 0.0) }
    live("dm_trip_line").filter { it.str("trip_no") == invoice.str("tripCode") && it.int("SITE_ID") == invoice.int("siteId") }
        .forEach { it.addProperty("DELIVERY_STATUS", if (cancel) 1 else 0) }
    store(path, request)
    return reply(1, if (cancel) "Delivery cancelled" else "Delivery reversed")
}

/** A new VAT invoice number for an invoice, counted per invoice. */
internal fun StandInServer.regenerateInvoiceNo(path: String, request: JsonObject): JsonElement {
    store(path, request)
    val n = uploaded(path).count { it.str("invoice_code") == request.str("invoice_code") }
    return reply(1, "Invoice number regenerated").apply { addProperty("vat_number", "${request.str("invoice_code")}-R$n") }
}

/** The delivered (or returned) invoice as printed: its company block and its lines. */
internal fun StandInServer.deliveredInvoice(request: JsonObject): JsonElement {
    val invoice = live("dm_invoice").firstOrNull { it.str("ORDM_ORNM") == request.str("order_id") }
        ?: return JsonObject().apply { add("company_list", JsonArray()); add("order_line", JsonArray()) }
    val lines = invoiceLines(invoice.str("ORDM_ORNM"))
    val total = lines.sumOf { it.num("ordd_damt") }.round2()
    return JsonObject().apply {
        add("company_list", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("Order_ID", invoice.str("ORDM_ORNM")); addProperty("ou_id", 3); addProperty("ou_name", "Norlavex Foods Ltd")
                addProperty("ou_address", "Tejgaon, Dhaka"); addProperty("invoice_title", "Tax Invoice"); addProperty("currency", "Tk")
                addProperty("site_id", invoice.int("siteId")); addProperty("site_code", invoice.str("site_code"))
                addProperty("site_name", invoice.str("site_name")); addProperty("Outlet_Name", invoice.str("site_name"))
                addProperty("site_mobile", invoice.str("site_mob1")); addProperty("sr_name", invoice.str("sr_name"))
                addProperty("order_date", lines.firstOrNull()?.str("ORDM_DRDT").orEmpty()); addProperty("invoice_amount", total)
                addProperty("total_price", total); addProperty("round", 0); addProperty("round_digit", 2); addProperty("Payment_Type", "Cash")
            })
        })
        add("order_line", JsonArray().apply {
            lines.forEach { l ->
                add(JsonObject().apply {
                    addProperty("Product_id", l.str("AMIM_CODE")); addProperty("Product_Name", l.str("Item_Name"))
                    addProperty("sku_print_name", l.str("AMIM_CODE")); addProperty("qty", l.int("DELV_QNTY")); addProperty("factor", l.int("Item_Factor"))
                    addProperty("ctn", l.int("DELV_QNTY") / maxOf(1, l.int("Item_Factor"))); addProperty("pcs", l.int("DELV_QNTY") % maxOf(1, l.int("Item_Factor")))
                    addProperty("Rate", l.num("Rate")); addProperty("Total_Item_Price", l.num("ordd_damt")); addProperty("net_amount", l.num("ordd_damt"))
                })
            }
        })
    }
}

/** Per invoice of a trip: what was invoiced, delivered, returned, collected and left on credit. */
internal fun StandInServer.tripSummaryDetails(request: JsonObject): JsonElement = JsonArray().apply {
    live("dm_invoice").filter { it.str("tripCode") == request.str("trip_code") }.forEach { inv ->
        val lines = invoiceLines(inv.str("ORDM_ORNM"))
        val delivered = lines.sumOf { it.num("ordd_damt") }
        val collected = live("collection").filter { it.str("ORDM_ORNM") == inv.str("ORDM_ORNM") }.sumOf { it.num("collectionAmount") }
        add(JsonObject().apply {
            addProperty("ORDM_ORNM", inv.str("ORDM_ORNM")); addProperty("site_code", inv.str("site_code")); addProperty("site_name", inv.str("site_name"))
            addProperty("sr_code", inv.str("AEMP_USNM")); addProperty("sr_name", inv.str("sr_name"))
            addProperty("DELIVERY_STATUS", if (inv.str("Status") == "D" || inv.str("Status") == "11") 1 else 0)
            addProperty("challan_amt", lines.sumOf { it.num("ordd_oamt") }.round2()); addProperty("delv_amt", delivered.round2())
            addProperty("retn_amt", 0.0); addProperty("coll_amt", collected.round2()); addProperty("crdt_amt", (delivered - collected).coerceAtLeast(0.0).round2())
        })
    }
}

/** Item-wise stock of a trip: loaded, delivered and left on the vehicle. */
internal fun StandInServer.tripItemStock(request: JsonObject): JsonElement = JsonArray().apply {
    val no = request.str("TRIP_Code")
    live("dm_trip_line").filter { it.str("trip_no") == no }.groupBy { it.int("AMIM_ID") }.forEach { (id, rows) ->
        val loaded = rows.sumOf { it.int("INV_QTY") }
        val delivered = live("dm_invoice").filter { it.str("tripCode") == no }
            .flatMap { invoiceLines(it.str("ORDM_ORNM")) }.filter { it.int("AMIM_ID") == id }.sumOf { it.int("DELV_QNTY") }
        add(JsonObject().apply {
            addProperty("item_id", id); addProperty("item_code", rows[0].str("AMIM_CODE")); addProperty("amin_snme", rows[0].str("AMIM_NAME"))
            addProperty("factor", rows[0].int("ITEM_FACTOR")); addProperty("rate", rows[0].num("RATE")); addProperty("INV_QTY", loaded)
            addProperty("DELV_QNTY", delivered); addProperty("GRV_G", 0); addProperty("GRV_B", 0); addProperty("tSTK_QTY", loaded - delivered)
        })
    }
}

/** The user's trips with what was ordered and delivered on each (Trip Summary Report, menu 47). */
internal fun StandInServer.tripReport(request: JsonObject): JsonElement = JsonArray().apply {
    live("dm_trip").filter { it.int("emp_id") == request.int("emp_id") }.forEach { trip ->
        val lines = live("dm_invoice").filter { it.str("tripCode") == trip.str("trip_no") }.flatMap { invoiceLines(it.str("ORDM_ORNM")) }
        add(JsonObject().apply {
            addProperty("trip_no", trip.str("trip_no")); addProperty("trip_date", trip.str("trip_date"))
            addProperty("order_amount", lines.sumOf { it.num("ordd_oamt") }.round2()); addProperty("delivery_amount", lines.sumOf { it.num("ordd_damt") }.round2())
        })
    }
}

// ---------- load baskets: the depot verifies them (menu 57), then the delivery man accepts them ----------

/** Baskets waiting at [status]: P for the depot's check, V (verified) for the delivery man named by dm_code. */
internal fun StandInServer.loadBaskets(request: JsonObject, status: String): JsonElement =
    live("load_basket").filter {
        it.str("status") == status && if (status == "P") it.int("dpo_emp_id") == request.int("aemp_id") else it.str("dm_code") == request.str("dm_code")
    }.toArray()

/** Marks the baskets of line_data on the trip as [to]; once the delivery man has accepted (A) all of them, the trip goes on the road (20). */
internal fun StandInServer.acceptBaskets(path: String, request: JsonObject, to: String): JsonElement {
    val chosen = lines(request, "line_data").map { it.str("bskt_no") }.toSet()
    val baskets = live("load_basket").filter { it.str("trip_code") == request.str("trip_code") && it.str("bskt_no") in chosen }
    if (baskets.isEmpty()) return reply(0, "No basket of this trip was checked")
    baskets.forEach { it.addProperty("status", to) }
    if (to == "A" && live("load_basket").none { it.str("trip_code") == request.str("trip_code") && it.str("status") != "A" }) {
        dmTripByNo(request.str("trip_code"))?.addProperty("trip_status", 20)
    }
    store(path, request)
    return reply(1, "${baskets.size} basket(s) accepted")
}

// ---------- collections (menus 19, 21) ----------

private fun StandInServer.openDues() = live("due").filter { it.num("DueAmnt") > 0 }

/** The outlets that still owe the delivery man (emp_code) money, one row per invoice as a trip line. */
internal fun StandInServer.pendingCollectionSites(request: JsonObject): JsonElement = JsonArray().apply {
    val dm = request.str("emp_code")
    openDues().filter { dm.isEmpty() || it.str("DM_CODE") == dm }.forEach { due ->
        add(JsonObject().apply {
            addProperty("TRIP_NO", due.str("TRIP_NO")); addProperty("SITE_ID", due.int("SITE_ID")); addProperty("SITE_CODE", due.str("SITE_CODE"))
            addProperty("SITE_NAME", due.str("site_name")); addProperty("PARTY_TYPE", due.int("p_type_id")); addProperty("SLGP_ID", due.int("slgp_id"))
            addProperty("AEMP_ID", due.int("AEMP_ID")); addProperty("AEMP_USNM", due.str("AEMP_USNM")); addProperty("AEMP_NAME", due.str("aemp_name"))
        })
    }
}

/** A site's open invoices and returns, as the collection screens list them. */
internal fun StandInServer.siteDues(request: JsonObject): JsonElement =
    openDues().filter { it.int("SITE_ID") == request.int("site_id") }.toArray()

/** The user's collections, their total, what went to the head office, and each SR's open dues. */
internal fun StandInServer.collectionReport(request: JsonObject): JsonElement {
    val mine = live("collection").filter { it.int("emp_id") == request.int("emp_id") }
    return JsonObject().apply {
        add("collectionLists", mine.toArray())
        addProperty("totalCollection", mine.sumOf { it.num("collectionAmount") }.round2())
        addProperty("totalDepositHo", mine.filter { it.int("deposited") == 1 }.sumOf { it.num("collectionAmount") }.round2())
        add("totalDues", JsonArray().apply {
            openDues().filter { it.int("t_Type") != 2 }.groupBy { it.int("AEMP_ID") }.forEach { (sr, rows) ->
                add(JsonObject().apply {
                    addProperty("aemp_id", sr); addProperty("aemp_name", rows[0].str("aemp_name")); addProperty("aemp_usnm", rows[0].str("AEMP_USNM"))
                    addProperty("Due", rows.sumOf { it.num("DueAmnt") }.round2())
                })
            }
        })
    }
}

/** Records a collection against invoices (Collection_Data): each invoice's due comes down by what was collected on it. */
internal fun StandInServer.submitCollection(path: String, request: JsonObject): JsonElement {
    val parts = lines(request, "Collection_Data")
    if (parts.isEmpty()) return reply(0, "No invoice to collect")
    val type = request.str("Coll_type").ifEmpty { "Cash" }
    parts.forEach { part ->
        val due = live("due").firstOrNull { it.str("ORDM_ORNM") == part.str("ORDM_ORNM") } ?: return@forEach
        val amount = part.num("Coll_Amt").takeIf { it > 0 } ?: part.num("collAmount")
        due.addProperty("DueAmnt", (due.num("DueAmnt") - amount).coerceAtLeast(0.0).round2())
        data.getAsJsonArray("collection").add(JsonObject().apply {
            addProperty("emp_id", request.int("emp_id")); addProperty("ORDM_ORNM", due.str("ORDM_ORNM")); addProperty("siteCode", due.str("SITE_CODE"))
            addProperty("siteName", due.str("site_name")); addProperty("collectionAmount", amount); addProperty("dueAmount", due.num("DueAmnt"))
            addProperty("COLLECTION_TYPE", type); addProperty("deposited", 0)
        })
    }
    store(path, request)
    return reply(1, "Collection saved")
}

/** Whether a cash-party credit request already stands for the invoice. */
internal fun StandInServer.creditRequestExists(request: JsonObject): JsonElement {
    val found = live("credit_request").firstOrNull { it.str("ordm_ornm") == request.str("ordm_ornm") }
        ?: return reply(0, "No credit request for this invoice")
    return reply(1, if (found.int("status") == 1) "Credit approved" else "Credit request pending").apply {
        addProperty("collectionAmount", found.num("scol_amnt"))
    }
}

/** An SR asks the approver for credit on an invoice: the part not paid now (ordm_amnt less coll_amnt). */
internal fun StandInServer.requestCredit(path: String, request: JsonObject): JsonElement {
    if (live("credit_request").any { it.str("ordm_ornm") == request.str("ordm_ornm") && it.int("status") == 0 }) {
        return reply(0, "A credit request for this invoice is already pending")
    }
    val site = live("due").firstOrNull { it.int("SITE_ID") == request.int("site_id") }
    val id = (live("credit_request").maxOfOrNull { it.int("cpcr_id") } ?: 0) + 1
    data.getAsJsonArray("credit_request").add(JsonObject().apply {
        addProperty("approver_id", 101); addProperty("cpcr_id", id); addProperty("ordm_ornm", request.str("ordm_ornm"))
        addProperty("ordm_date", request.str("credit_date")); addProperty("site_id", request.int("site_id"))
        addProperty("site_name", site?.str("site_name").orEmpty()); addProperty("site_mob", ""); addProperty("ordm_amnt", request.num("ordm_amnt"))
        addProperty("sreq_amnt", request.num("sreq_amnt")); addProperty("sr_id", request.int("emp_id")); addProperty("status", 0)
        addProperty("aprv_amt", 0.0); addProperty("scol_amnt", request.num("coll_amnt"))
    })
    store(path, request)
    return reply(1, "Credit requested").apply { addProperty("collectionAmount", request.num("coll_amnt")) }
}

// ---------- credit approval (menu 45) ----------

private fun StandInServer.budgets(approver: Int) = live("credit_budget").filter { it.int("approver_id") == approver }

/** The approver's pending requests with the budget they share and each SR's balance. */
internal fun StandInServer.creditRequests(request: JsonObject): JsonElement {
    val approver = request.int("emp_id")
    val budgets = budgets(approver)
    val total = budgets.sumOf { it.num("total_budget") }
    val spent = budgets.sumOf { it.num("budget_spend") }
    return JsonObject().apply {
        addProperty("total_budget", total); addProperty("budget_spend", spent); addProperty("balance", (total - spent).round2())
        add("sr_wise_balance", budgets.toArray().onEach { it.asJsonObject.addProperty("balance", (it.asJsonObject.num("total_budget") - it.asJsonObject.num("budget_spend")).round2()) })
        add("items", live("credit_request").filter { it.int("approver_id") == approver && it.int("status") == 0 }.toArray())
    }
}

internal fun StandInServer.approvedCredits(request: JsonObject): JsonElement = JsonObject().apply {
    add("data", live("credit_request").filter { it.int("approver_id") == request.int("emp_id") && it.int("status") == 1 }.toArray())
}

/** Approves (status 1) or rejects a credit request; an approval is spent from the SR's budget. */
internal fun StandInServer.approveCredit(path: String, request: JsonObject): JsonElement {
    val item = live("credit_request").firstOrNull { it.int("cpcr_id") == request.int("cpcr_id") && it.int("status") == 0 }
        ?: return reply(0, "The request is no longer pending")
    val approve = request.int("status") == 1
    if (approve) {
        val budget = budgets(request.int("emp_id")).firstOrNull { it.int("aemp_id") == item.int("sr_id") }
        val amount = request.num("req_amt")
        if (budget == null || budget.num("total_budget") - budget.num("budget_spend") < amount) return reply(0, "Not enough budget for this SR")
        budget.addProperty("budget_spend", (budget.num("budget_spend") + amount).round2())
        item.addProperty("aprv_amt", amount)
    }
    item.addProperty("status", if (approve) 1 else 2)
    store(path, request)
    return reply(1, if (approve) "Credit approved" else "Credit rejected")
}

/** A site's bounced cheques and open dues. */
internal fun StandInServer.chequeBounceAndDues(request: JsonObject): JsonElement {
    val site = request.str("site_id")
    val rows = live("cheque_bounce").filter { it.str("SITE_ID") == site }.toArray()
    openDues().filter { it.str("SITE_ID") == site }.forEach { rows.add(it.deepCopy().apply { addProperty("check_bounce_return_due", 0.0); addProperty("note", "") }) }
    return JsonObject().apply { addProperty("code", 200); addProperty("message", "Success"); addProperty("success", true); add("data", rows) }
}

// ---------- special block orders (menu 28) ----------

private fun StandInServer.specialBudget(emp: Int) = live("special_budget").firstOrNull { it.int("emp_id") == emp }

private fun StandInServer.categoryBalances(emp: Int) = JsonArray().apply {
    live("special_category_budget").filter { it.int("emp_id") == emp }.forEach {
        add(it.deepCopy().apply { addProperty("balance", (it.num("total_budget") - it.num("budget_spend")).round2()) })
    }
}

/** The approver's special-block orders of [status] (0 pending, 1 approved) with their lines and budget. */
internal fun StandInServer.specialBlockOrders(request: JsonObject, status: Int): JsonElement {
    val emp = request.int("emp_id")
    val orders = live("special_block_order").filter { it.int("emp_id") == emp && it.int("status_id") == status }
    val ids = orders.map { it.str("order_id") }.toSet()
    val budget = specialBudget(emp)
    val action = if (status == 0) "pending" else "approved"
    return JsonObject().apply {
        addProperty("total_budget", budget?.num("total_budget") ?: 0.0); addProperty("budget_spend", budget?.num("budget_spend") ?: 0.0)
        addProperty("balance", ((budget?.num("total_budget") ?: 0.0) - (budget?.num("budget_spend") ?: 0.0)).round2())
        add("tblt_block_order", JsonObject().apply { addProperty("action", action); add("data", orders.toArray()) })
        add("tblt_block_order_line", JsonObject().apply {
            addProperty("action", action); add("data", live("special_block_order_line").filter { it.str("order_id") in ids }.toArray())
        })
        add("category_wise_balance", categoryBalances(emp))
    }
}

/**
 * The budget's balance; "0" is what the legacy release screen has approved since (its synced block orders),
 * which that screen takes off the balance.
 */
internal fun StandInServer.specialBlockBalance(request: JsonObject): JsonElement {
    val emp = request.int("empId").takeIf { it != 0 } ?: request.int("emp_id")
    val budget = specialBudget(emp)
    val released = uploaded("api/v1/sync/up/tblt_block_order").filter { it.int("status_id") == 1 && it.int("sv_id") == emp }
        .sumOf { it.num("special_amount") }
    return JsonObject().apply {
        add("receive_data", JsonObject().apply {
            addProperty("action", "ok")
            add("data", JsonObject().apply {
                addProperty("balance", ((budget?.num("total_budget") ?: 0.0) - (budget?.num("budget_spend") ?: 0.0)).round2())
                addProperty("0", released.round2())
            })
            add("category_wise_balance", categoryBalances(emp))
        })
    }
}

internal fun StandInServer.specialBudgetUserWise(request: JsonObject): JsonElement {
    val budget = specialBudget(request.int("emp_id"))
    return JsonObject().apply {
        addProperty("own_budget", budget?.num("own_budget") ?: 0.0)
        addProperty("own_available_budget", ((budget?.num("total_budget") ?: 0.0) - (budget?.num("budget_spend") ?: 0.0)).round2())
    }
}

/** Approves (status 1, its special discount spent from the budget) or cancels (18) a special-block order. */
internal fun StandInServer.releaseSpecialBlock(path: String, request: JsonObject): JsonElement {
    val order = live("special_block_order").firstOrNull { it.str("order_id") == request.str("order_id") && it.int("status_id") == 0 }
        ?: return reply(0, "The order is no longer pending")
    val status = request.int("status_id")
    if (status == 1) {
        val budget = specialBudget(order.int("emp_id")) ?: return reply(0, "No special budget")
        val amount = request.num("special_amount")
        if (budget.num("total_budget") - budget.num("budget_spend") < amount) return reply(0, "The discount is above the budget balance")
        budget.addProperty("budget_spend", (budget.num("budget_spend") + amount).round2())
    }
    order.addProperty("status_id", status)
    store(path, request)
    return reply(1, if (status == 1) "Order approved" else "Order cancelled")
}

// ---------- credit-limit and over-due blocked orders (menu 58) ----------

internal fun StandInServer.blockedOrders(request: JsonObject): JsonElement = JsonObject().apply {
    addProperty("success", 1)
    add("data", JsonArray().apply {
        live("block_order").filter { it.int("emp_id") == request.int("emp_id") && it.int("status_id") in 1..2 }.forEach { order ->
            add(order.deepCopy().apply {
                add("orderIdLists", live("block_order_line").filter { it.str("master_line_id") == order.str("master_line_id") }.toArray())
            })
        }
    })
}

/** Releases (submit 1) or cancels with a reason (submit 0) a blocked order. */
internal fun StandInServer.releaseBlockOrder(path: String, request: JsonObject): JsonElement {
    val order = live("block_order").firstOrNull { it.str("master_line_id") == request.str("master_line_id") && it.int("status_id") in 1..2 }
        ?: return reply(0, "The order is no longer blocked")
    val release = request.int("submit") == 1
    order.addProperty("status_id", if (release) 0 else 18)
    order.addProperty("status_name", if (release) "Released" else "Cancelled")
    store(path, request)
    return reply(1, if (release) "Order released" else "Order cancelled")
}

internal fun StandInServer.siteHistory(request: JsonObject): JsonElement = JsonObject().apply {
    val site = request.int("site_id")
    add("site_balance", live("site_credit").firstOrNull { it.int("site_id") == site }?.deepCopy() ?: JsonObject())
    add("site_dues_history", live("site_dues_history").filter { it.int("site_id") == site }.toArray())
}

// ---------- blocked GRVs (menu 56) ----------

internal fun StandInServer.grvBlocks(request: JsonObject): JsonElement = JsonArray().apply {
    live("grv_block").filter { it.int("emp_id") == request.int("aemp_id") && it.int("status_id") == 0 }.forEach { grv ->
        add(grv.deepCopy().apply { add("orderIdLists", live("grv_block_line").filter { it.int("rtan_id") == grv.int("rtan_id") }.toArray()) })
    }
}

internal fun StandInServer.releaseGrvBlock(path: String, request: JsonObject): JsonElement {
    val grv = live("grv_block").firstOrNull { it.int("rtan_id") == request.int("rtan_id") && it.int("status_id") == 0 }
        ?: return reply(0, "The return is no longer blocked")
    grv.addProperty("status_id", request.int("status_id"))
    store(path, request)
    return reply(1, "Saved")
}

// ---------- item picker (59) and checker (60) ----------

/** Lines waiting at stage [type] (1 to pick, 2 to check), not taken by another picker. */
internal fun StandInServer.pickerItems(request: JsonObject): JsonElement =
    live("picker_item").filter { it.int("stage") == request.int("type") && it.str("picker").let { p -> p.isEmpty() || p == request.str("aemp_code") } }.toArray()

internal fun StandInServer.assignPicker(path: String, request: JsonObject): JsonElement {
    val lines = live("picker_item").filter { it.str("trip_no") == request.str("trip_no") }
    if (lines.isEmpty()) return reply(0, "Trip not found")
    val other = lines.map { it.str("picker") }.firstOrNull { it.isNotEmpty() && it != request.str("aemp_code") }
    if (other != null) return reply(0, "This trip is already taken by $other")
    lines.forEach { it.addProperty("picker", request.str("aemp_code")) }
    store(path, request)
    return reply(1, "Trip assigned")
}

/** The checked lines take their selected quantity and move on a stage (picked to checking, checked to the DM); the trip is free again. */
internal fun StandInServer.submitPicked(path: String, request: JsonObject): JsonElement {
    val sent = lines(request, "line_data")
    val lines = live("picker_item").filter { it.str("trip_no") == request.str("trip_no") }
    val done = lines.filter { line -> sent.any { it.int("line_id") == line.int("line_id") } }
    if (done.isEmpty()) return reply(0, "No line of this trip was sent")
    done.forEach { line ->
        line.addProperty("selected_qty", sent.first { it.int("line_id") == line.int("line_id") }.int("selected_qty"))
        line.addProperty("stage", request.int("type") + 1)
    }
    lines.forEach { it.addProperty("picker", "") }
    store(path, request)
    return reply(1, if (request.int("type") == 2) "Trip sent to the delivery man" else "Picked items submitted")
}

// ---------- van sales (menu 17) ----------

private fun StandInServer.openVanTrip(emp: Int) = live("van_trip").firstOrNull { it.int("emp_id") == emp && it.int("trip_status_id") < 3 }

internal fun StandInServer.vanDetails(request: JsonObject): JsonElement {
    val emp = request.int("emp_id")
    val trip = openVanTrip(emp)
    return JsonObject().apply {
        addProperty("text", if (trip == null) "No running trip" else "")
        add("trip_details", trip?.deepCopy())
        add("site_details", live("van_site").firstOrNull { it.int("emp_id") == emp }?.deepCopy())
        add("van_ho_collection", trip?.let { t -> live("van_ho_collection").firstOrNull { it.str("TRIP_NO") == t.str("trip_code") }?.deepCopy() })
        add("dealers", live("van_dealer").filter { it.int("emp_id") == emp }.toArray())
    }
}

/** The van seller's (emp_code) undelivered orders; outlets left to collect from come from the open dues of their trips. */
internal fun StandInServer.vanPending(request: JsonObject): JsonElement {
    val me = request.str("emp_code")
    val trips = live("van_trip").filter { trip -> users().any { it.int("id") == trip.int("emp_id") && it.str("aemp_usnm") == me } }.map { it.str("trip_code") }
    return JsonObject().apply {
        add("pending_delivery", live("van_pending_delivery").filter { it.str("emp_code") == me && it.int("status") == 0 }.toArray())
        add("pending_collection", JsonArray().apply {
            openDues().filter { it.str("TRIP_NO") in trips }.forEach { due ->
                add(JsonObject().apply {
                    addProperty("TRIP_NO", due.str("TRIP_NO")); addProperty("p_type_id", due.int("p_type_id")); addProperty("SITE_CODE", due.str("SITE_CODE"))
                    addProperty("SITE_ID", due.int("SITE_ID")); addProperty("slgp_id", due.int("slgp_id"))
                })
            }
        })
    }
}

/** Items loaded on a van trip, of one load request (load_id) or of all (0). */
internal fun StandInServer.vanLoadItems(request: JsonObject): JsonElement =
    live("van_load_item").filter { it.str("trip_code") == request.str("TRIP_Code") && (request.int("load_id") == 0 || it.int("load_id") == request.int("load_id")) }.toArray()

internal fun StandInServer.vanLoadRequests(request: JsonObject): JsonElement =
    live("van_load_request").filter { it.str("trip_code") == request.str("TRIP_Code") || it.str("trip_code") == request.str("trip_code") }.toArray()

/** What is still on the van and may go back to the depot. */
internal fun StandInServer.vanReverseItems(request: JsonObject): JsonElement {
    val trip = openVanTrip(request.int("dm_id")) ?: return JsonArray()
    return live("van_reverse_item").filter { it.str("trip_code") == trip.str("trip_code") && it.int("reduce_qty") > 0 }.toArray()
}

/** Sends items back to the depot: each line's quantity (reduce_qty or qty) comes off what may still go back. */
internal fun StandInServer.submitLoadReverse(path: String, request: JsonObject): JsonElement {
    val trip = live("van_trip").firstOrNull { it.str("trip_code") == request.str("trip_code") } ?: return reply(0, "Trip not found")
    if (trip.int("trip_status_id") >= 3) return reply(0, "Trip already closed")
    val sent = lines(request, "line_data")
    if (sent.isEmpty()) return reply(0, "No item to reverse")
    sent.forEach { line ->
        val row = live("van_reverse_item").firstOrNull { it.str("trip_code") == trip.str("trip_code") && it.int("amim_id") == line.int("amim_id") } ?: return@forEach
        val qty = line.int("reduce_qty").takeIf { it > 0 } ?: line.int("qty")
        row.addProperty("reduce_qty", (row.int("reduce_qty") - qty).coerceAtLeast(0))
    }
    store(path, request)
    return reply(1, "Load reverse submitted")
}

/** A van load request: saved and listed as pending on the trip; the app takes the message "success" as sent. */
internal fun StandInServer.requestVanLoad(path: String, request: JsonObject): JsonElement {
    val trip = openVanTrip(request.int("emp_id")) ?: return reply(0, "No running trip")
    val id = (live("van_load_request").maxOfOrNull { it.int("request_id") } ?: 0) + 1
    data.getAsJsonArray("van_load_request").add(JsonObject().apply {
        addProperty("trip_code", trip.str("trip_code")); addProperty("request_id", id); addProperty("request_code", "VLR-$id")
        addProperty("request_date", request.str("order_date")); addProperty("status", "Pending")
    })
    store(path, request)
    return reply(1, "success")
}

/** Cancels a pending van order or GRV with a reason. */
internal fun StandInServer.cancelVanOrder(path: String, request: JsonObject): JsonElement {
    val order = live("van_pending_delivery").firstOrNull { it.str("ORDM_ORNM") == request.str("order_id") && it.int("status") == 0 }
        ?: return reply(0, "Order not found")
    order.addProperty("status", 18)
    store(path, request)
    return reply(1, "Order cancelled")
}

// ---------- van sales orders (the dashboard's Order button) ----------

/** Catalogue products whose name or code holds the search text, as the market may return them (GRV). */
internal fun StandInServer.marketOutProducts(request: JsonObject): JsonElement = JsonObject().apply {
    val text = request.str("search_item").lowercase()
    add("data", live("product").filter { it.str("Item_Name").lowercase().contains(text) || it.str("Item_Code").lowercase().contains(text) }.toArray())
}

/** The outlet's earlier orders of one item, which a return may refer to. */
internal fun StandInServer.itemOrderHistory(request: JsonObject): JsonElement = JsonObject().apply {
    add("GRV_Refer_Data", JsonObject().apply {
        add("data", live("item_order_history").filter { it.int("site_id") == request.int("site_id") && it.int("item_id") == request.int("item_id") }.toArray())
    })
}

/** The orders the SR (emp_id) saved at an outlet (site_id, 0 for every outlet) from from_date to to_date, each with its lines; 9, 14 and 17 are blocked. */
internal fun StandInServer.siteWiseOrders(request: JsonObject): JsonElement = JsonArray().apply {
    uploads["api/v2/OrderModuleDataUAE/orderSave"].orEmpty().filter { order ->
        order.int("SR_ID") == request.int("emp_id") && order.str("Order_Type") == "Productive" &&
            (request.int("site_id") == 0 || order.int("Outlet_ID") == request.int("site_id")) && order.str("Date") in request.str("from_date")..request.str("to_date")
    }.forEach { order ->
        val lines = lines(order, "line_data").map { line ->
            JsonObject().apply {
                addProperty("line_id", line.int("line_key")); addProperty("amim_id", line.int("P_ID")); addProperty("amim_code", line.str("product_code"))
                addProperty("amim_name", line.str("P_Name")); addProperty("rate", line.num("Rate")); addProperty("qty", line.int("P_Qty"))
                addProperty("ordd_dfdo", line.num("df_Discount")); addProperty("ordd_opds", line.num("Promo_Discount")); addProperty("ordd_spdo", line.num("sp_Discount"))
                addProperty("amt", (line.num("P_T_Price") - line.num("df_Discount") - line.num("Promo_Discount") - line.num("sp_Discount")).round2())
                addProperty("ordm_ornm", order.str("Order_Unique_ID")); addProperty("site_code", line.str("Outlet_Code")); addProperty("site_name", order.str("Outlet_Name"))
            }
        }
        add(JsonObject().apply {
            addProperty("id", order.int("ID")); addProperty("ordm_ornm", order.str("Order_Unique_ID")); addProperty("ordm_date", order.str("Date"))
            addProperty("ordm_amt", lines.sumOf { it.num("amt") }.round2()); addProperty("sales_amt", lines.sumOf { it.num("amt") }.round2())
            addProperty("site_code", lines.firstOrNull()?.str("site_code") ?: ""); addProperty("site_name", order.str("Outlet_Name"))
            addProperty("status_id", order.int("Order_Status")); addProperty("status", if (order.int("Order_Status") in listOf(9, 14, 17)) "Blocked" else "Active")
            addProperty("type_order", 1); add("orderIdLists", lines.toArray())
        })
    }
}

/** The SR's orders at an outlet, a PO copy may be attached to; one with its PO copy is lifecycle 73. */
internal fun StandInServer.poCopyOrders(request: JsonObject): JsonElement =
    live("po_copy_order").filter { it.int("aemp_id") == request.int("aemp_id") && it.int("site_id") == request.int("site_id") }.toArray()

/** Attaches a PO copy (its file path and PO number) to an order of the outlet. */
internal fun StandInServer.mapPoCopy(path: String, request: JsonObject): JsonElement {
    val order = live("po_copy_order").firstOrNull { it.str("ordm_ornm") == request.str("order_ornm") && it.int("site_id") == request.int("site_id") }
        ?: return reply(0, "Order not found")
    if (order.int("lifecycle_id") == 73) return reply(0, "PO copy already uploaded")
    order.addProperty("lifecycle_id", 73)
    order.addProperty("pocm_pono", request.str("pocm_pono"))
    order.addProperty("pocm_link", request.str("pocm_link"))
    store(path, request)
    return reply(1, "PO copy saved")
}

// ---------- print (menu 39) ----------

/** The day's challan: the memos' lines summed per product. */
internal fun StandInServer.memoChallan(request: JsonObject): JsonElement {
    val memos = live("memo").filter { it.int("emp_id") == request.int("emp_id") }
    return JsonObject().apply {
        add("receive_data", JsonObject().apply {
            addProperty("title", "Delivery Challan"); addProperty("sr_name", memos.firstOrNull()?.str("sr_name").orEmpty())
            add("orderLine", JsonArray().apply {
                memos.flatMap { m -> m.getAsJsonArray("orderLine").map { m to it.asJsonObject } }.groupBy { it.second.str("product_code") }.forEach { (_, rows) ->
                    val (memo, line) = rows[0]
                    add(JsonObject().apply {
                        addProperty("product_name", line.str("product_name")); addProperty("print_product_name", line.str("product_name"))
                        addProperty("product_factor", line.int("product_factor")); addProperty("quantity", rows.sumOf { it.second.int("quantity") })
                        addProperty("rate", line.str("rate")); addProperty("price", rows.sumOf { it.second.num("price") }.round2().toString())
                        addProperty("discount", rows.sumOf { it.second.num("discont") }.round2()); addProperty("order_date", memo.str("order_date"))
                        addProperty("delivery_date", memo.str("delivery_date")); addProperty("dealer_code", memo.str("dealer_code"))
                        addProperty("dealer_name", memo.str("dealer_name"))
                    })
                }
            })
        })
    }
}

// ---------- delivery (menu 41) ----------

private fun StandInServer.openOutletOrders(emp: Int) = live("outlet_order").filter { it.int("emp_id") == emp && it.int("delivered") == 0 }

/** The SR's undelivered orders, grouped by outlet. */
internal fun StandInServer.outletOrders(request: JsonObject): JsonElement = JsonArray().apply {
    openOutletOrders(request.int("emp_id")).groupBy { it.int("OutLet_ID") }.forEach { (outlet, orders) ->
        add(JsonObject().apply {
            addProperty("OutLet_ID", outlet); addProperty("OutLet_Name", orders[0].str("OutLet_Name"))
            add("orderIdLists", JsonArray().apply {
                orders.forEach { o -> add(JsonObject().apply { addProperty("Order_ID", o.int("Order_ID")); addProperty("Order_Code", o.str("Order_Code")) }) }
            })
        })
    }
}

internal fun StandInServer.outletOrderLines(request: JsonObject): JsonElement =
    live("outlet_order_line").filter { it.str("Order_ID") == request.str("Order_ID") }.toArray()

/** The SR's undelivered orders of the dates asked (From_Date to To_Date), summed per item as one challan. */
internal fun StandInServer.challanItems(request: JsonObject): JsonElement = JsonArray().apply {
    val from = request.str("From_Date").ifEmpty { "0000" }
    val to = request.str("To_Date").ifEmpty { "9999" }
    val orders = openOutletOrders(request.int("SR_ID")).filter { it.str("order_date") in from..to }
    val ids = orders.map { it.int("Order_ID") }.toSet()
    live("outlet_order_line").filter { it.int("Order_ID") in ids }.groupBy { it.int("Item_Id") }.forEach { (_, rows) ->
        val first = rows[0]
        add(JsonObject().apply {
            addProperty("item_code", first.str("Item_Id")); addProperty("product_code", first.str("Item_Code")); addProperty("product_item_name", first.str("Item_Name"))
            addProperty("product_rate", first.num("Unit_Price")); addProperty("total_order_item_quantity", rows.sumOf { it.int("Order_Qty") })
            addProperty("total_delivery_item_quantity", rows.sumOf { it.int("Order_Qty") }); addProperty("total_order_item_price", rows.sumOf { it.num("Order_Amt") }.round2())
            addProperty("gross_amount", rows.sumOf { it.num("Order_Amt") }.round2()); addProperty("memo_count", rows.map { it.int("Order_ID") }.distinct().size)
            addProperty("order_date", orders.first { it.int("Order_ID") == first.int("Order_ID") }.str("order_date"))
            addProperty("dealer_id", first.int("Dealer_Id")); addProperty("group_id", first.int("Group_Id"))
        })
    }
}

/**
 * Delivers orders: invoice-wise, the orders that the lines of invoice_wise_delivery name (invoiceId); challan-wise, the SR's
 * open orders of each order date that hold the products of delivery_data_challan_wise.
 */
internal fun StandInServer.deliverOutletOrders(path: String, request: JsonObject): JsonElement {
    val invoiceWise = lines(request, "invoice_wise_delivery")
    val challanWise = lines(request, "delivery_data_challan_wise")
    val orders = if (invoiceWise.isNotEmpty()) {
        live("outlet_order").filter { o -> o.int("delivered") == 0 && invoiceWise.any { it.str("invoiceId") == o.str("Order_ID") } }
    } else {
        openOutletOrders(request.int("up_emp_id")).filter { order ->
            val codes = live("outlet_order_line").filter { it.int("Order_ID") == order.int("Order_ID") }.map { it.str("Item_Code") }
            challanWise.any { it.str("Order_Date") == order.str("order_date") && it.str("P_ID") in codes }
        }
    }
    if (orders.isEmpty()) return reply(0, "No order to deliver")
    orders.forEach { it.addProperty("delivered", 1) }
    store(path, request)
    return reply(1, "${orders.size} order(s) delivered")
}

// ---------- tele-sales delivery (menu 64) ----------

internal fun StandInServer.teleOrders(request: JsonObject, delivered: Boolean): JsonElement = JsonObject().apply {
    addProperty("success", true); addProperty("message", "Success")
    add("data", rows("tele_order", request).map { it.asJsonObject }.filter { (it.int("order_status_id") == 11) == delivered && it.int("order_status_id") != 18 }.toArray())
}

internal fun StandInServer.teleDealers(request: JsonObject, search: Boolean): JsonElement {
    val query = request.str("search_query").lowercase()
    val dealers = live("tele_dealer").filter { !search || it.str("delaer_show_name").lowercase().contains(query) }.toArray()
    return JsonObject().apply {
        addProperty("success", true); addProperty("message", "Success"); addProperty("error", "")
        if (search) add("data", dealers)
        else add("data", JsonObject().apply { add("dealerList", dealers); addProperty("show_other", 1); addProperty("dealer_required", 0) })
    }
}

/** Delivers a tele-sales order (the invoiceId of invoice_wise_delivery), to the dealer chosen if one was. */
internal fun StandInServer.teleDeliver(path: String, request: JsonObject): JsonElement {
    val id = lines(request, "invoice_wise_delivery").firstOrNull()?.str("invoiceId").orEmpty()
    val order = live("tele_order").firstOrNull { it.str("ordm_id") == id && it.int("order_status_id") == 1 } ?: return reply(0, "Order not found")
    order.addProperty("order_status_id", 11)
    order.addProperty("order_status_name", "Delivered")
    if (request.int("newDealerId") > 0) order.addProperty("dlrm_id", request.int("newDealerId"))
    store(path, request)
    return JsonObject().apply { addProperty("success", 1); addProperty("message", "Delivered"); addProperty("id", order.int("ordm_id")) }
}

internal fun StandInServer.teleCancel(path: String, request: JsonObject): JsonElement {
    val order = live("tele_order").firstOrNull { it.str("ordm_ornm") == request.str("order_id") && it.int("order_status_id") == 1 }
        ?: return cancelSrOrder(path, request) ?: JsonObject().apply { addProperty("receive_data", "Order not found") }
    order.addProperty("order_status_id", 18)
    order.addProperty("order_status_name", "Cancelled")
    store(path, request)
    return JsonObject().apply { addProperty("receive_data", "Order cancelled") }
}

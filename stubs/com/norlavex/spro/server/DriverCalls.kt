// Part of the stand-in server (StandInServer): the answers it computes for the driver, trip, picker and legacy collection screens.
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

private const val UP = "api/v1/sync/up/"

/** The tables a driver's, picker's or manager's "down" sync fills: each table's rows for the requesting employee. */
internal fun StandInServer.syncDown(request: JsonObject): JsonElement {
    val reply = JsonObject()
    fun put(table: String, rows: List<JsonObject>) = reply.add(table, JsonArray().apply { rows.forEach { add(it) } })
    fun own(table: String) = rows(table, request).map { it.asJsonObject }
    fun childrenOf(table: String, key: String, parents: List<JsonObject>): List<JsonObject> {
        val ids = parents.map { it.str(key) }.toSet()
        return data.getAsJsonArray(table).map { it.asJsonObject }.filter { it.str(key) in ids }
    }
    val pickerTrips = own("tblt_picker_trip")
    put("tblt_picker_trip", pickerTrips)
    put("tblt_picker_trip_details", childrenOf("tblt_picker_trip_details", "trip_id", pickerTrips))
    val trips = own("tblt_trip")
    put("tblt_trip", trips)
    for (table in listOf("tblt_driver_trip_details", "tblt_driver_trip_grv_details", "tblt_driver_return_order", "tblt_site_invoice")) {
        put(table, childrenOf(table, "trip_id", trips))
    }
    val orders = childrenOf("tblt_driver_sales_order", "trip_id", trips)
    put("tblt_driver_sales_order", orders)
    put("tblt_driver_sales_order_line", childrenOf("tblt_driver_sales_order_line", "order_id", orders))
    put("tblt_driver_return_order_line", childrenOf("tblt_driver_return_order_line", "return_id", childrenOf("tblt_driver_return_order", "trip_id", trips)))
    for (table in listOf("tblt_over_due_block_order", "tblt_block_order")) {
        val blocked = own(table)
        put(table, blocked)
        put(table + "_line", childrenOf(table + "_line", "order_id", blocked))
    }
    val accounts = own("tbld_cash_flow_accounts")
    put("tbld_cash_flow_accounts", accounts)
    put("tbld_cash_move_type", childrenOf("tbld_cash_move_type", "account_id", accounts))
    put("tbld_cash_source", childrenOf("tbld_cash_source", "account_id", accounts))
    put("tbld_organization_unit", own("tbld_organization_unit"))
    put("tbld_status_change_reason", own("tbld_status_change_reason"))
    return reply
}

/** The rows of [table] the app last uploaded, by [key]. */
private fun StandInServer.lastUploads(table: String, key: String): Map<String, JsonObject> =
    uploaded(UP + table).associateBy { it.str(key) }

private fun StandInServer.row(table: String, key: String, value: String): JsonObject? =
    data.getAsJsonArray(table).map { it.asJsonObject }.find { it.str(key) == value }

/** A delivered order as its memo prints: the unit, depot, site and the delivered lines, as the app last uploaded them. */
internal fun StandInServer.salesInvoicePrint(request: JsonObject): JsonElement {
    val order = row("tblt_driver_sales_order", "order_id", request.str("order_id")) ?: return failure("Order not found")
    val uploadedOrder = lastUploads("tblt_driver_sales_order", "order_id")[order.str("order_id")]
    if ((uploadedOrder ?: order).int("status_id") != 11) return failure("The order is not delivered")
    val unit = row("tbld_organization_unit", "ou_id", order.str("ou_id")) ?: JsonObject()
    val delivered = lastUploads("tblt_driver_sales_order_line", "column_id")
    val lines = JsonArray()
    data.getAsJsonArray("tblt_driver_sales_order_line").map { it.asJsonObject }.filter { it.str("order_id") == order.str("order_id") }.forEach { seeded ->
        val line = delivered[seeded.str("column_id")] ?: seeded
        val share = if (seeded.int("order_qty") > 0) line.int("delivery_qty").toDouble() / seeded.int("order_qty") else 0.0
        lines.add(JsonObject().apply {
            for (key in listOf("product_id", "product_name", "ctn_size", "gst", "vat", "unit_price", "promo_ref")) add(key, seeded.get(key))
            addProperty("delivery_qty", line.int("delivery_qty"))
            addProperty("total_delivered_amount", line.int("delivery_qty") * seeded.str("unit_price").toDouble())
            addProperty("def_discount_delivery", seeded.str("default_discount").toDouble() * share)
            addProperty("promo_discount_delivery", seeded.str("promo_discount").toDouble() * share)
        })
    }
    return JsonObject().apply {
        addProperty("success", 1)
        add("data", JsonObject().apply {
            addProperty("ou_id", unit.int("ou_id"))
            addProperty("ou_name", unit.str("ou_name"))
            addProperty("title", unit.str("invoice_title"))
            addProperty("ou_address", unit.str("address"))
            addProperty("vat_number", unit.str("vat_number"))
            addProperty("exciese_number", unit.str("excise_number"))
            addProperty("depo_id", order.int("depo_id"))
            addProperty("depo_name", order.str("depo_name"))
            for (key in listOf("sr_id", "sr_name", "site_id", "site_name", "site_code", "order_id")) add(key, order.get(key))
            addProperty("site_address", order.str("site_address"))
            addProperty("site_mobile", order.str("site_mobile"))
            addProperty("site_trn", order.str("site_vat_trn"))
            addProperty("order_date", order.str("date"))
            addProperty("delivery_date", uploadedOrder?.str("delivery_date")?.ifEmpty { null } ?: order.str("delivery_date"))
            addProperty("invoice_amount", uploadedOrder?.str("delivery_amount")?.toDoubleOrNull() ?: order.str("order_amount").toDouble())
            add("orderLine", lines)
        })
    }
}

/** A delivered market return as its credit note prints, with the quantities the app uploaded. */
internal fun StandInServer.returnOrderPrint(request: JsonObject): JsonElement {
    val order = row("tblt_driver_return_order", "return_id", request.str("order_id")) ?: return failure("Return not found")
    val uploaded = lastUploads("tblt_driver_return_order", "return_id")[order.str("return_id")]
        ?: return failure("The return is not delivered yet")
    val lines = JsonArray()
    JsonParser.parseString(uploaded.str("ReturnOrderLine")).asJsonArray.forEach { lines.add(it) }
    return JsonObject().apply {
        add("receive_data", JsonObject().apply {
            for (key in listOf("ou_id", "trip_id", "sr_id", "sr_name", "site_id", "site_name")) add(key, order.get(key))
            addProperty("order_id", order.str("return_id"))
            addProperty("vat_order_number", "CN-" + order.str("return_id"))
            addProperty("order_date", order.str("date"))
            addProperty("delivery_date", order.str("date"))
            addProperty("vat_number", order.str("vat_trn"))
            add("orderLine", lines)
        })
    }
}

/** The site's (or outlet's) invoices that still have an amount to collect, for the collection screen. */
internal fun StandInServer.siteInvoiceList(request: JsonObject): JsonElement {
    val invoices = data.getAsJsonArray("site_invoice_due").map { it.asJsonObject }.filter {
        (it.str("site_id") == request.str("site_id") || it.str("outlet_id") == request.str("outlet_id")) &&
            (request.int("ou_id") == 0 || it.int("ou_id") == request.int("ou_id")) &&
            it.str("invoice_amount").toDouble() > it.str("collection_amount").toDouble()
    }
    return JsonObject().apply {
        add("receive_data", JsonArray().apply { invoices.forEach { add(it) } })
        addProperty("outlet_id", invoices.firstOrNull()?.int("outlet_id") ?: 0)
        addProperty("outlet_name", invoices.firstOrNull()?.str("outlet_name") ?: "")
    }
}

/** The paths the app's "up" sync posts its saved records to, one path per table. */
internal object SyncUploadPaths {
    operator fun contains(path: String) = path.startsWith(UP)
}

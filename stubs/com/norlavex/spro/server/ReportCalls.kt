// Part of the stand-in server (StandInServer.kt): the answers of menu 11 Report that it computes from its tables, an SR's
// order cancelled from the order report and the print data of an order (its company, outlet, SR and lines).
package com.norlavex.spro.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private fun StandInServer.reportRows(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }

/** api/v1/preOrderCancel of an SR's order that may still be cancelled (status 1, 9, 14 or 17): it becomes cancelled (18); null when there is none. */
internal fun StandInServer.cancelSrOrder(path: String, request: JsonObject): JsonElement? {
    val order = reportRows("sr_order").firstOrNull { it.str("order_id") == request.str("order_id") && it.int("status_id") in listOf(1, 9, 14, 17) }
        ?: return null
    order.addProperty("status_id", 18)
    order.addProperty("status", "Cancelled")
    store(path, request)
    return JsonObject().apply { addProperty("receive_data", "Order cancelled") }
}

/** api/v3/UaeOrderInvoicePrint and api/v3/UaeTaxInvoicePrint: the asked SR order with its company, outlet, SR and lines (cartons and pieces). */
internal fun StandInServer.srOrderPrint(request: JsonObject): JsonElement {
    val out = JsonArray()
    val order = reportRows("sr_order").firstOrNull { it.str("order_id") == request.str("order_id") } ?: return JsonObject().apply { add("data", out) }
    val outlet = reportRows("outlet").firstOrNull { it.str("Outlet_Code") == order.str("site_code") } ?: JsonObject()
    val sr = userById(order.int("emp_id")) ?: JsonObject()
    val ou = reportRows("tbld_organization_unit").first()
    val date = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(System.currentTimeMillis() - order.int("days_ago") * 86_400_000L))
    out.add(JsonObject().apply {
        addProperty("ou_id", ou.int("ou_id")); addProperty("ou_name", ou.str("ou_name")); addProperty("invoice_title", ou.str("invoice_title"))
        addProperty("ou_address", ou.str("address")); addProperty("vat_number", ou.str("vat_number")); addProperty("exciese_number", ou.str("excise_number"))
        addProperty("sr_id", sr.str("aemp_usnm")); addProperty("sr_name", sr.str("aemp_name")); addProperty("sr_mobile", sr.str("aemp_mob1"))
        addProperty("site_id", outlet.int("Outlet_ID")); addProperty("site_name", order.str("site_name")); addProperty("site_code", order.str("site_code"))
        addProperty("site_address", outlet.str("Outlet_Address")); addProperty("site_mobile", outlet.str("Mobile_No")); addProperty("site_trn", "")
        addProperty("Order_ID", order.str("order_id")); addProperty("order_date", date); addProperty("delivery_date", order.str("deliv_date"))
        addProperty("invoice_amount", order.num("invoice_amount"))
        add("orderLine", JsonArray().apply {
            reportRows("sr_order_line").filter { it.str("order_id") == order.str("order_id") }.forEach { line ->
                val factor = maxOf(1, line.int("ctn_size"))
                add(JsonObject().apply {
                    addProperty("Product_id", line.int("product_id")); addProperty("Product_Name", line.str("product_name"))
                    addProperty("factor", factor); addProperty("qty", line.int("order_qty"))
                    addProperty("ctn", line.int("order_qty") / factor); addProperty("pcs", line.int("order_qty") % factor)
                    addProperty("Rate", line.num("ctn_price")); addProperty("gst", 0.0); addProperty("vat", 0.0); addProperty("tvat", 0.0)
                    addProperty("Discount", line.num("discount")); addProperty("total_discount", line.num("discount"))
                    addProperty("net_amount", line.num("total_amount")); addProperty("promo_ref", line.str("promo_ref"))
                })
            }
        })
    })
    return JsonObject().apply { add("data", out) }
}

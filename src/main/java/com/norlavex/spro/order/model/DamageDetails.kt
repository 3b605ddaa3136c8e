/*
 * Mutable Gson-mapped record of one returned product line, with quantity, price, tax, carton and
 * reason fields; every property is a var with a default, so an instance can be built empty and
 * filled in later.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

data class DamageDetails(
    @SerializedName("quantity_returned") var qty: Int = 0,
    @SerializedName("pcs_price") var pcsPrice: Double = 0.0,
    @SerializedName("unit_price") var unitPrice: Double = 0.0,
    @SerializedName("expiry_date") var expireDate: String = "",
    @SerializedName("vat") var vat: Double = 0.0,
    @SerializedName("vat_percent") var vatPercent: Double = 0.0,
    @SerializedName("return_id") var damageId: String = "",
    @SerializedName("gst") var gst: Double = 0.0,
    @SerializedName("gst_percent") var gstPercent: Double = 0.0,
    @SerializedName("ctn_size") var ctnSize: Int = 0,
    @SerializedName("reason_id") var reasonId: Int = 0,
    @SerializedName("discount_ratio") var discountRatio: Double = 0.0,
    @SerializedName("total_amount") var totalAmount: Double = 0.0,
    @SerializedName("order_ref_no") var orderRefNo: String = "",
    @SerializedName("product_id") var productId: Int = 0,
    @SerializedName("retrun_type") var returnType: String = "", // match backend
    @SerializedName("ID") var id: Int = 0,
    var sync: Int = 0
)

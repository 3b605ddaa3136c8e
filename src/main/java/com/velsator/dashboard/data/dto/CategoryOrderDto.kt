/*
 * Holds a Gson-parsed response with code, message, status and show type, order and delivery
 * totals, and a date_range_data list of per-category rows; @SerializedName binds each property to
 * its snake_case JSON key.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

data class CategoryOrderDto(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("date_range_data")
    val dateRangeData: List<CategoryData>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("show_type")
    val showType: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("order_value")
    val orderValue: Double? = null,
    @SerializedName("delivery_value")
    val deliveryValue: Double? = null
) {
    /**
     * Each row pairs itcg and itsg ids and names with one order value; every field is nullable, so
     * a key missing from the JSON leaves null for callers to handle.
     */
    data class CategoryData(
        @SerializedName("itcg_code")
        val itcgCode: String? = null,
        @SerializedName("itcg_id")
        val itcgId: Int? = null,
        @SerializedName("itcg_name")
        val itcgName: String? = null,
        @SerializedName("itsg_id")
        val itsgId: Int? = null,
        @SerializedName("itsg_name")
        val itsgName: String? = null,
        @SerializedName("order_value")
        val orderValue: Double? = null
    )
}

/*
 * Models a Gson-parsed response comparing current-month and last-month orders. It holds two lists
 * of the same CategoryOrderDto.CategoryData rows, a category_wise_order list that joins both
 * months per category, and the two monthly totals next to the code, message, status and show type
 * fields. Every property is nullable with a null default, so absent keys reach callers as null.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

data class CategoryOrderExtendedDto(
    @SerializedName("category_data_current_month")
    val categoryDataCurrentMonth: List<CategoryOrderDto.CategoryData>? = null,
    @SerializedName("category_data_last_month")
    val categoryDataLastMonth: List<CategoryOrderDto.CategoryData>? = null,
    @SerializedName("category_wise_order")
    val categoryWiseOrder: List<CategoryWiseOrder>? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("show_type")
    val showType: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("total_order_value_current_month")
    val totalOrderValueCurrentMonth: Double? = null,
    @SerializedName("total_order_value_last_month")
    val totalOrderValueLastMonth: Double? = null
) {
    /**
     * One row per category with both months' values and an order_value_percentage read as-is from
     * the JSON; nothing here computes or checks it against the two values.
     */
    data class CategoryWiseOrder(
        @SerializedName("current_month_value")
        val currentMonthValue: Double? = null,
        @SerializedName("itcg_code")
        val itcgCode: String? = null,
        @SerializedName("itcg_name")
        val itcgName: String? = null,
        @SerializedName("last_month_value")
        val lastMonthValue: Double? = null,
        @SerializedName("order_value_percentage")
        val orderValuePercentage: Double? = null
    )
}

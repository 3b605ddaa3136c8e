package com.norlavex.spro.vanSales

import com.google.gson.annotations.SerializedName

/**
 * Van sales order body, mapped to snake_case JSON keys by Gson. companyId is sent under ou_id, and
 * the order lines travel in line_data as one String rather than a list.
 */
data class VanRequest(
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("emp_id") val empId: Int,
    @SerializedName("up_emp_id") val upEmpId: Int,
    @SerializedName("ou_id") val companyId: Int,
    @SerializedName("depo_id") val depoId: Int,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("id") val id: Int,
    @SerializedName("order_date") val date: String,
    @SerializedName("line_data") val lineData: String
)

/*
 * One person's budget row in the per-person balance list: total, spent and remaining amounts, plus
 * identity and role; every field has a default.
 */
package com.norlavex.spro.creditApproval.model

import com.google.gson.annotations.SerializedName

data class SrWiseBudgetItem(
    @SerializedName("aemp_id") val aempId: Int = 0,
    @SerializedName("aemp_name") val aempName: String = "",
    @SerializedName("aemp_usnm") val aempUsnm: String = "",
    val balance: Double = 0.0,
    @SerializedName("budget_spend") val budgetSpend: Double = 0.0,
    @SerializedName("role_id") val roleId: Int = 0,
    @SerializedName("total_budget") val totalBudget: Double = 0.0
)

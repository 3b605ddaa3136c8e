/*
 * Holds one category's budget, spend and balance, keyed by the itsg id, code and name, as it
 * appears in the block-order and balance replies.
 */
package com.norlavex.spro.specialBlockOrder.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent keep zero or empty values.
 */
data class CategoryWiseBudgetItem(
    @SerializedName("aemp_id")
    val aempId: Int = 0,
    @SerializedName("total_budget")
    val budget: Double = 0.0,
    @SerializedName("budget_spend")
    val spend: Double = 0.0,
    @SerializedName("balance")
    val balance: Double = 0.0,
    @SerializedName("itsg_id")
    val itsgId: Int = 0,
    @SerializedName("itsg_code")
    val itsgCode: String = "",
    @SerializedName("itsg_name")
    val itsgName: String = "",
)

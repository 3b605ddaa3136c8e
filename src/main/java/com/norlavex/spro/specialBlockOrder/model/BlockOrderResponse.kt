/*
 * Holds the block-order reply as Gson parses it: overall budget, spend and balance, the order
 * header and its lines, and a list of budgets per category.
 */
package com.norlavex.spro.specialBlockOrder.model

import com.google.gson.annotations.SerializedName

data class BlockOrderResponse(
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("total_budget")
    val budget: Double,
    @SerializedName("budget_spend")
    val spend: Double,
    @SerializedName("tblt_block_order")
    val blockOrder: BlockOrder,
    @SerializedName("tblt_block_order_line")
    val blockOrderDetails: BlockOrderDetails,
    @SerializedName("category_wise_balance")
    val categoryWiseBudgets: List<CategoryWiseBudgetItem>
)

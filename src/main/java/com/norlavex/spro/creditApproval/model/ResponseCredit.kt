/*
 * Holds the credit approval response as Gson maps it from JSON: overall budget figures, per-person
 * balances and the items awaiting approval.
 */
package com.norlavex.spro.creditApproval.model

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.creditApproval.ApprovalItem

data class ResponseCredit(
    @SerializedName("total_budget") val totalBudget: Double,
    @SerializedName("budget_spend") val budgetSpent: Double,
    val balance: Double,

    @SerializedName("sr_wise_balance")
    val srWiseBalance: List<SrWiseBudgetItem> = emptyList(),

    val items: List<ApprovalItem>
)

/*
 * A manager's special-discount budget and how much of it is spent.
 */
package com.norlavex.spro.specialBlockOrder.view.withHierarchy

import com.google.gson.annotations.SerializedName

data class SpecialBudgetUserWise(
    @SerializedName("budget") val budget: Double,
    @SerializedName("spend") val spend: Double,
    @SerializedName("balance") val balance: Double
)

/*
 * A manager's own special-discount budget and how much of it is still available.
 */
package com.norlavex.spro.specialBlockOrder.view.withHierarchy

import com.google.gson.annotations.SerializedName

data class SpecialBudgetUserWise(
    @SerializedName("own_budget") val ownBudget: Double,
    @SerializedName("own_available_budget") val ownAvailableBudget: Double
)

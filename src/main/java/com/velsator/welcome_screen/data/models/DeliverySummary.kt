/*
 * Holds delivery, collection and due amounts, which Gson maps from snake_case JSON keys.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class DeliverySummary(
    @SerializedName("delv_amt") val deliveryAmount: Double?,
    @SerializedName("coll_amt") val collectionAmount: Double?,
    @SerializedName("due_amt") val dueAmount: Double? = 0.0
)

/*
 * Reply to a cash party credit request; success and collectionAmount default to zero when omitted
 * in Kotlin construction.
 */
package com.norlavex.spro.common.api.response

data class CashPartyCreditRequestResponse(
    var success: Int = 0,
    var message: String,
    var collectionAmount: Double = 0.0
)

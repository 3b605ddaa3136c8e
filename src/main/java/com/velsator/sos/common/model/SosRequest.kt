/*
 * Reply to an SOS submission: a numeric success flag and an optional message.
 */
package com.velsator.sos.common.model

data class SosRequest(
    var success: Int,
    val message: String?
)

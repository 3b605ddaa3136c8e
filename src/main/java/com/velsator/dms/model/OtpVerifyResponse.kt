/*
 * Reply holding an integer code, status text, message and a mobile value.
 */
package com.velsator.dms.model

data class OtpVerifyResponse(
    val code: Int,
    val status: String,
    val message: String,
    val mobile: String
)

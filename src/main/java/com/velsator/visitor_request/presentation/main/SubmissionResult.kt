/*
 * Carries a submission's outcome: a success flag and a message, plus an optional OTP and error
 * type.
 */
package com.velsator.visitor_request.presentation.main

import com.velsator.visitor_request.presentation.util.ErrorType

data class SubmissionResult(
    val success: Boolean,
    val message: String,
    val otp: String? = null,
    val errorType: ErrorType? = null
)

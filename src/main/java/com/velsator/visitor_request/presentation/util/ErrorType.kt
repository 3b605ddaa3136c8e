/*
 * Categories of request failure, each flagged for whether a retry button may be offered.
 */
package com.velsator.visitor_request.presentation.util

enum class ErrorType(val isRetryable: Boolean) {
    NETWORK(true),
    TIMEOUT(true),
    SERVER(true),
    RATE_LIMIT(true),
    AUTHENTICATION(false),
    AUTHORIZATION(false),
    NOT_FOUND(false),
    VALIDATION(false),
    SECURITY(true),
    MAINTENANCE(true),
    UNKNOWN(true)
}

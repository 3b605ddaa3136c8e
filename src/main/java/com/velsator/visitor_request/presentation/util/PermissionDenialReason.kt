/*
 * Categories a permission denial is sorted into when deciding how to respond.
 */
package com.velsator.visitor_request.presentation.util

/**
 * Reasons why a permission might be denied
 */
enum class PermissionDenialReason {
    RATIONALE_NEEDED,
    DENIED_TEMPORARILY,
    DENIED_PERMANENTLY,
    DENIED_IN_SETTINGS
}

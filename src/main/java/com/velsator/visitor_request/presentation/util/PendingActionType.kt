/*
 * Kinds of deferred network work that a PendingAction can carry.
 */
package com.velsator.visitor_request.presentation.util

/**
 * Types of pending actions
 */
enum class PendingActionType {
    SUBMIT_VISITOR_REQUEST,
    LOAD_REPORTS,
    REFRESH_REPORTS,
    RETRY_FAILED_REQUEST
}

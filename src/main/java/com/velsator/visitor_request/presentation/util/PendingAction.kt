package com.velsator.visitor_request.presentation.util

/**
 * Represents a pending action that should be executed when network is restored
 */
data class PendingAction(
    val id: String,
    val type: PendingActionType,
    val description: String,
    val data: Map<String, Any> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis()
)

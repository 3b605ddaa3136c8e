/*
 * Captures one change request: its category, old and new values, requester and date, overall
 * state, reason and approval steps. It implements java.io.Serializable; rejectionReason defaults
 * to null.
 */
package com.velsator.change_request.domain.model

import com.velsator.change_request.domain.enum_.ApprovalStatus
import com.velsator.change_request.domain.enum_.RequestCategory
import java.io.Serializable

data class ChangeRequestItem(
    val id: String,
    val category: RequestCategory,
    val requestState: ApprovalStatus,
    val oldValue: String,
    val newValue: String,
    val requestedBy: String,
    val requestDate: String,
    val approvalSteps: List<ApprovalStep>,
    val requestReason: String,
    val rejectionReason: String? = null
) : Serializable

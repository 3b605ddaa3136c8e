/*
 * Captures one change request: its category, old and new values, requester and date, overall
 * state, reason and approval steps. It implements java.io.Serializable; rejectReason defaults
 * to null.
 */
package com.velsator.change_request.domain.model

import com.velsator.change_request.domain.enum_.ApprovalStatus
import com.velsator.change_request.domain.enum_.RequestCategory
import java.io.Serializable

data class ChangeRequestItem(
    val id: String,
    val changeContent: RequestCategory,
    val requestState: ApprovalStatus,
    val dataFrom: String,
    val dataTo: String,
    val requestFrom: String,
    val submitDate: String,
    val approvalPeople: List<ApprovalStep>,
    val reason: String,
    val rejectReason: String? = null
) : Serializable

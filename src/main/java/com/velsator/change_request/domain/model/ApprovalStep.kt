/*
 * Holds one stage of an approval chain; approvedDate defaults to null.
 */
package com.velsator.change_request.domain.model

import com.velsator.change_request.domain.enum_.ApprovalStatus

data class ApprovalStep(
    val title: String,
    val approverName: String,
    val approvedDate: String? = null,
    val status: ApprovalStatus
)

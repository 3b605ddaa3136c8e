/*
 * Holds one stage of an approval chain; date defaults to null.
 */
package com.velsator.change_request.domain.model

import com.velsator.change_request.domain.enum_.ApprovalStatus

data class ApprovalStep(
    val title: String,
    val approverName: String,
    val date: String? = null,
    val status: ApprovalStatus
)

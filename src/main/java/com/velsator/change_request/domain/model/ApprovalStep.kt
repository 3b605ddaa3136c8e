/*
 * Holds one stage of an approval chain; approvedDate defaults to null. It implements
 * java.io.Serializable, so a ChangeRequestItem holding it can be serialized.
 */
package com.velsator.change_request.domain.model

import com.velsator.change_request.domain.enum_.ApprovalStatus
import java.io.Serializable

data class ApprovalStep(
    val title: String,
    val approverName: String,
    val approvedDate: String? = null,
    val status: ApprovalStatus
) : Serializable

package com.velsator.visitor_request.presentation.main

import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.domain.model.SimpleUser

/**
 * State of the visitor request form.
 */
data class VisitorRequestFormState(
    // Basic form fields
    val mobileNumber: String = "",
    val name: String = "",
    val email: String = "",
    val company: String = "",

    // Date & time
    val selectedDateTime: String = "",        // date/time string
    val numberOfVisitors: String = "",        // stored as string

    // Special requirements
    val hasSpecialRequirements: Boolean = false,
    val lunch: Boolean = false,
    val dinner: Boolean = false,
    val snacks: Boolean = false,
    val foodItem: String = "",
    val remark: String = "",

    // Selected contact fields
    val selectedContact: ContactInfo? = null,

    // Host user selection
    val selectedHostUser: SimpleUser? = null,

    // Form state
    val isLoading: Boolean = false,

    // Validation errors
    val errors: Map<String, String> = emptyMap(),

    // Additional UI states
    val warnings: Map<String, String> = emptyMap(),

    // Result after submission
    val submissionResult: SubmissionResult? = null
)

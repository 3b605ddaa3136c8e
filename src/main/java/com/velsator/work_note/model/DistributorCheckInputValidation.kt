/*
 * Carries a validation result: a validity flag, error messages keyed by field, and the first
 * failing field.
 */
package com.velsator.work_note.model

data class DistributorCheckInputValidation(
    val isValid: Boolean,
    val errors: Map<String, String> = emptyMap(),
    val firstErrorField: String? = null
)

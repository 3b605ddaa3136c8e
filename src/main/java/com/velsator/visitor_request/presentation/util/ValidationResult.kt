/*
 * Represents the outcome of a check as success, warning or error, and only warnings and errors
 * carry a message.
 */
package com.velsator.visitor_request.presentation.util

/**
 * Validation result with success, warning and error states
 */
sealed class ValidationResult {
    object Success : ValidationResult()
    data class Warning(val message: String) : ValidationResult()
    data class Error(val message: String) : ValidationResult()
    
    /**
     * Warnings count as valid, so isValid is always the opposite of isError.
     */
    val isValid: Boolean get() = this is Success || this is Warning
    val isError: Boolean get() = this is Error
    val isWarning: Boolean get() = this is Warning
    
    val messageOrNull: String? get() = when(this) {
        is Success -> null
        is Warning -> message
        is Error -> message
    }
}

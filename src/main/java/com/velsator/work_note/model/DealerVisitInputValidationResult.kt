/*
 * Holds a validity flag; errorMessage defaults empty and invalidItemIndex to -1.
 */
package com.velsator.work_note.model

data class DealerVisitInputValidationResult(
    val isValid: Boolean,
    val errorMessage: String = "",
    val invalidItemIndex: Int = -1
)

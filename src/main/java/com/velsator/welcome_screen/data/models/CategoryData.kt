/*
 * Holds one category's current and target values, color and preformatted text. progressPercentage
 * is computed from these values: current 30 and target 120 give 25, and it is not capped at 100.
 */
package com.velsator.welcome_screen.data.models

data class CategoryData(
    val id: String,
    val name: String,
    val currentValue: Float,  // Current achievement value
    val targetValue: Float,   // Target value
    val color: Int,           // Color of the category
    val displayValue: String  // Formatted display value
) {
    // Progress of current value against target, in percent (0 when there is no target)
    val progressPercentage: Float
        get() = if (targetValue > 0) (currentValue / targetValue) * 100 else 0f
}

/*
 * Holds one product's data, and every field has a default, so it can be built with no arguments.
 */
package com.velsator.competitor_analysis.presentation.model

data class ItemProduct(
    val id: Int = 0,
    val itemName: String = "",
    val itemId: Int = 0,
    val itemType: Int = 0,
    val image: String? = "",
    val companyName: String = "",
    val commonId: Int = 0,
    val facingSKU: Int = 0,
    val totalSKU: Int = 0,
)

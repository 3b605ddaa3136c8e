/*
 * Holds one item's stock count at an outlet within a subcategory, plus lifeCycle and an isSync
 * flag defaulting to 0.
 */
package com.velsator.core.model

/**
 * date, dateTime and reason default to empty strings, so callers may leave them out.
 */
data class StockTakingModel(
    val outletId: Int,
    val outletCode: String,
    val itemName: String,
    val itemCode: String,
    val mrp: Double,
    val stockCount: Int,
    val itemId: Int,
    val subcatId: Int,
    val subcatCode: String,
    val subcatName: String,
    val date: String = "",
    val dateTime: String = "",
    val reason: String = "",
    val lifeCycle: Int,
    val isSync: Int = 0
)

/*
 * Serializable record of one item's stock count at an outlet, with its subcategory and timestamps.
 */
package com.velsator.core.roomDb.entity

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats the defaulted id and reason as optional when decoding.
 */
@Serializable
data class StockTakingEntity(
    val id: Int = 0,
    val outletId: Int,
    val outletCode: String,
    val itemName: String,
    val itemId: Int,
    val itemCode: String,
    val mrp: Double,
    val stockCount: Int,
    val subcatId: Int,
    val subcatCode: String,
    val subcatName: String,
    val date: String,
    val dateTime: String,
    val reason: String = "",
    val lifeCycle: Int,
    val isSynced: Int
) {
    companion object {
        const val STOCK_TABLE_NAME = "stocktaking_table"
    }
}

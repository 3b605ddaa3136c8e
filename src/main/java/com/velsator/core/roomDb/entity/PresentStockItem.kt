/*
 * Immutable holder pairing one item's details, price figures and stock count with its subcategory;
 * equals and copy come from the data class.
 */
package com.velsator.core.roomDb.entity

data class PresentStockItem(
    val id: Int,
    val itemId: Int,
    val itemName: String,
    val itemCode: String,
    val itemMrp: Double,
    val itemFactor: Double,
    val itemImgUrl: String,
    val growthPercentage: Double,
    val itemStock: Int,
    val itemStockDate: String,
    val subcID: Int,
    val subcName: String,
    val subcCode: String
)

/*
 * Holds one merchandise check of an item at an outlet as an immutable value: presence, price, SKU
 * and stock counts, photos, capture time, location and sync status.
 */
package com.velsator.core.roomDb.entity

import com.velsator.core.utils.Image

/**
 * Being a data class, equality and copy() use every field, so changing any value means making a
 * copy; id defaults to 0 when omitted.
 */
data class MerchandiseEntity(
    val id: Int  = 0,
    val outletId: Int,
    val outletCode: String,
    val comments: String,
    val isPresent: Int,
    val itemCode: String,
    val mrp: Double,
    val reasonId: Int,
    val reason: String = "",
    val remark: String,
    val totalSku: String,
    val sameCategorySku: String,
    val ownSku: String,
    val sameCategoryOtherSku: String,
    val stockCount: Int,
    val itemId: Int,
    val subcatId: Int,
    val subcatCode: String,
    val subcatName: String,
    val photos: List<Image>,
    val photoPath: String,
    val date: String,
    val dateTime: String,
    val folderName: String,
    val geoLat: Double,
    val geoLon: Double,
    val geoAddress: String,
    val lifeCycle: Int,
    val isSynced: Int
) {
    companion object {
        const val MERCHANDISE_TABLE_NAME = "merchandise"
    }
}

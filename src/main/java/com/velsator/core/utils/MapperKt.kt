/*
 * Turns one stored dealer-visit stock row into the submit model for each stock category, and each
 * function logs the row under the tag "stockmap". The slow-moving variant requires every field it
 * copies. The present, short-expiry and damage variants compute a quantity from cartons, pieces
 * and the item factor, and fill missing text fields with placeholders.
 */
@file:JvmName("MapperKt")

package com.velsator.core.utils

import android.util.Log
import com.velsator.core.roomDb.entity.DealerVisitStockEntity
import com.velsator.core.shared.model.DealerVisitStockSubmitData

/**
 * Converts a DealerVisitStockEntity to slow-moving stock submit data.
 * @return The converted DealerVisitStockSubmitData object.
 * @throws NullPointerException if required fields are missing for slow-moving stock.
 */
fun DealerVisitStockEntity.toSlowMovingStock(): DealerVisitStockSubmitData {
    Log.d("stockmap", "toSlowMovingStock: $this")
    // Any of the five fields being null throws a NullPointerException here. No quantity is passed.
    return DealerVisitStockSubmitData(
        itemId = this.itemId!!,
        itemName = this.itemName!!,
        itemCode = this.itemCode!!,
        expiryDate = this.expiryDate!!,
        whySlowMoving = this.whySlowMoving!!
    )
}

/**
 * Converts a DealerVisitStockEntity to present stock submit data.
 * @return The converted DealerVisitStockSubmitData object.
 * @throws IllegalArgumentException if itemId is missing.
 */
fun DealerVisitStockEntity.toPresentStock(): DealerVisitStockSubmitData {
    Log.d("stockmap", "toPresentStock: $this")
    val ctn = presentCtn ?: 0
    val factor = itemFactor ?: 0
    val pcs = presentPcs ?: 0
    // A null count becomes 0. For example, ctn=2, factor=12, pcs=5 gives 29. With ctn=2 and a null
    // factor the cartons are dropped, giving 5. Zero or negative pieces with no usable cartons
    // give 0.
    val total = if (ctn > 0 && factor > 0) {
        ctn * factor + pcs
    } else if (pcs > 0) {
        pcs
    } else {
        0
    }
    // A missing itemId throws an IllegalArgumentException. Only this variant passes
    // serverImagePath through.
    return DealerVisitStockSubmitData(
        itemId = requireNotNull(this.itemId) { "itemId cannot be null" },
        itemName = this.itemName ?: "Unknown Item",
        itemCode = this.itemCode ?: "N/A",
        expiryDate = this.expiryDate ?: "",
        quantity = total,
        serverImagePath = this.serverImagePath
    )
}

/**
 * Converts a DealerVisitStockEntity to short-expiry stock submit data.
 * @return The converted DealerVisitStockSubmitData object.
 * @throws IllegalArgumentException if itemId is missing.
 */
fun DealerVisitStockEntity.toShortExpiryStock(): DealerVisitStockSubmitData {
    Log.d("stockmap", "toShortExpiryStock: $this")
    val ctn = shortExpCtn ?: 0
    val factor = itemFactor ?: 0
    val pcs = shortExpPcs ?: 0
    // This uses the same total rule as present stock, but with the short-expiry carton and piece
    // counts.
    val total = if (ctn > 0 && factor > 0) {
        ctn * factor + pcs
    } else if (pcs > 0) {
        pcs
    } else {
        0
    }
    return DealerVisitStockSubmitData(
        itemId = requireNotNull(this.itemId) { "itemId cannot be null" },
        itemName = this.itemName ?: "Unknown Item",
        itemCode = this.itemCode ?: "N/A",
        expiryDate = this.expiryDate ?: "",
        quantity = total
    )
}

/**
 * Converts a DealerVisitStockEntity to damage stock submit data.
 * @return The converted DealerVisitStockSubmitData object.
 * @throws IllegalArgumentException if itemId is missing.
 */
fun DealerVisitStockEntity.toDamageStock(): DealerVisitStockSubmitData {
    Log.d("stockmap", "toDamageStock: $this")
    val ctn = damageCtn ?: 0
    val factor = itemFactor ?: 0
    val pcs = damagePcs ?: 0
    // This uses the same total rule again, with the damage carton and piece counts.
    val total = if (ctn > 0 && factor > 0) {
        ctn * factor + pcs
    } else if (pcs > 0) {
        pcs
    } else {
        0
    }
    return DealerVisitStockSubmitData(
        itemId = requireNotNull(this.itemId) { "itemId cannot be null" },
        itemName = this.itemName ?: "Unknown Item",
        itemCode = this.itemCode ?: "N/A",
        expiryDate = this.expiryDate ?: "",
        quantity = total
    )
}

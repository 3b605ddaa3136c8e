/*
 * Defines the Room table dealer_visit_stock, where each row holds one item's stock counts, expiry,
 * slow-moving reason and image paths; every column except the key is nullable, so a row can be
 * saved partly filled.
 */
package com.velsator.core.roomDb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at its default 0 lets Room assign a new key on insert; the is-prefixed flags are
 * nullable Int columns, so null stays distinct from any stored value.
 */
@Entity(tableName = "dealer_visit_stock")
data class DealerVisitStockEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val uid: Int? = null,
    val itemId: Int? = null,
    val itemName: String? = null,
    val itemCode: String? = null,
    val itemFactor: Int? = null,
    val isPresentStock: Int? = null,
    val presentCtn: Int? = null,
    val presentPcs: Int? = null,
    val expiryDate: String? = null,
    val isSlowMovingStock: Int? = null,
    val whySlowMoving: String? = null,
    val isShortExpiryStock: Int? = null,
    val shortExpCtn: Int? = null,
    val shortExpPcs: Int? = null,
    val isDamageStock: Int? = null,
    val damageCtn: Int? = null,
    val damagePcs: Int? = null,
    val serverImagePath: String? = null,
    val localImagePath: String? = null,
)

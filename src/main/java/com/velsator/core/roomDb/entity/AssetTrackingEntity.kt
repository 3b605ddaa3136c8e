/*
 * Room row in AssetTrackingTable holding an answer with its outlet and coordinates; an id of 0
 * lets Room generate the key.
 */
package com.velsator.core.roomDb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AssetTrackingTable")
data class AssetTrackingEntity(
    @PrimaryKey(true)
    val id: Int=0,
    val answer: String,
    val outletId: Int,
    val outletCode: String,
    val lat: Double,
    val long: Double,
    val lifeCycle: Int,
    val isSynced: Int

) {
    companion object {
        const val ASSET_TABLE_NAME = "asset_tracking_table"
    }
}

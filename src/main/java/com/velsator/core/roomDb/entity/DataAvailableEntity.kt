/*
 * Room row in DataAvailableTable holding four boolean flags; every argument has a default, so a
 * no-argument construction sets all flags true and gets a generated id.
 */
package com.velsator.core.roomDb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DataAvailableTable")
data class DataAvailableEntity(
    @PrimaryKey(true)
    val id: Int = 0,
    val isMerchandiseDataAvailable: Boolean = true,
    val isStockDataAvailable: Boolean = true,
    val isWorkNoteDataAvailable: Boolean = true,
    val isAssetTrackingDataAvailable: Boolean = true
)

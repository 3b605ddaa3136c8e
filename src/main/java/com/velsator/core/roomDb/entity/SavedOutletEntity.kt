/*
 * Defines one Room table row for a stored outlet, holding identity and contact text, coordinates,
 * credit and balance figures, integer flags and visit state. Room maps each constructor property
 * to a column, and the table takes the class name because no tableName is given. Every property
 * has a default, so a row can be built from only the known fields, with the rest left as zero,
 * false or null. Room stores the Boolean columns as integers 0 or 1.
 */
package com.velsator.core.roomDb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The row key is id, not outletId. With autoGenerate, inserting an id of 0 makes SQLite assign the
 * next rowid, so a fresh instance always gets a new key. Because outletId has no unique index, two
 * rows may share the same outletId. Most columns are var, so a loaded row can be changed and
 * written back. minOrderAmt, starMark, teleStatus and siteStatus are val and can only change
 * through copy. Data-class equality compares every column, including id.
 */
@Entity
data class SavedOutletEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo var outletId: Int =0 ,
    @ColumnInfo var code: String? = null,
    @ColumnInfo var owner: String? = null,
    @ColumnInfo var ownerDob: String? = null,
    @ColumnInfo var name: String? = null,
    @ColumnInfo var nameBn: String? = null,
    @ColumnInfo var address: String? = null,
    @ColumnInfo var outletAddress: String? = null,
    @ColumnInfo var addressBn: String? = null,
    @ColumnInfo var image: String? = null,
    @ColumnInfo var mobile: String? = null,
    @ColumnInfo var mobile2: String? = null,
    @ColumnInfo var lat: Double = 0.0,
    @ColumnInfo var lon: Double = 0.0,
    @ColumnInfo var paymentType: Int = 0,
    @ColumnInfo var siteLimit: Double = 0.0,
    @ColumnInfo var siteOverDue: Double = 0.0,
    @ColumnInfo var siteOrderExpireDay: Int = 0,
    @ColumnInfo var siteBalance: Double = 0.0,
    @ColumnInfo var avail: Double = 0.0,
    @ColumnInfo var siteDiscountId: Int = 0,
    @ColumnInfo var vatTRN: String? = null,
    @ColumnInfo var trn: String? = null,
    @ColumnInfo var shopCategoryId: String? = null,
    @ColumnInfo var nationalityId: String? = null,
    @ColumnInfo var channel: String? = null,
    @ColumnInfo var subChannel: String? = null,
    @ColumnInfo var status: String? = null,
    @ColumnInfo var refrigerator: Int = 0,
    @ColumnInfo var vc: Int = 0,
    @ColumnInfo var coffee: Int = 0,
    @ColumnInfo var specialBlock: Int = 0,
    @ColumnInfo var vatNo: String? = null,
    @ColumnInfo var exciseNo: String? = null,
    @ColumnInfo var customerTrn: String? = null,
    @ColumnInfo var tripNo: String? = null,
    @ColumnInfo var vatInvoice: String? = null,
    @ColumnInfo var deliverySchedule: String? = null,
    @ColumnInfo var isCredit: Int = 0,
    @ColumnInfo var isOverPrice: Int = 0,
    @ColumnInfo var assetName: String? = null,
    @ColumnInfo val minOrderAmt: Double = 0.0,
    @ColumnInfo var isPoEnabled: Int = 0,
    @ColumnInfo var outletTag: String? = null,
    @ColumnInfo var outletCategoryName: String? = null,
    @ColumnInfo var ethnicityName: String? = null,
    @ColumnInfo val starMark: Float? = null,
    @ColumnInfo val teleStatus: Int? = null,
    @ColumnInfo var distanceInKm: Double? = null,
    @ColumnInfo val siteStatus: String? = null,
    @ColumnInfo var orderStatusCode: Int = 0,
    @ColumnInfo var shopSign: Int = 0,
    @ColumnInfo var hasRoute: Boolean = false,
    @ColumnInfo var distanceInM: Double = 0.0,
    @ColumnInfo var isTempOutlet: Boolean = false,
    @ColumnInfo var isLastVisitedOutlet: Boolean=false
)

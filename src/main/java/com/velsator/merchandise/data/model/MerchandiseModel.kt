/*
 * Holds one merchandise record for an outlet item as an immutable value, carrying identifiers,
 * price, stock counts, reason text, photos, location and sync flags.
 */
package com.velsator.merchandise.data.model

import com.velsator.core.utils.Image

/**
 * Every property defaults to zero, empty text or an empty list, so callers may name only the
 * fields they know.
 */
data class MerchandiseModel(
    val outletId: Int = 0,
    val outletCode: String = "",
    val comments: String = "",
    val isPresent: Int = 0,
    val itemCode: String = "",
    val mrp: Double = 0.0,
    val reasonId: Int = 0,
    val reason: String = "",
    val remark: String = "",
    val totalSku: String = "",
    val sameCategorySku: String = "",
    val ownSku: String = "",
    val sameCategoryOtherSku: String = "",
    val stockCount: Int = 0,
    val itemId:Int=0,
    val subcatId:Int=0,
    val subcatCode:String="",
    val subcatName:String="",
    val photos:List<Image> = emptyList(),
    val photoPath: String = "",
    val date: String = "",
    val dateTime: String = "",
    val folderName: String = "",
    val geoLat: Double = 0.0,
    val geoLon: Double = 0.0,
    val geoAddress: String = "",
    val lifeCycle: Int = 0,
    val isSync: Int = 0,
)

/*
 * Holds one outlet's data as a single flat record: identity, names, contact, location, credit and
 * balance figures, tax numbers, flags and a download timestamp. Nothing here reads or writes it;
 * other code fills and reads the fields directly.
 */
package com.velsator.core.roomDb.entity

/**
 * Every parameter has a default, so an instance can be built with no arguments, and zero or null
 * then means "not set". A latitude of 0.0 therefore looks the same as a missing one. The id and a
 * few other values are val and fixed after construction. Changing any var changes equals and
 * hashCode, so change a copy rather than an instance stored in a set or used as a map key.
 */
data class OfflineOutletEntity(
    val id: Int = 0,
    var outletId: Int = 0,

    var code: String? = null,
    var owner: String? = null,
    var ownerDob: String? = null,
    var name: String? = null,
    var nameBn: String? = null,
    var address: String? = null,
    var outletAddress: String? = null,
    var addressBn: String? = null,
    var image: String? = null,
    var mobile: String? = null,
    var mobile2: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var paymentType: Int = 0,
    var siteLimit: Double = 0.0,
    var siteOverDue: Double = 0.0,
    var siteOrderExpireDay: Int = 0,
    var siteBalance: Double = 0.0,
    var avail: Double = 0.0,
    var siteDiscountId: Int = 0,
    var vatTRN: String? = null,
    var trn: String? = null,
    var shopCategoryId: String? = null,

    var nationalityId: String? = null,
    var channel: String? = null,
    var subChannel: String? = null,
    var status: String? = null,

    var refrigerator: Int = 0,
    var vc: Int = 0,
    var coffee: Int = 0,
    var specialBlock: Int = 0,

    var vatNo: String? = null,
    var exciseNo: String? = null,
    var customerTrn: String? = null,
    var tripNo: String? = null,
    var vatInvoice: String? = null,
    var deliverySchedule: String? = null,
    var isCredit: Int = 0,
    var isOverPrice: Int = 0,
    var assetName: String? = null,
    val minOrderAmt: Double = 0.0,
    var isPoEnabled: Int = 0,
    var outletTag: String? = null,
    var outletCategoryName: String? = null,
    var ethnicityName: String? = null,
    val starMark: Float? = null,
    val teleStatus: Int? = null,
    var distanceInKm: Double? = null,
    val siteStatus: String? = null,
    var orderStatusCode: Int = 0,
    var shopSign: Int = 0,
    var hasRoute: Boolean = false,
    var distanceInM: Double = 0.0,
    var isTempOutlet: Boolean = false,
    var isLastVisitedOutlet: Boolean = false,
    var thanaId: String? = null,
    var downloadTime: Long = 0L
)

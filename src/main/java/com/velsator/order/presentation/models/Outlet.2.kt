/*
 * Field-by-field mappers that move an outlet between the presentation Outlet, two Room entity
 * types and the navigation OutletWithFullInfo. Outlet flows out to SavedOutletEntity,
 * OfflineOutletEntity and OutletWithFullInfo, but only OfflineOutletEntity has a mapper back to
 * Outlet. Every mapper copies values by name as they are, except that the avail property is named
 * isAvailable in OutletWithFullInfo. The functions keep no state of their
 * own. The only inputs from outside the receiver are the system clock in the offline mapper and
 * the shared user object in the full-info mapper.
 */
package com.velsator.order.presentation.models

import com.velsator.core.navigation.model.OutletWithFullInfo
import com.velsator.core.roomDb.entity.OfflineOutletEntity
import com.velsator.core.roomDb.entity.SavedOutletEntity
import com.velsator.core.user

/**
 * Convert Outlet to SavedOutletEntity for database storage
 */
fun Outlet.toOutletEntity(): SavedOutletEntity {
    // The entity id is fixed at 0 and the outlet's own id goes into outletId, so the two ids are
    // kept in separate columns. Every other field is copied unchanged. Unlike
    // toOfflineOutletEntity, nothing here records a thana or a time.
    return SavedOutletEntity(
        id = 0,
        outletId = id,
        code = code,
        owner = owner,
        ownerDob = ownerDob,
        name = name,
        nameBn = nameBn,
        address = address,
        outletAddress = outletAddress,
        addressBn = addressBn,
        image = image,
        mobile = mobile,
        mobile2 = mobile2,
        lat = lat,
        lon = lon,
        paymentType = paymentType,
        siteLimit = siteLimit,
        siteOverDue = siteOverDue,
        siteOrderExpireDay = siteOrderExpireDay,
        siteBalance = siteBalance,
        avail = avail,
        siteDiscountId = siteDiscountId,
        vatTRN = vatTRN,
        trn = trn,
        shopCategoryId = shopCategoryId,
        nationalityId = nationalityId,
        channel = channel,
        subChannel = subChannel,
        status = status,
        refrigerator = refrigerator,
        vc = vc,
        coffee = coffee,
        specialBlock = specialBlock,
        vatNo = vatNo,
        exciseNo = exciseNo,
        customerTrn = customerTrn,
        tripNo = tripNo,
        vatInvoice = vatInvoice,
        deliverySchedule = deliverySchedule,
        isCredit = isCredit,
        isOverPrice = isOverPrice,
        assetName = assetName,
        minOrderAmt = minOrderAmt,
        isPoEnabled = isPoEnabled,
        outletTag = outletTag,
        outletCategoryName = outletCategoryName,
        ethnicityName = ethnicityName,
        starMark = starMark,
        teleStatus = teleStatus,
        distanceInKm = distanceInKm,
        siteStatus = siteStatus,
        orderStatusCode = orderStatusCode,
        shopSign = shopSign,
        hasRoute = hasRoute,
        distanceInM = distanceInM,
        isTempOutlet = isTempOutlet,
        isLastVisitedOutlet = isLastVisitedOutlet
    )
}

/**
 * Convert Outlet to OfflineOutletEntity for database storage
 *
 * @param thanaId The Thana ID where this outlet is located
 * @return OfflineOutletEntity ready for database insertion
 */
fun Outlet.toOfflineOutletEntity(
    thanaId: String? = null
): OfflineOutletEntity {
    // This is the same copy as toOutletEntity. The entity id is
    // again 0 while the outlet id goes to outletId. thanaId defaults to null, so a caller that
    // wants the row tied to a thana must pass it explicitly.
    return OfflineOutletEntity(
        id = 0,
        outletId = id,
        code = code,
        owner = owner,
        ownerDob = ownerDob,
        name = name,
        nameBn = nameBn,
        address = address,
        outletAddress = outletAddress,
        addressBn = addressBn,
        image = image,
        mobile = mobile,
        mobile2 = mobile2,
        lat = lat,
        lon = lon,
        paymentType = paymentType,
        siteLimit = siteLimit,
        siteOverDue = siteOverDue,
        siteOrderExpireDay = siteOrderExpireDay,
        siteBalance = siteBalance,
        avail = avail,
        siteDiscountId = siteDiscountId,
        vatTRN = vatTRN,
        trn = trn,
        shopCategoryId = shopCategoryId,
        nationalityId = nationalityId,
        channel = channel,
        subChannel = subChannel,
        status = status,
        refrigerator = refrigerator,
        vc = vc,
        coffee = coffee,
        specialBlock = specialBlock,
        vatNo = vatNo,
        exciseNo = exciseNo,
        customerTrn = customerTrn,
        tripNo = tripNo,
        vatInvoice = vatInvoice,
        deliverySchedule = deliverySchedule,
        isCredit = isCredit,
        isOverPrice = isOverPrice,
        assetName = assetName,
        minOrderAmt = minOrderAmt,
        isPoEnabled = isPoEnabled,
        outletTag = outletTag,
        outletCategoryName = outletCategoryName,
        ethnicityName = ethnicityName,
        starMark = starMark,
        teleStatus = teleStatus,
        distanceInKm = distanceInKm,
        siteStatus = siteStatus,
        orderStatusCode = orderStatusCode,
        shopSign = shopSign,
        hasRoute = hasRoute,
        distanceInM = distanceInM,
        isTempOutlet = isTempOutlet,
        isLastVisitedOutlet = isLastVisitedOutlet
    ).apply {
        // Assigned in apply after construction rather than in the argument list. A call without a
        // thanaId argument leaves this property null.
        this.thanaId = thanaId
        // Records the wall-clock time of this conversion in milliseconds. Converting the same
        // outlet twice therefore gives two different downloadTime values, each marking when the
        // conversion ran.
        this.downloadTime = System.currentTimeMillis()
    }
}

/**
 * Convert OfflineOutletEntity to Outlet presentation model
 *
 * @return Outlet presentation model
 */
fun OfflineOutletEntity.toPresentationModel(): Outlet {
    // Reverses toOfflineOutletEntity: outletId becomes id, and the entity's own id, thanaId and
    // downloadTime are dropped. Each nullable text column is turned into an empty string with ?:,
    // so a row whose name is null yields an Outlet whose name is "". The remaining columns,
    // including ethnicityName, pass through without a fallback.
    return Outlet(
        id = this.outletId,
        code = this.code ?: "",
        owner = this.owner ?: "",
        ownerDob = this.ownerDob ?: "",
        name = this.name ?: "",
        nameBn = this.nameBn ?: "",
        address = this.address ?: "",
        outletAddress = this.outletAddress ?: "",
        addressBn = this.addressBn ?: "",
        image = this.image ?: "",
        mobile = this.mobile ?: "",
        mobile2 = this.mobile2 ?: "",
        lat = this.lat,
        lon = this.lon,
        paymentType = this.paymentType,
        siteLimit = this.siteLimit,
        siteOverDue = this.siteOverDue,
        siteOrderExpireDay = this.siteOrderExpireDay,
        siteBalance = this.siteBalance,
        avail = this.avail,
        siteDiscountId = this.siteDiscountId,
        vatTRN = this.vatTRN ?: "",
        trn = this.trn ?: "",
        shopCategoryId = this.shopCategoryId ?: "",
        nationalityId = this.nationalityId ?: "",
        channel = this.channel ?: "",
        subChannel = this.subChannel ?: "",
        status = this.status ?: "",
        refrigerator = this.refrigerator,
        vc = this.vc,
        coffee = this.coffee,
        specialBlock = this.specialBlock,
        vatNo = this.vatNo ?: "",
        exciseNo = this.exciseNo ?: "",
        customerTrn = this.customerTrn ?: "",
        tripNo = this.tripNo ?: "",
        vatInvoice = this.vatInvoice ?: "",
        deliverySchedule = this.deliverySchedule,
        isCredit = this.isCredit,
        isOverPrice = this.isOverPrice,
        assetName = this.assetName ?: "",
        minOrderAmt = this.minOrderAmt,
        isPoEnabled = this.isPoEnabled,
        outletTag = this.outletTag ?: "",
        outletCategoryName = this.outletCategoryName ?: "",
        ethnicityName = this.ethnicityName,
        starMark = this.starMark,
        teleStatus = this.teleStatus,
        distanceInKm = this.distanceInKm,
        siteStatus = this.siteStatus,
        orderStatusCode = this.orderStatusCode,
        shopSign = this.shopSign,
        hasRoute = this.hasRoute,
        distanceInM = this.distanceInM,
        isTempOutlet = this.isTempOutlet,
        isLastVisitedOutlet = this.isLastVisitedOutlet
    )
}

/**
 * Copies the outlet into OutletWithFullInfo with avail stored as isAvailable. ethnicityName,
 * starMark, teleStatus, distanceInKm and siteStatus are not passed, so their values are not
 * carried over into the result.
 */
fun Outlet.toOutletWithFullInfo(): OutletWithFullInfo{
    // deliveryPointId and thanaId do not come from the outlet. They are read from user.dealerId
    // and user.companyId at call time, so the same outlet can map to different values if the
    // shared user object has changed between calls.
    return OutletWithFullInfo(
        outletId = id,
        code = code,
        owner = owner,
        ownerDob = ownerDob,
        name = name,
        nameBn = nameBn,
        address = address,
        outletAddress = outletAddress,
        addressBn = addressBn,
        image = image,
        mobile = mobile,
        mobile2 = mobile2,
        lat = lat,
        lon = lon,
        paymentType = paymentType,
        siteLimit = siteLimit,
        siteOverDue = siteOverDue,
        siteOrderExpireDay = siteOrderExpireDay,
        siteBalance = siteBalance,
        isAvailable = avail,
        siteDiscountId = siteDiscountId,
        vatTRN = vatTRN,
        trn = trn,
        shopCategoryId = shopCategoryId,
        nationalityId = nationalityId,
        channel = channel,
        subChannel = subChannel,
        status = status,
        refrigerator = refrigerator,
        vc = vc,
        coffee = coffee,
        specialBlock = specialBlock,
        vatNo = vatNo,
        exciseNo = exciseNo,
        customerTrn = customerTrn,
        tripNo = tripNo,
        vatInvoice = vatInvoice,
        deliverySchedule = deliverySchedule,
        isCredit = isCredit,
        isOverPrice = isOverPrice,
        assetName = assetName,
        minOrderAmt = minOrderAmt,
        isPoEnabled = isPoEnabled,
        outletTag = outletTag,
        outletCategoryName = outletCategoryName,
        orderStatusCode = orderStatusCode,
        shopSign = shopSign,
        hasRoute = hasRoute,
        distanceInM = distanceInM,
        isTempOutlet = isTempOutlet,
        isLastVisitedOutlet = isLastVisitedOutlet,
        deliveryPointId = user.dealerId,
        thanaId = user.companyId
    )
}

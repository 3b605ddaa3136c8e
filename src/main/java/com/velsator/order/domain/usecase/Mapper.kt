/*
 * Converts a stored outlet database entity into the presentation-layer Outlet model, so screens
 * work with the UI type rather than the Room entity. The conversion is one field-by-field copy
 * with no shared state, and the shorter extension simply delegates to it.
 */
package com.velsator.order.domain.usecase

import com.velsator.core.roomDb.entity.SavedOutletEntity
import com.velsator.order.presentation.models.Outlet

/**
 * Nullable text fields get an empty string through the elvis operator, so an entity whose code is
 * null yields an Outlet with code "". Numeric, flag and other fields such as lat, siteLimit and
 * distanceInKm pass through unchanged. The only renamed field is outletId, which becomes id.
 */
fun SavedOutletEntity.toPresentationModel(): Outlet {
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
 * Returns exactly what toPresentationModel returns, so callers using either name get the same
 * mapping.
 */
fun SavedOutletEntity.toOutlet(): Outlet = toPresentationModel()

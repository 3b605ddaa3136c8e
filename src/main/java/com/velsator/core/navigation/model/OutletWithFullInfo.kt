/*
 * Carries a whole outlet record between the order modules as a navigation payload. The new order
 * module fills it through toOutletWithFullInfo and the app's old order screens copy it back into
 * their own Outlet, reading the id and availability as id and avail, and the user's dealer and
 * company ids, which toOutletWithFullInfo stores as deliveryPointId and thanaId, as dealerId and
 * companyId.
 */
package com.velsator.core.navigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OutletWithFullInfo(
    val outletId: Int = 0,
    val routeId: Int = 0,
    val code: String = "",
    val owner: String = "",
    val ownerDob: String = "",
    val name: String = "",
    val nameBn: String = "",
    val address: String = "",
    val outletAddress: String = "",
    val addressBn: String = "",
    val image: String = "",
    val mobile: String = "",
    val mobile2: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val paymentType: Int = 0,
    val siteLimit: Double = 0.0,
    val siteOverDue: Double = 0.0,
    val siteOrderExpireDay: Int = 0,
    val siteBalance: Double = 0.0,
    val isAvailable: Double = 0.0,
    val siteDiscountId: Int = 0,
    val vatTRN: String = "",
    val trn: String = "",
    val shopCategoryId: String = "",
    val nationalityId: String = "",
    val channel: String = "",
    val subChannel: String = "",
    val status: String = "",
    val refrigerator: Int = 0,
    val vc: Int = 0,
    val coffee: Int = 0,
    val specialBlock: Int = 0,
    val vatNo: String = "",
    val exciseNo: String = "",
    val customerTrn: String = "",
    val tripNo: String = "",
    val vatInvoice: String = "",
    val deliverySchedule: String? = null,
    val isCredit: Int = 0,
    val isOverPrice: Int = 0,
    val assetName: String = "",
    val minOrderAmt: Double = 0.0,
    val isPoEnabled: Int = 0,
    val outletTag: String = "",
    val outletCategoryName: String = "",
    val outletCategoryId: Int = 0,
    val orderStatusCode: Int = 0,
    val shopSign: Int = 0,
    val hasRoute: Boolean = false,
    val distanceInM: Double = 0.0,
    val distance: Double = 0.0,
    val isTempOutlet: Boolean = false,
    val isLastVisitedOutlet: Boolean = false,
    val deliveryPointId: Int = 0,
    val thanaId: Int = 0
) : NavType(), Parcelable {
    val id: Int get() = outletId
    val avail: Double get() = isAvailable
    val dealerId: Int get() = deliveryPointId
    val companyId: Int get() = thanaId
}

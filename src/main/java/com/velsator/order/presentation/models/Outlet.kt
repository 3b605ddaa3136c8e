/*
 * Holds one outlet record that Gson reads from and writes to JSON using the keys in
 * @SerializedName, and that a RecyclerView adapter compares through DIFFER_OUTLET. The distance
 * methods return nothing and store their result in distanceInM and distanceInKm, so callers must
 * call one of them before reading those fields. calculateDistanceOptimized sends larger offsets on
 * to calculateDistance.
 *
 * Field-by-field mappers that move an outlet between the presentation Outlet, two Room entity
 * types and the navigation OutletWithFullInfo. Outlet flows out to SavedOutletEntity,
 * OfflineOutletEntity and OutletWithFullInfo, but only OfflineOutletEntity has a mapper back to
 * Outlet. Every mapper copies values by name as they are, except that the avail property is named
 * isAvailable in OutletWithFullInfo. The functions keep no state of their
 * own. The only inputs from outside the receiver are the system clock in the offline mapper and
 * the shared user object in the full-info mapper.
 */
package com.velsator.order.presentation.models

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import com.velsator.core.navigation.model.OutletWithFullInfo
import com.velsator.core.roomDb.entity.OfflineOutletEntity
import com.velsator.core.roomDb.entity.SavedOutletEntity
import com.velsator.core.user

data class Outlet(
    @SerializedName("Outlet_ID") var id: Int = 0,
    @SerializedName("Outlet_Code") var code: String = "",
    @SerializedName("Owner_Name") var owner: String = "",
    @SerializedName("site_wdov") var ownerDob: String = "",
    @SerializedName("Outlet_Name") var name: String = "",
    @SerializedName("Outlet_Name_Bn") var nameBn: String = "",
    @SerializedName("address") var address: String = "",
    @SerializedName("Outlet_Address") var outletAddress: String = "",
    @SerializedName("Outlet_Address_Bn") var addressBn: String = "",
    @SerializedName("Outlet_imge_ln") var image: String = "",
    @SerializedName("Mobile_No") var mobile: String = "",
    @SerializedName("Mobile_No_2") var mobile2: String = "",
    @SerializedName("geo_lat") var lat: Double = 0.0,
    @SerializedName("geo_lon") var lon: Double = 0.0,
    @SerializedName("payment_type") var paymentType: Int = 0,
    @SerializedName("Site_Limit") var siteLimit: Double = 0.0,
    @SerializedName("Site_overdue") var siteOverDue: Double = 0.0,
    @SerializedName("Site_Order_Expire_Day") var siteOrderExpireDay: Int = 0,
    @SerializedName("Site_Balance") var siteBalance: Double = 0.0,
    @SerializedName("avail") var avail: Double = 0.0,
    @SerializedName("Site_Discount_ID") var siteDiscountId: Int = 0,
    @SerializedName("VAT_TRN") var vatTRN: String = "",
    @SerializedName("trn") var trn: String = "",
    @SerializedName("shop_category_id") var shopCategoryId: String = "",
    @SerializedName("nationality") var nationalityId: String = "",
    @SerializedName("Channel") var channel: String = "",
    @SerializedName("Sub_Channel") var subChannel: String = "",
    var status: String = "",
    @SerializedName("refrigerator") var refrigerator: Int = 0,
    @SerializedName("vc") var vc: Int = 0,
    @SerializedName("coffee") var coffee: Int = 0,
    @SerializedName("shop_sign") var specialBlock: Int = 0,
    @SerializedName("vat_no") var vatNo: String = "",
    @SerializedName("excise_no") var exciseNo: String = "",
    @SerializedName("customer_trn") var customerTrn: String = "",
    @SerializedName("TRIP_NO") var tripNo: String = "",
    @SerializedName("vat_invoice") var vatInvoice: String = "",
    @SerializedName("delivery_schedule") var deliverySchedule: String? = null,
    @SerializedName("is_credit") var isCredit: Int = 0,
    @SerializedName("isOver_price") var isOverPrice: Int = 0,
    @SerializedName("astm_name") var assetName: String = "",
    @SerializedName("site_moam") val minOrderAmt: Double = 0.0,
    @SerializedName("is_po_enable") var isPoEnabled: Int = 0,
    @SerializedName("outlet_tag") var outletTag: String = "",
    @SerializedName("outlet_category_name") var outletCategoryName: String = "",
    @SerializedName("ethnicity_name") var ethnicityName: String? = "",
    @SerializedName("star_mark") val starMark: Float? = 0f,
    @SerializedName("tele_status") val teleStatus: Int? = 0,
    var distanceInKm: Double? = null,
    @SerializedName("site_status") val siteStatus: String? = null,
    @SerializedName("type") var type: String? = "shop",
    @SerializedName("outlet_status") var outletStatus: String? = "Active",
    var orderStatusCode: Int = 0,
    var shopSign: Int = 0,
    var hasRoute: Boolean = false,
    var distanceInM: Double = 0.0,
    var isTempOutlet : Boolean = false,
    var isLastVisitedOutlet : Boolean = false


    ) {
    companion object {
        /**
         * Gson throws if the string is not valid JSON for this shape.
         */
        fun fromJson(data: String): Outlet {
            return Gson().fromJson(data, Outlet::class.java)
        }

        /**
         * Both checks use full data-class equality. If any field changes, including a recomputed
         * distance, DiffUtil treats the row as removed and re-inserted instead of as the same item
         * with updated contents.
         */
        val DIFFER_OUTLET: DiffUtil.ItemCallback<Outlet> = object : DiffUtil.ItemCallback<Outlet>() {
            override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                return oldItem == newItem
            }
        }

        const val PRODUCTIVE: String = "Productive"
        const val NON_PRODUCTIVE: String = "Non_Productive"


    }

    // Haversine distance from the origin to this outlet
    fun calculateDistance(originLat: Double, originLon: Double) {

        // The radius is in metres, so c (in radians) times it gives metres. Example: a
        // latitude-only offset of 0.01° gives about 1.745e-4 rad, which is roughly 1112 m.
        val earthRadius = 6371000
        val latDistance = Math.toRadians(lat - originLat)
        val lonDistance = Math.toRadians(lon - originLon)
        val a = sin(latDistance / 2).pow(2) +
                sin(lonDistance / 2).pow(2) *
                cos(Math.toRadians(originLat)) * cos(Math.toRadians(lat))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        distanceInM = earthRadius * c
        distanceInKm = distanceInM / 1000
    }

    fun calculateDistanceOptimized(originLat: Double, originLon: Double) {
        // A zero in any coordinate is taken as "no location", and the distance is set to 0. A real
        // point on the equator or prime meridian is handled the same way.
        if (lat != 0.0 && lon != 0.0 && originLat != 0.0 && originLon != 0.0) {
            val latDiff = lat - originLat
            val lonDiff = lon - originLon

            // Flat approximation for nearby points, haversine otherwise
            if (abs(latDiff) < 0.009 && abs(lonDiff) < 0.009) {
                val metersPerDegreeLat = 111320.0
                val latDirection = 1.0
                // A degree of longitude shrinks with the cosine of latitude. At 60° it is 111320 ×
                // 0.5 = 55660 m.
                val metersPerDegreeLon = 111320.0 * cos(Math.toRadians(originLat))

                val latDistanceMetersDelta = latDiff * latDirection * metersPerDegreeLat
                val lonDistanceMetersDelta = lonDiff * metersPerDegreeLon

                // Example at origin latitude 60°: latDiff 0.003 gives 333.96 m and lonDiff 0.004
                // gives 222.64 m, so sqrt(111529 + 49569) ≈ 401.4 m.
                distanceInM = sqrt(latDistanceMetersDelta * latDistanceMetersDelta + lonDistanceMetersDelta * lonDistanceMetersDelta)
                distanceInKm = distanceInM / 1000.0
            } else {
                calculateDistance(originLat, originLon)
            }
        } else {
            distanceInM = 0.0
            distanceInKm = 0.0
        }
    }


    // The output also includes the computed and local fields, such as the distances and hasRoute,
    // under their Kotlin names.
    fun toJson(): String = Gson().toJson(this)

}

/**
 * Convert Outlet to SavedOutletEntity for database storage
 */
fun Outlet.toOutletEntity(): SavedOutletEntity {
    // The entity id is fixed at 0 and the outlet's own id goes into outletId, so the two ids are
    // kept in separate columns. Every other field is copied unchanged under its own name.
    // Unlike toOfflineOutletEntity, nothing here records a thana or a time.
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
    // This is the same copy as toOutletEntity, except that avail keeps its name. The entity id is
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

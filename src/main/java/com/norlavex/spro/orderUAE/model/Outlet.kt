/*
 * Holds one outlet record as read from and written to JSON through Gson, with each property's
 * @SerializedName giving its key and the rest keyed by property name. A caller may fill distance
 * from a reference point with calculateDistance before use. DIFFER_OUTLET lets a RecyclerView list
 * adapter diff outlet lists. Nothing in the class keeps shared state beyond each instance's own
 * mutable properties.
 */
package com.norlavex.spro.orderUAE.model

import android.location.Location
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, so keys missing from the JSON keep these defaults. The one exception is
 * deliverySchedule, which stays null.
 */
data class Outlet(
    @SerializedName("Outlet_ID")
    var id: Int = 0,
    @SerializedName("Route_ID")
    var routeId: Int = 0,
    @SerializedName("Outlet_Code")
    var code: String = "",
    @SerializedName("Owner_Name")
    var owner: String = "",
    @SerializedName("site_wdov")
    var ownerDob: String = "",
    @SerializedName("Outlet_Name")
    var name: String = "",
    @SerializedName("Outlet_Name_Bn")
    var nameBn: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("Outlet_Address")
    var outletAddress: String = "",
    @SerializedName("Outlet_Address_Bn")
    var addressBn: String = "",
    @SerializedName("Outlet_imge_ln")
    var image: String = "",
    @SerializedName("Mobile_No")
    var mobile: String = "",
    @SerializedName("Mobile_No_2")
    var mobile2: String = "",

    @SerializedName("geo_lat")
    var lat: Double = 0.0,
    @SerializedName("geo_lon")
    var lon: Double = 0.0,
    @SerializedName("payment_type")
    var paymentType: Int = 0,
    @SerializedName("Site_Limit")
    var siteLimit: Double = 0.0,
    @SerializedName("Site_overdue")
    var siteOverDue: Double = 0.0,
    @SerializedName("Site_Order_Expire_Day")
    var siteOrderExpireDay: Int = 0,
    @SerializedName("Site_Balance")
    var siteBalance: Double = 0.0,
    @SerializedName("avail")
    var avail: Double = 0.0,
    @SerializedName("Site_Discount_ID")
    var siteDiscountId: Int = 0,
    @SerializedName("VAT_TRN")
    var vatTRN: String = "",
    @SerializedName("trn")
    var trn: String = "",
    @SerializedName("shop_category_id")
    var shopCategoryId: String = "",
    @SerializedName("nationality")
    var nationalityId: String = "",
    @SerializedName("Channel")
    var channel: String = "",
    @SerializedName("Sub_Channel")
    var subChannel: String = "",
    var status: String = "",
    // Additional attr
    @SerializedName("refrigerator")
    var refrigerator: Int = 0,
    @SerializedName("vc")
    var vc: Int = 0,
    @SerializedName("coffee")
    var coffee: Int = 0,
    @SerializedName("shop_sign")
    var specialBlock: Int = 0,

    @SerializedName("vat_no")
    var vatNo: String = "",

    @SerializedName("excise_no")
    var exciseNo: String = "",
    @SerializedName("customer_trn")
    var customerTrn: String = "",

    @SerializedName("TRIP_NO")
    var tripNo: String = "",

    @SerializedName("vat_invoice")
    var vatInvoice: String = "",
    @SerializedName("delivery_schedule")
    var deliverySchedule: String? = null,

    @SerializedName("is_credit")
    var isCredit: Int = 0,

    @SerializedName("isOver_price")
    var isOverPrice: Int = 0,

    @SerializedName("astm_name")
    var assetName: String = "",

    @SerializedName("site_moam")
    val minOrderAmt: Double = 0.0,
    @SerializedName("is_po_enable")
    var isPoEnabled: Int = 0,
    @SerializedName("outlet_tag")
    var outletTag: String = "",
    @SerializedName("outlet_category_name")
    var outletCategoryName: String = "",
    @SerializedName("otcg_id")
    var outletCategoryId: Int = 0,

    var orderStatusCode: Int = 0,
    var shopSign: Int = 0,
    var hasRoute: Boolean = false,
    @SerializedName("distance_in_km")
    var distance: Double = 0.0,

    var isTempOutlet: Boolean = false,
    var isLastVisitedOutlet: Boolean = false

) {
    // Overwrites distance with a fresh value on every call and returns nothing, so callers read
    // the property afterwards. With lat and lon left at their 0.0 defaults, the result is measured
    // to that zero point.
    fun calculateDistance(originLat: Double, originLon: Double) {
        val start = Location("").apply {
            latitude = originLat
            longitude = originLon
        }

        val end = Location("").apply {
            latitude = this@Outlet.lat
            longitude = this@Outlet.lon
        }

        // distanceTo returns a Float, which is widened here to fit the Double property.
        distance = start.distanceTo(end).toDouble()
    }

    // Builds a new Gson each call; the keys come from the annotations, so fromJson can read the
    // output back.
    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {

        /**
         * Throws Gson's parse exception on malformed input rather than returning a default Outlet.
         */
        fun fromJson(data: String): Outlet {
            return Gson().fromJson(data, Outlet::class.java)
        }

        const val PRODUCTIVE = "Productive"
        const val NON_PRODUCTIVE = "Non_Productive"

        /**
         * Both callbacks use data-class equality, which compares every constructor property. An
         * outlet whose fields change at all therefore counts as a different item, not the same
         * item with new contents.
         */
        val DIFFER_OUTLET: DiffUtil.ItemCallback<Outlet> =
            object : DiffUtil.ItemCallback<Outlet>() {
                override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                    return oldItem == newItem
                }

                // Only reached after areItemsTheSame returned true, and that check uses the same
                // equality, so this always yields true here.
                override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                    return oldItem == newItem
                }
            }
    }
}

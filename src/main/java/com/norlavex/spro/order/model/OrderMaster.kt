/*
 * Holds one order line (dealer, outlet, product, pricing, tax, discount and scheduling data) as a
 * mutable data class that Gson maps to and from JSON using the names in each @SerializedName.
 * Every field has a default, so a line can be built empty and filled in step by step, and a JSON
 * object missing some keys still gives a usable instance. The two totals are private and are
 * written only by calTotalPrice, which reads the price, tax and discount fields. They stay 0.0
 * until it runs, so call it after those fields are set and before the object is serialized. Gson
 * reads and writes private fields by reflection, so both totals still appear in the JSON.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

/**
 * Order line model exchanged as JSON.
 * Fields with @SerializedName keep their exact JSON field names.
 */
data class OrderMaster(
    @SerializedName("ID")
    var id: Int = 0,

    @SerializedName("Order_Unique_ID")
    var uId: String? = null,

    @SerializedName("SR_ID")
    var srId: Int = 0,

    @SerializedName("ou_id")
    var organizationId: Int = 0,

    @SerializedName("D_ID")
    var dealerId: Int = 0,

    @SerializedName("D_Name")
    var dealerName: String? = null,

    @SerializedName("Outlet_ID")
    var outletId: Int = 0,

    @SerializedName("Outlet_Code")
    var outletCode: String = "",

    @SerializedName("Outlet_Name")
    var outletName: String? = null,

    @SerializedName("OutLet_Mobile_Number")
    var outletMobile: String? = null,

    @SerializedName("P_ID")
    var productId: Int = 0,

    @SerializedName("product_code")
    var productCode: String = "",

    @SerializedName("P_Qty")
    var productQty: Int = 0,

    @SerializedName("Rate")
    var productRate: Double = 0.0,

    @SerializedName("old_rate")
    var oldProductRate: Double = 0.0,

    @SerializedName("P_T_Price")
    var productTotalPrice: Double = 0.0,

    @SerializedName("R_Unit")
    var retailUnit: Int = 0,

    @SerializedName("D_Unit")
    var dealerUnit: Int = 0,

    @SerializedName("Item_Factor")
    var itemFactor: Int = 0,

    @SerializedName("line_key")
    var lineKey: Int = 0,

    @SerializedName("vat_percent")
    var vatPercent: Double = 0.0,

    @SerializedName("vat")
    var vat: Double = 0.0,

    @SerializedName("excise_percent")
    var gstPercent: Double = 0.0,

    @SerializedName("excise")
    var gst: Double = 0.0,

    @SerializedName("promo_ref")
    var promoRef: Int = 0,

    @SerializedName("Promo_Discount")
    var promoDiscount: Double = 0.0,

    @SerializedName("sp_Discount")
    var specialDiscount: Double = 0.0,

    @SerializedName("df_Discount")
    var defaultDiscount: Double = 0.0,

    @SerializedName("P_Name")
    var productName: String? = null,

    @SerializedName("P_Item")
    var productItem: String? = null,

    @SerializedName("Site_MSP_ID")
    var siteMspId: Int = 0,

    @SerializedName("Group_ID")
    var groupId: Int = 0,

    @SerializedName("User_Location")
    var userLocation: String? = null,

    @SerializedName("Route_ID")
    var routeId: Int = 0,

    @SerializedName("Date")
    var orderDate: String? = null,

    @SerializedName("Item_Price_List")
    var itemPriceListId: Int = 0,

    @SerializedName("Delivery_Date")
    var deliveryDate: String? = null,

    @SerializedName("Order_time")
    var orderTime: String? = null,

    @SerializedName("Order_Type")
    var orderType: String? = null,

    @SerializedName("Order_Status")
    var orderStatus: Int = 0,

    @SerializedName("Outlet_Distance")
    var outletDistance: Double = 0.0,

    @SerializedName("Exception_id")
    var exceptionId: Int = 0,

    @SerializedName("Exception_note")
    var exceptionNote: String = "",

    @SerializedName("total_discount")
    private var totalDiscount: Double = 0.0,

    @SerializedName("total_price")
    private var totalPrice: Double = 0.0,

    @SerializedName("is_free")
    var isFree: Int = 0,

    @SerializedName("free_item_dis_value_show")
    var discountValueShow: Int = 0,

    @SerializedName("otyp_id")
    var orderTypeId: Int = 0,

    @SerializedName("note")
    var note: String = "",

    @SerializedName("npro_imag")
    var nonProductiveImages: String = "[]",

    @SerializedName("add_to_wishlist")
    var addToWishList: Int = 0,

    // Local fields without an explicit JSON name
    var sync: Int = 0,

    var subDealerId: Int = 0,

    var subDealerName: String? = null,

    var isAddedNew: Int = 0
) {
    // Recomputes both stored totals from the current field values and changes nothing else, so it
    // can be called again whenever a price, tax or discount field changes.
    fun calTotalPrice() {
        // Adds up all three discount kinds; for example, default 5, special 2 and promo 3 give a
        // totalDiscount of 10.
        totalDiscount = defaultDiscount + specialDiscount + promoDiscount
        // Example: productTotalPrice 100, vat 5, gst 2, default discount 4 and promo discount 3
        // give 100 + 5 + 2 - 4 - 3 = 100.
        totalPrice = productTotalPrice + vat + gst - defaultDiscount - promoDiscount
    }
}

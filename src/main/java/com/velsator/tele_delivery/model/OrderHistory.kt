/*
 * Models an order-history response read with Gson, where each order carries header fields for
 * outlet, dealer, sales group, route and status, plus its line items. The nested Item class is an
 * editable order line. Its quantity can be raised, lowered or set directly, but never above
 * initialQty. Every change reruns the same chain: carton/piece split, line value, then discounts.
 * The order of that chain matters because the discount step reads the line value that the step
 * before it has just written.
 */
package com.velsator.tele_delivery.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.roundTo

/**
 * Envelope holding the success flag and message alongside the list of orders.
 */
data class OrderHistory(
    @SerializedName("data") val data: List<Data> = emptyList(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    /**
     * One order header; itemCount and totalOamt come from the server as given and are not derived
     * from items here.
     */
    data class Data(
        @SerializedName("aemp_id") val aempId: Int = 0,
        @SerializedName("aemp_name") val aempName: String = "",
        @SerializedName("aemp_usnm") val aempUsnm: String = "",
        @SerializedName("item_count") val itemCount: Int = 0,
        @SerializedName("items") val items: List<OrderList> = emptyList(),
        @SerializedName("ordm_date") val ordmDate: String = "",
        @SerializedName("ordm_ornm") val ordmOrnm: String = "",
        @SerializedName("total_oamt") val totalOamt: Double = 0.0,
        @SerializedName("ordm_id") val orderId: Int = 0,
        @SerializedName("site_id") val siteId: String = "",
        @SerializedName("site_code") val siteCode: String = "",
        @SerializedName("site_name") val siteName: String = "",
        @SerializedName("site_adrs") val siteAddress: String = "",
        @SerializedName("site_mob1") val siteMobileNo: String = "",
        @SerializedName("image_path") val akgImage: String = "",
        @SerializedName("dlrm_id") val dealerId: Int = 0,
        @SerializedName("dlrm_code") val dealerCode: String = "",
        @SerializedName("dlrm_name") val dealerName: String = "",
        @SerializedName("slgp_id") val groupId: Int = 0,
        @SerializedName("slgp_name") val groupName: String = "",
        @SerializedName("slgp_code") val groupCode: String = "",
        @SerializedName("rout_id") val routeId: Int = 0,
        @SerializedName("order_status_id") val lifeCycleId: Int = 0,
        @SerializedName("order_status_name") val lifeCycleName: String = "",
        @SerializedName("other_info") val otherInfo: String = "",
    ) {
        // qty, ctn, pcs, orddOamt and the Final discount fields change through the quantity
        // methods below; initialQty is both the upper bound on qty and the quantity at which full
        // discounts apply.
        data class Item(
            @SerializedName("amim_id") val amimId: String = "",
            @SerializedName("amim_code") val amimCode: String = "",
            @SerializedName("amim_name") val amimName: String = "",
            @SerializedName("ordd_duft") val factor: Int = 0,
            @SerializedName("ordd_inty") var qty: Int = 0,
            var ctn: Int = 0,
            var pcs: Int = 0,
            @SerializedName("ordd_oamt") var orddOamt: Double = 0.0,
            @SerializedName("ordd_uprc") val orddUprc: Double = 0.0,
            @SerializedName("prom_id") val promoId: Int = 0,
            @SerializedName("ordd_dfdo") val defaultDiscount: Double = 0.0,
            @SerializedName("ordd_dfdd") var defaultDiscountFinal: Double = 0.0,
            @SerializedName("ordd_spds") val specialDiscount: Double = 0.0,
            @SerializedName("ordd_spdc") var specialDiscountFinal: Double = 0.0,
            @SerializedName("ordd_opds") val promotionalDiscount: Double = 0.0,
            @SerializedName("ordd_opdc") var promotionalDiscountFinal: Double = 0.0,
            @SerializedName("geo_lat") val geoLat: String = "0.0",
            @SerializedName("geo_lon") val geoLon: String = "0.0",
            @SerializedName("stock_qty") val itemStockQty: Int = 0,
            @SerializedName("isFree") val isFree: Int = 0,
            @SerializedName("dis_value_show") val discountValueShow: Int = 0,
            var initialQty: Int = 0,
            var lifeCycleId: Int = 0,
            var lifeCycleName:String = ""
        ) {
            // Line value is unit price times quantity, rounded by roundTo; for example, 25.0 × 3
            // gives 75.0.
            private fun updateValue() {
                orddOamt = (orddUprc * qty).roundTo()
            }

            fun increaseQuantity() {
                // Increasing stops at initialQty, so a line can be cut back and restored but never
                // grown past its original quantity.
                if (qty < initialQty) {
                    qty++
                    updateCtnPcs()
                    updateValue()
                    calculateDiscount()
                }
            }

            private fun calculateDiscount() {
                // At the original quantity, the server's discounts are restored exactly. Any other
                // quantity drops the special discount entirely and scales the default discount by
                // the share of the original value that is kept.
                if (initialQty == qty) {
                    specialDiscountFinal = specialDiscount
                    defaultDiscountFinal = defaultDiscount
                    promotionalDiscountFinal = promotionalDiscount
                } else {
                    specialDiscountFinal = 0.0
                    // Scale the default discount to the share of the original quantity
                    if (defaultDiscount > 0.0) {
                        // Example: defaultDiscount 10.0, orddUprc 25.0, initialQty 4 and qty 3
                        // give orddOamt 75.0, so the result is 10 × 75 / 100 = 7.5.
                        defaultDiscountFinal = defaultDiscount * orddOamt / (initialQty * orddUprc)
                    }
                    if (promoId > 0) {
                        calculatePromotionalDiscount { }
                    }
                }
            }

            private fun calculatePromotionalDiscount(onCalculate: (Int) -> Unit) {
                onCalculate(promoId)
            }

            fun setCustomQuantity(
                customQty: Int,
                onSuccess: () -> Unit,
                onFailure: () -> Unit
            ) {
                // onSuccess fires only after ctn, pcs, value and discounts are all recomputed; a
                // quantity above initialQty leaves the line unchanged and calls onFailure.
                if (customQty <= initialQty) {
                    qty = customQty
                    updateCtnPcs()
                    updateValue()
                    calculateDiscount()
                    onSuccess.invoke()
                } else onFailure.invoke()
            }

            fun decreaseQuantity() {
                // Stops at zero, so repeated decrements never push qty below zero.
                if (qty > 0) {
                    qty--
                    updateCtnPcs()
                    updateValue()
                    calculateDiscount()
                }
            }

            private fun updateCtnPcs() {
                // Splits qty into whole cartons and leftover pieces, with factor as pieces per
                // carton; for example, qty 27 with factor 12 gives ctn 2 and pcs 3. factor must be
                // non-zero because this is integer division.
                ctn = qty / factor
                pcs = qty % factor
            }
        }
    }
}

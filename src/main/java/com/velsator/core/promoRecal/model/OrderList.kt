/*
 * Holds one order line as Gson reads it from JSON, and lets callers change how much of it is
 * delivered. Every quantity edit changes deliveryQty first, then updateCtnPcs splits it into
 * cartons and pieces, and updateDeliveryValue recomputes deliveryAmount. The derived fields stay
 * in step only when edits go through these methods. Fields without @SerializedName keep their
 * defaults unless code sets them.
 */
package com.velsator.core.promoRecal.model

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.velsator.core.utils.roundTo

data class OrderList(
    @SerializedName(value = "ordd_id")
    var orddId: Long = 0L,

    @SerializedName(value = "trp_line")
    var trpLineId: Long = 0L,

    @SerializedName(value = "ORDM_ORNM")
    var invoiceNo: String = "",

    @SerializedName(value = "ORDM_DRDT")
    var orderDate: String = "",

    @SerializedName(value = "AMIM_ID")
    var itemId: Int = 0,

    @SerializedName(value = "AMIM_CODE")
    var itemCode: String = "",

    @SerializedName(value = "Item_Name")
    var itemName: String = "",

    @SerializedName(value = "Rate")
    var itemRate: Double = 0.0,

    @SerializedName(value = "EXCS_Percent")
    var excsPercent: Double = 0.0,

    @SerializedName(value = "VAT_Percent")
    var vatPercent: Double = 0.0,

    @SerializedName(value = "DISCOUNT")
    var discount: Double = 0.0,

    var temporaryDiscount: Double = 0.0,

    @SerializedName(value = "prom_id")
    var promId: Int = 0,

    @SerializedName(value = "rtdd_ptyp")
    var grvType: Int = 0,

    @SerializedName(value = "delv_gqty")
    var delvGoodGrvQty: Int = 0,

    @SerializedName(value = "delv_bqty")
    var delvBadGrvQty: Int = 0,

    @SerializedName(value = "ORDD_QNTY")
    var orderQty: Int = 0,

    @SerializedName(value = "INV_QNTY")
    var invoiceQty: Int = 0,

    @SerializedName(value = "DELV_QNTY")
    var deliveryQty: Int = 0,

    @SerializedName(value = "ctn")
    var ctn: Int = 0,

    @SerializedName(value = "pcs")
    var pcs: Int = 0,

    var totalOrderAmount: Double = 0.0,

    @SerializedName(value = "Item_Factor")
    var itemFactor: Int = 0,

    @SerializedName(value = "free_item_dis_value_show")
    var discountValueShow: Int = 0,

    @SerializedName(value = "isFree")
    var isFree: Int = 0,

    @SerializedName(value = "ordd_oamt")
    var orderAmount: Double = 0.0,

    @SerializedName(value = "ordd_damt")
    var deliveryAmount: Double = 0.0,

    @SerializedName(value = "ordd_dfdo")
    val defaultDiscount: Double = 0.0,

    @SerializedName(value = "ordd_dfdd")
    var defaultDiscountOnDelivery: Double = 0.0,

    @SerializedName(value = "ordd_spds")
    val specialDiscount: Double = 0.0,

    @SerializedName(value = "ordd_spdc")
    var specialDiscountOnDelivery: Double = 0.0,

    @SerializedName(value = "ordd_opds")
    val promotionalDiscount: Double = 0.0,

    @SerializedName(value = "ordd_dpds")
    var promotionalDiscountOnDelivery: Double = 0.0,

    @SerializedName(value = "geo_lat")
    val geoLat: String = "0.0",

    @SerializedName(value = "geo_lon")
    val geoLon: String = "0.0",

    @SerializedName(value = "stock_qty")
    val itemStockQty: Int = 0,

    var lifeCycleId: Int = 0,
    var lifeCycleName: String = "",
    @SerializedName(value = "ordd_imnt")
    var invoiceGrossAmount: Double = 0.0,
    @SerializedName(value = "ordd_inmnt")
    var invoiceNetAmount: Double = 0.0,
    var dealerStockQty: Int = 0,
) {
    // Uses only rate times delivered quantity, passed through roundTo. For example, rate 12.5 and
    // quantity 3 give 37.5 before rounding. The discount, VAT and excise fields play no part here.
    fun updateDeliveryValue() {
        deliveryAmount = (itemRate * deliveryQty).roundTo()
    }

    // Unlike setCustomQuantity, this does not check against orderQty, so repeated calls can push
    // deliveryQty above the ordered amount.
    fun increaseQuantity() {
        deliveryQty++
        updateCtnPcs()
        updateDeliveryValue()
    }

    // orderQty is the only bound. With orderQty 10, a value of 10 is accepted and 11 calls
    // onFailure, leaving every field unchanged. On success the fields are already updated when
    // onSuccess runs.
    fun setCustomQuantity(customQty: Int, onSuccess: () -> Unit, onFailure: () -> Unit) {
        Log.e("setCustomQuantity", "customQty: $customQty")
        Log.e("setCustomQuantity", "orderQty: $orderQty")
        if (customQty <= orderQty) {
            deliveryQty = customQty
            Log.e("setCustomQuantity", "deliveryQty: $deliveryQty")
            // Cartons and pieces must be recomputed before the callback, so readers see values
            // that match the new quantity.
            updateCtnPcs()
            updateDeliveryValue()
            onSuccess()
        } else {
            onFailure()
        }

    }

    fun decreaseQuantity() {
        // Quantity never drops below zero through this method; at zero the call does nothing.
        if (deliveryQty > 0) {
            deliveryQty--
            updateCtnPcs()
            updateDeliveryValue()
        }
    }

    // itemFactor is units per carton and must be non-zero, because Int division by zero throws.
    // With itemFactor 12 and deliveryQty 30, this gives 2 cartons and 6 pieces.
    fun updateCtnPcs() {
        ctn = deliveryQty / itemFactor
        pcs = deliveryQty % itemFactor
        Log.e("setCustomQuantity", "itemFactor: $itemFactor")
        Log.e("setCustomQuantity", "ctn: $ctn")
        Log.e("setCustomQuantity", "pcs: $pcs")
    }
}

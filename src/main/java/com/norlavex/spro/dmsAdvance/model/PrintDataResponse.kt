/*
 * Describes the JSON reply for print data so that Gson can turn it into nested Kotlin objects. A
 * single receive_data wrapper holds an action value and a list of records, and each record carries
 * its own order lines. Gson matches each JSON key to the field with the same @SerializedName
 * value. The Kotlin property names do not have to match the keys. No call order or shared state is
 * involved.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level type for the reply; the only key read is receive_data. Gson fills fields by
 * reflection, so a key absent from the JSON can leave a non-null Kotlin property holding null.
 */
data class PrintDataResponse(
    @SerializedName("receive_data")
    val receiveData: ReceiveData
) {

    /**
     * Because action is typed Any, Gson stores whatever JSON value arrives as a generic value: a
     * string, a Double for numbers, a Boolean, a list or a map. Callers must check its runtime
     * type before using it.
     */
    data class ReceiveData(
        @SerializedName("action")
        val action: Any,
        @SerializedName("data")
        val `data`: List<Data>
    ) {
        /**
         * Holds one record of the list, with its header fields and its lines. The types follow the
         * JSON exactly: id, lfcl_id and site_id are Int, while order_id, outlet_id and sr_id are
         * String. totla_amount and totla_discount are also strings, so they must be parsed before
         * any arithmetic. The returnLine elements are typed Any, so each one arrives as a generic
         * map rather than a typed object.
         */
        data class Data(
            @SerializedName("address")
            val address: String,
            @SerializedName("base_name")
            val baseName: String,
            @SerializedName("company")
            val company: String,
            @SerializedName("customer_trn")
            val customerTrn: String,
            @SerializedName("dealer_id")
            val dealerId: String,
            @SerializedName("dealer_mobile")
            val dealerMobile: String,
            @SerializedName("dealer_name")
            val dealerName: String,
            @SerializedName("delivery_date")
            val deliveryDate: String,
            @SerializedName("excise_no")
            val exciseNo: String,
            @SerializedName("group_name")
            val groupName: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("invoice_title")
            val invoiceTitle: String,
            @SerializedName("lfcl_id")
            val lfclId: Int,
            @SerializedName("order_date")
            val orderDate: String,
            @SerializedName("order_id")
            val orderId: String,
            @SerializedName("orderLine")
            val orderLine: List<OrderLine>,
            @SerializedName("outlet_address")
            val outletAddress: String,
            @SerializedName("outlet_address_bn")
            val outletAddressBn: String,
            @SerializedName("outlet_id")
            val outletId: String,
            @SerializedName("outlet_mobile")
            val outletMobile: String,
            @SerializedName("outlet_name")
            val outletName: String,
            @SerializedName("outlet_name_bn")
            val outletNameBn: String,
            @SerializedName("outlet_owner")
            val outletOwner: String,
            @SerializedName("returnLine")
            val returnLine: List<Any>,
            @SerializedName("return_title")
            val returnTitle: String,
            @SerializedName("rout_name")
            val routName: String,
            @SerializedName("site_id")
            val siteId: Int,
            @SerializedName("sr_id")
            val srId: String,
            @SerializedName("sr_mobile")
            val srMobile: String,
            @SerializedName("sr_name")
            val srName: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("totla_amount")
            val totlaAmount: String,
            @SerializedName("totla_discount")
            val totlaDiscount: String,
            @SerializedName("vat_no")
            val vatNo: String,
            @SerializedName("zone_code")
            val zoneCode: String
        ) {
            // Holds one product line of a record. Count fields are Int and money or tax fields are
            // Double, so a JSON value that does not fit the declared type makes parsing fail.
            data class OrderLine(
                @SerializedName("delv_qty")
                val delvQty: Int,
                @SerializedName("discont")
                val discont: Double,
                @SerializedName("gst")
                val gst: Double,
                @SerializedName("price")
                val price: Double,
                @SerializedName("product_code")
                val productCode: String,
                @SerializedName("product_factor")
                val productFactor: Int,
                @SerializedName("product_name")
                val productName: String,
                @SerializedName("quantity")
                val quantity: Int,
                @SerializedName("rate")
                val rate: Double,
                @SerializedName("sku_print_name")
                val skuPrintName: String,
                @SerializedName("tvat")
                val tvat: Double
            )
        }
    }
}

/*
 * Holds the Gson data classes for a delivered-items reply, with one list of invoice headers and
 * one list of item lines. Each JSON key is matched case-sensitively to the name in its
 * SerializedName, so "Order_ID" fills orderID but "order_id" would not. Only taxInvoice and the
 * OrderLine fields ctn, pcs, rate, discountValueShow and isFree are var, so only those can be
 * reassigned after parsing.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import com.google.gson.annotations.SerializedName

/**
 * Both parameters have defaults, so Kotlin also generates a no-argument constructor, which Gson
 * can call. A reply that lacks "company_list" or "order_line" then keeps an empty list instead of
 * the field staying unset.
 */
data class DeliveredItemsResponse(
    @SerializedName("company_list")
    val companyList: List<Company> = ArrayList(),

    @SerializedName("order_line")
    val orderLine: List<OrderLine> = ArrayList()
) {
    /**
     * Holds the header data for one invoice: order and delivery dates, site, outlet and sales-rep
     * contact details, VAT and tax-invoice strings, and the totals. Keys are case-sensitive, so
     * "discount" here is lowercase, read as a String. In OrderLine, "Discount" is capitalised and
     * read as a Double.
     */
    data class Company(
        @SerializedName("acmp_note")
        val acmpNote: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("customer_number")
        val customerNumber: Int,
        @SerializedName("delivery_date")
        val deliveryDate: String,
        @SerializedName("discount")
        val discount: String,
        @SerializedName("exciese_number")
        val excieseNumber: String,
        @SerializedName("invoice_amount")
        val invoiceAmount: Double,
        @SerializedName("invoice_title")
        val invoiceTitle: String,
        @SerializedName("note")
        val note: String,
        @SerializedName("order_date")
        val orderDate: String,
        @SerializedName("Order_ID")
        val orderID: String,
        @SerializedName("ou_address")
        val ouAddress: String,
        @SerializedName("ou_id")
        val ouId: Int,
        @SerializedName("ou_name")
        val ouName: String,
        @SerializedName("outlet_address")
        val outletAddress: String,
        @SerializedName("outlet_id")
        val outletId: Int,
        @SerializedName("Outlet_Name")
        val outletName: String,
        @SerializedName("Payment_Type")
        val paymentType: String,
        @SerializedName("Region_Name")
        val regionName: String,
        @SerializedName("round")
        val round: Int,
        @SerializedName("round_digit")
        val roundDigit: Int,
        @SerializedName("serial_number")
        val serialNumber: String,
        @SerializedName("site_address")
        val siteAddress: String,
        @SerializedName("site_code")
        val siteCode: String,
        @SerializedName("site_id")
        val siteId: Int,
        @SerializedName("site_mobile")
        val siteMobile: String,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("site_trn")
        val siteTrn: String,
        @SerializedName("sr_id")
        val srId: String,
        @SerializedName("sr_mobile")
        val srMobile: String,
        @SerializedName("sr_name")
        val srName: String,
        @SerializedName("tax_invoice")
        var taxInvoice: String,
        @SerializedName("total_price")
        val totalPrice: Double,
        @SerializedName("vat_number")
        val vatNumber: String,
        @SerializedName("vat_status")
        val vatStatus: String,
        @SerializedName("year")
        val year: String,
        @SerializedName("Zone_Name")
        val zoneName: String
    )

    /**
     * Holds one product line with carton and piece counts, rate, discounts, VAT and GST. ratio is
     * typed Any, so Gson keeps whatever JSON type arrives: 12 becomes the Double 12.0, "1:12"
     * stays a String, and an object becomes a map. isFree and discountValueShow are Int flags that
     * default to 0. A JSON number such as 1 fills them, while a JSON boolean makes Gson fail to
     * parse.
     */
    data class OrderLine(
        @SerializedName("ctn")
        var ctn: Int,
        @SerializedName("Discount")
        val discount: Double,
        @SerializedName("factor")
        val factor: Int,
        @SerializedName("gst")
        val gst: Double,
        @SerializedName("net_amount")
        val netAmount: Double,
        @SerializedName("pcs")
        var pcs: Int,
        @SerializedName("print_ou_id")
        val printOuId: Int,
        @SerializedName("Product_id")
        val productId: String,
        @SerializedName("Product_Name")
        val productName: String,
        @SerializedName("promo_ref")
        val promoRef: String,
        @SerializedName("qty")
        val qty: Int,
        @SerializedName("Rate")
        var rate: Double,
        @SerializedName("ratio")
        val ratio: Any,
        @SerializedName("sku_print_name")
        val skuPrintName: String,
        @SerializedName("total_discount")
        val totalDiscount: Double,
        @SerializedName("total_gst")
        val totalGst: Double,
        @SerializedName("Total_Item_Price")
        val totalItemPrice: Double,
        @SerializedName("total_vat")
        val totalVat: Double,
        @SerializedName("vat")
        val vat: Double,

        @SerializedName("free_item_dis_value_show")
        var discountValueShow: Int =0,

        @SerializedName("isFree")
        var isFree: Int=0,
    )
}

/*
 * Holds one row of site-wise collection data: an order or invoice for a site, with its company,
 * SR, delivery and credit details as Gson reads them from JSON keys, plus collection fields that
 * carry no serialized key. Every property is a mutable var with a default, so one instance can be
 * parsed and then changed in place as amounts are entered. The amounts are split into cash,
 * cheque, online, GRV adjustment and credit.
 */
package com.norlavex.spro.collectionModuleUAE.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use. A JSON row without "DueAmnt" then keeps dueAmount at 0.0, and
 * multipleCollectionModel stays null until it is assigned.
 */
data class SiteWiseCollectionDetailsData(

    var isSelected: Boolean = false,

    @SerializedName("ACMP_CODE")
    var companyCode: String = "",

    @SerializedName("ORDM_ORNM")
    var orderCode: String = "",

    @SerializedName("AEMP_ID")
    var srId: Int = 0,

    @SerializedName("AEMP_USNM")
    var srCode: String = "",

    @SerializedName("aemp_name")
    var srName: String = "",

    @SerializedName("WH_ID")
    var warehouseId: String = "",

    @SerializedName("slgp_id")
    var salesGroupId: Int = 0,

    @SerializedName("SITE_ID")
    var siteId: Int = 0,

    @SerializedName("SITE_CODE")
    var siteCode: String = "",

    @SerializedName("site_name")
    var siteName: String = "",

    @SerializedName("DM_CODE")
    var deliveryManCode: String = "",

    @SerializedName("IBS_INVOICE")
    var ibsInvoice: String = "",

    @SerializedName("DueAmnt")
    var dueAmount: Double = 0.0,

    @SerializedName("actual_inv_amt")
    var actualInvoiceAmount: Double = 0.0,

    @SerializedName("reqAmnt")
    var reqAmount: Double = 0.0,

    @SerializedName("apprv")
    var approvedAmount: Double = 0.0,

    @SerializedName("CredStatus")
    var creditStatus: Int = 0,

    @SerializedName("del_date")
    var deliveryDate: String = "",

    @SerializedName("credit_days")
    var chequeXDay: Int = 0,

    @SerializedName("ou_name")
    var companyName: String = "",

    @SerializedName("address")
    var companyAddress: String = "",

    var collAmount: Double = 0.0,

    var cashAmount: Double = 0.0,

    var chequeAmount: Double = 0.0,

    var tempChequeAmount: Double = 0.0,

    var onlineAmount: Double = 0.0,

    var temponlineAmount: Double = 0.0,

    var grvAdjustAmount: Double = 0.0,

    @SerializedName("p_type_id")
    var partyType: Int = 0,

    @SerializedName("t_Type")
    var type: Int = 0,

    @SerializedName("optp_id")
    var orderPartyType: Int = 0,
    var credAmount: Double = 0.0,
    var collectionType: String = "",
    var bankId: Int = 0,
    var bankName: String = "",
    var chequeNo: String = "",
    var chequeDate: String = "",
    var chequeImage: String = "",
    var images: String = "",
    var multipleCollectionModel : MultipleCollectionModel? = null
)

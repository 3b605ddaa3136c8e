/*
 * Holds one site's delivery order, mapped from JSON by Gson through the SerializedName keys, with
 * its order list attached. Properties without an annotation (invoiceNo, tripCode, siteId) use
 * their own names as JSON keys. getTotalPayableAmount reads only orderLists.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.promoRecal.model.OrderList

data class DmSiteWiseOrderDetailList(

    @SerializedName("tpm_id") var id: Int? = 0,
    @SerializedName("Type") var type: Int? = 0,
    @SerializedName("Status") var status: String? = "",
    @SerializedName("ORDM_ORNM") var orderId: String? = "",
    @SerializedName("site_code") var siteCode: String? = "",
    @SerializedName("site_name") var siteName: String? = "",
    @SerializedName("site_mob1") var siteMobileNo: String? = "",
    @SerializedName("AEMP_USNM") var staffId: String = "",
    var invoiceNo: String = "",
    var tripCode: String = "",
    var siteId: Int = 0,
    @SerializedName("slgp_id") var salesGroupId: Int = 0,
    @SerializedName("coll_status") var collectionStatus: Int = 0,
    @SerializedName("bskt_no") var basketNo: String = ""

) {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy.
     */
    @SerializedName("orderIdLists")
    var orderLists: List<OrderList>? = null

    /**
     * Returns 0.0 when orderLists is null or empty; amounts 12.5 and 7.5 give 20.0.
     */
    fun getTotalPayableAmount() :Double{
        var totalPayableAmount = 0.0
        orderLists?.let {list ->
            if (list.isNotEmpty()){
                for (i in list){
                    totalPayableAmount += i.totalOrderAmount
                }
            }
        }
        return totalPayableAmount
    }
}

/*
 * Models a JSON array of order rows, each pairing an order's amounts, date and number with the
 * site it belongs to and a nested list of OrderList entries. Gson binds keys through
 * @SerializedName, while isSelected has no annotation and is matched by its own name.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.promoRecal.model.OrderList

import java.util.ArrayList

/**
 * Extending ArrayList with a concrete element type lets Gson parse the whole top-level array
 * directly into this class.
 */
class DmsSrOrderResponse : ArrayList<DmsSrOrderResponse.DmsSrOrderResponseItem>(){
    /**
     * Two property names differ from their keys: ordm_imnt fills invoiceGrossAmnt and ordm_inmnt
     * fills invoiceNetAmnt. Fields declared var, such as isSelected, can be changed after parsing.
     */
    data class DmsSrOrderResponseItem(

        @SerializedName("emp_id") var empId: Int,
        @SerializedName("emp_code") var empCode: String,
        @SerializedName("slgp_id") var slgpId: Int,
        @SerializedName("ordm_amnt") val ordmAmnt: Double,
        @SerializedName("ordm_imnt") var invoiceGrossAmnt: Double,
        @SerializedName("ordm_inmnt") var invoiceNetAmnt: Double,
        @SerializedName("ordm_date") val ordmDate: String,
        @SerializedName("ordm_id") val ordmId: Int,
        @SerializedName("ordm_ornm") val ordmOrnm: String,
        @SerializedName("site_code") val siteCode: String,
        @SerializedName("site_id") val siteId: Int,
        @SerializedName("site_mob1") val siteMob1: String,
        @SerializedName("site_name") val siteName: String,
        @SerializedName("site_adrs") val siteAddress: String,
        @SerializedName("orderIdLists") var orderIdLists: List<OrderList>,
        var isSelected: Int = 0 // Default value set to 0
    )


}

/*
 * Holds one outlet and order entry as parsed by Gson from keys such as OutLet_ID; parentId has no
 * annotation, so Gson reads it under its own name.
 */
package com.norlavex.spro.deliveryModule.outletWise.model

import com.google.gson.annotations.SerializedName

data class DeliveryOutletWiseInfo (
    @field:SerializedName("OutLet_ID") var outletId: Int? = 0,
    @field:SerializedName("OutLet_Name") var outletName: String? = "",
    var parentId: Int? = 0,
    @field:SerializedName("Order_ID") var orderId: Int? = 0,
    @field:SerializedName("Order_Code") var orderCode: String? = ""
)

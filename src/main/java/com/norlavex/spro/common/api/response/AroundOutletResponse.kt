/*
 * Models a JSON reply that nests the outlet list two levels down, under OutletBank_Table and then
 * data, for Gson to fill.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.orderUAE.model.Outlet

data class AroundOutletResponse(
    @SerializedName("OutletBank_Table")
    val outletBankTable: OutletBankTable
) {
    data class OutletBankTable(
        @SerializedName("data")
        val data: List<Outlet>
    )
}

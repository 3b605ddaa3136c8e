/*
 * Reads the outlet list from the outlet_data key of an outlet reply.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.orderUAE.model.Outlet

data class OutletResponse(
    @SerializedName("outlet_data")
    val data: List<Outlet>
)

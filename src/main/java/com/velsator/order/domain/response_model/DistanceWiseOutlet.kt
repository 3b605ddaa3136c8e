/*
 * Gson wrapper whose outlet_data array deserializes directly into presentation Outlet models.
 */
package com.velsator.order.domain.response_model

import com.google.gson.annotations.SerializedName
import com.velsator.order.presentation.models.Outlet

data class DistanceWiseOutlet(
    @SerializedName("outlet_data")
    val outletData: List<Outlet>,
)

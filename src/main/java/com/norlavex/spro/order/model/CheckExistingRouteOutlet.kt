/*
 * Gson response wrapper holding a success flag, a message and a nested Data payload of two integer
 * flags, all defaulted when keys are absent.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

data class CheckExistingRouteOutlet(
    @SerializedName("data") val data: Data = Data(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    data class Data(
        @SerializedName("is_exist_on_route") val isExistOnRoute: Int = 0,
        @SerializedName("can_request_permission") val canRequestPermission: Int = 1
    )
}

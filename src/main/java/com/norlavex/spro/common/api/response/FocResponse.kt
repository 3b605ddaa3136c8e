/*
 * Reads the FOC items found under the JSON key "foc_data" into data.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.order.model.FocItem

data class FocResponse(
    @SerializedName("foc_data") val data:List<FocItem>
)

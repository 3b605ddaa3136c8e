/*
 * Reads Product items from the product_info_data key into a mutable list.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.velsator.core.promoRecal.model.Product

data class ProductResponse(
    @SerializedName("product_info_data")
    val data: MutableList<Product>
)

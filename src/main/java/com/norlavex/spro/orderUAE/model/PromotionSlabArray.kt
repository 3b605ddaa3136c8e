/*
 * Holds the promotion slabs that Gson parses from the "data" array of a JSON response.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.dataStore.PromoSlab

data class PromotionSlabArray(@SerializedName("data")
                           var slabs: List<PromoSlab>)

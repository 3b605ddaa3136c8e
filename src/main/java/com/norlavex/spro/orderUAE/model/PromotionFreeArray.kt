/*
 * Holds the free promotion items that Gson reads from the "data" array of a JSON response.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.dataStore.PromoFreeItem

data class PromotionFreeArray(@SerializedName("data")
                           var freeItems: List<PromoFreeItem>)

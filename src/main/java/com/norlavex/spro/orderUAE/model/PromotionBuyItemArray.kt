/*
 * Holds the promotion buy items that Gson reads from the "data" array of a JSON response.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.dataStore.PromotionBuyItem

data class PromotionBuyItemArray(@SerializedName("data")
                            var promotionBuyItems: List<PromotionBuyItem>)

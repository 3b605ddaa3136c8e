/*
 * Everything the check-in sync delivers for an outlet: products, must-sell items, promotions with
 * their slabs, buy and free items, default discounts, and the GRV and non-productive reasons.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.dataStore.Promotion
import com.norlavex.spro.order.model.MspItem
import com.velsator.core.promoRecal.model.Product

data class SyncAllData(
    @SerializedName("product_info") val productArray: ProductArray?,
    @SerializedName("msp_item") val mspArray: MspArray?,
    @SerializedName("promotion") val promotionArray: PromotionArray?,
    @SerializedName("promotion_slab") val promotionSlabArray: PromotionSlabArray?,
    @SerializedName("promotion_buy_item") val promotionBuyItemArray: PromotionBuyItemArray?,
    @SerializedName("promotion_free_item") val promotionFreeArray: PromotionFreeArray?,
    @SerializedName("default_discount") val discountArray: DiscountArray?,
    @SerializedName("grv_reason") val grvReasonArray: ReasonArray?,
    @SerializedName("non_productive_reason") val nonProductiveReasonArray: ReasonArray?
)

data class ProductArray(@SerializedName("data") var products: List<Product>)

data class MspArray(@SerializedName("data") var mspItems: List<MspItem>)

data class PromotionArray(@SerializedName("data") var promotions: List<Promotion>)

data class DiscountArray(@SerializedName("data") var defaultDiscounts: List<DefaultDiscount>)

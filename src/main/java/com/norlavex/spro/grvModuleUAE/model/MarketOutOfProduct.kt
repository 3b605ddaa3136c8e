/*
 * The products that can be taken back from the market as damaged or expired.
 */
package com.norlavex.spro.grvModuleUAE.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.promoRecal.model.Product

data class MarketOutOfProduct(@SerializedName("data") val productList: List<Product>)

/*
 * The products loaded on the van.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.promoRecal.model.Product

data class ResponseVanSales(@SerializedName("van_items") val vanItems: List<Product>?)

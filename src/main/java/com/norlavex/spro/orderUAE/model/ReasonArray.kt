/*
 * Holds reasons from a JSON "data" array, typed as the Reason from the order.model package.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName

data class ReasonArray(@SerializedName("data")
                           var reasons: List<com.norlavex.spro.order.model.Reason>)

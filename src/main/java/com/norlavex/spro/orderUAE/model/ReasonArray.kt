/*
 * Holds reasons from a JSON "data" array, typed as the Reason of this package.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName

data class ReasonArray(@SerializedName("data")
                           var reasons: List<Reason>)

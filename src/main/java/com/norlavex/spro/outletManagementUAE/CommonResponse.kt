/*
 * Gson model of a server reply: a text message and an integer success flag.
 */
package com.norlavex.spro.outletManagementUAE

import com.google.gson.annotations.SerializedName

data class CommonResponse(@SerializedName("message") val message:String,
                          @SerializedName("success") val success:Int)

/*
 * Gson model of the reply to an outlet entry, mapping Outlet_Code, Outlet_ID, message and success;
 * success is an integer, not a boolean.
 */
package com.norlavex.spro.outletManagementUAE

import com.google.gson.annotations.SerializedName

data class OutletEntryResponseUae(@SerializedName("Outlet_Code") val outletCode:String,
                                  @SerializedName("Outlet_ID") val outletId:Int,
                                  @SerializedName("message") val message:String,
                                  @SerializedName("success") val success:Int
)

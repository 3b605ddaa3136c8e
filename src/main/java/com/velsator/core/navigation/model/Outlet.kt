/*
 * Carries an outlet's identity, position and distance as a navigation payload; as a NavType it can
 * be encoded into a deep link and read back by getData, where Gson uses the annotated JSON keys
 * and plain property names for the rest.
 */
package com.velsator.core.navigation.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
//Below data class is used for parsing and passing between different modules
data class Outlet(
    @SerializedName("Outlet_ID")
    val outletId: Int = 0,
    @SerializedName("Outlet_Code")
    val outletCode: String = "",
    @SerializedName("Outlet_Name")
    val outletName: String = "",
    val outletAddress: String = "",
    val outletLatitude: Double = 0.0,
    val outletLongitude: Double = 0.0,
    val outletDistance: Double = 0.0,
    @SerializedName("navigated_from")
    val navigatedFrom: String = "",
) : NavType(), Parcelable

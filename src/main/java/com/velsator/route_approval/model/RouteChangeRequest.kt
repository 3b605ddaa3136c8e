/*
 * Models the Gson-parsed JSON response listing route change requests. Besides the success flag and
 * message, it holds Data, whose route_list has one Route per request, pairing a target route with
 * its "from" route and the requester. Every field has a default, so a missing key leaves an empty
 * string, zero, false or null.
 */
package com.velsator.route_approval.model

import com.google.gson.annotations.SerializedName

data class RouteChangeRequest(
    @SerializedName("data")
    val `data`: Data = Data(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("route_list")
        val routeList: List<Route> = listOf()
    ) {
        data class Route(
            @SerializedName("aemp_name")
            val aempName: String = "",

            @SerializedName("aemp_usnm")
            val aempUsnm: String = "",

            @SerializedName("id")
            val id: Int = 0,

            @SerializedName("rout_code")
            val routCode: Any? = null,

            @SerializedName("rout_id")
            val routId: Int = 0,

            @SerializedName("rout_name")
            val routName: String = "",

            @SerializedName("rout_code_from")
            val routCodeFrom: Any? = null,

            @SerializedName("rout_id_from")
            val routIdFrom: Int = 0,

            @SerializedName("rout_name_from")
            val routNameForm: String = "",

            @SerializedName("srrc_date")
            val srrcDate: String = ""
        )
    }
}

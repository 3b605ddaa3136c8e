/*
 * Holds one damage record as a mutable data class whose properties Gson maps to and from the JSON
 * keys named in each @SerializedName, for example return_id into uId, ou_id into organizationId
 * and depo_id into dealerId.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and JSON keys that
 * are absent keep these defaults: 0 for the ints, 0.0 for lat, lon and distance, empty strings,
 * null for uId, and "0" for grvNumber. sync has no annotation, so Gson uses "sync" as its key.
 */
data class DamageMaster (
    @SerializedName("ID")
    var id : Int =0L.toInt(),
    @SerializedName("return_id")
    var uId :String?= null,
    @SerializedName("ou_id")
    var organizationId : Int =0L.toInt(),
    @SerializedName("depo_id")
    var dealerId : Int =0L.toInt(),
    @SerializedName("group_id")
    var groupId : Int =0L.toInt(),
    @SerializedName("date")
    var date : String ="",
    @SerializedName("up_emp_id")
    var upEmpId: Int =0L.toInt(),
    @SerializedName("emp_id")
    var empId: Int =0L.toInt(),
    @SerializedName("route_id")
    var routeId: Int =0L.toInt(),
    @SerializedName("site_id")
    var siteId : Int =0L.toInt(),
    @SerializedName("site_code")
    var siteCode :String="",
    @SerializedName("lat")
    var lat :Double =0.0,
    @SerializedName("lon")
    var lon:Double =0.0,
    @SerializedName("distance")
    var distance:Double= 0.0,
    @SerializedName("price_list")
    var priceList :Int =0L.toInt(),
    @SerializedName("party_grv_number")
    var grvNumber :String="0",
    @SerializedName("party_grv_date")
    var grvDate :String="",
    @SerializedName("country_id")
    var countryId :Int=0,
    var sync :Int =0L.toInt()

)

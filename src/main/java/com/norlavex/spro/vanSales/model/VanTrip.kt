/*
 * Describes one van trip as Gson reads it from JSON: its code, vehicle, date, WH_ID, company code,
 * requested and confirmed load amounts, status and personal credit figures.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

/**
 * Only requestAmount and loadAmount default to 0.0, and the status is kept both as statusId and as
 * status text.
 */
data class VanTrip(
    @SerializedName("trip_id")
    val id: Int,
    @SerializedName("trip_code")
    val code: String,
    @SerializedName("vehicle")
    val vehicle: String,
    @SerializedName("trip_date")
    val date: String,
    @SerializedName("WH_ID")
    val wireHouseId: String,
    @SerializedName("ibs_com_code")
    val ibSCompanyCode: String,
    @SerializedName("load_re_amt")
    val requestAmount: Double = 0.0,
    @SerializedName("load_conf_amt")
    val loadAmount: Double = 0.0,
    @SerializedName("trip_status_id")
    val statusId: Int,
    @SerializedName("trip_status")
    val status: String,
    @SerializedName("personal_credit_limit")
    val personalCreditLimit: Double,
    @SerializedName("personal_credit_amount")
    val personalCreditAmount: Double,
)

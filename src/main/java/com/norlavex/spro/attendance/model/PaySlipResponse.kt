/*
 * Models a pay-slip reply that Gson fills from JSON. A success flag and a message wrap one Data
 * block of pay figures, and additions and deductions come as lists of SUBHEAD and AMOUNT pairs.
 * Every field has a default, so Kotlin emits a no-arg constructor, and Gson leaves absent keys at
 * those defaults instead of null.
 */
package com.norlavex.spro.attendance.model

import com.google.gson.annotations.SerializedName

data class PaySlipResponse(
    @SerializedName("data") val data: Data = Data(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    /**
     * Pay amounts and day counts arrive as strings, so they must be parsed before any arithmetic;
     * Remarks is typed Any?, so it takes whatever JSON shape the reply sends.
     */
    data class Data(
        @SerializedName("pay_month") val payMonth: String = "",
        @SerializedName("Additions") val additions: List<Addition> = emptyList(),
        @SerializedName("BankPay") val bankPay: String = "",
        @SerializedName("CashPay") val cashPay: String = "",
        @SerializedName("Deductions") val deductions: List<Deduction> = emptyList(),
        @SerializedName("GrossPay") val grossPay: String = "",
        @SerializedName("Name") val name: String = "",
        @SerializedName("NetPay") val netPay: String = "",
        @SerializedName("PayableDays") val payableDays: String = "",
        @SerializedName("Remarks") val remarks: Any? = null,
        @SerializedName("StaffId") val staffId: String = "",
        @SerializedName("Status") val status: String = "",
        @SerializedName("TotalAddition") val totalAddition: String = "",
        @SerializedName("TotalDays") val totalDays: String = "",
        @SerializedName("TotalDeduction") val totalDeduction: String = ""
    ) {
        data class Addition(
            @SerializedName("AMOUNT") val aMOUNT: String = "",
            @SerializedName("SUBHEAD") val sUBHEAD: String = ""
        )

        data class Deduction(
            @SerializedName("AMOUNT") val aMOUNT: String = "",
            @SerializedName("SUBHEAD") val sUBHEAD: String = ""
        )
    }
}

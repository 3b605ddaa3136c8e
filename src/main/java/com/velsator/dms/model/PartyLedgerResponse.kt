/*
 * Gson maps a party ledger reply onto these classes: an integer success code, a message, and the
 * transaction list read from the key data.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class PartyLedgerResponse(
    @SerializedName("success") val success : Int,
    @SerializedName("data") val transectionList : List<Transaction>,
    @SerializedName("message") val message : String
) {
    /**
     * One ledger row, with debit, credit and a running balance as doubles and the date as a
     * string.
     */
    data class Transaction(
        @SerializedName("Date") val date: String,
        @SerializedName("TRN_NO") val transactionNumber: String,
        @SerializedName("Debit") val debit: Double,
        @SerializedName("Credit") val credit: Double,
        @SerializedName("balance") val balance: Double,
    )
}

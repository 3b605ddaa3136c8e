/*
 * Holds the receive_data string from the cancel-order response, which stays empty when the key is
 * absent.
 */
package com.velsator.tele_delivery.model

import com.google.gson.annotations.SerializedName

data class OrderCancel(
    @SerializedName("receive_data")
    val receiveData: String = ""
)

/*
 * Wraps a single string read from the receive_data JSON key.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-argument constructor, and a missing key
 * leaves "".
 */
data class OrderCancel(
    @SerializedName("receive_data") val receiveData: String = ""
)

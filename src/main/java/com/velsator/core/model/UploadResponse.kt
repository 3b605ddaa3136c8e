/*
 * Reads an upload reply through Gson and turns a loosely typed status or success field into one
 * boolean, trying status first.
 */
package com.velsator.core.model

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("column_id")
    val columnId: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("status")
    private val _status: Any? = null,

    @SerializedName("success")
    private val _success: Any? = null
) {
    // The server reports success either as "status" or "success", in varying types
    val success: Boolean
        get() = convertToBoolean(_status) ?: convertToBoolean(_success) ?: false

    /**
     * Null for unknown types lets the getter fall through to _success, but any String settles it:
     * status "OK" gives false without consulting _success.
     */
    private fun convertToBoolean(value: Any?): Boolean? {
        // Gson usually gives Double for numbers in an Any field, so JSON 1 matches the 1.0 branch.
        return when (value) {
            is Boolean -> value
            is Int -> value == 1
            is Double -> value == 1.0
            is Float -> value == 1f
            is String -> value.lowercase() == "success"
            else -> null
        }
    }
}

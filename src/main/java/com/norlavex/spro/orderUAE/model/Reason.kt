/*
 * Maps one reason record from JSON; every field has a default, so keys missing from the JSON keep
 * their defaults.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName

data class Reason (
@SerializedName("Reason_id")
    var id: Int = 0,

@SerializedName("column_id")
    var columnId: String = "",

@SerializedName("token")
    var token: String = "",

@SerializedName("Reason_Name")
    var name: String = ""
)

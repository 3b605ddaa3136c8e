/*
 * Holds a thana id and name, with the name read from than_name.
 */
package com.norlavex.spro.outletManagementUAE

import com.google.gson.annotations.SerializedName

data class Thana constructor(
    var id: String = "",
    @SerializedName("than_name")
    var name: String = ""
)

package com.velsator.order.presentation.models

import com.google.gson.annotations.SerializedName

/**
 * Thana Model for API Response Parsing
 */
data class Thana(
    var id: String = "",

    @SerializedName("than_name")
    var name: String = ""
)

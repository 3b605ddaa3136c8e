/*
 * The rows of a search reply's receive_data object: outlets or users, each as a SearchRow.
 */
package com.norlavex.spro.search.model

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.businessObject.SearchRow

data class ResponseSearch(
    @SerializedName("data")
    val data: List<SearchRow> = emptyList()
)

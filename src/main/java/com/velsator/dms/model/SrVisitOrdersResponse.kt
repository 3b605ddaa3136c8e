/*
 * Describes a visit-and-orders reply as a summary of totals plus a list of shops, which Gson fills
 * from JSON. Every property has a default, so each class gets a no-argument constructor and any
 * key missing from the JSON keeps its default.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class SrVisitOrdersResponse(
    @SerializedName("summary") val summary: Summary = Summary(),
    @SerializedName("shops") val shops: List<Shop> = emptyList()
) {
    /**
     * Totals for the whole reply. stock_ctm comes in as text defaulting to "0", and deliverd_count
     * must stay spelled exactly as the JSON key.
     */
    data class Summary(
        @SerializedName("counter_sale") val counterSale: Double = 0.0, // Counter Sale
        @SerializedName("collection") val collection: Double = 0.0,  // Collection number
        @SerializedName("cncy_sym") val currencySymbol: String = "",
        @SerializedName("grvs") val grvs: Int = 0,
        @SerializedName("stock_ctm") val stockCtm: String = "0",     // Stock CTM
        @SerializedName("deliverd_count") val deliveredCount: Int = 0, // Delivered Count
        @SerializedName("total_outlets") val totalOutlets: Int = 0,  // TOTAL OUTLETS
        @SerializedName("visited") val visited: Int = 0,             // VISITED
        @SerializedName("non_visited") val nonVisited: Int = 0,      // NON-VISITED
        @SerializedName("ordered") val ordered: Int = 0              // ORDERED
    )

    /**
     * One outlet row; dates and status stay as raw strings.
     */
    data class Shop(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("last_visit_date") val lastVisitDate: String = "",
        @SerializedName("status") val status: String = "",
        @SerializedName("phone") val phone: String = ""
    )
}

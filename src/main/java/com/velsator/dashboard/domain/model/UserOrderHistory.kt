/*
 * Holds a user's order history as nested Parcelable data classes that Gson fills from JSON: a
 * wrapper list of orders, each with header fields and its line items. Parcelize lets the whole
 * tree pass between Android components.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserOrderHistory(
    @SerializedName("data")
    val data: List<Data>? = null
) : Parcelable {

    /**
     * One order; itemCount is read from its own JSON key, and nothing here checks it against the
     * size of items.
     */
    @Parcelize
    data class Data(
        @SerializedName("ordm_ornm")
        val odrNumber: String? = null,
        @SerializedName("ordm_date")
        val odrDate: String? = null,
        @SerializedName("total_oamt")
        val totalOdrAmt: Double? = null,
        @SerializedName("item_count")
        val itemCount: Int? = null,
        @SerializedName("items")
        val items: List<Item>? = null
    ) : Parcelable {

        /**
         * odrDate and odrNumber have no SerializedName, so Gson matches them only by these Kotlin
         * names.
         */
        @Parcelize
        data class Item(
            val odrDate: String = "",
            val odrNumber: String = "",
            @SerializedName("amim_code") val code: String? = null,
            @SerializedName("amim_name") val name: String? = null,
            @SerializedName("ordd_inty") val quantity: Int? = null,
            @SerializedName("ordd_duft") val itemFactor: Int? = null,
            @SerializedName("ordd_uprc") val rate: Double? = null,
            @SerializedName("ordd_oamt") val amount: Double? = null
        ): Parcelable
    }
}

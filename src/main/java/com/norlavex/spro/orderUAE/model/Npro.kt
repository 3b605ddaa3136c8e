/*
 * An outlet's last non-productive visits: who visited, when, how far away and why nothing was
 * ordered.
 */
package com.norlavex.spro.orderUAE.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * receiveData is declared non-null, but Gson fills fields by reflection and can leave it null when
 * the key is absent.
 */
data class Npro(@SerializedName("receive_data") val receiveData: List<ReceiveData>) {
    data class ReceiveData(
        @SerializedName("slgp_name") val slgpName: String,
        @SerializedName("sr_info") val srInfo: String,
        @SerializedName("date") val date: String,
        @SerializedName("site_code") val siteCode: String,
        @SerializedName("site_name") val siteName: String,
        @SerializedName("npro_note") val nproNote: String,
        @SerializedName("visit_distance") val visitDistance: String
    ) {
        /**
         * Kept in a companion object so an adapter can use the callback without any ReceiveData
         * instance.
         */
        companion object {
            /**
             * Both checks use data class equality over all seven fields, so any changed field
             * makes DiffUtil treat the row as removed and re-added instead of changed.
             */
            val DIFFER_NPRO_DATA_LIST: DiffUtil.ItemCallback<ReceiveData> = object : DiffUtil.ItemCallback<ReceiveData>() {
                override fun areItemsTheSame(oldItem: ReceiveData, newItem: ReceiveData): Boolean = oldItem == newItem

                override fun areContentsTheSame(oldItem: ReceiveData, newItem: ReceiveData): Boolean = oldItem == newItem
            }
        }
    }
}

/*
 * The notes written at one outlet, with who assigned them to whom and their status.
 */
package com.norlavex.spro.worknote.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Both receiveData and its data list are nullable, so a reply that lacks either key parses to null
 * instead of failing, and every reader has to handle both nulls.
 */
data class OutletWiseNoteModel(@SerializedName("receive_data") val receiveData: ReceiveData?) {
    data class ReceiveData(@SerializedName("data") val data: List<Data>?) {
        data class Data(
            @SerializedName("title") val title: String,
            @SerializedName("site_name") val siteName: String,
            @SerializedName("date_time") val dateTime: String,
            @SerializedName("assign_from_emp") val assignFromEmp: String,
            @SerializedName("assign_to_emp") val assignToEmp: String,
            @SerializedName("assign_status") val assignStatus: String
        ) {
            companion object {
                /**
                 * Data has no id field, so both checks fall back to data-class equality over all
                 * six fields. Any edit to one field therefore makes DiffUtil treat the row as
                 * removed and inserted, not as changed in place.
                 */
                val DIFFER_NOTES: DiffUtil.ItemCallback<Data> = object : DiffUtil.ItemCallback<Data>() {
                    override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem == newItem

                    override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem == newItem
                }
            }
        }
    }
}

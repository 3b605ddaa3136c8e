/*
 * Models a trip summary as a list of per-site rows that Gson can build straight from a top-level
 * JSON array. Each row holds site and sr codes and names, a status code and several amounts, and
 * its companion supplies a DiffUtil callback for diffing old and new row lists.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

@Keep
class TripSummery:ArrayList<TripSummery.TripSummeryItem>(){
    @Keep
    data class TripSummeryItem(
        @SerializedName("challan_amt")
        val challanAmt: Double,
        @SerializedName("coll_amt")
        val collAmt: Double,
        @SerializedName("crdt_amt")
        val crdtAmt: Double,
        @SerializedName("DELIVERY_STATUS")
        val dELIVERYSTATUS: Int,
        @SerializedName("delv_amt")
        val delvAmt: Double,
        @SerializedName("ORDM_ORNM")
        val oRDMORNM: String,
        @SerializedName("retn_amt")
        val retnAmt: Double,
        @SerializedName("site_code")
        val siteCode: String,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("sr_code")
        val srCode: String,
        @SerializedName("sr_name")
        val srName: String){
        companion object{

            val DIFFER_TRIP_LIST: DiffUtil.ItemCallback<TripSummeryItem> = object : DiffUtil.ItemCallback<TripSummeryItem>() {

                // Identity is full data-class equality, so a change in any field makes the row a
                // new item, and DiffUtil reports it as a removal plus an insertion rather than an
                // update.
                override fun areItemsTheSame(oldItem: TripSummeryItem, newItem: TripSummeryItem): Boolean {
                    return oldItem == newItem
                }

                // DiffUtil calls this only after areItemsTheSame returned true, which already
                // required equal items, so in practice it returns true.
                override fun areContentsTheSame(oldItem: TripSummeryItem, newItem: TripSummeryItem): Boolean {
                    return oldItem == newItem
                }
            }

        }
    }
}

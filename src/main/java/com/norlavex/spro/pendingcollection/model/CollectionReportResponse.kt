/*
 * Holds a collection report that Gson builds from the JSON keys named in the annotations, and
 * works out totals for each collection type from its rows. The companion supplies DiffUtil
 * callbacks for lists that show the rows and the dues for each employee.
 */
package com.norlavex.spro.pendingcollection.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.norlavex.spro.common.extension.roundDecimals

data class CollectionReportResponse(
    @SerializedName("collectionLists")
    val collectionLists: List<CollectionLists>?,
	@SerializedName("totalCollection")
	val totalCollection: Double?,
	@SerializedName("totalDepositHo")
	val totalDepositHo: Double?,
    @SerializedName("totalDues")
    val totalDues: List<TotalDue>
) {
    /**
     * Each getter runs again on every access. It keeps rows whose collectionType exactly matches
     * the text (case counts), sums collectionAmount and applies roundDecimals; Cash rows of 10.5
     * and 4.25 give roundDecimals(14.75). A null list gives 0.0, and rows of any other type count
     * in none of the three totals.
     */
    val totalCashCollection: Double
        get() {
            return collectionLists?.filter { it.collectionType == "Cash" }
                ?.sumOf { it.collectionAmount }?.roundDecimals() ?: 0.0
        }

    val totalChequeCollection: Double
        get() {
            return collectionLists?.filter { it.collectionType == "Cheque" }
                ?.sumOf { it.collectionAmount }?.roundDecimals() ?: 0.0
        }

    val totalOnlineCollection: Double
        get() {
            return collectionLists?.filter { it.collectionType == "Online" }
                ?.sumOf { it.collectionAmount }?.roundDecimals() ?: 0.0
        }


    /**
     * One row per site. collectionType is read from the upper-case key COLLECTION_TYPE and picks
     * which total the row adds to.
     */
    data class CollectionLists(
        @SerializedName("collectionAmount")
        val collectionAmount: Double,
        @SerializedName("dueAmount")
        val dueAmount: Double,
        @SerializedName("siteCode")
        val siteCode: String,
        @SerializedName("siteName")
        val siteName: String,
        @SerializedName("COLLECTION_TYPE")
        val collectionType: String
    )

    data class TotalDue(
        @SerializedName("aemp_id")
        val aempId: Int,
        @SerializedName("aemp_name")
        val aempName: String,
        @SerializedName("aemp_usnm")
        val aempUsnm: String,
        @SerializedName("Due")
        val due: Double
    )

    companion object {
        val DIFFER_COLLECTION_REPORT : DiffUtil.ItemCallback<CollectionLists> = object : DiffUtil.ItemCallback<CollectionLists>() {
            override fun areItemsTheSame(oldItem: CollectionLists, newItem: CollectionLists): Boolean {
                // Rows match by siteCode alone, so a changed amount at the same site counts as a
                // content change; two rows with the same siteCode look like one item.
                return oldItem.siteCode == newItem.siteCode
            }

            override fun areContentsTheSame(oldItem: CollectionLists, newItem: CollectionLists): Boolean {
                return oldItem == newItem
            }
        }

        val DIFFER_DUE_REPORT : DiffUtil.ItemCallback<TotalDue> = object : DiffUtil.ItemCallback<TotalDue>() {
            override fun areItemsTheSame(oldItem: TotalDue, newItem: TotalDue): Boolean {
                // Identity uses full equality, so a change to any field, due included, makes
                // DiffUtil treat the entry as removed and inserted.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TotalDue, newItem: TotalDue): Boolean {
                return oldItem == newItem
            }
        }
    }

}

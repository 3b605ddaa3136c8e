/*
 * Reply of the all-programs call: a status, a message and the space programs the user may assign
 * outlets to. Each program carries its date range, its gift amount, the display items an outlet
 * must show and the gift items it may get; Gson fills each field from the key in @SerializedName.
 */
package com.norlavex.spro.spaceManagement.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the top-level status, message and program list; message is the only nullable one of
 * the three.
 */
data class SpProgram(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("sp_program")
    val spProgram: List<Program>
) {
    /**
     * startDate and endDate stay raw strings, and imgTerms, read from "spcm_imge", is the only
     * nullable field of a program.
     */
    data class Program(
        @SerializedName("spcm_id")
        val spcmId: Int,
        @SerializedName("spcm_name")
        val spcmName: String,
        @SerializedName("spcm_code")
        val spcmCode: String,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("gift_amnt")
        val giftAmnt: Double,
        @SerializedName("spcm_imge")
        val imgTerms: String?,
        @SerializedName("spcm_item")
        val spcmItems: List<Item>,
        @SerializedName("gift_item")
        val giftItems: List<GiftItem>
    ) {
        /**
         * SpProgramItemsFragment rebuilds lists of this type from JSON with Gson, so these
         * serialized names must match the keys in what is written into its "space_items" argument.
         */
        data class Item(
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("item_name")
            val itemName: String,
            @SerializedName("item_code")
            val itemCode: String,
            @SerializedName("display_quantity")
            val itemQty: Int
        ) {
            companion object {
                /**
                 * Two items are the same row when their item ids match; a changed name, code or
                 * display quantity under that id then counts as a content change, found through
                 * data-class equality.
                 */
                val DIFFER_SP_ITEM = object : DiffUtil.ItemCallback<Item>() {
                    override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.itemId == newItem.itemId
                    override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
                }
            }
        }

        data class GiftItem(
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("item_name")
            val itemName: String,
            @SerializedName("item_code")
            val itemCode: String
        ) {
            companion object {
                /**
                 * Gift items follow the same rule: the id decides identity and full equality
                 * decides whether the row is rebound.
                 */
                val DIFFER_SP_GIFT_ITEM = object : DiffUtil.ItemCallback<GiftItem>() {
                    override fun areItemsTheSame(oldItem: GiftItem, newItem: GiftItem) = oldItem.itemId == newItem.itemId
                    override fun areContentsTheSame(oldItem: GiftItem, newItem: GiftItem) = oldItem == newItem
                }
            }
        }

        companion object {
            /**
             * Programs match by spcmId; since data-class equality covers the nested item and gift
             * lists, a change in any of them marks the program's contents as changed.
             */
            val DIFFER_SP_PROGRAM = object : DiffUtil.ItemCallback<Program>() {
                override fun areItemsTheSame(oldItem: Program, newItem: Program) = oldItem.spcmId == newItem.spcmId
                override fun areContentsTheSame(oldItem: Program, newItem: Program) = oldItem == newItem
            }
        }
    }
}

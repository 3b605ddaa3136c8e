/*
 * Diffs two lists of GRV memos for OrderWiseGrvAdapter: a memo is the same row when its order id
 * (ordmId) matches, and unchanged when the whole record is equal.
 */
package com.velsator.dms.adapter

import androidx.recyclerview.widget.DiffUtil
import com.velsator.dms.model.GrvHistoryResponse

class GrvMemoDiffCallback(
    private val oldList: List<GrvHistoryResponse.Data>,
    private val newList: List<GrvHistoryResponse.Data>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].ordmId == newList[newItemPosition].ordmId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}

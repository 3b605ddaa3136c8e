/*
 * Diffs two lists of order memos for PrintViewAdapter: a memo is the same row when its orderId
 * matches, and unchanged when the whole record is equal.
 */
package com.velsator.dms.adapter

import androidx.recyclerview.widget.DiffUtil
import com.velsator.dms.model.OrderHistory

class MemoDiffCallback(
    private val oldList: List<OrderHistory.Data>,
    private val newList: List<OrderHistory.Data>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].orderId == newList[newItemPosition].orderId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}

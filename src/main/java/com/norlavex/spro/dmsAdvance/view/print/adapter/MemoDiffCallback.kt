/*
 * Tells DiffUtil how an old and a new memo list line up: a memo keeps its identity through its
 * orderId, and any difference under MemoModel equality marks that memo as changed.
 */
package com.norlavex.spro.dmsAdvance.view.print.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norlavex.spro.printer.MemoModel

class MemoDiffCallback(
    private val oldList: List<MemoModel>,
    private val newList: List<MemoModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Matching on orderId lets an edited memo be reported as a change in place rather than a
        // removal plus an insertion.
        return oldList[oldItemPosition].orderId == newList[newItemPosition].orderId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}

/*
 * Lists per-employee PM report rows in a RecyclerView, with ListAdapter diffing each new list
 * through PMReportDiffCallback. Rows are bound by PMReportViewHolder, and taps are routed to
 * onItemClick, which callers assign after construction.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.toTK
import com.velsator.dashboard.databinding.ItemPmReportBinding
import com.velsator.dashboard.domain.model.PMReport

class PMReportAdapter : ListAdapter<PMReport.PMReportData, PMReportAdapter.PMReportViewHolder>(
    PMReportDiffCallback()
) {

    /**
     * This is null until a caller assigns it, and taps while it is null do nothing. The current
     * value is read at tap time, so it may be set after rows are already bound.
     */
    var onItemClick: ((PMReport.PMReportData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PMReportViewHolder {
        val binding = ItemPmReportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PMReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PMReportViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // setOnClickListener replaces any listener left from the holder's previous row, and the
        // lambda captures this position's item.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    class PMReportViewHolder(
        private val binding: ItemPmReportBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PMReport.PMReportData) = with(binding) {
            tvEmployeeName.text = item.aempName
            tvEmployeeCode.text = item.aempUsnm
            tvTotalOutletCovered.text = item.totalOutletCovered.toString()
            tvUniqueOutletCovered.text = item.uniqueOutletCovered.toString()
            tvTotalMemo.text = item.totalMemo.toString()
            tvTotalOrderValue.text = item.totalOrderValue.toTK()
        }
    }

    /**
     * Rows are matched by id, then compared with == to decide whether a matched row needs
     * rebinding. Equal ids with different fields count as a change, not as a move or an insert.
     */
    private class PMReportDiffCallback : DiffUtil.ItemCallback<PMReport.PMReportData>() {
        override fun areItemsTheSame(
            oldItem: PMReport.PMReportData,
            newItem: PMReport.PMReportData
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PMReport.PMReportData,
            newItem: PMReport.PMReportData
        ): Boolean {
            return oldItem == newItem
        }
    }
}

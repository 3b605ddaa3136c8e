/*
 * Shows one row per day of the summary: the attendance time and the first and last order times.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.dashboard.databinding.ItemDaySummaryBinding
import com.velsator.dashboard.domain.model.SummaryInfo.DaysSummery

/**
 * Rows are diffed with DiffUtil whenever submitList receives a new list; only changed rows are
 * rebound.
 */
class DaySummaryAdapter : ListAdapter<DaysSummery, DaySummaryAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ItemDaySummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: DaysSummery) {
            // Three text fields are copied straight from the record; no formatting is applied
            // here.
            binding.timeAttn.text = item.timeAttn
            binding.timeFirstOrder.text = item.timeFirstOrder
            binding.timeLastOrder.text = item.timeLastOrder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the RecyclerView but not attached, because RecyclerView adds the row
        // itself.
        val binding = ItemDaySummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DaysSummery> = object : DiffUtil.ItemCallback<DaysSummery>() {
            // Equality serves as identity, so an edited day counts as a different item and is
            // removed and inserted rather than changed in place.
            override fun areItemsTheSame(oldItem: DaysSummery, newItem: DaysSummery) = oldItem == newItem

            // Whenever areItemsTheSame is true this is true as well, since both compare the whole
            // record.
            override fun areContentsTheSame(oldItem: DaysSummery, newItem: DaysSummery) = oldItem == newItem
        }
    }
}

/*
 * Lists a per-day comparison of ND values from the two previous weeks. DiffCallback keys rows by
 * day, so a day whose numbers change is rebound in place, while a new day name is treated as a new
 * row. bind fills the texts and colours the ND card.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.dashboard.databinding.ItemNdReportBinding
import com.velsator.dashboard.domain.model.NDReport

class NDReportAdapter : ListAdapter<NDReport.NDDataItem, NDReportAdapter.NDReportViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NDReportViewHolder {
        val binding = ItemNdReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NDReportViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: NDReportViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Identity is the day string and content uses full equality, so two items with the same day
     * but different values trigger a rebind rather than a remove and insert.
     */
    private class DiffCallback : DiffUtil.ItemCallback<NDReport.NDDataItem>() {
        override fun areItemsTheSame(
            oldItem: NDReport.NDDataItem,
            newItem: NDReport.NDDataItem,
        ): Boolean = oldItem.day == newItem.day

        override fun areContentsTheSame(
            oldItem: NDReport.NDDataItem,
            newItem: NDReport.NDDataItem,
        ): Boolean = oldItem == newItem
    }

    inner class NDReportViewHolder(private val binding: ItemNdReportBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NDReport.NDDataItem) {
            binding.dayName.text = item.day
            binding.lastWeekValue.text = "${item.lastWeekValue}"
            binding.twoWeeksAgoValue.text = "${item.twoWeeksAgoValue}"
            // Non-negative differences get an explicit plus sign, so 0 shows "+0" and 5 shows
            // "+5". Negatives already carry "-", so -3 shows "-3".
            binding.ndValue.text =
                if (item.ndDifference >= 0) {
                    "+${item.ndDifference}"
                } else {
                    "${item.ndDifference}"
                }

            // Apply color based on positive/negative ND
            val backgroundColor =
                if (item.isPositive) {
                    ContextCompat.getColor(itemView.context, R.color.core_green)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.core_red)
                }

            // The card colour follows isPositive, not the sign of ndDifference, so these two
            // fields decide the sign text and the colour independently.
            binding.ndValueCard.setCardBackgroundColor(backgroundColor)
            // The text is always white, whichever card colour is applied.
            binding.ndValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
    }
}

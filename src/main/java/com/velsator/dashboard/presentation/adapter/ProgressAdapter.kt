/*
 * Shows one row per note summary entry: its name, its count and a bar filled to the count's share
 * of the total that setTotal last set.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toUppercaseType
import com.velsator.dashboard.databinding.ItemProgressBinding
import com.velsator.dashboard.domain.model.Progress

class ProgressAdapter : ListAdapter<Progress, ProgressAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ItemProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: Progress) {
            binding.name.text = item.name.toUppercaseType()
            binding.value.text = item.value.toStringLocale()
            // Max is the shared total, raised to 1 when it is 0 or negative so the bar never has
            // an empty range.
            binding.progress.max = total.coerceAtLeast(1)
            // Clamps the bar to max; with total 50 and value 80 the bar is full while the label
            // still reads 80.
            binding.progress.progress = item.value.coerceAtMost(binding.progress.max)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    companion object {
        /**
         * Held in the companion, so every ProgressAdapter instance shares it; it starts at 100.
         */
        private var total = 100

        /**
         * Only rows bound after this call use the new total; rows already on screen keep their old
         * max until they are rebound.
         */
        fun setTotal(total: Int) {
            this.total = total
        }

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Progress> = object : DiffUtil.ItemCallback<Progress>() {
            // Rows are matched by name, so two entries with the same name count as one item to
            // DiffUtil.
            override fun areItemsTheSame(oldItem: Progress, newItem: Progress) = oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: Progress, newItem: Progress) = oldItem == newItem
        }
    }
}

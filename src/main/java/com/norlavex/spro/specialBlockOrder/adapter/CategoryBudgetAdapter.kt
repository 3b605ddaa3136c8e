/*
 * Shows a list of per-category budget rows, each with a name and its rounded budget, spend and
 * balance figures. Lists arrive through ListAdapter's submitList, and DiffCallback compares the
 * old and new lists so only changed rows are rebound through ViewHolder.bind.
 */
package com.norlavex.spro.specialBlockOrder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ItemCategoryBudgetBinding
import com.norlavex.spro.specialBlockOrder.model.CategoryWiseBudgetItem
import com.velsator.core.utils.roundTo

class CategoryBudgetAdapter :
    ListAdapter<CategoryWiseBudgetItem, CategoryBudgetAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(private val binding: ItemCategoryBudgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each figure goes through roundTo() with its default arguments before becoming text, so
         * the row shows the rounded value, not the raw one.
         */
        fun bind(item: CategoryWiseBudgetItem) {
            binding.tvItsg.text = item.itsgName
            binding.txtTotalBudget.text = item.budget.roundTo().toString()
            binding.txtTotalSpend.text = item.spend.roundTo().toString()
            binding.txtTotalBalance.text = item.balance.roundTo().toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCategoryBudgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class DiffCallback : DiffUtil.ItemCallback<CategoryWiseBudgetItem>() {
        override fun areItemsTheSame(oldItem: CategoryWiseBudgetItem, newItem: CategoryWiseBudgetItem): Boolean {
            // A row keeps its identity only when both aempId and itsgId match, so the same
            // category under a different aempId counts as a new row.
            return oldItem.aempId == newItem.aempId && oldItem.itsgId == newItem.itsgId
        }

        override fun areContentsTheSame(oldItem: CategoryWiseBudgetItem, newItem: CategoryWiseBudgetItem): Boolean {
            return oldItem == newItem
        }
    }
}

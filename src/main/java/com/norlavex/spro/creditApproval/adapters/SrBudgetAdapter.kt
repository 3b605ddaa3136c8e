/*
 * Lists each SR's credit budget: total, spent and the balance left.
 */
package com.norlavex.spro.creditApproval.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditApproval.model.SrWiseBudgetItem
import com.norlavex.spro.databinding.ItemSrBudgetBinding

class SrBudgetAdapter : ListAdapter<SrWiseBudgetItem, SrBudgetAdapter.Holder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSrBudgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvSr.text = "${item.aempUsnm} - ${item.aempName}"
            txtTotalBudget.text = Utils.getPriceFormat(item.totalBudget)
            txtTotalSpend.text = Utils.getPriceFormat(item.budgetSpend)
            txtTotalBalance.text = Utils.getPriceFormat(item.balance)
        }
    }

    class Holder(val binding: ItemSrBudgetBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SrWiseBudgetItem>() {
            override fun areItemsTheSame(oldItem: SrWiseBudgetItem, newItem: SrWiseBudgetItem) = oldItem.aempId == newItem.aempId
            override fun areContentsTheSame(oldItem: SrWiseBudgetItem, newItem: SrWiseBudgetItem) = oldItem == newItem
        }
    }
}

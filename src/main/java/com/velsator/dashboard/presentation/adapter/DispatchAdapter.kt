/*
 * Shows one summary row per user with three paired figures: unique visits against routed outlets,
 * order count against lineParCall, and total order amount against total GRV amount. Data arrives
 * through submitList and is diffed by plain equality. bindView writes each pair as two values
 * joined by a slash.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.log
import com.velsator.core.utils.roundToTK
import com.velsator.dashboard.databinding.ItemDispatchBinding
import com.velsator.dashboard.domain.model.DashboardExtended.UserSummery

class DispatchAdapter : ListAdapter<UserSummery, DispatchAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ItemDispatchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: UserSummery) {
            item.log("bindView")
            binding.apply {
                name.text = item.name
                // E.g. uniqueVisit 5 and routedOutlet 12 show as "5/12".
                visitByRoute.text = item.uniqueVisit.toString() + "/" + item.routedOutlet.toString()
                // An empty lineParCall is shown as 0, so orderCount 8 with no lineParCall reads
                // "8/0"; otherwise its text is appended as it is.
                orderBylpc.text = item.orderCount.toString() +
                        (if (item.lineParCall.isNotEmpty()) "/" + item.lineParCall else "/0")


                amount.text = item.totalOrderAmount.roundToTK() + "/" + item.totalGrvAmount.roundToTK()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDispatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UserSummery> = object : DiffUtil.ItemCallback<UserSummery>() {
            // Equality as identity means any field change is handled as a removal plus an
            // insertion instead of an in-place update.
            override fun areItemsTheSame(oldItem: UserSummery, newItem: UserSummery): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UserSummery, newItem: UserSummery): Boolean {
                return oldItem == newItem
            }
        }
    }
}

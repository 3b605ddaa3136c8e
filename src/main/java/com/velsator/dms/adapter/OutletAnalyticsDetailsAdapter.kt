/*
 * Lists the items of an outlet's order history, each with code and name, pack factor, a carton and
 * piece split of the quantity, and the order amount. As a ListAdapter it receives whole lists
 * through submitList. DiffCallback, keyed on ordmOrnm with full equality for contents, then works
 * out off the main thread which rows changed. Each bind refills the row's views from the item
 * alone, so no state is carried between rows.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemOutletAnalyticsDetailsBinding
import com.velsator.dms.model.OutletAnalyticsOrderHistoy

class OutletAnalyticsDetailsAdapter : ListAdapter<OutletAnalyticsOrderHistoy.Data, OutletAnalyticsDetailsAdapter.MyViewHolder>(MyViewHolder.DiffCallback()) {

    class MyViewHolder(private val binding: ListItemOutletAnalyticsDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OutletAnalyticsOrderHistoy.Data) {
            setupLocaleChange(binding)
            // The quantity is split by the factor orddDuft into whole cartons and leftover pieces.
            // With whole numbers, a quantity of 25 and a factor of 12 give 2ctn/1pcs.
            val ctn = item.orddInty / item.orddDuft
            val pcs = item.orddInty % item.orddDuft
            binding.tvItemInfo.text = "${item.amimCode} - ${item.amimName}"
            binding.tvFactor.text = item.orddDuft.toString()
            binding.tvItemCount.text = "${ctn}ctn/${pcs}pcs"
            binding.tvValue.text = item.orddOamt.toString()
        }

        private fun setupLocaleChange(binding: ListItemOutletAnalyticsDetailsBinding) {
            val context = binding.parentCard.context
            binding.tvFactor.text = context.getString(R.string.factor)
            binding.tvItemInfo.text = context.getString(R.string.quantity_)
            binding.tvValue.text = context.getString(R.string.value_)
        }

        class DiffCallback : DiffUtil.ItemCallback<OutletAnalyticsOrderHistoy.Data>() {
            override fun areItemsTheSame(
                oldItem: OutletAnalyticsOrderHistoy.Data,
                newItem: OutletAnalyticsOrderHistoy.Data
            ): Boolean {
                // Rows match by ordmOrnm, so two history entries that share that value are treated
                // as the same row when lists are diffed.
                return oldItem.ordmOrnm == newItem.ordmOrnm
            }

            override fun areContentsTheSame(
                oldItem: OutletAnalyticsOrderHistoy.Data,
                newItem: OutletAnalyticsOrderHistoy.Data
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemOutletAnalyticsDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Items come from the list given to submitList rather than from paged placeholders, so no
        // null check is made before binding.
        val item = getItem(position)
        holder.bind(item)
    }
}

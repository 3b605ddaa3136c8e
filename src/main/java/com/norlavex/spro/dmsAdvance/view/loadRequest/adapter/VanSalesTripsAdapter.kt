/*
 * Binds load request items into trip rows showing trip number, date and DM code, and reports row
 * taps through an optional callback. New data arrives through setData, which diffs it against the
 * current list and dispatches only the changed positions to the RecyclerView. The adapter keeps
 * its own list and copies the caller's items into it.
 */
package com.norlavex.spro.dmsAdvance.view.loadRequest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ItemVanTripsBinding
import com.norlavex.spro.dmsAdvance.view.loadRequest.response.LoadRequestResponse.LoadRequestResponseItem

class VanSalesTripsAdapter : RecyclerView.Adapter<VanSalesTripsAdapter.DMItemStockViewHolder>() {
    var onItemClickListener: ((LoadRequestResponseItem) -> Unit)? = null
    private var items: MutableList<LoadRequestResponseItem> = mutableListOf()


    fun setData(newItems: List<LoadRequestResponseItem>) {
        // The diff must run before the clear because the callback holds a reference to this same
        // items list; clearing first would leave the old list empty and report every row as an
        // insertion.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMItemStockViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemVanTripsBinding.inflate(inflater, parent, false)
        return DMItemStockViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DMItemStockViewHolder, position: Int) {
        holder.bind(items[position])
        // The position is read when the row is tapped rather than captured at bind time, so a row
        // that moved after binding still reports its current item.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[pos])
        }
    }


    inner class DMItemStockViewHolder(val binding: ItemVanTripsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoadRequestResponseItem) {
            binding.tripNo.text = binding.root.context.getString(R.string.trip_no, item.tripNo)
            binding.tripDate.text =binding.root.context.getString(R.string.trip_date, item.tripDate)
            binding.dmCode.text =binding.root.context.getString(R.string.dm_code, item.dmCode)

        }
    }

    inner class MyDiffCallback(
        private val oldList: List<LoadRequestResponseItem>,
        private val newList: List<LoadRequestResponseItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity and contents both use equals, so an item whose fields changed counts as a
         * removal plus an insertion rather than as a content change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}

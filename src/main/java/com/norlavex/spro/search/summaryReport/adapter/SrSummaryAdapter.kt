/*
 * Shows one RecyclerView row per SR-summary order record and sums four amount columns over the
 * current rows for totals. setData replaces the backing list and dispatches DiffUtil changes, and
 * the total getters read the same list afterwards. Row taps pass the record to onItemClickListener
 * when it is set.
 */
package com.norlavex.spro.search.summaryReport.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.databinding.ListItemSrSummaryBinding
import com.norlavex.spro.search.summaryReport.model.SrSummaryResponse

class SrSummaryAdapter : RecyclerView.Adapter<SrSummaryAdapter.MyViewHolder>() {

    /**
     * Changed only through setData, so row counts and totals always come from the same list.
     */
    private val items = mutableListOf<SrSummaryResponse.ReceiveData>()
    var onItemClickListener: ((SrSummaryResponse.ReceiveData) -> Unit)? = null

    /**
     * Identity and content both use equals, so any field change shows as a remove plus an insert
     * rather than an in-place update.
     */
    inner class MyDiffCallback(
        private val oldList: List<SrSummaryResponse.ReceiveData>,
        private val newList: List<SrSummaryResponse.ReceiveData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * The diff is computed before the shared list is cleared, because the callback reads items
     * directly. Updates are dispatched after the refill so that counts match the new data.
     */
    fun setData(newItems: List<SrSummaryResponse.ReceiveData>) {
        val diffCallback = MyDiffCallback(items, newItems)
        val diff = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(val binding: ListItemSrSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")

        fun bind(item: SrSummaryResponse.ReceiveData) {
            // The order number is shown exactly as received, with no label.
            binding.tvOrderNo.text = item.ORDMORNM
            // ORDMDRDT is shown as it arrives, with no date parsing or formatting.
            binding.tvOrderDate.text = "Dlv Date: ${item.ORDMDRDT}"
            binding.tvWireHouseId.text = "WH Id: ${item.WHID}"
            binding.tvInvoiceAmount.text = "Inv A: ${item.INVAMNT.roundDecimals()}"
            binding.tvDeliveryAmount.text = "Del A: ${item.DELVAMNT.roundDecimals()}"
            binding.tvCollectionAmount.text = "Coll A: ${item.COLLECTIONAMNT.roundDecimals()}"
            binding.tvDueAmount.text = "Due A: ${item.DUE.roundDecimals()}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ListItemSrSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])

        // The listener is looked up on each tap; if it is null, the tap is ignored.
        holder.itemView.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(items[current])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each total starts at 0.0 and adds every row, so an empty list returns 0.0. The values are
     * not rounded: INVAMNT values 10.555 and 4.445 give 15.0 within floating-point error.
     */
    fun getTotalInvoiceAmount(): Double {
        var amount = 0.0
        items.forEach {
            amount += it.INVAMNT
        }
        return amount
    }
    fun getTotalDeliveryAmount(): Double {
        var amount = 0.0
        items.forEach {
            amount += it.DELVAMNT
        }
        return amount
    }
    fun getTotalCollectionAmount(): Double {
        var amount = 0.0
        items.forEach {
            amount += it.COLLECTIONAMNT
        }
        return amount
    }

    /**
     * DUE is summed as stored, so negative row values reduce the total.
     */
    fun getTotalDueAmount(): Double {
        var amount = 0.0
        items.forEach {
            amount += it.DUE
        }
        return amount
    }

}

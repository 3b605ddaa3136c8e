/*
 * Shows one RecyclerView row per manager-summary record and sums six numeric columns over the
 * current rows so a screen can show totals. setData replaces the backing list and lets DiffUtil
 * work out and dispatch the row changes. The total getters read that same list, so they always
 * reflect whatever setData last received. Tapping a row passes that row's record to
 * onItemClickListener when one is set.
 */
package com.norlavex.spro.search.summaryReport.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.extension.findRoleName
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.databinding.ListItemManagerSummaryBinding
import com.norlavex.spro.search.summaryReport.model.ManagerSummaryResponse

class ManagerSummaryAdapter : RecyclerView.Adapter<ManagerSummaryAdapter.MyViewHolder>() {

    /**
     * Owned by the adapter and changed only by setData, which keeps it consistent with the counts
     * reported to RecyclerView.
     */
    private val items = mutableListOf<ManagerSummaryResponse.ReceiveData>()
    var onItemClickListener: ((ManagerSummaryResponse.ReceiveData) -> Unit)? = null

    /**
     * Both checks use equals, so a record with any changed field is treated as a different item:
     * it is removed and inserted, not animated as a change.
     */
    inner class MyDiffCallback(
        private val oldList: List<ManagerSummaryResponse.ReceiveData>,
        private val newList: List<ManagerSummaryResponse.ReceiveData>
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
     * items is passed to the callback by reference, so calculateDiff must run while it still holds
     * the old rows. dispatchUpdatesTo must come after the swap so that getItemCount already
     * matches the new size when the notify calls arrive.
     */
    fun setData(newItems: List<ManagerSummaryResponse.ReceiveData>) {
        val diffCallback = MyDiffCallback(items, newItems)
        val diff = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(val binding: ListItemManagerSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")

        fun bind(item: ManagerSummaryResponse.ReceiveData) {
            // The username and name are joined with a hyphen, for example username 1001 and name A
            // give "1001-A".
            binding.tvName.text = "${item.aempUsnm}-${item.aempName}"
            binding.tvInvoiceAmount.text = "Inv A: ${item.INVAMNT.roundDecimals()}"
            binding.tvDeliveryAmount.text = "Del A: ${item.DELVAMNT.roundDecimals()}"
            binding.tvCollectionAmount.text = "Coll A: ${item.COLLECTIONAMNT.roundDecimals()}"
            binding.tvDueAmount.text = "Due A: ${item.DUE.roundDecimals()}"
            binding.tvTodayOrder.text = "Today Ord: ${item.today.roundDecimals()}"
            binding.tvYesterdayOrder.text = "Yestrdy Ord: ${item.yesterday.roundDecimals()}"
            // The numeric roleId is shown as the label that findRoleName returns.
            binding.tvRole.text = item.roleId.findRoleName()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ListItemManagerSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])

        // onItemClickListener is read at click time, so a listener assigned after binding still
        // applies; when it is null, clicks do nothing.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(items[currentPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The sum starts from 0.0, so an empty list gives 0.0. The total is not rounded, unlike the
     * row text: INVAMNT values 100.5 and 200.25 give 300.75.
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

    fun getTotalDueAmount(): Double {
        var amount = 0.0
        items.forEach {
            amount += it.DUE
        }
        return amount
    }

    /**
     * Order counts are summed as Doubles in the same way as the amounts, so the caller formats the
     * result.
     */
    fun getTotalTodayOrder(): Double {
        var amount = 0.0
        items.forEach {
            amount += it.today
        }
        return amount
    }

    fun getTotalYesterdayOrder(): Double {
        var amount = 0.0
        items.forEach {
            amount += it.yesterday
        }
        return amount
    }
}

/*
 * Shows order-history rows in a RecyclerView and lets callers narrow them with a text query.
 * submitItems keeps the full list as the baseline and hands it to ListAdapter. filter always
 * searches that baseline rather than the last result, so clearing the query brings every row back.
 * DiffCallback matches rows by order number and compares their contents, so only changed rows are
 * rebound. Each holder's bind writes the fields, picks the card stroke color, shows or hides the
 * extra-info block and sends clicks to onClick.
 */
package com.velsator.tele_delivery.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.gone
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.tele_delivery.databinding.ListItemOrderTeleBinding
import com.velsator.tele_delivery.model.OrderHistory

class OrderHistoryAdapter :
    ListAdapter<OrderHistory.Data, OrderHistoryAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Each holder captures the value passed at bind time, so set this before items are bound; a
     * later assignment reaches only rows bound after it.
     */
    var onClick: ((OrderHistory.Data) -> Unit)? = null

    /**
     * Full list from the last submitItems call, which filter always starts from so successive
     * queries do not narrow each other.
     */
    private var originalList: List<OrderHistory.Data> = emptyList()
    private var filteredList: List<OrderHistory.Data> = emptyList()

    class MyViewHolder(private val binding: ListItemOrderTeleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: OrderHistory.Data, onClick: ((OrderHistory.Data) -> Unit)?) {

            binding.tvSiteInfo.setText("${item.siteCode} - ${item.siteName}")
            binding.tvSiteAddress.setText(item.siteAddress)
            binding.tvOwnerMobile.setText(item.siteMobileNo)
            binding.tvDealer.setText("${item.dealerCode} - ${item.dealerName}")
            binding.tvSlgp.setText("${item.groupCode} - ${item.groupName}")
            binding.tvSrInfo.setText("${item.aempUsnm} - ${item.aempName}")
            binding.tvOrderNo.setText(item.ordmOrnm)
            binding.tvDate.setText(item.ordmDate)
            binding.tvItemCount.setText(item.itemCount.toString())
            binding.tvValue.setText(item.totalOamt.toString())

            // Only lifeCycleId 1 gets the dark gray stroke; any other value, including 0, gets
            // green.
            if (item.lifeCycleId == 1) {
                binding.parentCard.setStrokeColor(
                    ContextCompat.getColor(binding.parentCard.context, R.color.dark_gray)
                )
            } else {
                binding.parentCard.setStrokeColor(
                    ContextCompat.getColor(binding.parentCard.context, R.color.core_green)
                )
            }

            // Holders are reused, so the block must be hidden explicitly or info from a previously
            // bound row would stay visible.
            if (item.otherInfo.isNotEmpty()) {
                binding.holderOtherInfo.show()
                binding.tvOtherInfo.setHtml(item.otherInfo)
            } else {
                binding.holderOtherInfo.gone()
            }

            // The listener is replaced on every bind so a recycled view reports the item it now
            // shows.
            binding.root.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ListItemOrderTeleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    fun submitItems(list: List<OrderHistory.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    fun filter(query: String) {
        // Matching ignores case on three fields, e.g. query "ab" keeps a row whose aempName is
        // "Rabbi".
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.aempName.contains(query, ignoreCase = true) ||
                        it.aempUsnm.contains(query, ignoreCase = true) ||
                        it.ordmOrnm.contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList)
    }


    class DiffCallback : DiffUtil.ItemCallback<OrderHistory.Data>() {
        override fun areItemsTheSame(
            oldItem: OrderHistory.Data,
            newItem: OrderHistory.Data
        ): Boolean {
            // Rows sharing an order number count as the same item.
            return oldItem.ordmOrnm == newItem.ordmOrnm
        }

        override fun areContentsTheSame(
            oldItem: OrderHistory.Data,
            newItem: OrderHistory.Data
        ): Boolean {
            // Relies on OrderHistory.Data's equals to decide whether a matched row needs
            // rebinding.
            return oldItem == newItem
        }
    }
}

/*
 * Shows cancelled order history rows in a RecyclerView, each with a selection checkbox, and
 * narrows the rows with a text filter. submitItems keeps the full list so filter can always
 * rebuild a subset from it and hand it to ListAdapter, which diffs rows by order number. Each bind
 * draws a row from its item. The checkbox flips the item's own isSelected flag, reports it through
 * onCheckBoxClick, and refuses new selections once the view model holds 80 selected cancelled
 * orders. Selection lives on the shared data objects, so it stays the same across filtering and
 * rebinding.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemOrderDmsBinding
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.viewModel.DmsLiteViewModel

class CancelledHistoryAdapter(
    private val viewModel: DmsLiteViewModel,
    private val lifecycleScope: LifecycleCoroutineScope
) : ListAdapter<OrderHistory.Data, CancelledHistoryAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Runs on a tap anywhere on the row, with that row's item.
     */
    var onClick: ((OrderHistory.Data) -> Unit)? = null
    /**
     * Gets the item and its new isSelected value, after the flag has already been flipped.
     */
    var onCheckBoxClick: ((OrderHistory.Data, Boolean) -> Unit)? = null

    /**
     * Full list from the last submitItems; filter always starts from it, so a longer query never
     * filters an already filtered list.
     */
    private var originalList: List<OrderHistory.Data> = emptyList()
    private var filteredList: List<OrderHistory.Data> = emptyList()

    class DiffCallback : DiffUtil.ItemCallback<OrderHistory.Data>() {
        override fun areItemsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data): Boolean {
            // The order number identifies an item
            return oldItem.ordmOrnm == newItem.ordmOrnm
        }

        override fun areContentsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data): Boolean {
            // Uses the model's own equality, so any changed field causes the row to be rebound.
            return oldItem == newItem
        }
    }

    class MyViewHolder(private val binding: ListItemOrderDmsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderHistory.Data, onClick: ((OrderHistory.Data) -> Unit)?, onCheckBoxClick: ((OrderHistory.Data, Boolean) -> Unit)?, viewModel: DmsLiteViewModel, lifecycleScope: LifecycleCoroutineScope) {
            binding.tvSiteInfo.setText("${item.siteCode} - ${item.siteName}")
            binding.tvSiteAddress.setText(item.siteAddress)
            binding.tvSrInfo.setText("${item.aempUsnm} - ${item.aempName}")
            binding.tvOrderNo.setText(item.ordmOrnm)
            binding.tvDate.setText(item.orderDate)
            binding.tvItemCount.setText("${item.itemCount}")
            binding.tvValue.setText("${item.totalOamt}")

            // An empty otherInfo hides the whole holder rather than leaving a blank block.
            if (item.otherInfo.length > 0) {
                binding.holderOtherInfo.show()
                binding.tvOtherInfo.setHtml(item.otherInfo)
            } else {
                binding.holderOtherInfo.gone()
            }

            // Both branches are needed because holders are recycled and would otherwise keep the
            // previous row's checkbox image.
            if (item.isSelected){
                binding.ivCheckBox.setBackgroundResource(R.drawable.checkbox_dms)
            }else{ binding.ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked) }

            binding.holderCheckbox.setBounceClickListener {
                // The cap is checked only when selecting; unselecting is always allowed. With 80
                // already selected, tapping an unselected row only shows the toast, while tapping
                // a selected row still clears it.
                if (!item.isSelected && viewModel.selectedCancelledOrders.size >= 80){
                    binding.holderCheckbox.context.toastyInfo(binding.holderCheckbox.context.getString(R.string.highest_orders_can_be_selected, 80));
                }else {
                    // The flag is flipped before the callback so the callback and the redraw below
                    // see the new state.
                    item.isSelected = !item.isSelected
                    onCheckBoxClick?.invoke(item, item.isSelected)
                    if (item.isSelected) {
                        binding.ivCheckBox.setBackgroundResource(R.drawable.checkbox_dms)
                    } else {
                        binding.ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked)
                    }
                }
            }

            // The listener is set again on every bind so it captures the item now shown, not one
            // from an earlier binding of this holder.
            itemView.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemOrderDmsBinding.inflate(
            inflater,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick, onCheckBoxClick, viewModel, lifecycleScope)
    }

    /**
     * Resets both lists so a later filter works against this data.
     */
    fun submitItems(list: List<OrderHistory.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    fun filter(query: String) {
        // An empty query restores every row. Otherwise a row stays if any of the three fields
        // contains the query, ignoring case; for example, "ab" keeps a row whose aempName is
        // "Abdul".
        filteredList = if (query.isEmpty()) originalList else originalList.filter {
            it.aempName.contains(query, true) || it.aempUsnm.contains(query, true) || it.ordmOrnm.contains(query, true)
        }
        submitList(filteredList)
    }
}

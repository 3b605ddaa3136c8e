/*
 * Shows delivered order history as a RecyclerView list with search and capped multi-selection. The
 * caller loads data with submitItems, which keeps the full list so that filter can always search
 * it and hand a subset to ListAdapter. DiffCallback lets ListAdapter match rows by order number.
 * MyViewHolder fills each card, tints rejected orders, and toggles selection through
 * onCheckBoxClick after checking the view model's selected count.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.gone
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.databinding.ListItemOrderDmsBinding
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.viewModel.DmsLiteViewModel

class DeliveredHistoryAdapter(
    private val viewModel: DmsLiteViewModel,
    private val lifecycleScope: LifecycleCoroutineScope
) : ListAdapter<OrderHistory.Data, DeliveredHistoryAdapter.MyViewHolder>(DiffCallback()) {

    var onClick: ((OrderHistory.Data) -> Unit)? = null
    var onCheckBoxClick: ((OrderHistory.Data, Boolean) -> Unit)? = null
    /**
     * Full list from the last submitItems call. filter always searches this list, so an empty
     * query restores every row, and calling filter before submitItems shows nothing.
     */
    private var originalList: List<OrderHistory.Data> = emptyList()
    private var filteredList: List<OrderHistory.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ListItemOrderDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick, onCheckBoxClick, viewModel, lifecycleScope)
    }

    /**
     * Replaces both the master list and the shown list. A query typed earlier is not reapplied, so
     * the whole list shows until filter runs again.
     */
    fun submitItems(list: List<OrderHistory.Data>) {
        this.originalList = list
        this.filteredList = list
        submitList(list)
    }

    /**
     * Matches case-insensitive substrings of name, username or order number. For example, query
     * "o12" keeps an order numbered "O123", and ListAdapter diffs the result against the current
     * rows.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) originalList else originalList.filter { order ->
            order.aempName.contains(query, ignoreCase = true) ||
                    order.aempUsnm.contains(query, ignoreCase = true) ||
                    order.ordmOrnm.contains(query, ignoreCase = true)
        }
        submitList(filteredList)
    }

    class MyViewHolder(private val binding: ListItemOrderDmsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: OrderHistory.Data,
            onClick: ((OrderHistory.Data) -> Unit)?,
            onCheckBoxClick: ((OrderHistory.Data, Boolean) -> Unit)?,
            viewModel: DmsLiteViewModel,
            lifecycleScope: LifecycleCoroutineScope
        ) {
            binding.apply {

                // The checkbox icon is hidden on every bind. Selection still toggles through
                // holderCheckbox, and the icon's drawable is still updated below.
                ivCheckBox.gone()

                tvSiteInfo.text = "${item.siteCode} - ${item.siteName}"
                tvSiteAddress.text = item.siteAddress
                tvSrInfo.text = "${item.aempUsnm} - ${item.aempName}"
                tvOrderNo.text = item.ordmOrnm
                tvDate.text = item.orderDate
                tvDeliveryDate.text = item.deliveryDate
                tvItemCount.text = item.itemCount.toString()
                tvValue.text = item.totalOamt.toString()

                // Order data has information
                if(item.otherInfo.isNotEmpty()){
                    holderOtherInfo.show()
                    tvOtherInfo.setHtml(item.otherInfo)
                }else {
                    holderOtherInfo.gone()
                }

                // Rejected color change
                if(item.isRejected){
                    parentCard.setCardBackgroundColor(ContextCompat.getColor(
                        parentCard.context,
                        R.color.redLightLess))
                }else{
                    parentCard.setCardBackgroundColor(ContextCompat.getColor(
                        parentCard.context,
                        R.color.white))
                }

                // Selection is stored on the item object itself, so a recycled view shows the
                // right state when it is rebound.
                if(item.isSelected)
                    ivCheckBox.setBackgroundResource(R.drawable.checkbox)
                else
                    ivCheckBox.setBackgroundResource(R.drawable.unchecked)

                holderCheckbox.setBounceClickListener {

                    // Check if new selection would exceed the limit
                    val currentSelectedCount = viewModel.selectedOrders.size
                    // True while fewer than 80 orders are held in viewModel.selectedOrders. The
                    // count comes from the view model, not from this adapter's list.
                    val isSelected = currentSelectedCount < 80

                    // Allow deselection, but prevent selection beyond limit
                    if (!item.isSelected && !isSelected) {
                        // Only a new selection is blocked. With 80 already selected, tapping an
                        // unselected row shows this toast and changes nothing, while tapping a
                        // selected row falls through and deselects it.
                        holderCheckbox.context.toastyInfo("Highest 80 orders can be selected.")
                        return@setBounceClickListener
                    }

                    // The flag is flipped before the callback so the listener receives the new
                    // state. The icon is then redrawn directly rather than through a rebind.
                    item.isSelected = !item.isSelected

                    onCheckBoxClick?.invoke(item, item.isSelected)

                    if(item.isSelected)
                        ivCheckBox.setBackgroundResource(R.drawable.checkbox)
                    else
                        ivCheckBox.setBackgroundResource(R.drawable.unchecked)
                }

                // Item on click listener
                itemView.setOnClickListener {
                    onClick?.invoke(item)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<OrderHistory.Data>() {
        /**
         * Rows are matched by order number and contents by equals, so two entries with the same
         * order number count as one row for diffing.
         */
        override fun areItemsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data) = oldItem.ordmOrnm == newItem.ordmOrnm
        override fun areContentsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data) = oldItem == newItem
    }
}

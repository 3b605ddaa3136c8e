/*
 * Shows order-history rows in a RecyclerView, with text search, per-order selection checkboxes and
 * a stock-based card colour. submitItems keeps the full list, and filter narrows it before handing
 * the result to ListAdapter. Each bind reads the selection state from the view model's
 * selectedOrders and starts coroutines that ask the view model about stock. Checkbox toggles and
 * row taps are passed to the owner through the two callback properties.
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
import com.velsator.core.utils.getString
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.databinding.ListItemOrderDmsBinding
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.viewModel.DmsLiteViewModel
import kotlinx.coroutines.launch

class UndeliveredHistoryAdapter(
    private val viewModel: DmsLiteViewModel,
    private val lifecycleScope: LifecycleCoroutineScope,
    ) : ListAdapter<OrderHistory.Data, UndeliveredHistoryAdapter.MyViewHolder>(
    DiffCallback()
) {
    /**
     * Full list that every filter call searches, set only by submitItems, so calling filter before
     * submitItems shows an empty list for any query.
     */
    private var originalList: List<OrderHistory.Data> = emptyList()
    private var filteredList: List<OrderHistory.Data> = emptyList()
    /**
     * Callbacks are handed to each holder when it binds, so a callback assigned later reaches only
     * rows bound after that.
     */
    var onClick: ((OrderHistory.Data?) -> Unit)? = null
    var onCheckBoxClick: ((OrderHistory.Data?, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ListItemOrderDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick, onCheckBoxClick, viewModel, lifecycleScope)
    }


    /**
     * Resets both lists to the new data, so any active search is dropped and the whole list is
     * shown.
     */
    fun submitItems(list: List<OrderHistory.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * Each call starts again from originalList, so searches do not stack: typing "ab" and then "a"
     * widens the result again. An empty query brings back every row, while any other query keeps
     * orders whose aempName, aempUsnm or ordmOrnm contains it, ignoring case.
     */
    fun filter(query: String) {
        val searchText = query
        filteredList = if (searchText.isEmpty()) {
            originalList
        } else {
        originalList.filter {
            it.aempName.contains(searchText, ignoreCase = true)
                ||it.aempUsnm.contains(searchText, ignoreCase = true)
                ||it.ordmOrnm.contains(searchText, ignoreCase = true)

            }
        }
        submitList(filteredList)
    }


    /**
     * Holds no state of its own; everything a row shows is rebuilt from the item and the view
     * model on every bind.
     */
    class MyViewHolder(val binding: ListItemOrderDmsBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                item: OrderHistory.Data,
                onClick: ((OrderHistory.Data?) -> Unit)?,
                onCheckBoxClick: ((OrderHistory.Data?, Boolean) -> Unit)?,
                viewModel: DmsLiteViewModel,
                lifecycleScope: LifecycleCoroutineScope
            ) {
                binding.apply {
                    // Field titles are set again on each bind from the card's context, so they
                    // follow that context's current locale.
                    setupLocaleChange(binding)

                    tvSiteInfo.text = "${item.siteCode} - ${item.siteName}"
                    tvSiteAddress.text = item.siteAddress

                    tvSrInfo.text = "${item.aempUsnm} - ${item.aempName}"
                    tvOrderNo.text = item.ordmOrnm
                    tvDate.text = item.orderDate
                    tvDeliveryDate.text = item.deliveryDate
                    tvItemCount.text = item.itemCount.toString()
                    tvValue.text = item.totalOamt.toString()

                    // Runs in a coroutine because both stock queries are called inside it. The
                    // card turns white when stock checking is off or every item is in stock, and
                    // light red otherwise.
                    lifecycleScope.launch {
                        if(!viewModel.isStockCheckEnable()) {
                            binding.parentCard.setCardBackgroundColor(
                                ContextCompat.getColor(parentCard.context, R.color.white)
                            )
                            return@launch
                        }
                        val orderItems = item.items.toMutableList()

                        if (viewModel.isOrderStockOk(orderItems)) {
                            binding.parentCard.setCardBackgroundColor(
                                ContextCompat.getColor(parentCard.context, R.color.white)
                            )
                        } else {
                            binding.parentCard.setCardBackgroundColor(
                                ContextCompat.getColor(parentCard.context, R.color.redLightMore)
                            )
                        }
                    }


                    // otherInfo is drawn as HTML, and its container is hidden when the text is
                    // empty so no blank block shows.
                    if (item.otherInfo.isNotEmpty()) {
                        holderOtherInfo.show()
                        tvOtherInfo.setHtml(item.otherInfo)
                    }else{
                        holderOtherInfo.gone()
                    }

                    // Selection comes from the view model by matching orderId and overwrites the
                    // item's own flag, so selectedOrders decides what is ticked after a rebind.
                    val isChecked = viewModel.selectedOrders.firstOrNull {
                        it.orderId == item.orderId
                    }

                    item.isSelected = isChecked != null

                    if (item.isSelected) {
                        ivCheckBox.setBackgroundResource(R.drawable.checkbox)
                    } else ivCheckBox.setBackgroundResource(R.drawable.unchecked)

                    // When stock checking is on and the order's stock is not OK, a toast is shown
                    // and the selection stays unchanged. Otherwise the selection is toggled.
                    holderCheckbox.setBounceClickListener {
                        lifecycleScope.launch {
                            if(!viewModel.isStockCheckEnable()) {
                                addOrRemoveSelection(binding, viewModel, item, onCheckBoxClick)
                                return@launch
                            }

                            val orderItems = item.items.toMutableList()

                            if (viewModel.isOrderStockOk(orderItems)) {
                                addOrRemoveSelection(binding, viewModel, item, onCheckBoxClick)
                            } else {
                                toastyInfo(holderCheckbox.context, getString(com.velsator.dms.R.string.some_items_stock_not_available))
                            }
                        }
                    }

                    // A tap anywhere else on the row passes the bound item to onClick. Nothing
                    // happens if onClick is not set.
                    root.setOnClickListener {
                        onClick?.invoke(item)
                    }
                }
            }

        private fun setupLocaleChange(binding: ListItemOrderDmsBinding) {
            val context = binding.parentCard.context

            binding.apply {
                tvSiteInfoTitle.text = context.getString(com.velsator.dms.R.string.outlet)
                tvSrTitle.text = context.getString(com.velsator.dms.R.string.sr_)
                tvOrderNoTitle.text = context.getString(com.velsator.dms.R.string.order_no)
                tvDateTitle.text = context.getString(com.velsator.dms.R.string.order_)
                tvDeliveryDateTitle.text = context.getString(com.velsator.dms.R.string.deliver_)
                tvItemCountTitle.text = context.getString(com.velsator.dms.R.string.item_count)
                tvValueTitle.text = context.getString(com.velsator.dms.R.string.value_)
            }
        }

        /**
         * Changes only the item's flag, the callback and the icon. selectedOrders is not touched
         * here, so unless the callback updates it, the next bind restores the old tick.
         */
        private fun addOrRemoveSelection(
            binding: ListItemOrderDmsBinding,
            viewModel: DmsLiteViewModel,
            item: OrderHistory.Data?,
            onCheckBoxClick: ((OrderHistory.Data?, Boolean) -> Unit)?
        ) {
            // Only new selections are capped. With 80 orders already selected, ticking an
            // unselected order shows a toast and returns, while unticking a selected one still
            // works because the check needs the item to be unselected.
            val canMakeOrder =viewModel.selectedOrders.size < 80
            if (!item!!.isSelected && !canMakeOrder) {
                toastyInfo(binding.holderCheckbox.context, "Highest 80 orders can be selected.")
                return
            }
            item!!.isSelected = !item.isSelected

            onCheckBoxClick?.invoke(item, item.isSelected)


            if (item.isSelected) binding.ivCheckBox.setBackgroundResource(R.drawable.checkbox)
            else binding.ivCheckBox.setBackgroundResource(R.drawable.unchecked)

        }
    }


    /**
     * Rows are matched by ordmOrnm. Contents are compared with equals, so a bound row is redrawn
     * only when that comparison reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<OrderHistory.Data>() {
        override fun areItemsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data): Boolean {
            return oldItem.ordmOrnm == newItem.ordmOrnm
        }

        override fun areContentsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data): Boolean {
            return oldItem == newItem
        }
    }
}

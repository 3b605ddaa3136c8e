/*
 * Shows paged order-history rows in a RecyclerView and lets the user select orders for a bulk
 * action. An optional stock check can block selection. PagingDataAdapter diffs incoming items with
 * DiffCallback, and onBindViewHolder passes each loaded item to MyViewHolder.bind along with the
 * adapter's callbacks, view model and coroutine scope. Selection state is stored on the item
 * itself in isSelected, so every bind redraws the checkbox from that flag. Only the size of
 * viewModel.selectedOrders limits new selections. Each successful toggle is reported to the host
 * through onCheckBoxClick.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.getString
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.databinding.ListItemOrderDmsBinding
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.viewModel.DmsLiteViewModel
import kotlinx.coroutines.launch

class UndeliveredHistoryPagingAdapter(
    private val viewModel: DmsLiteViewModel,
    private val lifecycleScope: LifecycleCoroutineScope
) : PagingDataAdapter<OrderHistory.Data, UndeliveredHistoryPagingAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Called with the bound item when any part of the row outside the checkbox holder is tapped;
     * if it is null, row taps do nothing.
     */
    var onClick: ((OrderHistory.Data) -> Unit)? = null
    /**
     * Called with the item and its new isSelected value, and only after a toggle succeeds; it is
     * not called when the 80-order cap or the stock check refuses the tap.
     */
    var onCheckBoxClick: ((OrderHistory.Data, Boolean) -> Unit)? = null


    /**
     * Rows are matched by order number ordmOrnm, while contents are compared with ==, so whether
     * an edited row is rebound depends on how OrderHistory.Data defines equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<OrderHistory.Data>() {
        override fun areItemsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data) =
            oldItem.ordmOrnm == newItem.ordmOrnm

        override fun areContentsTheSame(oldItem: OrderHistory.Data, newItem: OrderHistory.Data) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ListItemOrderDmsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded, and such holders are
        // skipped here, keeping whatever they last displayed.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item, onClick, onCheckBoxClick, viewModel, lifecycleScope)
        }
    }

    class MyViewHolder(private val binding: ListItemOrderDmsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: OrderHistory.Data,
            onClick: ((OrderHistory.Data) -> Unit)?,
            onCheckBoxClick: ((OrderHistory.Data, Boolean) -> Unit)?,
            viewModel: DmsLiteViewModel,
            lifecycleScope: LifecycleCoroutineScope
        ) = with(binding) {
            // Titles are reloaded from resources on every bind, so a recycled row always shows
            // strings for the current locale.
            setupLocaleChange(this)

            tvSiteInfo.text = "${item.siteCode} - ${item.siteName}"
            tvSiteAddress.text = item.siteAddress

            tvSrInfo.text = "${item.aempUsnm} - ${item.aempName}"

            tvOrderNo.text = item.ordmOrnm
            tvDate.text = item.orderDate
            tvDeliveryDate.text = item.deliveryDate
            tvItemCount.text = item.itemCount.toString()
            tvValue.text = item.totalOamt.roundTo().toString()

            loge(item.isStockOk, "STOCK_BUG_123 In Adapter")

            // Orders whose stock is not ok get a light red card, which flags them before the user
            // tries to select them.
            val color = if (item.isStockOk) R.color.white else R.color.redLightMore
            parentCard.setCardBackgroundColor(
                ContextCompat.getColor(binding.parentCard.context, color)
            )

            // An empty otherInfo hides the holder with gone, so it takes no layout space;
            // otherwise the text is rendered as HTML.
            if (item.otherInfo.isNotEmpty()) {
                holderOtherInfo.show()
                tvOtherInfo.setHtml(item.otherInfo)
            } else {
                holderOtherInfo.gone()
            }

            // Both branches set the drawable, which clears any checked state left over from the
            // item this holder showed before.
            ivCheckBox.setBackgroundResource(
                if (item.isSelected) {
                    com.velsator.dms.R.drawable.checkbox_dms
                } else {
                    R.drawable.unchecked
                }
            )

            // The tap handler runs in lifecycleScope, so the work is dropped if that lifecycle
            // ends. When stock checking is enabled, the order toggles only if isOrderStockOk
            // accepts its items; otherwise a toast appears and nothing changes. This rule applies
            // to deselecting as well.
            holderCheckbox.setBounceClickListener {
                lifecycleScope.launch {
                    if (viewModel.isStockCheckEnable()) {
                        // The view model receives a mutable copy of the item list rather than
                        // item.items itself.
                        if (viewModel.isOrderStockOk(item.items.toMutableList())) {
                            addOrRemoveSelection(
                                binding,
                                viewModel,
                                item,
                                onCheckBoxClick
                            )
                        } else {
                            binding.holderCheckbox.context.toastyInfo(
                                getString(com.velsator.dms.R.string.some_items_stock_not_available)
                            )
                        }
                    } else {
                        addOrRemoveSelection(
                            binding,
                            viewModel,
                            item,
                            onCheckBoxClick
                        )
                    }
                }
            }

            itemView.setOnClickListener {
                onClick?.invoke(item)
            }
        }

        private fun setupLocaleChange(binding: ListItemOrderDmsBinding) = with(binding) {
            val context = binding.parentCard.context

            tvSiteInfoTitle.text = context.getString(com.velsator.dms.R.string.outlet)
            tvSrTitle.text = context.getString(com.velsator.dms.R.string.sr_)

            tvOrderNoTitle.text = context.getString(com.velsator.dms.R.string.order_no_)
            tvDateTitle.text = context.getString(com.velsator.dms.R.string.order_)
            tvDeliveryDateTitle.text = context.getString(com.velsator.dms.R.string.deliver_)
            tvItemCountTitle.text = context.getString(com.velsator.dms.R.string.item_count)
            tvValueTitle.text = context.getString(com.velsator.dms.R.string.value_)

        }

        /**
         * Toggles item.isSelected and reports the change. For example, with 80 orders already
         * selected, tapping an unselected row only shows a toast, while tapping a selected row
         * still clears it and notifies the host.
         */
        fun addOrRemoveSelection(
            binding: ListItemOrderDmsBinding,
            viewModel: DmsLiteViewModel,
            item: OrderHistory.Data,
            onCheckBoxClick: ((OrderHistory.Data, Boolean) -> Unit)?
        ) = with(binding) {
            // Selection is capped at 80 orders; deselecting is always allowed
            val insertEnable = viewModel.selectedOrders.size < 80
            if (!item.isSelected && !insertEnable) {
                binding.holderCheckbox.context.toastyInfo("Highest 80 orders can be selected.")
            } else {
                // The flag lives on the paged item object, so it is what the next bind of this row
                // reads back.
                item.isSelected = !item.isSelected
                onCheckBoxClick?.invoke(
                    item, item.isSelected
                )

                // The row is not rebound after a toggle, so the checkbox is redrawn here straight
                // away.
                ivCheckBox.setBackgroundResource(
                    if (item.isSelected) {
                        com.velsator.dms.R.drawable.checkbox_dms
                    } else {
                        R.drawable.unchecked
                    }
                )

            }
        }
    }
}

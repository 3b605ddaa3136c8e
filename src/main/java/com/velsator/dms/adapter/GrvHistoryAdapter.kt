/*
 * Feeds paged GRV history records into a RecyclerView, one row per record showing site, dealer,
 * ids, dates, item count and total value. Each row has a checkbox whose state is stored on the
 * record itself in isSelected. Tapping the checkbox flips that flag, redraws it, and reports the
 * new state to onCheckBoxClick and to the shared DmsLiteViewModel selection. Tapping the rest of
 * the row passes the record to onClick, and paging diffs match records by ordmId.
 */
package com.velsator.dms.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dms.databinding.ListItemGrvDmsBinding
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.viewModel.DmsLiteViewModel

class GrvHistoryAdapter(private val viewModel: DmsLiteViewModel) :
    PagingDataAdapter<GrvHistoryResponse.Data, GrvHistoryAdapter.ItemViewHolder>(DiffCallback()) {
    /**
     * Receives the record and its new selected state after a checkbox tap; the view model
     * selection is updated whether or not this is set.
     */
    var onCheckBoxClick: ((GrvHistoryResponse.Data, Boolean) -> Unit)? = null
    var onClick: ((GrvHistoryResponse.Data) -> Unit)? = null

    inner class ItemViewHolder(val binding: ListItemGrvDmsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: GrvHistoryResponse.Data) = with(binding) {
            tvSiteInfo.text = item.siteName
            tvSiteAddress.text = item.siteAdrs
            tvSrInfo.text = item.dlrmName
            tvGrvNo.text = item.ordmId.toString()
            tvDate.text = item.rtanDate
            tvDeliveryDate.text = item.deliveryDate
            tvItemCount.text = item.itemCount.toString()
            tvValue.text = item.totalOamt.toString()

            // The drawable is set on every bind because views are recycled; without the else
            // branch a reused row could keep another record's checked look.
            if (item.isSelected) {
                ivCheckBox.setBackgroundResource(com.velsator.dms.R.drawable.checkbox_dms)
            } else {
                ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked)
            }

            holderCheckbox.setBounceClickListener {
                // The flag is changed on the record object held by the paging data, so rebinding
                // that same object shows the same state.
                item.isSelected = !item.isSelected

                if (item.isSelected) {
                    binding.ivCheckBox.setBackgroundResource(com.velsator.dms.R.drawable.checkbox_dms)
                } else {
                    binding.ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked)
                }
                // Both the listener and the view model get the already flipped value: a record
                // that was unchecked reports true to each.
                onCheckBoxClick?.invoke(item, item.isSelected)
                viewModel.addOrRemoveGrvSelection(item, item.isSelected)
            }

            root.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GrvHistoryResponse.Data>() {
        override fun areItemsTheSame(
            oldItem: GrvHistoryResponse.Data,
            newItem: GrvHistoryResponse.Data
        ): Boolean {
            // Records with the same ordmId count as the same row, so a difference in any other
            // field is handled as a content change of that row.
            return oldItem.ordmId == newItem.ordmId
        }

        override fun areContentsTheSame(
            oldItem: GrvHistoryResponse.Data,
            newItem: GrvHistoryResponse.Data
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding =
            ListItemGrvDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // getItem can return null for placeholders that are not loaded yet; such positions are not
        // bound.
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }
}

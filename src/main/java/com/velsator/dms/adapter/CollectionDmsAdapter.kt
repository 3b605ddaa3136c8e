/*
 * Shows due collection rows and lets the user choose how much to collect on each order. A tap on
 * the row toggles between collecting the full due and nothing. The Apply button instead takes a
 * typed amount and keeps it only if it is above zero and no more than the due. Every change sets
 * item.collAmount, redraws the checkbox, reports to the view model through
 * addOrRemoveDuesSelection, and then calls onClick. submitItems and filter keep the full list and
 * hand a case-insensitive subset to ListAdapter, which diffs by order number.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.getString
import com.velsator.core.utils.gone
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.core.utils.toDoubleOrZero
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemCollectionDueBinding
import com.velsator.dms.model.DueHistory
import com.velsator.dms.viewModel.DmsLiteViewModel

class CollectionDmsAdapter(
    private val viewModel: DmsLiteViewModel,
    private val lifecycleScope: LifecycleCoroutineScope
) : ListAdapter<DueHistory.Data, CollectionDmsAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Called after every row tap and every Apply press, once the amount and the view model have
     * been updated.
     */
    var onClick: ((DueHistory.Data) -> Unit)? = null
    var onCheckBoxClick: ((DueHistory.Data, Boolean) -> Unit)? = null

    /**
     * Full list from the last submitItems; filtering always starts from here.
     */
    private var originalList: List<DueHistory.Data> = emptyList()
    private var filteredList: List<DueHistory.Data> = emptyList()

    class DiffCallback : DiffUtil.ItemCallback<DueHistory.Data>() {
        override fun areItemsTheSame(oldItem: DueHistory.Data, newItem: DueHistory.Data): Boolean {
            // The order number identifies an item
            return oldItem.ordmOrnm == newItem.ordmOrnm
        }

        override fun areContentsTheSame(oldItem: DueHistory.Data, newItem: DueHistory.Data): Boolean {
            // Uses the model's own equality, so a change to any field, collAmount included, counts
            // as changed content.
            return oldItem == newItem
        }
    }

    class MyViewHolder(private val binding: ListItemCollectionDueBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DueHistory.Data, onClick: ((DueHistory.Data) -> Unit)?, onCheckBoxClick: ((DueHistory.Data, Boolean) -> Unit)?, viewModel: DmsLiteViewModel, lifecycleScope: LifecycleCoroutineScope) {
            // Titles are set from the context's strings on every bind, so they follow the current
            // locale even in recycled holders.
            setupLocaleChange(binding)
            
            binding.tvSiteInfo.setText("${item.siteCode} - ${item.siteName}")
            binding.tvSiteAddress.setText(item.siteAddress)
            binding.tvSrInfo.setText("${item.aempUsnm} - ${item.aempName}")
            binding.tvOrderNo.setText(item.ordmOrnm)
            binding.tvDate.setText(item.orderDate)
            binding.tvDeliveryDate.setText(item.deliveryDate)
            binding.tvValue.setText(item.deliveryAmount.roundTo().toString())
            binding.tvDue.setText(item.dueAmount.roundTo().toString())

            // An empty otherInfo hides the holder entirely.
            if (item.otherInfo.length > 0) {
                binding.holderOtherInfo.show()
                binding.tvOtherInfo.setHtml(item.otherInfo)
            } else {
                binding.holderOtherInfo.gone()
            }

            // The checkbox image is set in both cases because recycled holders keep the previous
            // row's image.
            if (item.isSelected){
                binding.ivCheckBox.setBackgroundResource(R.drawable.checkbox_dms)
            }else{ binding.ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked) }

            var isClicked = false

            itemView.setBounceClickListener {
                // The branch depends on item.isSelected at tap time. A selected row drops to a
                // zero amount and is removed from the view model's selection.
                if (item.isSelected){
                    item.collAmount = 0.0
                    binding.ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked)
                    viewModel.addOrRemoveDuesSelection(item, false)
                }
                else{
                    // Selecting the item collects the full due amount
                    item.collAmount = item.dueAmount
                    binding.ivCheckBox.setBackgroundResource(R.drawable.checkbox_dms)
                    viewModel.addOrRemoveDuesSelection(item, true)
                }
                isClicked = true
                onClick?.invoke(item)
            }

            binding.etCollection.setText("")
            binding.etCollection.error = null

            // Apply button listener
            binding.btnApply.setBounceClickListener {
                val collectionAmount = binding.etCollection.text.toString().toDoubleOrZero()
                item.collAmount = collectionAmount

                // An amount over the due is rejected. With a due of 500, typing 600 resets
                // collAmount to 0, removes the selection, clears the field and shows the error.
                if (item.collAmount > item.dueAmount){
                    item.collAmount = 0.0
                    binding.ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked)
                    viewModel.addOrRemoveDuesSelection(item, false)
                    binding.etCollection.setText("")
                    binding.etCollection.error = getString(com.velsator.core.R.string.can_not_add_more_than_due)
                    binding.etCollection.requestFocus()
                }else if (item.collAmount > 0.0) {
                    binding.ivCheckBox.setBackgroundResource(R.drawable.checkbox_dms)
                    viewModel.addOrRemoveDuesSelection(item, true)
                    binding.etCollection.error = null
                } else {
                    binding.ivCheckBox.setBackgroundResource(com.velsator.core.R.drawable.unchecked)
                    viewModel.addOrRemoveDuesSelection(item, false)
                }

                // Runs whichever branch was taken, so the listener sees rejected and removed
                // entries too.
                onClick?.invoke(item)
            }
        }

        /**
         * Takes the context from the card view, so the strings resolve against the resources of
         * the row's current context.
         */
        private fun setupLocaleChange(binding: ListItemCollectionDueBinding) {
            val context = binding.parentCard.context
            
            binding.tvSiteInfoTitle.setText(context.getString(R.string.outlet))
            binding.tvSiteAddressTitle.setText(context.getString(R.string.address_))
            binding.tvSrTitle.setText(context.getString(R.string.sr_))
            binding.tvOrderNoTitle.setText(context.getString(R.string.order_id_))
            binding.tvDateTitle.setText(context.getString(R.string.order_))
            binding.tvDeliveryDateTitle.setText(context.getString(R.string.deliver_))
            binding.tvDeliveryTitle.setText(context.getString(R.string.delivery_))
            binding.tvDueTitle.setText(context.getString(R.string.due_))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemCollectionDueBinding.inflate(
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
     * Resets both lists so later filtering works against this data.
     */
    fun submitItems(list: List<DueHistory.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    fun filter(query: String) {
        // An empty query restores all rows. Otherwise a row stays if aempName, aempUsnm or the
        // order number contains the query, ignoring case.
        filteredList = if (query.isEmpty()) originalList else originalList.filter {
            it.aempName.contains(query, true) || it.aempUsnm.contains(query, true) || it.ordmOrnm.contains(query, true)
        }
        submitList(filteredList)
    }
}

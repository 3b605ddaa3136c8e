/*
 * Shows paged counter-sale outlet rows in a RecyclerView through a PagingDataAdapter that loads
 * items lazily and matches them across pages by siteId. onBindViewHolder fetches the item at a
 * position and hands it, with the adapter's callbacks, to MyViewHolder.bind, which fills the card
 * and wires a row tap to onClick. The callbacks are read when a row binds, so a callback assigned
 * later only reaches rows bound after it.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemCounterSaleOutletBinding
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.viewModel.DmsLiteViewModel

class CounterSaleOutletAdapter(
    private val viewModel: DmsLiteViewModel,
    private val lifecycleScope: LifecycleCoroutineScope
) :
    PagingDataAdapter<CounterSaleOutlet.Data, CounterSaleOutletAdapter.MyViewHolder>(
        MyViewHolder.DiffCallback()
    ) {

    /**
     * Receives the bound item when a row is tapped; while null, taps do nothing.
     */
    var onClick: ((CounterSaleOutlet.Data) -> Unit)? = null
    var onCheckBoxClick: ((CounterSaleOutlet.Data, isChecked: Boolean) -> Unit)? = null

    class MyViewHolder(
        private val binding: ListItemCounterSaleOutletBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: CounterSaleOutlet.Data,
            onClick: ((CounterSaleOutlet.Data) -> Unit)?,
            onCheckBoxClick: ((CounterSaleOutlet.Data, isChecked: Boolean) -> Unit)?,
            viewModel: DmsLiteViewModel,
            lifecycleScope: LifecycleCoroutineScope
        ) {
            // Refresh the localized title labels on every bind
            setupLocaleChange(binding)

            binding.apply {
                // Code and name are joined with a spaced dash, while the route line below puts the
                // name first and uses an unspaced dash.
                tvSiteInfo.text = item.siteCode + " - " + item.siteName
                tvSiteOwner.text = item.siteOwnerName
                tvSiteAddress.text = item.siteAdrs
                tvSrInfo.text = item.srId.toString() + " - " + item.srName
                tvSiteRoute.text = item.srRouteName + "-" + item.srRouteId
                // Both branches set visibility so a recycled card never keeps the previous row's
                // other-info block; non-empty text is rendered as HTML.
                if (item.otherInfo.isNotEmpty()) {
                    holderOtherInfo.show()
                    tvOtherInfo.setHtml(item.otherInfo)

                } else
                    holderOtherInfo.gone()
            }

            // Each bind replaces the listener left by an earlier row, so a tap always reports the
            // item currently shown.
            itemView.setOnClickListener {
                onClick?.invoke(item)
            }

        }
        /**
         * The strings are resolved through the card's context, so they follow that context's
         * current locale.
         */
        private fun setupLocaleChange(binding: ListItemCounterSaleOutletBinding) {
            binding.apply {
                val context = parentCard.context
                tvSiteInfoTitle.text =  context.getString(R.string._outlet)
                tvSrTitle.text = context.getString(R.string.sr_)
            }

        }

        class DiffCallback : DiffUtil.ItemCallback<CounterSaleOutlet.Data>() {
            /**
             * Two rows with the same siteId count as the same outlet, so a changed outlet is
             * redrawn in place instead of removed and reinserted.
             */
            override fun areItemsTheSame(
                oldItem: CounterSaleOutlet.Data,
                newItem: CounterSaleOutlet.Data
            ): Boolean {
                return oldItem.siteId == newItem.siteId
            }

            override fun areContentsTheSame(
                oldItem: CounterSaleOutlet.Data,
                newItem: CounterSaleOutlet.Data
            ): Boolean {
                // Any difference found by Data's equals makes the row rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItem returns null for a slot that is not loaded yet when placeholders are used; such
        // a slot is not bound.
        getItem(position)?.let { holder.bind(it, onClick, onCheckBoxClick, viewModel, lifecycleScope) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemCounterSaleOutletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

}

/*
 * Displays promotions in a RecyclerView and filters them by text over promotion and item names.
 * Each row sums up the buy items, free items and offers from the promotion's detail entries.
 * submitPromotionsList keeps the full list as the base that filter always searches. Both pass
 * their result to submitList, whose diff matches rows by promoCode. Clicks on a row go to onClick
 * as read when the row was bound.
 */
package com.velsator.search.view.outlet.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.search.data.Promotion
import com.velsator.search.databinding.ListItemSitePromotionsBinding

class SitePromotionAdapter : ListAdapter<Promotion.Master, SitePromotionAdapter.AroundSiteViewHolder>(DiffCallback()) {

    private var originalList: List<Promotion.Master> = listOf()
    private var filteredList: List<Promotion.Master> = listOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        return AroundSiteViewHolder(
            ListItemSitePromotionsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)

    }

    var onClick: ((Promotion.Master) -> Unit)? = null


    /**
     * Call this before filter. It stores the full list and clears any filter in effect.
     */
    fun submitPromotionsList(list: List<Promotion.Master>) {
        originalList = list
        filteredList = list
        submitList(list)

    }

    /**
     * Keeps a promotion when its name, or the buy or free item name of any detail, contains the
     * query, ignoring case. Null free names become empty text, which never contains a non-empty
     * query. Example: "soap" keeps a promotion whose only match is a free item named "Soap 100g".
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.promoName.contains(query, true) ||
                        it.details.any { detail ->
                            detail.buyItemName.contains(query, true) ||
                                    detail.freeItemName.orEmpty().contains(query, true)
                        }
            }
        }
        submitList(filteredList)
    }

    class AroundSiteViewHolder(private val binding: ListItemSitePromotionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Promotion.Master, onClick: ((Promotion.Master) -> Unit)?) {
            binding.apply {
                tvPromotionName.text = item.promoName
                // Writes one line per distinct buy item code in first-seen order, so details with
                // codes A, A, B give two lines.
                tvBuyItem.text = item.details
                    .distinctBy { it.buyItemCode }
                    .joinToString(separator = "\n") { it.buyItemName }
                // Free items are deduplicated by code in the same way, and a null name becomes an
                // empty line.
                val freeItems = item.details
                    .distinctBy { it.freeItemCode }
                    .joinToString(separator = "\n") { it.freeItemName.orEmpty() } // Avoid "null"
                tvFreeItem.text = freeItems
                Log.e("AroundSiteViewHolder", "freeItems: $freeItems")
                // The title and list are hidden only when the joined text is empty, for example a
                // single distinct free code with a null name. Both branches set visibility so a
                // recycled row does not keep the state of the row it showed before.
                if (freeItems.isNotEmpty()) {
                    tvFreeItemTitle.show()
                    tvFreeItem.show()
                } else {
                    tvFreeItemTitle.gone()
                    tvFreeItem.gone()
                }
                // Offers are not deduplicated, so every detail adds one line.
                tvOffer.text = item.details
                    .joinToString(separator = "\n") { it.offer }
                root.setOnClickListener {
                    onClick?.invoke(item)
                }
            }

        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Promotion.Master>() {
        override fun areItemsTheSame(
            oldItem: Promotion.Master,
            newItem: Promotion.Master
        ): Boolean {
            // The promotion code identifies the row; changes to other fields are caught by the
            // equality check below.
            return oldItem.promoCode == newItem.promoCode
        }

        override fun areContentsTheSame(
            oldItem: Promotion.Master,
            newItem: Promotion.Master
        ): Boolean {
            return oldItem == newItem
        }
    }

}

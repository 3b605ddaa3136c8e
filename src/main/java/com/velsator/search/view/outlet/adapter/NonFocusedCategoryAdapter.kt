/*
 * Lists sub-categories in a RecyclerView, using the same row layout as the site-group list. Items
 * arrive through the ListAdapter's submitList, and DiffCallback matches them by categoryCode. The
 * view holder writes one label per row and calls gone() on the two SR views that the layout also
 * holds.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.search.data.SiteDetailsResponse
import com.velsator.search.databinding.ListItemMissingBinding

class NonFocusedCategoryAdapter : ListAdapter<SiteDetailsResponse.Data.NonCoverageSubCategoryItem, NonFocusedCategoryAdapter.AroundSiteViewHolder>(
    DiffCallback()
) {

    var onClick: ((data: SiteDetailsResponse.Data.NonCoverageSubCategoryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ListItemMissingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    class DiffCallback : DiffUtil.ItemCallback<SiteDetailsResponse.Data.NonCoverageSubCategoryItem>() {
        /**
         * Two items with the same categoryCode are matched as the same item when diffing, not as
         * separate rows.
         */
        override fun areItemsTheSame(
            oldItem:SiteDetailsResponse.Data.NonCoverageSubCategoryItem,
            newItem: SiteDetailsResponse.Data.NonCoverageSubCategoryItem
        ): Boolean {
            return oldItem.categoryCode == newItem.categoryCode // Uses 'categoryCode' to check if items are the same
        }

        override fun areContentsTheSame(
            oldItem: SiteDetailsResponse.Data.NonCoverageSubCategoryItem,
            newItem: SiteDetailsResponse.Data.NonCoverageSubCategoryItem
        ): Boolean {
            return oldItem == newItem // Checks if the content is the same
        }
    }

    class AroundSiteViewHolder(
        private val binding: ListItemMissingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SiteDetailsResponse.Data.NonCoverageSubCategoryItem, onClick: ((data: SiteDetailsResponse.Data.NonCoverageSubCategoryItem) -> Unit)?) {
            // Joins code and name, so code "C01" with name "Snacks" shows "C01 - Snacks".
            binding.name.setText(data.categoryCode+" - "+data.categoryName)
            // These are called on every bind because this list does not fill the layout's SR
            // views.
            binding.tvSrName.gone()
            binding.tvSrNumber.gone()

        }
    }
}

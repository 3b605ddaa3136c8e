/*
 * Shows collection report rows in a RecyclerView through an AsyncListDiffer. The differ compares
 * each submitted list with the current one using DIFFER_COLLECTION_REPORT and updates only the
 * changed rows. submitItems keeps the full list in originalItems. filterByCollectionType and
 * resetFilter therefore always start from the last submitted list, never from an earlier filter
 * result. Row clicks go to onItemClick, which each holder captures when it is created.
 */
package com.norlavex.spro.pendingcollection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.databinding.ListItemCollectionReportBinding
import com.norlavex.spro.pendingcollection.model.CollectionReportResponse
import kotlin.collections.emptyList

class CollectionReportAdapter () :
    RecyclerView.Adapter<CollectionReportAdapter.ViewHolder>() {

    private val differ = AsyncListDiffer(this, CollectionReportResponse.DIFFER_COLLECTION_REPORT)
    private var originalItems: List<CollectionReportResponse.CollectionLists> = emptyList() // Store the original list
    /**
     * Must be set before holders are created, because each ViewHolder receives the value current
     * at creation and keeps it.
     */
    var onItemClick: ((CollectionReportResponse.CollectionLists) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemCollectionReportBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding,onItemClick)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads from the differ's current list, not originalItems, so positions match the rows
        // actually shown while a filter is active.
        val model = differ.currentList[position]
        holder.bind(model)
    }
    fun submitItems(updatedItems: List<CollectionReportResponse.CollectionLists>) {
        originalItems = updatedItems // Store the original list
        differ.submitList(updatedItems)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
    fun filterByCollectionType(collectionType: String) {
        // Uses an exact, case-sensitive match: filtering on "Cash" drops items typed "cash". If
        // nothing matches, an empty list is shown.
        val filteredList = originalItems.filter { it.collectionType == collectionType }
        differ.submitList(filteredList)
    }
    fun resetFilter() {
        differ.submitList(originalItems)
    }
    class ViewHolder(
        private val binding: ListItemCollectionReportBinding,
        private val onItemClick: ((CollectionReportResponse.CollectionLists) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CollectionReportResponse.CollectionLists) {
            binding.tvSiteName.text = model.siteName
            binding.tvSiteCode.text = model.siteCode
            // Shows the rounded value produced by roundDecimals rather than the raw amount.
            binding.tvDueAmount.text = model.dueAmount.roundDecimals().toString()
            binding.tvCollectionAmount.text = model.collectionAmount.roundDecimals().toString()
            binding.tvCollectionType.text = model.collectionType
            // Rebinding replaces the listener, so a recycled row reports the model it currently
            // shows, not one it showed before.
            itemView.setOnClickListener{
                onItemClick?.invoke(model)
            }
        }
    }
}

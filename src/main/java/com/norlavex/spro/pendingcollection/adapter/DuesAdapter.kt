/*
 * Shows total-due rows in a RecyclerView through an AsyncListDiffer that diffs each new list
 * against the current one with DIFFER_DUE_REPORT. There is no filtering: each submitItems call
 * replaces the whole displayed list. Each row shows a user name and name joined by a hyphen, plus
 * the rounded due amount.
 */
package com.norlavex.spro.pendingcollection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.databinding.ListItemDueBinding
import com.norlavex.spro.pendingcollection.model.CollectionReportResponse

class DuesAdapter(
) : RecyclerView.Adapter<DuesAdapter.ViewHolder>() {

    /**
     * Passed into each ViewHolder at creation, so it must be assigned before the RecyclerView
     * creates its rows.
     */
    var onItemClick: ((CollectionReportResponse.TotalDue) -> Unit)? = null
    private val differ = AsyncListDiffer(this, CollectionReportResponse.DIFFER_DUE_REPORT)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemDueBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding,onItemClick)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index the differ's current list, which getItemCount also reports, so both stay
        // consistent after each diff.
        val model = differ.currentList[position]
        holder.bind(model)
    }
    fun submitItems(updatedItems: List<CollectionReportResponse.TotalDue>) {
        differ.submitList(updatedItems)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    class ViewHolder(
        private val binding: ListItemDueBinding,
        private val onItemClick: ((CollectionReportResponse.TotalDue) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CollectionReportResponse.TotalDue) {
            // Joins the two fields with a hyphen: aempUsnm "A1" and aempName "Name" display as
            // "A1-Name".
            binding.tvSrInfo.text = model.aempUsnm+"-"+model.aempName
            // Shows the due amount after roundDecimals, converted to text.
            binding.tvDueAmount.text = model.due.roundDecimals().toString()
            binding.root.setOnClickListener { onItemClick?.invoke(model) }
        }
    }
}

/*
 * Shows distribution records in a RecyclerView list, with a case-insensitive search and a click
 * callback for each row. submitItems keeps the full list as the base for searching and passes it
 * to ListAdapter, which diffs it against the rows on screen. filter builds a subset from that base
 * and submits it the same way. Rows are inflated in onCreateViewHolder and filled by
 * DistributorViewHolder.bind, and DistributorDiffCallback tells the diff which rows are the same
 * record and whether they changed.
 */
package com.velsator.support_ticket.presentation.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.support_ticket.databinding.ItemDistributorBinding
import com.velsator.core.utils.TextDrawable
import com.velsator.support_ticket.domain.model.Distribution

class DistributionAdapter(private val onClick: (Distribution.Data) -> Unit) :
    ListAdapter<Distribution.Data, DistributionAdapter.DistributorViewHolder>(DistributorDiffCallback()) {

    /**
     * Full list from the last submitItems call. Every filter starts from it, so a new query never
     * narrows an earlier result.
     */
    private var originalList: List<Distribution.Data> = emptyList()
    private var filteredList: List<Distribution.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistributorViewHolder {
        val binding =
            ItemDistributorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DistributorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DistributorViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    // Add data to both lists
    fun submitItems(list: List<Distribution.Data>) {
        originalList = list
        filteredList = list

        submitList(list)

    }

    // Filter logic
    fun filter(query: String) {
        // An empty query brings back the whole list. Otherwise a record stays if its name,
        // address, code or first mobile contains the query, ignoring case, so "ab" keeps a name
        // "Abc". Before any submitItems call, the result is always empty.
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.dlrmName.contains(query, true) ||
                        it.dlrmAdrs.contains(query, true) ||
                        it.dlrmCode.contains(query, true) ||
                        it.dlrmMob1.contains(query, true)
            }
        }
        submitList(filteredList)
    }

    class DistributorViewHolder(private val binding: ItemDistributorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The name must not be empty, because first() throws on an empty string when the icon
         * letter is built.
         */
        fun bind(distribution: Distribution.Data, onClick: (Distribution.Data) -> Unit) {
            binding.tvName.text = distribution.dlrmName
            binding.tvAddress.text = distribution.dlrmAdrs

            // White text drawable showing the first letter of the name
            val drawable =
                TextDrawable(distribution.dlrmName.first().toString(), Color.WHITE, 50f)

            // Set the generated drawable to ImageView
            binding.ivIcon.setImageDrawable(drawable)

            // The listener is set again on every bind, so a recycled row reports the record it now
            // shows.
            binding.root.setOnClickListener {
                onClick(distribution)
            }
        }

    }

     class DistributorDiffCallback : DiffUtil.ItemCallback<Distribution.Data>() {
        override fun areItemsTheSame(
            oldItem: Distribution.Data,
            newItem: Distribution.Data
        ): Boolean {
            // Rows match by code, so the diff can move or update a row instead of removing and
            // re-adding it. Contents are compared with the record's equals.
            return oldItem.dlrmCode == newItem.dlrmCode
        }

        override fun areContentsTheSame(
            oldItem: Distribution.Data,
            newItem: Distribution.Data
        ): Boolean {
            return oldItem == newItem
        }
    }


}

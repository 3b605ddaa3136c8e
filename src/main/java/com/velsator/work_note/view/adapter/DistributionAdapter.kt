/*
 * Shows distributors with name, address and a letter avatar, and passes the tapped item to the
 * onClick given at construction. submitItems stores the full list. filter always narrows from that
 * list and submits the result, and ListAdapter diffs the rows by dlrmCode.
 */
package com.velsator.work_note.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.TextDrawable
import com.velsator.work_note.databinding.ItemDistributorBinding
import com.velsator.work_note.model.Distribution

class DistributionAdapter(
    private val onClick: (Distribution.Data) -> Unit
) :
    ListAdapter<Distribution.Data, DistributionAdapter.DistributorViewHolder>(DistributorDiffCallback()) {

    private var originalList: List<Distribution.Data> = emptyList()
    private var filteredList: List<Distribution.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistributorViewHolder {
        val binding = ItemDistributorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DistributorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DistributorViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    fun submitItems(list: List<Distribution.Data>) {
        originalList = list
        filteredList = list
        submitList(list)

    }

    /**
     * An empty query shows everything; otherwise a distributor stays if its name, address, code or
     * dlrmMob1 contains the query, ignoring case. So "54" keeps one whose address is "Road 54"
     * even if the name does not match.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.dlrmName.contains(query, ignoreCase = true) ||
                    it.dlrmAdrs.contains(query, ignoreCase = true) ||
                    it.dlrmCode.contains(query, ignoreCase = true) ||
                    it.dlrmMob1.contains(query, ignoreCase = true)

            }
        }
        submitList(filteredList)
    }

    /**
     * dlrmCode identifies a distributor across lists, so changes to other fields update the
     * existing row instead of replacing it.
     */
    class DistributorDiffCallback : DiffUtil.ItemCallback<Distribution.Data>() {
        override fun areItemsTheSame(oldItem: Distribution.Data, newItem: Distribution.Data): Boolean {
            return oldItem.dlrmCode == newItem.dlrmCode
        }

        override fun areContentsTheSame(oldItem: Distribution.Data, newItem: Distribution.Data): Boolean {
            return oldItem == newItem
        }
    }

    class DistributorViewHolder(
        private val binding: ItemDistributorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(distribution: Distribution.Data, onClick: (Distribution.Data) -> Unit) {
            binding.tvName.text = distribution.dlrmName
            binding.tvAddress.text = distribution.dlrmAdrs
            // The avatar uses the name's first character without trimming, e.g. "Apex Traders"
            // shows "A".
            val drawable = TextDrawable(distribution.dlrmName.first().toString(), Color.WHITE  , 50f) // white text, size 50f
            binding.ivIcon.setImageDrawable(drawable)

            // A click anywhere on the row reports the distributor this holder was last bound to.
            binding.root.setOnClickListener {
                onClick.invoke(distribution)
            }
        }
    }
}

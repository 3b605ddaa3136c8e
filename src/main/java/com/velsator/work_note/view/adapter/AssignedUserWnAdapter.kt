/*
 * Shows assigned users in a RecyclerView, with name, phone, role, staff ID, avatar and a delete
 * button on each row. submitItems stores the full list, and every later filter call searches that
 * stored list rather than the rows on screen. Each result goes to ListAdapter, which diffs it by
 * aempId. Deletes reach the caller through onDelete, which is read when a row is bound.
 */
package com.velsator.work_note.view.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.velsator.core.R
import com.velsator.core.utils.TextDrawable
import com.velsator.core.utils.getRole
import com.velsator.work_note.model.AroundUserResponseDto.Data

class AssignedUserWnAdapter :
    ListAdapter<Data, AssignedUserWnAdapter.AssignedUserWnViewHolder>(DistributorDiffCallback()) {

    /**
     * Invoked with the row's item when its delete icon is tapped; while it is null, taps do
     * nothing.
     */
    var onDelete: ((Data) -> Unit)? = null
    private var originalList: List<Data> = emptyList()
    private var filteredList: List<Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignedUserWnViewHolder {
        val binding = com.velsator.work_note.databinding.AssignedUserItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssignedUserWnViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssignedUserWnViewHolder, position: Int) {
        Log.e("AssignedUserWnAdapter", "onBindViewHolder: called")
        val item = getItem(position)
        holder.bind(item, onDelete)
    }

    /**
     * Replaces the full data set and shows it unfiltered; filter only ever works from the list
     * stored here, so this must be called first.
     */
    fun submitItems(list: List<Data>) {
        originalList = list
        filteredList = list
        submitList(list)

    }

    /**
     * An empty query restores the full list; otherwise rows whose aempName or aempCode contains
     * the query, ignoring case, remain, e.g. "ab" keeps a name "Abdul" and a code "AB12".
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.aempName.contains(query, ignoreCase = true) ||
                    it.aempName.contains(query, ignoreCase = true) ||
                    it.aempCode.contains(query, ignoreCase = true) ||
                    it.aempCode.contains(query, ignoreCase = true)

            }
        }
        submitList(filteredList)
    }

    /**
     * Rows with the same aempId count as one user, so an edited entry is updated in place rather
     * than removed and reinserted; full equality then decides whether it is rebound.
     */
    class DistributorDiffCallback : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.aempId == newItem.aempId
        }

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem == newItem
        }
    }

    class AssignedUserWnViewHolder(
        private val binding: com.velsator.work_note.databinding.AssignedUserItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var iconRequest: coil.request.Disposable? = null

        fun bind(distribution: Data, onDelete: ((Data) -> Unit)?) {
            binding.tvName.text = distribution.aempName
            binding.tvPhone.text = distribution.aempMobile.toString()
            binding.tvDesignation.text = distribution.roleId.getRole().nm
            binding.tvStaffId.text =  "Staff ID# "+ distribution.aempCode

            if (distribution.aempLimg.isEmpty()){
                // Without an image, show the first letter of the name
                iconRequest?.dispose()
                iconRequest = null
                if (distribution.aempName.isNotBlank()) {
                    // Leading spaces are trimmed first, so a name "  ravi" shows "r".
                    val initial = distribution.aempName.trim().first().toString()
                    val drawable = TextDrawable(initial, Color.WHITE, 50f) // white text, size 50f

                    binding.ivIcon.setImageDrawable(drawable)
                } else {
                    binding.ivIcon.setImageResource(R.drawable.ic_avatar)
                }
            }else{
                val view: ImageView = binding.ivIcon
                val loader: ImageLoader = Coil.imageLoader(view.context)
                // Coil loads the image URL asynchronously into the icon, showing ic_avatar while
                // loading and when the load fails.
                val request = ImageRequest.Builder(view.context)
                    .data(distribution.aempLimg)
                    .target(view)
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .build()
                iconRequest = loader.enqueue(request)
            }




            // The listener is replaced on every bind, so a recycled view deletes the item it
            // currently shows.
            binding.ivDelete.setOnClickListener {
                onDelete?.invoke(distribution)
            }
        }

    }

}

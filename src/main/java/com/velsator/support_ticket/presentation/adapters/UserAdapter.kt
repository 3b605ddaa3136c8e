/*
 * Lists nearby users with name, staff code and profile image, and supports search and clicks.
 * submitItems saves the full list and submits it to ListAdapter for diffing. filter searches that
 * saved list and submits the matching subset. UserViewHolder fills each row and passes clicks
 * back, and the nested DistributorDiffCallback matches rows by staff code.
 */
package com.velsator.support_ticket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.support_ticket.databinding.ItemUserBinding
import com.velsator.core.utils.loadDrawable
import com.velsator.support_ticket.domain.model.AroundUserResponse

class UserAdapter(private val onClick: (AroundUserResponse.Data) -> Unit) :
    ListAdapter<AroundUserResponse.Data, UserAdapter.UserViewHolder>(DistributorDiffCallback()) {

    /**
     * Base list for every search, replaced only by submitItems. Filtering before the first
     * submitItems call always yields nothing.
     */
    private var originalList: List<AroundUserResponse.Data> = emptyList()
    private var filteredList: List<AroundUserResponse.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding =
            ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    // Add data to both lists
    fun submitItems(list: List<AroundUserResponse.Data>) {
        originalList = list
        filteredList = list

        submitList(list)

    }

    // Filter logic
    fun filter(query: String) {
        // An empty query shows everyone. Otherwise a user stays if the name, code or mobile
        // contains the query, ignoring case, so "12" keeps a code "A123".
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.aempName.contains(query, true) ||
                        it.aempCode.contains(query, true) ||
                        it.aempMobile.contains(query, true)
            }
        }
        submitList(filteredList)
    }

    class UserViewHolder(private val binding: ItemUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(distribution: AroundUserResponse.Data, onClick: (AroundUserResponse.Data) -> Unit) {
            binding.tvName.text = distribution.aempName
            binding.tvStaffId.text = distribution.aempCode
            binding.ivProfile.loadDrawable(distribution.aempLimg)


            // The listener is bound again each time, so a recycled row reports its current user.
            binding.root.setOnClickListener {
                onClick(distribution)
            }
        }

    }

    class DistributorDiffCallback : DiffUtil.ItemCallback<AroundUserResponse.Data>() {
        override fun areItemsTheSame(
            oldItem: AroundUserResponse.Data,
            newItem: AroundUserResponse.Data
        ): Boolean {
            // Staff code identifies a row across lists. Equals then decides whether that row's
            // content changed and needs binding again.
            return oldItem.aempCode == newItem.aempCode
        }

        override fun areContentsTheSame(
            oldItem: AroundUserResponse.Data,
            newItem: AroundUserResponse.Data
        ): Boolean {
            return oldItem == newItem
        }
    }


}

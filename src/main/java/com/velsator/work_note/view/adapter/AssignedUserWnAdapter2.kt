/*
 * Second adapter for assigned users, using a different row layout and always loading the avatar
 * through Coil. As in the first, submitItems stores the full list that filter searches.
 * ListAdapter diffs each submitted list by aempId before rebinding changed rows. Taps on a row's
 * remove button go to onDelete, which is read when the row is bound.
 */
package com.velsator.work_note.view.adapter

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
import com.velsator.core.utils.getRole
import com.velsator.work_note.R
import com.velsator.work_note.model.AroundUserResponseDto.Data

class AssignedUserWnAdapter2 :
    ListAdapter<Data, AssignedUserWnAdapter2.AssignedUserWnViewHolder>(DistributorDiffCallback()) {

    var onDelete: ((Data) -> Unit)? = null
    private var originalList: List<Data> = emptyList()
    private var filteredList: List<Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignedUserWnViewHolder {
        val binding = com.velsator.work_note.databinding.AssignedUserItemBinding.inflate(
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
     * Stores the list as the source for later filter calls and shows it unfiltered.
     */
    fun submitItems(list: List<Data>) {
        originalList = list
        filteredList = list
        submitList(list)

    }

    /**
     * Filtering always starts from the stored full list, so narrowing and then widening a query
     * brings rows back. Matching ignores case on aempName and aempCode, e.g. "e0" keeps code
     * "E01".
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

    class DistributorDiffCallback : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.aempId == newItem.aempId
        }

        /**
         * Data equality decides rebinding, so any changed field refreshes the row.
         */
        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem == newItem
        }
    }

    class AssignedUserWnViewHolder(
        private val binding: com.velsator.work_note.databinding.AssignedUserItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(distribution: Data, onDelete: ((Data) -> Unit)?) {
            binding.assignedUserName.text = distribution.aempName
            binding.assignedUserRole.text = distribution.roleId.getRole().nm
            val view: ImageView = binding.assignedUserImg
            val loader: ImageLoader = Coil.imageLoader(view.context)
            // Loaded asynchronously by Coil's shared loader; default_user_img shows while loading
            // and when loading fails, and there is no initials fallback.
            val request = ImageRequest.Builder(view.context)
                .data(distribution.aempLimg)
                .target(view)
                .placeholder(R.drawable.default_user_img)
                .error(R.drawable.default_user_img)
                .build()
            loader.enqueue(request)
            binding.assignedUserStaffId.text = distribution.aempCode
            binding.assignedUserPhone.text = distribution.aempMobile
            // Rebinding replaces the listener, so a recycled row reports its current item.
            binding.btnRemoveAssignedUser.setOnClickListener {
                onDelete?.invoke(distribution)
            }
        }

    }

}

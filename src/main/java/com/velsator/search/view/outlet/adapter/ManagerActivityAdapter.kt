/*
 * Shows manager notes in a RecyclerView with an in-memory text filter. submitItems keeps the full
 * list as the master copy and submits it. filter derives a subset from that copy and submits it,
 * and DiffCallback lets the ListAdapter work out row changes between the two. The view holder
 * fills each row and forwards taps to onClick.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.search.data.ManagerNote
import com.velsator.search.databinding.ListItemManagerActivityBinding

class ManagerActivityAdapter : ListAdapter<ManagerNote.Data, ManagerActivityAdapter.AroundSiteViewHolder>(
    DiffCallback()
) {

    /**
     * This is read when a row is bound, not when it is tapped, so assigning it later only reaches
     * rows that are bound afterwards.
     */
    var onClick: ((data: ManagerNote.Data) -> Unit)? = null
    /**
     * Only submitItems replaces this list, so items passed straight to submitList are dropped the
     * next time filter runs.
     */
    private var originalList: List<ManagerNote.Data> = emptyList()
    private var filteredList: List<ManagerNote.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ListItemManagerActivityBinding.inflate(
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

    fun submitItems(list: List<ManagerNote.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * An empty query restores the whole list. Otherwise an item stays when its empName or dateTime
     * contains the query, ignoring case, so "ali" keeps a note from "Ali Khan".
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.empName.contains(query, ignoreCase = true)||
                it.dateTime.contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList)
    }

    class DiffCallback : DiffUtil.ItemCallback<ManagerNote.Data>() {
        override fun areItemsTheSame(
            oldItem: ManagerNote.Data,
            newItem: ManagerNote.Data
        ): Boolean {
            return oldItem.noteId == newItem.noteId // Uses 'noteId' to check if items are the same
        }

        override fun areContentsTheSame(
            oldItem: ManagerNote.Data,
            newItem: ManagerNote.Data
        ): Boolean {
            return oldItem == newItem // Checks if the content is the same
        }
    }

    class AroundSiteViewHolder(private val binding: ListItemManagerActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ManagerNote.Data, onClick: ((data: ManagerNote.Data) -> Unit)?) {
            binding.tvNote.setText(data.note)
            binding.tvAssignForm.setText(data.assignFromEmp)
            binding.tvDate.setText(data.dateTime)
            // Both branches set the views because holders are reused and would otherwise keep the
            // previous note's state. A null assignToEmp and an empty one are treated the same way.
            if(data.assignToEmp.isNullOrEmpty()){
                binding.tvTitleAssignTo.gone()
                binding.tvAssignTo.gone()
            } else{
                binding.tvTitleAssignTo.show()
                binding.tvAssignTo.show()
                binding.tvAssignTo.setText(data.assignToEmp)
            }
            if(data.solutions.isEmpty()){
                binding.ivArrow.gone()
            } else{
                binding.ivArrow.show()
            }

            itemView.setOnClickListener{
                onClick?.invoke(data)
            }
        }
    }
}

/*
 * Lists comments on a note in a RecyclerView with an in-memory text filter. submitItems stores the
 * full list as the master copy and submits it. filter builds a subset from that copy and submits
 * it, and DiffCallback lets the ListAdapter compute row changes between submissions. The view
 * holder writes the comment, time and author into each row and forwards taps to onClick.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.search.data.NoteComment
import com.velsator.search.databinding.ListItemNoteCommentBinding

class NoteCommentAdapter : ListAdapter<NoteComment.ReceiveData.Data, NoteCommentAdapter.MyViewHolder>(
    DiffCallback()
) {

    var onClick: ((data: NoteComment.ReceiveData.Data) -> Unit)? = null
    private var originalList: List<NoteComment.ReceiveData.Data> = emptyList()
    private var filteredList: List<NoteComment.ReceiveData.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemNoteCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    fun submitItems(list: List<NoteComment.ReceiveData.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * An empty query brings back every item. Otherwise an item stays when its empName, comment or
     * dateTime contains the query, ignoring case, so "late" keeps a comment reading "Arrived
     * Late". The search always runs over the list last given to submitItems, never over the
     * current subset.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.empName.contains(query, ignoreCase = true) ||
                        it.comment.contains(query, ignoreCase = true)||
                        it.dateTime.contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList)
    }

    class DiffCallback : DiffUtil.ItemCallback<NoteComment.ReceiveData.Data>() {
        override fun areItemsTheSame(oldItem: NoteComment.ReceiveData.Data, newItem: NoteComment.ReceiveData.Data): Boolean {
            // Rows are matched by noteId, so comments that share one noteId are treated as the
            // same item when diffing.
            return oldItem.noteId == newItem.noteId
        }

        override fun areContentsTheSame(
            oldItem: NoteComment.ReceiveData.Data,
            newItem: NoteComment.ReceiveData.Data
        ): Boolean {
            return oldItem == newItem
        }
    }

    class MyViewHolder(private val binding: ListItemNoteCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: NoteComment.ReceiveData.Data, onClick: ((data: NoteComment.ReceiveData.Data) -> Unit)?) {
           binding.txtComment.setText(data.comment)
            binding.txtDateTime.setText(data.dateTime)
            binding.txtEmpName.setText(data.empName)
            itemView.setOnClickListener {
                onClick?.invoke(data)
            }
        }
    }
}

/*
 * Shows note comments through a ListAdapter, where DiffUtil compares items by noteId and then by
 * equality to work out row changes. submitItems stores the full list as the base for searching,
 * and filter submits a subset of that base. Every row shows comment, date-time and employee name
 * and passes its item to onClick when tapped.
 */
package com.velsator.work_note.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velsator.work_note.databinding.ListItemNoteCommentWnBinding
import com.velsator.work_note.model.NoteCommentDto

class NoteCommentAdapter() : ListAdapter<NoteCommentDto.ReceiveData.Data, NoteCommentAdapter.MyViewHolder>(NoteCommentAdapter.DiffCallback()) {

    /**
     * Read when a row is bound, so a new value reaches rows only as they are bound again.
     */
    var onClick:((NoteCommentDto.ReceiveData.Data)->Unit)?=null

    /**
     * The base list for filter; only submitItems sets it, so filtering never narrows an earlier
     * filter's result.
     */
    private var originalList: List<NoteCommentDto.ReceiveData.Data> = emptyList()
    private var filteredList: List<NoteCommentDto.ReceiveData.Data> = emptyList()


    class DiffCallback : DiffUtil.ItemCallback<NoteCommentDto.ReceiveData.Data>() {
        override fun areItemsTheSame(
            oldItem: NoteCommentDto.ReceiveData.Data,
            newItem: NoteCommentDto.ReceiveData.Data
        ): Boolean {
            // Rows with the same noteId count as the same item, so a changed comment updates in
            // place rather than being removed and re-added.
            return oldItem.noteId == newItem.noteId
        }

        override fun areContentsTheSame(
            oldItem: NoteCommentDto.ReceiveData.Data,
            newItem: NoteCommentDto.ReceiveData.Data
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ListItemNoteCommentWnBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,onClick)
    }

    fun submitItems(list: List<NoteCommentDto.ReceiveData.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    fun filter(query: String) {
        // A case-insensitive match on name, comment or date-time, e.g. "jo" keeps a row whose
        // empName is "John"; an empty query restores the full list.
        val filtered = if (query.isEmpty())  originalList else originalList.filter { it.empName.contains(query, true) || it.comment.contains(query, true)|| it.dateTime.contains(query, true) }
        filteredList = filtered
        submitList(filtered)
    }


    class MyViewHolder(private val binding: ListItemNoteCommentWnBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NoteCommentDto.ReceiveData.Data,onClick:((NoteCommentDto.ReceiveData.Data)->Unit)?) {

            binding.apply {


                txtComment.text = item.comment
                txtDateTime.text = item.dateTime
                txtEmpName.text = item.empName


                // Set on the whole row and given the bound item, so a recycled view always reports
                // the item it currently shows.
                itemView.setOnClickListener {
                    onClick?.invoke(item)
                }

            }
        }
    }

}

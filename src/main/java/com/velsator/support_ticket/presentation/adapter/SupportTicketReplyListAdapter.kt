/*
 * Shows the comments on one support ticket through a ListAdapter, diffing each new list against
 * the last one. submitItems stores the list and hands it to submitList. Each row shows the
 * author's name, the comment text and a relative time from getTimeAgo, plus a nested PhotoAdapter
 * row of attachments when the comment has any. The fragment manager is passed down so those
 * thumbnails can open their full-screen dialog.
 */
package com.velsator.support_ticket.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.support_ticket.databinding.ReplyListItemBinding
import com.velsator.core.utils.getTimeAgo
import com.velsator.support_ticket.domain.model.SupportTicketDetailsResponse

class SupportTicketReplyListAdapter(
    private val employeeId: Int,
    private val childFragmentManager: FragmentManager
) : ListAdapter<SupportTicketDetailsResponse.Comment, SupportTicketReplyListAdapter.MyViewHolder>(
    DiffCallback()
) {
    private var originalList: List<SupportTicketDetailsResponse.Comment> = emptyList()
    private var filteredList: List<SupportTicketDetailsResponse.Comment> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ReplyListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding, employeeId, childFragmentManager)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * The same list is stored in both fields before it is handed to submitList.
     */
    fun submitItems(list: List<SupportTicketDetailsResponse.Comment>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    class DiffCallback : DiffUtil.ItemCallback<SupportTicketDetailsResponse.Comment>() {
        override fun areItemsTheSame(
            oldItem: SupportTicketDetailsResponse.Comment,
            newItem: SupportTicketDetailsResponse.Comment
        ): Boolean {
            // Identity is full equality, so a comment whose fields change is treated as removed
            // and inserted rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SupportTicketDetailsResponse.Comment,
            newItem: SupportTicketDetailsResponse.Comment
        ): Boolean {
            return oldItem == newItem
        }
    }


    /**
     * This holder is a nested, not inner, class, so employeeId and the fragment manager come
     * through its constructor rather than from the adapter.
     */
    class MyViewHolder(
        private val binding: ReplyListItemBinding,
        private val employeeId: Int,
        private val childFragmentManager: FragmentManager
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SupportTicketDetailsResponse.Comment, position: Int) {
            binding.commentBy.text = item.createdBy.name
            binding.comment.text = item.comment
            binding.commentTime.text = item.createdAt.getTimeAgo()

            // Views are recycled, so a row that showed photos before must be hidden again when it
            // is bound to a comment without any.
            if (item.attachments.isEmpty()) {
                binding.photoListRv.visibility = View.GONE
            } else {
                binding.photoListRv.visibility = View.VISIBLE
                // A new PhotoAdapter is built on every bind from the attachment string of each
                // entry, so the thumbnails always match the comment currently bound.
                binding.photoListRv.adapter =
                    PhotoAdapter(item.attachments.map { it.attachment }, childFragmentManager)
            }

        }
    }
}

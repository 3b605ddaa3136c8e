/*
 * Binds pages of support tickets, of the same Ticket type SupportTicketPagingSource loads, into
 * list rows through a PagingDataAdapter. Each row shows the ticket id, service type and formatted
 * creation time, and a tap passes the ticket to onClick. DiffCallback matches rows by ticket id
 * and redraws a row only when its Ticket is no longer equal.
 */
package com.velsator.support_ticket.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.support_ticket.R
import com.example.support_ticket.databinding.ListItemSupportTicketBinding
import com.velsator.core.utils.toCustomDateTime
import com.velsator.support_ticket.domain.model.SupportTicketResponse
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel

class SupportTicketListAdapter(
    private val viewModel: SupportTicketHomeViewModel,
    private val lifecycleScope: LifecycleCoroutineScope
) : PagingDataAdapter<SupportTicketResponse.Ticket, SupportTicketListAdapter.ItemViewHolder>(
    DiffCallback(),
) {
    /**
     * Assigned by the host screen; if it is null, taps on a row do nothing.
     */
    var onClick: ((SupportTicketResponse.Ticket) -> Unit)? = null

    private var originalList: List<SupportTicketResponse.Ticket> = emptyList()
    private var filteredList: List<SupportTicketResponse.Ticket> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ListItemSupportTicketBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders, and such a row is left as it was last bound.
        item?.let { holder.bind(it) }
    }

    inner class ItemViewHolder(val binding: ListItemSupportTicketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SupportTicketResponse.Ticket) {
            // The labels are read from resources on every bind, so a rebound row shows the strings
            // of the current locale.
            setupLocaleChange(binding)
            binding.tvId.text = item.id.toString()
            binding.tvType.text = item.service_type
            // Despite its name, tvStatus shows the creation time, matching the created_at label
            // set in setupLocaleChange.
            binding.tvStatus.text = item.created_at.toCustomDateTime()

            // The listener is set again on every bind, so a recycled row always reports the ticket
            // it currently shows.
            binding.root.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SupportTicketResponse.Ticket>() {
        override fun areItemsTheSame(
            oldItem: SupportTicketResponse.Ticket,
            newItem: SupportTicketResponse.Ticket
        ): Boolean {
            // The id alone decides identity, so a ticket whose fields change is updated in place
            // rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SupportTicketResponse.Ticket,
            newItem: SupportTicketResponse.Ticket
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The parent card's context is used so that getString resolves against the resources the row
     * was inflated with.
     */
    private fun setupLocaleChange(binding: ListItemSupportTicketBinding) {
        val ctx: Context = binding.parentCard.context
        binding.ticketType.text = ctx.getString(R.string.ticket_type_colon)
        binding.ticketStatus.text = ctx.getString(R.string.created_at)
    }
}

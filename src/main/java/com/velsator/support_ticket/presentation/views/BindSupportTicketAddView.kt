/*
 * Wraps the generated view binding's bind call, turning an already inflated view into its
 * FragmentSupportTicketAddBinding.
 */
package com.velsator.support_ticket.presentation.views

import android.view.View
import com.example.support_ticket.databinding.FragmentSupportTicketAddBinding

private inline fun bindSupportTicketAddView(view: View): FragmentSupportTicketAddBinding =
    FragmentSupportTicketAddBinding.bind(view)

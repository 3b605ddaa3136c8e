/*
 * Lists ledger transactions, one layout_party_ledger row each: date, transaction number, debit,
 * credit and running balance, the amounts rounded to two decimals. The dealer account statement
 * uses it as it is; the party ledger uses it under the name PartyLadgerAdapter.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.roundTo
import com.velsator.dms.databinding.LayoutPartyLedgerBinding
import com.velsator.dms.model.PartyLedgerResponse

open class AccountStatementAdapter :
    ListAdapter<PartyLedgerResponse.Transaction, AccountStatementAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(private val binding: LayoutPartyLedgerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PartyLedgerResponse.Transaction) {
            binding.dateView.text = item.date
            binding.descriptionView.text = item.transactionNumber
            binding.debitView.text = item.debit.roundTo(2).toString()
            binding.creditView.text = item.credit.roundTo(2).toString()
            binding.balanceView.text = item.balance.roundTo(2).toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutPartyLedgerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    class DiffCallback : DiffUtil.ItemCallback<PartyLedgerResponse.Transaction>() {
        override fun areItemsTheSame(oldItem: PartyLedgerResponse.Transaction, newItem: PartyLedgerResponse.Transaction) =
            oldItem.transactionNumber == newItem.transactionNumber && oldItem.date == newItem.date

        override fun areContentsTheSame(oldItem: PartyLedgerResponse.Transaction, newItem: PartyLedgerResponse.Transaction) =
            oldItem == newItem
    }
}

class PartyLadgerAdapter : AccountStatementAdapter()

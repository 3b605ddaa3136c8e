/*
 * DiffUtil callback for SalesResult rows that uses todayRank as the identity. Two entries sharing
 * a rank are therefore matched as the same row.
 */
package com.velsator.welcome_screen.presentation.adapters

import androidx.recyclerview.widget.DiffUtil

import com.velsator.welcome_screen.data.models.SalesResult

class LeaderboardDiffCallback : DiffUtil.ItemCallback<SalesResult>() {
    override fun areItemsTheSame(oldItem: SalesResult, newItem: SalesResult): Boolean {
        return oldItem.todayRank == newItem.todayRank // Assuming todayRank is unique
    }

    override fun areContentsTheSame(oldItem: SalesResult, newItem: SalesResult): Boolean {
        return oldItem == newItem
    }
}

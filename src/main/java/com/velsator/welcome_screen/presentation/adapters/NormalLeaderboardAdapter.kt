/*
 * ListAdapter that binds each SalesResult to a leaderboard row showing rank, name, points,
 * previous rank, profile image and an up or down arrow. Rows are diffed by
 * LeaderboardDiffCallback. The last row hides its redview divider.
 */
package com.velsator.welcome_screen.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velsator.core.utils.loadDrawable
import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.models.SalesResult
import com.velsator.welcome_screen.databinding.ItemLeaderboardNormalBinding

class NormalLeaderboardAdapter :
    ListAdapter<SalesResult, NormalLeaderboardAdapter.ViewHolder>(LeaderboardDiffCallback()) {

    inner class ViewHolder(val binding: ItemLeaderboardNormalBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLeaderboardNormalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last position hides redview and every other row sets it visible again. Both branches
        // are needed because a recycled holder keeps the visibility it had before.
        if (position == itemCount - 1) {
            holder.binding.redview.visibility = View.GONE
        }else{
            holder.binding.redview.visibility = View.VISIBLE
        }
        val item = getItem(position)
        holder.binding.tvRank.text = item.todayRank.toString()
        holder.binding.tvName.text = item.employeeInfo
        // toInt drops the fraction, so 152.9 points shows as 152.
        holder.binding.tvPoints.text = item.todayAmount.toInt().toString()
        holder.binding.tvMove.text = item.previousRank.toString()
        holder.binding.imgProfile.loadDrawable(item.imagePath, null, false, true)
        // A lower number is a better rank, so rank 3 now against 5 before shows the up arrow. An
        // equal or worse rank shows the down arrow.
        holder.binding.imgUpDown.setImageResource(if (item.todayRank < item.previousRank) R.drawable.ic_up else R.drawable.ic_down)
    }
}

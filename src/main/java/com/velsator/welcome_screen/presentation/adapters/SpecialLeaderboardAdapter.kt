/*
 * Shows a list of SalesResult rows as a special leaderboard. The inherited ListAdapter holds the
 * list, LeaderboardDiffCallback decides which rows changed, and onBindViewHolder fills each row
 * with rank, name, points, previous rank, photo and a movement arrow.
 */
package com.velsator.welcome_screen.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.loadDrawable
import com.velsator.welcome_screen.data.models.SalesResult
import com.velsator.welcome_screen.databinding.ItemLeaderboardSpecialBinding

class SpecialLeaderboardAdapter :
    ListAdapter<SalesResult, SpecialLeaderboardAdapter.ViewHolder>(LeaderboardDiffCallback()) {

    inner class ViewHolder(val binding: ItemLeaderboardSpecialBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLeaderboardSpecialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        // Only the first position shows redview; the else branch hides it again when a holder that
        // once showed position 0 is reused for another row.
        holder.binding.redview.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.binding.apply {
            tvRank.text = data.todayRank.toString()
            tvRank.setTextColor(root.context.getColor(R.color.core_red))
            tvName.text = data.employeeInfo
            // The fraction is dropped, not rounded: 12.9 shows as 12.
            tvPoints.text = data.todayAmount.toInt().toString()
            tvMove.text = data.previousRank.toString()
            imgProfile.loadDrawable(data.imagePath,isCircle = true)
            // A smaller rank number is better, so todayRank 2 against previousRank 5 shows ic_up;
            // equal ranks fall through to ic_down.
            imgUpDown.setImageResource(
                if (data.todayRank < data.previousRank) com.velsator.welcome_screen.R.drawable.ic_up
                else com.velsator.welcome_screen.R.drawable.ic_down
            )
        }
    }

    class LeaderboardDiffCallback : DiffUtil.ItemCallback<SalesResult>() {
        override fun areItemsTheSame(oldItem: SalesResult, newItem: SalesResult): Boolean {
            // Rows are matched by todayRank alone, so two entries with the same rank count as the
            // same item and a person whose rank changes counts as a different item.
            return oldItem.todayRank == newItem.todayRank
        }

        override fun areContentsTheSame(oldItem: SalesResult, newItem: SalesResult): Boolean {
            // Contents are compared with SalesResult's equals, so any differing field rebinds the
            // row.
            return oldItem == newItem
        }
    }
}

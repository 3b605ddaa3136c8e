/*
 * ListAdapter that renders each AchievementInfo as a quest card: a placeholder icon, title, last
 * day, progress bar, percentage text, completed amount and goal. QuestProgressDiffCallback matches
 * rows by aempId and rebinds a row when equals reports any difference.
 */
package com.velsator.welcome_screen.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.models.AchievementInfo
import com.velsator.welcome_screen.databinding.ItemQuestProgressBinding

class QuestProgressListAdapter :
    ListAdapter<AchievementInfo, QuestProgressListAdapter.QuestProgressViewHolder>(
        QuestProgressDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestProgressViewHolder {
        val binding = ItemQuestProgressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return QuestProgressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestProgressViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class QuestProgressViewHolder(private val binding: ItemQuestProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is reassigned on each bind, so a recycled holder shows nothing from its
         * previous quest.
         */
        fun bind(item: AchievementInfo) {
            // Set quest icon
            binding.ivQuestIcon.setImageResource(R.drawable.ic_quest_item_placeholder)

            // Set title and subtitle
            binding.tvQuestTitle.text = item.title
            binding.tvQuestSubtitle.text = item.lastDay

            // Set progress data
            binding.progressBarQuest.progress = item.percentage?.toInt() ?: 0
            // The text prints the raw percentage, so 37.5 shows as 37.5%, while the bar above
            // takes the truncated 37, or 0 when percentage is null. The text is later made
            // INVISIBLE, which keeps its space, when the value truncates to 0 (for example 0.8). A
            // null value leaves the text visible.
            binding.tvProgressPercentage.text = "${item.percentage ?: 0}%"

            // Set completed and goal values
            binding.tvCompletedValue.text = item.todayOrderAmount
            binding.tvGoalValue.text = item.pSales

            // Show/hide percentage text based on value
            binding.tvProgressPercentage.visibility = if (item.percentage?.toInt() == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    class QuestProgressDiffCallback : DiffUtil.ItemCallback<AchievementInfo>() {
        override fun areItemsTheSame(oldItem: AchievementInfo, newItem: AchievementInfo): Boolean {
            // aempId marks the same quest across list updates, so items sharing an aempId are
            // treated as one entry being changed.
            return oldItem.aempId == newItem.aempId
        }

        override fun areContentsTheSame(oldItem: AchievementInfo, newItem: AchievementInfo): Boolean {
            return oldItem == newItem
        }
    }
}

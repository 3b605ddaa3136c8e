/*
 * Shows one row per attendance day: the date, the in and out punch times, and the day's status
 * in the status colour.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.dashboard.databinding.ItemAttendDayBinding
import com.velsator.dashboard.domain.model.AttendanceReport.Attendance

/**
 * ListAdapter diffs each list passed to submitList against the current one off the main thread,
 * then rebinds only the rows that changed.
 */
class AttendDayAdapter : ListAdapter<Attendance, AttendDayAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The binding is kept so each reuse of this holder refills the same row views.
     */
    inner class ViewHolder(private val binding: ItemAttendDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: Attendance) {
            binding.date.text = item.date
            // Joins the two times with a hyphen; a start of 09:00 and an end of 18:00 show as
            // "09:00 - 18:00".
            binding.time.text = "${item.startTime} - ${item.endTime}"
            // Label and card colour both come from item.status, so they are set from one value.
            binding.dayStatus.text = item.status.name
            // status.color is used as a colour resource id and resolved through the row's own
            // context.
            binding.cardStatus.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, item.status.color))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAttendDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Attendance> = object : DiffUtil.ItemCallback<Attendance>() {
            // Whole-record equality serves as identity, so any changed field makes DiffUtil treat
            // the row as removed and reinserted rather than updated in place.
            override fun areItemsTheSame(oldItem: Attendance, newItem: Attendance) = oldItem == newItem

            override fun areContentsTheSame(oldItem: Attendance, newItem: Attendance) = oldItem == newItem
        }
    }
}

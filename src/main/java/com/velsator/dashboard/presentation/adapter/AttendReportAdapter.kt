/*
 * Shows attendance report rows through ListAdapter, which runs its DiffUtil comparison off the
 * main thread when a list is submitted. Each row copies the report's text fields into its views. A
 * tap passes the row's adapter position to onClick.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.log
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dashboard.databinding.ItemAttendanceBinding
import com.velsator.dashboard.domain.model.AttendanceReport

class AttendReportAdapter (private val onClick: (Int) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<AttendanceReport, AttendReportAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttendanceReport>() {
            // Identity is full equality, so an item whose equals result changes counts as a
            // removal plus an insertion, not an in-place rebind.
            override fun areItemsTheSame(oldItem: AttendanceReport, newItem: AttendanceReport): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: AttendanceReport, newItem: AttendanceReport): Boolean {
                return oldItem.empId == newItem.empId
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAttendanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class ViewHolder(private val binding: ItemAttendanceBinding) : RecyclerView.ViewHolder(binding.root) {
       fun bindView(item: AttendanceReport, position: Int) = with(binding) {
            item.log("bindView")
            name.text = item.name
           staffId.text = item.userName
           timeAttend.text = item.avgAttTime
           dayPresent.text = item.presentDays
           dayAbsent.text = item.absentDays
           dayLeave.text = item.leaveDays
           dayForceLeave.text = item.forceLeaveDays
           dayIOM.text = item.iomDays
           // The position is read when the click happens, not when the row is bound, so it stays
           // current after moves. It can be RecyclerView.NO_POSITION (-1) while the row is being
           // removed.
           binding.root.setBounceClickListener {
               onClick.invoke(bindingAdapterPosition)
           }
        }
    }
}

/*
 * Shows a list of survey groups, each row holding a title, an expand icon and a nested list of
 * that group's items. Each bind builds a fresh SurveyIndiaItemAdapter that shares this adapter's
 * viewModel and fragmentManager. The expanded state is kept on the group object itself rather than
 * in the view holder, so it survives scrolling and rebinding. Tapping the title or the icon flips
 * that flag, turns the icon and animates the child list.
 */
package com.velsator.work_note.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.work_note.databinding.ItemGroupBinding
import com.velsator.work_note.model.SurveyIndia
import com.velsator.work_note.viewModel.WorkNoteViewModel

class SurveyIndiaAdapter(
    private val viewModel: WorkNoteViewModel,
    private val fragmentManager: FragmentManager? = null
) :
    ListAdapter<SurveyIndia.Group, SurveyIndiaAdapter.SurveyIndiaViewHolder>(DiffCallback()) {

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyIndiaViewHolder {
        val binding = ItemGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurveyIndiaViewHolder(binding)
    }

    // Bind Data to ViewHolder
    override fun onBindViewHolder(holder: SurveyIndiaViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // ViewHolder for Parent
    inner class SurveyIndiaViewHolder(private val binding: ItemGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SurveyIndia.Group) {
            binding.apply {
                tvGroupName.text = item.title

                // Set up Child RecyclerView
                val childAdapter = SurveyIndiaItemAdapter(viewModel, fragmentManager)
                // A new layout manager and child adapter are made on every bind, so the nested
                // list keeps no scroll or adapter state when a row is recycled.
                rvChild.layoutManager = LinearLayoutManager(itemView.context)
                rvChild.adapter = childAdapter
                childAdapter.submitList(item.items)

                // Set initial visibility and icon angle based on isExpanded
                ivExpand.animate().cancel()
                ivExpand.rotation = if (item.isExpanded) 180f else 0f
                if (item.isExpanded) {
                    rvChild.show()
                } else {
                    rvChild.gone()
                }

                // Expand/Collapse on Click
                tvGroupName.setOnClickListener {
                    // The flag is written back to the group so the next bind of this row reads the
                    // new state.
                    item.isExpanded = !item.isExpanded
                    rotateIcon(item.isExpanded)
                    rvChild.showOrHideWithAnimation()
                }
                ivExpand.setOnClickListener {
                    item.isExpanded = !item.isExpanded
                    rotateIcon(item.isExpanded)
                    rvChild.showOrHideWithAnimation()
                }
            }
        }
        fun rotateIcon(isExpanded: Boolean) {
            if (isExpanded) {
                // The turn is relative to the current angle: opening adds 180 degrees and closing
                // takes 180 away, each over 300 ms.
                binding.ivExpand.animate().rotationBy(180f)  // Rotate to 180deg
                    .setDuration(300)
                    .start()
            } else {
                binding.ivExpand.animate().rotationBy(-180f)  // Rotate back to 0deg
                    .setDuration(300)
                    .start()
            }
        }

    }

    // DiffUtil for efficient updates
    class DiffCallback : DiffUtil.ItemCallback<SurveyIndia.Group>() {
        override fun areItemsTheSame(
            oldItem: SurveyIndia.Group,
            newItem: SurveyIndia.Group
        ): Boolean {
            // Identity and contents both use ==, so areContentsTheSame is only reached for equal
            // groups and always returns true.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SurveyIndia.Group,
            newItem: SurveyIndia.Group
        ): Boolean {
            return oldItem == newItem
        }
    }
}

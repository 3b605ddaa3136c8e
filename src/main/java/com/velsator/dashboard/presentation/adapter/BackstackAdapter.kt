/*
 * Lists back-stack users as cards and highlights the one whose userName matches the view model's
 * current user. Selection is read from DashboardViewModel at bind time, so rows must be rebound
 * for the highlight to move after the current user changes. The selected card gets a stroke of 2,
 * a green background, a visible bar and no click handler. Every other card calls onClick with its
 * own UserBasicInfo.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.utils.gone
import com.velsator.core.utils.log
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.ItemBackstackBinding
import com.velsator.dashboard.presentation.DashboardViewModel

class BackstackAdapter (
    private val onClick: (UserBasicInfo) -> Unit,
    private val viewModel: DashboardViewModel
) : androidx.recyclerview.widget.ListAdapter<UserBasicInfo, BackstackAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Users are compared only by userName, so two entries with the same userName are both
     * highlighted.
     */
    private fun isSelected(item: UserBasicInfo): Boolean =
        viewModel.userBasicInfo.userName == item.userName

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserBasicInfo>() {
            // Identity is full equality, and content equality compares userName alone.
            override fun areItemsTheSame(oldItem: UserBasicInfo, newItem: UserBasicInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UserBasicInfo, newItem: UserBasicInfo): Boolean {
                return oldItem.userName == newItem.userName
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBackstackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemBackstackBinding) : RecyclerView.ViewHolder(binding.root) {
       fun bindView(item: UserBasicInfo) = with(binding) {
            item.log("bindView")
            // Split always returns at least one element, so name gets the last piece of fullName.
            name.text = item.fullName.split(*charArrayOf()).lastOrNull()
           // The designation is every piece except the last, joined with hyphens. A one-piece
           // fullName gives an empty string.
           des.text = item.fullName.split(*charArrayOf()).toMutableList().apply {
               removeLastOrNull()
           }.joinToString("-")
           userName.text = item.userName

           if(isSelected(item)) {
               binding.root.strokeWidth = 2
               bg.setBackgroundColor(ContextCompat
                       .getColor(binding.root.context, R.color.core_green_light))
               bar.visible()
               // Views are recycled, so the listener must be cleared here. Otherwise a card that
               // earlier held an unselected user would keep that user's click handler.
               binding.root.setOnClickListener(null)
           } else {
               binding.root.strokeWidth = 1
               bg.setBackgroundColor(ContextCompat
                   .getColor(binding.root.context, R.color.white))
               bar.gone()

               // The stroke, background and bar are reset in this branch as well, so a recycled
               // card does not keep the highlight of a previously selected user.
               binding.root.setBounceClickListener {
                   onClick.invoke(item)
               }
           }

        }
    }
}

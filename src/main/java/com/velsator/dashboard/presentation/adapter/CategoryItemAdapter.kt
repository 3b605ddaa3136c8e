/*
 * Lists category names as tinted cards through ListAdapter, so callers push data with submitList
 * and DiffUtil works out which rows changed. The tint comes from the Type chosen at construction
 * and is applied once per inflated view in onCreateViewHolder. That leaves bindView only the name
 * to set, and recycled views keep the right colour because type never changes.
 */
package com.velsator.dashboard.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.log
import com.velsator.dashboard.databinding.ItemInfoCategoryBinding
import com.velsator.dashboard.domain.model.UserCoverageInfo.CategoryInfo

class CategoryItemAdapter(
    val type: Type = Type.GREEN
) : ListAdapter<CategoryInfo, CategoryItemAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ItemInfoCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: CategoryInfo) {
            item.log("bindView")
            binding.apply {
                name.text = item.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInfoCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.apply {
            // Text and card stroke share one colour, resolved from the row's own context at
            // inflate time.
            name.setTextColor(ContextCompat.getColor(root.context, type.color))
            card.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(root.context, type.color)))
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item)
    }

    /**
     * Each entry holds a colour resource id, not a colour value, so it must go through
     * ContextCompat.getColor before use.
     */
    enum class Type(val color: Int) {
        RED(R.color.core_red), GREEN(R.color.core_green), BLUE(R.color.core_blue)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CategoryInfo>
                = object : DiffUtil.ItemCallback<CategoryInfo>() {
            // Identity is plain equality, so an item whose fields change is seen as one row
            // removed and another inserted rather than one row updated.
            override fun areItemsTheSame(oldItem: CategoryInfo, newItem: CategoryInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CategoryInfo, newItem: CategoryInfo): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/*
 * RecyclerView adapter that draws one chart legend row per CategoryData: a round colour dot, the
 * name, a display value and a whole-number percentage. Lists arrive through ListAdapter
 * submission. CategoryDiffCallback lets DiffUtil match rows by id and rebind only the rows whose
 * data changed.
 */
package com.velsator.welcome_screen.presentation.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.models.CategoryData

import java.util.Locale

class CategoryLegendAdapter : ListAdapter<CategoryData, CategoryLegendAdapter.ViewHolder>(
    CategoryDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_legend, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(category)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val colorIndicator: View = itemView.findViewById(R.id.colorIndicator)
        private val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
        private val tvCategoryValue: TextView = itemView.findViewById(R.id.tvCategoryValue)
        private val tvCategoryPercentage: TextView = itemView.findViewById(R.id.tvCategoryPercentage)

        /**
         * Every view is set on each bind, so a recycled holder never keeps anything from the
         * category it showed before.
         */
        fun bind(category: CategoryData) {
            // Set color indicator
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(category.color)
            }
            colorIndicator.background = drawable

            // Set text values
            tvCategoryName.text = category.name
            tvCategoryValue.text = category.displayValue

            // Set percentage
            tvCategoryPercentage.text = String.format(Locale.getDefault(), "%.0f%%", category.progressPercentage)
        }
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryData>() {
        override fun areItemsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
            // Relies on CategoryData's equals, so any field it compares that changes triggers a
            // rebind of that row.
            return oldItem == newItem
        }
    }
}

/*
 * Shows product category names as tiles and passes the tapped category to a callback.
 */
package com.velsator.order.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsator.order.databinding.ItemNewOrderCategoryItemBinding

/**
 * The list is fixed at construction, so the item count and every bound position come straight from
 * it. Each tile's text is the category string, and the same string is passed back on tap.
 */
class CategoryAdapter(
    private val categories: List<String>,
    private val onCategoryClick: (String) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(private val binding: ItemNewOrderCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: String) {
            binding.cardViewItem.text = category
            // The listener is replaced on each bind, so a recycled holder reports the category it
            // currently shows.
            binding.root.setOnClickListener { onCategoryClick(category) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        ItemNewOrderCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * position indexes the constructor list directly, so it must stay below categories.size.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(categories[position])

    override fun getItemCount() = categories.size
}

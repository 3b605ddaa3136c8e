/*
 * Shows a fixed list of category info strings in a RecyclerView, one numbered row per item,
 * inflating item_category_info and writing each entry into its single text view.
 */
package com.norlavex.spro.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.R
import com.norlavex.spro.common.api.response.PrescribedProductResponse

class CategoryInfoAdapter(
    private val items: List<PrescribedProductResponse.CategoryInfo>
) : RecyclerView.Adapter<CategoryInfoAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Numbering starts at one: position 0 with info "Dry" shows "1. Dry". The list is never
        // replaced, so numbers follow the order given to the constructor.
        holder.textView.text = "${position + 1}. ${items[position].info}"
    }

    override fun getItemCount(): Int = items.size
}

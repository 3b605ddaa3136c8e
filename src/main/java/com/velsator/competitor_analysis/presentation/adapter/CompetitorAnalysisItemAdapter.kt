/*
 * Shows survey products as RecyclerView rows. The adapter inflates one row per item, and the view
 * holder fills in the name and image and wires clicks to onItemClicked. DiffCallback lets
 * submitted lists update only the rows that changed. Each bind passes the current onItemClicked
 * value into the row's listeners, so a callback set later reaches only rows bound after that.
 */
package com.velsator.competitor_analysis.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.competitor_analysis.domin.response_model.SurveyDetails
import com.velsator.compititor_analysis.databinding.ItemSurveyListBinding
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show

class CompetitorAnalysisItemAdapter() :
    ListAdapter<SurveyDetails.Product, CompetitorAnalysisItemAdapter.ItemViewHolder>(DiffCallback()) {

    var onItemClicked: ((SurveyDetails.Product) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemSurveyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClicked)
    }

    class ItemViewHolder(private val binding: ItemSurveyListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: SurveyDetails.Product, onItemClicked: ((SurveyDetails.Product) -> Unit)?) {
            product.loge("debug1122: product")
            binding.apply {
                tvTitleSurvey.text = product.name
                tvTitleSurvey.setPadding(10, 0, 0, 0)
                ivIcon.loadDrawable(product.image, centerCrop = true)
                ivIcon.show()
                // Both the whole row and the arrow call the same callback with this row's product,
                // and a null callback makes either tap do nothing.
                root.setBounceClickListener { onItemClicked?.invoke(product) }
                ivArrow.setBounceClickListener { onItemClicked?.invoke(product) }
            }
        }
    }



    class DiffCallback : DiffUtil.ItemCallback<SurveyDetails.Product>() {
        override fun areItemsTheSame(
            oldItem: SurveyDetails.Product,
            newItem: SurveyDetails.Product
        ): Boolean {
            // Matching on id lets DiffUtil keep a product's row when its other fields change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SurveyDetails.Product,
            newItem: SurveyDetails.Product
        ): Boolean {
            // Relies on Product's equals, so any differing compared field triggers a rebind.
            return oldItem == newItem
        }
    }



}

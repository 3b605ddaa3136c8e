/*
 * Displays per-category dispatch summaries as rows in a RecyclerView. Lists given to submitList
 * are diffed by DIFF_CALLBACK. onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder passes the item at a position to ViewHolder.bindView, which writes every text
 * field and the colour of the ND count. Holders are recycled, so bindView is where each row's
 * displayed state is set.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.log
import com.velsator.core.utils.roundToTK
import com.velsator.core.utils.show
import com.velsator.dashboard.databinding.ItemOutletCategoryDispatchBinding
import com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch

class DispatchOutletCategoryWiseAdapter :
    ListAdapter<OutletCategoryWiseDispatch.OutletCategorySummary, DispatchOutletCategoryWiseAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * Both checks use full equality, so a row where any field changes is treated as a
         * different item and is removed and reinserted rather than updated in place.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<OutletCategoryWiseDispatch.OutletCategorySummary> =
            object : DiffUtil.ItemCallback<OutletCategoryWiseDispatch.OutletCategorySummary>() {
                override fun areItemsTheSame(
                    oldItem: OutletCategoryWiseDispatch.OutletCategorySummary,
                    newItem: OutletCategoryWiseDispatch.OutletCategorySummary,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: OutletCategoryWiseDispatch.OutletCategorySummary,
                    newItem: OutletCategoryWiseDispatch.OutletCategorySummary,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DispatchOutletCategoryWiseAdapter.ViewHolder {
        val binding =
            ItemOutletCategoryDispatchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DispatchOutletCategoryWiseAdapter.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bindView(item)
    }

    inner class ViewHolder(private val binding: ItemOutletCategoryDispatchBinding) :
        RecyclerView.ViewHolder(
            binding.root,
        ) {
        private val defaultNdCountColors = binding.ndCount.textColors

        fun bindView(item: OutletCategoryWiseDispatch.OutletCategorySummary) {
            item.log("bindView")
            with(binding) {
                name.text = item.categoryName
                routedShopCount.text = "${item.routedOutlet}"
                // Shows unique visits over order count; for example, 12 visits and 5 orders give
                // "12/5".
                visitedByOrdered.text =
                    "${item.uniqueVisit}" + if ("${item.orderCount}".isNotEmpty()) {
                        "/${item.orderCount}"
                    } else {
                        "/0"
                    }
                // Shows the rounded order amount followed by lineParCall, and an empty lineParCall
                // string shows as "/0".
                amountByLpc.text =
                    "${item.totalOrderAmount.roundToTK()}" + if (item.lineParCall.isNotEmpty()) {
                        "/${item.lineParCall}"
                    } else {
                        "/0"
                    }
                // An empty ndCount leaves the view's visibility untouched, while a non-empty one
                // makes the view visible and shows the raw string.
                if (item.ndCount.isNotEmpty()) {
                    ndCount.show()
                    ndCount.text = item.ndCount
                    // "N/A" is not numeric, so bindView returns here before the integer parse with
                    // the layout's default text colour.
                    if (item.ndCount == "N/A") {
                        ndCount.setTextColor(defaultNdCountColors)
                        return
                    }

                    // Negative values such as "-3" are coloured red, and zero or positive values
                    // such as "4" are coloured green.
                    if (item.ndCount.toInt() < 0) {
                        ndCount.setTextColor(
                            ContextCompat.getColorStateList(ndCount.context, R.color.core_red),
                        )
                    } else {
                        ndCount.setTextColor(
                            ContextCompat.getColorStateList(
                                ndCount.context,
                                R.color.core_green,
                            ),
                        )
                    }
                } else {
                    ndCount.text = ""
                }
            }
        }
    }
}

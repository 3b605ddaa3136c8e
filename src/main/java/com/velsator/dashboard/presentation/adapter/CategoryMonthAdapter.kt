/*
 * Shows per-month category rows with the name, the order value and its share of totalOrderValue.
 * Like the chart legend adapter, it holds a fixed list given at construction, with no way to swap
 * data afterwards, and binds each row by direct index into that list.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.getPercentageTxt
import com.velsator.core.utils.log
import com.velsator.core.utils.toTK
import com.velsator.dashboard.databinding.ItemCategoryMonthBinding
import com.velsator.dashboard.domain.model.CategoryOrder.CategoryData

class CategoryMonthAdapter(
    private val list: List<CategoryData> = listOf(),
    private val totalOrderValue: Double = 0.0
) : RecyclerView.Adapter<CategoryMonthAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemCategoryMonthBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: CategoryData) {
            item.log("bindView")
            binding.apply {
                name.text = item.name

                amount.text = item.orderValue.toTK()

                // getPercentageTxt gets only the total here, while CategoryChartAdapter also
                // passes true.
                percent.text = item.orderValue.getPercentageTxt(totalOrderValue)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position])
    }
}

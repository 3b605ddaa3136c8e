/*
 * Shows category order rows for a chart legend: each row gets the category name, its order value,
 * its share of totalOrderValue and a coloured dot. The list, colours and total are fixed when the
 * adapter is built and nothing changes them later, so new data needs a new adapter instance.
 * onBindViewHolder passes the row position through to bindView so that the dot colour comes from
 * the same index in listOfColor.
 */
package com.velsator.dashboard.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.getPercentageTxt
import com.velsator.core.utils.log
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toTK
import com.velsator.dashboard.databinding.ItemCategoryChartBinding
import com.velsator.dashboard.domain.model.CategoryOrder.CategoryData

class CategoryChartAdapter(
    private val list: List<CategoryData> = listOf(),
    private val listOfColor: List<Int> = listOf(),
    private val totalOrderValue: Double = 0.0
) : RecyclerView.Adapter<CategoryChartAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemCategoryChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: CategoryData, index: Int) {
            item.log("bindView")
            binding.apply {
                name.text = item.name

                amount.text = item.orderValue.toTK()

                percent.text = item.orderValue.getPercentageTxt(totalOrderValue, true)

                // Rows past the end of listOfColor reuse its last colour, e.g. with three colours
                // the row at index 3 takes listOfColor[2]; an empty listOfColor gives null from
                // lastOrNull, which is passed to orZero.
                colorCircle.backgroundTintList =
                    ColorStateList.valueOf(listOfColor.getOrNull(index) ?: listOfColor.lastOrNull().orZero())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position], position)
    }
}

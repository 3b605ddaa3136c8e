/*
 * Shows a fixed list of category comparisons, one row per CategoryWiseOrder. Each row has current
 * and last month amounts, a growth text and a colored arrow.
 */
package com.velsator.dashboard.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.getGrowthTxt
import com.velsator.core.utils.log
import com.velsator.core.utils.toTK
import com.velsator.dashboard.databinding.ItemCategoryBaseBinding
import com.velsator.dashboard.domain.model.CategoryOrder

/**
 * The list is read-only and never replaced, so new data needs a new adapter instance. The item
 * count is always list.size.
 */
class CategoryBaseAdapter (
    private val list: List<CategoryOrder.CategoryWiseOrder> = listOf()) :
    RecyclerView.Adapter<CategoryBaseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    inner class ViewHolder(private val binding: ItemCategoryBaseBinding) : RecyclerView.ViewHolder(binding.root) {
       fun bindView(item: CategoryOrder.CategoryWiseOrder) = with(binding) {
            item.log("bindView")
            name.text = item.name
            amountCurrent.text = toTK(item.currentMonthValue)
            amountLast.text = toTK(item.lastMonthValue)
           // getGrowthTxt receives the current value, then the last value, then 1.
           percent.text = getGrowthTxt(item.currentMonthValue, item.lastMonthValue, 1)

           // Only a strict increase shows the green up arrow. Equal values, such as 500 and 500,
           // fall into the red down-arrow branch along with decreases. Both branches set the image
           // and the tint, so a recycled row never keeps the previous row's arrow.
           if(item.currentMonthValue > item.lastMonthValue) {
               arrow.setImageResource(R.drawable.ic_arrow_up_big)
               arrow.imageTintList = ColorStateList.valueOf(
                   ContextCompat.getColor(binding.root.context, R.color.core_green))
           } else {
               arrow.setImageResource(R.drawable.ic_arrow_down_big)
               arrow.imageTintList = ColorStateList.valueOf(
                   ContextCompat.getColor(binding.root.context, R.color.core_red))
           }
        }
    }
}

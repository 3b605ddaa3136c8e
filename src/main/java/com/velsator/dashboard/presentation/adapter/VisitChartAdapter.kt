/*
 * Shows a fixed list of Progress entries in a RecyclerView, one row per entry with its upper-cased
 * name, its formatted value and a tinted color dot. The list and colors are set once at
 * construction, so the row count stays list.size, and onBindViewHolder passes the row position to
 * bindView so each row picks its color by index.
 */
package com.velsator.dashboard.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.log
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toUppercaseType
import com.velsator.dashboard.databinding.ItemVisitChartBinding
import com.velsator.dashboard.domain.model.Progress

class VisitChartAdapter(
    private val list: List<Progress> = emptyList(),
    private val listOfColor: List<Int> = emptyList()
) : RecyclerView.Adapter<VisitChartAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemVisitChartBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )


    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position],position)
    }

    inner class ViewHolder(private val binding: ItemVisitChartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * With three colors and five items, rows 3 and 4 reuse the third color; with no colors at
         * all the tint is 0, a fully transparent ARGB value.
         */
        fun bindView(item: Progress,index:Int) {
            item.log("bindView")
            binding.name.text= item.name.toUppercaseType()
            binding.value.text = item.value.toStringLocale()
            // Falls back to the last color when there are fewer colors than items
            binding.colorCircle.backgroundTintList = ColorStateList.valueOf(
                listOfColor.getOrNull(index) ?: listOfColor.lastOrNull() ?: 0
            )
        }
    }
}

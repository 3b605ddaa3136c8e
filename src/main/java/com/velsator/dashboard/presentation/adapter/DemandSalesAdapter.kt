/*
 * Shows zone sales as progress bars measured against a shared target. The target lives in the
 * companion's targetValue, so it is common to every instance and must be set before rows are
 * bound; rows bound earlier keep the old value until they are bound again. Data arrives through
 * submitList, and each bind turns the zone's salesAmount into a progress value with getPercentage,
 * picks a red or green shade, animates the bar and writes the percentage text.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.addPercentage
import com.velsator.core.utils.getPercentage
import com.velsator.core.utils.log
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toTK
import com.velsator.core.utils.animation.setAnimateProgress
import com.velsator.dashboard.databinding.ItemSalesDemandBinding
import com.velsator.dashboard.domain.model.ZoneWiseSales.SalesData

class DemandSalesAdapter : ListAdapter<SalesData, DemandSalesAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ItemSalesDemandBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Colours are resolved once per view holder and reused on every rebind of that holder.
         */
        private val greenLightLess = ContextCompat.getColor(binding.root.context, R.color.greenLightLess)
        private val greenLight = ContextCompat.getColor(binding.root.context, R.color.greenLight)

        private val redLightLess = ContextCompat.getColor(binding.root.context, R.color.redLightLess)
        private val redLightMore = ContextCompat.getColor(binding.root.context, R.color.redLightMore)

        fun bindView(item: SalesData, position: Int) {
            item.log("bindView")
            binding.apply {
                name.text = item.zoneName
                // A null salesAmount shows "0" here and also skips getPercentage below, leaving
                // the progress value to orZero.
                sales.text = item.salesAmount?.toTK() ?: "0"

                val progressPercentage = item.salesAmount?.getPercentage(targetValue).orZero()

                // Progress under 50 draws the bar red and 50 or more draws it green; the row at
                // position 0 takes redLightLess or greenLightLess, every later row redLightMore or
                // greenLight.
                when (progressPercentage < 50) {
                    true -> {
                        binding.progSalesVsTarget.setIndicatorColor(if (position == 0) redLightLess else redLightMore)
                    }

                    false -> {
                        binding.progSalesVsTarget.setIndicatorColor(if (position == 0) greenLightLess else greenLight)
                    }
                }

                progSalesVsTarget.setAnimateProgress(progressPercentage)

                percentage.text = progressPercentage.addPercentage()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSalesDemandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    companion object {
        /**
         * Written from outside the adapter and read by every bindView call, across all instances.
         */
        var targetValue: Double = 0.0

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SalesData> = object : DiffUtil.ItemCallback<SalesData>() {
            // Both callbacks always return false, so on each submitList DiffUtil treats every item
            // as new and every visible row is bound again, which also picks up a changed
            // targetValue.
            override fun areItemsTheSame(oldItem: SalesData, newItem: SalesData): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: SalesData, newItem: SalesData): Boolean {
                return false
            }
        }
    }
}

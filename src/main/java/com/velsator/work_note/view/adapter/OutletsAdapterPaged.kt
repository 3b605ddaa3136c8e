/*
 * Shows pages of outlets through Paging, with DiffUtil comparing them by outletId and then by
 * equality. Each bound row shows code and name, address, status, category and distance in metres,
 * and shows or hides a temp card and coffee and cooler icons from integer flags. The edit button
 * passes the row's outlet to the onClickSelect callback given to the constructor.
 */
package com.velsator.work_note.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.velsator.core.model.Outlet
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.show
import com.velsator.work_note.databinding.OutletItemWnBinding

import kotlin.math.roundToInt

class OutletsAdapterPaged(
    private val onClickSelect: (Outlet) -> Unit
) : PagingDataAdapter<Outlet, OutletsAdapterPaged.OutletViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: OutletViewHolder, position: Int) {

        // Paging can return null for a position whose item has not loaded yet; such a row is left
        // unbound and keeps what it last showed.
        val item = getItem(position)

        item?.let{
            holder.bind(it)
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Outlet>() {
            override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                return oldItem.outletId == newItem.outletId
            }

            override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                return oldItem == newItem
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletViewHolder {
        val binding = OutletItemWnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OutletViewHolder(binding)
    }

    inner class OutletViewHolder(private val binding: OutletItemWnBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(outlet: Outlet) {
            binding.apply {

                tvSiteName.text = "${outlet.outletCode} - ${outlet.outletName}"
                tvSiteAddress.text = outlet.outletAddress
                tvActive.text = outlet.status
                tvCategory.text = outlet.outletCategory
                // Kilometres are turned into whole metres, e.g. 1.2346 km gives 1234.6 and so
                // "1235m", while 0.0005 km gives 0.5 and rounds up to "1m".
                tvDistanceInMeter.text = "${(outlet.distanceInKm*1000f).roundToInt()}m"

                loge(outlet.isTemp,"test1122")

                // The card is shown or hidden in both branches, so a recycled row never keeps
                // visibility from its last outlet.
                if (outlet.isTemp ==1 || outlet.lifeCycleId==5 ){
                    cardTemp.show()
                }else{
                    cardTemp.gone()
                }

                // Only a value of exactly 1 shows the icon; any other value hides it, and the
                // cooler check below follows the same rule.
                if (outlet.coffee ==1){
                    ivCoffee.show()
                }else{
                    ivCoffee.gone()
                }

                if (outlet.vc ==1){
                    ivVcCooler.show()
                }else{
                    ivVcCooler.gone()
                }

                btnEdit.setOnClickListener {
                    onClickSelect(outlet)
                }

            }
        }
    }
}

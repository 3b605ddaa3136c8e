/*
 * Lists the outlets of a DM trip with their code, distance and a status bar that shows whether the
 * outlet is delivered. A tap on the row or on its map icon goes to the listener with the view
 * that was tapped, so the screen can tell the two apart. setItems replaces the list.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.RowOutletDeliveryBinding
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList

class OutletListAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<OutletListAdapter.Holder>() {

    private var items: List<DmTripWiseSROutletInfoList> = emptyList()

    fun setItems(items: List<DmTripWiseSROutletInfoList>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(RowOutletDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvName.text = item.siteName
            tvCode.text = item.siteCode
            tvDistance.text = "${Math.round(item.distance)} M"
            val color = if (item.deliveryStatus == 0) R.color.nonVisited else R.color.productive
            ivStatus.setBackgroundColor(ContextCompat.getColor(root.context, color))
            root.setOnClickListener { listener.onItemClick(item, it) }
            imgMap.setOnClickListener { listener.onItemClick(item, it) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: RowOutletDeliveryBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(item: DmTripWiseSROutletInfoList, view: View)
    }
}

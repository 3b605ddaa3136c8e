/*
 * Lists the DMS's vehicles: name, code and type. A tap goes to the item click listener, which the
 * vehicle dialog uses to assign the vehicle to a delivery man.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ListItemVehicleDmsBinding
import com.norlavex.spro.dmsAdvance.model.VehicleListDMSResponse

/**
 * Rows come from setData, and a tap passes the tapped vehicle to the one optional listener.
 */
class VehicleListDMSAdapter : RecyclerView.Adapter<VehicleListDMSAdapter.Holder>() {

    private val items = mutableListOf<VehicleListDMSResponse.VehicleListDMSResponseItem>()
    private var onItemClick: ((VehicleListDMSResponse.VehicleListDMSResponseItem) -> Unit)? = null

    /**
     * The rows are fully replaced by the given list, and all rows are redrawn.
     */
    fun setData(data: List<VehicleListDMSResponse.VehicleListDMSResponseItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (VehicleListDMSResponse.VehicleListDMSResponseItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemVehicleDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvVehicleName.text = item.vhclName
            tvVehicleCode.text = item.vhclCode
            tvVehicleType.text = item.vhclType
            // The listener is rebound per row, so a recycled view reports its current vehicle.
            // With no listener set, a tap is ignored.
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ListItemVehicleDmsBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Lists the SRs who can take a van trip, each with its assigned vehicle or a note that none is
 * assigned. A row tap goes to the item listener (create the van trip), the button to the vehicle
 * assign listener.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.DmListItemBinding
import com.norlavex.spro.dmsAdvance.model.DmsSrListResponse

/**
 * Each row shows one SR and their vehicle state. Tapping the row and tapping the button go to two
 * separate optional listeners, and both get the same item.
 */
class SelectSrForVanTripAdapter : RecyclerView.Adapter<SelectSrForVanTripAdapter.Holder>() {

    private val items = mutableListOf<DmsSrListResponse.SrListOfDmsResponseItem>()
    private var onItemClick: ((DmsSrListResponse.SrListOfDmsResponseItem) -> Unit)? = null
    private var onVehicleAssignClick: ((DmsSrListResponse.SrListOfDmsResponseItem) -> Unit)? = null

    /**
     * The given list's contents replace the rows, and all rows are redrawn.
     */
    fun setData(data: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        val copy = data.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (DmsSrListResponse.SrListOfDmsResponseItem) -> Unit) {
        onItemClick = listener
    }

    fun setOnVehicleAssignClickListener(listener: (DmsSrListResponse.SrListOfDmsResponseItem) -> Unit) {
        onVehicleAssignClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DmListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            dmName.text = "${item.aempUsnm} - ${item.aempName}"
            dmMobile.text = item.aempMob1
            // A missing vhclId and a vhclId of 0 both count as no vehicle. That one flag drives
            // the colour, the visibility, the button label and nothing else.
            val hasVehicle = item.vhclId != null && item.vhclId != 0
            val color = if (hasVehicle) R.color.productive else R.color.nonVisited
            ivStatus.setBackgroundColor(ContextCompat.getColor(root.context, color))
            // Visibility is set both ways on every bind, so a recycled holder never keeps the
            // previous SR's vehicle views.
            noVehicleAssignedTxt.visibility = if (hasVehicle) View.GONE else View.VISIBLE
            vehicleName.visibility = if (hasVehicle) View.VISIBLE else View.GONE
            vehicleType.visibility = if (hasVehicle) View.VISIBLE else View.GONE
            // A null code or name shows as empty, so a vehicle with only the name Van reads " -
            // Van".
            vehicleName.text = "${item.vhclCode ?: ""} - ${item.vhclName ?: ""}"
            vehicleType.text = "${item.vhclType ?: ""}"
            // The label reads change or assign depending on the flag, but both go to the same
            // vehicle-assign listener.
            assignVehicleBtn.text = root.context.getString(if (hasVehicle) R.string.change_vehicle else R.string.assign_vehicle)
            assignVehicleBtn.setOnClickListener { onVehicleAssignClick?.invoke(item) }
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: DmListItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Lists the trips that are on the road: trip number, delivery man, vehicle and date. A row tap
 * opens the trip's orders through the item listener; the print button goes to the print listener.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ListItemOnTransitDmBinding
import com.norlavex.spro.dmsAdvance.model.OnTransitTripsResponse

/**
 * Binds each on-transit trip row and keeps two separate nullable listeners, one for the row and
 * one for the print button. Each listener is read when its view is tapped, so taps before it is
 * set do nothing. setData replaces the whole list.
 */
class OnTransitDMListAdapter : RecyclerView.Adapter<OnTransitDMListAdapter.Holder>() {

    private val items = mutableListOf<OnTransitTripsResponse.OnTransitTripsResponseItem>()
    private var onItemClick: ((OnTransitTripsResponse.OnTransitTripsResponseItem) -> Unit)? = null
    /**
     * The print button handles its own click, so a tap on it reaches only this listener and not
     * the row's.
     */
    private var onPrintClick: ((OnTransitTripsResponse.OnTransitTripsResponseItem) -> Unit)? = null

    fun setData(data: List<OnTransitTripsResponse.OnTransitTripsResponseItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (OnTransitTripsResponse.OnTransitTripsResponseItem) -> Unit) {
        onItemClick = listener
    }

    fun setOnPrintClickListener(listener: (OnTransitTripsResponse.OnTransitTripsResponseItem) -> Unit) {
        onPrintClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemOnTransitDmBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvTripNo.text = item.tripNo
            // Username and name are joined with a dash, and so are vehicle code and name on the
            // next line.
            tvDmName.text = "${item.dmUserName} - ${item.dmName}"
            tvVehicle.text = "${item.vhclCode} - ${item.vhclName}"
            // The date string is shown as the server sent it, with no formatting.
            tvTripDate.text = item.tRIPDATE
            btnPrint.setOnClickListener { onPrintClick?.invoke(item) }
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ListItemOnTransitDmBinding) : RecyclerView.ViewHolder(binding.root)
}

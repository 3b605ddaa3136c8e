/*
 * The trip summary report's rows (row_trip_summary_item): each trip's number, then its date with
 * its order and delivery amounts.
 */
package com.norlavex.spro.tripSummaryReport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.RowTripSummaryItemBinding
import com.norlavex.spro.tripSummaryReport.model.TripSummary

/**
 * Keeps its own copy of the rows. setItems replaces the whole list and redraws every row, and each
 * bind writes the trip number plus one title line built from the date and the two amounts.
 */
class TripSummaryAdapter : RecyclerView.Adapter<TripSummaryAdapter.Holder>() {
    private val items = ArrayList<TripSummary>()

    fun setItems(list: List<TripSummary>) {
        // Clearing and then adding copies the given rows, so later adds or removes on the caller's
        // list do not reach the adapter.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RowTripSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val trip = items[position]
        holder.binding.tvTripNoValue.text = trip.tripNo
        // Both amounts go through Utils.getPriceFormat. The date text is shown as the server sent
        // it, followed by two spaces before "Order:".
        holder.binding.tvTripTitle.text = "${trip.tripDate}  Order: ${Utils.getPriceFormat(trip.orderAmount)} / " +
            "Delivery: ${Utils.getPriceFormat(trip.deliveryAmount)}"
    }

    override fun getItemCount() = items.size

    class Holder(val binding: RowTripSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)
}

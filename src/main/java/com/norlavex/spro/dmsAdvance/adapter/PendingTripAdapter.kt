/*
 * Lists the DMS's open trips: trip number, date, delivery man and a status bar. Each row offers
 * adding orders to the trip and changing its delivery man; the two buttons go to their listeners.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.PendingTripItemBinding
import com.norlavex.spro.dmsAdvance.model.PendingTripResponse

/**
 * Rows come from setData. Each row's two buttons pass that row's trip to separate optional
 * listeners, so one screen can handle adding orders and changing the delivery man independently.
 */
class PendingTripAdapter : RecyclerView.Adapter<PendingTripAdapter.Holder>() {

    private val items = mutableListOf<PendingTripResponse.PendingTripResponseItem>()
    private var onAssignOrder: ((PendingTripResponse.PendingTripResponseItem) -> Unit)? = null
    private var onChangeDm: ((PendingTripResponse.PendingTripResponseItem) -> Unit)? = null

    /**
     * The old rows are replaced, not merged, and the whole list is redrawn. Passing an empty list
     * clears the screen.
     */
    fun setData(data: List<PendingTripResponse.PendingTripResponseItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnAssignOrder(listener: (PendingTripResponse.PendingTripResponseItem) -> Unit) {
        onAssignOrder = listener
    }

    fun setOnChangeDm(listener: (PendingTripResponse.PendingTripResponseItem) -> Unit) {
        onChangeDm = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PendingTripItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tripNo.text = item.tRIPNO
            tripDate.text = item.tRIPDATE
            // Code and name are joined with " - " into one line, for example code 7 and name Ali
            // show as "7 - Ali".
            dmCode.text = "${item.dmCode} - ${item.dmName}"
            // Every row gets the same productive colour; nothing in the item changes it.
            ivStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.productive))
            // Both handlers capture this row's item at bind time. An unset listener makes its
            // button do nothing.
            btnAssignOrder.setOnClickListener { onAssignOrder?.invoke(item) }
            btnChangeDm.setOnClickListener { onChangeDm?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: PendingTripItemBinding) : RecyclerView.ViewHolder(binding.root)
}

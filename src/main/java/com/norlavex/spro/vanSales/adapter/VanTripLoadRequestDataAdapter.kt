/*
 * Lists load requests with a running serial number, request date and code, and colours the serial
 * cell by request status. setItems replaces the whole list and redraws it. onCreateViewHolder
 * stores the parent's context, which onBindViewHolder needs to resolve colours, and also builds a
 * User from that context. Tapping a row passes that request's id to the OnItemClickListener
 * supplied in the constructor.
 */
package com.norlavex.spro.vanSales.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ListLoadRequestBinding
import com.norlavex.spro.vanSales.model.VanTripLoadRequestDetails.VanTripLoadRequestDetailsItem

import java.util.Locale

class VanTripLoadRequestDataAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<VanTripLoadRequestDataAdapter.Holder>() {
    private var items: List<VanTripLoadRequestDetailsItem> = emptyList()
    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before it binds a holder, so
     * onBindViewHolder can read it.
     */
    private lateinit var context: Context
    var user: User? = null

    fun setItems(items: List<VanTripLoadRequestDetailsItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        user = User(context)
        val binding = ListLoadRequestBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]

        // Serial numbers are 1-based, so the first row shows 1.
        holder.binding.txtSL.text = (position + 1).toString()
        holder.binding.txtDate.text = item.requestDate
        holder.binding.txtName.text = "Req.Code:" + item.requestCode

        // Lowercasing with Locale.ROOT makes the test independent of case and of the device
        // locale, so Verified and VERIFIED both match. Every other status, including an empty one,
        // gets the yellow colour.
        if (item.status.lowercase(Locale.ROOT) == "verified") {
            holder.binding.txtSL.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.colorAccent
                )
            )
        } else {
            holder.binding.txtSL.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.trip_yellow
                )
            )
        }

        // Reports the request id rather than the position, so the caller doesn't need access to
        // this list.
        holder.binding.itemView.setOnClickListener {
            listener.onClick(items[position].requestId)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class Holder(var binding: ListLoadRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: VanTripLoadRequestDetailsItem?) {
        }

    }

    interface OnItemClickListener {
        fun onClick(requestId: Int)
    }

    init {
        items = ArrayList()
    }
}

/*
 * Lists PO copy upload entries as selectable cards, each showing a serial number, the order time
 * and the order number. setItems replaces the list and rebinds every row. Tapping a row stores its
 * index in selectedPosition, passes the item to the OnItemClickListener and redraws all rows, so
 * only the selected card keeps the app color. selectedPosition is the state shared by the click
 * handler and the bind step. The serial cell is colored by the item's lifecycleId.
 */
package com.norlavex.spro.orderUAE.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ListLoadRequestBinding
import com.norlavex.spro.orderUAE.model.PoCopyUploadResponse

class POCopyUploadAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<POCopyUploadAdapter.Holder>() {

    /**
     * Both context and user are assigned in onCreateViewHolder, so they hold no value until the
     * first holder is created.
     */
    private lateinit var context: Context
    var user: User? = null
    /**
     * The value -1 matches no position, so no card is highlighted at first. setItems resets
     * it to -1, so no index carries over to a new list.
     */
    var selectedPosition = -1
    /**
     * Starts empty, so the item count is 0 until setItems is called.
     */
    private var items: List<PoCopyUploadResponse.PocoopyUploadResponseItem> = ArrayList()

    fun setItems(items: List<PoCopyUploadResponse.PocoopyUploadResponseItem>) {
        this.items = items
        selectedPosition = -1
        notifyDataSetChanged()
    }

    inner class Holder(var binding: ListLoadRequestBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

            fun onBind(item: PoCopyUploadResponse.PocoopyUploadResponseItem) {

            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        user = User(context)
        val binding = ListLoadRequestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    interface OnItemClickListener{
        fun onClick(iten: PoCopyUploadResponse.PocoopyUploadResponseItem)
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context =  holder.binding.itemView.context

        // The serial number is 1-based, so position 0 shows "1".
        holder.binding.txtSL.setText((position+1).toString())
        holder.binding.txtDate.setText(item.ordmTime)
        holder.binding.txtName.setText(context.getString(R.string.order_no_tv, item.ordmOrnm))

        // Only a lifecycleId of exactly 73 turns the serial cell gray, and any other value gets
        // appColor. Both branches are needed because holders are recycled.
        if (item.lifecycleId==73) {
            holder.binding.txtSL.setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
        } else {
            holder.binding.txtSL.setBackgroundColor(ContextCompat.getColor(context, R.color.appColor))
        }

        // The handler is set again on each bind and uses the position from that bind.
        // notifyDataSetChanged runs after the callback, so the previously selected card is rebound
        // white.
        holder.binding.itemView.setOnClickListener {
            selectedPosition = position
            listener.onClick(items[position])
            notifyDataSetChanged()
        }
        if (selectedPosition == position) {
            holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.appColor))
        } else {
            holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

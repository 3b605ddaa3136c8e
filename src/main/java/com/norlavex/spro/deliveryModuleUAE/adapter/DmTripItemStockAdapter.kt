/*
 * Lists trip stock per item, showing each quantity as whole multiples of the item's factor plus
 * the remainder, and tints rows that lack stock. The whole list arrives through setItems or
 * submitItems, and onBindViewHolder writes straight into the row binding. Holder.onBind attaches a
 * click handler that reports the view and row position to the OnItemClickListener given to the
 * constructor.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ListItemDmTripStockDetailsBinding
import com.norlavex.spro.deliveryModuleUAE.model.DmTripItemStockDetailsResponse.DmTripItemStockDetailsResponseItem

class DmTripItemStockAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<DmTripItemStockAdapter.Holder>() {

    private var items: List<DmTripItemStockDetailsResponseItem> = mutableListOf()
    private lateinit var context: Context

    /**
     * Null until the first holder is made; onCreateViewHolder then builds a fresh User from the
     * parent's context each time.
     */
    var user: User? = null

    /**
     * Same as submitItems: swaps the list and redraws every row without diffing.
     */
    fun setItems(items: List<DmTripItemStockDetailsResponseItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun submitItems(items: List<DmTripItemStockDetailsResponseItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        user = User(context)
        val binding = ListItemDmTripStockDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.binding.run {
        val data: DmTripItemStockDetailsResponseItem = items[position]
        holder.onBind(data)
        tvItemCode.text = data.itemCode
        tvItemName.text = data.aminSnme
        // Division and remainder by factor; for whole-number fields, INVQTY 27 with factor 12
        // shows 2-3. The four lines below use the same form.
        tvInvQty.text = "${data.iNVQTY/data.factor}-${data.iNVQTY%data.factor}"
        tvDelvQty.text = "${data.dELVQNTY/data.factor}-${data.dELVQNTY%data.factor}"
        tvStockQty.text = "${data.tSTKQTY/data.factor}-${data.tSTKQTY%data.factor}"
        tvGrvG.text = "${data.gRVG/data.factor}-${data.gRVG%data.factor}"
        tvGrvB.text = "${data.gRVB/data.factor}-${data.gRVB%data.factor}"
        // Stock under 1 gets the tint. Both branches set a background because holders are reused,
        // so a row would otherwise keep the tint of an earlier out-of-stock item.
        if (data.tSTKQTY < 1)
            holder2.setBackgroundResource(R.color.tap_light)
        else
            holder2.setBackgroundResource(R.color.white)
     }

    override fun getItemCount(): Int = items.size

    inner class Holder(var binding: ListItemDmTripStockDetailsBinding) :
        RecyclerView.ViewHolder(binding.root),
        GestureDetector.OnGestureListener {

        var mGesture = GestureDetector(binding.root.context, this)
        fun onBind(item: DmTripItemStockDetailsResponseItem?) {
            itemView.setOnClickListener { v ->
                if (adapterPosition>=0){
                    listener.onClick(v, adapterPosition)
                }
            }
        }

        /**
         * Each gesture callback does nothing or returns false, so mGesture consumes no events.
         */
        override fun onDown(e: MotionEvent): Boolean = false

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean = false

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean = false

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean = false

    }
}

/*
 * Shows one row per trip item with its code, name and invoiced, delivered and stock quantities,
 * and tints rows whose stock quantity is zero. The caller supplies the list through setItems,
 * which swaps the whole list and redraws every row. onCreateViewHolder captures the parent's
 * context and builds a User from it, and onBindViewHolder copies one item's fields into its row.
 * Clicks reach the caller through OnItemClickListener, which receives the clicked view and the
 * row's adapter position.
 */
package com.norlavex.spro.vanSales.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ListItemVanTripLoadDetailsBinding
import com.norlavex.spro.deliveryModuleUAE.model.DmTripItemStockDetailsResponse.DmTripItemStockDetailsResponseItem

class DmTripItemLoadAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<DmTripItemLoadAdapter.Holder>() {
    /**
     * Starts empty, so getItemCount is zero until setItems is called.
     */
    private var items: List<DmTripItemStockDetailsResponseItem> = emptyList()
    private lateinit var context: Context
    var user: User? = null

    fun setItems(items: List<DmTripItemStockDetailsResponseItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        // Rebuilt each time a row view is created, so user stays null until the first row has been
        // inflated.
        user = User(context)
        val binding = ListItemVanTripLoadDetailsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvItemCode.text = item.itemCode
        holder.binding.tvItemName.text = item.aminSnme
        holder.binding.tvInvQty.text = item.iNVQTY.toString()
        holder.binding.tvDelvQty.text = item.dELVQNTY.toString()
        holder.binding.tvStockQty.text = item.tSTKQTY.toString()

        // Only a stock quantity of exactly zero tints the row; any other value restores the
        // row's original background.
        if (item.tSTKQTY == 0) {
            holder.binding.holder2.setBackgroundResource(R.color.tap_light)
        } else {
            holder.binding.holder2.background = holder.defaultBackground
        }
        holder.onBind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class Holder(var binding: ListItemVanTripLoadDetailsBinding) :
        RecyclerView.ViewHolder(binding.root), GestureDetector.OnGestureListener {
        /**
         * Built with this holder as its own listener. Every callback below returns false or does
         * nothing, so the detector consumes no touch events.
         */
        var mGesture: GestureDetector = GestureDetector(binding.getRoot().context, this)
        val defaultBackground = binding.holder2.background

        fun onBind(item: DmTripItemStockDetailsResponseItem?) {
            // adapterPosition is negative while the row has no position, such as during a removal,
            // so such clicks are not forwarded to the listener.
            itemView.setOnClickListener { v ->
                if (adapterPosition >= 0) listener.onClick(
                    v,
                    adapterPosition
                )
            }
        }

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {}
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {}
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }

    }

    /**
     * Implemented by the screen that owns the list; position is the adapter position at the moment
     * of the click.
     */
    interface OnItemClickListener {
        fun onClick(v: View?, position: Int)
    }

    init {
        items = ArrayList()
    }
}

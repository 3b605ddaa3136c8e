/*
 * Lists the outlets of one route with the name, address, order amount and a status marker. setData
 * follows a diff, swap, then dispatch order, using DiffUtil with whole-object equality for both
 * identity and contents. Each bind formats ordAmt to two decimals and paints ivStatus with the
 * nonVisited color when the amount is exactly zero. Row taps go to the onItemClickListener
 * function and call-icon taps go to onCallClickListener. Both listeners are optional and set by
 * the host.
 */
package com.norlavex.spro.dmsAdvance.view.report.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.SrSiteItemDmsBinding
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitListRes
import java.math.BigDecimal

class DmsSrSiteByRouteAdapter : RecyclerView.Adapter<DmsSrSiteByRouteAdapter.MyViewHolder>() {
    private val items = mutableListOf<SrWiseRouteSiteVisitListRes.Outlet>()

    fun setData(newItems: List<SrWiseRouteSiteVisitListRes.Outlet>) {
        // The callback keeps a reference to items, so the diff is calculated before items is
        // cleared and refilled.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyDiffCallback(
        private val oldList: List<SrWiseRouteSiteVisitListRes.Outlet>,
        private val newList: List<SrWiseRouteSiteVisitListRes.Outlet>,
    ) : DiffUtil.Callback() {

        /**
         * Returns the size of the old list.
         *
         * @return The size of the old list.
         */
        override fun getOldListSize(): Int {
            return oldList.size
        }

        /**
         * Returns the size of the new list.
         *
         * @return The size of the new list.
         */
        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Called by the DiffUtil to decide whether two objects represent the same Item.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the two items represent the same object or false if they are different.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Using equality as identity means an outlet whose amount changes is seen as a removed
            // row plus an inserted one.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Called by the DiffUtil when it wants to check whether two items have the same data.
         * DiffUtil uses this information to detect if the contents of an item has changed.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the contents of the items are the same or false if they are different.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class MyViewHolder(val binding: SrSiteItemDmsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val defaultStatusState = binding.ivStatus.background?.constantState

        @SuppressLint("SetTextI18n")
        fun bind(item: SrWiseRouteSiteVisitListRes.Outlet) {
            binding.apply {
                tvOutletName.text = item.siteName
                // Rounds half up to two places: 12.345 becomes 12.35 and 7.0 becomes 7.00. A null
                // ordAmt leaves the text blank.
                tvAmount.text =item.ordAmt?.toBigDecimal()?.setScale(2, BigDecimal.ROUND_HALF_UP)?.toString() ?: ""
                tvAddress.text = item.siteAdrs
                // This is an exact Double comparison: 0.0 matches, but a null amount or 0.001 does
                // not.
                if (item.ordAmt == 0.0) {
                    val color = ContextCompat.getColor(
                        itemView.context,
                        R.color.nonVisited
                    )
                    binding.ivStatus.setBackgroundColor(color)
                } else {
                    binding.ivStatus.background = defaultStatusState?.newDrawable()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            SrSiteItemDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])

        // Set item click listener
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[pos])
        }
        holder.binding.icCall.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onCallClickListener?.onCallClick(items[pos])
        }

    }

    override fun getItemCount(): Int = items.size


    // Listener interface for call click events

    interface OnCallClickListener {
        /**
         * Receives the tapped row's Outlet; the adapter itself does not dial, it only forwards the
         * row.
         */
        fun onCallClick(data: SrWiseRouteSiteVisitListRes.Outlet)
    }


    // Item and call click listeners
    var onItemClickListener: ((SrWiseRouteSiteVisitListRes.Outlet) -> Unit)? = null
    /**
     * Unlike the function type of onItemClickListener, this listener is an interface
     * implementation.
     */
    var onCallClickListener: OnCallClickListener? = null

}

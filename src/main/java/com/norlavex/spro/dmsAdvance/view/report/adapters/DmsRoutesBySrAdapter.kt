/*
 * Shows per-day route totals: the day name, route site count, and visited and non-visited counts.
 * setData diffs the held items against the new list, swaps the contents, then dispatches the
 * resulting inserts, removals and changes, so rows update individually rather than the whole list
 * redrawing. Taps on the visited or non-visited count pass that row's Route to
 * onItemClickListener. With no listener set, the taps do nothing.
 */
package com.norlavex.spro.dmsAdvance.view.report.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.SrRouteListItemDmsBinding
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitRes

class DmsRoutesBySrAdapter : RecyclerView.Adapter<DmsRoutesBySrAdapter.MyViewHolder>() {
    private val items = mutableListOf<SrWiseRouteSiteVisitRes.Route>()
    fun setData(newItems: List<SrWiseRouteSiteVisitRes.Route>) {
        // MyDiffCallback holds items itself rather than a copy, so the diff has to be calculated
        // before items is cleared; calculateDiff runs synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap means the notified positions already match items when
        // RecyclerView rebinds the affected rows.
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyDiffCallback(
        private val oldList: List<SrWiseRouteSiteVisitRes.Route>,
        private val newList: List<SrWiseRouteSiteVisitRes.Route>,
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
            // Whole-object equality stands in for identity, so a route whose counts change is
            // reported as one removal plus one insertion. areContentsTheSame is only reached for
            // pairs that are already equal.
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

    inner class MyViewHolder(val binding: SrRouteListItemDmsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: SrWiseRouteSiteVisitRes.Route) {
            binding.apply {
                tvDayName.text = item.day
                tvVisitedCount.text = item.visitedSite.toString()
                tvNonVisitedCount.text = item.nonVisited.toString()
                tvRouteCount.text = item.routeSite.toString()
            }
        }
    }

    // Listener interface for item click events
    interface OnItemClickListener {
        /**
         * Each callback receives the whole Route of the tapped row, not just the count that was
         * tapped.
         */
        fun onItemVisitClick(data: SrWiseRouteSiteVisitRes.Route)
        fun onItemNonVisitClick(data: SrWiseRouteSiteVisitRes.Route)
    }

    // Setter for the item click listener
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Inflates against parent for layout params but with attachToRoot false, since RecyclerView
     * attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            SrRouteListItemDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])

        // Both listeners are set on every bind, replacing those from an earlier bind of a recycled
        // holder.
        holder.binding.tvNonVisitedCount.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemNonVisitClick(items[pos])
        }
        holder.binding.tvVisitedCount.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemVisitClick(items[pos])
        }

    }

    override fun getItemCount(): Int = items.size

}

/*
 * Lists pending trips in a RecyclerView, one row per item showing dealer code and name plus trip
 * code, and hands a tapped item to onItemClickListener. setData replaces the contents through a
 * DiffUtil diff computed against the current list. Rows here carry no selection state and never
 * touch isSelected.
 */
package com.norlavex.spro.verifyTrip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ItemPendingDealerTripBinding
import com.norlavex.spro.verifyTrip.response.LoadBasketListResponse

class PendingTripAdapter : RecyclerView.Adapter<PendingTripAdapter.MyViewHolder>() {

    private val items: MutableList<LoadBasketListResponse.LoadBasketListResponseItem> =
        mutableListOf()
    var onItemClickListener: ((LoadBasketListResponse.LoadBasketListResponseItem) -> Unit)? = null

    /**
     * The diff callback reads the live items list, so calculateDiff must run before that list is
     * cleared and refilled.
     */
    fun setData(newItems: List<LoadBasketListResponse.LoadBasketListResponseItem>) {
        val diffCallback = MyDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this) // Dispatch updates to the adapter
    }

    inner class MyViewHolder(val binding: ItemPendingDealerTripBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LoadBasketListResponse.LoadBasketListResponseItem) {
            // For dmCode D01 and dmName North the row reads D01 - North.
            binding.dmName.text = item.dmCode+" - "+item.dmName
            binding.tripCode.text = "${item.tripCode}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(ItemPendingDealerTripBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[pos])
        }
    }

    override fun getItemCount(): Int = items.size

    inner class MyDiffCallback(
        private val oldList: List<LoadBasketListResponse.LoadBasketListResponseItem>,
        private val newList: List<LoadBasketListResponse.LoadBasketListResponseItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Uses whole data class equality, so any field change, isSelected included, makes DiffUtil
         * treat the row as removed and inserted rather than changed in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

}

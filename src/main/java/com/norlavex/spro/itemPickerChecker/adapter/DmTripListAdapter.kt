/*
 * Shows a list of trip records in a RecyclerView and hands the tapped record to
 * onItemClickListener. Each row gives the code and name, the trip number and the date. setData
 * swaps in a new list and lets DiffUtil work out which rows to insert, remove or move against the
 * old contents. Each row's click handler is set during binding but looks up its record by the
 * holder's position at tap time.
 */
package com.norlavex.spro.itemPickerChecker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ListItemDmTripBinding
import com.norlavex.spro.itemPickerChecker.model.TripItemForPickerResponse

class DmTripListAdapter : RecyclerView.Adapter<DmTripListAdapter.MyViewHolder>() {
    /**
     * Backing list owned by the adapter. Only setData changes it, while getItemCount and
     * onBindViewHolder read from it.
     */
    private val items: MutableList<TripItemForPickerResponse.TripItemForPickerResponseItem> = mutableListOf()

    // Function to set data in RecyclerView
    fun setData(newItems: List<TripItemForPickerResponse.TripItemForPickerResponseItem>) {
        // The callback holds this same live list, not a copy, so the diff must finish before clear
        // runs; otherwise it would see an empty old list.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap keeps the adapter's count in step with the update events
        // RecyclerView receives.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * When null, row taps do nothing.
     */
    var onItemClickListener: ((TripItemForPickerResponse.TripItemForPickerResponseItem) -> Unit)? =
        null

    inner class MyDiffCallback(
        private val oldList: List<TripItemForPickerResponse.TripItemForPickerResponseItem>,
        private val newList: List<TripItemForPickerResponse.TripItemForPickerResponseItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Both checks use whole-object equality, so a record with any changed field is treated as
         * removed and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class MyViewHolder(val binding: ListItemDmTripBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TripItemForPickerResponse.TripItemForPickerResponseItem) {
            binding.apply {
                dmName.text = "${item.dmCode} - ${item.dmName}"
                dmTripNo.text = item.tripNo
                date.text = item.date
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemDmTripBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener {
            // Resolve the row's current position, which may have shifted since binding
            val currentPosition = holder.bindingAdapterPosition
            // NO_POSITION means the row was removed or is awaiting layout, so the tap is dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(items[currentPosition])
            }
        }
    }
}

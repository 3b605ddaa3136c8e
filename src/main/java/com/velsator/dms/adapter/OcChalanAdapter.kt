/*
 * Lists challans with their number, type and date and reports a tapped row to an optional
 * listener. setData diffs the new list against the current one, replaces the contents and
 * dispatches the changes so rows animate. Clicks are wired during each bind, and the handler looks
 * up the tapped item when the tap happens.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.dms.databinding.ListItemOcChalanBinding
import com.velsator.dms.model.OcChalan

class OcChalanAdapter : RecyclerView.Adapter<OcChalanAdapter.ViewHolder>() {

    val dataList = mutableListOf<OcChalan>()
    /**
     * Receives the tapped challan and a position; stays null until the caller assigns it, in which
     * case taps do nothing.
     */
    var onItemClickListener: ((OcChalan, Int) -> Unit)? = null

    inner class ViewHolder(val binding: ListItemOcChalanBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OcChalan) {
            binding.tvchalanInfo.text = item.challanNo
            binding.tvChalanTypeInfo.text = item.challanType
            binding.tvChalanDateInfo.text = item.challanDate
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OcChalanAdapter.ViewHolder {
        val binding = ListItemOcChalanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OcChalanAdapter.ViewHolder, position: Int) {
        holder.bind(dataList[position])
        // The listener is reattached on every bind, replacing the previous one on the recycled
        // view.
        holder.itemView.setOnClickListener {
            // The item and the position passed with it are both read from bindingAdapterPosition
            // at tap time, and a tap on a row that has no position is ignored.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(dataList[currentPosition], currentPosition)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The diff runs before clear(), since the callback holds dataList itself as the old list.
     */
    fun setData(dataSet: List<OcChalan>) {
        val diffCallback: MyDiffCallback = MyDiffCallback(dataList, dataSet)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        dataList.addAll(dataSet.toMutableList())
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Both checks use equals, so changed contents count as a removal and an insertion.
     */
    inner class MyDiffCallback(private val oldList: List<OcChalan>, private val newList: List<OcChalan>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}

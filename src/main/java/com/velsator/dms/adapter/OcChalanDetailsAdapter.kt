/*
 * Shows the lines of one challan: item name, rate, code, quantity, sample quantity and a computed
 * value, and passes a tapped line to an optional listener. setData diffs against the current list,
 * replaces the contents and dispatches the changes. Each bind both fills the row and attaches a
 * click handler that reads the item at tap time.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.roundTo
import com.velsator.dms.databinding.ListItemOcChalanDetailsBinding
import com.velsator.dms.model.OcChalanDetails

class OcChalanDetailsAdapter : RecyclerView.Adapter<OcChalanDetailsAdapter.ViewHolder>() {

    val dataList = mutableListOf<OcChalanDetails>()
    var onItemClickListener: ((OcChalanDetails, Int) -> Unit)? = null

    inner class ViewHolder(val binding: ListItemOcChalanDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OcChalanDetails) {
            binding.tvItemInfoOcDetails.text = "${item.itemName}"
            // String templates render a null rate, quantity or sample quantity as the text "null"
            // instead of failing.
            binding.tvRateOcDetails.text = "${item.itemRate}"
            binding.tvItemFactorOcDetails.text = item.itemCode
            binding.tvQtyOcDetails.text = "${item.itemQty}"
            binding.tvSampleOcDetails.text = "${item.sampleQty}"
            // Value is rate times quantity, rounded by roundTo; a rate of 12.5 and a quantity of 4
            // give 50. Unlike the fields above, a null rate or quantity throws here.
            binding.tvValueOcDetails.text = (item.itemRate!!.times(item.itemQty!!)).roundTo().toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OcChalanDetailsAdapter.ViewHolder {
        val binding = ListItemOcChalanDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OcChalanDetailsAdapter.ViewHolder, position: Int) {
        holder.bind(dataList[position])
        // The handler is replaced on each bind; at tap time the item comes from
        // bindingAdapterPosition while the position argument is the one from bind time.
        holder.itemView.setOnClickListener {
            val tapPosition = holder.bindingAdapterPosition
            if (tapPosition != RecyclerView.NO_POSITION) onItemClickListener?.invoke(dataList[tapPosition], position)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The diff must be calculated before dataList is cleared, because the callback reads that same
     * list as its old contents.
     */
    fun setData(dataSet: List<OcChalanDetails>) {
        val diffCallback: MyDiffCallback = MyDiffCallback(dataList, dataSet)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        dataList.addAll(dataSet.toMutableList())
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Identity and contents both use equals, so an edited line is removed and reinserted rather
     * than updated.
     */
    inner class MyDiffCallback(private val oldList: List<OcChalanDetails>, private val newList: List<OcChalanDetails>) : DiffUtil.Callback() {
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

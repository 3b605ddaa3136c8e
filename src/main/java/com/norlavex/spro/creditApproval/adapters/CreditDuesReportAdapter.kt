/*
 * Shows credit dues rows and updates them through DiffUtil. setData computes a diff between the
 * current dataList and the new set, replaces the contents, then dispatches the diff so only
 * changed rows animate. Each row maps tType to a status label and shows delivery, collection and
 * due amounts.
 */
package com.norlavex.spro.creditApproval.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.creditApproval.model.ChequeBounceAndDues
import com.norlavex.spro.databinding.ListItemCreditApprovalDueBinding
import com.velsator.core.utils.roundTo

class CreditDuesReportAdapter : RecyclerView.Adapter<CreditDuesReportAdapter.ViewHolder>() {

    /**
     * Owned by the adapter; setData clears and refills it in place, so callers should change it
     * only through setData.
     */
    val dataList: MutableList<ChequeBounceAndDues.Data> = mutableListOf()
    /**
     * Receives the tapped item and the position the row had when it was bound.
     */
    var onItemClickListener: ((ChequeBounceAndDues.Data, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemCreditApprovalDueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
        holder.itemView.setOnClickListener {
            onItemClickListener?.let {
                // The item is fetched by the current bindingAdapterPosition at click time, while
                // the second argument is the position captured at bind time.
                it(dataList[holder.bindingAdapterPosition], position)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setData(dataSet: List<ChequeBounceAndDues.Data>) {
        val diffCallback = MyDiffCallback(dataList, dataSet)
        // The diff must be calculated before the clear below, because the callback holds a
        // reference to dataList itself, not a copy.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Update the dataset
        dataList.clear()
        dataList.addAll(dataSet.toMutableList())
        // Dispatch the updates to the adapter
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyDiffCallback(
        private val oldList: List<ChequeBounceAndDues.Data>,
        private val newList: List<ChequeBounceAndDues.Data>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity uses full equality, the same test as contents, so an edited entry is treated as
         * a removal plus an insertion rather than a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class ViewHolder(val binding: ListItemCreditApprovalDueBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChequeBounceAndDues.Data) {
            binding.tvEmployeeName.text = item.aEMPUSNM + "-" + item.aempName
            binding.tvOrderNumber.text = item.oRDMORNM
            // tType 2 shows Pending, 46 shows Bounced, 47 shows Returned, and any other value
            // leaves the label blank.
            binding.tvStatus.text = when (item.tType) {
                2 -> {
                    "Pending"
                } 46 -> {
                    "Bounced"
                } 47 -> {
                    "Returned"
                } else -> {
                    ""
                }
            }
            binding.tvDeliveryDate.text = item.delDate
            binding.tvDeliveryAmount.text = item.actualInvAmt.roundTo().toString()
            // Collected is the invoice minus what is still due. For example, actualInvAmt 1000.0
            // with dueAmnt 250.0 shows 750.0.
            binding.tvCollectionAmount.text = (item.actualInvAmt - item.dueAmnt).roundTo().toString()

            // Bounced and returned rows show the cheque's own outstanding amount; pending and
            // other rows show dueAmnt.
            if (item.tType == 46 || item.tType == 47)
                binding.tvDues.text = item.chequeBounceReturnDue.roundTo().toString()
            else
                binding.tvDues.text = item.dueAmnt.roundTo().toString()

        }
    }
}

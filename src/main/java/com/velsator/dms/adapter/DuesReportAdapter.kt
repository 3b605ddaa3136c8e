/*
 * Shows dues report rows in a RecyclerView, one card per DuesReport, with site, employee, order,
 * delivery and amount fields rendered as text. setData replaces dataList all at once, but first
 * computes a DiffUtil result between the old and new contents, so only changed rows are redrawn.
 * Row taps go to onItemClickListener, and tapping the site mobile opens the phone dialer with that
 * number filled in.
 */
package com.velsator.dms.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.dms.databinding.ListItemDuesReportBinding
import com.velsator.dms.model.DuesReport

class DuesReportAdapter :
    RecyclerView.Adapter<DuesReportAdapter.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it can be changed directly from
     * outside, but only setData also notifies the adapter.
     */
    val dataList = mutableListOf<DuesReport>()
    /**
     * Receives the tapped row's item and a position; when null, row taps do nothing.
     */
    var onItemClickListener: ((item: DuesReport, position: Int) -> Unit)? = null

    inner class ViewHolder(val binding: ListItemDuesReportBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each field is turned into text with a string template, so a null value appears as the
         * word null rather than an empty view.
         */
        fun bind(item: DuesReport) = with(binding) {

            tvSiteName.text = "${item.siteCode}-${item.siteName}"

            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call; the view's context is used because the adapter holds none.
            tvSiteMobile.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${item.siteMobile}")
                tvSiteMobile.context.startActivity(intent)
            }

            tvSiteAddress.text = "${item.siteAddress}"

            tvEmployeeName.text = "${item.empUsername}-${item.empName}"

            tvOrderNumber.text = "${item.orderNumber}"

            tvOrderDate.text = "${item.orderDate}"

            tvDeliveryDate.text = "${item.deliveryDate}"

            tvDeliveryAmount.text = "${item.deliveryAmount}"

            tvCollectionAmount.text = "${item.collectionAmount}"

            tvDues.text = "${item.dues}"

            tvTotalItem.text = "${item.totalItems}"

            tvTotalPrice.text = "${item.totalPrice}"

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ListItemDuesReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
        // The item and the position passed on are both read from bindingAdapterPosition at tap
        // time; a tap on a row that has no current position is ignored.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(dataList[currentPosition], currentPosition)
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setData(dataSet: List<DuesReport>) {
        // The diff must be calculated before dataList is cleared, because the callback holds that
        // same list and would otherwise see an empty old list and report every row as new.
        val diffCallback = MyDiffCallback(dataList, dataSet)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        dataList.addAll(dataSet.toMutableList())
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Both checks compare with ==, so a row counts as unchanged only when its old and new objects
     * are equal under DuesReport's equals.
     */
    inner class MyDiffCallback(
        private val oldList: List<DuesReport>,
        private val newList: List<DuesReport>
    ) : DiffUtil.Callback() {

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

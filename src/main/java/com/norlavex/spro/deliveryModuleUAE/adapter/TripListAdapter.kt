/*
 * Shows trip summary rows with challan, delivery, collection, credit and return amounts plus site
 * and SR details, and colors a status view by delivery status. Data enters only through
 * submitItems. AsyncListDiffer then compares the new list with the current one using
 * DIFFER_TRIP_LIST on a background thread. It posts per-item insert, remove, move and change
 * updates, so only changed rows rebind.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.databinding.ListItemTripSummeryBinding
import com.norlavex.spro.deliveryModuleUAE.model.TripSummery.TripSummeryItem

class TripListAdapter : RecyclerView.Adapter<TripListAdapter.ViewHolder>() {

    /**
     * The differ's currentList is the single source for both the item count and the data each row
     * binds.
     */
    private val differ = AsyncListDiffer(this, TripSummeryItem.DIFFER_TRIP_LIST)

    var onItemClickListener: ((Int) -> Unit)? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListItemTripSummeryBinding =
            ListItemTripSummeryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads currentList rather than a stored list, so positions match the updates the differ
        // has already dispatched.
        val item = differ.currentList[position]
        holder.bind(item, onItemClickListener)
    }

    fun submitItems(updatedItems: List<TripSummeryItem>) {
        // AsyncListDiffer ignores a second submission of the same list instance, so edits must
        // arrive as a new list to appear.
        differ.submitList(updatedItems)
    }

    override fun getItemCount(): Int = differ.currentList.size

    class ViewHolder(val binding: ListItemTripSummeryBinding) :
        RecyclerView.ViewHolder(binding.root)  {
        fun bind(model: TripSummeryItem, onItemClickListener: ((Int) -> Unit)?) {
            with(binding) {
                // Amounts are shown with plain toString, without any price formatting.
                tvChalanAmount.text = model.challanAmt.toString()
                tvDeliveryAmount.text = model.delvAmt.toString()
                tvCollectionAmount.text = model.collAmt.toString()
                tvCreditAmount.text = model.crdtAmt.toString()
                tvReturnAmount.text = model.retnAmt.toString()
                tvSiteName.text = model.siteName
                tvSiteCode.text = model.siteCode
                tvSrName.text = model.srName
                tvSrCode.text = model.srCode
                tvOrdmOrnm.text = model.oRDMORNM

                // Status 38 paints the nonVisited color, and every other value, including unknown
                // ones, paints productive.
                if (model.dELIVERYSTATUS == 38) {
                    ivStatus.setBackgroundColor(MyApp.context?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.nonVisited
                        )
                    }!!)
                } else {
                    ivStatus.setBackgroundColor(MyApp.context?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.productive
                        )
                    }!!)
                }


                binding.root.setOnClickListener {
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(v: View?, position: Int)
    }
}

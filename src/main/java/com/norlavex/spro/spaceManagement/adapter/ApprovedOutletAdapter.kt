/*
 * Shows requested outlets in a RecyclerView. Each row lists the outlet's site, program, contact
 * and distance, colours a status marker by lifecycle id, and shows only those requested,
 * cancelled, approved, verified or updated-by lines that have a value. Callers push lists through
 * submitItems or clearItems. AsyncListDiffer compares each list with the current one using the
 * item's diff callback, then notifies the adapter, so binding and counting both read
 * differ.currentList. Tapping a row hands that row's item to onItemClickListener.
 */
package com.norlavex.spro.spaceManagement.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.databinding.RowRequestedOutletBinding
import com.norlavex.spro.spaceManagement.model.ApprovedOutlet.RequestedOutlet
import com.velsator.core.utils.getString
import com.velsator.core.utils.show

class ApprovedOutletAdapter : RecyclerView.Adapter<ApprovedOutletAdapter.ViewHolder>() {

    /**
     * Null means taps do nothing. The value is handed to each row when it binds, so setting it
     * later only reaches rows bound afterwards.
     */
    var onItemClickListener: ((RequestedOutlet) -> Unit)? = null

    /**
     * Owns the displayed list. A non-empty submitList is diffed in the background, so currentList
     * can still hold the old list just after submitItems returns.
     */
    private val differ = AsyncListDiffer(this, RequestedOutlet.DIFFER_SP_APPROVED_OUTLET)

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            RowRequestedOutletBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is always within range because getItemCount reads the same currentList.
        val item = differ.currentList[position]
        holder.bind(item, onItemClickListener)
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the one already submitted. To
     * show changes, pass a new list rather than a mutated one.
     */
    fun submitItems(updatedItems: List<RequestedOutlet>) {
        differ.submitList(updatedItems)
    }

    fun clearItems() {
        // For an empty list, AsyncListDiffer removes every row at once and runs no background
        // diff.
        differ.submitList(listOf())
    }

    override fun getItemCount() = differ.currentList.size

    class ViewHolder(private val binding: RowRequestedOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val defaultCardColor = binding.cardParent.cardBackgroundColor

        fun bind(
            reqOutlets: RequestedOutlet,
            onItemClickListener: ((RequestedOutlet) -> Unit)?
        ) {
            binding.cardParent.setCardBackgroundColor(defaultCardColor)
            // Status indicator colour by lifecycle id
            when (reqOutlets.lfclId) {
                // Lifecycle 22 paints the marker with btnColor and sets the status text to the
                // verified string.
                22 -> {
                    binding.ivStatus.setBackgroundColor(
                        MyApp.context?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.btnColor
                            )
                        }!!
                    )
                    binding.tvStatus.text = binding.tvStatus.context.getString(R.string.status_verified)
                }
                // Lifecycle 12 only recolours the marker and leaves the status text to the shared
                // block below.
                12 -> {
                    binding.ivStatus.setBackgroundColor(
                        MyApp.context?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.trip_yellow
                            )
                        }!!
                    )

                }
                24 -> {
                    binding.ivStatus.setBackgroundColor(MyApp.context?.let{
                        ContextCompat.getColor(
                            it,
                            R.color.red
                        )
                    }!!)
                }
                // Lifecycle 1 also tints the whole card, so it is the only case that touches
                // cardParent.
                1 -> {
                    binding.ivStatus.setBackgroundColor(MyApp.context?.let{
                        ContextCompat.getColor(
                            it,
                            R.color.productive
                        )
                    }!!)
                    // The comparison ignores case, so "Active" or "ACTIVE" both take the first
                    // colour. Any other name takes the second fixed tint.
                    if (reqOutlets.lfclName.lowercase() == "active") {
                    binding.cardParent.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                }else{
                    binding.cardParent.setCardBackgroundColor(Color.parseColor("#F5FFEB"))
                    }
                }


                else -> binding.ivStatus.background = null
            }

            // Each label is built as a localized prefix, a space, then the model value. The
            // by-lines that follow are shown or hidden depending on their values.
            binding.apply {
                if (reqOutlets.lfclId != 22) tvStatus.text = getString(R.string.status) + " " + reqOutlets.lfclName
                tvOutletName.text = getString(R.string.outlet_name_) + " " + reqOutlets.siteName
                tvProgramName.text =
                    getString(R.string.program_name_) + " " + reqOutlets.spcmName
                tvSiteCode.text = getString(R.string.site_code_) + " " + reqOutlets.siteCode
                tvAddress.text = getString(R.string.address_) + " " + reqOutlets.siteAdrs
                siteMob.text = getString(R.string.mobile) + " " + reqOutlets.siteMob1
                distanceApi.text =
                    getString(R.string.distance_) + " " + reqOutlets.distanceApi.roundDecimals()
                // isNullOrEmpty treats both null and "" as missing. The line is then hidden
                // instead of showing a bare prefix.
                if (reqOutlets.requestedSrName.isNullOrEmpty()) {
                    gone(tvRequestedBy)
                } else {
                    show(tvRequestedBy)
                    binding.tvRequestedBy.text =
                        getString(R.string.requested_by_) + " " + reqOutlets.requestedSrName
                }
                if (reqOutlets.cancelledBy.isNullOrEmpty()) {
                    gone(tvCancelledBy)
                } else {
                    show(tvCancelledBy)

                    // This label joins prefix and value with ": " instead of the single space the
                    // other labels use.
                    binding.tvCancelledBy.text =
                        getString(R.string.cancelled_by_) + ": " + reqOutlets.cancelledBy
                }
                if (reqOutlets.approvedBy.isNullOrEmpty()) {
                    gone(binding.tvApprovedBy)
                } else {
                    show(binding.tvApprovedBy)
                    binding.tvApprovedBy.text =
                        getString(R.string.approved_by_) + " " + reqOutlets.approvedBy
                }
                if (reqOutlets.verifiedBy.isNullOrEmpty()) {
                    gone(binding.tvVerifiedBy)
                } else {
                    show(binding.tvVerifiedBy)
                    binding.tvVerifiedBy.text =
                        getString(R.string.verified_by_) + " " + reqOutlets.verifiedBy
                }
                if (reqOutlets.updatedBy.isNullOrEmpty()) {
                    gone(binding.tvUpdatedBy)
                } else {
                    show(binding.tvUpdatedBy)
                    binding.tvUpdatedBy.text =
                        getString(R.string.updated_by_) + " " + reqOutlets.updatedBy
                }
                // The click lambda captures the item and listener passed to this bind call. A
                // recycled view therefore reports the item it was last bound to.
                root.setOnClickListener {
                    onItemClickListener?.invoke(reqOutlets)
                }
            }
        }
    }
}

/*
 * Shows requested outlets as RecyclerView cards. Each card is coloured by the outlet's lifecycle
 * id and name and filled with labelled site, program and approval details. Lists pass through an
 * AsyncListDiffer that uses the model's differ callback, so getItemCount and onBindViewHolder read
 * whichever list it applied last. The caller sets onItemClickListener, and each holder receives it
 * when it binds. Taps on rows whose lifecycle name is "Reject" are dropped.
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
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.databinding.RowRequestedOutletBinding
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.velsator.core.utils.getString
import com.velsator.core.utils.show

class RequestedOutletAdapter : RecyclerView.Adapter<RequestedOutletAdapter.ViewHolder>() {
    //region [ VARIABLES ]
    var onItemClickListener: ((outlet: RequestedOutlet.Outlet) -> Unit)? = null

    /**
     * Compares old and new lists with DIFFER_SP_REQUESTED_OUTLET off the main thread, then
     * dispatches the resulting insertions, moves and removals to this adapter.
     */
    private val differ = AsyncListDiffer(
        this,
        RequestedOutlet.Outlet.DIFFER_SP_REQUESTED_OUTLET
    )
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowRequestedOutletBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position must be below differ.currentList.size, the same list that getItemCount reports.
        holder.bind(differ.currentList[position],onItemClickListener)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Queues an empty list and then updatedItems. AsyncListDiffer drops a pending diff once a
     * newer list is submitted, so updatedItems is what the list ends up showing.
     */
    fun submitItems(updatedItems: List<RequestedOutlet.Outlet>) {
        clearItems()
        differ.submitList(updatedItems)
    }

    fun clearItems() {
        // When the current list is not empty, the removal is diffed in the background and reaches
        // the RecyclerView after this returns.
        differ.submitList(emptyList())
    }

    class ViewHolder(private val binding: RowRequestedOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every view whose state depends on the outlet has to be set here
         * for each row.
         */
        fun bind(reqOutlets: RequestedOutlet.Outlet, onItemClickListener: ((outlet: RequestedOutlet.Outlet) -> Unit)?) {
            //region [ REQUESTED OUTLET STATUS ]

            binding.tvCancelledBy.gone()
            when (reqOutlets.lfclId) {
                1 -> {
                    binding.apply {
                        ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                ivStatus.context,
                                R.color.productive
                            )
                        )
                        cardParent.setCardBackgroundColor(Color.parseColor("#F5FFF5"))

                    }

                }
                22 -> {
                    binding.apply {
                        ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                ivStatus.context,
                                R.color.btnColor
                            )
                        )

                    }
                }
                12 -> {
                    binding.apply {
                        ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                ivStatus.context,
                                R.color.trip_yellow
                            )
                        )
                        cardParent.setCardBackgroundColor(
                            ContextCompat.getColor(
                                cardParent.context,
                                R.color.trip_yellow_light
                            )
                        )
                    }
                }
                24 -> {
                    binding.apply {
                        ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                ivStatus.context,
                                R.color.red
                            )
                        )
                        tvCancelledBy.show()
                        cardParent.setCardBackgroundColor(Color.parseColor("#FFF5F5"))
                    }
                }
                else -> binding.ivStatus.background = null
            }
            // This is an exact, case-sensitive match on the name. It runs after the status switch
            // and sets the card colour for every row.
            if (reqOutlets.lfclName == "Approved") {
                binding.cardParent.setCardBackgroundColor(Color.parseColor("#A5D6A7"))
            } else {
                binding.cardParent.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            binding.apply {
                // Each line joins a localized label, a space and the raw field. The outlet line
                // reads label, site name, " - ", then id.
                tvStatus.text = getString(R.string.status)+" "+reqOutlets.lfclName
                tvOutletName.text = getString(R.string.outlet_name_)+" "+reqOutlets.siteName+" - "+reqOutlets.id
                tvProgramName.text =  getString(R.string.program_name_)+" "+reqOutlets.spcmName
                tvSiteCode.text = getString(R.string.site_code_)+" "+reqOutlets.siteCode
                tvAddress.text = getString(R.string.address_)+" "+reqOutlets.siteAdrs

                // The requester is shown only for a non-null, non-empty name. The else branch
                // hides the view so a recycled row does not keep the previous outlet's requester.
                if(!reqOutlets.requestedSrName.isNullOrEmpty()){
                    tvRequestedBy.show()
                    tvRequestedBy.text =  getString(R.string.requested_by_)+" "+reqOutlets.requestedSrName
                }else{
                    tvRequestedBy.gone()
                }

                // Follows the same show-or-hide rule as the requester, keyed on approvedBy.
                if(!reqOutlets.approvedBy.isNullOrEmpty()){
                    tvApprovedBy.show()
                    tvApprovedBy.text = getString(R.string.approved_by_)+" "+reqOutlets.approvedBy
                }else{
                    tvApprovedBy.gone()
                }

                // Follows the same show-or-hide rule, keyed on verifiedBy.
                if(!reqOutlets.verifiedBy.isNullOrEmpty()){
                    tvVerifiedBy.show()
                    tvVerifiedBy.text =getString(R.string.verified_by_)+" "+reqOutlets.verifiedBy
                }else{
                    tvVerifiedBy.gone()
                }

                siteMob.text = getString(R.string.mobile_)+" "+reqOutlets.siteMob1
                distanceApi.text =  getString(R.string.distance_)+" "+reqOutlets.distanceLocal.roundDecimals()

            }

            //endregion

            binding.root.setOnClickListener {
                // The compare is case-sensitive. A row named "Reject" keeps its click listener but
                // never invokes the callback, and a null callback also does nothing.
                if(reqOutlets.lfclName != "Reject") {
                    onItemClickListener?.invoke(reqOutlets)
                }
            }
        }

    }


    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }
}

/*
 * Shows a list of nearby users in a RecyclerView, each row showing the user's identity, a status
 * badge, distance and a summary of their SR, memo, site and order figures. The list is replaced as
 * a whole through submitList, which redraws every row. Row taps toggle the summary panel, while
 * the call and map cards pass the bound item to callbacks the caller sets on the adapter.
 */
package com.velsator.search.view.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.velsator.core.R
import com.velsator.core.utils.formatAmount
import com.velsator.core.utils.gone
import com.velsator.core.utils.getRole
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.visible
import com.velsator.search.data.AroundUserResponse
import com.velsator.search.databinding.ListItemUserBinding

import kotlin.math.roundToInt

class AroundUserAdapter : RecyclerView.Adapter<AroundUserAdapter.AroundSiteViewHolder>() {
    /**
     * Owned by the adapter and changed only by submitList, so positions always index this list.
     */
    private val items = mutableListOf<AroundUserResponse.Data>()

    /**
     * Nullable callbacks; a null one makes its tap do nothing. Each bind captures the values
     * current at that moment, so a callback set later reaches a row only once it is bound again.
     */
    var onClick:((item: AroundUserResponse.Data) -> Unit)? = null
    var onCallClick:((item: AroundUserResponse.Data) -> Unit)? = null
    var onMapClick:((item: AroundUserResponse.Data) -> Unit)? = null

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * show; every row is redrawn because no diffing is done.
     */
    fun submitList(newItems: List<AroundUserResponse.Data>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ListItemUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AroundSiteViewHolder,
        position: Int
    ) {
        // Passes the adapter's current callbacks so the holder needs no reference back to the
        // adapter.
        holder.bind(items[position], onClick, onCallClick, onMapClick)
    }

    override fun getItemCount(): Int = items.size

    class AroundSiteViewHolder(private val binding: ListItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: AroundUserResponse.Data,
            onClick: ((item: AroundUserResponse.Data) -> Unit)?,
            onCallClick: ((item: AroundUserResponse.Data) -> Unit)?,
            onMapClick: ((item: AroundUserResponse.Data) -> Unit)?,
        ) {
            with(binding) {
                tvName.text = item.aempName
                tvStaffId.text = root.context.getString(R.string.staff_id, item.aempCode)
                tvUserStatus.text = item.status
                tvMobile.text = root.context.getString(R.string.mobile_label, item.aempMobile)
                tvRole.text = item.roleId.getRole().nm
                ivProfile.load(item.aempLimg) {
                    placeholder(R.drawable.demo_user)
                    error(R.drawable.demo_user)
                }
                // The SR count line appears only when totalSr is positive; zero or negative hides
                // it and frees its space.
                if (item.totalSr > 0) {
                    tvNoOfSr.text = root.context.getString(R.string.number_of_sr, item.totalSr)
                    tvNoOfSr.visible()
                } else {
                    tvNoOfSr.gone()
                }
                // Converts kilometres to whole metres, so 0.25 km shows as "250m".
                tvDistance.text = "${(item.distanceInKm * 1000f).roundToInt()}" + "m"
                // Status matching is exact and case-sensitive; any other value, including one with
                // different casing, gets the gray background.
                when(item.status){
                    "Productive" -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.core_green))
                    "Non-Productive" -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.core_yellow))
                    "Inactive" -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.core_dormant))
                    "Leave" -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.core_yellow))
                    "Present" -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.greenLight))
                    "Absent" -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.core_yellow))
                    "Active" -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.greenLight))
                    else -> tvUserStatus.setBackgroundColor(ContextCompat.getColor(root.context, R.color.gray))
                }
                with(summaryReport){
                    tvTotalSr.text = "${ item.totalSr }"
                    tvOrderCount.text = "${ item.totalMemo }"
                    tvUniqueShop.text = "${ item.totalSite }"
                    tvUniqueVisit.text = "${ item.totalVisitSite }"
                    tvUniqueOrder.text = "${ item.totalOrder.roundTo(2).formatAmount() }"
                    // Average order per SR, with a zero check so no division by zero happens;
                    // totalOrder 1000 and totalSr 4 give 250 before rounding and formatting, while
                    // zero SRs show a literal "0.0".
                    tvSrContribution.text = if(item.totalSr != 0) "${ (item.totalOrder / item.totalSr).roundTo(2).formatAmount()}" else "0.0"
                }
                // Tapping the row shows the summary panel when it is hidden and hides it when it
                // is shown.
                root.setOnClickListener {
                    if(binding.summaryReport.parent.visibility == View.VISIBLE){
                        binding.summaryReport.parent.gone()
                    }else{
                        binding.summaryReport.parent.visible()
                    }
                }
                // Sends the item this row was bound with, not one looked up by position at tap
                // time.
                cardCall.setOnClickListener {
                    onCallClick?.invoke(item)
                }
                cardMap.setOnClickListener {
                    onMapClick?.invoke(item)
                }
            }
        }
    }
}

/*
 * Shows nearby users in a RecyclerView, one row per AroundUserResponse.Data. Callers set the three
 * click lambdas and push data through submitList. onBindViewHolder hands each row's item and the
 * lambdas to the view holder. The holder fills the text fields, loads the profile image and wires
 * the call and map cards, while the tap on the whole row is wired in onBindViewHolder itself.
 */
package com.ralrorex.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrorex.models.AroundUserResponse
import com.velsator.ralrorex.databinding.ListItemAroundSrUserBinding
import com.velsator.core.R
import com.velsator.core.utils.getRole
import com.velsator.core.utils.load
import kotlin.math.roundToInt

class AroundUserAdapter : RecyclerView.Adapter<AroundUserAdapter.AroundUserViewHolder>() {
    /**
     * Invoked with the row's item when the whole row is tapped; while null, row taps do nothing.
     */
    var onClick: ((AroundUserResponse.Data) -> Unit)? = null
    var onCallClick: ((AroundUserResponse.Data) -> Unit)? = null
    var onMapClick: ((AroundUserResponse.Data) -> Unit)? = null


    class AroundUserViewHolder(private val binding: ListItemAroundSrUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: AroundUserResponse.Data,
            onClick: ((AroundUserResponse.Data) -> Unit)?,
            onCallClick: ((AroundUserResponse.Data) -> Unit)?,
            onMapClick: ((AroundUserResponse.Data) -> Unit)?
        ) {
            with(binding) {
                tvName.text = item.aempName
                // Staff ID and mobile are shown with a fixed English prefix rather than a string
                // resource.
                tvStaffId.text = "Staff ID# ${item.aempCode}"
                tvMobile.text = "Mobile: ${item.aempMobile}"
                tvRole.text = item.roleId.getRole().nm
                ivProfile.load(item.aempLimg, R.drawable.profile_placeholder)
                // Distance arrives in kilometres and is shown in whole metres, e.g. 0.2346 km
                // becomes 234.6, rounded to 235m.
                tvDistance.text = "${(item.distanceInKm * 1000).roundToInt()}m"

                // A null callback turns the matching card tap into a no-op.
                cardCall.setOnClickListener { onCallClick?.invoke(item) }
                cardMap.setOnClickListener { onMapClick?.invoke(item) }

            }
        }
    }

    override fun onBindViewHolder(holder: AroundUserViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, onClick, onCallClick, onMapClick)
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size
    private val items = mutableListOf<AroundUserResponse.Data>()
    /**
     * Copies the contents of newItems into the adapter's own list and redraws every row, because
     * no per-item diff is computed.
     */
    fun submitList(newItems: List<AroundUserResponse.Data>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AroundUserViewHolder {
        val binding = ListItemAroundSrUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AroundUserViewHolder(binding)
    }
}

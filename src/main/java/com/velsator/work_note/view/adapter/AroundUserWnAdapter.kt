/*
 * Shows nearby users as cards, each with name, staff code, status, mobile, role, profile photo,
 * service request count and distance. The adapter holds its own copy of the list, which only
 * submitList replaces, and each bind passes the item, the four callbacks, the view model and the
 * coroutine scope into the holder. Which users are selected is kept in the view model under each
 * user's aempId, not in the row. The button reads and toggles that state and then calls onClick.
 * The pinned look comes from item.selected, which a row tap clears before calling unpin.
 */
package com.velsator.work_note.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.velsator.core.utils.getRole
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.work_note.R
import com.velsator.work_note.databinding.ListItemUserWnBinding
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class AroundUserWnAdapter(
    val context: Context,
    private val viewModel: WorkNoteViewModel,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<AroundUserWnAdapter.AroundSiteViewHolder>() {

    /**
     * Only submitList changes this list, so adapter positions follow the order of the list last
     * submitted.
     */
    private val items = mutableListOf<AroundUserResponseDto.Data>()
    /**
     * Each callback may be null, and the matching tap then does nothing beyond its own work.
     * onClick runs after the select button has toggled selection, and unpin runs on a tap anywhere
     * on the row.
     */
    var onClick: ((AroundUserResponseDto.Data) -> Unit)? = null
    var unpin: ((AroundUserResponseDto.Data) -> Unit)? = null
    var onMapClick: ((AroundUserResponseDto.Data) -> Unit)? = null
    var onCallClick: ((AroundUserResponseDto.Data) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ListItemUserWnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = items[position]
        // The callbacks are handed over by value at bind time, so a callback assigned later
        // reaches a row only when that row is bound again.
        holder.bind(context, item, onClick, onCallClick, onMapClick, unpin, viewModel, lifecycleScope)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newItems: List<AroundUserResponseDto.Data>) {
        // The list is cleared and refilled with the new elements, then every row is redrawn. Later
        // changes to the caller's list do not show until submitList is called again.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class AroundSiteViewHolder(val binding: ListItemUserWnBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context, item: AroundUserResponseDto.Data,
            onClick: ((AroundUserResponseDto.Data) -> Unit)?,
            onCallClick: ((AroundUserResponseDto.Data) -> Unit)?,
            onMapClick: ((AroundUserResponseDto.Data) -> Unit)?,
            unpin: ((AroundUserResponseDto.Data) -> Unit)?,
            viewModel: WorkNoteViewModel,
            lifecycleScope: LifecycleCoroutineScope
        ) {
            binding.apply {
                tvName.text = item.aempName
                tvStaffId.text = context.getString(R.string.staff_id, item.aempCode)
                tvUserStatus.text = item.status
                tvMobile.text = context.getString(R.string.mobile, item.aempMobile)
                tvRole.text = item.roleId.getRole().nm
                // The placeholder and error drawable are the same image, so a missing or failing
                // aempLimg leaves the default user picture in place.
                val imageLoader = Coil.imageLoader(ivProfile.context)
                val request = ImageRequest.Builder(ivProfile.context)
                    .data(item.aempLimg)
                    .target(ivProfile)
                    .placeholder(com.velsator.core.R.drawable.demo_user)
                    .error(com.velsator.core.R.drawable.demo_user)
                    .build()
                imageLoader.enqueue(request)
                tvNoOfSr.text = context.getString(R.string.number_of_sr, item.totalSr)
                // The distance in kilometres is shown as whole metres, for example 0.0876 km
                // becomes 87.6 and rounds to 88m.
                tvDistance.text = "${(item.distanceInKm * 1000).roundToInt()}m"

                // The button label and tint are set from the view model's current selection. A
                // selected user gets the remove label with colorPrimary, and any other user gets
                // the select label with the warning colour.
                lifecycleScope.launch {
                    viewModel.isUserAlreadySelected(item.aempId).let {
                        if (it){
                            btnSelect.text = context.getString(R.string.remove)
                            btnSelect.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.velsator.core.R.color.colorPrimary))
                        }else {
                            btnSelect.text = context.getString(R.string.select)
                            btnSelect.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.velsator.core.R.color.color_type_warning))
                        }
                    }
                }

                // Set background color based on status
                when (item.status) {
                    "Present" -> {
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.greenLight))
                    }
                    "Productive" -> {
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_green))
                    }
                    "Non-Productive" -> {
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_yellow))
                    }
                    "Active" -> {
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.greenLight))
                    }
                    "Inactive" -> {
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_dormant))
                    }
                    "Absent" -> {
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_yellow))
                    }
                    "Leave" -> {
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_yellow))
                    }
                    else -> {
                        // Status strings are matched exactly and are case-sensitive, so any other
                        // value falls through to gray. Present and Active share greenLight, and
                        // Non-Productive, Absent and Leave share core_yellow.
                        tvUserStatus.setBackgroundColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.gray))
                    }
                }

                // Call and map taps pass the bound item straight to their callbacks and change
                // nothing in the row.
                cardCall.setBounceClickListener { onCallClick?.invoke(item) }
                cardMap.setBounceClickListener { onMapClick?.invoke(item) }

                btnSelect.setBounceClickListener {
                    lifecycleScope.launch {
                        // Selection is checked again in the view model at tap time instead of
                        // trusting the button label, so the toggle always follows the stored
                        // state. onClick is called after either branch.
                        if (!viewModel.isUserAlreadySelected(item.aempId)){
                            viewModel.addSelectedUser(item)
                            btnSelect.text = context.getString(R.string.remove)
                            btnSelect.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.velsator.core.R.color.colorPrimary))
                        } else{
                            viewModel.removeSelectedUser(item.aempId)
                            btnSelect.text = context.getString(R.string.select)
                            btnSelect.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.velsator.core.R.color.color_type_warning))
                        }
                        onClick?.invoke(item)
                    }
                }

                // Both branches set the pin, the row background and the photo background, so a
                // recycled holder never keeps the previous row's pinned look.
                if (item.selected) {
                    pin.isVisible = true
                    parentLayout.setBackgroundColor(ContextCompat.getColor(context, com.velsator.core.R.color.greenLightPlus))
                    ivProfile.setBackgroundColor(ContextCompat.getColor(context, com.velsator.core.R.color.greenLightPlus))
                } else {
                    pin.isVisible = false
                    parentLayout.setBackgroundColor(ContextCompat.getColor(context, com.velsator.core.R.color.white))
                    ivProfile.setBackgroundColor(ContextCompat.getColor(context, com.velsator.core.R.color.white))
                }

                parentLayout.setBounceClickListener {
                    loge("unpin has been clicked!")
                    // This changes the shared Data object in the adapter's list, not a copy. The
                    // pin and green background stay on screen until the row is bound again, for
                    // example after submitList.
                    item.selected = false
                    unpin?.invoke(item)
                }
            }
        }
    }
}

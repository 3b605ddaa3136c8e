/*
 * Shows nearby users as RecyclerView cards, each with name, code, role, photo, count and distance,
 * plus a select/remove toggle and call and map buttons. Selection state lives in WorkNoteViewModel
 * and is read through suspend calls launched on the given lifecycle scope, so the select button's
 * look is set after bind returns. Clicks go to the nullable callback properties, which the owner
 * assigns. Rows come only from submitList, which replaces the whole list and redraws every row.
 */
package com.velsator.work_note.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velsator.core.utils.getRole
import com.velsator.core.utils.setBounceClickListener
import com.velsator.work_note.R
import com.velsator.work_note.databinding.AssignUserItemBinding
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleCoroutineScope

class AroundUserWnAdapter2(
    private val context: Context, val viewModel: WorkNoteViewModel,private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<AroundUserWnAdapter2.AroundUserViewHolder>() {

    /**
     * Backing list for all rows; only submitList changes it, and it replaces the contents
     * wholesale.
     */
    private val items = mutableListOf<AroundUserResponseDto.Data>()
    var onUserUnpin: ((AroundUserResponseDto.Data) -> Unit)? = null
    /**
     * Invoked after the view model's selection has been toggled, so the handler sees the updated
     * state.
     */
    var onClick: ((AroundUserResponseDto.Data) -> Unit)? = null
    var onCallClick: ((AroundUserResponseDto.Data) -> Unit)? = null
    var onMapClick: ((AroundUserResponseDto.Data) -> Unit)? = null


    companion object {
        private const val REMOVE_TEXT_COLOR = "#d84646"
        private const val REMOVE_BACKGROUND_COLOR = "#ffe6e6"
        private const val SELECT_TEXT_COLOR = "#00a63e"
        private const val SELECT_BACKGROUND_COLOR = "#e6ffef"
        /**
         * Converts km to meters for display: 0.4567 km becomes 456.7 m, shown as "457m".
         */
        private const val METERS_PER_KM = 1000f
    }

    /* ---------------------------------- ViewHolder ---------------------------------- */

    inner class AroundUserViewHolder(
        private val binding: AssignUserItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: AroundUserResponseDto.Data) {
            setupUserBasicInfo(user)
            setupUserImage(user)
            setupUserMetrics(user)
            setupSelectButton(user)
            setupActionButtons(user)
        }

        private fun setupUserBasicInfo(user: AroundUserResponseDto.Data) {
            with(binding) {
                tvName.text = user.aempName
                tvStaffId.text = user.aempCode
                tvRole.text = user.roleId.getRole().nm
            }
        }

        private fun setupUserImage(user: AroundUserResponseDto.Data) {
            binding.ivProfile.load(user.aempLimg) {
                placeholder(R.drawable.default_user_img)
                error(R.drawable.default_user_img)
            }
        }

        private fun setupUserMetrics(user: AroundUserResponseDto.Data) {
            with(binding) {
                tvNoOfSr.text = context.getString(R.string.number_of_sr, user.totalSr)
                tvDistance.text = formatDistance(user.distanceInKm)
            }
        }
        /**
         * Always shows whole meters, even for long distances: 2.5 km gives "2500m", not a km
         * value.
         */
        private fun formatDistance(distanceInKm: Double): String {
            val distanceInMeters = distanceInKm * METERS_PER_KM
            return "${distanceInMeters.roundToInt()}m"
        }
        private fun setupSelectButton(user: AroundUserResponseDto.Data) {
            // Runs in a coroutine because isUserAlreadySelected is a suspend call, so the button
            // keeps its earlier look until the check returns.
            lifecycleScope.launch {
                val isUserSelected = viewModel.isUserAlreadySelected(user.aempId)
                // Remove state is shown if either the view model already holds the user's aempId
                // or the DTO's own selected flag is set.
                val shouldShowRemoveState = isUserSelected || user.selected
                updateSelectButtonAppearance(shouldShowRemoveState)
                // The click listener is attached inside the coroutine, after the appearance has
                // been set from the current state.
                setupSelectButtonClickListener(user)
            }
        }
        /**
         * Remove mode uses red text on a pale red tint, select mode uses green text on a pale
         * green tint, and both colours are parsed from the hex constants on every call.
         */
        fun updateSelectButtonAppearance(isRemoveMode: Boolean) {
            with(binding.btnSelect) {
                if (isRemoveMode) {
                    text = context.getString(R.string.remove)
                    setTextColor(Color.parseColor(REMOVE_TEXT_COLOR))
                    backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(REMOVE_BACKGROUND_COLOR)
                    )
                } else {
                    text = context.getString(R.string.select)
                    setTextColor(Color.parseColor(SELECT_TEXT_COLOR))
                    backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(SELECT_BACKGROUND_COLOR)
                    )
                }
            }
        }
        fun setupSelectButtonClickListener(user: AroundUserResponseDto.Data) {
            binding.btnSelect.setBounceClickListener {
                lifecycleScope.launch {
                    handleUserSelection(user)
                    onClick?.invoke(user)
                }
            }
        }
        /**
         * Checks the view model again on each tap: if the user is absent, it adds them and shows
         * Remove; if present, it removes them by aempId and shows Select.
         */
        suspend fun handleUserSelection(user: AroundUserResponseDto.Data) {
            val isCurrentlySelected = viewModel.isUserAlreadySelected(user.aempId)
            if (!isCurrentlySelected) {
                viewModel.addSelectedUser(user)
                updateSelectButtonAppearance(true)
            } else {
                viewModel.removeSelectedUser(user.aempId)
                updateSelectButtonAppearance(false)
            }
        }
        private fun setupActionButtons(user: AroundUserResponseDto.Data) {
            // Call and map cards pass the bound user to their callbacks; a tap does nothing if the
            // callback is unset.
            binding.cardCall.setBounceClickListener { onCallClick?.invoke(user) }
            binding.cardMap.setBounceClickListener { onMapClick?.invoke(user) }
        }
    }

    /* ----------------------------- Adapter Overrides ----------------------------- */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundUserViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = AssignUserItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AroundUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundUserViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /* ----------------------------- Data Management ----------------------------- */

    fun submitList(newItems: List<AroundUserResponseDto.Data>) {
        items.clear()
        items.addAll(newItems)
        // Rebinds every visible row, which starts a new selection check coroutine for each one.
        notifyDataSetChanged()
    }
}

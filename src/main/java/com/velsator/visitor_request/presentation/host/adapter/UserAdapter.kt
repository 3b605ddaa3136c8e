/*
 * Shows a list of SimpleUser entries in a RecyclerView, one ItemUserBinding row per user. setData
 * replaces the whole list; onBindViewHolder hands the user at a position to the holder. The holder
 * fills the texts, loads the photo with Coil and hides optional rows that have no value. A tap on
 * a row passes that row's user to onItemClick.
 */
package com.velsator.visitor_request.presentation.host.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velsator.core.R
import com.velsator.visitor_request.databinding.ItemUserBinding
import com.velsator.visitor_request.domain.model.SimpleUser
import kotlin.math.roundToInt

class UserAdapter : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setData is called.
     */
    private var users: List<SimpleUser> = emptyList()
    /**
     * Read when a row is tapped, not when it is bound, so a handler set after binding still works;
     * while null, taps do nothing.
     */
    var onItemClick: ((SimpleUser) -> Unit)? = null

    fun setData(newUsers: List<SimpleUser>) {
        users = newUsers
        // Redraws every row because no diff is computed; the passed list reference is stored as
        // is.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ItemUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(users[position])
    }

    override fun getItemCount(): Int = users.size

    inner class UserViewHolder(private val binding: ItemUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: SimpleUser) {
            binding.tvName.text = user.name
            binding.tvStaffId.text = "Staff ID: ${user.staffId}"
            binding.tvDesignation.text = user.designation

            // Image loading
            binding.ivProfile.load(user.image) {
                // The same drawable is shown while the image loads and when the load fails.
                placeholder(R.drawable.demo_user)
                error(R.drawable.demo_user)
            }

            // Optional fields
            if (user.distanceInKm > 0) {
                // distanceInKm is shown in whole metres: 0.2346 km becomes 234.6, which rounds to
                // 235m. A zero or negative distance hides the row.
                binding.tvDistance.text =
                    "${(user.distanceInKm * 1000).roundToInt()}m"
                binding.tvDistance.visibility = View.VISIBLE
            } else {
                binding.tvDistance.visibility = View.GONE
            }

            if (user.totalSr > 0) {
                binding.tvNoOfSr.text = "Number of SR: ${user.totalSr}"
                binding.tvNoOfSr.visibility = View.VISIBLE
            } else {
                binding.tvNoOfSr.visibility = View.GONE
            }

            if (user.mobile.isNotEmpty()) {
                binding.tvMobile.text = "Mobile: ${user.mobile}"
                binding.tvMobile.visibility = View.VISIBLE
            } else {
                binding.tvMobile.visibility = View.GONE
            }

            binding.tvRole.text = user.designation

            // Matching is exact and case-sensitive; any other status, including an empty one,
            // falls back to gray.
            val backgroundColor = when (user.status) {
                "Active" -> ContextCompat.getColor(binding.root.context, R.color.greenLight)
                "Inactive" -> ContextCompat.getColor(binding.root.context, R.color.core_dormant)
                "Leave" -> ContextCompat.getColor(binding.root.context, R.color.core_yellow)
                "Present" -> ContextCompat.getColor(binding.root.context, R.color.greenLight)
                "Absent" -> ContextCompat.getColor(binding.root.context, R.color.core_yellow)
                "Productive" -> ContextCompat.getColor(binding.root.context, R.color.core_green)
                "Non-Productive" -> ContextCompat.getColor(binding.root.context, R.color.core_yellow)
                else -> ContextCompat.getColor(binding.root.context, R.color.gray)
            }
            binding.tvUserStatus.setBackgroundColor(backgroundColor)
            binding.tvUserStatus.text = user.status
            // An empty status hides the badge, even though its color and text were already set
            // above.
            binding.tvUserStatus.visibility =
                if (user.status.isNotEmpty()) View.VISIBLE else View.GONE

            // Item click
            binding.root.setOnClickListener {
                // Captures the user from this bind, so a recycled holder always reports the user
                // it was most recently bound to.
                onItemClick?.invoke(user)
            }
        }
    }
}

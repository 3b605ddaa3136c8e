/*
 * Lists employees' co-work requests and lets the user approve or reject the ones still awaiting
 * action. submitList replaces the backing list, and onBindViewHolder passes each Employee along
 * with onApproveOrRejectButtonClick to the view holder. The holder fills the name, user ID, mobile
 * and image, and routes the two buttons to that callback with true for approve and false for
 * reject. Each row's statusId decides whether it shows the action buttons or a status label.
 */
package com.ralrorex.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrorex.models.Employee
import com.velsator.ralrorex.R
import com.velsator.ralrorex.databinding.ListItemRequestBinding
import com.velsator.core.utils.load

class CoworkApprovalRequestAdapter :
    RecyclerView.Adapter<CoworkApprovalRequestAdapter.CoworkApprovalRequestViewHolder>() {

    private val items = mutableListOf<Employee>()
    /**
     * Receives the employee and true for approve or false for reject; while null, both buttons do
     * nothing.
     */
    var onApproveOrRejectButtonClick: ((employee: Employee, isApprove: Boolean) -> Unit)? = null

    class CoworkApprovalRequestViewHolder(private val binding: ListItemRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val defaultStatusTint = binding.tvStatus.backgroundTintList
        fun bind(
            item: Employee,
            onApproveOrRejectButtonClick: ((employee: Employee, isApprove: Boolean) -> Unit)? = null
        ) {
            with(binding) {
                employeeName.text = item.name
                employeeUsername.text =
                    root.context.getString(R.string.user_id_tv, item.username)
                employeeMobile.text = root.context.getString(R.string.mobile_tv, item.mobile)
                employeeImage.load(item.image)
                approveButton.setOnClickListener {
                    onApproveOrRejectButtonClick?.invoke(item, true)

                }
                rejectButton.setOnClickListener {
                    onApproveOrRejectButtonClick?.invoke(item, false)
                }

                // Only statusId 72 shows the approve and reject buttons; every other value hides
                // them and shows the status text instead.
                if (item.statusId == 72) {
                    actionButtons.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                } else {
                    actionButtons.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = item.status

                    // A statusId of 24 also tints the status label red.
                    if (item.statusId == 24) {
                        tvStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF0000"))
                    } else {
                        tvStatus.backgroundTintList = defaultStatusTint
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CoworkApprovalRequestViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, onApproveOrRejectButtonClick)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies newItems into the adapter's own list and redraws all rows, since no per-item diff is
     * computed.
     */
    fun submitList(newItems: List<Employee>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoworkApprovalRequestViewHolder {
        val binding = ListItemRequestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CoworkApprovalRequestViewHolder(binding)
    }
}

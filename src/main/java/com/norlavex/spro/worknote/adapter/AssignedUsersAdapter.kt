/*
 * Lists the users a note is assigned to with their status; a user who has finished ("done") shows
 * the productive colour, anyone else the non-productive one.
 */
package com.norlavex.spro.worknote.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ItemAssignedUserBinding
import com.norlavex.spro.worknote.model.AssignedUser

/**
 * Shows the users a note is assigned to, by name and status, and colours each row's status view
 * from the status text.
 */
class AssignedUsersAdapter : RecyclerView.Adapter<AssignedUsersAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by submitData, which then redraws every row.
     */
    private var users = listOf<AssignedUser>()

    class ViewHolder(val binding: ItemAssignedUserBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitData(list: List<AssignedUser>) {
        users = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAssignedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.binding.tvUserName.text = user.userName
        holder.binding.tvStatus.text = user.status
        // Only the exact lower-case "done" counts as finished; "Done", a blank or a null status
        // all get the non-productive colour.
        val colour = if (user.status == "done") R.color.productive else R.color.nonProductive
        // The colour resource is resolved against the row's own context, so that context's theme
        // applies.
        holder.binding.ivStatus.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, colour))
    }
}

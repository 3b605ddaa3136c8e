/*
 * The users a note can be assigned to. A row shows the user's name, staff id and designation, and
 * its check mark is visible while the note's employee list holds the user's id; a tap goes to the
 * listener, which adds or removes the id and redraws.
 */
package com.norlavex.spro.worknote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.RowUserBinding
import com.norlavex.spro.locationEntry.SimpleUser

open class AssignUserAdapter(private val employeeArray: List<String>) :
    RecyclerView.Adapter<AssignUserAdapter.Holder>() {

    private var onItemClick: ((SimpleUser) -> Unit)? = null
    private var list: List<SimpleUser> = listOf()

    fun setData(users: List<SimpleUser>) {
        list = users
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (SimpleUser) -> Unit) {
        onItemClick = listener
    }

    inner class Holder(val binding: RowUserBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(list[bindingAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RowUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = list[position]
        holder.binding.tvName.text = user.name
        holder.binding.tvStaffId.text = user.staffId
        holder.binding.tvDesignation.text = user.designation
        holder.binding.ivCheck.visibility =
            if (employeeArray.contains(user.empId.toString())) View.VISIBLE else View.INVISIBLE
    }
}

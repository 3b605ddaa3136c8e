/*
 * Binds a list of strings to row views, filling in only the name and hiding the other row fields.
 * It reports a tapped row's string through onItemClick. The rows always show whatever list setData
 * last received.
 */
package com.norlavex.spro.outletManagementUAE.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.extension.invisible
import com.norlavex.spro.databinding.RowUserBinding

class CountryDialogAdapter(val employeeArray : ArrayList<String>) :
    RecyclerView.Adapter<CountryDialogAdapter.Holder>() {
    var onItemClick : ((String) -> Unit)?=null
    private var list = ArrayList<String>()

    fun setData(users: ArrayList<String>) {
        // Keeps the caller's list by reference rather than copying it, then redraws every row.
        list = users
        notifyDataSetChanged()
    }

    inner class Holder(var binding: RowUserBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Looks up the current list when the tap happens, so after filtering it returns
                // the filtered entry.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val t = list[pos]
                onItemClick?.invoke(t)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(RowUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val t = list[position]
        holder.binding.tvName.text = t

        // This adapter does not use these row fields.
        holder.binding.tvStaffId.invisible()
        holder.binding.tvDesignation.invisible()
        holder.binding.ivCheck.invisible()
    }

    override fun getItemCount() = list.size
}

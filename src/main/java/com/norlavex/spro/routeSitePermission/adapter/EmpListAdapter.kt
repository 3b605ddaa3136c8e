/*
 * The team members who asked for outlets to be added to their routes, one card each with staff
 * code and name. A tap hands the member's employee id to onItemClickListener, which opens their
 * requests.
 */
package com.norlavex.spro.routeSitePermission.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.EmpListItemBinding
import com.norlavex.spro.routeSitePermission.model.RouteSitePermission

class EmpListAdapter : RecyclerView.Adapter<EmpListAdapter.ViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null
    private var items = listOf<RouteSitePermission>()

    inner class ViewHolder(val binding: EmpListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[bindingAdapterPosition].empId) }
        }
    }

    fun submitItems(list: List<RouteSitePermission>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(EmpListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvEmpCode.text = item.empId.toString()
        holder.binding.tvEmpName.text = item.empName
    }
}

/*
 * Shows companies as rows labelled with ouName and hands a tapped Company to onItemClick. A list
 * given to submitData replaces the old one outright and redraws every row.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ListItemSelectCompanyBinding
import com.norlavex.spro.deliveryModuleUAE.model.DeliveredItemsResponse.Company

class CompanySelectAdapter() :
    RecyclerView.Adapter<CompanySelectAdapter.Holder>() {

    /**
     * While null, taps do nothing.
     */
    var onItemClick: ((Company) -> Unit)? = null

    private var list: List<Company> = listOf()

    fun submitData(users: List<Company>) {
        list = users
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ListItemSelectCompanyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]
        holder.binding.apply {
            tvName.text = data.ouName
        }
    }

    override fun getItemCount(): Int = list.size

    inner class Holder(var binding: ListItemSelectCompanyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once per holder; the company is looked up by current position at tap time, so a
         * recycled holder or a newer list still yields the right entry.
         */
        init {
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(list[pos])
            }
        }
    }
}

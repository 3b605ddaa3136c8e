/*
 * Shows a list of SimpleData as rows inflated from simple_item, each displaying only the name. The
 * list is fixed at construction, and the adapter offers no way to replace it.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.R
import com.norlavex.spro.deliveryModuleUAE.model.SimpleData

class SimpleAdapter(val list: List<SimpleData>) : RecyclerView.Adapter<SimpleAdapter.Holder>() {


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding a recycled row only sets the text.
         */
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.simple_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]
        holder.tvName.text = data.name

    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * The rows of a search: code, name, owner and type of each outlet or user. A tap on
 * the call icon hands the row to the listener with the icon's id, a tap elsewhere with the row's.
 */
package com.norlavex.spro.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.SearchRow
import com.norlavex.spro.databinding.RowSearchBinding

class SearchAdapter(private val listener: OnRowClickListener) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    fun interface OnRowClickListener {
        fun onClick(row: SearchRow, id: Int)
    }

    private var rows: List<SearchRow> = emptyList()

    class ViewHolder(val binding: RowSearchBinding) : RecyclerView.ViewHolder(binding.root)

    fun setList(list: List<SearchRow>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        with(holder.binding) {
            txtTrnCode.text = row.trnCode
            txtTrnName.text = row.trnName
            txtOwnerName.text = row.owner
            txtTypeName.text = row.typeName
            ivCall.setOnClickListener { listener.onClick(row, R.id.ivCall) }
            root.setOnClickListener { listener.onClick(row, root.id) }
        }
    }
}

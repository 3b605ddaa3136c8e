/*
 * Lists the items of a program as rows showing name, code and quantity. Submitted lists are
 * applied through an AsyncListDiffer keyed by SpProgram.Program.Item.DIFFER_SP_ITEM. A tap on a
 * row passes the item's id, converted to a String, to the caller-set onItemClickListener. Each
 * holder captures that listener when it is bound.
 */
package com.norlavex.spro.spaceManagement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.RowSpProgramItemBinding
import com.norlavex.spro.spaceManagement.model.SpProgram

class SpProgramItemAdapter : RecyclerView.Adapter<SpProgramItemAdapter.ViewHolder>() {
    //region [ VARIABLES ]
    var onItemClickListener: ((id: String)-> Unit ) ? = null

    private val differ = AsyncListDiffer(
        this,
        SpProgram.Program.Item.DIFFER_SP_ITEM
    )
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowSpProgramItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position],onItemClickListener)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The differ compares updatedItems with the current list off the main thread and dispatches
     * only the changed rows.
     */
    fun submitItems(updatedItems: List<SpProgram.Program.Item>) {
        differ.submitList(updatedItems)
    }

    class ViewHolder(private val binding: RowSpProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(program: SpProgram.Program.Item, onItemClickListener: ((id: String)-> Unit ) ?) {

            binding.apply {
                tvProgramName.text = program.itemName
                tvProgramCode.text = program.itemCode
                // itemQty appears in its plain toString form, with no unit or formatting.
                tvItemQty.text = program.itemQty.toString()
            }

            // Setting the listener on every bind replaces the one from the holder's previous item,
            // so a tap reports the itemId of the item currently bound.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(program.itemId.toString())
            }
        }


    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }
}

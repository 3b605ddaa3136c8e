/*
 * Lists a program's gift items, showing each item's name and code in a row. Lists arrive through
 * submitItems and are diffed in the background by AsyncListDiffer with GiftItem's diff callback
 * before the adapter is notified. Binding and the item count both read differ.currentList. Tapping
 * a row passes the item's id, converted to text, to onItemClickListener.
 */
package com.norlavex.spro.spaceManagement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.databinding.RowSpProgramGiftItemBinding
import com.norlavex.spro.spaceManagement.model.SpProgram.Program.GiftItem

class GiftItemAdapter : RecyclerView.Adapter<GiftItemAdapter.ViewHolder>() {


    /**
     * Receives only the tapped item's id as a string, not the item itself. Null means taps are
     * ignored.
     */
    var onItemClickListener: ((String) -> Unit)? = null

    private val differ = AsyncListDiffer(this, GiftItem.DIFFER_SP_GIFT_ITEM)

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            RowSpProgramGiftItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, onItemClickListener)
    }

    /**
     * Submitting the same list instance again is ignored by AsyncListDiffer. A changed list must
     * be a new instance.
     */
    fun submitItems(updatedItems: List<GiftItem>) {
        differ.submitList(updatedItems)
    }

    override fun getItemCount() = differ.currentList.size

    class ViewHolder(private val binding: RowSpProgramGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            program: GiftItem,
            onItemClickListener: ((String) -> Unit)?
        ) {
            binding.apply {
                tvProgramName.text = program.itemName
                tvProgramCode.text = program.itemCode

                root.setOnClickListener {
                    // The id is captured when the row binds. A recycled row therefore reports the
                    // item it currently shows.
                    onItemClickListener?.invoke(program.itemId.toString())
                }
            }
        }
    }
}

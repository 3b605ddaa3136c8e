/*
 * Lists space-management programs as cards showing name, code, dates, gift item count and gift
 * amount. Submitted lists are applied through an AsyncListDiffer keyed by
 * SpProgram.Program.DIFFER_SP_PROGRAM. Each holder receives two caller-set callbacks when it
 * binds: one fires on a tap on the card, the other on the details button. Both receive the bound
 * program.
 */
package com.norlavex.spro.spaceManagement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.RowSpProgramBinding
import com.norlavex.spro.spaceManagement.model.SpProgram
import com.velsator.core.utils.setBounceClickListener

class SpProgramAdapter : RecyclerView.Adapter<SpProgramAdapter.ViewHolder>() {
    //region [ VARIABLES ]
    var onItemClickListener: ((program: SpProgram.Program) -> Unit)? = null
    /**
     * This is separate from onItemClickListener but read at bind time in the same way, so
     * reassigning it affects only rows bound later.
     */
    var onDetailsClickListener: ((program: SpProgram.Program) -> Unit)? = null

    private val differ = AsyncListDiffer(
        this,
        SpProgram.Program.DIFFER_SP_PROGRAM
    )
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowSpProgramBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            differ.currentList[position],
            onItemClickListener,
            onDetailsClickListener
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The differ compares updatedItems with the current list and dispatches only the differences.
     * The result lands asynchronously, not by the time this returns.
     */
    fun submitItems(updatedItems: List<SpProgram.Program>) {
        differ.submitList(updatedItems)
    }

    class ViewHolder(private val binding: RowSpProgramBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            program: SpProgram.Program,
            onItemClickListener: ((program: SpProgram.Program) -> Unit)?,
            onDetailsClickListener: ((program: SpProgram.Program) -> Unit)?
        ) {

            binding.apply {
                tvProgramName.text = program.spcmName
                tvProgramCode.text = program.spcmCode
                tvStartDate.text = program.startDate
                tvEndDate.text = program.endDate
                // Shows how many gift items the program has, not what they are. giftAmnt is
                // printed with its plain toString form.
                tvFreeItem.text = program.giftItems.size.toString()
                tvFreeItemAmt.text = program.giftAmnt.toString()
            }
            
            // Setting the listener on every bind replaces the one left by the holder's previous
            // program.
            binding.root.setBounceClickListener {
                onItemClickListener?.invoke(program)
            }

            // The details button is bound separately from the card, so it calls its own callback
            // with the same program.
            binding.btnDetails.setBounceClickListener {
                onDetailsClickListener?.invoke(program)
            }
        }


    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }
}

/*
 * Shows paged machines as rows, each with a name and a scan button, and passes the tapped machine
 * to a callback the screen sets. PagingDataAdapter feeds items from PagingData. DiffCallBack lets
 * it update rows by machine id instead of redrawing the whole list.
 */
package com.velsator.addmachine.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.addmachine.databinding.ItemMachineLayoutBinding
import com.velsator.addmachine.domain.response_model.MachinesResponse
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel

class AddMachineAdapter(private val viewModel: AddMachineViewModel) :
    PagingDataAdapter<MachinesResponse.Machine, AddMachineAdapter.ViewHolder>(
        DiffCallBack()
    ) {
    /**
     * Set by the host screen; while it is null, taps on the scan button do nothing.
     */
    var onItemClick: ((MachinesResponse.Machine) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemMachineLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(machines: MachinesResponse.Machine) {

            binding.tvMachineName.text = machines.name

            // The listener captures the machine bound now, so rebinding a recycled holder swaps in
            // the new row's machine.
            binding.qrScanner.setOnClickListener {
                onItemClick?.invoke(machines)
            }
        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders, and such rows are not bound, so they keep
        // whatever the holder last showed.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMachineLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class DiffCallBack : DiffUtil.ItemCallback<MachinesResponse.Machine>() {
        override fun areItemsTheSame(
            oldItem: MachinesResponse.Machine,
            newItem: MachinesResponse.Machine
        ): Boolean {
            // Identity is the id alone; a machine whose id stays the same but whose fields change
            // counts as the same row updated in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MachinesResponse.Machine,
            newItem: MachinesResponse.Machine
        ): Boolean {
            // Uses equals, so what counts as a content change depends on how Machine defines
            // equality.
            return oldItem == newItem
        }
    }

}

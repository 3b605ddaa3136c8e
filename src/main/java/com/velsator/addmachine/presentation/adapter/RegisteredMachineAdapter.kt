/*
 * Shows paged registered machines with the machine name and each level of its placement. Each row
 * has a delete button that asks for confirmation before telling the view model to remove the
 * machine. It also has a location button, shown only for enabled machines, that passes the machine
 * to onLocationUpdate. Rows are matched by id through DiffCallBack, so PagingData updates only
 * touch rows that changed.
 */
package com.velsator.addmachine.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.addmachine.R
import com.velsator.addmachine.databinding.ItemRegisteredMachineLayoutBinding
import com.velsator.addmachine.domain.response_model.MachinesResponse
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel
import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.core.utils.showCustomDialog

class RegisteredMachineAdapter(private val viewModel: AddMachineViewModel) :
    PagingDataAdapter<MachinesResponse.Machine, RegisteredMachineAdapter.ViewHolder>(
        DiffCallBack()
    ) {
    var onDeleteClick: ((MachinesResponse.Machine) -> Unit)? = null
    /**
     * Set by the host screen; while it is null, the location button does nothing.
     */
    var onLocationUpdate: ((MachinesResponse.Machine) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemRegisteredMachineLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(machines: MachinesResponse.Machine) {
            // The name gets a localized label and a space in front of it; a label "Name:" and a
            // machine named "M1" show "Name: M1".
            binding.tvMachineName.text =
                binding.tvMachineName.context.getString(R.string.name_) + " " + machines.name
            // Missing hierarchy names become empty text rather than "null". Every field is set on
            // each bind, so recycled rows never keep another machine's values.
            binding.tvBu.text = machines.businessUnitName ?: ""
            binding.tvLocation.text = machines.locationName ?: ""
            binding.tvBuilding.text = machines.buildingName ?: ""
            binding.tvSection.text = machines.sectionName ?: ""
            binding.tvLevel.text = machines.levelName ?: ""
            binding.tvLine.text = machines.lineName ?: ""
            // Only enabled == 1 shows the button; any other value hides it with gone, which also
            // frees its space. Both branches set visibility because holders are recycled.
            if (machines.enabled == 1) binding.ivLocation.show() else binding.ivLocation.gone()
            binding.ivDelete.setOnClickListener {
                // Removal runs only in the dialog's positive callback, so cancelling leaves the
                // machine untouched; the adapter itself never drops the row.
                it.context.showCustomDialog(4,
                    it.context.getString(R.string.remove_machine),
                    it.context.getString(R.string.are_you_sure_you_want_to_remove_this_machine),
                    true,
                    it.context.getString(R.string.yes),
                    it.context.getString(R.string.cancel),
                    onPositiveClick = {
                        viewModel.removeMachine(machines.id)
                    }
                )
            }
            binding.ivLocation.setOnClickListener {
                onLocationUpdate?.invoke(machines)
            }

        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null placeholders are skipped, leaving the holder as it was last bound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRegisteredMachineLayoutBinding.inflate(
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
            // Rows are the same item when ids match, even if their placement names differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MachinesResponse.Machine,
            newItem: MachinesResponse.Machine
        ): Boolean {
            // Compares with equals, so a change in any compared field, such as enabled, rebinds
            // the row.
            return oldItem == newItem
        }
    }

}

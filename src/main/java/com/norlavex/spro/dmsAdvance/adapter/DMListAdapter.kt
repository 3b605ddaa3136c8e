/*
 * Lists DM entries, each with a status colour, name, mobile number and vehicle assignment. setData
 * replaces the list through a DiffUtil pass, and taps on a row or its assign button go to the two
 * click callbacks. When the adapter is attached to a RecyclerView it installs a swipe handler.
 * Swiping a row either way flips its status between Active and Inactive in place, reports the
 * change through onStatusChanged and rebinds the row.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.databinding.DmListItemBinding
import com.norlavex.spro.dmsAdvance.model.DMListResponse.DMListResponseItem
import com.velsator.core.utils.getString

class DMListAdapter : RecyclerView.Adapter<DMListAdapter.MyViewHolder>() {

	private val items = mutableListOf<DMListResponseItem>()

	var onVehicleAssignClickListener: ((DMListResponseItem) -> Unit)? = null
	var onItemClickListener: ((DMListResponseItem) -> Unit)? = null

	/**
	 * Called with the swiped item after its status has already been changed, plus the new status
	 * text.
	 */
	var onStatusChanged: ((dmlItem: DMListResponseItem, status: String) -> Unit)? = null


	fun setData(newItems: MutableList<DMListResponseItem>) {
		// The diff has to be computed before items is cleared, since the callback holds that same
		// list as its old list.
		val diffCallback = MyDiffCallback(items, newItems)
		val diffResult = DiffUtil.calculateDiff(diffCallback)
		items.clear()
		items.addAll(newItems)
		diffResult.dispatchUpdatesTo(this)
	}

	inner class MyDiffCallback(
		private val oldList: List<DMListResponseItem>,
		private val newList: List<DMListResponseItem>
	) : DiffUtil.Callback() {

		override fun getOldListSize(): Int = oldList.size

		override fun getNewListSize(): Int = newList.size

		/**
		 * Full equality, so an edited entry animates as a removal plus an insertion rather than a
		 * change.
		 */
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldList[oldItemPosition] == newList[newItemPosition]
		}

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldList[oldItemPosition] == newList[newItemPosition]
		}
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
		val binding = DmListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return MyViewHolder(binding)
	}

	override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
		holder.bind(items[position])
		holder.itemView.setOnClickListener {
			// The item is looked up by the row's current adapter position.
			val pos = holder.bindingAdapterPosition
			if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[pos])
		}

		holder.binding.assignVehicleBtn.setOnClickListener {
			val pos = holder.bindingAdapterPosition
			if (pos != RecyclerView.NO_POSITION) onVehicleAssignClickListener?.invoke(items[pos])
		}
	}

	override fun getItemCount(): Int {
		return items.size
	}

	inner class MyViewHolder(val binding: DmListItemBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(item: DMListResponseItem) {

			// The comparison ignores case, so "ACTIVE" also shows green; a null status shows gray.
			if (item.status?.lowercase() == "active") {
				binding.ivStatus.setBackgroundColor(
					ContextCompat.getColor(
						itemView.context,
						R.color.green
					)
				)
			} else {
				binding.ivStatus.setBackgroundColor(
					ContextCompat.getColor(
						itemView.context,
						R.color.gray
					)
				)
			}

			binding.dmName.text = "${item.aempUsnm} - ${item.aempName}"
			binding.dmMobile.text = item.aempMob1

			// A non-null vhclCode alone counts as an assigned vehicle; both branches set every
			// view so a recycled row shows no stale vehicle data.
			if (item.vhclCode != null) {
				binding.noVehicleAssignedTxt.gone()

				binding.assignVehicleBtn.text = binding.root.context.getString(R.string.change_vehicle)

				binding.vehicleName.show()
				binding.vehicleType.show()
				binding.vehicleName.text = binding.root.context.getString(
					R.string.vehicle_name_format,
					item.vhclCode,
					item.vhclName
				)
				binding.vehicleType.text = binding.root.context.getString(
					R.string.vehicle_type_format,
					item.vhclType
				)
			} else {
				binding.noVehicleAssignedTxt.show()
				binding.assignVehicleBtn.text = getString(R.string.assign_vehicle)

				binding.vehicleName.gone()
				binding.vehicleType.gone()
			}


		}
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)

		// Drag flags are 0, so rows cannot be reordered, and both swipe directions lead to the
		// same toggle.
		val itemTouchHelper = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
			override fun onMove(
				recyclerView: RecyclerView,
				viewHolder: RecyclerView.ViewHolder,
				target: RecyclerView.ViewHolder
			): Boolean {
				// Do nothing
				return false
			}

			override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
				val position = viewHolder.bindingAdapterPosition
				onItemSwiped(position)
			}

		}

		ItemTouchHelper(itemTouchHelper).attachToRecyclerView(recyclerView)

	}

	fun onItemSwiped(position: Int) {
		// Swiping toggles the item between active and inactive
		val item = items[position]
		// Only a status equal to "active" in any case becomes "Inactive"; null or any other text,
		// such as "pending", becomes "Active".
		if(item.status?.lowercase() == "active"){
			// The item object itself is modified, so the same instance held by the list given to
			// setData sees the new status too.
			item.status = "Inactive"
			onStatusChanged?.invoke(item, "Inactive")
		}else{
			item.status = "Active"
			onStatusChanged?.invoke(item, "Active")
		}

		// Rebind the swiped row so it returns to place with its new status
		notifyItemChanged(position)
	}
}

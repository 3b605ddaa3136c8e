/*
 * Lists survey sales groups as checkable rows, with note and camera icons that turn light green
 * once the item holds a sub note or an image path. setData diffs the old and new lists with
 * DiffUtil on the calling thread and dispatches only the changed positions. Row taps and checkbox
 * taps toggle isChecked directly on the stored item and rebind that row. Note and camera taps only
 * forward the item to their callbacks. findSelectedList then reads the same mutated items to
 * collect what was picked.
 */
package com.norlavex.spro.worknote.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ListItemSlgpNoteBinding
import com.norlavex.spro.worknote.model.SurveySalesGroupResponse

class SurveyNoteAdapter : RecyclerView.Adapter<SurveyNoteAdapter.MyViewHolder>() {

    var onNoteClick: ((SurveySalesGroupResponse) -> Unit)? = null
    var onCameraClick: ((SurveySalesGroupResponse) -> Unit)? = null
    var onItemClickListener: ((SurveySalesGroupResponse) -> Unit)? = null

    private val items = ArrayList<SurveySalesGroupResponse>()

    fun setData(newItems: List<SurveySalesGroupResponse>) {
        // The callback holds items itself as its old list, so the diff has to be computed before
        // items is cleared; after clear that old list would be empty.
        val diffCallback = MyDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(val binding: ListItemSlgpNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SurveySalesGroupResponse) {
            with(binding) {
                tvSlgpName.text = item.code + " - " + item.name

                // isNullOrEmpty treats null and "" alike, so both leave the icon white.
                if (item.sub_note.isNullOrEmpty()) {
                    ivNote.setBackgroundColor(
                        ContextCompat.getColor(
                            ivNote.context,
                            R.color.white
                        )
                    )
                } else {
                    ivNote.setBackgroundColor(
                        ContextCompat.getColor(
                            ivNote.context,
                            R.color.greenLight
                        )
                    )
                }

                if (item.image_path.isNullOrEmpty()) {
                    ivCamera.setBackgroundColor(
                        ContextCompat.getColor(
                            ivCamera.context,
                            R.color.white
                        )
                    )
                } else {
                    ivCamera.setBackgroundColor(
                        ContextCompat.getColor(
                            ivCamera.context,
                            R.color.greenLight
                        )
                    )
                }

                // Only the value 1 shows the checked box; 0 or any other value shows it blank.
                if (item.isChecked == 1) {
                    ivCheckBox.setBackgroundResource(R.drawable.ic_check_box_clicked)
                } else {
                    ivCheckBox.setBackgroundResource(R.drawable.ic_check_box_blank)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemSlgpNoteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])
        // onItemClickListener runs before the toggle, so it sees the item's previous isChecked.
        // The toggle then turns 0 into 1 and any other value into 0, and notifyItemChanged rebinds
        // the row to redraw the check box.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(items[pos])
            if (items[pos].isChecked == 0) {
                items[pos].isChecked = 1
            } else {
                items[pos].isChecked = 0
            }
            notifyItemChanged(pos)
        }
        holder.binding.ivNote.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onNoteClick?.invoke(items[pos])
        }
        holder.binding.ivCamera.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onCameraClick?.invoke(items[pos])
        }

        // The check box toggles the same way as the row but does not call onItemClickListener.
        holder.binding.ivCheckBox.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (items[pos].isChecked == 0) {
                items[pos].isChecked = 1
            } else {
                items[pos].isChecked = 0
            }
            notifyItemChanged(pos)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns a new list in adapter order. It is empty when no item is checked and none has an
     * image or a note.
     */
    fun findSelectedList(): List<SurveySalesGroupResponse> {
        val selectedList = ArrayList<SurveySalesGroupResponse>()
        // An item counts as selected when it is checked or has an image or a note
        for (item in items) {
            if (item.isChecked == 1 || item.image_path?.isNotEmpty() == true || item.sub_note?.isNotEmpty() == true) {
                selectedList.add(item)
            }
        }

        return selectedList
    }

    inner class MyDiffCallback(
        private val oldList: List<SurveySalesGroupResponse>,
        private val newList: List<SurveySalesGroupResponse>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity here is full equality, so an item whose fields changed counts as a removal plus
         * an insertion rather than an in-place change. areContentsTheSame is then reached only for
         * equal items and returns true.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }
    }
}

/*
 * Shows outlet-wise work notes in a RecyclerView, giving each row a status colour and an animated
 * percentage of done assignments. submitItems hands each list to an AsyncListDiffer, which
 * compares it with the previous list using DIFFER_NOTES and dispatches row updates.
 * onBindViewHolder and getItemCount always read the differ's currentList. onItemClick is copied
 * into each ViewHolder when the holder is created, so it has to be assigned before the
 * RecyclerView creates rows; assigning it later does not reach holders that already exist.
 */
package com.norlavex.spro.worknote.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.databinding.OutletWiseNoteItemBinding
import com.norlavex.spro.worknote.model.OutletWiseNoteModel

class OutletWiseNoteAdapter : RecyclerView.Adapter<OutletWiseNoteAdapter.ViewHolder>() {

    var onItemClick: ((OutletWiseNoteModel.ReceiveData.Data) -> Unit)? = null

    //using AsyncListDiffer
    private val differ = AsyncListDiffer(this, OutletWiseNoteModel.ReceiveData.Data.DIFFER_NOTES)

    class ViewHolder(
        private val binding: OutletWiseNoteItemBinding,
        private val onItemClick: ((OutletWiseNoteModel.ReceiveData.Data) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        // Fills the text fields, attaches a click handler bound to this model, then sets the
        // status colour and progress. It runs again on every rebind and replaces the previous
        // listener.
        fun bind(model: OutletWiseNoteModel.ReceiveData.Data) {
            binding.apply {
                txtEmpFromName.text = model.assignFromEmp
                txtEmpToName.text = model.assignToEmp
                txtSiteName.text = model.siteName
                txtTitle.text = model.title
                txtDate.text = model.dateTime

                itemView.setOnClickListener {
                    onItemClick?.invoke(model)
                }

                itemStatusAndProgress(binding, model)
            }
        }

        private fun itemStatusAndProgress(
            binding: OutletWiseNoteItemBinding,
            model: OutletWiseNoteModel.ReceiveData.Data

        ) {
            // Any occurrence of "pending" in the comma-separated status string gives the row the
            // nonProductive colour. Only when no part contains it is the row green.
            if (model.assignStatus.contains("pending")) {
                binding.ivStatus.setBackgroundColor(
                    MyApp.context?.let {
                        ContextCompat.getColor(it, R.color.nonProductive)
                    }!!
                )
            } else {
                MyApp.context?.let { ContextCompat.getColor(it, R.color.green) }
                    ?.let { binding.ivStatus.setBackgroundColor(it) }
            }
            var progress: Int
            try {
                binding.progress.visibility = View.VISIBLE
                // Progress is the integer share of parts equal to "done". For example,
                // "done,pending,done" splits into 3 parts with 2 done, so 2 * 100 / 3 = 66 and the
                // label reads "66%".
                val assignStatus =
                    model.assignStatus.split(",".toRegex())
                        .toTypedArray()
                var x = 0
                for (status in assignStatus) if (status == "done") x += 1
                progress = x * 100 / assignStatus.size
            } catch (ex: ArithmeticException) {
                // If the division throws, the bar is hidden and the label shows 0%.
                binding.progress.visibility = View.GONE
                progress = 0
            }
            binding.tvProgressPercent.text = String.format("%s%%", progress)
            // The bar animates from 0 to the computed value over two seconds on every bind, so
            // recycled rows replay the animation.
            val animation = ObjectAnimator.ofInt(binding.progress, "progress", 0, progress)
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = 2000
                }
            animation.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            OutletWiseNoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The differ computes changes in the background and swaps currentList when it finishes, so
     * rows can still show the old list right after this returns.
     */
    fun submitItems(notes: List<OutletWiseNoteModel.ReceiveData.Data>) {
        differ.submitList(notes)
    }

}

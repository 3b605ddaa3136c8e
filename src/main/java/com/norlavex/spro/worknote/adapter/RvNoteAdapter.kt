/*
 * Shows Note objects in a RecyclerView with a status colour, a percentage of done assignments, a
 * progress animation and the note's from, to, site and type labels. submitData replaces the whole
 * list and calls notifyDataSetChanged, so every visible row rebinds without any diffing. Each
 * ViewHolder sets its click listener once. When tapped, the listener looks up the note at
 * bindingAdapterPosition and reads onItemClick at that moment, so the callback can be assigned or
 * changed at any time.
 */
package com.norlavex.spro.worknote.adapter

import android.animation.ObjectAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.databinding.NoteItemBinding
import timber.log.Timber

class RvNoteAdapter : RecyclerView.Adapter<RvNoteAdapter.ViewHolder>() {

    var onItemClick: ((Note) -> Unit)? = null

    private var noteList = listOf<Note>()

    inner class ViewHolder(var binding: NoteItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(noteList[pos])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notes = noteList[position]
        // Only the exact string "pending" selects nonProductive. A combined value such as
        // "done,pending" is not equal to it and gets the productive colour.
        if (notes.assignStatus.equals("pending")) {
            MyApp.context?.let { ContextCompat.getColor(it, R.color.nonProductive) }?.let {
                holder.binding.ivStatus.setBackgroundColor(
                    it
                )
            }
        } else {
            MyApp.context?.let { ContextCompat.getColor(it, R.color.productive) }?.let {
                holder.binding.ivStatus.setBackgroundColor(
                    it
                )
            }
        }
        // The percentage is a Double. For example, "done,pending" gives 1 / 2 * 100 = 50.0, so the
        // label reads "50.0%" and the bar animates to 50.
        val assignStatusList =
            notes.assignStatus.split(",".toRegex())
                .toTypedArray()
        Timber.tag("assignStatusList").e("getView: %s", assignStatusList.size)
        Log.d("sfhklsd", notes.assignStatus)
        Log.d("ASSIGN_C", assignStatusList.size.toString() + "")
        var cnt = 0
        for (status in assignStatusList) if (status == "done") cnt += 1
        val percentage = cnt.toDouble() / assignStatusList.size * 100
        holder.binding.tvProgressPercent.text = String.format("%s%%", percentage)
        ObjectAnimator.ofInt(holder.binding.progress, "progress", 0, percentage.toInt())
            .apply {
                interpolator = DecelerateInterpolator()
                duration = 2000
            }
            .start()

        holder.binding.apply {
            txtTitle.text = notes.title
            txtDate.text = notes.date
            txtEmpFromName.text = "From: ${notes.empName}"

            var assignToName = String()
            Timber.d("NOTE_TO_ASSIGNED: assignedUsers = ${notes.assignedUsers}")
            Timber.d("NOTE_TO_ASSIGNED: assignTo = ${notes.assignTo}")
            Timber.d("NOTE_TO_ASSIGNED: assignToEmp = ${notes.assignToEmp}")
            Timber.d("NOTE_TO_ASSIGNED: assigneeTo = ${notes.assigneeTo}")
            // Both a real null and the literal text "null" fall through to "To: N/A".
            if (notes.assignToEmp != null && notes.assignToEmp != "null") {
                assignToName = "To: ${notes.assignToEmp}"
                txtEmpToName.text = assignToName
                Log.d("SFSDFSFSDFSD: ", notes.assignToEmp)
            } else {
                txtEmpToName.text = "To: N/A"
            }

            // Visibility is forced on at every bind, so site and type always show whatever the
            // note holds.
            txtSiteName.visibility = View.VISIBLE
            txtSiteName.text = notes.siteName
            txtType.visibility = View.VISIBLE
            txtType.text = notes.noteType.noteName
        }
    }

    override fun getItemCount(): Int = noteList.size

    /**
     * Stores the given list itself rather than a copy, then redraws every row.
     */
    fun submitData(notes: List<Note>) {
        this.noteList = notes
        notifyDataSetChanged()
    }

}

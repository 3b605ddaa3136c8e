/*
 * The notes being written on the work-note form, one row each: its number, its text (typed
 * straight into the note), and buttons that ask the screen to pick assignees or attach photos,
 * with how many of each the note holds. Rows are added, removed, restored and replaced by the
 * screen; dataChanged runs after each change of the list.
 */
package com.norlavex.spro.worknote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.worknote.callback.WorkNoteCallBack

class WorkNoteAddAdapter(private val context: Context?, private val callBack: WorkNoteCallBack) :
    RecyclerView.Adapter<WorkNoteAddAdapter.ViewHolder>() {

    var dataChanged: (() -> Unit)? = null
    private var notes = ArrayList<Note>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNoteNo: TextView = view.findViewById(R.id.tvNoteNo)
        val etNote: EditText = view.findViewById(R.id.etNote)
        val btnAssign: Button = view.findViewById(R.id.btnAssign)
        val btnCamera: Button = view.findViewById(R.id.btnCamera)
        val tvAttached: TextView = view.findViewById(R.id.tvAttached)

        init {
            etNote.doAfterTextChanged { text ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) notes[bindingAdapterPosition].text = text.toString()
            }
            btnAssign.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) callBack.onAddAssignedUser(notes[bindingAdapterPosition]) }
            btnCamera.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) callBack.onCameraClick(notes[bindingAdapterPosition]) }
        }
    }

    fun replaceDataSet(list: ArrayList<Note>) {
        notes = list
        notifyDataSetChanged()
        dataChanged?.invoke()
    }

    fun fetchList(): ArrayList<Note> = notes

    fun getNoteByPosition(position: Int): Note = notes[position]

    /** A new note is numbered after the last one, so the form's messages can name it. */
    fun addSingleData(note: Note) {
        note.id = (notes.maxOfOrNull { it.id } ?: 0) + 1
        notes.add(note)
        notifyItemInserted(notes.size - 1)
        dataChanged?.invoke()
    }

    fun restoreItem(note: Note, position: Int) {
        notes.add(position, note)
        notifyItemInserted(position)
        dataChanged?.invoke()
    }

    /** Puts back the note with the same number, as the assignee and photo dialogs return it. */
    fun updateNote(note: Note) {
        val position = notes.indexOfFirst { it.id == note.id }
        if (position < 0) return
        notes[position] = note
        notifyItemChanged(position)
        dataChanged?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.list_item_add_work_note, parent, false))

    override fun getItemCount() = notes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = notes[position]
        holder.tvNoteNo.text = "Note: ${note.id}"
        if (holder.etNote.text.toString() != (note.text ?: "")) holder.etNote.setText(note.text)
        holder.tvAttached.text = "Assigned: ${note.employeeArray.count { it.isNotEmpty() }}, Images: ${note.noteImages.size}"
    }
}

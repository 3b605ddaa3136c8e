/*
 * Shows a list of meeting points in which editable rows hold a text field for entering a new point
 * and other rows show saved text with a delete button. getItemViewType picks the layout from each
 * item's isEditable flag, and bind wires the matching listeners. Pressing Done in the field copies
 * the list, inserts the new point just before the last item, saves the copy under "meetingPoints",
 * reports it through onPointEntry and reloads it with submitData. Deleting changes the backing
 * list in place and hands it to onDeleteClick.
 */
package com.velsator.work_note.view.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.onKeyboardShow
import com.velsator.work_note.R
import com.velsator.work_note.model.MeetingsPoint

class MeetinsPointAdapter():RecyclerView.Adapter<MeetinsPointAdapter.MeetingHolder>() {

    /**
     * Backing list for every row, whatever its type; submitData clears and refills it, so its
     * reference never changes.
     */
    private var dataListitem: MutableList<MeetingsPoint> = mutableListOf()
    /**
     * Receives the field and whether the keyboard is shown: the onKeyboardShow result when focus
     * is gained, and false when it is lost.
     */
    var onEditTextClick: ((TextInputEditText,Boolean) -> Unit)? = null
    var onDeleteClick: ((MutableList<MeetingsPoint>) -> Unit)? = null
    var onPointEntry: ((MutableList<MeetingsPoint>) -> Unit)? = null

    companion object {
        const val EDITABLE = 1
        const val NOT_EDITABLE = 0
    }

    inner class MeetingHolder(itemView: View) : RecyclerView.ViewHolder(itemView){


        fun bind(meetingsPoint: MeetingsPoint){



            val editTextMeetingPoints : TextInputEditText= itemView.findViewById(R.id.editTextMeetingPoints)


            if (meetingsPoint.isEditable){

                // Focus listener set only on editable rows, so that onEditTextClick can follow
                // keyboard state as the field gains and loses focus.
                editTextMeetingPoints.setOnFocusChangeListener {view: View?, b: Boolean ->

                    loge(b,"ViewName has Focus")

                    if (b){

                        val isShown = editTextMeetingPoints.onKeyboardShow()
                        onEditTextClick?.invoke(editTextMeetingPoints,isShown)


                    }else{

                        onEditTextClick?.invoke(editTextMeetingPoints,false)

                    }

                }


                // Done is always consumed, even with blank text, so the IME's default action does
                // not run; other actions return false and fall through.
                editTextMeetingPoints.setOnEditorActionListener{
                    textView,i,keyEvent ->

                    if (i== EditorInfo.IME_ACTION_DONE){

                       // Trimming first means text that is only spaces gives an empty string and
                       // adds nothing.
                       val enteredText = editTextMeetingPoints.text?.trim().toString()

                        if (enteredText.isNotEmpty()){

                            val itemCount = dataListitem.size


                            // A copy is needed because submitData clears dataListitem before
                            // addAll; passing the backing list itself would empty it.
                            val newList = dataListitem.toMutableList()
                            // The new point is built with the current size as its first argument
                            // and lands before the last row, so it stays ahead of the final item.
                            newList.addToSecondLastPos(MeetingsPoint(itemCount,enteredText,false))

                            Log.d("TAG", "dataListitem = ${newList.size}")

                            // The field is cleared before saving so the next point starts empty.
                            editTextMeetingPoints.setText("")
                            store.save("meetingPoints",newList)
                            onPointEntry?.invoke(newList)

                            submitData(adapterPosition,newList)

                        }

                        return@setOnEditorActionListener true
                    }

                    return@setOnEditorActionListener false

                }

            }else{

                val textViewNote = itemView.findViewById<TextView>(R.id.textViewNote)
                val btnDelete = itemView.findViewById<ImageView>(R.id.buttonDelete)

                textViewNote.text = meetingsPoint.text.toString()

                btnDelete.setOnClickListener {

                    // Removes from the backing list in place, so onDeleteClick receives that same
                    // list rather than a copy.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    dataListitem.removeAt(position)

                    notifyItemRemoved(position)
                    onDeleteClick?.invoke(dataListitem)

                }

            }

        }

    }

    override fun getItemViewType(position: Int): Int {

        Log.d("dataListItem", "pos: $position")

        val isEditable = dataListitem[position].isEditable


        // An editable item maps to 1, which onCreateViewHolder turns into item_note_edit; anything
        // else maps to 0 and gets item_note.
        return if (isEditable) EDITABLE else NOT_EDITABLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingHolder {

       return if (viewType == EDITABLE) {

            Log.d("dataListItem", "onCreateViewHolder: item_note_edit")

            MeetingHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_note_edit, parent, false)
            )
        } else {

           Log.d("dataListItem", "onCreateViewHolder: item_note")

            MeetingHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false)
            )

        }


    }

    override fun onBindViewHolder(holder: MeetingHolder, position: Int) {

        holder.bind( dataListitem[position])

    }

    override fun getItemCount(): Int {

        return dataListitem.size

    }


    // Inserts the value just before the current last element
    fun <T> MutableList<T>.addToSecondLastPos(value : T){

        // Takes off the last element and puts it back after the value, e.g. [A, B, E] becomes [A,
        // B] and then [A, B, V, E].
        val last = removeAt(size - 1)

        if (isNotEmpty()){
            add(size, value)
            add(size, last)
        }else{
            add(0, value)
            add(1,last)
        }

    }
 /**
  * Replaces the contents without changing the list reference; pos is the only position reported to
  * the adapter.
  */
 fun submitData(pos : Int = 0,data: MutableList<MeetingsPoint>){

     dataListitem.clear()
     dataListitem.addAll(data)

     loge(dataListitem, "dataListitem")

     notifyItemInserted(pos)


 }


}

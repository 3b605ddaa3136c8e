/*
 * The comments of a note, oldest first, each with its author, time and text. The signed-in user's
 * own comments get the light green background and everyone else's the orange one, as in
 * NoteCommentAdapter.
 */
package com.norlavex.spro.worknote.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.NoteComment
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User

class NoteCommentRvAdapter : RecyclerView.Adapter<NoteCommentRvAdapter.ViewHolder>() {

    private var comments: List<NoteComment> = listOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtEmpName: TextView = view.findViewById(R.id.txtEmpName)
        val txtDateTime: TextView = view.findViewById(R.id.txtDateTime)
        val txtComment: TextView = view.findViewById(R.id.txtComment)
        val llbg: LinearLayout = view.findViewById(R.id.llbg)
    }

    /** Keeps the caller's list itself, so comments added to it show after notifyDataSetChanged. */
    fun submitData(list: List<NoteComment>) {
        comments = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.note_comment_item, parent, false))

    override fun getItemCount() = comments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = comments[position]
        if (comment.empId == User.getInstance().empId) {
            holder.llbg.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.greenLight))
        } else {
            holder.llbg.setBackgroundColor(Color.parseColor("#fd6d38"))
        }
        holder.txtDateTime.text = SSCalendar.getMsgDate(comment.dateTime)
        holder.txtEmpName.text = comment.empName
        holder.txtComment.text = comment.comment
    }
}

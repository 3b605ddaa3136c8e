/*
 * Shows notice board entries in a RecyclerView, drawing read and unread notices differently and
 * opening a dialog with the full notice on tap. setItems swaps in a new list and redraws every
 * row, while checkStatus forwards a status change to the listener and then redraws just that row.
 * The context and both status colors are captured the first time a holder is created, so binding
 * and the tap dialog depend on onCreateViewHolder having run.
 */
package com.norlavex.spro.noticeBoard.adapter

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.load
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.SwipNoticeListItemBinding
import com.norlavex.spro.noticeBoard.model.NoticeItem

/**
 * listener is called only from checkStatus; the rows themselves never report to it.
 */
class NoticeItemAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<NoticeItemAdapter.Holder>() {
    private lateinit var context: Context
    private var dao: CommonDao? = null
    /**
     * Zero means the colors have not been resolved yet; both are filled together in
     * onCreateViewHolder.
     */
    private var readColor = 0
    private var unReadColor = 0
    /**
     * The passed list is held by reference, so later edits to it show only after another notify
     * call.
     */
    private var items: List<NoticeItem> = ArrayList()
    fun setItems(items: List<NoticeItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Any exception thrown by the listener or by the notify call is logged and swallowed.
     */
    fun checkStatus(pos: Int, status: Boolean) {
        try {
            listener.onClick(status, pos)
            notifyItemChanged(pos)
        } catch (e: Exception) {
            Utils.log("Errr   " + e.toString())
        }
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside the current list.
     */
    fun getItem(pos: Int): NoticeItem {
        return items[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        // Resolved once and reused for every later holder.
        if (readColor == 0) {
            readColor = ContextCompat.getColor(context, R.color.colorPrimary)
            unReadColor = ContextCompat.getColor(context, R.color.black)
        }
        val binding: SwipNoticeListItemBinding = SwipNoticeListItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvNotificationTitle.text = item.noticeTitle
        // The row shows at most 100 characters; the tap dialog shows the whole body.
        holder.binding.tvNotificationBody.text = getSafeSubstring(item.noticeBody, 100)
        holder.binding.tvDate.text = item.createdAt
        Log.e("NOTICE", "onBindViewHolder: ${item.image}")
        // Null or empty image values skip loading entirely.
        if (item.image.isNullOrEmpty().not()){
            holder.binding.ivNotification.load(item.image!!)
        }

        // Status 1 means read, giving a normal title and readColor. Any other value, including 0,
        // gives a bold title and unReadColor.
        holder.binding.tvNotificationTitle.setTypeface(null, if (item.status == 1) Typeface.NORMAL else Typeface.BOLD)
        holder.binding.ivStatus.setBackgroundColor(if (item.status == 1) readColor else unReadColor)
        holder.onBind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onClick(status: Boolean, position: Int)
    }

    inner class Holder(var binding: SwipNoticeListItemBinding)
        : RecyclerView.ViewHolder(binding.root), GestureDetector.OnGestureListener {
        var mGesture = GestureDetector(binding.root.context, this)

        fun onBind(item: NoticeItem) {
            // Tapping an item opens a dialog with the full notice
            itemView.setOnClickListener {
                // Inflated with a null parent because the dialog supplies its own container once
                // setView attaches the view.
                val view = LayoutInflater.from(context).inflate(R.layout.notice_item_dialog, null)
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.setView(view)
                val btDone = view.findViewById<Button>(R.id.btCancel)
                val tvDate = view.findViewById<TextView>(R.id.tvDate)
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
                val ivImage = view.findViewById<ImageView>(R.id.ivImage)

                tvDate.text = item.createdAt
                tvTitle.text = item.noticeTitle
                tvDescription.text = item.noticeBody
                if (item.image !=null){
                    ivImage.load(item.image!!)
                }

                val dialog = alertDialog.create()
                // A transparent window background lets the inflated layout provide its own look
                // instead of the default dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
                // The button only dismisses the dialog; opening a notice reports no status change
                // to the listener.
                btDone.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Every gesture callback returns false or does nothing, so none of them claims an event.
         */
        override fun onDown(motionEvent: MotionEvent): Boolean {
            return false
        }

        override fun onFling(motionEvent: MotionEvent?, motionEvent1: MotionEvent, v: Float, v1: Float): Boolean {
            return false
        }

        override fun onLongPress(motionEvent: MotionEvent) {
        }

        override fun onScroll(motionEvent: MotionEvent?, motionEvent1: MotionEvent, v: Float, v1: Float): Boolean {
            return false
        }

        override fun onShowPress(motionEvent: MotionEvent) {
        }

        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            return false
        }
    }

    /**
     * For example, a 150-character body returns its first 100 characters, a body of exactly 100
     * comes back with the same text, and null or empty input is returned unchanged.
     */
    fun getSafeSubstring(s: String?, maxLength: Int): String? {
        if (!TextUtils.isEmpty(s)) {
            if (s!!.length >= maxLength) {
                return s.substring(0, maxLength)
            }
        }
        return s
    }
}

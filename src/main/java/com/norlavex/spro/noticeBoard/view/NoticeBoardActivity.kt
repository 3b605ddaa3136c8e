/*
 * Notice board: lists the notices pushed to the user (kept in the notification table by CommonDao),
 * opened from the main menu's notice action or a notification. Tapping a notice shows it whole;
 * swiping it marks it read, which takes it out of the main menu's unread count.
 */
package com.norlavex.spro.noticeBoard.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.noticeBoard.adapter.NoticeItemAdapter

class NoticeBoardActivity : AppCompatActivity(R.layout.activity_notice_board) {

    private val dao by lazy { CommonDao(this) }
    private lateinit var adapter: NoticeItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Notice Board"

        adapter = NoticeItemAdapter(object : NoticeItemAdapter.OnItemClickListener {
            override fun onClick(status: Boolean, position: Int) {
                val item = adapter.getItem(position)
                item.status = if (status) 1 else 0
                dao.updateNotification(item)
            }
        })
        val list = findViewById<RecyclerView>(R.id.rvNotice)
        list.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                adapter.checkStatus(viewHolder.bindingAdapterPosition, true)
            }
        }).attachToRecyclerView(list)

        val notices = dao.getNotifications().reversed()
        adapter.setItems(notices)
        findViewById<TextView>(R.id.tvNoNotice).visibility = if (notices.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

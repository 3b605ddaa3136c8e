/*
 * Pushes two data messages through FirebaseDataMessagingService and waits, using CommonDao, until
 * each one is stored. It then opens NoticeBoardActivity and checks that the later notice is in row
 * 0. Marking row 0 read through the adapter must leave only the earlier notice unread.
 */
package com.norlavex.spro.noticeBoard

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.noticeBoard.adapter.NoticeItemAdapter
import com.norlavex.spro.noticeBoard.view.NoticeBoardActivity
import com.norlavex.spro.service.FirebaseDataMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** NZ-05: notices pushed to the device are listed on the notice board, newest first, and one swiped away is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class NoticeBoardTest {
    /**
     * A getter, so each use reads the current test application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushedNoticesAreListedAndOneSwipedIsRead() {
        val dao = CommonDao(context)
        // setupService builds the service and calls onCreate, as the system would.
        val service = Robolectric.setupService(FirebaseDataMessagingService::class.java)
        // the notice is stored before the service rings; this machine has no notification sound to ring
        fun push(title: String, body: String) =
            runCatching { service.onMessageReceived(RemoteMessage.Builder("spro").addData("title", title).addData("body", body).build()) }
        push("Price change", "Soap 100g costs 45 from Sunday")
        // Waiting after each push guarantees that "Holiday" is stored after "Price change", which
        // the newest-first check relies on.
        idleUntil { dao.getNotifications().size == 1 }
        push("Holiday", "Depot closed on Friday")
        idleUntil { dao.getNotifications().size == 2 }

        val board = Robolectric.buildActivity(NoticeBoardActivity::class.java).setup().get()
        val list = board.findViewById<RecyclerView>(R.id.rvNotice)
        // A manual measure and layout, so that row 0 has a view holder to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Holiday", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvNotificationTitle).text.toString())
        // a swipe marks the row read
        (list.adapter as NoticeItemAdapter).checkStatus(0, true)
        // Row 0 was "Holiday", so only the earlier notice is left unread.
        assertEquals(listOf("Price change"), dao.getNotReadableNotifications().map { it.noticeTitle })
    }
}

package com.norlavex.spro.start

import android.view.View
import android.widget.ListView
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.norlavex.spro.sync.DataSyncActivity
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** S08: the drawer's "Sync" screen, its unsynced records and clearing the data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SyncJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun unsyncedRecordsAreUploadedBeforeTheDataMayBeCleared() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        // The menu's own upload on opening, done before there is anything to send.
        runQueuedWork()
        // get() blocks on the query; the wait ensures the upload that ran on opening has finished
        // before the token exists, so that upload cannot send it.
        idleUntil { WorkManager.getInstance(context).getWorkInfosForUniqueWork("UploadDataWorker").get().all { it.state.isFinished } }
        CommonDao(context).addToken("fcm-token-1")
        // Runs the drawer's Sync item directly, without opening the drawer.
        menu.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.sync, 0)
        val sync = Robolectric.buildActivity(DataSyncActivity::class.java, nextStarted(menu)).setup().get()
        val rows = sync.findViewById<ListView>(R.id.lvDataList)
        // The single row listed is the token that was just added and not yet synced.
        idleUntil { rows.adapter?.count == 1 }

        sync.findViewById<View>(R.id.btnClearDataCache).performClick()
        // With one record unsynced, clearing is refused, and the toast gives the count as 1.
        idleUntil { ShadowToast.getTextOfLatestToast() == "1 Data Uploading Please Try Again" }
        // Queued work is run again on each poll until the server has received exactly one token
        // upload.
        idleUntil { runQueuedWork(); server.count("api/v1/fireBase/saveToken") == 1 }
        // The worker marks the token synced after the server's answer; the user tries again once it is done.
        idleUntil { WorkManager.getInstance(context).getWorkInfosForUniqueWork("UploadDataWorker").get().all { it.state.isFinished } }
        // The uploaded body must carry the token under the key eftm_tokn.
        assertEquals("fcm-token-1", server.uploaded("api/v1/fireBase/saveToken")[0]["eftm_tokn"].asString)

        // Nothing is left unsynced now, so clearing goes ahead.
        sync.findViewById<View>(R.id.btnClearDataCache).performClick()
        // Clearing the data ends the session, so the test waits until the user is no longer logged
        // in.
        idleUntil { !User(context).isLogin }
    }
}

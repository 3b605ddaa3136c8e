/*
 * Checks that the DMS dashboard's due report card and party ledger card each start
 * MainMenuActivity with a nav_uri naming their screen. DriverJobsBackend is started before the
 * test. The loop clicks each card, drains the main looper, and reads the next started intent from
 * the activity's shadow.
 */
package com.norlavex.spro.dmsAdvance

import android.os.Looper
import android.view.View
import com.norlavex.spro.DriverJobsBackend
import com.norlavex.spro.R
import com.norlavex.spro.dmsAdvance.view.DmsNavActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The DMS dashboard's report cards open the DMS lite reports through the main menu's navigation. */
@RunWith(RobolectricTestRunner::class)
class DmsDashboardTest {
    private val backend = DriverJobsBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @Test
    fun reportCardsOpenTheirDmsLiteScreens() {
        val activity = Robolectric.buildActivity(DmsNavActivity::class.java).setup().get()
        // Drains the main looper so the dashboard finishes its start-up work before any card is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        for ((card, screen) in listOf(R.id.cardDueReport to "due_report", R.id.card_party_ledger to "party_ledger")) {
            activity.findViewById<View>(card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // card's launch.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainMenuActivity::class.java.name, next.component!!.className)
            val uri = next.getStringExtra("nav_uri")!!
            // The URI is the failure message, so a mismatch shows the text that was built.
            assertTrue(uri, uri.startsWith("spro://navigation/") && uri.contains("/$screen/"))
        }
    }
}

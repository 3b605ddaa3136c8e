/*
 * Checks that SplashActivity, started under MyApp, opens the login screen when no user is stored
 * and the main menu once one is. startedBySplash builds a new splash on each call, so one test
 * compares both sessions in order: first none, then the one crateUser stores.
 */
package com.norlavex.spro

import androidx.hilt.work.HiltWorkerFactory
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S01: the start under MyApp, whose Hilt component injects it, routes by the stored session. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    /**
     * Returns the class name of the first activity the new splash starts, waiting on the main
     * looper through nextStarted until there is one.
     */
    private fun startedBySplash(): String =
        nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).component!!.className

    @Test
    fun splashOpensLoginWithoutASessionAndTheMainMenuWithOne() {
        Backend.fresh()
        val app = RuntimeEnvironment.getApplication() as MyApp
        // Hilt's worker factory in WorkManager's configuration shows that MyApp's component was
        // built and injected the application.
        assertTrue(app.workManagerConfiguration.workerFactory is HiltWorkerFactory)
        assertEquals(SproLoginActivity::class.java.name, startedBySplash())

        // The stored user is the session the second splash reads, so it must be written before
        // startedBySplash runs again.
        User(app).crateUser("S100", "Staff One", 100, "R1", "01700000000", 101, 5, 1, 1)
        assertEquals(MainMenuActivity::class.java.name, startedBySplash())
    }
}

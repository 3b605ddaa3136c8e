package com.norlavex.spro.start

import com.norlavex.spro.Backend
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.idleUntil
import com.norlavex.spro.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S05–S07 and the app-status check: the server-driven main menu, the full data sync and the mirror route. */
@RunWith(RobolectricTestRunner::class)
class MainMenuJobsTest {

    @Test
    fun fullSyncFillsTheMenuAndRoutesOfTheSignedInUser() {
        Backend.forApp()
        signIn("S100", "river42")
        var result: String? = null
        FetchAllData.start(RuntimeEnvironment.getApplication()) { result = it }
        idleUntil { result != null }

        val dao = OrderDao(RuntimeEnvironment.getApplication())
        val menus = dao.menus
        assertEquals(75, menus.count { it.id != 0 })
        assertEquals(listOf(1, 2, 3), menus.filter { it.id != 0 }.take(3).map { it.id })
        // Only the signed-in SR's routes come down.
        assertEquals(listOf(11, 12), dao.allRoutes.map { it.id }.sorted())
    }
}

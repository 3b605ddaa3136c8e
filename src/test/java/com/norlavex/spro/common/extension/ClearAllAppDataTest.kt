/*
 * Checks that clearAllAppData empties the user preferences and the local order tables but leaves
 * the saved base URL in place. setUp gives a Robolectric application context to MyApp.context and
 * to a new CoreApplication before the test touches any store. The test then saves one value
 * through getPref and two through prefUser, and inserts one unsynced order. After calling
 * clearAllAppData it reads every store back.
 */
package com.norlavex.spro.common.extension

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.order.model.OrderMaster
import com.velsator.core.CoreApplication
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.datastore.prefUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Logging out (clearAllAppData) wipes the session and the local records but keeps the chosen server. */
@RunWith(RobolectricTestRunner::class)
class ClearAllAppDataTest {
    /**
     * Assigned again in setUp before each test.
     */
    private lateinit var context: Context
    /**
     * The registry is never moved past its first state here; the owner only fills
     * clearAllAppData's owner parameter.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        MyApp.context = context
        CoreApplication(context)
    }

    /**
     * Deletes the database after each test, so the order inserted here cannot reach another test's
     * counts.
     */
    @After
    fun tearDown() = DBHandler.delete(context)

    @Test
    fun logoutWipesTheSessionAndRecordsButKeepsTheChosenServer() {
        // getPref and prefUser are the process-wide stores that clearAllAppData clears, so the test
        // reads and writes through them.
        getPref().save("base_url", "http://server2.example/")
        prefUser.save("is_login", true)
        prefUser.save("user_name", "u1")
        // The next line checks that getUnSyncOrders(0) sees this row, so the empty result after
        // logout shows a wipe and not a failed insert.
        OrderDao(context).insertIntoMaster(OrderMaster(uId = "U-1", srId = 7, outletId = 501))
        assertEquals(1, OrderDao(context).getUnSyncOrders(0).size)

        clearAllAppData(context, null, owner, "test")

        assertFalse(prefUser.preferences.getBoolean("is_login", false))
        assertEquals("", prefUser.preferences.getString("user_name", ""))
        assertTrue(OrderDao(context).getUnSyncOrders(0).isEmpty())
        // Also passes when getUnSyncs returns nothing, since all is true for an empty list.
        assertTrue(CommonDao(context).getUnSyncs().all { it.unSync == 0 })
        // The base URL saved before logout is read back through CoreApplication.BASE_URL_DYNAMIC,
        // not through getPref.
        assertEquals("http://server2.example/", CoreApplication.BASE_URL_DYNAMIC)
    }
}

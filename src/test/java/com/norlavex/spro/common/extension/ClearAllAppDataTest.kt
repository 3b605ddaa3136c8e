package com.norlavex.spro.common.extension

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.order.model.OrderMaster
import com.velsator.core.CoreApplication
import com.velsator.core.utils.datastore.getPref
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
    private lateinit var context: Context
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        MyApp.context = context
        CoreApplication(context)
    }

    @After
    fun tearDown() = DBHandler.delete(context)

    @Test
    fun logoutWipesTheSessionAndRecordsButKeepsTheChosenServer() {
        getPref().save("base_url", "http://server2.example/")
        User(context).apply { crateUser("u1", "pw", "Name", 7, "R1", "0123", 7, 1, 1, 2, 9, "") }.editor.commit()
        OrderDao(context).insertIntoMaster(OrderMaster(uId = "U-1", srId = 7, outletId = 501))
        assertTrue(User(context).isLogin)
        assertEquals(1, OrderDao(context).getUnSyncOrders(0).size)

        clearAllAppData(context, null, owner, "test")

        assertFalse(User(context).isLogin)
        assertEquals("", User(context).userName ?: "")
        assertTrue(OrderDao(context).getUnSyncOrders(0).isEmpty())
        assertTrue(CommonDao(context).getUnSyncs().all { it.unSync == 0 })
        assertEquals("http://server2.example/", CoreApplication.BASE_URL_DYNAMIC)
        assertEquals("http://server2.example/", ApiInterface.getBaseUrl())
    }
}

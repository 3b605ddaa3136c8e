/*
 * Runs a full data sync in phases, launching each fetch as a child coroutine of the caller's
 * scope. It first asks for the server time, then reads the stored user, and reads the shared flag
 * FetchAllData.isManager to decide whether user info is fetched first. When moduleType is 1, five
 * order fetches run at the same time and all finish before the common phase starts. Once the
 * awaited jobs are done, the elapsed time is logged and the result goes to the callback on the
 * main thread.
 */
package com.norlavex.spro.common.api

import android.content.Context
import com.google.gson.Gson
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.FetchServerTime
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fetchAllDataProcess(
    context: Context,
    user: User,
    orderDao: OrderDao,
    commonDao: CommonDao,
    callBack: (String) -> Unit
) {
    val start = System.currentTimeMillis()
    FetchServerTime.fetch(context) {
    }

    // Stored user JSON, falling back to an empty string when missing or unreadable
    val userJson: String = try {
        // A read error is logged and turns into an empty string, so a failing store does not stop
        // the sync.
        store.repo.readString("user") ?: ""
    } catch (e: Exception) {
        loge("DataStore Error reading key 'user': ${e.message}")
        ""
    }
    val coreUser = Gson().fromJson(userJson, CoreUser::class.java)
    loge("isManager: ${FetchAllData.isManager}", "FetchAllData")
    if (!FetchAllData.isManager) {
        // Awaited at once, so for non-managers the user info is done before any other fetch
        // starts.
        async { userInfoAsync(this, user) }.await()
    }

    if (user.moduleType == 1) {
        val outletJob = async { fetchOutletAsync(orderDao) }
        loge("outletAsync: done", "FetchAllData")
        val productJob = async { fetchProductAsync(orderDao) }
        loge("productAsync: done", "FetchAllData")
        val focJob = async { fetchFocAsync(orderDao) }
        loge("focAsync: done", "FetchAllData")
        val promoTwoJob = async { fetchPromoTwoAsync(orderDao) }
        loge("promoTwoAsync: done", "FetchAllData")
        val subNoteJob = async { subNoteAsync(orderDao) }
        loge("subNoteAsync: done", "FetchAllData")

        // Every job is already running, so the order of awaits only sets where the wait resumes;
        // it ends when the slowest job ends.
        promoTwoJob.await()
        outletJob.await()
        productJob.await()
        focJob.await()
        subNoteJob.await()
    }

    val commonJob = async { syncCommonData(orderDao, commonDao) }
    loge("commonAsync: done", "FetchAllData")
    val menuJob = async { fetchMenuAsync(user, orderDao) }
    loge("menuAsync: done", "FetchAllData")
    val orderMenuJob = async { fetchOrderMenuAsync(user, orderDao) }
    loge("orderMenuAsync: done", "FetchAllData")
    val locationDataJob = async { syncLocationData(orderDao, commonDao) }
    loge("fetchLocationData: done", "FetchAllData")
    val standardNoteData = async { standardNoteDataAsync() }
    val standardNoteSKU = async { standardNoteSkuAsync() }
    loge("standardNoteDataAsync: done", "FetchAllData")

    // Every job of this phase is awaited here, so the callback runs only after they all finish.
    commonJob.await()
    menuJob.await()
    orderMenuJob.await()
    standardNoteData.await()
    locationDataJob.await()
    standardNoteSKU.await()

    val end = System.currentTimeMillis()
    // The elapsed time covers the server time request and every awaited phase.
    Utils.log("Time: ${end - start}")
    loge("Time: ${end - start}", "FetchAllData")

    withContext(Dispatchers.Main) {
        reportSuccess(callBack)
    }
}

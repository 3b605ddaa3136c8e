/*
 * Replaces the outlet table with outlets fetched for FetchAllData's employee, country and slgpId;
 * any exception is caught and logged with an outletAsync tag.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.Utils

suspend fun fetchOutletAsync(dao: OrderDao) {
    try{
        val response = ApiInterface.executeSafe(ApiInterface.create().fetchOutlets(FetchAllData.employId, FetchAllData.countryId, FetchAllData.slgpId))
        if (response.isSuccessful) {
            val data = response.body()
            if (data?.data?.size!! > 0) {
                dao.clearTable("outlet")
                data?.data?.forEach {
                    dao.insertOutlet(it)
                }
            }
        }
    }catch (e: Exception){Utils.log("${e.message} outletAsync")}
}

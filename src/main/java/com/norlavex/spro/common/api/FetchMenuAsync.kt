/*
 * Fetches the user's menu, sending role, app menu and the slgp, zone and distributor id lists as
 * JSON strings, and replaces the menu table with it.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.User

suspend fun fetchMenuAsync(user: User, dao: OrderDao) {
    val response = ApiInterface.executeSafe(ApiInterface.create().fetchMenu(FetchAllData.employId, user.userName, FetchAllData.countryId, user.appMenu, user.roleId, user.slgpIds.toJson().toString(), user.zoneIds.toJson().toString(), user.distributorIds.toJson().toString()))
    if (response.isSuccessful) {
        val data = response.body()
        if ((data?.menuResponse?.data?.size ?: 0) > 0) {
            dao.clearTable("menu")
            data?.menuResponse?.data?.let {
                it.forEach { item ->
                    dao.insertMenu(item)
                }
            }
        }
    }
}

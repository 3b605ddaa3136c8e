/*
 * Fetches the check-in menu for the user's country and role and replaces the check_in_menu table
 * with it.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.User
import com.velsator.core.utils.loge

suspend fun fetchOrderMenuAsync(user: User, dao: OrderDao) {
    val response = ApiInterface.executeSafe(ApiInterface.create().fetchCheckInMenu(user.countryId, user.roleId))
    if (response.isSuccessful) {
        val data = response.body()
        val checkInMenuData = data?.data?.checkInMenu
        if (checkInMenuData != null) {
            loge(checkInMenuData, "checkInMenuData")
        }
        // Unlike the other fetchers this uses isNullOrEmpty, so a null body or list leaves the
        // table as it was instead of throwing.
        if (!checkInMenuData.isNullOrEmpty()) {
            dao.clearTable("check_in_menu")
            checkInMenuData.forEach{
                dao.insertCheckInMenu(it)
            }
        }
    }
}

/*
 * Replaces the local foc_product table with rows fetched for FetchAllData's employee and country.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.db.dao.OrderDao

suspend fun fetchFocAsync(dao: OrderDao) {
    val response = ApiInterface.executeSafe(ApiInterface.create().fetchFocData(FetchAllData.employId, FetchAllData.countryId))
    if (response.isSuccessful) {
        val data = response.body()
        if ((data?.data?.size ?: 0) > 0) {
            dao.clearTable("foc_product")
            data?.data?.let {
                it.forEach { item ->
                    dao.insertFocProduct(item)
                }
            }
        }
    }
}

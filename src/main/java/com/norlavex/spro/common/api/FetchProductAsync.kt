/*
 * Fetches products for FetchAllData's employee, country, dlrmIds and slgpId and rebuilds both the
 * product and product_stocks tables from the same reply.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toJson

import timber.log.Timber

suspend fun fetchProductAsync(dao: OrderDao) {
    val response = ApiInterface.executeSafe(ApiInterface.create()
        .fetchProducts(
            FetchAllData.employId,
            FetchAllData.countryId,
            FetchAllData.dlrmIds,
            FetchAllData.slgpId
        ))
    if (response.isSuccessful) {
        val data = response.body()
        Timber.e("productInfo: ${data?.data?.toJson()}")
        if ((data?.data?.size ?: 0) > 0) {
            // Both tables are cleared before the loop, since every item is written to each of
            // them.
            dao.clearTable("product")
            dao.clearTable("product_stocks")
            data?.data?.let {
                it.forEach { item ->
                    dao.insertProduct(item)
                    dao.insertProductStock(item)
                }
            }
        }
    } else{
        // A failed reply only logs; existing rows stay.
        Timber.e("productInfo: failed")
    }
}

/*
 * Fetches promotion data for FetchAllData's employee and country and refreshes four tables:
 * promotions, buy items, slabs and free items. Each array is handled on its own, so a table is
 * cleared and reloaded only when its array is present in the reply.
 */
package com.norlavex.spro.common.api

import android.util.Log
import com.google.gson.Gson
import com.norlavex.spro.common.db.dao.OrderDao

suspend fun fetchPromoTwoAsync(dao: OrderDao) {
    val response = ApiInterface.executeSafe(ApiInterface.create().fetchPromoTwo(FetchAllData.employId, FetchAllData.countryId))
    if (response.isSuccessful) {
        // A null body skips all four blocks, so every table keeps its rows.
        val data = response.body()
        Log.e("ER_PROM", "response: ${Gson().toJson(data)}")
        // A present but empty array still clears the table, leaving it empty.
        data?.promotionArray?.let {
            dao.clearTable("promotion")
            Log.e("ER_PROM", "promotionArray: ${it.promotions.size}")
            it.promotions.forEach { item ->
                dao.insertPromo(item)
            }
        }
        data?.promotionBuyItemArray?.let {
            dao.clearTable("promotion_buy_item")
            Log.e("ER_PROM", "promotionBuyItemArray: ${it.promotionBuyItems.size}")
            it.promotionBuyItems.forEach { item ->
                dao.insertPromoBuyItem(item)
            }
        }
        data?.promotionSlabArray?.let {
            dao.clearTable("promotion_slab")
            Log.e("ER_PROM", "promotionSlabArray: ${it.slabs.size}")
            it.slabs.forEach { item ->
                dao.insertPromoSlab(item)
            }
        }
        data?.promotionFreeArray?.let {
            dao.clearTable("promotion_free_item")
            Log.e("ER_PROM", "promotionSlabArray: ${it.freeItems.size}")
            it.freeItems.forEach { item ->
                dao.insertPromoFreeItem(item)
            }
        }
    }
}

/*
 * Maps a StockTakingModel onto a StockTakingEntity field by field; the JvmName makes Java callers
 * reach it as a static method of StockTakingModelKt.
 */
@file:JvmName("StockTakingModelKt")

package com.velsator.core.model

import com.velsator.core.roomDb.entity.StockTakingEntity

/**
 * Named arguments copy every value unchanged, including the defaulted date, dateTime, reason and
 * isSync, so neither type may drift in field order.
 */
fun StockTakingModel.toStockTakingEntity(): StockTakingEntity {
    return StockTakingEntity(
        outletId = outletId,
        outletCode = outletCode,
        itemName = itemName,
        itemId = itemId,
        itemCode = itemCode,
        mrp = mrp,
        stockCount = stockCount,
        subcatId = subcatId,
        subcatCode = subcatCode,
        subcatName = subcatName,
        date = date,
        dateTime = dateTime,
        reason = reason,
        lifeCycle = lifeCycle,
        isSynced = isSync
    )
}

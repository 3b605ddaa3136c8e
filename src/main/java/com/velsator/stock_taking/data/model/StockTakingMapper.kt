/*
 * Maps one stock-taking product row into a StockTakingModel, adding the outlet and date values the
 * caller supplies.
 */
package com.velsator.stock_taking.data.model

import com.velsator.core.model.StockTakingModel

fun StockTakingProductsData.toStockTakingModel(
    outletId: Int,
    outCode: String,
    date: String,
    dateTime: String
): StockTakingModel {
    // The product's stock becomes stockCount, and lifeCycle and isSync get the fixed values 2 and
    // 0 for every mapped row.
    return StockTakingModel(
        outletId = outletId,
        outletCode = outCode,
        itemName = this.itemName,
        itemCode = this.itemCode,
        mrp = this.itemMrp,
        stockCount = this.stock,
        itemId = this.itemId,
        subcatId = this.subcId,
        subcatCode = this.subcCode,
        subcatName = this.subcName,
        date = date,
        dateTime = dateTime,
        lifeCycle = 2,
        isSync = 0
    )
}

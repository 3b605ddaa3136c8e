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
    // The product's stock becomes itemStock, and status and syncStatus get the fixed values 2 and
    // 0 for every mapped row.
    return StockTakingModel(
        outletId = outletId,
        outletCode = outCode,
        itemName = this.itemName,
        itemCode = this.itemCode,
        itemMrp = this.itemMrp,
        itemStock = this.stock,
        itemId = this.itemId,
        subcId = this.subcId,
        subcCode = this.subcCode,
        subcName = this.subcName,
        mDate = date,
        mDateTime = dateTime,
        status = 2,
        syncStatus = 0
    )
}

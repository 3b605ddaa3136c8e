/*
 * Stores an outlet's check-in data in the local database, section by section as the van sales
 * check-in does: products, MSP items, promotions with their slabs, buy and free items, default
 * discounts, and the GRV and non-productive reasons. A missing section is skipped. onComplete runs
 * after the last insert.
 */
package com.norlavex.spro.orderUAE

import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.orderUAE.model.SyncAllData

class InsertSyncData {

    fun insert(data: SyncAllData, orderDao: OrderDao, onComplete: (() -> Unit)? = null) {
        data.productArray?.products?.forEach { orderDao.insertProduct(it) }
        data.mspArray?.mspItems?.forEach { orderDao.insertMspProduct(it) }
        data.promotionArray?.promotions?.forEach { orderDao.insertPromo(it) }
        data.promotionSlabArray?.slabs?.forEach { orderDao.insertPromoSlab(it) }
        data.promotionBuyItemArray?.promotionBuyItems?.forEach { orderDao.insertPromoBuyItem(it) }
        data.promotionFreeArray?.freeItems?.forEach { orderDao.insertPromoFreeItem(it) }
        data.discountArray?.defaultDiscounts?.forEach { orderDao.insertDefaultDiscount(it) }
        data.grvReasonArray?.reasons?.forEach { orderDao.insertGrvReason(it) }
        data.nonProductiveReasonArray?.reasons?.forEach { orderDao.insertNonProdReason(it) }
        onComplete?.invoke()
    }
}

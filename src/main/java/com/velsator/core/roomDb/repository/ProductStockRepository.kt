/*
 * Copies a Product's id and stockQty into a ProductStockEntity for ProductStockDao to store, and
 * returns all stored stock rows on read.
 */
package com.velsator.core.roomDb.repository

import com.velsator.core.promoRecal.model.Product
import com.velsator.core.roomDb.dao.ProductStockDao
import com.velsator.core.roomDb.entity.ProductStockEntity
import javax.inject.Inject

class ProductStockRepository @Inject constructor(
    private val productStockDao: ProductStockDao
) {
    suspend fun insertProduct(productStock: Product) {
        productStockDao.insertProduct(
            ProductStockEntity(
                productId = productStock.id,
                stockQty = productStock.stockQty
            )
        )
    }

    suspend fun getAllProducts(): List<ProductStockEntity> {
        return productStockDao.getAllProducts()
    }
}

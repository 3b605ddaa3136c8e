/*
 * Holds a product stock table keyed by itemCode. Bulk or single REPLACE inserts refresh rows, and
 * updateStockById sets STOCK_QTY for one itemCode, changing nothing when no row has that code.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velsator.core.roomDb.entity.ProductStockEntity

@Dao
interface ProductStockDao {
    @Query("SELECT * FROM ProductStock")
     fun getAllProducts(): List<ProductStockEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(productStock: ProductStockEntity)

    @Query("UPDATE ProductStock SET STOCK_QTY = :stockQty WHERE itemCode = :productId")
    suspend fun updateStockById(productId: Int, stockQty: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllProducts(productList: List<ProductStockEntity>)
}

/*
 * Converts a MerchandiseModel into the roomDb MerchandiseEntity by passing each property to the
 * entity parameter of the same name; the JvmName annotation fixes the Java-facing class name for
 * these top-level functions.
 */
@file:JvmName("MerchandiseModelKt")

package com.velsator.merchandise.data.model

import com.velsator.core.roomDb.entity.MerchandiseEntity

// The entity's leading id keeps its default value.
fun MerchandiseModel.toMerchandiseEntity(): MerchandiseEntity {
    // Named arguments keep this mapping independent of the entity's parameter order, and a new
    // model property must be added here or it never reaches the entity.
    return MerchandiseEntity(
        outletId = outletId,
        outletCode = outletCode,
        comments = comments,
        isPresent = isPresent,
        itemCode = itemCode,
        mrp = mrp,
        reasonId = reasonId,
        reason = reason,
        remark = remark,
        totalSku = totalSku,
        sameCategorySku = sameCategorySku,
        ownSku = ownSku,
        sameCategoryOtherSku = sameCategoryOtherSku,
        stockCount = stockCount,
        itemId = itemId,
        subcatId = subcatId,
        subcatCode = subcatCode,
        subcatName = subcatName,
        photos = photos,
        photoPath = photoPath,
        date = date,
        dateTime = dateTime,
        folderName = folderName,
        geoLat = geoLat,
        geoLon = geoLon,
        geoAddress = geoAddress,
        lifeCycle = lifeCycle,
        isSynced = isSync,
    )
}

/*
 * Marks the given images as synced by passing only their ids to markiImageRepository.
 */
package com.velsator.core.utils.dataUploader

import com.velsator.core.roomDb.entity.MarkiImageEntity

suspend fun DataUploader.markImagesSynced(items: List<MarkiImageEntity>) {
    markiImageRepository.markSynced(items.map { it.id })
}

/*
 * Declares the suspend upload calls sent to the backend for merchandise, asset answers, stock
 * counts, market retail visits, distributor work notes and images. Every call returns
 * RequestState<UploadResponse>, so callers handle each upload's result through one wrapper type.
 * Because every call is suspend, it must run inside a coroutine.
 */
package com.velsator.core.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.roomDb.entity.MerchandiseEntity
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.shared.model.DistributorSubmitData

interface ApiService {

    suspend fun uploadMerchandise(
        merchandise: MerchandiseEntity,
    ): RequestState<UploadResponse>

    /**
     * Coordinates are passed here as Double values.
     */
    suspend fun uploadAssetData(
        answer: String,
        outletId: Int,
        outletCode: String,
        lat: Double,
        lon: Double,
    ): RequestState<UploadResponse>

    /**
     * Coordinates, address and time are passed as strings here, unlike uploadAssetData, which
     * takes Double values.
     */
    suspend fun uploadStockData(
        outletCode: String,
        stockData: String,
        geoLat: String,
        geoLong: String,
        geoAddress: String,
        dateTime: String,
        comment: String,
        noteToken: String,
    ): RequestState<UploadResponse>

    suspend fun uploadMarketRetailVisit(
        workNote: WorkNoteEntity
    ): RequestState<UploadResponse>

    suspend fun uploadDistributorWorkNote(
        data: DistributorSubmitData
    ): RequestState<UploadResponse>

    suspend fun submitMarkiImage(
        images: String,
        folderName: String,
        geoLat: String,
        geoLong: String,
        geoAddress: String,
        date: String,
        dateTime: String,
        token: String
    ): RequestState<UploadResponse>

}

/*
 * Declares the network calls for adding machines: lookups through a location hierarchy, a paged
 * machine search, and three writes that add, remove or move a machine. Each lookup takes the ids
 * chosen above it; fetchLine, for example, repeats fetchLevel's location, building and section ids
 * and adds levelId. Single results come wrapped in RequestState, while the machine search returns
 * a Flow of PagingData.
 */
package com.velsator.addmachine.domain.network

import androidx.paging.PagingData
import com.velsator.addmachine.domain.response_model.BuildingResponse
import com.velsator.addmachine.domain.response_model.BusinessUnitResponse
import com.velsator.addmachine.domain.response_model.LevelResponse
import com.velsator.addmachine.domain.response_model.LineResponse
import com.velsator.addmachine.domain.response_model.MachinesResponse
import com.velsator.addmachine.domain.response_model.SectionResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import kotlinx.coroutines.flow.Flow

interface ApiService {
    suspend fun fetchBusinessUnit(): RequestState<BusinessUnitResponse>
    suspend fun fetchBuilding(id: Int): RequestState<BuildingResponse>
    suspend fun fetchLevel(locationId: Int, buildingId: Int, sectionId: Int): RequestState<LevelResponse>
    suspend fun fetchLine(locationId: Int, buildingId: Int, sectionId: Int, levelId: Int): RequestState<LineResponse>
    /**
     * Unlike the other calls, this returns a stream of pages that callers collect rather than one
     * RequestState; every filter id and the search text go in together.
     */
    suspend fun fetchMachine(
        machineListType: Int,
        businessUnitId: Int,
        locationId: Int,
        buildingId: Int,
        sectionId: Int,
        levelId: Int,
        lineId: Int,
        searchKey: String
    ): Flow<PagingData<MachinesResponse.Machine>>

    suspend fun fetchSection(
        locationId: Int,
        businessUnitId: Int
    ): RequestState<SectionResponse>

    /**
     * Sends the machine id with the code data and its latitude and longitude; the UploadResponse
     * inside RequestState reports the outcome.
     */
    suspend fun postMachineToAdd(
        machineId: Int, qrCodeData: String,
        lat: Double,
        lng: Double
    ): RequestState<UploadResponse>

    suspend fun postRemoveMachine(machineId: Int): RequestState<UploadResponse>

    /**
     * Takes only new coordinates for an existing machine id, with no code data.
     */
    suspend fun updateMachineLocation(
        machineId: Int,
        lat: Double,
        lng: Double
    ): RequestState<UploadResponse>

}

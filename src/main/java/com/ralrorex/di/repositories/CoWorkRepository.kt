/*
 * Declares the suspend calls for co-work status, request lists, approve or reject actions and
 * nearby-user search. Each call wraps its result in a RequestState.
 */
package com.ralrorex.di.repositories

import com.ralrorex.models.AroundUserResponse
import com.ralrorex.models.CoWorkRequestListResponse
import com.ralrorex.models.CoWorkStatusResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse

interface CoWorkRepository {
    suspend fun getUserCoWorkStatus(
        srId: Int,
        retry: Int = 0
    ): RequestState<CoWorkStatusResponse>

    suspend fun getRequestList(): RequestState<CoWorkRequestListResponse>
    suspend fun coworkStatusApproveOrReject(
        lineId: Int,
        lfclId: Int
    ): RequestState<UploadResponse>

    /**
     * District, thana and ward codes default to "0" when omitted; searchQuery has no default and
     * must always be passed.
     */
    suspend fun getUsers(
        lat: Double,
        lon: Double,
        roleId: Int,
        districtCode: String? = "0",
        thanaCode: String? = "0",
        wardCode: String? = "0",
        searchQuery: String
    ): RequestState<AroundUserResponse>
}

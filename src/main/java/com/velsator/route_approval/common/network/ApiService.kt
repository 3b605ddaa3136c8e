/*
 * Declares the suspend network calls for route approval. Three fetches load pending route-change,
 * outlet-delete and outlet-add requests, and three calls accept or reject one such request. Each
 * call wraps its result in RequestState.
 */
package com.velsator.route_approval.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.route_approval.model.AddOutletRequest
import com.velsator.route_approval.model.DeleteSiteRequestItem
import com.velsator.route_approval.model.RouteChangeRequest

interface ApiService {

    suspend fun fetchRouteChangeRequests(): RequestState<RouteChangeRequest>
    suspend fun fetchOutletDeleteRequests(): RequestState<DeleteSiteRequestItem>
    suspend fun fetchAddOutletRequests(): RequestState<AddOutletRequest>

    /**
     * Takes the request id, its lifecycle id, and the site and route it concerns; the delete call
     * below has the same shape.
     */
    suspend fun acceptOrRejectAddRequest(
        id: Int,
        lifecycleId: Int,
        siteId: Int,
        routeId: Int,
    ): RequestState<UploadResponse>

    suspend fun acceptOrRejectDeleteRequest(
        id: Int,
        lifecycleId: Int,
        siteId: Int,
        routeId: Int,
    ): RequestState<UploadResponse>

    /**
     * Needs only the request id and the lifecycle id, with no site or route.
     */
    suspend fun acceptOrRejectRouteChangeRequest(
        id: Int,
        lifecycleId: Int,
    ): RequestState<UploadResponse>
}

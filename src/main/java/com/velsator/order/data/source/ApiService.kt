/*
 * Declares the suspend network calls of the order module, each wrapping its result in
 * RequestState; ApiServiceModule binds ApiServiceImpl as the implementation.
 */
package com.velsator.order.data.source

import com.velsator.core.domain.RequestState
import com.velsator.order.presentation.models.DealerListBySr
import com.velsator.order.presentation.models.OrderMenu
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.SalesGroup
import com.velsator.order.presentation.models.SubDepo
import com.velsator.order.presentation.models.Thana

interface ApiService {

    suspend fun fetchDistanceWiseOutlet(lat:Double, lon:Double, search:String): RequestState<List<Outlet>>

    /**
     * Overload that takes the same location and search arguments as above, plus a thanaId.
     */
    suspend fun fetchDistanceWiseOutlet(lat:Double, lon:Double, search:String, thanaId:String): RequestState<List<Outlet>>

    suspend fun fetchLastVisitedOutlet(): RequestState<List<Outlet>>

    suspend fun fetchSalesGroup(): RequestState<List<SalesGroup>>

    /**
     * All three ids are Ints, so the compiler cannot catch swapped arguments; pass them in the
     * declared order.
     */
    suspend fun fetchAllOutlet(
        routeId: Int,
        ouId:Int,
        selectedSalsGroupId: Int
    ): RequestState<List<Outlet>>

    suspend fun fetchSubDepo(depoId: Int): RequestState<List<SubDepo>>

    suspend fun fetchOrderMenu(): RequestState<List<OrderMenu>>

    /**
     * Unlike most calls here, this returns a plain String wrapped in RequestState rather than a
     * list.
     */
    suspend fun fetchRouteApproval(routeId: Int, selectedSalesGroupId: Int): RequestState<String>

    /**
     * Returns a single DealerListBySr object, not a list.
     */
    suspend fun fetchDealerListBySr(): RequestState<DealerListBySr>

    suspend fun fetchTempOutlet(): RequestState<List<Outlet>>

    // thana list SR
    suspend fun fetchSrThanaList(): RequestState<List<Thana>>
}

/*
 * Declares the suspending network calls the delivery feature makes: order history by date range,
 * dealer lists and search, delivery submission, order cancellation and its reasons, and promo
 * recalculation. Each call returns its parsed response wrapped in RequestState.
 */
package com.velsator.tele_delivery.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.tele_delivery.model.Dealer
import com.velsator.tele_delivery.model.OrderCancel
import com.velsator.tele_delivery.model.OrderCancelReasonDto
import com.velsator.tele_delivery.model.OrderHistory
import com.velsator.tele_delivery.model.SearchedDealer

interface ApiService {

    suspend fun fetchDeliveredOrderHistory(
        startDate: String,
        endDate: String
    ): RequestState<OrderHistory>

    suspend fun fetchUndeliveredOrderHistory(
        startDate: String,
        endDate: String
    ): RequestState<OrderHistory>

    suspend fun fetchDealers(
        agentId: Int,
        agentSalesGroupId: Int
    ): RequestState<Dealer>

    /**
     * Takes the same agent pair as fetchDealers plus an order id and a free-text query, and
     * returns a SearchedDealer instead of a Dealer.
     */
    suspend fun dealerSearch(
        agentId: Int,
        agentSalesGroupId: Int,
        orderId: Int,
        searchQuery: String
    ): RequestState<SearchedDealer>

    suspend fun submitDelivery(
        dealerId: Int,
        newDealerId: Int,
        lineData: String,
        orderDate: String,
        imagePath: String
    ): RequestState<UploadResponse>

    suspend fun fetchCancelReasons(): RequestState<OrderCancelReasonDto>

    /**
     * The order is identified by its number as text, and the reason by a reasonId taken from
     * fetchCancelReasons.
     */
    suspend fun cancelOrder(
        orderNo: String,
        reasonId: Int
    ): RequestState<OrderCancel>

    suspend fun fetchPromoRecalculationData(
        promoIds: String
    ): RequestState<PromoRecalculationResponse>

}

/*
 * Suspending contract for achievement dashboard data: shop visits, order versus delivery, primary
 * sales versus order, numeric distribution and category-wise orders. Each method returns its model
 * wrapped in RequestState.
 */
package com.velsator.welcome_screen.domain.repo

import com.velsator.core.domain.RequestState
import com.velsator.welcome_screen.data.models.CategoryWiseOrderSummary
import com.velsator.welcome_screen.data.models.NumericDistributionData
import com.velsator.welcome_screen.data.models.OrderVsDeliverySummary
import com.velsator.welcome_screen.data.models.PrimarySalesVsOrderSummaryData
import com.velsator.welcome_screen.data.models.VisitedShopInfo

interface AchievementRepository {

    suspend fun getVisitReport(): RequestState<VisitedShopInfo>

    /**
     * Only this method and the category-wise summary take a date range, and AchievementUseCase
     * passes both strings through unchanged.
     */
    suspend fun getOrderVsDeliverySummary(

        startDate: String?,
        endDate: String?
    ): RequestState<OrderVsDeliverySummary>

    suspend fun getPrimarySalesVsOrderSummary(
    ): RequestState<PrimarySalesVsOrderSummaryData>

    suspend fun getNumericDistributionSummary(
    ): RequestState<NumericDistributionData>

    suspend fun getCategoryWiseOrderSummary(
        startDate: String?,
        endDate: String?
    ): RequestState<CategoryWiseOrderSummary>
}

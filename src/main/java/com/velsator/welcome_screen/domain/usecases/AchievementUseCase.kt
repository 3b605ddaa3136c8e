/*
 * Forwards each achievement request straight to the injected AchievementRepository and returns its
 * RequestState unchanged, with no caching, mapping or error handling added. The methods share no
 * state, so a screen may call them in any order or concurrently.
 */
package com.velsator.welcome_screen.domain.usecases

import com.velsator.core.domain.RequestState
import com.velsator.welcome_screen.data.models.CategoryWiseOrderSummary
import com.velsator.welcome_screen.data.models.NumericDistributionData
import com.velsator.welcome_screen.data.models.OrderVsDeliverySummary
import com.velsator.welcome_screen.data.models.PrimarySalesVsOrderSummaryData
import com.velsator.welcome_screen.data.models.VisitedShopInfo
import com.velsator.welcome_screen.domain.repo.AchievementRepository

import javax.inject.Inject

class AchievementUseCase @Inject constructor(
    private val useCaseRepository: AchievementRepository
) {

    suspend fun getVisitReport(): RequestState<VisitedShopInfo> {
        return useCaseRepository.getVisitReport()
    }


    /**
     * The dates are not parsed or checked here, so an empty or reversed range reaches the
     * repository as given.
     */
    suspend fun getOrderVsDeliverySummary(
        startDate: String?,
        endDate: String?
    ): RequestState<OrderVsDeliverySummary> {
        return useCaseRepository.getOrderVsDeliverySummary(startDate, endDate)
    }

    suspend fun getPrimarySalesVsOrderSummary(
    ): RequestState<PrimarySalesVsOrderSummaryData> {
        return useCaseRepository.getPrimarySalesVsOrderSummary()
    }

    suspend fun getNumericDistributionSummary(
    ): RequestState<NumericDistributionData> {
        return useCaseRepository.getNumericDistributionSummary()
    }

    suspend fun getCategoryWiseOrderSummary(
        startDate: String?,
        endDate: String?
    ): RequestState<CategoryWiseOrderSummary> {
        return useCaseRepository.getCategoryWiseOrderSummary(startDate, endDate)
    }
}

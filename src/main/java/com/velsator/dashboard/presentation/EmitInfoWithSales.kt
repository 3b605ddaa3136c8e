/*
 * Emits dashboard info paired with zone-wise sales into the flow when both are present.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.model.PairParcelize
import com.velsator.dashboard.domain.model.DashboardInfo
import com.velsator.dashboard.domain.model.ZoneWiseSales

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PairParcelize<DashboardInfo, ZoneWiseSales>>.emitInfoWithSales(
    info: DashboardInfo?,
    sales: ZoneWiseSales?
) {
    // If either value is null, nothing is emitted, so collectors never receive a partial pair.
    if (info != null && sales != null) {
        emit(PairParcelize(info, sales))
    }
}

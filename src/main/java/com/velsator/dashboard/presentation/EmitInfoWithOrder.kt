/*
 * Emits dashboard info paired with category order into the flow when both are present.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.model.PairParcelize
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.domain.model.DashboardInfo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PairParcelize<DashboardInfo, CategoryOrder>>.emitInfoWithOrder(
    info: DashboardInfo?,
    order: CategoryOrder?
) {
    // If either value is null, nothing is emitted, so collectors never receive a partial pair.
    if (info != null && order != null) {
        emit(PairParcelize(info, order))
    }
}

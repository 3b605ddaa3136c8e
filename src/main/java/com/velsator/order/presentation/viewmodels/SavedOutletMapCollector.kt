/*
 * Lets a downstream Outlet collector accept SavedOutletEntity values. Each entity is converted
 * with toPresentationModel and passed on, and null is forwarded as null without conversion.
 * SavedOutletMapFlow uses it to wrap its collector.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.roomDb.entity.SavedOutletEntity
import com.velsator.order.domain.usecase.toPresentationModel
import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.FlowCollector

internal class SavedOutletMapCollector(
    private val `$this_map`: FlowCollector<@ParameterName(name = "value") Outlet?>
) : FlowCollector<@ParameterName(name = "value") SavedOutletEntity?> {
    override suspend fun emit(value: SavedOutletEntity?) {
        `$this_map`.emit(value?.toPresentationModel())
    }
}

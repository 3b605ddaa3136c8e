/*
 * A cold flow that maps upstream SavedOutletEntity values to Outlet. Nothing runs until collect,
 * which subscribes to upstream once for each collector and wraps that collector in
 * SavedOutletMapCollector.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.roomDb.entity.SavedOutletEntity
import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SavedOutletMapFlow(
    private val upstream: Flow<SavedOutletEntity?>,
) : Flow<Outlet?> {
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "value") Outlet?>) {
        upstream.collect(SavedOutletMapCollector(collector))
    }
}

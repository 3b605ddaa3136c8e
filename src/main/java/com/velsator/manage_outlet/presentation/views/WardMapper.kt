/*
 * Converts each emitted Ward data list into its wardName values, keeping order and length, and
 * passes the result downstream.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Ward
import kotlinx.coroutines.flow.FlowCollector

internal class WardMapper(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<Ward.Data>> {
    override suspend fun emit(value: List<Ward.Data>) {
        val list = value.map { it.wardName }
        collector.emit(list)
    }
}

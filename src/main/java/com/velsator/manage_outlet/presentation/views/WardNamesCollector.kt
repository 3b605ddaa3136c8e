/*
 * Emits the wardName of every ward in each received list, keeping list order, to the wrapped
 * downstream collector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Ward
import kotlinx.coroutines.flow.FlowCollector

class WardNamesCollector(private val collector: FlowCollector<List<String>>) : FlowCollector<List<Ward.Data>> {
    override suspend fun emit(value: List<Ward.Data>) {
        collector.emit(value.map { it.wardName })
    }
}

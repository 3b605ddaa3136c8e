/*
 * Forwards each thana list downstream as its thanName values, suspending until the downstream
 * collector accepts the emission.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Thana
import kotlinx.coroutines.flow.FlowCollector

class ThanaNamesCollector(private val collector: FlowCollector<List<String>>) : FlowCollector<List<Thana.Data>> {
    override suspend fun emit(value: List<Thana.Data>) {
        collector.emit(value.map { it.thanName })
    }
}

/*
 * Converts each emitted Thana data list into its thanName values in the same order and forwards
 * the result to the wrapped string collector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Thana
import kotlinx.coroutines.flow.FlowCollector

internal class ThanaMapper(private val collector: FlowCollector<List<String>>) :
    FlowCollector<List<Thana.Data>> {
    override suspend fun emit(value: List<Thana.Data>) {
        val list = value.map { it.thanName }
        collector.emit(list)
    }
}

/*
 * Adapts a collector of string lists to accept country data lists, forwarding each entry's
 * contName.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Country
import kotlinx.coroutines.flow.FlowCollector

class CountryNameCollector(
    private val unsafeFlow: FlowCollector<List<String>>
) : FlowCollector<List<Country.ReceiveData.Data>> {
    override suspend fun emit(value: List<Country.ReceiveData.Data>) {
        // Order is kept, and an empty list is forwarded as an empty list.
        unsafeFlow.emit(value.map { it.contName })
    }
}

/*
 * Wraps a paging flow of order history so every page is rewritten before it reaches the collector.
 * Each order's line items get qty and pcs derived from orderQty and itemFactor, and netAmount is
 * reset to orderAmount. Nothing runs until collect is called, and then each upstream PagingData is
 * mapped and re-emitted in order.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import androidx.paging.map
import com.velsator.dms.model.OrderHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own, so every collector starts a fresh collection of the wrapped flow.
 */
class UndeliveredOrderFlow(
    private val flow: Flow<PagingData<OrderHistory.Data>>
) : Flow<PagingData<OrderHistory.Data>> {

    override suspend fun collect(collector: FlowCollector<PagingData<OrderHistory.Data>>) {
        flow.collect { value ->
            collector.emit(value.map { orderHistoryItem ->
                val updatedOrderList = orderHistoryItem.items.map { originalOrderList ->
                    val itemFactor = originalOrderList.itemFactor
                    val orderQty = originalOrderList.orderQty

                    // Split the ordered quantity into whole units and remaining pieces
                    val qty = orderQty / itemFactor
                    val pcs = orderQty % itemFactor

                    // Amounts and discounts are copied through unchanged, except netAmount, which
                    // takes the gross orderAmount and replaces any earlier net value.
                    val orderAmount = originalOrderList.orderAmount
                    val defaultDiscount = originalOrderList.defaultDiscount
                    val specialDiscount = originalOrderList.specialDiscount
                    val promotionalDiscount = originalOrderList.promotionalDiscount

                    // Return a new modified instance
                    originalOrderList.copy(
                        oqty = orderQty,
                        qty = qty,
                        pcs = pcs,
                        netAmount = orderAmount,
                        orderAmount = orderAmount,
                        defaultDiscount = defaultDiscount,
                        specialDiscount = specialDiscount,
                        promotionalDiscount = promotionalDiscount,
                    )
                }

                // Return updated Order item
                orderHistoryItem.copy(items = updatedOrderList)
            })
        }
    }
}

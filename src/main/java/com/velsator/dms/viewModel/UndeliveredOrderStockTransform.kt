/*
 * Prepares each undelivered order for display by splitting every item's quantity by its item
 * factor and marking whether the order is selected and in stock. It runs as a suspend function on
 * one order at a time, reading the selection list and stock settings from the view model.
 */
package com.velsator.dms.viewModel

import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.loge
import com.velsator.dms.model.OrderHistory

internal class UndeliveredOrderStockTransform(
    private val viewModel: DmsLiteViewModel,
) : suspend (OrderHistory.Data) -> OrderHistory.Data {
    // Splits each item's ordered quantity by its item factor
    private fun List<OrderList>.splitItems(): List<OrderList> {
        return this.map { orderList ->
            val orgQty = orderList.orderQty / orderList.itemFactor
            // The remainder, 1 in the same example, is stored in orderSQty; totalItemPrice is
            // reset to orderAmount.
            val soQty = orderList.orderQty % orderList.itemFactor
            orderList.copy(
                orderQty = orderList.orderQty,
                orderSQty = soQty,
                orderSoQty = orgQty,
                orderAmount = orderList.orderAmount,
                defaultDiscount = orderList.defaultDiscount,
                totalItemPrice = orderList.orderAmount,
                specialDiscount = orderList.specialDiscount,
                promotionalDiscount = orderList.promotionalDiscount
            )
        }
    }

    override suspend fun invoke(data: OrderHistory.Data): OrderHistory.Data {
        // Selection is matched by orderId, so the flag is recomputed from the view model each time
        // an order is mapped.
        val isSelected = viewModel.selectedOrders.firstOrNull { it.orderId == data.orderId } != null
        // With stock checking off, every order is marked available without a check.
        return if (!viewModel.isStockCheckEnable()) {
            data.copy(
                items = data.items.splitItems(),
                isStockAvailable = true,
                isSelected = isSelected
            )
        } else {
            loge(
                "Is stock check enabled",
                "STOCK_BUG_123"
            )
            val orders: MutableList<OrderList> = data.items.toMutableList()
            // The check sees a copy of the items before they are split.
            val isStockAvailable = viewModel.isOrderStockOk(orders)
            loge(
                "isStockAvailable: $isStockAvailable",
                "STOCK_BUG_123"
            )
            data.copy(
                items = data.items.splitItems(),
                isStockAvailable = isStockAvailable,
                isSelected = isSelected
            )
        }
    }
}

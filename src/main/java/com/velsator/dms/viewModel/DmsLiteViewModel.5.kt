/*
 * Holds the delivery screen's stock rules and its paged list of undelivered orders. The stock
 * checks compare order lines against a cached stock list, a list of stock edits and the selected
 * orders, but only when the stored stock-check flag is on. Each check asks that flag first and
 * returns true at once when it is off. The order history is built as a Paging flow whose totals
 * are recomputed per order and pushed into a state holder.
 */
package com.velsator.dms.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.paging.UndeliveredOrderPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DmsLiteViewModel(private val apiService: ApiService) : ViewModel() {
    /**
     * Stock rows looked up by item id; while null, every lookup yields null and every stock check
     * fails for each line it reaches.
     */
    private var cachedStocks: List<DMItemListStockResponse.DMItemListStockResponseItem>? = null

    /**
     * Orders whose line ids mark a line as belonging to an order being edited.
     */
    private var selectedOrders: List<OrderHistory.Data> = emptyList()
    /**
     * Items with a stock edit, matched by amim_id against an order line's itemId; such items are
     * judged by updatedStockQty rather than by deliveryQty.
     */
    private val updatedStockList = mutableListOf<UpdateStockModel>()

    /**
     * Runs the flag read on the IO dispatcher so callers on the main thread are not blocked.
     */
    suspend fun isStockCheckEnable(): Boolean = withContext(Dispatchers.IO) {
        isStockCheckEnableBlock()
    }

    /**
     * Stored under the same key the stock-check flag is read from, so the next check sees the new
     * value.
     */
    fun saveCheckStock(isChecked: Boolean) {
        store.save("check_stock", isChecked)
    }

    suspend fun checkLanguage(): String = withContext(Dispatchers.IO) {
        checkLanguageBlock()
    }

    suspend fun isStockMaintainEnable(): Boolean = withContext(Dispatchers.IO) {
        isStockMaintainEnableBlock()
    }

    fun saveStockMaintain(isChecked: Boolean) {
        store.save("stock_maintain", isChecked)
    }

    /**
     * Returns the first cached row with a matching itemId, or null when there is no match or no
     * cache.
     */
    fun stockAvailability(item: OrderList): DMItemListStockResponse.DMItemListStockResponseItem? {
        return cachedStocks?.find { it.itemId == item.itemId }
    }

    fun stockAvailability(itemId: Int): DMItemListStockResponse.DMItemListStockResponseItem? {
        return cachedStocks?.find { it.itemId == itemId }
    }

    /**
     * Takes one OrderList or a list; list elements that are not OrderList are dropped, and any
     * other input gives false. An empty list gives true.
     */
    suspend fun isOrderStockOk(items: Any?): Boolean {
        val list = when (items) {
            is OrderList -> mutableListOf(items) // single object
            is List<*> -> items.filterIsInstance<OrderList>() // cast list safely
            else -> return false // invalid input
        }
        var isStockCheckEnable = isStockCheckEnable()
        var isStockAvailable = true

        if (isStockCheckEnable) {
            // Stops at the first failing line, so the result is false as soon as one line lacks
            // stock.
            outerLoop@ for (order in list) {
                val isOrderEdit =
                    selectedOrders.any { data -> data.items.any { it.orddId == order.orddId } }
                // A line found in a selected order ends the scan and keeps the result reached so
                // far, so later lines are not checked.
                if (isOrderEdit) {
                    break
                } else {
                    val isStockUpdated = updatedStockList.find { it.amim_id == order.itemId } != null
                    // A line with no cached row fails in both branches below, because data is
                    // null.
                    val data = cachedStocks?.find { it.itemId == order.itemId }

                    isStockUpdated.loge("isOrderStockOk: isStockUpdated")
                    data?.updatedStockQty?.loge("isOrderStockOk: data.updatedStockQty")

                    // Edited items pass when itemStock is nonzero and updatedStockQty is above
                    // zero, whatever the delivery quantity; other items need itemStock of at least
                    // deliveryQty, so stock 10 with deliveryQty 12 fails and ends the scan.
                    if (isStockUpdated) {
                        // Condition for updated stock
                        if (data != null && data.itemStock != 0 && data.updatedStockQty > 0) {
                            isStockAvailable = true
                        } else {
                            Log.e(
                                "isOrderStockOk",
                                "stockAvailabilityOfOrder inside loop: false"
                            )
                            isStockAvailable = false
                            break@outerLoop
                        }
                    } else {
                        // Condition for non-updated stock
                        if (data != null && data.itemStock != 0 && data.itemStock >= order.deliveryQty) {
                            isStockAvailable = true
                        } else {
                            Log.e(
                                "isOrderStockOk",
                                "stockAvailabilityOfOrder inside loop: false"
                            )
                            isStockAvailable = false
                            break@outerLoop
                        }
                    }

                }
            }
            Log.e("isStockAvailable", "finally: $isStockAvailable")
        }
        return isStockAvailable
    }

    /**
     * Applies the same stock rules as isOrderStockOk, but selected-order lines do not stop the
     * scan, so every line is checked.
     */
    suspend fun canBeIncrease(items: Any?): Boolean {
        val list = when (items) {
            is OrderList -> mutableListOf(items) // single object
            is List<*> -> items.filterIsInstance<OrderList>() // cast list safely
            else -> return false // invalid input
        }
        var isStockCheckEnable = isStockCheckEnable()
        var isStockAvailable = true

        if (isStockCheckEnable) {
            outerLoop@ for (order in list) {
                val isOrderEdit =
                    selectedOrders.any { data -> data.items.any { it.orddId == order.orddId } }
                val isStockUpdated = updatedStockList.find { it.amim_id == order.itemId } != null
                val data = cachedStocks?.find { it.itemId == order.itemId }

                isStockUpdated.loge("isOrderStockOk: isStockUpdated")
                data?.updatedStockQty?.loge("isOrderStockOk: data.updatedStockQty")

                // Example: an unedited line with itemStock 4 and deliveryQty 4 passes, while
                // deliveryQty 5 returns false.
                if (isStockUpdated) {
                    // Condition for updated stock
                    if (data != null && data.itemStock != 0 && data.updatedStockQty > 0) {
                        isStockAvailable = true
                    } else {
                        Log.e("isOrderStockOk", "stockAvailabilityOfOrder inside loop: false")
                        isStockAvailable = false
                        break@outerLoop
                    }
                } else {
                    // Condition for non-updated stock
                    if (data != null && data.itemStock != 0 && data.itemStock >= order.deliveryQty) {
                        isStockAvailable = true
                    } else {
                        Log.e("isOrderStockOk", "stockAvailabilityOfOrder inside loop: false")
                        isStockAvailable = false
                        break@outerLoop
                    }
                }
            }
            Log.e("isStockAvailable", "finally: $isStockAvailable")
        }
        return isStockAvailable
    }

    /**
     * A looser check than the two above: a missing stock row counts as stock 0, and a zero stock
     * does not fail by itself.
     */
    suspend fun isEligibleToAdd(items: List<OrderList>): Boolean {
        val isStockCheckEnable = isStockCheckEnable()

        if (!isStockCheckEnable) {
            return true
        }

        var isStockAvailable = true

        for (order in items) {
            val item = cachedStocks?.find { it.itemId == order.itemId }
            val stqty = item?.itemStock ?: 0
            // Fails only when more is ordered than stocked. Stock 5 with deliveryQty 6 fails,
            // while deliveryQty 0 against stock 0 passes.
            if (order.deliveryQty > stqty) {
                isStockAvailable = false
                break
            }
            Log.e("isStockLessThenOrderQty", "stockAvailabilityOfOrder outside loop: true")
        }
        Log.e("isStockLessThenOrderQty", "finally: $isStockAvailable")
        return isStockAvailable
    }

    /**
     * Every call launches a new collector that writes into the same state holder.
     */
    fun fetchUndeliveredOrderHistory() {
        // The factory runs each time Paging needs a new source, so each refresh reads the date
        // range, search text and id filters as they stand then.
        viewModelScope.launch {
            // Create pager with current parameters
            val pager = Pager(
                config = PagingConfig(
                    pageSize = 80
                ),
                pagingSourceFactory = {
                    UndeliveredOrderPagingSource(
                        dateFrom = dateRangeUndelivered.first.toDateServer(),
                        dateTo = dateRangeUndelivered.second.toDateServer(),
                        searchText = searchTextUndelivered,
                        srIds = selectedSrIdList,
                        routeIds = selectedRouteIdList,
                        distributorIds = selectedDistributorIdList,
                        apiService = apiService
                    )
                }
            ).flow
                .map { pagingData ->
                    pagingData.map { item ->
                        val calculatedTotalAmount = item.items.sumOf { orderItem ->
                            val deliverQty = orderItem.deliverQty ?: 0
                            // Missing quantities and prices count as zero. Lines of 3 at 2.5 and a
                            // null quantity at 4.0 give 7.5 + 0.0 = 7.5.
                            val amount = orderItem.itemPrice ?: 0.0
                            deliverQty * amount
                        }

                        // Sets totalAmount on the received item itself and returns that same
                        // object to the page.
                        item.apply {
                            totalAmount = calculatedTotalAmount
                        }
                    }
                }
                .cachedIn(viewModelScope)

            // collectLatest drops work on an older page set when a newer one arrives, so the state
            // holds only the latest PagingData.
            pager.collectLatest { pagingData ->
                _undeliveredPendingOrderState.value = pagingData
            }
        }
    }

}

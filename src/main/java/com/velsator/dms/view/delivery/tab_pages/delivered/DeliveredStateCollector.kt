/*
 * Turns each request state of the delivered-order history flow into UI updates on the owning
 * fragment. Loading shows the progress dialog and zeroes the delivered count. A successful
 * response splits each item's delivered quantity into ctn and pcs, hands the page to the view
 * model's cache, and shows the cached list with a counter. A failed response or an error empties
 * the list and zeroes the count. The collector also writes the fragment's totalPage, currentPage
 * and isLoading fields, so that paging state is shared with the fragment.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.OrderHistory
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveredStateCollector(
    private val fragment: DeliveredListDmsFragment
) : FlowCollector<RequestState<OrderHistory>> {

    override suspend fun emit(value: RequestState<OrderHistory>) {
        when (value) {
            is RequestState.Loading -> {
                fragment.progressDialog.show()
                // The count is reset before any data arrives, so a stale number does not stay
                // visible while the request runs.
                fragment.viewModel.updateDeliveredCount(0)
            }
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val response: OrderHistory = value.data
                if (response.success) {
                    fragment.binding.holderLoading.showOrHideWithAnimation()
                    fragment.totalPage = response.pagination.lastPage
                    fragment.currentPage = response.pagination.currentPage
                    response.data.forEach { historyData: OrderHistory.Data ->
                        historyData.items.forEach { history ->
                            val itemFactor = history.itemFactor
                            val deliveryQty = history.deliveryQty

                            // With whole numbers, a delivered quantity of 25 at an item factor of
                            // 12 gives ctn 2 and pcs 1.
                            history.ctn = deliveryQty / itemFactor
                            history.pcs = deliveryQty % itemFactor

                            val ctnOrderAmount = history.orderAmount
                            // The total order amount is copied from orderAmount unchanged.
                            history.totalOrderAmount = ctnOrderAmount
                        }
                    }

                    // The page is merged into the view model's cache first, and the cached list is
                    // then what gets displayed and counted, rather than this response's page
                    // alone.
                    fragment.viewModel.updateDeliveredCacheItems(response.data)
                    val deliveredItems = fragment.viewModel.cachedItemsDelivered

                    fragment.adapter.submitItems(deliveredItems)
                    // Shows the cached items against the server total, for example "20/57".
                    fragment.binding.total.text = "${deliveredItems.size}/${response.pagination.total}"
                    fragment.viewModel.updateDeliveredCount(deliveredItems.size)

                    fragment.binding.holderLoading.hideWithFadeOutAnimation()
                    fragment.isLoading = false
                } else {
                    // The progress dialog was already dismissed above, so this branch only reports
                    // the message and clears the list.
                    fragment.toastyError(response.message)
                    fragment.isLoading = false
                    fragment.binding.holderLoading.hideWithFadeOutAnimation()

                    fragment.adapter.submitItems(emptyList())
                    fragment.viewModel.updateDeliveredCount(0)
                }
            }

            is RequestState.Error -> {
                // The error path mirrors the failed-response path: it clears loading, empties the
                // list and zeroes the count.
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
                fragment.isLoading = false

                fragment.binding.holderLoading.hideWithFadeOutAnimation()

                fragment.adapter.submitItems(emptyList())
                fragment.viewModel.updateDeliveredCount(0)
            }

            is RequestState.Idle -> Unit
        }
    }
}

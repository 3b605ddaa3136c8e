/*
 * Reacts to each state of the cancelled-orders request by updating the fragment's progress dialog,
 * adapter, loading holder, page fields and the view model's cancelled count. Loading clears the
 * shown list and resets the count to zero before any result arrives. A successful response fills
 * each item's carton, piece and total fields, merges the page into the view model's cache, and
 * then shows that whole cache. A failed response or an error shows a toast and resets the count to
 * zero. Every branch after Loading sets the fragment's isLoading flag back to false.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.OrderHistory
import kotlinx.coroutines.flow.FlowCollector

class CancelledStateCollector(private val fragment: CanceleedListDmsFragment) : FlowCollector<RequestState<OrderHistory>> {
    override suspend fun emit(value: RequestState<OrderHistory>) {
        when (value) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {
                fragment.progressDialog.show()
                fragment.adapter.submitItems(emptyList())
                fragment.viewModel.updateCancelledCount(0)
            }
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val data = value.data
                if (data.success) {
                    fragment.binding.holderLoading.showOrHideWithAnimation()
                    fragment.totalPage = data.pagination.lastPage
                    fragment.currentPage = data.pagination.currentPage
                    // Split the delivered quantity into cartons and loose pieces
                    data.data.forEach { page ->
                        page.items.forEach { item ->
                            item.ctn = item.deliveryQty / item.itemFactor
                            item.pcs = item.deliveryQty % item.itemFactor
                            item.totalOrderAmount = item.orderAmount
                        }
                    }

                    fragment.viewModel.updateCancelledCacheItems(data.data)
                    // The adapter, the label and the count all read the cache after the update,
                    // not data.data directly.
                    val list = fragment.viewModel.cachedItemsCancelled
                    fragment.adapter.submitItems(list)
                    // This shows the cached count over the server total, for example "20/55".
                    fragment.binding.total.text = "${list.size}/${data.pagination.total}"
                    fragment.viewModel.updateCancelledCount(list.size)
                    fragment.binding.holderLoading.hideWithFadeOutAnimation()
                    fragment.isLoading = false
                } else {
                    fragment.toastyError(data.message)
                    fragment.isLoading = false
                    fragment.binding.holderLoading.hideWithFadeOutAnimation()
                    fragment.viewModel.updateCancelledCount(0)
                }
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
                fragment.isLoading = false
                fragment.binding.holderLoading.hideWithFadeOutAnimation()
                fragment.viewModel.updateCancelledCount(0)
            }
        }
    }
}

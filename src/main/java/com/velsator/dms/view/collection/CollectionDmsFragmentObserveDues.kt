/*
 * Collects the view model's dues states and uses each one to drive the progress dialog, the list
 * and the count label. A successful page stores its pagination in totalPage and currentPage,
 * merges the rows into the view model's cache and shows that cache. Failures show an empty list.
 * Every success or failure branch sets isLoading back to false.
 */
package com.velsator.dms.view.collection

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.toastyError

/**
 * Each collected state is handled in turn, and the caller's coroutine stays suspended here until
 * the flow completes.
 */
internal suspend fun CollectionDmsFragment.observeDues() {
    viewModel.dataDues.collect { response ->
        when (response) {

            is RequestState.Idle -> {}

            is RequestState.Loading -> {
                progressDialog.show()
            }

            is RequestState.Success -> {
                progressDialog.dismiss()
                val data = response.data

                if (data.success) {
                    binding.holderLoading.showOrHideWithAnimation()

                    totalPage = data.pagination.lastPage
                    currentPage = data.pagination.currentPage

                    // The adapter then receives viewModel.cachedItemsDues, not just this page's
                    // data.data.
                    viewModel.updateDueCacheItems(data.data)

                    val cachedItemsDues = viewModel.cachedItemsDues
                    updateDataToAdapter(cachedItemsDues)

                    // The label shows cached rows against the total, so 40 cached rows out of 95
                    // gives "40/95".
                    binding.total.text = "${cachedItemsDues.size}/${data.pagination.total}"

                    binding.holderLoading.hideWithFadeOutAnimation()

                    isLoading = false

                } else {
                    toastyError(message = data.message)
                    isLoading = false
                    // Hide loading & show empty list
                    binding.holderLoading.hideWithFadeOutAnimation()
                    // Submitting an empty list also removes rows from pages that were loaded
                    // earlier.
                    adapter.submitItems(emptyList())
                }
            }

            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(message = response.error)
                isLoading = false
                // Hide loading & show empty list
                binding.holderLoading.hideWithFadeOutAnimation()
                adapter.submitItems(emptyList())
            }
        }
    }
}

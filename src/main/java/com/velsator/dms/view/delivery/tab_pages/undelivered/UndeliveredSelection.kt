/*
 * Rebuilds the fragment's undelivered order list with every row selected or cleared, resubmits it
 * to the adapter, copies each row's selection into the view model and then refreshes the count.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.paging.PagingData

internal suspend fun UndeliveredListDmsFragment.updateSelection(isChecked: Boolean) {
                val snapshot = adapter.snapshot().items.mapIndexed { index, data ->
                    // Check stock status
                    val isStockOk = viewModel.isOrderStockOk(data.items)
                    val isStockCheckEnable = viewModel.isStockCheckEnable()

                    // Auto-select if checked, under limit, AND stock is OK
                    val shouldSelect = if (isStockCheckEnable) {
                        // Only rows at indices 0 to 79 can be checked, so with 100 rows only the
                        // first 80 are selected; with stock checks on, a row's items must also be
                        // in stock.
                        isChecked && index < 80 && isStockOk
                    } else {
                        isChecked && index < 80
                    }

                    data.copy(isSelected = shouldSelect)
                }

                adapter.submitData(PagingData.from(snapshot))
                snapshot.forEach {
                    viewModel.addOrRemoveSelection(item = it, isSelect = it.isSelected)
                }
                updateSelectionCount()
            }

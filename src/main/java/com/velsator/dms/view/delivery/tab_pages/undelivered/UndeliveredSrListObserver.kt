/*
 * Collects the dealer SR request state, dismissing the progress dialog on success or error and
 * toasting the error message.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

internal suspend fun UndeliveredListDmsFragment.observeDealerSrList() {
                viewModel.dealerSrList.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {}

                        is RequestState.Loading -> {}

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The success payload is cached unchanged on the view model; idle and
                            // loading states leave the cache as it was.
                            viewModel.cachedDealerSrList = state.data
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }
                    }
                }
            }

/*
 * Collects the dealer mapping request state for the fragment and closes the progress dialog as
 * soon as a result or an error arrives.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.view.View

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

internal suspend fun UndeliveredListDmsFragment.observeDealerMappingList() {
                viewModel.dealerMappingList.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {}

                        is RequestState.Loading -> {}

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // A null payload is cached as an empty mutable list, so later readers
                            // never see null.
                            viewModel.cachedDealerMappingList =
                                state.data.data?.toMutableList() ?: mutableListOf()
                            // With zero or one mapping there is nothing to choose, so the
                            // distributor spinner is hidden; this code never shows it again.
                            if(viewModel.cachedDealerMappingList.size<=1){
                                binding.spinnerDistributor.visibility = View.GONE
                            }
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }
                    }
                }
            }

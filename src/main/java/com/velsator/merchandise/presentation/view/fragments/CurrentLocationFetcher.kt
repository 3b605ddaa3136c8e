/*
 * Fetches the current location through the fragment's context by suspending, and yields null when
 * no context is attached.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.velsator.core.utils.getCurrentLocationSuspend

import kotlinx.coroutines.CoroutineScope

class CurrentLocationFetcher(private val fragment: MerchandiseOutletsFragment) {
    suspend operator fun invoke(scope: CoroutineScope) =
        fragment.context?.getCurrentLocationSuspend()
}

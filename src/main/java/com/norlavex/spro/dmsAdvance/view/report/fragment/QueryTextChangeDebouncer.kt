/*
 * Waits the listener's debounce period, then hands one non-null query text to the listener's
 * change callback.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.delay

internal class QueryTextChangeDebouncer(
        private val newText: String?,
        private val listener: DmsCatWiseShopFragment.DebouncingQueryTextListener
    ) {
        suspend fun delayAndInvoke() {
            // Null text returns at once without waiting; if the coroutine is cancelled during the
            // delay, the text is never delivered.
            newText?.let {
                delay(listener.debouncePeriod)
                listener.onDebouncingQueryTextChange.invoke(it)
            }
        }
    }
